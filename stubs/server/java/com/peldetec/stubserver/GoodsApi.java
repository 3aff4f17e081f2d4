// Replacement shop server: goods detail with its group buys, reviews, questions, search, merchant stores and the purchase draw.
package com.peldetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

/**
 * Group-buy goods (list "collage_goods"): goods_id, collage_price (the group price of the goods; each option takes
 * the same amount off its price), need_num (buyers a group needs), hours (a group's time to fill), rule_img (the
 * rules picture). Its groups are OrderApi's "collages".
 */
final class GoodsApi {
    private GoodsApi() {
    }

    static void register(ShopServer s) {
        s.post("goods/getGoodsDetail", GoodsApi::detail);
        s.post("goods/goodsDetailRecommendList", GoodsApi::related);
        s.post("collage_controller/list", r -> groups(r.store, r.num("goods_id", 0), r.optUser(), Integer.MAX_VALUE));
        s.post("collage_controller/detail", r -> OrderApi.groupCard(r.store,
                r.store.get("collages", "collage_id", r.need("collage_no"), "Group")));
        s.post("goods/collection", GoodsApi::collect);
        s.post("goods/goodsFollowShop", GoodsApi::followShop);
        s.post("goods/getComments", GoodsApi::reviews);
        s.post("goods/getGoodsQuestionInfo", GoodsApi::questions);
        s.post("goods/pushGoodsQuestion", GoodsApi::ask);
        s.post("search/getHotSearch", GoodsApi::hotSearch);
        s.post("search/automaticSearch", GoodsApi::suggest);
        s.post("search/getGoodsSearch", GoodsApi::search);
        s.post("search/getGoodsSearchNew", GoodsApi::search);
        s.post("search/getCateGoryGoodsList", GoodsApi::search);
        s.post("search/getShopSearch", GoodsApi::search);
        // minimal: the home area serves the category search; a shop's category (seller_category_id) needs this filter
        s.post("search/search", GoodsApi::search);
        s.post("search/getMakeUpGoodsList", GoodsApi::couponGoods);
        s.post("search/getBrands", GoodsApi::brands);
        s.post("search/searchShops", GoodsApi::searchShops);
        s.post("goods/getGoodsShopInfo", GoodsApi::shopInfo);
        s.post("goods/getGoodsShopMall", GoodsApi::shopMall);
        s.post("goods/getNewShopGoods", GoodsApi::shopNewGoods);
        s.post("category/getSellerCategorys", GoodsApi::sellerCategories);
        s.post("free_shopping/getFreeShoppinglist", GoodsApi::drawList);
        s.post("free_shopping/getFreeShoppingDetail", GoodsApi::drawDetail);
        s.post("free_shopping/joinFreeShoppingAction", GoodsApi::joinDraw);
        s.post("free_shopping/getFreeShoppingCodeList", GoodsApi::drawCodes);
        s.post("free_shopping/shareFreeShopping", GoodsApi::shareDraw);
        s.post("free_shopping/getFreeShoppingHistorylist", GoodsApi::pastDraws);
    }

    // --- goods detail

    static Object detail(Req r) {
        JsonObject u = r.optUser();
        JsonObject g = r.store.goods(r.num("goods_id", 0));
        if (g == null || g.get("on_sale").getAsInt() == 0) throw ApiError.bad("This goods is no longer on sale");
        JsonObject shop = shop(r.store, g.get("shop_id").getAsInt());
        JsonObject info = r.store.find("goods_info", "goods_id", g.get("goods_id").getAsString());
        int id = g.get("goods_id").getAsInt();
        JsonObject goods = ShopServer.copy(g);
        goods.addProperty("shop_name", shop.get("shop_name").getAsString());
        goods.addProperty("category_name", categoryName(r.store, g.get("category_id").getAsString()));
        goods.add("images_big", g.get("images"));
        goods.addProperty("total_sale_count", g.get("sale_count").getAsString());
        goods.addProperty("stock", stock(g));
        goods.addProperty("stock_min", 10);
        goods.addProperty("activity_price", "");
        goods.addProperty("collection", u != null && r.store.isCollected(u, id) ? 1 : 0);
        goods.addProperty("goods_show_status", 1);
        goods.addProperty("goods_show_number", g.get("sale_count").getAsInt());
        goods.add("free_shipping", shop.get("free_shipping"));
        goods.addProperty("package_price", shop.get("postage_shipping").getAsDouble());
        JsonObject sensitive = r.store.find("sensitive_goods", "goods_id", String.valueOf(id));
        goods.addProperty("prohibit", sensitive == null ? "0" : "1");
        if (sensitive != null) goods.add("prohibit_message", prohibitMessage(sensitive));
        goods.addProperty("desc", r.store.obj("pages").has("goods-" + id) ? "/page/goods-" + id : "");
        goods.addProperty("shipper_country", info == null ? "" : info.get("shipper_country").getAsString());
        goods.add("params", info == null ? new JsonArray() : info.get("params"));
        goods.add("bewrite", info == null ? new JsonArray() : info.get("bewrite"));
        long now = Long.parseLong(Store.now());
        goods.addProperty("reach_time", info == null || !info.has("reach_days") ? 0 : now + info.get("reach_days").getAsLong() * 86400);
        goods.add("goods_label", goodsLabel(r.store, id, now));
        JsonObject group = r.store.find("collage_goods", "goods_id", String.valueOf(id));
        goods.addProperty("is_collage", group == null ? 0 : 1);
        goods.addProperty("collage_price", group == null ? "" : group.get("collage_price").getAsString());
        specs(r.store, g, goods);
        preSaleFields(g, goods);
        JsonObject o = new JsonObject();
        o.add("goods", goods);
        offer(r.store, g, goods, o, now);
        if (group != null) {
            o.add("collage_list", groups(r.store, id, u, 2));
            JsonObject rule = new JsonObject();
            rule.addProperty("content", "Groups of " + group.get("need_num").getAsInt() + ", " + group.get("hours").getAsInt()
                    + " hours to fill: the group succeeds once all have paid");
            rule.add("img", group.get("rule_img"));
            o.add("collage_desc", rule);
        }
        o.add("shop", shopBlock(r.store, shop, u));
        o.add("comment", commentBlock(r.store, id));
        o.add("coupon", goodsCoupon(r.store, g.get("shop_id").getAsInt()));
        o.add("basics_server", r.store.list("goods_services"));
        JsonArray replay = new JsonArray();
        for (JsonObject q : Store.page(questionsOf(r.store, id), 1, 3)) {
            JsonObject e = new JsonObject();
            e.add("question_id", q.get("question_id"));
            e.add("question", q.get("question"));
            e.addProperty("replay_num", String.valueOf(q.getAsJsonArray("replies").size()));
            replay.add(e);
        }
        o.add("replay", replay);
        JsonObject cart = new JsonObject();
        int count = 0;
        if (u != null) {
            for (JsonObject c : HomeApi.cartLines(r.store, u)) count += c.get("quantity").getAsInt();
        }
        cart.addProperty("count", count);
        o.add("cart", cart);
        JsonObject share = ShopServer.copy(r.store.obj("init").getAsJsonObject("share_content"));
        share.addProperty("share_title", g.get("name").getAsString());
        share.add("share_image", g.get("cover"));
        share.addProperty("url", share.get("url").getAsString() + "?goods_id=" + id);
        o.add("share", share);
        o.add("show_order", showOrder(r, String.valueOf(id)));
        o.add("memberDay", memberDay(r.store, g.get("shop_id").getAsString(), now));
        return o;
    }

