// Replacement shop server: the forum - feeds, post detail, comments and likes, profiles, follows and fans, search,
// topics, share orders, reports and the forum messages (likes, comments, mentions, new fans) with their unread counts.
package com.peldetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class ForumApi {
    private ForumApi() {
    }

    static void register(ShopServer s) {
        s.post("post_controller/getForumPost", ForumApi::banners);
        s.post("post_controller/index", ForumApi::index);
        s.post("post_controller/index_follow_list", ForumApi::followPosts);
        s.post("post_controller/index_follow_customer", ForumApi::people);
        s.post("post_controller/likePostAction", ForumApi::like);
        s.post("forum/fabulousPost", ForumApi::like);
        s.post("post_controller/addForumCustomerFans", r -> follow(r, true));
        s.post("post_controller/delForumCustomerFans", r -> follow(r, false));
        s.post("post_controller/getCustomerBaseInfo", ForumApi::reminder);
        // post detail, comments, translation, hiding and reports
        s.post("post_controller/postDetail", ForumApi::detail);
        s.post("post_controller/getPostDetailsCommentList", ForumApi::comments);
        s.post("post_controller/getSingleCommentList", ForumApi::replies);
        s.post("post_controller/commentPost", r -> comment(r, false));
        s.post("post_controller/replyComment", r -> comment(r, true));
        s.post("forum/fabulousComment", ForumApi::likeComment);
        s.post("forum/getLangNumber", ForumApi::languages);
        s.post("forum/getTranslationLang", ForumApi::translateComment);
        s.post("forum/getTranslationContent", ForumApi::translatePost);
        s.post("post_controller/do_shield_post", ForumApi::shield);
        s.post("post_controller/remove_black_post", ForumApi::unblock);
        s.post("post_controller/postReport", ForumApi::report);
        s.post("post_controller/deletePost", ForumApi::deletePost);
        // share orders: posts that show goods
        s.post("forum/getShareOrderCategory", ForumApi::shareCategories);
        s.post("forum/shareOrderList", ForumApi::shareOrders);
        s.post("goods/getGoodsShareOrder", ForumApi::goodsShareOrders);
        // profiles, follows and fans
        s.post("post_controller/getCustomerPostInfo", ForumApi::myProfile);
        s.post("post_controller/getOtherCustomerPostInfo", ForumApi::otherProfile);
        s.post("post_controller/updateCustomerPost", ForumApi::updateProfile);
        s.post("post_controller/getMyFans", r -> fansOf(r, r.user()));
        s.post("post_controller/getOtherFans", r -> fansOf(r, other(r)));
        s.post("post_controller/getMindCustomer", r -> followsOf(r, r.user()));
        s.post("post_controller/getOtherMindCustomer", r -> followsOf(r, other(r)));
        // search
        s.post("post_controller/search", ForumApi::search);
        s.post("post_controller/searchMoreCustomer", ForumApi::searchCustomers);
        s.post("post_controller/searchPost", ForumApi::searchPosts);
        // topics
        s.post("post_controller/getForumHotTopicList", ForumApi::topics);
        s.post("post_controller/getTopicDetail", ForumApi::topicDetail);
        s.post("post_controller/followTopic", ForumApi::followTopic);
        // forum messages
        s.post("post_controller/messageCenter", ForumApi::messageCenter);
        s.post("forum/clearRemind", ForumApi::clearRemind);
        s.post("forum/getMyMessage", ForumApi::myMessages);
        s.post("post_controller/customerCommentPage", ForumApi::commentMessages);
        s.post("post_controller/customerLikePage", ForumApi::likeMessages);
        s.post("post_controller/customerContantPage", ForumApi::mentionMessages);
    }

    /** The message types that clearRemind's type 1 (comments), 2 (likes) and 3 (new fans) mark as read. */
    private static final List<List<String>> REMIND_TYPES = Arrays.asList(Arrays.asList("comment", "reply"),
            Arrays.asList("fabulous"), Arrays.asList("follow"));

    // --- feeds

    private static Object banners(Req r) {
        JsonObject o = new JsonObject();
        o.add("forum_banner", r.store.list("forum_banners"));
        o.add("forum_hot_topic_list", r.store.list("forum_topics"));
        return o;
    }

    /** type 1: recommended (most liked first), type 2: newest first. */
    private static Object index(Req r) {
        List<JsonObject> posts = visiblePosts(r, p -> true);
        posts.sort(("2".equals(r.str("type")) ? NEWEST : MOST_LIKED));
        JsonObject o = new JsonObject();
        o.add("post", page(r, posts));
        return o;
    }

    /** Posts of the authors the user follows, newest first; none for a logged-out user. */
    private static Object followPosts(Req r) {
        JsonObject u = r.optUser();
        List<JsonObject> posts = visiblePosts(r, p -> u != null && follows(r.store, me(u), num(p, "customer_id")));
        posts.sort(NEWEST);
        JsonObject o = new JsonObject();
        o.add("post_list", page(r, posts));
        return o;
    }

    /** Authors the user does not follow yet, most followed first. */
    private static Object people(Req r) {
        JsonObject u = r.optUser();
        int me = u == null ? 0 : me(u);
        List<JsonObject> users = r.store.all("users", x -> me(x) != me && !follows(r.store, me, me(x)));
        users.sort(Comparator.comparingInt((JsonObject x) -> fans(r.store, me(x))).reversed());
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

    /** Likes the post, or takes the like back; a like tells the author. */
    private static Object like(Req r) {
        JsonObject u = r.user();
        JsonObject post = post(r);
        JsonObject l = toggle(r.store, "post_likes", u, post, "post_id");
        int n = num(post, "fabulous_number");
        if (l != null) {
            l.addProperty("add_date", Long.parseLong(Store.now()));
            post.addProperty("fabulous_number", n + 1);
            notify(r.store, num(post, "customer_id"), me(u), "fabulous", post, null);
        } else {
            post.addProperty("fabulous_number", Math.max(0, n - 1));
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_fabulous", l != null ? "1" : "0");
        return o;
    }

    private static Object follow(Req r, boolean on) {
        JsonObject u = r.user();
        int me = me(u);
        int other = r.num("customer_id", 0);
        if (r.store.find("users", "customer_id", String.valueOf(other)) == null) throw ApiError.bad("This user does not exist");
        if (other == me) throw ApiError.bad("You cannot follow yourself");
        List<JsonObject> link = r.store.all("fans", f -> num(f, "fan_id") == me && num(f, "customer_id") == other);
        if (on && link.isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("fan_id", me);
            f.addProperty("customer_id", other);
            r.store.list("fans").add(f);
            notify(r.store, other, me, "follow", null, null);
        } else if (!on && !link.isEmpty()) {
            r.store.list("fans").remove(link.get(0));
        }
        return on ? "Followed" : "Unfollowed";
    }

    /** The unread forum reminders (comments, likes, follows, mentions) of the user. */
    private static Object reminder(Req r) {
        JsonObject u = r.optUser();
        if (u != null) syncMentions(r.store, me(u));
        int me = u == null ? 0 : me(u);
        List<JsonObject> unread = r.store.all("forum_messages", m -> num(m, "customer_id") == me && num(m, "is_read") == 0);
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(unread.size()));
        o.add("message_list", ShopServer.array(unread));
        return o;
    }

    // --- post detail

    /** A post with its author, pictures, goods and share text; each open counts as a view. */
    private static Object detail(Req r) {
        JsonObject u = r.optUser();
        JsonObject p = post(r);
        p.addProperty("browse_number", num(p, "browse_number") + 1);
        JsonObject author = author(r.store, p);
        JsonObject block = u == null ? null : block(r.store, me(u), num(p, "customer_id"));
        JsonObject d = new JsonObject();
        d.addProperty("postId", str(p, "post_id"));
        d.addProperty("customerId", str(p, "customer_id"));
        d.addProperty("title", str(p, "title"));
        d.addProperty("content", str(p, "content"));
        d.addProperty("addDate", str(p, "add_date"));
        d.addProperty("browseNumber", str(p, "browse_number"));
        d.addProperty("commentNumber", String.valueOf(num(p, "comment_number")));
        d.addProperty("commentCount", topComments(r.store, p).size());
        d.addProperty("fabulousNumber", num(p, "fabulous_number"));
        d.addProperty("isFabulous", liked(r.store, u, p) ? 1 : 0);
        d.addProperty("isFollow", u != null && follows(r.store, me(u), num(p, "customer_id")) ? 1 : 0);
        d.addProperty("isShield", block == null ? "0" : "1");
        d.addProperty("blackListId", block == null ? "" : str(block, "black_list_id"));
        d.add("nickname", author.get("nickname"));
        d.add("portrait", author.get("portrait"));
        JsonObject topic = topicOf(r.store, p);
        d.addProperty("topicId", topic == null ? "" : str(topic, "topic_id"));
        d.addProperty("topicTitle", topic == null ? "" : str(topic, "title"));
        JsonArray pics = new JsonArray();
        JsonArray typed = p.has("pictures") && p.get("pictures").isJsonArray() ? p.getAsJsonArray("pictures") : null;
        List<String> urls = pics(p);
        for (int i = 0; i < urls.size(); i++) {
            JsonObject pic = new JsonObject();
            pic.addProperty("picture", urls.get(i));
            pic.addProperty("type", typed != null && i < typed.size() ? str(typed.get(i).getAsJsonObject(), "type") : str(p, "pic_type"));
            pics.add(pic);
        }
        d.add("picList", pics);
        JsonArray goods = new JsonArray();
        for (JsonObject g : goodsOf(r.store, p)) {
            JsonObject c = new JsonObject();
            c.add("goodsId", g.get("goods_id"));
            c.add("name", g.get("name"));
            c.add("cover", g.get("cover"));
            c.add("price", g.get("price"));
            goods.add(c);
        }
        JsonObject share = new JsonObject();
        JsonObject customer = new JsonObject();
        customer.add("nickname", author.get("nickname"));
        customer.add("portrait", author.get("portrait"));
        share.add("customer", customer);
        share.addProperty("picture", firstPic(p));
        share.addProperty("postTitle", str(p, "title"));
        share.addProperty("postContent", str(p, "content"));
        JsonObject o = new JsonObject();
        o.add("postDetails", d);
        o.add("relevantGoodsList", goods);
        o.add("share", share);
        return o;
    }

    /** The post's comments, newest first, each with its first two replies. */
    private static Object comments(Req r) {
        JsonObject u = r.optUser();
        JsonObject p = post(r);
        List<JsonObject> top = topComments(r.store, p);
        top.sort(Comparator.comparingInt((JsonObject c) -> num(c, "comment_id")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.page(top, r.page(), r.limit(10))) list.add(topComment(r.store, c, u));
        JsonObject count = new JsonObject();
        count.addProperty("comment_count", top.size());
        JsonObject o = new JsonObject();
        o.add("comment_list", list);
        o.add("count", count);
        return o;
    }

    /** One comment with a page of its replies, oldest first. */
    private static Object replies(Req r) {
        JsonObject u = r.optUser();
        JsonObject c = r.store.get("post_comments", "comment_id", r.need("comment_id"), "Comment");
        List<JsonObject> all = repliesOf(r.store, c);
        JsonArray list = new JsonArray();
        for (JsonObject x : Store.page(all, r.page(), r.limit(10))) list.add(reply(r.store, x, u));
        JsonObject from = user(r.store, num(c, "customer_id"));
        JsonObject head = new JsonObject();
        head.addProperty("comment_id", str(c, "comment_id"));
        head.addProperty("customer_id", str(c, "customer_id"));
        head.add("nickname", from.get("nickname"));
        head.add("portrait", from.get("portrait"));
        head.addProperty("comment", str(c, "comment"));
        head.addProperty("fabulous_number", String.valueOf(num(c, "fabulous_number")));
        head.addProperty("add_date", str(c, "add_date"));
        head.addProperty("is_fabulous", commentLiked(r.store, u, c) ? "1" : "0");
        JsonObject count = new JsonObject();
        count.addProperty("comment_reply_count", all.size());
        JsonObject o = new JsonObject();
        o.add("comment_detail", head);
        o.add("count", count);
        o.add("child_comment_list", list);
        return o;
    }

    /**
     * A comment on the post, or a reply to one of its comments (a reply to a reply joins the same thread and is
     * addressed to that reply's author). The post's author, or the answered comment's author, is told.
     */
    private static Object comment(Req r, boolean reply) {
        JsonObject u = r.user();
        JsonObject p = post(r);
        String text = r.need("comment");
        JsonObject target = null;
        if (reply) {
            target = r.store.get("post_comments", "comment_id", r.need("comment_id"), "Comment");
            if (!same(target, p, "post_id")) throw ApiError.bad("This comment does not belong to the post");
        }
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", r.store.nextId("post_comments", "comment_id"));
        c.add("post_id", p.get("post_id"));
        c.addProperty("customer_id", me(u));
        c.addProperty("comment", text);
        c.addProperty("parent_id", target == null ? 0 : num(target, "parent_id") == 0 ? num(target, "comment_id") : num(target, "parent_id"));
        c.addProperty("to_customer_id", target == null ? 0 : num(target, "customer_id"));
        c.addProperty("fabulous_number", 0);
        c.addProperty("add_date", Long.parseLong(Store.now()));
        r.store.list("post_comments").add(c);
        p.addProperty("comment_number", num(p, "comment_number") + 1);
        if (reply) notify(r.store, num(target, "customer_id"), me(u), "reply", p, c);
        else notify(r.store, num(p, "customer_id"), me(u), "comment", p, c);
        JsonArray list = new JsonArray();
        list.add(topComment(r.store, c, u));
        JsonObject o = new JsonObject();
        o.addProperty("is_reply", "1");
        o.add("comment_list", list);
        return o;
    }

    /** Likes a comment or reply, or takes the like back. */
    private static Object likeComment(Req r) {
        JsonObject u = r.user();
        JsonObject c = r.store.get("post_comments", "comment_id", r.need("comment_id"), "Comment");
        boolean liked = toggle(r.store, "comment_likes", u, c, "comment_id") != null;
        c.addProperty("fabulous_number", Math.max(0, num(c, "fabulous_number") + (liked ? 1 : -1)));
        JsonObject o = new JsonObject();
        o.addProperty("is_fabulous", liked ? "1" : "0");
        return o;
    }

    // Translation needs a translation service, which cannot be had: the languages are listed and the text comes
    // back as it was written.
    private static Object languages(Req r) {
        JsonArray out = new JsonArray();
        String[][] langs = {{"en", "English"}, {"zh", "中文"}, {"es", "Español"}, {"fr", "Français"}};
        for (String[] l : langs) {
            JsonObject o = new JsonObject();
            o.addProperty("lang", l[0]);
            o.addProperty("name", l[1]);
            out.add(o);
        }
        return out;
    }

    private static Object translateComment(Req r) {
        r.need("lang_type");
        JsonObject c = r.store.get("post_comments", "comment_id", r.need("comment_id"), "Comment");
        JsonObject o = new JsonObject();
        o.addProperty("name", str(c, "comment"));
        return o;
    }

    private static Object translatePost(Req r) {
        r.need("lang_type");
        JsonObject p = post(r);
        JsonObject o = new JsonObject();
        o.addProperty("title", str(p, "title"));
        o.addProperty("content", str(p, "content"));
        return o;
    }

    /** type 1 blocks a user (their posts are hidden from the blocker), type 2 hides one post. */
    private static Object shield(Req r) {
        JsonObject u = r.user();
        String type = r.need("type");
        if ("1".equals(type)) {
            JsonObject other = r.store.get("users", "customer_id", r.need("type_id"), "User");
            if (me(other) == me(u)) throw ApiError.bad("You cannot block yourself");
            if (block(r.store, me(u), me(other)) != null) throw ApiError.bad("This user is already blocked");
            JsonObject b = new JsonObject();
            b.addProperty("black_list_id", r.store.nextId("black_list", "black_list_id"));
            b.addProperty("customer_id", me(u));
            b.addProperty("black_customer_id", me(other));
            r.store.list("black_list").add(b);
        } else if ("2".equals(type)) {
            JsonObject p = r.store.get("posts", "post_id", r.need("type_id"), "Post");
            if (num(p, "customer_id") == me(u)) throw ApiError.bad("You cannot hide your own post");
            if (!hidden(r.store, me(u), p)) {
                JsonObject h = new JsonObject();
                h.addProperty("customer_id", me(u));
                h.add("post_id", p.get("post_id"));
                r.store.list("hidden_posts").add(h);
            }
        } else {
            throw ApiError.bad("Wrong type");
        }
        return "";
    }

    private static Object unblock(Req r) {
        JsonObject u = r.user();
        JsonObject b = r.store.get("black_list", "black_list_id", r.need("black_list_id"), "Black list entry");
        if (num(b, "customer_id") != me(u)) throw ApiError.bad("This black list entry is not yours");
        r.store.list("black_list").remove(b);
        return "";
    }

    /** A report of a post with the chosen reason, once per user and post. */
    private static Object report(Req r) {
        JsonObject u = r.user();
        JsonObject p = post(r);
        String reason = r.str("content");
        if (reason.isEmpty() || "null".equals(reason)) throw ApiError.bad("Please choose a reason");
        if (!r.store.all("post_reports", x -> num(x, "customer_id") == me(u) && same(x, p, "post_id")).isEmpty()) {
            throw ApiError.bad("You have already reported this post");
        }
        JsonObject x = new JsonObject();
        x.addProperty("report_id", r.store.nextId("post_reports", "report_id"));
        x.addProperty("customer_id", me(u));
        x.add("post_id", p.get("post_id"));
        x.addProperty("content", reason);
        x.addProperty("add_date", Long.parseLong(Store.now()));
        r.store.list("post_reports").add(x);
        return "";
    }

    /** Deletes one of the user's own posts with its comments and likes. */
    private static Object deletePost(Req r) {
        JsonObject u = r.user();
        JsonObject p = post(r);
        if (num(p, "customer_id") != me(u)) throw ApiError.bad("You can only delete your own posts");
        r.store.list("posts").remove(p);
        for (String list : new String[]{"post_likes", "post_comments", "hidden_posts"}) {
            for (JsonObject x : r.store.all(list, x -> same(x, p, "post_id"))) r.store.list(list).remove(x);
        }
        return "";
    }

    // --- share orders

    private static Object shareCategories(Req r) {
        JsonArray list = new JsonArray();
        list.add(category("0", "All"));
        for (JsonElement e : r.store.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            list.add(category(str(c, "category_id"), str(c, "name")));
        }
        JsonObject o = new JsonObject();
        o.add("share_order_category_list", list);
        return o;
    }

    /** Posts with goods whose top category is category_id (0: all), newest first. */
    private static Object shareOrders(Req r) {
        String category = r.str("category_id");
        List<JsonObject> posts = visiblePosts(r, p -> {
            for (JsonObject g : goodsOf(r.store, p)) {
                if (category.isEmpty() || "0".equals(category) || category.equals(topCategory(r.store, str(g, "category_id")))) return true;
            }
            return false;
        });
        posts.sort(NEWEST);
        JsonArray list = new JsonArray();
        for (JsonObject p : Store.page(posts, r.page(), r.limit(10))) list.add(card(r.store, p, r.optUser()));
        JsonObject o = new JsonObject();
        o.add("share_order_list", list);
        return o;
    }

    /** The posts that show one goods item, newest first. */
    private static Object goodsShareOrders(Req r) {
        String goodsId = r.need("goods_id");
        r.store.get("goods", "goods_id", goodsId, "Goods item");
        List<JsonObject> posts = visiblePosts(r, p -> ids(p, "goods_ids").contains(goodsId));
        posts.sort(NEWEST);
        JsonArray list = new JsonArray();
        for (JsonObject p : Store.page(posts, r.page(), r.limit(10))) list.add(card(r.store, p, r.optUser()));
        JsonObject o = new JsonObject();
        o.add("forum_post", list);
        return o;
    }

    // --- profiles, follows and fans

    /** The user's own forum profile with type 1 their posts, 2 the posts they liked, 3 the topics they follow. */
    private static Object myProfile(Req r) {
        JsonObject u = r.user();
        String type = r.str("type");
        JsonArray data = new JsonArray();
        if ("3".equals(type)) {
            List<JsonObject> topics = r.store.all("forum_topics", t -> followsTopic(r.store, me(u), t));
            for (JsonObject t : Store.page(topics, r.page(), r.limit(10))) {
                JsonObject c = new JsonObject();
                c.addProperty("topicId", num(t, "topic_id"));
                c.addProperty("title", str(t, "title"));
                c.addProperty("count", r.store.all("topic_follows", f -> same(f, t, "topic_id")).size());
                c.addProperty("hotNum", heat(r.store, t));
                data.add(c);
            }
        } else {
            List<JsonObject> posts = "2".equals(type)
                    ? r.store.all("posts", p -> liked(r.store, u, p))
                    : r.store.all("posts", p -> num(p, "customer_id") == me(u));
            posts.sort(NEWEST);
            for (JsonObject p : Store.page(posts, r.page(), r.limit(10))) data.add(camel(r.store, p, u));
        }
        return profile(r.store, u, data, null);
    }

    /** Another user's profile and posts, as the viewer sees them: no posts while the viewer blocks them. */
    private static Object otherProfile(Req r) {
        JsonObject viewer = r.optUser();
        JsonObject x = other(r);
        JsonObject block = viewer == null ? null : block(r.store, me(viewer), me(x));
        JsonArray data = new JsonArray();
        if (block == null) {
            List<JsonObject> posts = visiblePosts(r, p -> num(p, "customer_id") == me(x));
            posts.sort(NEWEST);
            for (JsonObject p : Store.page(posts, r.page(), r.limit(10))) data.add(camel(r.store, p, viewer));
        }
        JsonObject o = profile(r.store, x, data, viewer);
        JsonObject info = o.getAsJsonObject("cutomerInfo");
        info.addProperty("isFans", viewer != null && follows(r.store, me(viewer), me(x)) ? 1 : 0);
        info.addProperty("isShield", block == null ? 0 : 1);
        info.addProperty("blackListId", block == null ? "" : str(block, "black_list_id"));
        return o;
    }

    private static JsonObject profile(Store store, JsonObject x, JsonArray data, JsonObject viewer) {
        JsonObject extra = forumProfile(store, me(x), false);
        JsonObject info = new JsonObject();
        info.add("nickname", x.get("nickname"));
        info.add("portrait", x.get("portrait"));
        info.addProperty("followCount", store.all("fans", f -> num(f, "fan_id") == me(x)).size());
        info.addProperty("getFansCount", fans(store, me(x)));
        info.addProperty("postIntroduce", extra == null ? "" : str(extra, "post_introduce"));
        info.addProperty("postPic", extra == null ? "" : str(extra, "post_pic"));
        JsonObject list = new JsonObject();
        list.add("data", data);
        JsonObject o = new JsonObject();
        o.add("cutomerInfo", info);
        o.add("list", list);
        return o;
    }

    /** Changes the forum name (3 to 16 characters), introduction (at most 30), and the uploaded avatar or cover. */
    private static Object updateProfile(Req r) {
        JsonObject u = r.user();
        if (!r.has("nickname") && !r.has("post_introduce") && !r.has("portrait") && !r.has("post_pic")) {
            throw ApiError.bad("Nothing to change");
        }
        String name = r.str("nickname");
        if (r.has("nickname") && (name.length() < 3 || name.length() > 16)) throw ApiError.bad("The name must have 3 to 16 characters");
        if (r.str("post_introduce").length() > 30) throw ApiError.bad("The introduction can have at most 30 characters");
        for (String k : new String[]{"portrait", "post_pic"}) {
            if (r.has(k) && !uploaded(r.store, r.str(k))) throw ApiError.bad("Please upload the picture first");
        }
        if (r.has("nickname")) u.addProperty("nickname", name);
        if (r.has("portrait")) u.addProperty("portrait", r.str("portrait"));
        JsonObject extra = forumProfile(r.store, me(u), true);
        for (String k : new String[]{"post_introduce", "post_pic"}) {
            if (r.has(k)) extra.addProperty(k, r.str(k));
        }
        return "";
    }

    /** The fans of a user; isMutualAttention tells whether the viewer follows each fan. */
    private static Object fansOf(Req r, JsonObject x) {
        JsonObject viewer = r.optUser();
        List<JsonObject> fans = r.store.all("fans", f -> num(f, "customer_id") == me(x));
        JsonArray data = new JsonArray();
        for (JsonObject f : Store.page(fans, r.page(), r.limit(20))) {
            JsonObject fan = user(r.store, num(f, "fan_id"));
            JsonObject c = new JsonObject();
            c.addProperty("customerId", str(f, "fan_id"));
            c.add("nickname", fan.get("nickname"));
            c.add("portrait", fan.get("portrait"));
            c.addProperty("isMutualAttention", viewer != null && follows(r.store, me(viewer), num(f, "fan_id")) ? 1 : 0);
            data.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /** The users a user follows, with the initial the contact list sorts by and whether the viewer follows each. */
    private static Object followsOf(Req r, JsonObject x) {
        JsonObject viewer = r.optUser();
        List<JsonObject> links = r.store.all("fans", f -> num(f, "fan_id") == me(x));
        JsonArray out = new JsonArray();
        for (JsonObject f : Store.page(links, r.page(), r.limit(50))) {
            JsonObject y = user(r.store, num(f, "customer_id"));
            String name = str(y, "nickname");
            boolean followed = viewer != null && follows(r.store, me(viewer), num(f, "customer_id"));
            JsonObject c = new JsonObject();
            c.addProperty("customer_id", str(f, "customer_id"));
            c.addProperty("nickname", name);
            c.add("portrait", y.get("portrait"));
            c.addProperty("first_chara", name.isEmpty() || !Character.isLetter(name.charAt(0)) ? "#" : name.substring(0, 1).toUpperCase());
            c.addProperty("is_attention", followed ? 1 : 0);
            c.addProperty("is_mutual_attention", followed ? "1" : "0");
            out.add(c);
        }
        return out;
    }

    // --- search

    /** Users whose name and posts whose title or text hold the key; the first page names up to three users. */
    private static Object search(Req r) {
        JsonObject u = r.optUser();
        String key = r.need("key").toLowerCase();
        List<JsonObject> users = matchingUsers(r.store, key);
        JsonArray customers = new JsonArray();
        if (r.page() == 1) {
            for (JsonObject x : users.subList(0, Math.min(3, users.size()))) {
                JsonObject c = new JsonObject();
                c.addProperty("customerId", str(x, "customer_id"));
                c.add("nickname", x.get("nickname"));
                c.add("portrait", x.get("portrait"));
                c.addProperty("fansCount", String.valueOf(fans(r.store, me(x))));
                c.addProperty("isFollow", u != null && follows(r.store, me(u), me(x)) ? 1 : 0);
                customers.add(c);
            }
        }
        JsonArray posts = new JsonArray();
        for (JsonObject p : Store.page(matchingPosts(r, key), r.page(), r.limit(10))) posts.add(camel(r.store, p, u));
        JsonObject count = new JsonObject();
        count.addProperty("countSearchCustomer", users.size());
        JsonObject o = new JsonObject();
        o.add("count", count);
        o.add("searchCustomerList", customers);
        o.add("searchPostList", posts);
        return o;
    }

    private static Object searchCustomers(Req r) {
        JsonObject u = r.optUser();
        JsonArray list = new JsonArray();
        for (JsonObject x : Store.page(matchingUsers(r.store, r.need("key").toLowerCase()), r.page(), r.limit(10))) {
            JsonObject c = new JsonObject();
            c.addProperty("customer_id", str(x, "customer_id"));
            c.add("nickname", x.get("nickname"));
            c.add("portrait", x.get("portrait"));
            c.addProperty("fans_count", String.valueOf(fans(r.store, me(x))));
            c.addProperty("is_follow", u != null && follows(r.store, me(u), me(x)) ? "1" : "0");
            list.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("search_customer_list", list);
        return o;
    }

    private static Object searchPosts(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject p : Store.page(matchingPosts(r, r.need("keyword").toLowerCase()), r.page(), r.limit(10))) {
            data.add(camel(r.store, p, r.optUser()));
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static List<JsonObject> matchingUsers(Store store, String key) {
        return store.all("users", x -> str(x, "nickname").toLowerCase().contains(key));
    }

    private static List<JsonObject> matchingPosts(Req r, String key) {
        List<JsonObject> posts = visiblePosts(r, p -> (str(p, "title") + " " + str(p, "content")).toLowerCase().contains(key));
        posts.sort(NEWEST);
        return posts;
    }

    // --- topics

    /** Hot topics (by the views of their posts) with the three hottest covers as banners, and the newest topics. */
    private static Object topics(Req r) {
        List<JsonObject> hot = r.store.all("forum_topics", t -> true);
        hot.sort(Comparator.comparingInt((JsonObject t) -> heat(r.store, t)).reversed());
        List<JsonObject> newest = r.store.all("forum_topics", t -> true);
        newest.sort(Comparator.comparingLong((JsonObject t) -> num(t, "add_date")).reversed());
        JsonArray banners = new JsonArray();
        for (JsonObject t : hot.subList(0, Math.min(3, hot.size()))) {
            JsonObject b = new JsonObject();
            b.add("cover", t.get("cover"));
            banners.add(b);
        }
        JsonArray hotList = new JsonArray();
        for (JsonObject t : Store.page(hot, r.page(), r.limit(10))) hotList.add(topicRow(t));
        JsonArray newList = new JsonArray();
        for (JsonObject t : newest.subList(0, Math.min(10, newest.size()))) newList.add(topicRow(t));
        JsonObject data = new JsonObject();
        data.add("data", hotList);
        JsonObject o = new JsonObject();
        o.add("bannerList", banners);
        o.add("hotTopicList", data);
        o.add("newTopicList", newList);
        return o;
    }

    /** A topic with its followers' pictures and its posts: type 1 most liked first, 2 newest first. */
    private static Object topicDetail(Req r) {
        JsonObject u = r.optUser();
        JsonObject t = r.store.get("forum_topics", "topic_id", r.need("topic_id"), "Topic");
        List<JsonObject> posts = visiblePosts(r, p -> same(p, t, "topic_id"));
        JsonObject info = new JsonObject();
        int browse = 0;
        int comments = 0;
        for (JsonObject p : r.store.all("posts", p -> same(p, t, "topic_id"))) {
            browse += num(p, "browse_number");
            comments += num(p, "comment_number");
        }
        info.addProperty("browseNumber", browse);
        info.addProperty("commentNumber", comments);
        info.addProperty("content", str(t, "content"));
        info.add("cover", t.get("cover"));
        info.addProperty("isFollowed", u != null && followsTopic(r.store, me(u), t) ? 1 : 0);
        JsonArray people = new JsonArray();
        for (JsonObject f : r.store.all("topic_follows", f -> same(f, t, "topic_id"))) {
            people.add(user(r.store, num(f, "customer_id")).get("portrait"));
        }
        info.add("customerList", people);
        posts.sort("2".equals(r.str("type")) ? NEWEST : MOST_LIKED);
        JsonArray data = new JsonArray();
        for (JsonObject p : Store.page(posts, r.page(), r.limit(10))) data.add(camel(r.store, p, u));
        JsonObject list = new JsonObject();
        list.add("data", data);
        JsonObject o = new JsonObject();
        o.add("topicInfo", info);
        o.add("topicList", list);
        return o;
    }

    /** Follows the topic, or stops following it. */
    private static Object followTopic(Req r) {
        JsonObject u = r.user();
        JsonObject t = r.store.get("forum_topics", "topic_id", r.need("topic_id"), "Topic");
        JsonObject o = new JsonObject();
        o.addProperty("is_follow", toggle(r.store, "topic_follows", u, t, "topic_id") != null ? 1 : 0);
        return o;
    }

    private static JsonObject topicRow(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("topicId", num(t, "topic_id"));
        o.add("title", t.get("title"));
        return o;
    }

    // --- forum messages

    /** The unread likes, comments and replies, mentions and new fans of the user. */
    private static Object messageCenter(Req r) {
        JsonObject u = r.user();
        syncMentions(r.store, me(u));
        JsonObject o = new JsonObject();
        o.addProperty("fabulous_no_read", unread(r.store, me(u), "fabulous"));
        o.addProperty("comment_no_read", unread(r.store, me(u), "comment", "reply"));
        o.addProperty("cantact_us_list", unread(r.store, me(u), "contact"));
        o.addProperty("follow_me_list", unread(r.store, me(u), "follow"));
        return o;
    }

    /** type 1 marks comments and replies read, 2 likes, 3 new fans. */
    private static Object clearRemind(Req r) {
        JsonObject u = r.user();
        int type = r.num("type", 0);
        if (type < 1 || type > REMIND_TYPES.size()) throw ApiError.bad("Wrong type");
        markRead(r.store, me(u), REMIND_TYPES.get(type - 1));
        return "";
    }

    /** The user's comment and reply messages (type 1) or new fans (type 3), with the unread counts. */
    private static Object myMessages(Req r) {
        JsonObject u = r.user();
        List<String> types = "3".equals(r.str("type")) ? REMIND_TYPES.get(2) : REMIND_TYPES.get(0);
        List<JsonObject> list = messages(r.store, me(u), types);
        JsonArray rows = new JsonArray();
        for (JsonObject m : Store.page(list, r.page(), r.limit(10))) rows.add(messageRow(r.store, m, me(u)));
        JsonObject count = new JsonObject();
        count.addProperty("message_count", String.valueOf(unread(r.store, me(u), "comment", "reply")));
        count.addProperty("fabulous_count", String.valueOf(unread(r.store, me(u), "fabulous")));
        count.addProperty("follow_count", String.valueOf(unread(r.store, me(u), "follow")));
        JsonObject o = new JsonObject();
        o.add("count", count);
        o.add("message_list", "3".equals(r.str("type")) ? new JsonArray() : rows);
        o.add("follow_list", "3".equals(r.str("type")) ? rows : new JsonArray());
        return o;
    }

    /** Comments on the user's posts and replies to the user's comments, newest first; seeing them reads them. */
    private static Object commentMessages(Req r) {
        JsonObject u = r.user();
        List<JsonObject> list = r.store.all("post_comments", c -> num(c, "customer_id") != me(u)
                && (num(c, "parent_id") == 0 ? authorOf(r.store, c) == me(u) : num(c, "to_customer_id") == me(u)));
        list.sort(Comparator.comparingInt((JsonObject c) -> num(c, "comment_id")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject c : Store.page(list, r.page(), r.limit(10))) {
            JsonObject row = postRow(r.store, r.store.find("posts", "post_id", str(c, "post_id")), num(c, "customer_id"), date(c));
            row.addProperty("comment", str(c, "comment"));
            row.addProperty("comment_status", num(c, "parent_id") == 0 ? 1 : 2);
            data.add(row);
        }
        if (r.page() == 1) markRead(r.store, me(u), REMIND_TYPES.get(0));
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /** Who liked the user's posts, newest first; seeing them reads them. */
    private static Object likeMessages(Req r) {
        JsonObject u = r.user();
        Object o = postMessages(r, messages(r.store, me(u), REMIND_TYPES.get(1)));
        if (r.page() == 1) markRead(r.store, me(u), REMIND_TYPES.get(1));
        return o;
    }

    /** The posts that mention the user, newest first; seeing them reads them. */
    private static Object mentionMessages(Req r) {
        JsonObject u = r.user();
        syncMentions(r.store, me(u));
        Object o = postMessages(r, messages(r.store, me(u), Arrays.asList("contact")));
        if (r.page() == 1) markRead(r.store, me(u), Arrays.asList("contact"));
        return o;
    }

    private static Object postMessages(Req r, List<JsonObject> list) {
        JsonArray data = new JsonArray();
        for (JsonObject m : Store.page(list, r.page(), r.limit(10))) {
            data.add(postRow(r.store, r.store.find("posts", "post_id", str(m, "post_id")), num(m, "from_customer_id"), date(m)));
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /** A message row about a post (or about a deleted post: no picture) and the user who acted. */
    private static JsonObject postRow(Store store, JsonObject p, int from, String date) {
        JsonObject who = user(store, from);
        JsonObject o = new JsonObject();
        o.addProperty("postId", p == null ? 0 : num(p, "post_id"));
        o.addProperty("pic", p == null ? "" : firstPic(p));
        o.addProperty("isVideo", p == null ? 0 : num(p, "is_video"));
        o.addProperty("videoUrl", p == null ? "" : str(p, "video_url"));
        o.add("nickname", who.get("nickname"));
        o.add("portrait", who.get("portrait"));
        o.addProperty("addDate", date);
        return o;
    }

    private static JsonObject messageRow(Store store, JsonObject m, int me) {
        JsonObject from = user(store, num(m, "from_customer_id"));
        JsonObject o = new JsonObject();
        o.add("type", m.get("type"));
        o.addProperty("add_date", str(m, "add_date"));
        o.addProperty("customer_id", str(m, "from_customer_id"));
        o.add("nickname", from.get("nickname"));
        o.add("portrait", from.get("portrait"));
        o.addProperty("from_customer_id", str(m, "from_customer_id"));
        o.add("from_nickname", from.get("nickname"));
        o.add("from_portrait", from.get("portrait"));
        o.addProperty("is_follow", follows(store, me, num(m, "from_customer_id")) ? "1" : "0");
        JsonObject c = store.find("post_comments", "comment_id", str(m, "comment_id"));
        o.addProperty("comment_id", str(m, "comment_id"));
        o.addProperty("comment", c == null ? "" : str(c, "comment"));
        o.addProperty("to_customer_id", String.valueOf(me));
        o.add("to_nickname", user(store, me).get("nickname"));
        JsonObject p = store.find("posts", "post_id", str(m, "post_id"));
        o.addProperty("post_id", str(m, "post_id"));
        if (p != null) {
            JsonObject author = author(store, p);
            JsonObject post = new JsonObject();
            post.addProperty("post_id", str(p, "post_id"));
            post.addProperty("customer_id", str(p, "customer_id"));
            post.addProperty("title", str(p, "title"));
            post.addProperty("pic", firstPic(p));
            post.add("nickname", author.get("nickname"));
            post.add("author_portrait", author.get("portrait"));
            o.add("post", post);
        }
        return o;
    }

    /** A message to a user about another's act; none to oneself, and no second unread one for the same like or follow. */
    private static JsonObject notify(Store store, int to, int from, String type, JsonObject post, JsonObject comment) {
        if (to == from || to == 0) return null;
        if (comment == null && !sameMessages(store, to, from, type, post).stream().allMatch(m -> num(m, "is_read") == 1)) return null;
        JsonObject m = new JsonObject();
        m.addProperty("message_id", store.nextId("forum_messages", "message_id"));
        m.addProperty("customer_id", to);
        m.addProperty("type", type);
        m.addProperty("from_customer_id", from);
        if (post != null) m.add("post_id", post.get("post_id"));
        if (comment != null) m.add("comment_id", comment.get("comment_id"));
        m.addProperty("is_read", 0);
        m.addProperty("add_date", Long.parseLong(Store.now()));
        store.list("forum_messages").add(m);
        return m;
    }

    /** A mention message for each post that names the user in is_remind and has none yet. */
    private static void syncMentions(Store store, int me) {
        for (JsonObject p : store.all("posts", p -> ids(p, "is_remind").contains(String.valueOf(me)))) {
            if (!sameMessages(store, me, num(p, "customer_id"), "contact", p).isEmpty()) continue;
            JsonObject m = notify(store, me, num(p, "customer_id"), "contact", p, null);
            if (m != null) m.add("add_date", p.get("add_date"));
        }
    }

    private static List<JsonObject> sameMessages(Store store, int to, int from, String type, JsonObject post) {
        return store.all("forum_messages", m -> num(m, "customer_id") == to && num(m, "from_customer_id") == from
                && type.equals(str(m, "type")) && (post == null || same(m, post, "post_id")));
    }

    private static List<JsonObject> messages(Store store, int me, List<String> types) {
        List<JsonObject> list = store.all("forum_messages", m -> num(m, "customer_id") == me && types.contains(str(m, "type")));
        list.sort(Comparator.comparingInt((JsonObject m) -> num(m, "message_id")).reversed());
        return list;
    }

    private static int unread(Store store, int me, String... types) {
        return (int) messages(store, me, Arrays.asList(types)).stream().filter(m -> num(m, "is_read") == 0).count();
    }

    private static void markRead(Store store, int me, List<String> types) {
        for (JsonObject m : messages(store, me, types)) m.addProperty("is_read", 1);
    }

    // --- cards and lookups

    private static final Comparator<JsonObject> NEWEST = Comparator.comparingLong((JsonObject p) -> num(p, "add_date")).reversed();
    private static final Comparator<JsonObject> MOST_LIKED = Comparator.comparingInt((JsonObject p) -> num(p, "fabulous_number")).reversed();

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

    /** A post as the feeds and share orders read it: its own fields (snake case) with author, first picture and like. */
    private static JsonObject card(Store store, JsonObject p, JsonObject u) {
        JsonObject c = ShopServer.copy(p);
        JsonObject author = author(store, p);
        c.add("nickname", author.get("nickname"));
        c.add("portrait", author.get("portrait"));
        c.addProperty("pic", firstPic(p));
        c.addProperty("goods_ids", String.join(",", ids(p, "goods_ids")));
        boolean liked = liked(store, u, p);
        c.addProperty("is_fabulous", liked ? "1" : "0");
        c.addProperty("is_fablous", liked ? "1" : "0");
        return c;
    }

    /** A post as search, topics and profiles read it (camel case). */
    private static JsonObject camel(Store store, JsonObject p, JsonObject u) {
        JsonObject author = author(store, p);
        JsonObject c = new JsonObject();
        c.addProperty("postId", str(p, "post_id"));
        c.addProperty("customerId", str(p, "customer_id"));
        c.addProperty("title", str(p, "title"));
        c.addProperty("pic", firstPic(p));
        c.addProperty("picType", num(p, "pic_type"));
        c.addProperty("isVideo", num(p, "is_video"));
        c.addProperty("videoUrl", str(p, "video_url"));
        c.addProperty("addDate", date(p));
        c.add("nickname", author.get("nickname"));
        c.add("portrait", author.get("portrait"));
        c.addProperty("fabulousNumber", num(p, "fabulous_number"));
        int liked = liked(store, u, p) ? 1 : 0;
        c.addProperty("isFabulous", liked);
        c.addProperty("is_fabulous", liked);
        return c;
    }

    private static JsonObject topComment(Store store, JsonObject c, JsonObject u) {
        JsonObject from = user(store, num(c, "customer_id"));
        List<JsonObject> replies = repliesOf(store, c);
        JsonArray children = new JsonArray();
        for (JsonObject x : replies.subList(0, Math.min(2, replies.size()))) children.add(reply(store, x, u));
        JsonObject o = new JsonObject();
        o.addProperty("comment_id", str(c, "comment_id"));
        o.addProperty("comment", str(c, "comment"));
        o.addProperty("fabulous_number", String.valueOf(num(c, "fabulous_number")));
        o.addProperty("browse_number", "0");
        o.addProperty("add_date", str(c, "add_date"));
        o.addProperty("from_customer_id", str(c, "customer_id"));
        o.add("from_nickname", from.get("nickname"));
        o.add("from_portrait", from.get("portrait"));
        o.addProperty("type", "1");
        o.addProperty("is_fabulous", commentLiked(store, u, c) ? 1 : 0);
        o.addProperty("child_comment_count", replies.size());
        o.add("child_comment_list", children);
        return o;
    }

    private static JsonObject reply(Store store, JsonObject c, JsonObject u) {
        JsonObject from = user(store, num(c, "customer_id"));
        JsonObject to = user(store, num(c, "to_customer_id"));
        JsonObject o = new JsonObject();
        o.addProperty("comment_id", str(c, "comment_id"));
        o.addProperty("comment", str(c, "comment"));
        o.addProperty("fabulous_number", num(c, "fabulous_number"));
        o.addProperty("browse_number", "0");
        o.addProperty("add_date", str(c, "add_date"));
        o.addProperty("type", "2");
        o.addProperty("from_customer_id", str(c, "customer_id"));
        o.add("from_nickname", from.get("nickname"));
        o.add("from_portrait", from.get("portrait"));
        o.addProperty("to_customer_id", str(c, "to_customer_id"));
        o.add("to_nickname", to.get("nickname"));
        o.add("to_portrait", to.get("portrait"));
        o.addProperty("is_fabulous", commentLiked(store, u, c) ? 1 : 0);
        return o;
    }

    private static List<JsonObject> topComments(Store store, JsonObject p) {
        return store.all("post_comments", c -> same(c, p, "post_id") && num(c, "parent_id") == 0);
    }

    private static List<JsonObject> repliesOf(Store store, JsonObject c) {
        List<JsonObject> list = store.all("post_comments", x -> num(x, "parent_id") == num(c, "comment_id"));
        list.sort(Comparator.comparingInt((JsonObject x) -> num(x, "comment_id")));
        return list;
    }

    private static boolean commentLiked(Store store, JsonObject u, JsonObject c) {
        return u != null && !store.all("comment_likes", l -> num(l, "customer_id") == me(u) && same(l, c, "comment_id")).isEmpty();
    }

    /** The posts the user may see: not hidden by them and not by a user they block. */
    private static List<JsonObject> visiblePosts(Req r, Predicate<JsonObject> test) {
        JsonObject u = r.optUser();
        return r.store.all("posts", p -> test.test(p) && (u == null || (!hidden(r.store, me(u), p)
                && block(r.store, me(u), num(p, "customer_id")) == null)));
    }

    private static boolean hidden(Store store, int me, JsonObject p) {
        return !store.all("hidden_posts", h -> num(h, "customer_id") == me && same(h, p, "post_id")).isEmpty();
    }

    private static JsonObject block(Store store, int me, int other) {
        List<JsonObject> b = store.all("black_list", x -> num(x, "customer_id") == me && num(x, "black_customer_id") == other);
        return b.isEmpty() ? null : b.get(0);
    }

    private static JsonObject post(Req r) {
        return r.store.get("posts", "post_id", r.need("post_id"), "Post");
    }

    private static JsonObject other(Req r) {
        return r.store.get("users", "customer_id", r.need("customer_id"), "User");
    }

    private static JsonObject author(Store store, JsonObject p) {
        return user(store, num(p, "customer_id"));
    }

    private static int authorOf(Store store, JsonObject comment) {
        JsonObject p = store.find("posts", "post_id", str(comment, "post_id"));
        return p == null ? 0 : num(p, "customer_id");
    }

    /** A user by id; one that no longer exists shows with an empty name. */
    private static JsonObject user(Store store, int id) {
        JsonObject u = store.find("users", "customer_id", String.valueOf(id));
        if (u != null) return u;
        JsonObject none = new JsonObject();
        none.addProperty("customer_id", id);
        none.addProperty("nickname", "");
        none.addProperty("portrait", "");
        return none;
    }

    /** The forum's own profile fields of a user (introduction, cover), made on first change. */
    private static JsonObject forumProfile(Store store, int me, boolean create) {
        JsonObject x = store.find("forum_profiles", "customer_id", String.valueOf(me));
        if (x == null && create) {
            x = new JsonObject();
            x.addProperty("customer_id", me);
            store.list("forum_profiles").add(x);
        }
        return x;
    }

    private static JsonObject topicOf(Store store, JsonObject p) {
        String id = str(p, "topic_id");
        return id.isEmpty() ? null : store.find("forum_topics", "topic_id", id);
    }

    private static boolean followsTopic(Store store, int me, JsonObject t) {
        return !store.all("topic_follows", f -> num(f, "customer_id") == me && same(f, t, "topic_id")).isEmpty();
    }

    private static int heat(Store store, JsonObject t) {
        int n = 0;
        for (JsonObject p : store.all("posts", p -> same(p, t, "topic_id"))) n += num(p, "browse_number");
        return n;
    }

    private static List<JsonObject> goodsOf(Store store, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids(p, "goods_ids")) {
            JsonObject g = store.find("goods", "goods_id", id);
            if (g != null) out.add(g);
        }
        return out;
    }

    /** The top-level category above a category id of the tree, or null. */
    private static String topCategory(Store store, String id) {
        for (JsonElement e : store.list("categories")) {
            if (inTree(e.getAsJsonObject(), id)) return str(e.getAsJsonObject(), "category_id");
        }
        return null;
    }

    private static boolean inTree(JsonObject c, String id) {
        if (str(c, "category_id").equals(id)) return true;
        if (c.has("child_category") && c.get("child_category").isJsonArray()) {
            for (JsonElement e : c.getAsJsonArray("child_category")) {
                if (inTree(e.getAsJsonObject(), id)) return true;
            }
        }
        return false;
    }

    private static JsonObject category(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("category_id", id);
        o.addProperty("name", name);
        return o;
    }

    /** Whether the URL names a file uploaded to this server (https://files.example/KEY, maybe with "?w&h"). */
    private static boolean uploaded(Store store, String url) {
        if (!url.startsWith(Store.FILE_HOST)) return false;
        String key = url.substring(Store.FILE_HOST.length());
        return store.files.containsKey(key.contains("?") ? key.substring(0, key.indexOf('?')) : key);
    }

    private static boolean liked(Store store, JsonObject u, JsonObject p) {
        return u != null && !store.all("post_likes", l -> num(l, "customer_id") == me(u) && same(l, p, "post_id")).isEmpty();
    }

    private static boolean follows(Store store, int me, int other) {
        return !store.all("fans", f -> num(f, "fan_id") == me && num(f, "customer_id") == other).isEmpty();
    }

    private static int fans(Store store, int customerId) {
        return store.all("fans", f -> num(f, "customer_id") == customerId).size();
    }

    private static int me(JsonObject u) {
        return num(u, "customer_id");
    }

    /** The pictures of a post: pic_list as a list of URLs (absent: none). */
    private static List<String> pics(JsonObject p) {
        List<String> out = new ArrayList<>();
        if (p.has("pic_list") && p.get("pic_list").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("pic_list")) {
                out.add(e.isJsonObject() ? str(e.getAsJsonObject(), "picture") : e.getAsString());
            }
        }
        return out;
    }

    private static String firstPic(JsonObject p) {
        List<String> pics = pics(p);
        return pics.isEmpty() ? "" : pics.get(0);
    }

    /** Ids kept as a comma list or a JSON list (absent: none). */
    private static List<String> ids(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        } else {
            for (String id : e.getAsString().split(",")) {
                if (!id.trim().isEmpty()) out.add(id.trim());
            }
        }
        return out;
    }

    /** The record's add_date as the lists show it ("2024-12-18 08:40", UTC); none when it has no date. */
    private static String date(JsonObject o) {
        long seconds = num(o, "add_date");
        return seconds == 0 ? "" : DATE.format(Instant.ofEpochSecond(seconds));
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneOffset.UTC);

    /** Adds the user's row for the target to the list, or removes the one there: the added row, or null when removed. */
    private static JsonObject toggle(Store store, String list, JsonObject u, JsonObject target, String key) {
        List<JsonObject> mine = store.all(list, x -> num(x, "customer_id") == me(u) && same(x, target, key));
        if (!mine.isEmpty()) {
            store.list(list).remove(mine.get(0));
            return null;
        }
        JsonObject row = new JsonObject();
        row.addProperty("customer_id", me(u));
        row.add(key, target.get(key));
        store.list(list).add(row);
        return row;
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        return !str(a, key).isEmpty() && str(a, key).equals(str(b, key));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
