// Replacement shop server: the in-memory state, loaded from seed.json at start.
package com.peldetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.Predicate;

class Store {
    final SecureRandom random = new SecureRandom();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Boolean> uploadTokens = new HashMap<>();
    private final JsonObject seed;
    String baseUrl = "";

    private Store(JsonObject seed) {
        this.seed = seed;
    }

    /** The seed files: seed.json, then one per area; an area's lists add to lists of the same name, its objects' keys to objects. */
    static final String[] SEEDS = {"seed.json", "seed-account.json", "seed-home.json", "seed-goods.json", "seed-cart.json",
            "seed-order.json", "seed-assets.json", "seed-team.json", "seed-forum.json", "seed-publish.json", "seed-outside.json"};

    static Store load() {
        JsonObject seed = new JsonObject();
        for (String name : SEEDS) {
            try (InputStream in = open(name)) {
                if (in == null) continue;
                JsonObject part = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Entry<String, JsonElement> e : part.entrySet()) {
                    JsonElement old = seed.get(e.getKey());
                    if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                        old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                    } else if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                        for (Entry<String, JsonElement> k : e.getValue().getAsJsonObject().entrySet()) old.getAsJsonObject().add(k.getKey(), k.getValue());
                    } else {
                        seed.add(e.getKey(), e.getValue());
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(name + " cannot be read", e);
            }
        }
        return new Store(seed);
    }

    private static InputStream open(String name) throws Exception {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(name);
        if (in != null || !Files.exists(Paths.get("stubs/server/resources", name))) return in;
        return Files.newInputStream(Paths.get("stubs/server/resources", name));
    }

    JsonObject obj(String name) {
        return seed.getAsJsonObject(name);
    }

    JsonArray list(String name) {
        if (!seed.has(name)) seed.add(name, new JsonArray());
        return seed.getAsJsonArray(name);
    }

    List<JsonObject> all(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equalsIgnoreCase(value)) return o;
        }
        return null;
    }

    JsonObject get(String name, String key, String value, String what) {
        JsonObject o = find(name, key, value);
        if (o == null) throw new ApiError(404, what + " does not exist");
        return o;
    }

    int nextId(String name, String key) {
        int max = 0;
        for (JsonElement e : list(name)) max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        return max + 1;
    }

    static <T> List<T> page(List<T> items, int page, int limit) {
        int from = Math.min(items.size(), (page - 1) * limit);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + limit)));
    }

    static int lastPage(int count, int limit) {
        return Math.max(1, (count + limit - 1) / limit);
    }

    // --- users, tokens and codes

    JsonObject userByToken(String token) {
        Integer id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : find("users", "customer_id", String.valueOf(id));
    }

    String issueToken(JsonObject user) {
        String token = hex(16);
        tokens.put(token, user.get("customer_id").getAsInt());
        return token;
    }

    String newCode(String account) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(account.toLowerCase(), code);
        return code;
    }

    String codeOf(String account) {
        return account == null ? null : codes.get(account.toLowerCase());
    }

    /** Checks and uses up the code last sent to the account. */
    void useCode(String account, String code) {
        String sent = codeOf(account);
        if (sent == null || !sent.equals(code)) throw ApiError.bad("Verification code is wrong or expired");
        codes.remove(account.toLowerCase());
    }

    static String hash(String password) {
        return sha256(password.getBytes(StandardCharsets.UTF_8));
    }

    static String sha256(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    // --- goods

    JsonObject goods(int id) {
        return find("goods", "goods_id", String.valueOf(id));
    }

    /** The list form of a goods item that home, likes and module cards read. */
    JsonObject goodsCard(JsonObject g, JsonObject user) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"goods_id", "name", "cover", "market_price", "stock", "sale_count", "shop_id"}) {
            c.add(k, g.get(k));
        }
        c.addProperty("price", GoodsApi.priceNow(this, g, g));
        c.addProperty("image", g.get("cover").getAsString());
        c.addProperty("price_exchange", c.get("price").getAsString());
        c.addProperty("dynamic", "");
        c.addProperty("goods_show_number", g.get("sale_count").getAsInt());
        c.addProperty("goods_show_status", 1);
        c.addProperty("is_collection", user != null && isCollected(user, g.get("goods_id").getAsInt()) ? 1 : 0);
        JsonObject tags = find("goods_tags", "goods_id", g.get("goods_id").getAsString());
        c.add("tag_en", tags == null ? new JsonArray() : tags.get("tag_en").deepCopy());
        c.add("tag_zh", tags == null ? new JsonArray() : tags.get("tag_zh").deepCopy());
        return c;
    }

    boolean isCollected(JsonObject user, int goodsId) {
        return !all("collections", c -> c.get("customer_id").getAsInt() == user.get("customer_id").getAsInt()
                && c.get("goods_id").getAsInt() == goodsId).isEmpty();
    }

    // --- images

    /** Seed image and page paths ("/img/...", "/page/...") become URLs on this server. */
    static final String FILE_HOST = "https://files.example/";

    JsonElement expand(JsonElement e) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && (e.getAsString().startsWith("/img/") || e.getAsString().startsWith("/page/"))) {
            return new JsonPrimitive(baseUrl + e.getAsString());
        }
        // the app names uploaded files on its file host; this server keeps them
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains(FILE_HOST)) {
            return new JsonPrimitive(e.getAsString().replace(FILE_HOST, baseUrl + "/img/"));
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, expand(a.get(i)));
        } else if (e.isJsonObject()) {
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(expand(en.getValue()));
        }
        return e;
    }
}
