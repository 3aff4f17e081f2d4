// Replacement shop server: publishing forum posts: pictures, videos, goods and topic tags.
package com.peldetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PublishApi {
    private static final int MAX_PICTURES = 9;
    private static final int MAX_TAGS = 10;
    private static final int MAX_TITLE = 30;

    private PublishApi() {
    }

    static void register(ShopServer s) {
        s.post("post_controller/addFourmPost", PublishApi::addPost);
        s.post("forum/myPostList", PublishApi::myPosts);
        s.post("forum/getMyPostCount", r -> counts(r.store, r.user()));
        s.post("forum/sharePost", PublishApi::share);
        // Owned by the goods area: the goods picker of a post and the goods tags of a picture search with them.
        // Owned by the forum area: the topic picker of a post lists and searches with them.
        s.post("post_controller/getTopicList", PublishApi::topics);
        s.post("post_controller/getHotTopicList", PublishApi::topics);
    }

    /**
     * A picture post (1 to 9 uploaded pictures) or a video post (uploaded video and one uploaded cover). pic_list
     * is the app's JSON list of {picture, type, tag: [{goods_id, content, orientation, coordinate_x, coordinate_y}]}:
     * the post keeps the pictures in pic_list and the whole list, tags and their positions included, in pictures.
     */
    private static Object addPost(Req r) {
        JsonObject u = r.user();
        String title = r.need("title");
        String content = r.need("content");
        if (title.length() > MAX_TITLE) throw ApiError.bad("The title can have at most " + MAX_TITLE + " characters");
        boolean video = "1".equals(r.str("is_video"));
        String videoUrl = video ? r.need("video_url") : "";
        if (video && !uploaded(r.store, videoUrl)) throw ApiError.bad("Please upload the video first");
        JsonObject topic = null;
        if (r.has("topic_id")) topic = r.store.get("forum_topics", "topic_id", r.str("topic_id"), "Topic");
        for (String id : ids(r.str("goods_ids"))) r.store.get("goods", "goods_id", id, "Goods item " + id);
        for (String id : ids(r.str("is_remind"))) r.store.get("users", "customer_id", id, "User " + id);
        JsonArray pictures = pictures(r, r.need("pic_list"));
        if (video && pictures.size() != 1) throw ApiError.bad("A video post has one cover picture");

        JsonObject p = new JsonObject();
        p.addProperty("post_id", r.store.nextId("posts", "post_id"));
        p.add("customer_id", u.get("customer_id"));
        p.addProperty("title", title);
        p.addProperty("content", content);
        JsonArray pics = new JsonArray();
        for (JsonElement e : pictures) pics.add(e.getAsJsonObject().get("picture"));
        p.add("pic_list", pics);
        p.add("pic_type", pictures.get(0).getAsJsonObject().get("type"));
        p.addProperty("is_video", video ? 1 : 0);
        p.addProperty("video_url", videoUrl);
        for (String k : new String[]{"fabulous_number", "browse_number", "comment_number", "share_number", "is_top"}) p.addProperty(k, 0);
        p.addProperty("add_date", Long.parseLong(Store.now()));
        p.add("pictures", pictures);
        p.addProperty("goods_ids", String.join(",", ids(r.str("goods_ids"))));
        p.add("topic_id", topic == null ? null : topic.get("topic_id"));
        p.addProperty("is_remind", String.join(",", ids(r.str("is_remind"))));
        r.store.list("posts").add(p);
        JsonObject o = new JsonObject();
        o.addProperty("is_release", "1");
        o.add("post_id", p.get("post_id"));
        return o;
    }

    /** The pictures of pic_list, each uploaded here, with a shape type 1 to 3 and at most ten tags. */
    private static JsonArray pictures(Req r, String json) {
        JsonArray list;
        try {
            list = JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw ApiError.bad("Wrong pic list");
        }
        if (list.size() == 0) throw ApiError.bad("Please add pictures");
        if (list.size() > MAX_PICTURES) throw ApiError.bad("A post has at most " + MAX_PICTURES + " pictures");
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (!e.isJsonObject()) throw ApiError.bad("Wrong pic list");
            JsonObject pic = e.getAsJsonObject();
            String url = text(pic, "picture");
            if (!uploaded(r.store, url)) throw ApiError.bad("Please upload the pictures first");
            int type = number(pic, "type").intValue();
            if (type < 1 || type > 3) throw ApiError.bad("Wrong picture type");
            JsonArray tags = pic.has("tag") && pic.get("tag").isJsonArray() ? pic.getAsJsonArray("tag") : new JsonArray();
            if (tags.size() > MAX_TAGS) throw ApiError.bad("A picture has at most " + MAX_TAGS + " tags");
            JsonArray keptTags = new JsonArray();
            for (JsonElement t : tags) {
                if (!t.isJsonObject()) throw ApiError.bad("Wrong pic list");
                keptTags.add(tag(r.store, t.getAsJsonObject()));
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("picture", url);
            kept.addProperty("type", type);
            kept.add("tag", keptTags);
            out.add(kept);
        }
        return out;
    }

    private static JsonObject tag(Store store, JsonObject t) {
        String text = text(t, "content").trim();
        if (text.isEmpty()) throw ApiError.bad("A tag needs a text");
        String goodsId = text(t, "goods_id");
        if (!goodsId.isEmpty()) store.get("goods", "goods_id", goodsId, "Goods item " + goodsId);
        JsonObject kept = new JsonObject();
        kept.addProperty("goods_id", goodsId);
        kept.addProperty("content", text);
        kept.addProperty("orientation", number(t, "orientation").intValue());
        for (String k : new String[]{"coordinate_x", "coordinate_y"}) {
            if (!t.has(k)) throw ApiError.bad("A tag needs its position");
            kept.addProperty(k, number(t, k).floatValue());
        }
        return kept;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    private static Number number(JsonObject o, String key) {
        try {
            return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsNumber().doubleValue() : 0;
        } catch (RuntimeException e) {
            throw ApiError.bad("Wrong " + key.replace('_', ' '));
        }
    }

    /** Whether the URL names a file uploaded to this server (https://files.example/KEY, maybe with "?w&h"). */
    private static boolean uploaded(Store store, String url) {
        if (!url.startsWith(Store.FILE_HOST)) return false;
        String key = url.substring(Store.FILE_HOST.length());
        int query = key.indexOf('?');
        return store.files.containsKey(query < 0 ? key : key.substring(0, query));
    }

    private static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        for (String id : commaList.split(",")) {
            if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    /** The user's posts with the totals: type_sort 1 newest first, 2 most liked first. */
    private static Object myPosts(Req r) {
        JsonObject u = r.user();
        List<JsonObject> mine = mine(r.store, u);
        mine.sort("2".equals(r.str("type_sort"))
                ? Comparator.comparingInt((JsonObject p) -> p.get("fabulous_number").getAsInt()).reversed()
                : Comparator.comparingLong((JsonObject p) -> p.get("add_date").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject p : Store.page(mine, r.page(), r.limit(10))) {
            JsonObject c = new JsonObject();
            for (String k : new String[]{"post_id", "title", "content", "pic_list", "add_date", "browse_number",
                    "comment_number", "fabulous_number", "share_number"}) {
                c.add(k, p.get(k).deepCopy());
            }
            c.add("portrait", u.get("portrait"));
            c.addProperty("is_fabulous", liked(r.store, u, p) ? 1 : 0);
            list.add(c);
        }
        JsonObject o = counts(r.store, u);
        o.add("pic", u.get("portrait"));
        o.add("post_list", list);
        return o;
    }

    private static JsonObject counts(Store store, JsonObject u) {
        List<JsonObject> mine = mine(store, u);
        JsonObject count = new JsonObject();
        count.addProperty("forum_post_count", mine.size());
        count.addProperty("forum_fabulous_count", sum(mine, "fabulous_number"));
        count.addProperty("forum_comment_count", sum(mine, "comment_number"));
        count.addProperty("forum_share_count", sum(mine, "share_number"));
        JsonObject o = new JsonObject();
        o.add("count", count);
        return o;
    }

    private static Object share(Req r) {
        r.user();
        JsonObject p = r.store.get("posts", "post_id", r.need("post_id"), "Post");
        p.addProperty("share_number", p.get("share_number").getAsInt() + 1);
        return "Shared";
    }

    private static List<JsonObject> mine(Store store, JsonObject u) {
        return store.all("posts", p -> p.get("customer_id").equals(u.get("customer_id")));
    }

    private static int sum(List<JsonObject> posts, String key) {
        int n = 0;
        for (JsonObject p : posts) n += p.get(key).getAsInt();
        return n;
    }

    private static boolean liked(Store store, JsonObject u, JsonObject p) {
        return !store.all("post_likes", l -> l.get("customer_id").equals(u.get("customer_id"))
                && l.get("post_id").equals(p.get("post_id"))).isEmpty();
    }

    /** Topics whose title holds the keyword (all without one), most used first, with their post counts. */
    private static Object topics(Req r) {
        String keyword = r.str("keyword").toLowerCase();
        List<JsonObject> found = r.store.all("forum_topics", t -> t.get("title").getAsString().toLowerCase().contains(keyword));
        found.sort(Comparator.comparingInt((JsonObject t) -> uses(r.store, t)).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject t : Store.page(found, r.page(), r.limit(20))) {
            JsonObject c = new JsonObject();
            c.add("topicId", t.get("topic_id"));
            c.add("title", t.get("title"));
            c.addProperty("hotNum", uses(r.store, t));
            data.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static int uses(Store store, JsonObject topic) {
        return store.all("posts", p -> p.has("topic_id") && !p.get("topic_id").isJsonNull()
                && p.get("topic_id").getAsString().equals(topic.get("topic_id").getAsString())).size();
    }
}
