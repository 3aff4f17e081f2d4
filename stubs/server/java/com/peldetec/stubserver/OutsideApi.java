// Replacement shop server: what outside services reach: push registration, deep links, shares, customer service.
package com.peldetec.stubserver;

import com.google.gson.JsonObject;

public final class OutsideApi {
    private static volatile Store last;

    private OutsideApi() {
    }

    static void register(ShopServer s) {
        last = s.store;
    }

    /** The device's push registration id comes with each log-in as jpush_token; pushes for the user go to the device kept last. */
    static void keepPushId(Req r, JsonObject user) {
        if (r.has("jpush_token")) {
            user.addProperty("jpush_token", r.str("jpush_token"));
        }
    }

    /** The push registration id the most recently started server holds for the email's user, or null. */
    public static String pushIdOf(String email) {
        Store store = last;
        if (store == null) {
            return null;
        }
        synchronized (store) {
            JsonObject u = store.find("users", "email", email);
            return u == null || !u.has("jpush_token") ? null : u.get("jpush_token").getAsString();
        }
    }
}
