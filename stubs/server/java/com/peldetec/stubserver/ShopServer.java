// Replacement shop server: serves the app's form POSTs under /app4_0/ and /app3_8/, images and Qiniu form uploads.
package com.peldetec.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;
import java.util.concurrent.Executors;

public class ShopServer {

    /** One endpoint: returns the envelope's content or throws {@link ApiError}. */
    public interface Route {
        Object handle(Req r);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static volatile ShopServer last;

    private final HttpServer http;
    final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private ShopServer(HttpServer http) {
        this.http = http;
        this.store = Store.load();
        AccountApi.register(this);
        AddressApi.register(this);
        MessageApi.register(this);
        HomeApi.register(this);
        ForumApi.register(this);
        UploadApi.register(this);
        GoodsApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        AssetsApi.register(this);
        TeamApi.register(this);
        PublishApi.register(this);
        OutsideApi.register(this);
    }

    /** Adds one endpoint; the path is written as the Retrofit service declares it. */
    void post(String path, Route route) {
        if (routes.put(path.toLowerCase(Locale.ROOT), route) != null) throw new IllegalStateException(path + " is served twice");
    }

    public static ShopServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ShopServer server = new ShopServer(http);
        http.createContext("/", server::serve);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        server.store.baseUrl = server.baseUrl();
        last = server;
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The last verification code sent to an email or phone by the most recently started server. */
    public static String lastCode(String account) {
        ShopServer s = last;
        if (s == null) return null;
        synchronized (s.store) {
            return s.store.codeOf(account);
        }
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server running at " + s.baseUrl() + "/app4_0/");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String api = apiPath(path);
            if (api != null) {
                answerApi(ex, api);
            } else if ("POST".equals(ex.getRequestMethod())) {
                byte[] body = readAll(ex.getRequestBody());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                JsonObject reply;
                int status = 200;
                synchronized (store) {
                    reply = UploadApi.formUpload(store, type, body);
                }
                // Any reply that carries an error field gets status 401 in this stub, whatever the
                // failure was; Qiniu's upload service picks the status by the kind of failure and
                // keeps 401 for a bad upload token.
                if (reply.has("error")) status = 401;
                ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
                send(ex, status, "application/json", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/page/")) {
                JsonElement page = store.obj("pages").get(path.substring(6));
                String html = page == null ? "<h1>Not found</h1>" : page.getAsString();
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] file;
                synchronized (store) {
                    file = UploadApi.file(store, path);
                }
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "image/png", file);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", envelope(500, String.valueOf(e.getMessage()), null));
        } finally {
            ex.close();
        }
    }

    private static String apiPath(String path) {
        for (String prefix : new String[]{"/app4_0/", "/app3_8/"}) {
            if (path.startsWith(prefix)) return path.substring(prefix.length());
        }
        return null;
    }

    private void answerApi(HttpExchange ex, String api) throws IOException {
        Map<String, String> form = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), form);
        decode(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), form);
        Route route = routes.get(api.toLowerCase(Locale.ROOT));
        byte[] out;
        if (route == null) {
            out = envelope(404, "Unknown interface: " + api, null);
        } else {
            synchronized (store) {
                try {
                    Object content = route.handle(new Req(store, form));
                    out = envelope(0, "success", store.expand(GSON.toJsonTree(content)));
                } catch (ApiError e) {
                    out = envelope(e.code, e.getMessage(), null);
                }
            }
        }
        send(ex, 200, "application/json; charset=utf-8", out);
    }

    /** Form and query decoding; a repeated key keeps its first non-empty value. */
    static void decode(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : dec(pair.substring(eq + 1));
            String old = into.get(k);
            if (old == null || old.isEmpty()) into.put(k, v);
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] envelope(int code, String message, JsonElement content) {
        JsonObject o = new JsonObject();
        o.add("code", new JsonPrimitive(code));
        o.add("message", new JsonPrimitive(message));
        o.add("content", content);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonObject copy(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Entry<String, JsonElement> e : o.entrySet()) c.add(e.getKey(), e.getValue().deepCopy());
        return c;
    }
}