    /** The sensitive goods' notice (ProhibitMessageBean): its title, why, and the shipping rules. */
    private static JsonObject prohibitMessage(JsonObject sensitive) {
        JsonObject m = new JsonObject();
        m.add("title", sensitive.get("title"));
        m.add("Explain", sensitive.get("explain"));
        m.add("content", sensitive.get("rules"));
        return m;
    }

    /** Seed times given relative to the server's start (starts_in, ends_in) become start_time and end_time once. */
    private static boolean running(JsonObject x, long now) {
        if (!x.has("start_time")) {
            x.addProperty("start_time", now + x.get("starts_in").getAsLong());
            x.addProperty("end_time", now + x.get("ends_in").getAsLong());
        }
        return x.get("start_time").getAsLong() <= now && now < x.get("end_time").getAsLong();
    }

    /** The goods' label picture while it runs, with the seconds left until it ends; null otherwise. */
    private static JsonObject goodsLabel(Store store, int goodsId, long now) {
        JsonObject l = store.find("goods_labels", "goods_id", String.valueOf(goodsId));
        if (l == null || !running(l, now)) return null;
        JsonObject o = new JsonObject();
        o.add("goods_label", l.get("label"));
        o.add("web_goods_label", l.get("label"));
        o.addProperty("start_time", l.get("start_time").getAsString());
        o.addProperty("end_time", l.get("end_time").getAsString());
        o.addProperty("countdown", l.get("end_time").getAsLong() - now);
        return o;
    }

    /** The running promotion of the goods, or null. */
    private static JsonObject promotionOf(Store store, JsonObject g, long now) {
        JsonObject p = store.find("promotions", "goods_id", g.get("goods_id").getAsString());
        return p == null || !running(p, now) ? null : p;
    }

    /**
     * What an option costs bought now: in the running flash sale slot its share of the sale price (the same amount
     * off as the goods' price); in a running promotion type 1 its price times type_number tenths, type 2 its price
     * less type_number, type 3 the fixed price type_number with the same amount off; otherwise its own price.
     */
    static String priceNow(Store store, JsonObject g, JsonObject option) {
        long price = CartApi.cents(option.get("price"));
        long off = price - CartApi.cents(g.get("price"));
        JsonObject sale = HomeApi.runningSale(store, g.get("goods_id").getAsInt());
        if (sale != null) return CartApi.money(off + CartApi.cents(sale.get("price")));
        JsonObject p = promotionOf(store, g, Long.parseLong(Store.now()));
        if (p == null) return option.get("price").getAsString();
        double n = p.get("type_number").getAsDouble();
        int type = p.get("type").getAsInt();
        long cut = type == 1 ? Math.round(price * n / 10) : type == 2 ? price - Math.round(n * 100) : off + Math.round(n * 100);
        return CartApi.money(Math.max(cut, 0));
    }

    /**
     * While the goods' flash sale slot runs (limit_time 2: a slot of the day's sales) the goods and its options
     * carry the sale price, the regular price struck through, the slot's times and the sale's stock left;
     * otherwise a running promotion lowers the prices and shows its panel with the seconds it has left.
     */
    private static void offer(Store store, JsonObject g, JsonObject goods, JsonObject o, long now) {
        JsonObject sale = HomeApi.runningSale(store, g.get("goods_id").getAsInt());
        JsonObject p = sale == null ? promotionOf(store, g, now) : null;
        if (sale == null && p == null) return;
        goods.addProperty("market_price", g.get("price").getAsString());
        goods.addProperty("price", priceNow(store, g, g));
        for (JsonElement e : goods.getAsJsonArray("options")) {
            JsonObject opt = e.getAsJsonObject();
            opt.addProperty("price", priceNow(store, g, HomeApi.option(g, opt.get("id").getAsInt())));
        }
        if (p != null) {
            JsonObject promotion = new JsonObject();
            for (String k : new String[]{"promotion_id", "shop_id", "goods_id", "name", "type", "type_number", "limit_number", "remark"}) {
                promotion.add(k, p.get(k));
            }
            promotion.add("id", p.get("promotion_id"));
            promotion.addProperty("state", "2");
            promotion.add("background_img", p.get("background_img"));
            promotion.addProperty("countdown", p.get("end_time").getAsLong() - now);
            o.add("promotion", promotion);
            return;
        }
        int rest = sale.get("total").getAsInt() - sale.get("sold").getAsInt();
        goods.addProperty("limit_time", 2);
        goods.addProperty("activity_price", sale.get("price").getAsString());
        goods.addProperty("total", sale.get("total").getAsInt());
        goods.addProperty("rest", rest);
        goods.addProperty("start_time", HomeApi.runningSlotStart());
        goods.addProperty("end_time", HomeApi.runningSlotStart() + 7200);
        goods.addProperty("time_news", now);
        goods.addProperty("activity_icon", "/img/spike-detail.png");
        goods.addProperty("stock", Math.min(goods.get("stock").getAsInt(), rest));
        for (JsonElement e : goods.getAsJsonArray("options")) {
            JsonObject opt = e.getAsJsonObject();
            opt.addProperty("stock", Math.min(opt.get("stock").getAsInt(), rest));
        }
    }

    /** Buyers' posts tagged with the goods that the user may see (show_order): how many, and the newest three. */
    private static JsonObject showOrder(Req r, String goodsId) {
        JsonObject u = r.optUser();
        List<JsonObject> posts = r.store.all("posts", p -> tagged(p, goodsId) && (u == null || (r.store.all("hidden_posts", h -> h.get("customer_id").equals(u.get("customer_id"))
                && h.get("post_id").getAsString().equals(p.get("post_id").getAsString())).isEmpty()
                && r.store.all("black_list", b -> b.get("customer_id").equals(u.get("customer_id"))
                && b.get("black_customer_id").getAsString().equals(p.get("customer_id").getAsString())).isEmpty())));
        if (posts.isEmpty()) return null;
        posts.sort(Comparator.comparingLong((JsonObject p) -> p.get("add_date").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject p : Store.page(posts, 1, 3)) {
            JsonObject author = r.store.find("users", "customer_id", p.get("customer_id").getAsString());
            JsonObject c = new JsonObject();
            c.addProperty("post_id", p.get("post_id").getAsString());
            c.addProperty("customer_id", p.get("customer_id").getAsString());
            c.add("nickname", author == null ? null : author.get("nickname"));
            c.add("portrait", author == null ? null : author.get("portrait"));
            c.add("title", p.get("title"));
            c.add("content", p.get("content"));
            JsonArray pics = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("pic_list")) {
                JsonObject pic = new JsonObject();
                pic.add("picture", e.isJsonObject() ? e.getAsJsonObject().get("picture") : e);
                pic.add("tag", new JsonArray());
                pics.add(pic);
            }
            c.add("pic_list", pics);
            list.add(c);
        }
        JsonObject o = new JsonObject();
        o.addProperty("forum_count", String.valueOf(posts.size()));
        o.add("forum_post", list);
        return o;
    }

