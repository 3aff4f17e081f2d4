// Replacement shop server: upload tokens, the Qiniu form upload and the images it hands out.
package com.peldetec.stubserver;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Issues upload tokens, stores files sent by the multipart form upload under their key (or hash),
 * and serves them back, falling back to a coloured placeholder PNG for unknown "/img/" paths; a
 * token is accepted once it has been issued, so its policy deadline is never checked, unlike
 * Qiniu, which rejects expired tokens.
 */
final class UploadApi {
    private static final Map<String, byte[]> PLACEHOLDERS = new HashMap<>();

    private UploadApi() {
    }

    static void register(ShopServer s) {
        s.post("upload/getUploadToken", UploadApi::token);
    }

    /** A token the Qiniu SDK accepts: "ak:sign:" + url-safe base64 of a put policy with scope and deadline. */
    private static Object token(Req r) {
        r.user();
        String policy = "{\"scope\":\"shop\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        // The middle part comes from store.hex, not from an HMAC-SHA1 signature of the encoded
        // policy as Qiniu makes it.
        String token = "stub:" + r.store.hex(10) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        r.store.uploadTokens.put(token, true);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    /** The SDK's multipart form POST with fields token, key and file. */
    static JsonObject formUpload(Store store, String contentType, byte[] body) {
        JsonObject reply = new JsonObject();
        Map<String, byte[]> parts = Multipart.parse(contentType, body);
        String token = text(parts.get("token"));
        byte[] file = parts.get("file");
        if (!store.uploadTokens.containsKey(token) || file == null) {
            reply.addProperty("error", file == null ? "file is missing" : "bad token");
            return reply;
        }
        String key = text(parts.get("key"));
        String hash = Store.sha256(file);
        if (key.isEmpty()) key = hash;
        store.files.put(key, file);
        reply.addProperty("hash", hash);
        reply.addProperty("key", key);
        return reply;
    }

    /** An uploaded file by its key (at "/KEY" or "/img/KEY"), else a placeholder for "/img/NAME". */
    static byte[] file(Store store, String path) throws IOException {
        String key = path.startsWith("/img/") ? path.substring(5) : path.substring(1);
        if (store.files.containsKey(key)) return store.files.get(key);
        if (!path.startsWith("/img/")) return null;
        byte[] png = PLACEHOLDERS.get(key);
        if (png == null) {
            png = square(new Color(Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.45f, 0.85f)));
            PLACEHOLDERS.put(key, png);
        }
        return png;
    }

    private static byte[] square(Color color) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String text(byte[] b) {
        return b == null ? "" : new String(b, StandardCharsets.UTF_8).trim();
    }
}
