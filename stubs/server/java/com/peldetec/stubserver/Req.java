// Replacement shop server: one decoded request with its fields and the user its token names.
package com.peldetec.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

class Req {
    final Store store;
    private final Map<String, String> form;

    Req(Store store, Map<String, String> form) {
        this.store = store;
        this.form = form;
    }

    String str(String key) {
        String v = form.get(key);
        return v == null ? "" : v.trim();
    }

    boolean has(String key) {
        return !str(key).isEmpty();
    }

    /** A field the call cannot do without: 400 with the message the app shows. */
    String need(String key) {
        String v = str(key);
        if (v.isEmpty()) throw ApiError.bad("Please fill in " + key.replace('_', ' '));
        return v;
    }

    int num(String key, int def) {
        try {
            return has(key) ? Integer.parseInt(str(key)) : def;
        } catch (NumberFormatException e) {
            throw ApiError.bad("Wrong " + key.replace('_', ' '));
        }
    }

    int page() {
        return Math.max(1, num("page", 1));
    }

    int limit(int def) {
        return Math.max(1, num("limit", def));
    }

    /** The logged-in user, or 401 when the token is missing or unknown. */
    JsonObject user() {
        JsonObject u = optUser();
        if (u == null) throw new ApiError(401, "Please log in again");
        return u;
    }

    JsonObject optUser() {
        return store.userByToken(str("token"));
    }
}