    private static boolean tagged(JsonObject post, String goodsId) {
        JsonElement ids = post.get("goods_ids");
        if (ids == null || ids.isJsonNull()) return false;
        if (ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                if (e.getAsString().equals(goodsId)) return true;
            }
            return false;
        }
        return Arrays.asList(ids.getAsString().replace(" ", "").split(",")).contains(goodsId);
    }

    /** The member day of the goods' shop: is_open 1 while it runs, 0 before and after; null when the shop has none. */
    private static JsonObject memberDay(Store store, String shopId, long now) {
        JsonObject d = store.find("member_days", "shop_id", shopId);
        if (d == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("is_open", running(d, now) ? 1 : 0);
        o.add("label_icon", d.get("label_icon"));
        o.add("label_content", d.get("label_content"));
        o.add("rule", d.get("rule"));
        return o;
    }

    /**
     * A pre-sale goods (its "pre_sale": price, deposit and, in seconds from the server's start, when deposits end and
     * when the balance may be paid) while deposits are taken: the pre-sale price, and per option the deposit, the
     * balance and the whole pre-sale price; other goods carry 0 and "".
     */
    private static void preSaleFields(JsonObject g, JsonObject goods) {
        JsonObject p = preSale(g);
        goods.remove("pre_sale");
        goods.addProperty("is_scheduled", p == null ? 0 : 1);
        goods.addProperty("scheduled_price", p == null ? "" : p.get("price").getAsString());
        for (JsonElement e : goods.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("scheduled_deposit_price", p == null ? "" : p.get("deposit").getAsString());
            o.addProperty("scheduled_final_price", p == null ? "" : CartApi.money(CartApi.cents(p.get("price")) - CartApi.cents(p.get("deposit"))));
            o.addProperty("total_scheduled_price", p == null ? "" : p.get("price").getAsString());
        }
    }

    /** The goods' pre-sale with its times as Unix seconds (deposit_end, final_start, final_end), or null when none runs. */
    static JsonObject preSale(JsonObject g) {
        JsonObject p = g.has("pre_sale") ? g.getAsJsonObject("pre_sale") : null;
        if (p == null) return null;
        if (!p.has("deposit_end")) {
            long now = Long.parseLong(Store.now());
            p.addProperty("deposit_end", now + p.get("deposit_ends_in").getAsLong());
            p.addProperty("final_start", now + p.get("final_starts_in").getAsLong());
            p.addProperty("final_end", now + p.get("final_ends_in").getAsLong());
        }
        return p.get("deposit_end").getAsLong() > Long.parseLong(Store.now()) ? p : null;
    }

    /** The options as specs (one group per spec name) and combinations (item ids joined by "_"), stock per option. */
    private static void specs(Store store, JsonObject g, JsonObject out) {
        Map<String, List<String>> values = new LinkedHashMap<>();
        for (JsonElement e : g.getAsJsonArray("options")) {
            for (Map.Entry<String, String> kv : specOf(e.getAsJsonObject()).entrySet()) {
                List<String> v = values.computeIfAbsent(kv.getKey(), k -> new ArrayList<>());
                if (!v.contains(kv.getValue())) v.add(kv.getValue());
            }
        }
        JsonArray specs = new JsonArray();
        List<String> names = new ArrayList<>(values.keySet());
        for (int i = 0; i < names.size(); i++) {
            JsonObject spec = new JsonObject();
            spec.addProperty("name", names.get(i));
            JsonArray items = new JsonArray();
            for (int j = 0; j < values.get(names.get(i)).size(); j++) {
                JsonObject item = new JsonObject();
                item.addProperty("id", (i + 1) * 100 + j + 1);
                item.addProperty("name", values.get(names.get(i)).get(j));
                items.add(item);
            }
            spec.add("items", items);
            specs.add(spec);
        }
        JsonArray options = new JsonArray();
        String first = "";
        for (JsonElement e : g.getAsJsonArray("options")) {
            JsonObject opt = e.getAsJsonObject();
            Map<String, String> spec = specOf(opt);
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < names.size(); i++) {
                if (i > 0) key.append('_');
                key.append((i + 1) * 100 + values.get(names.get(i)).indexOf(spec.get(names.get(i))) + 1);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", opt.get("id").getAsString());
            o.add("option_name", opt.get("option_name"));
            o.add("price", opt.get("price"));
            o.add("stock", opt.get("stock"));
            o.addProperty("specs", key.toString());
            o.add("pic", g.get("cover"));
            String group = collagePrice(store, g, opt);
            o.addProperty("collage_price", group == null ? "" : group);
            options.add(o);
            if (first.isEmpty() && opt.get("stock").getAsInt() > 0) first = opt.get("id").getAsString();
        }
        out.add("specs", specs);
        out.add("options", options);
        out.addProperty("default_option", first);
    }

    /** The group price of an option of a group-buy goods, or null when the goods is none. */
    static String collagePrice(Store store, JsonObject g, JsonObject option) {
        JsonObject group = store.find("collage_goods", "goods_id", g.get("goods_id").getAsString());
        return group == null ? null
                : CartApi.money(CartApi.cents(option.get("price")) - CartApi.cents(g.get("price")) + CartApi.cents(group.get("collage_price")));
    }

    /** The goods' open groups that the user could join (CollageBean), oldest first, at most max. */
    private static JsonArray groups(Store store, int goodsId, JsonObject u, int max) {
        JsonArray out = new JsonArray();
        for (JsonObject c : OrderApi.openGroups(store, goodsId, u)) {
            if (out.size() < max) out.add(OrderApi.groupCard(store, c));
        }
        return out;
    }

    private static Map<String, String> specOf(JsonObject option) {
        Map<String, String> spec = new LinkedHashMap<>();
        if (option.has("spec")) {
            for (Map.Entry<String, JsonElement> e : option.getAsJsonObject("spec").entrySet()) spec.put(e.getKey(), e.getValue().getAsString());
        } else {
            spec.put("Specification", option.get("option_name").getAsString());
        }
        return spec;
    }

    private static int stock(JsonObject g) {
        int stock = 0;
        for (JsonElement e : g.getAsJsonArray("options")) stock += e.getAsJsonObject().get("stock").getAsInt();
        return stock;
    }

    private static JsonObject shopBlock(Store store, JsonObject shop, JsonObject u) {
        JsonObject page = shopPage(store, shop.get("shop_id").getAsInt());
        JsonObject scores = page.getAsJsonObject("scores");
        JsonObject info = new JsonObject();
        info.addProperty("shop_id", shop.get("shop_id").getAsString());
        info.add("shop_name", shop.get("shop_name"));
        info.add("icon", shop.get("cover"));
        info.add("comprehensive_score", scores.get("comprehensive"));
        info.add("commodity_score", scores.get("commodity"));
        info.add("service_score", scores.get("service"));
        info.add("logistics_score", scores.get("logistics"));
        info.add("delivery_time_id", page.get("delivery_time_id"));
        info.add("delivery_time_name", page.get("delivery_time_name"));
        info.addProperty("is_follow", follows(store, u, shop.get("shop_id").getAsInt()) ? 1 : 0);
        JsonArray goods = new JsonArray();
        for (JsonObject g : Store.page(shopGoods(store, shop.get("shop_id").getAsInt()), 1, 9)) {
            JsonObject c = new JsonObject();
            c.addProperty("goods_id", g.get("goods_id").getAsString());
            c.add("cover", g.get("cover"));
            c.add("name", g.get("name"));
            goods.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("info", info);
        o.add("goods_list", goods);
        return o;
    }

    /** The review summary of the goods: count, share of 4 and 5 star reviews, the newest review; null without reviews. */
    private static JsonObject commentBlock(Store store, int goodsId) {
        List<JsonObject> reviews = reviewsOf(store, goodsId);
        if (reviews.isEmpty()) return null;
        JsonObject first = reviews.get(0);
        JsonObject c = new JsonObject();
        c.addProperty("customer_id", first.get("customer_id").getAsString());
        c.add("portrait", first.get("portrait"));
        c.add("nickname", first.get("nickname"));
        c.add("commodity_score", first.get("score"));
        c.addProperty("date_add", first.get("date_add").getAsString());
        c.add("content", first.get("content"));
        c.add("images", first.get("pic_app"));
        JsonObject o = new JsonObject();
        o.add("comment_list", c);
        o.addProperty("comments_count", String.valueOf(reviews.size()));
        o.addProperty("praise_rate", praiseRate(reviews));
        return o;
    }

    static String praiseRate(List<JsonObject> reviews) {
        long good = reviews.stream().filter(v -> v.get("score").getAsInt() >= 4).count();
        return String.valueOf(reviews.isEmpty() ? 100 : Math.round(good * 100.0 / reviews.size()));
    }

    private static JsonObject goodsCoupon(Store store, int shopId) {
        for (JsonObject c : shopCoupons(store, shopId)) {
            if (c.get("received").getAsInt() < c.get("total").getAsInt()) {
                JsonObject o = new JsonObject();
                o.add("use_restrictions", c.get("limit"));
                o.add("preferential_amount", c.get("amount"));
                return o;
            }
        }
        return null;
    }

    /** Goods of the same category first, then best sellers; never the goods itself. */
    private static Object related(Req r) {
        JsonObject g = r.store.goods(r.num("goods_id", 0));
        if (g == null) throw ApiError.bad("This goods does not exist");
        List<JsonObject> list = onSale(r.store, x -> x.get("goods_id").getAsInt() != g.get("goods_id").getAsInt());
        list.sort(Comparator.comparing((JsonObject x) -> !x.get("category_id").equals(g.get("category_id")))
                .thenComparing(Comparator.comparingInt((JsonObject x) -> x.get("sale_count").getAsInt()).reversed()));
        JsonArray out = new JsonArray();
        for (JsonObject x : Store.page(list, r.page(), r.limit(10))) {
            JsonObject c = new JsonObject();
            c.addProperty("goods_id", x.get("goods_id").getAsString());
            c.add("name", x.get("name"));
            c.add("cover", x.get("cover"));
            c.addProperty("price", priceNow(r.store, x, x));
            c.addProperty("sale_count", x.get("sale_count").getAsString());
            c.addProperty("goods_show_status", 1);
            c.add("goods_show_number", x.get("sale_count"));
            out.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("goods_list", out);
        return o;
    }

    /** Adds the goods to the user's favourites, or removes it when it is there. */
    private static Object collect(Req r) {
        JsonObject u = r.user();
        int goodsId = r.num("goods_id", 0);
        if (r.store.goods(goodsId) == null) throw ApiError.bad("This goods does not exist");
        int customerId = u.get("customer_id").getAsInt();
        if (r.store.isCollected(u, goodsId)) {
            r.store.list("collections").remove(r.store.all("collections", c -> c.get("customer_id").getAsInt() == customerId
                    && c.get("goods_id").getAsInt() == goodsId).get(0));
            return "Removed from favourites";
        }
        JsonObject c = new JsonObject();
        c.addProperty("collection_id", r.store.nextId("collections", "collection_id"));
        c.addProperty("customer_id", customerId);
        c.addProperty("goods_id", goodsId);
        c.addProperty("date_add", Store.now());
        r.store.list("collections").add(c);
        return "Added to favourites";
    }

    /** Follows the shop, or stops following it when the user already does. */
    private static Object followShop(Req r) {
        JsonObject u = r.user();
        int shopId = shop(r.store, r.num("shop_id", 0)).get("shop_id").getAsInt();
        List<JsonObject> mine = r.store.all("shop_follows", f -> f.get("customer_id").equals(u.get("customer_id"))
                && f.get("shop_id").getAsInt() == shopId);
        if (mine.isEmpty()) {
            JsonObject f = new JsonObject();
            f.add("customer_id", u.get("customer_id"));
            f.addProperty("shop_id", shopId);
            f.addProperty("date_add", Store.now());
            r.store.list("shop_follows").add(f);
        } else {
            r.store.list("shop_follows").remove(mine.get(0));
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_follow", mine.isEmpty() ? 1 : 0);
        return o;
    }

    private static boolean follows(Store store, JsonObject u, int shopId) {
        return u != null && !store.all("shop_follows", f -> f.get("customer_id").equals(u.get("customer_id"))
                && f.get("shop_id").getAsInt() == shopId).isEmpty();
    }

    // --- reviews (the orders area's list "comments"; seed reviews may add a seller's "reply" and its "chase_reply" to a follow-up) and questions

    static List<JsonObject> reviewsOf(Store store, int goodsId) {
        List<JsonObject> list = store.all("comments", v -> v.get("goods_id").getAsInt() == goodsId);
        list.sort(Comparator.comparingLong((JsonObject v) -> v.get("date_add").getAsLong()).reversed());
        return list;
    }

    /** The goods' reviews, newest first; is_pic 1 keeps those with pictures. */
    private static Object reviews(Req r) {
        JsonObject g = r.store.goods(r.num("goods_id", 0));
        if (g == null) throw ApiError.bad("This goods does not exist");
        boolean pics = r.num("is_pic", 0) == 1;
        List<JsonObject> list = reviewsOf(r.store, g.get("goods_id").getAsInt());
        list.removeIf(v -> pics && v.getAsJsonArray("pic_app").size() == 0);
        JsonObject shop = shop(r.store, g.get("shop_id").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonObject v : Store.page(list, r.page(), r.limit(10))) {
            JsonObject c = new JsonObject();
            for (String k : new String[]{"nickname", "portrait", "content", "pic_app", "goods_spec_app", "customer_chase_comment"}) c.add(k, v.get(k));
            c.addProperty("score", v.get("score").getAsString());
            c.addProperty("date_add", v.get("date_add").getAsString());
            c.addProperty("time_now", Store.now());
            if (v.has("reply")) {
                JsonObject reply = new JsonObject();
                reply.add("reply_content", v.get("reply"));
                reply.add("cover", shop.get("cover"));
                reply.add("shop_name", shop.get("shop_name"));
                c.add("seller_replay", reply);
            }
            if (v.has("chase_reply")) {
                JsonObject reply = new JsonObject();
                reply.add("reply_content", v.get("chase_reply"));
                reply.add("cover", shop.get("cover"));
                reply.add("shop_name", shop.get("shop_name"));
                c.add("seller_replay_chase_comment", reply);
            }
            out.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("comment_list", out);
        return o;
    }

    private static List<JsonObject> questionsOf(Store store, int goodsId) {
        List<JsonObject> list = store.all("questions", q -> q.get("goods_id").getAsInt() == goodsId);
        list.sort(Comparator.comparingLong((JsonObject q) -> q.get("date_add").getAsLong()).reversed());
        return list;
    }

    private static Object questions(Req r) {
        JsonObject g = r.store.goods(r.num("goods_id", 0));
        if (g == null) throw ApiError.bad("This goods does not exist");
        List<JsonObject> all = questionsOf(r.store, g.get("goods_id").getAsInt());
        int limit = 10;
        JsonArray data = new JsonArray();
        for (JsonObject q : Store.page(all, r.page(), limit)) {
            JsonObject d = new JsonObject();
            d.add("question", q.get("question"));
            JsonArray replies = new JsonArray();
            for (JsonElement e : q.getAsJsonArray("replies")) {
                JsonObject reply = new JsonObject();
                reply.add("replay", e);
                replies.add(reply);
            }
            d.add("replay_list", replies);
            data.add(d);
        }
        JsonObject list = new JsonObject();
        list.addProperty("current_page", r.page());
        list.addProperty("last_page", Store.lastPage(all.size(), limit));
        list.add("data", data);
        JsonObject goods = new JsonObject();
        goods.add("cover", g.get("cover"));
        goods.add("name", g.get("name"));
        JsonObject o = new JsonObject();
        o.add("goods", goods);
        o.add("list", list);
        return o;
    }

    /** A logged-in user asks about a goods on sale; the question is listed at once, answers come later. */
    private static Object ask(Req r) {
        JsonObject u = r.user();
        JsonObject g = r.store.goods(r.num("goods_id", 0));
        if (g == null || g.get("on_sale").getAsInt() == 0) throw ApiError.bad("This goods is no longer on sale");
        String question = r.need("question");
        if (question.length() > 200) throw ApiError.bad("A question is at most 200 characters");
        JsonObject q = new JsonObject();
        q.addProperty("question_id", r.store.nextId("questions", "question_id"));
        q.add("goods_id", g.get("goods_id"));
        q.add("customer_id", u.get("customer_id"));
        q.addProperty("question", question);
        q.add("replies", new JsonArray());
        q.addProperty("date_add", Long.parseLong(Store.now()));
        r.store.list("questions").add(q);
        return "Question sent";
    }

    // --- coupons

    private static List<JsonObject> shopCoupons(Store store, int shopId) {
        return store.all("coupons", c -> c.get("shop_id").getAsInt() == shopId);
    }

    private static JsonArray couponList(Store store, int shopId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : shopCoupons(store, shopId)) {
            if (c.get("received").getAsInt() >= c.get("total").getAsInt()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("coupon_id", c.get("coupon_id").getAsString());
            o.add("coupon_type", c.get("type"));
            o.add("name", c.get("name"));
            o.add("preferential_amount", c.get("amount"));
            o.add("use_restrictions", c.get("limit"));
            o.addProperty("end_date", c.has("end_date") ? c.get("end_date").getAsString() : String.valueOf(Long.parseLong(Store.now()) + 30 * 86400));
            out.add(o);
        }
        return out;
    }

    // --- search

    private static Object hotSearch(Req r) {
        JsonObject o = new JsonObject();
        o.add("hot", r.store.obj("home").get("hot_search"));
        return o;
    }

    /** Names of goods on sale that contain what was typed. */
    private static Object suggest(Req r) {
        String keyword = r.str("keyword");
        JsonArray names = new JsonArray();
        for (JsonObject g : onSale(r.store, g -> matches(r.store, g, keyword))) {
            if (names.size() < 10) names.add(g.get("name"));
        }
        JsonObject o = new JsonObject();
        o.add("goods", names);
        return o;
    }

    /** Goods on sale by keyword, shop, category or seller category and brands, filtered, sorted and paged. */
    private static Object search(Req r) {
        Set<Integer> inSellerCategory = r.has("seller_category_id") ? sellerCategoryGoods(r.store, r.str("seller_category_id")) : null;
        List<JsonObject> list = onSale(r.store, g -> matches(r.store, g, r.str("keyword"))
                && (!r.has("shop_id") || g.get("shop_id").getAsString().equals(r.str("shop_id")))
                && (anyCategory(r) || inCategory(r.store, g.get("category_id").getAsString(), r.str("category_id")))
                && (inSellerCategory == null || inSellerCategory.contains(g.get("goods_id").getAsInt())));
        return goodsPage(r, list, "goods");
    }

    /** Goods of the coupon's shop, to reach its threshold. */
    private static Object couponGoods(Req r) {
        JsonObject coupon = r.store.get("coupons", "coupon_id", r.need("coupon_id"), "Coupon");
        return goodsPage(r, onSale(r.store, g -> g.get("shop_id").equals(coupon.get("shop_id"))), "like");
    }

    private static JsonObject goodsPage(Req r, List<JsonObject> list, String key) {
        Set<String> brands = new HashSet<>(Arrays.asList(r.str("brand_ids").split(",")));
        brands.remove("");
        double min = num(r, "min_price");
        double max = num(r, "max_price");
        // the price the card shows
        ToDoubleFunction<JsonObject> shown = g -> Double.parseDouble(priceNow(r.store, g, g));
        list.removeIf(g -> r.num("stock", 0) == 1 && stock(g) == 0
                || min > 0 && shown.applyAsDouble(g) < min
                || max > 0 && shown.applyAsDouble(g) > max
                || !brands.isEmpty() && !brands.contains(brandOf(r.store, g)));
        // recommended (no sort asked): best sellers first
        Comparator<JsonObject> order = Comparator.comparingInt((JsonObject g) -> g.get("sale_count").getAsInt()).reversed();
        if (r.num("price", 0) == 1) order = Comparator.comparingDouble(shown);
        if (r.num("price", 0) == 2) order = Comparator.comparingDouble(shown).reversed();
        if (r.num("sale_count", 0) > 0) order = Comparator.comparingInt((JsonObject g) -> g.get("sale_count").getAsInt()).reversed();
        if (r.num("new_time", 0) == 1) order = Comparator.comparingLong((JsonObject g) -> g.get("date_add").getAsLong()).reversed();
        list.sort(order);
        JsonArray out = new JsonArray();
        for (JsonObject g : Store.page(list, r.page(), r.limit(10))) out.add(card(r.store, g, r.optUser()));
        JsonObject o = new JsonObject();
        o.add(key, out);
        return o;
    }

    private static double num(Req r, String key) {
        try {
            return r.has(key) ? Double.parseDouble(r.str(key)) : 0;
        } catch (NumberFormatException e) {
            throw ApiError.bad("Wrong " + key.replace('_', ' '));
        }
    }

    /** The card of a goods in search results. */
    private static JsonObject card(Store store, JsonObject g, JsonObject u) {
        JsonObject c = store.goodsCard(g, u);
        c.addProperty("goods_id", g.get("goods_id").getAsString());
        c.addProperty("category_id", g.get("category_id").getAsString());
        c.addProperty("click_count", g.get("sale_count").getAsString());
        c.addProperty("total_sale_count", g.get("sale_count").getAsString());
        c.addProperty("stock", stock(g));
        c.add("on_sale", g.get("on_sale"));
        c.add("shop_name", shop(store, g.get("shop_id").getAsInt()).get("shop_name"));
        JsonObject probe = new JsonObject();
        specs(store, g, probe);
        c.add("default_option", probe.get("default_option"));
        c.add("promotion_price", c.get("price"));
        // the price before the shop's reduction, struck through beside the price; none where nothing was taken off
        boolean reduced = g.get("market_price").getAsDouble() > c.get("price").getAsDouble();
        c.addProperty("activity_price", reduced ? g.get("market_price").getAsString() : "");
        return c;
    }

    private static Object brands(Req r) {
        List<JsonObject> goods = onSale(r.store, g -> matches(r.store, g, r.str("keyword"))
                && (!r.has("category_id") || inCategory(r.store, g.get("category_id").getAsString(), r.str("category_id"))));
        JsonArray out = new JsonArray();
        for (JsonObject b : r.store.all("brands", b -> true)) {
            if (goods.stream().anyMatch(g -> b.get("brand_id").getAsString().equals(brandOf(r.store, g)))) {
                JsonObject o = new JsonObject();
                o.addProperty("brand_id", b.get("brand_id").getAsString());
                o.add("name", b.get("name"));
                o.addProperty("checked", false);
                out.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("brand", out);
        return o;
    }

    /** Shops whose name or goods match; sale_count 1 = best selling first, high_praise 1 = best rated first. */
    private static Object searchShops(Req r) {
        String keyword = r.str("keyword");
        List<JsonObject> shops = r.store.all("shops", s -> contains(s.get("shop_name").getAsString(), keyword)
                || shopGoods(r.store, s.get("shop_id").getAsInt()).stream().anyMatch(g -> matches(r.store, g, keyword)));
        if (r.num("sale_count", 0) == 1) {
            shops.sort(Comparator.comparingInt((JsonObject s) -> shopGoods(r.store, s.get("shop_id").getAsInt()).stream()
                    .mapToInt(g -> g.get("sale_count").getAsInt()).sum()).reversed());
        }
        if (r.num("high_praise", 0) == 1) {
            shops.sort(Comparator.comparingDouble((JsonObject s) -> shopPage(r.store, s.get("shop_id").getAsInt())
                    .getAsJsonObject("scores").get("comprehensive").getAsDouble()).reversed());
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : Store.page(shops, r.page(), r.limit(10))) {
            JsonObject o = new JsonObject();
            o.addProperty("shop_id", s.get("shop_id").getAsString());
            o.add("shop_name", s.get("shop_name"));
            o.add("icon", s.get("cover"));
            JsonArray goods = new JsonArray();
            for (JsonObject g : Store.page(shopGoods(r.store, s.get("shop_id").getAsInt()), 1, 3)) {
                JsonObject c = new JsonObject();
                c.addProperty("goods_id", g.get("goods_id").getAsString());
                c.add("cover", g.get("cover"));
                goods.add(c);
            }
            o.add("goods", goods);
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("shop", out);
        return o;
    }

    private static boolean matches(Store store, JsonObject g, String keyword) {
        if (keyword.isEmpty()) return true;
        String brand = brandOf(store, g);
        JsonObject b = brand.isEmpty() ? null : store.find("brands", "brand_id", brand);
        return contains(g.get("name").getAsString(), keyword) || contains(categoryName(store, g.get("category_id").getAsString()), keyword)
                || b != null && contains(b.get("name").getAsString(), keyword);
    }

    private static boolean contains(String text, String keyword) {
        return text.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    private static String brandOf(Store store, JsonObject g) {
        for (JsonObject b : store.all("brands", b -> true)) {
            if (b.getAsJsonArray("goods_ids").contains(g.get("goods_id"))) return b.get("brand_id").getAsString();
        }
        return "";
    }

    /** No category asked for; the post's goods picker sends "null" when it has none. */
    private static boolean anyCategory(Req r) {
        return !r.has("category_id") || "null".equals(r.str("category_id"));
    }

    /** The category path of each category id: itself and its parents. */
    private static boolean inCategory(Store store, String goodsCategory, String category) {
        JsonObject c = category(store.list("categories"), goodsCategory);
        while (c != null) {
            if (c.get("category_id").getAsString().equals(category)) return true;
            c = category(store.list("categories"), c.get("pid").getAsString());
        }
        return false;
    }

    private static String categoryName(Store store, String id) {
        JsonObject c = category(store.list("categories"), id);
        return c == null ? "" : c.get("name").getAsString();
    }

    private static JsonObject category(JsonArray tree, String id) {
        for (JsonElement e : tree) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("category_id").getAsString().equals(id)) return c;
            JsonObject found = c.has("child_category") ? category(c.getAsJsonArray("child_category"), id) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static Set<Integer> sellerCategoryGoods(Store store, String id) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject c : store.all("seller_categories", c -> true)) {
            for (JsonElement d : c.getAsJsonArray("down")) {
                JsonObject down = d.getAsJsonObject();
                if (down.get("id").getAsString().equals(id) || c.get("id").getAsString().equals(id)) {
                    for (JsonElement g : down.getAsJsonArray("goods_ids")) ids.add(g.getAsInt());
                }
            }
        }
        return ids;
    }

    // --- merchant store

    private static JsonObject shop(Store store, int shopId) {
        return store.get("shops", "shop_id", String.valueOf(shopId), "Shop");
    }

    private static JsonObject shopPage(Store store, int shopId) {
        return store.get("shop_pages", "shop_id", String.valueOf(shopId), "Shop");
    }

    private static List<JsonObject> shopGoods(Store store, int shopId) {
        List<JsonObject> list = onSale(store, g -> g.get("shop_id").getAsInt() == shopId);
        list.sort(Comparator.comparingInt((JsonObject g) -> g.get("sale_count").getAsInt()).reversed());
        return list;
    }

    private static Object shopInfo(Req r) {
        JsonObject shop = shop(r.store, r.num("shop_id", 0));
        int shopId = shop.get("shop_id").getAsInt();
        JsonObject page = shopPage(r.store, shopId);
        JsonObject share = r.store.obj("init").getAsJsonObject("share_content");
        JsonObject info = new JsonObject();
        info.add("name", shop.get("shop_name"));
        info.add("icon", shop.get("cover"));
        info.add("cover", page.get("banner"));
        info.add("about_us", page.get("about_us"));
        info.addProperty("fans_count", r.store.all("shop_follows", f -> f.get("shop_id").getAsInt() == shopId).size());
        info.addProperty("is_fans", follows(r.store, r.optUser(), shopId) ? 1 : 0);
        info.add("is_decoration", page.get("is_decoration"));
        info.addProperty("total_price", shop.get("free_shipping").getAsInt() == 1 ? shop.get("postage_shipping").getAsString() : "0");
        info.addProperty("share_url", share.get("url").getAsString() + "?shop_id=" + shopId);
        info.add("share_pic", page.get("banner"));
        info.add("share_small_image", shop.get("cover"));
        JsonObject o = new JsonObject();
        o.add("info", info);
        return o;
    }

    /** A shop's home: ad, coupons still to be had, featured, hot and all goods. */
    private static Object shopMall(Req r) {
        int shopId = shop(r.store, r.num("shop_id", 0)).get("shop_id").getAsInt();
        JsonObject page = shopPage(r.store, shopId);
        JsonObject o = new JsonObject();
        o.add("ad", page.get("ad"));
        o.add("coupons", couponList(r.store, shopId));
        o.add("featuredGoods", shopCards(r.store, page.getAsJsonArray("featured_goods")));
        o.add("heatGoods", shopCards(r.store, page.getAsJsonArray("heat_goods")));
        JsonArray all = new JsonArray();
        for (JsonObject g : shopGoods(r.store, shopId)) all.add(g.get("goods_id"));
        o.add("shopGoods", shopCards(r.store, all));
        return o;
    }

    private static JsonArray shopCards(Store store, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject g = store.goods(id.getAsInt());
            if (g == null || g.get("on_sale").getAsInt() == 0) continue;
            JsonObject c = card(store, g, null);
            JsonObject o = new JsonObject();
            o.add("goodsId", c.get("goods_id"));
            for (String k : new String[]{"cover", "name", "price", "default_option", "sale_count", "stock"}) o.add(k, c.get(k));
            o.add("promotionPrice", c.get("price"));
            out.add(o);
        }
        return out;
    }

    /** The shop's goods grouped by the day they were listed, newest first. */
    private static Object shopNewGoods(Req r) {
        int shopId = shop(r.store, r.num("shop_id", 0)).get("shop_id").getAsInt();
        List<JsonObject> goods = shopGoods(r.store, shopId);
        goods.sort(Comparator.comparingLong((JsonObject g) -> g.get("date_add").getAsLong()).reversed());
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject g : goods) {
            String day = Instant.ofEpochSecond(g.get("date_add").getAsLong()).atZone(ZoneOffset.UTC).toLocalDate().toString();
            JsonObject c = new JsonObject();
            c.add("goods_id", g.get("goods_id"));
            c.add("cover", g.get("cover"));
            c.add("name", g.get("name"));
            c.addProperty("price", priceNow(r.store, g, g));
            days.computeIfAbsent(day, d -> new JsonArray()).add(c);
        }
        JsonArray good = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("date", e.getKey());
            d.add("goods", e.getValue());
            good.add(d);
        }
        JsonObject o = new JsonObject();
        o.add("new_ad", shopPage(r.store, shopId).get("new_ad"));
        o.add("good", good);
        return o;
    }

    private static Object sellerCategories(Req r) {
        int shopId = shop(r.store, r.num("shop_id", 0)).get("shop_id").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonObject c : r.store.all("seller_categories", c -> c.get("shop_id").getAsInt() == shopId)) {
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.addProperty("pid", 0);
            o.add("name", c.get("name"));
            o.add("app_cover", c.get("app_cover"));
            JsonArray down = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("down")) {
                JsonObject d = ShopServer.copy(e.getAsJsonObject());
                d.remove("goods_ids");
                down.add(d);
            }
            o.add("down", down);
            out.add(o);
        }
        return out;
    }

    // --- purchase draw: open from start_time to end_time, one code per user, one more for sharing, drawn at the end

    private static List<JsonObject> draws(Store store) {
        long now = Long.parseLong(Store.now());
        List<JsonObject> draws = store.all("draws", d -> true);
        for (JsonObject d : draws) {
            if (!d.has("start_time")) {
                d.addProperty("start_time", now + d.get("starts_in").getAsLong());
                d.addProperty("end_time", now + d.get("ends_in").getAsLong());
            }
        }
        return draws;
    }

    private static JsonObject draw(Req r) {
        String id = r.need("activity_id");
        for (JsonObject d : draws(r.store)) {
            if (d.get("activity_id").getAsString().equals(id)) return d;
        }
        throw new ApiError(404, "This draw does not exist");
    }

    /** 1 = not started, 2 = open, 3 = drawn (the winning code is picked when it is first asked for). */
    static int drawStatus(Store store, JsonObject d) {
        long now = Long.parseLong(Store.now());
        if (now < d.get("start_time").getAsLong()) return 1;
        if (now < d.get("end_time").getAsLong()) return 2;
        if (!d.has("win_code")) {
            List<JsonObject> codes = codesOf(store, d, null);
            JsonObject win = codes.isEmpty() ? null : codes.get(store.random.nextInt(codes.size()));
            d.addProperty("win_code", win == null ? "" : win.get("code").getAsString());
            d.addProperty("winner_id", win == null ? 0 : win.get("customer_id").getAsInt());
        }
        return 3;
    }

    private static List<JsonObject> codesOf(Store store, JsonObject d, JsonObject u) {
        return store.all("draw_codes", c -> c.get("activity_id").equals(d.get("activity_id"))
                && (u == null || c.get("customer_id").equals(u.get("customer_id"))));
    }

    private static Object drawList(Req r) {
        JsonObject u = r.optUser();
        JsonArray out = new JsonArray();
        for (JsonObject d : draws(r.store)) {
            int status = drawStatus(r.store, d);
            if (status == 3) continue;
            JsonObject g = r.store.goods(d.get("goods_id").getAsInt());
            JsonObject o = new JsonObject();
            o.add("activity_id", d.get("activity_id"));
            o.addProperty("status", status);
            o.add("image", g.get("cover"));
            o.addProperty("time", Instant.ofEpochSecond(d.get("start_time").getAsLong()).atZone(ZoneOffset.UTC).toLocalTime().withSecond(0).toString());
            o.addProperty("button_style", u != null && !codesOf(r.store, d, u).isEmpty() ? 2 : 1);
            banner(o, d);
            out.add(o);
        }
        return out;
    }

    /** The shop's banner shown with a draw and where a tap on it leads; none without one. */
    private static void banner(JsonObject o, JsonObject d) {
        JsonObject b = d.getAsJsonObject("banner");
        o.addProperty("moudle_image", b == null ? "" : b.get("image").getAsString());
        o.addProperty("action_id", b == null ? 0 : b.get("action_id").getAsInt());
        o.add("jump_value", b == null ? new JsonObject() : b.get("jump_value").deepCopy());
    }

    private static Object drawDetail(Req r) {
        JsonObject u = r.optUser();
        JsonObject d = draw(r);
        int status = drawStatus(r.store, d);
        JsonObject g = r.store.goods(d.get("goods_id").getAsInt());
        long now = Long.parseLong(Store.now());
        JsonObject o = new JsonObject();
        o.add("activity_id", d.get("activity_id"));
        o.add("goods_id", g.get("goods_id"));
        o.add("name", g.get("name"));
        o.add("cover", g.get("cover"));
        o.add("on_sale", g.get("on_sale"));
        o.add("price", g.get("price"));
        o.add("price_now", d.get("price_now"));
        o.addProperty("status", status);
        o.add("start_time", d.get("start_time"));
        o.add("end_time", d.get("end_time"));
        o.addProperty("opening_time", Math.max(0, (status == 1 ? d.get("start_time").getAsLong() : d.get("end_time").getAsLong()) - now));
        o.addProperty("button_style", u != null && !codesOf(r.store, d, u).isEmpty() ? 2 : 1);
        o.addProperty("win_code", status == 3 ? d.get("win_code").getAsString() : "");
        o.addProperty("wind_status", status == 3 && u != null && d.get("winner_id").equals(u.get("customer_id")) ? 1 : 0);
        JsonObject winner = status == 3 ? r.store.find("users", "customer_id", d.get("winner_id").getAsString()) : null;
        o.addProperty("portrait", winner == null ? "" : winner.get("portrait").getAsString());
        o.add("share_info", r.store.obj("init").get("share_content"));
        banner(o, d);
        return o;
    }

    private static JsonObject newCode(Store store, JsonObject d, JsonObject u, int shared) {
        JsonObject c = new JsonObject();
        c.add("activity_id", d.get("activity_id"));
        c.add("customer_id", u.get("customer_id"));
        c.addProperty("code", String.format("%d%05d", d.get("activity_id").getAsInt(), codesOf(store, d, null).size() + 1));
        c.addProperty("shared", shared);
        store.list("draw_codes").add(c);
        return c;
    }

    /** Joins an open draw: one code per user. */
    private static Object joinDraw(Req r) {
        JsonObject u = r.user();
        JsonObject d = draw(r);
        int status = drawStatus(r.store, d);
        if (status == 1) throw ApiError.bad("This draw has not started yet");
        if (status == 3) throw ApiError.bad("This draw has ended");
        if (!codesOf(r.store, d, u).isEmpty()) throw ApiError.bad("You have already joined this draw");
        JsonObject o = new JsonObject();
        o.add("code", newCode(r.store, d, u, 0).get("code"));
        return o;
    }

    private static Object drawCodes(Req r) {
        JsonObject u = r.optUser();
        JsonObject d = draw(r);
        JsonArray out = new JsonArray();
        if (u == null) return out;
        for (JsonObject c : codesOf(r.store, d, u)) {
            JsonObject o = new JsonObject();
            o.add("code", c.get("code"));
            o.add("portrait", u.get("portrait"));
            out.add(o);
        }
        return out;
    }

    /** Sharing a joined, open draw gives one more code, once: share_status 2 with the new code, else 1. */
    private static Object shareDraw(Req r) {
        JsonObject u = r.user();
        JsonObject d = draw(r);
        List<JsonObject> mine = codesOf(r.store, d, u);
        if (mine.isEmpty()) throw ApiError.bad("Join the draw first");
        JsonArray codes = new JsonArray();
        if (drawStatus(r.store, d) == 2 && mine.stream().noneMatch(c -> c.get("shared").getAsInt() == 1)) {
            codes.add(newCode(r.store, d, u, 1).get("code"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("share_status", codes.size() > 0 ? 2 : 1);
        o.add("share_code", codes);
        return o;
    }

    /** Drawn draws, newest first, with the winning code and winner. */
    private static Object pastDraws(Req r) {
        List<JsonObject> past = new ArrayList<>();
        for (JsonObject d : draws(r.store)) {
            if (drawStatus(r.store, d) == 3) past.add(d);
        }
        past.sort(Comparator.comparingLong((JsonObject d) -> d.get("end_time").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject d : Store.page(past, r.page(), r.limit(10))) {
            JsonObject g = r.store.goods(d.get("goods_id").getAsInt());
            JsonObject winner = r.store.find("users", "customer_id", d.get("winner_id").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("activity_id", d.get("activity_id").getAsString());
            o.add("cover", g.get("cover"));
            o.add("name", g.get("name"));
            o.add("end_time", d.get("end_time"));
            o.addProperty("now_price", d.get("price_now").getAsDouble());
            o.addProperty("portrait", winner == null ? "" : winner.get("portrait").getAsString());
            o.add("win_code", d.get("win_code"));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }

    // --- shared

    private static List<JsonObject> onSale(Store store, Predicate<JsonObject> test) {
        return store.all("goods", g -> g.get("on_sale").getAsInt() == 1 && test.test(g));
    }
}
