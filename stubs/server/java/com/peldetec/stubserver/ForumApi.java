// Replacement shop server: the forum tab's first loads - banners, post lists, likes, follows and reminders.
package com.peldetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class ForumApi {
    private ForumApi() {
    }

    static void register(ShopServer s) {
        s.post("post_controller/getForumPost", ForumApi::banners);
        s.post("post_controller/index", ForumApi::index);
        s.post("post_controller/index_follow_list", ForumApi::followPosts);
        s.post("post_controller/index_follow_customer", ForumApi::people);
        s.post("post_controller/likePostAction", ForumApi::like);
        s.post("post_controller/addForumCustomerFans", r -> follow(r, true));
        s.post("post_controller/delForumCustomerFans", r -> follow(r, false));
        s.post("post_controller/getCustomerBaseInfo", ForumApi::reminder);
    }

    private static Object banners(Req r) {
        JsonObject o = new JsonObject();
        o.add("forum_banner", r.store.list("forum_banners"));
        o.add("forum_hot_topic_list", r.store.list("forum_topics"));
        return o;
    }

    /** type 1: recommended (most liked first), type 2: newest first. */
    private static Object index(Req r) {
        List<JsonObject> posts = r.store.all("posts", p -> true);
        Comparator<JsonObject> order = "2".equals(r.str("type"))
                ? Comparator.comparingLong((JsonObject p) -> p.get("add_date").getAsLong())
                : Comparator.comparingInt((JsonObject p) -> p.get("fabulous_number").getAsInt());
        posts.sort(order.reversed());
        JsonObject o = new JsonObject();
        o.add("post", page(r, posts));
        return o;
    }

    private static Object followPosts(Req r) {
        JsonObject u = r.user();
        List<JsonObject> posts = r.store.all("posts", p -> follows(r.store, u, p.get("customer_id").getAsInt()));
        posts.sort(Comparator.comparingLong((JsonObject p) -> p.get("add_date").getAsLong()).reversed());
        JsonObject o = new JsonObject();
        o.add("post_list", page(r, posts));
        return o;
    }

    /** Authors the user does not follow yet, most followed first. */
    private static Object people(Req r) {
        JsonObject u = r.optUser();
        int me = u == null ? 0 : u.get("customer_id").getAsInt();
        List<JsonObject> users = r.store.all("users", x -> x.get("customer_id").getAsInt() != me
                && (u == null || !follows(r.store, u, x.get("customer_id").getAsInt())));
        users.sort(Comparator.comparingInt((JsonObject x) -> fans(r.store, x.get("customer_id").getAsInt())).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject x : Store.page(users, r.page(), Math.max(1, r.num("num", 6)))) {
            JsonObject p = new JsonObject();
            p.add("customer_id", x.get("customer_id"));
            p.add("nickname", x.get("nickname"));
            p.add("portrait", x.get("portrait"));
            p.addProperty("is_followed", 0);
            p.addProperty("is_follow", 0);
            out.add(p);
        }
        return out;
    }

    /** Likes the post, or takes the like back. */
    private static Object like(Req r) {
        JsonObject u = r.user();
        JsonObject post = r.store.get("posts", "post_id", r.need("post_id"), "Post");
        int me = u.get("customer_id").getAsInt();
        List<JsonObject> mine = r.store.all("post_likes", l -> l.get("customer_id").getAsInt() == me
                && l.get("post_id").equals(post.get("post_id")));
        int n = post.get("fabulous_number").getAsInt();
        if (mine.isEmpty()) {
            JsonObject l = new JsonObject();
            l.addProperty("customer_id", me);
            l.add("post_id", post.get("post_id"));
            r.store.list("post_likes").add(l);
            post.addProperty("fabulous_number", n + 1);
        } else {
            r.store.list("post_likes").remove(mine.get(0));
            post.addProperty("fabulous_number", n - 1);
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_fabulous", mine.isEmpty() ? "1" : "0");
        return o;
    }

    private static Object follow(Req r, boolean on) {
        JsonObject u = r.user();
        int me = u.get("customer_id").getAsInt();
        int other = r.num("customer_id", 0);
        if (r.store.find("users", "customer_id", String.valueOf(other)) == null) throw ApiError.bad("This user does not exist");
        if (other == me) throw ApiError.bad("You cannot follow yourself");
        List<JsonObject> link = r.store.all("fans", f -> f.get("fan_id").getAsInt() == me && f.get("customer_id").getAsInt() == other);
        if (on && link.isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("fan_id", me);
            f.addProperty("customer_id", other);
            r.store.list("fans").add(f);
        } else if (!on && !link.isEmpty()) {
            r.store.list("fans").remove(link.get(0));
        }
        return on ? "Followed" : "Unfollowed";
    }

    /** The unread forum reminders (comments, likes, follows) of the user. */
    private static Object reminder(Req r) {
        JsonObject u = r.optUser();
        int me = u == null ? 0 : u.get("customer_id").getAsInt();
        List<JsonObject> unread = r.store.all("forum_messages", m -> m.get("customer_id").getAsInt() == me
                && m.get("is_read").getAsInt() == 0);
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(unread.size()));
        o.add("message_list", ShopServer.array(unread));
        return o;
    }

    private static JsonObject page(Req r, List<JsonObject> posts) {
        JsonObject u = r.optUser();
        int limit = r.limit(10);
        JsonArray data = new JsonArray();
        for (JsonObject p : Store.page(posts, r.page(), limit)) data.add(card(r.store, p, u));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("current_page", r.page());
        o.addProperty("last_page", Store.lastPage(posts.size(), limit));
        return o;
    }

    private static JsonObject card(Store store, JsonObject p, JsonObject u) {
        JsonObject c = ShopServer.copy(p);
        JsonObject author = store.find("users", "customer_id", p.get("customer_id").getAsString());
        c.add("nickname", author.get("nickname"));
        c.add("portrait", author.get("portrait"));
        JsonArray pics = p.getAsJsonArray("pic_list");
        c.addProperty("pic", pics.size() > 0 ? pics.get(0).getAsString() : "");
        boolean liked = u != null && !store.all("post_likes", l -> l.get("customer_id").equals(u.get("customer_id"))
                && l.get("post_id").equals(p.get("post_id"))).isEmpty();
        c.addProperty("is_fabulous", liked ? "1" : "0");
        c.addProperty("is_fablous", liked ? "1" : "0");
        return c;
    }

    private static boolean follows(Store store, JsonObject u, int other) {
        return !store.all("fans", f -> f.get("fan_id").equals(u.get("customer_id")) && f.get("customer_id").getAsInt() == other).isEmpty();
    }

    private static int fans(Store store, int customerId) {
        return store.all("fans", f -> f.get("customer_id").getAsInt() == customerId).size();
    }
}
