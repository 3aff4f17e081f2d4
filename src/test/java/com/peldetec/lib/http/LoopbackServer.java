package com.peldetec.lib.http;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/**
 * Test server on loopback: "/app4_0/case/{ok|fail|token}" answers the {code, message, content} envelope
 * and records each request's path, query and form fields.
 */
class LoopbackServer {

    static class Received {
        String path;
        String query;
        Map<String, String> form = new LinkedHashMap<>();
    }

    /**
     * The handler adds entries on the server's thread while the test thread reads them, which is
     * why a copy-on-write list is used.
     */
    final List<Received> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    LoopbackServer() throws IOException {
        // Port 0 lets the system choose a free port, and baseUrl reads the chosen one back. A
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Received r = new Received();
            r.path = exchange.getRequestURI().getPath();
            r.query = exchange.getRequestURI().getRawQuery();
            // An empty body splits to a single empty string, and a pair with no '=' or an empty
            // name (eq of 0 or below) is skipped, so such requests record an empty form.
            for (String pair : read(exchange.getRequestBody()).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    // a repeated field keeps its last value
                    r.form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            received.add(r);
            String body;
            // Only the path suffix decides the reply: "/ok" gives code 0 with the posted name
            // echoed in content.
            if (r.path.endsWith("/ok")) {
                body = "{\"code\":0,\"message\":\"ok\",\"content\":{\"name\":\"" + r.form.get("name") + "\"}}";
            } else if (r.path.endsWith("/token")) {
                body = "{\"code\":401,\"message\":\"please log in\",\"content\":null}";
            } else {
                // Every other path, "/fail" included, gets code 400.
                body = "{\"code\":400,\"message\":\"name is required\",\"content\":null}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The HTTP status is 200 in every case, so clients must read the envelope's code to
            // tell success from failure. The length is the UTF-8 byte count, not the character
            // count.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Reads until the stream reports no more bytes, so the whole body is buffered before it is
        // decoded as UTF-8.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static String decode(String s) {
        try {
            // URLDecoder also turns '+' into a space. Its checked encoding exception is rethrown
            // unchecked, so callers need no try block.
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
