// Replacement shop server: the user's system, order and refund messages and their read state.
package com.peldetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class MessageApi {
    private static final String[] TYPES = {"system", "order", "refund"};

    private MessageApi() {
    }

    static void register(ShopServer s) {
        s.post("message/getMessage", MessageApi::overview);
        s.post("message/getSystemMessage", r -> page(r, "system"));
        s.post("message/getOrderMessage", r -> page(r, "order"));
        s.post("message/getRefundMessage", r -> page(r, "refund"));
        s.post("message/getUnreadMessageCount", MessageApi::unread);
    }

    /** The newest message of each type with the type's unread count. */
    private static Object overview(Req r) {
        JsonObject u = r.user();
        JsonObject o = new JsonObject();
        for (String type : TYPES) {
            List<JsonObject> list = of(r.store, u, type);
            JsonObject sub = new JsonObject();
            JsonObject newest = list.isEmpty() ? null : list.get(0);
            sub.addProperty("title", newest == null ? "" : newest.get("title").getAsString());
            sub.addProperty("content", newest == null ? "" : newest.get("content").getAsString());
            sub.addProperty("date_add", newest == null ? 0 : newest.get("date_add").getAsLong());
            sub.addProperty("message_count", String.valueOf(list.stream().filter(m -> m.get("is_read").getAsInt() == 0).count()));
            o.add(type + "_message", sub);
        }
        return o;
    }

    /** One page, newest first; the messages listed become read. */
    private static Object page(Req r, String type) {
        List<JsonObject> list = of(r.store, r.user(), type);
        int limit = r.limit(type.equals("system") ? 15 : 8);
        JsonArray out = new JsonArray();
        for (JsonObject m : Store.page(list, r.page(), limit)) {
            JsonObject c = ShopServer.copy(m);
            if (m.has("order_sn")) c.add("action", route("/order/order_detail", "order_sn", m.get("order_sn")));
            if (m.has("refund_sn")) c.add("action", route("/order/refund_detail", "refund_sn", m.get("refund_sn")));
            out.add(c);
            m.addProperty("is_read", 1);
        }
        JsonObject o = new JsonObject();
        o.add("message", out);
        o.addProperty("current_page", r.page());
        o.addProperty("last_page", Store.lastPage(list.size(), limit));
        return o;
    }

    /** Order and refund messages open their detail page: the app's router path and the key it reads. */
    private static JsonObject route(String path, String key, JsonElement value) {
        JsonObject param = new JsonObject();
        param.addProperty("key", key);
        param.add("value", value);
        JsonArray params = new JsonArray();
        params.add(param);
        JsonObject o = new JsonObject();
        o.addProperty("jump", path);
        o.add("params", params);
        return o;
    }

    private static Object unread(Req r) {
        JsonObject u = r.optUser();
        long count = 0;
        if (u != null) {
            for (String type : TYPES) count += of(r.store, u, type).stream().filter(m -> m.get("is_read").getAsInt() == 0).count();
        }
        JsonObject o = new JsonObject();
        o.addProperty("has_message", count > 0);
        o.addProperty("message_count", count);
        return o;
    }

    private static List<JsonObject> of(Store store, JsonObject u, String type) {
        int id = u.get("customer_id").getAsInt();
        List<JsonObject> list = store.all("messages", m -> m.get("type").getAsString().equals(type)
                && m.get("customer_id").getAsInt() == id);
        list.sort(Comparator.comparingLong((JsonObject m) -> m.get("date_add").getAsLong()).reversed());
        return list;
    }
}
