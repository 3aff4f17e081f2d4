// Replacement shop server: what the start chain reads - launch ad, home page, likes, categories, cart, merchant state -
// and the home campaigns: topics, new listings, ranking, newcomer, gift boxes, flash sale, deals, news, launch calendar.
package com.peldetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class HomeApi {
    private static final String[] BANNER_SLOTS = {"one", "two", "three", "four", "five"};

    private HomeApi() {
    }

    static void register(ShopServer s) {
        s.post("mall/getAppPush", r -> r.store.obj("launch"));
        s.post("mall/appDataHomeNew", HomeApi::homeNew);
        s.post("goods/getYouLike", HomeApi::youLike);
        s.post("goods/guessLike", HomeApi::guessLike);
        s.post("mall/getLimitTIme", r -> secondsToSlotEnd());
        s.post("mall/getNowTimes", HomeApi::seckill);
        s.post("mall/count_num", HomeApi::bannerClick);
        s.post("category/getCategory", HomeApi::categories);
        s.post("customer/getBaseInfo", HomeApi::merchantLink);
        // campaigns, topics, flash sale, news, calendar, category goods
        s.post("mall/getHomeModule", HomeApi::homeModule);
        s.post("mall/getTopic", HomeApi::topic);
        s.post("mall/getTopicList", HomeApi::topicList);
        s.post("goods/XinGoods", HomeApi::newListing);
        s.post("goods/getActivityGoods", HomeApi::activityGoods);
        s.post("activity/getHotList", HomeApi::hotList);
        s.post("activity/xinFriends", HomeApi::newcomer);
        s.post("activity/getNewRecruitsExclusiveGoods", HomeApi::newcomerGoods);
        s.post("coupon/receveManyCoupon", HomeApi::newcomerCoupons);
        s.post("goods/getGiftBoxGoods", HomeApi::giftBoxes);
        s.post("goods/getGiftBoxSelect", HomeApi::giftBox);
        s.post("goods/getGiftBoxSelectGoods", HomeApi::giftBoxGoods);
        s.post("goods/getGiftBoxShops", HomeApi::giftBoxShops);
        s.post("cart/addBoxCart", HomeApi::addBoxCart);
        s.post("activity/great_deal", HomeApi::deals);
        s.post("activity/getTopicTime", HomeApi::spikeSlots);
        s.post("activity/complainGoods", HomeApi::spikeRemind);
        s.post("Information/newsList", HomeApi::news);
        s.post("activity/calendar_list", HomeApi::calendarList);
        s.post("activity/calendar_detail", HomeApi::calendarDetail);
        s.post("activity/calendar_send_notice", r -> calendarNotice(r, true));
        s.post("activity/calendar_cancle_notice", r -> calendarNotice(r, false));
    }

    private static Object homeNew(Req r) {
        JsonObject u = r.optUser();
        JsonObject home = r.store.obj("home");
        JsonObject o = new JsonObject();
        JsonObject banners = new JsonObject();
        for (String slot : BANNER_SLOTS) {
            List<JsonObject> inSlot = r.store.all("banners", b -> b.get("slot").getAsString().equals(slot));
            banners.add("banner_" + slot, inSlot.isEmpty() ? null : inSlot.get(0));
        }
        o.add("banner_list", banners);
        o.add("icon", home.get("icon"));
        o.add("category_list", home.get("category_list"));
        o.add("gift_bag", home.get("gift_bag"));
        o.add("kouhigh_ranking", home.get("kouhigh_ranking"));
        o.add("red_packet", home.get("red_packet"));
        JsonObject deal = ShopServer.copy(home.getAsJsonObject("great_deal"));
        deal.addProperty("end_time", secondsToSlotEnd());
        JsonArray dealGoods = new JsonArray();
        for (JsonElement id : deal.remove("goods_ids").getAsJsonArray()) {
            JsonObject g = r.store.goods(id.getAsInt());
            JsonObject c = r.store.goodsCard(g, u);
            c.addProperty("total", g.get("stock").getAsInt() + g.get("sale_count").getAsInt());
            c.addProperty("rest", g.get("stock").getAsInt());
            dealGoods.add(c);
        }
        deal.add("goods", dealGoods);
        o.add("great_deal", deal);
        JsonArray modules = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("modules")) {
            JsonObject m = ShopServer.copy(e.getAsJsonObject());
            m.add("goods_list", cards(r.store, m.remove("goods_ids").getAsJsonArray(), u));
            modules.add(m);
        }
        o.add("home_module", modules);
        JsonObject newGoods = new JsonObject();
        List<JsonObject> latest = r.store.all("goods", HomeApi::listed);
        latest.sort(Comparator.comparingLong((JsonObject g) -> g.get("date_add").getAsLong()).reversed());
        JsonArray newest = new JsonArray();
        for (JsonObject g : Store.page(latest, 1, 6)) newest.add(r.store.goodsCard(g, u));
        newGoods.add("goods", newest);
        o.add("new_goods", newGoods);
        o.addProperty("login_status", u != null);
        o.addProperty("is_tourist", u == null);
        o.addProperty("customer_cover", u == null ? "" : u.get("portrait").getAsString());
        JsonObject address = null;
        if (u != null) {
            for (JsonObject a : AddressApi.mine(r.store, u)) {
                if (a.get("status").getAsInt() == 1) address = AddressApi.view(r.store, a);
            }
        }
        o.addProperty("customer_address", address == null ? "" : address.get("city").getAsString() + " " + address.get("zipcode").getAsString());
        o.add("register_title", home.get("register_title"));
        o.add("register_string", home.get("register_string"));
        return o;
    }

    /** Goods on sale, best sellers first, paged. */
    private static Object youLike(Req r) {
        List<JsonObject> goods = bestSellers(r.store);
        int limit = r.limit(10);
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject g : Store.page(goods, r.page(), limit)) list.add(r.store.goodsCard(g, r.optUser()));
        o.add("goods", list);
        o.addProperty("page", r.page());
        o.addProperty("total_page", Store.lastPage(goods.size(), limit));
        return o;
    }

    /** Best sellers the user does not already have in the cart. */
    private static Object guessLike(Req r) {
        JsonObject u = r.optUser();
        List<JsonObject> cart = u == null ? new ArrayList<>() : cartLines(r.store, u);
        JsonArray list = new JsonArray();
        List<JsonObject> goods = bestSellers(r.store);
        goods.removeIf(g -> cart.stream().anyMatch(c -> c.get("goods_id").getAsInt() == g.get("goods_id").getAsInt()));
        for (JsonObject g : Store.page(goods, r.page(), r.limit(10))) list.add(r.store.goodsCard(g, u));
        JsonObject o = new JsonObject();
        o.addProperty("symbol", "$");
        o.add("like", list);
        return o;
    }

    /** Flash sales run in two-hour slots; the time left in the current one, in seconds. */
    private static int secondsToSlotEnd() {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime end = now.truncatedTo(ChronoUnit.HOURS).withHour(now.getHour() / 2 * 2).plusHours(2);
        return (int) ChronoUnit.SECONDS.between(now, end);
    }

    private static Object seckill(Req r) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject o = new JsonObject();
        o.add("app_pic", r.store.obj("home").get("seckill_pic"));
        o.addProperty("start_time", now.getHour() / 2 * 2);
        o.addProperty("count_time", secondsToSlotEnd());
        return o;
    }

    private static Object bannerClick(Req r) {
        JsonObject b = r.store.get("banners", "banner_id", r.need("banner_id"), "Banner");
        b.addProperty("clicks", b.has("clicks") ? b.get("clicks").getAsInt() + 1 : 1);
        return "ok";
    }

    private static Object categories(Req r) {
        JsonObject o = new JsonObject();
        o.add("category_list", r.store.list("categories"));
        return o;
    }

    // --- cart

    static List<JsonObject> cartLines(Store store, JsonObject u) {
        return store.all("carts", c -> c.get("customer_id").getAsInt() == u.get("customer_id").getAsInt()
                && c.get("later").getAsInt() == 0);
    }

    static JsonObject option(JsonObject g, int optionId) {
        JsonArray options = g.getAsJsonArray("options");
        for (JsonElement e : options) {
            if (optionId == 0 || e.getAsJsonObject().get("id").getAsInt() == optionId) return e.getAsJsonObject();
        }
        throw ApiError.bad("This option does not exist");
    }

    // --- merchant, white list, ranking

    private static Object merchantLink(Req r) {
        r.user();
        JsonObject o = new JsonObject();
        o.add("seller_entering", r.store.obj("init").get("seller_entering"));
        return o;
    }

    private static List<JsonObject> bestSellers(Store store) {
        List<JsonObject> goods = store.all("goods", HomeApi::listed);
        goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("sale_count").getAsInt()).reversed());
        return goods;
    }

    /** Goods on sale that lists show; gift boxes are sold only filled, from their activity. */
    private static boolean listed(JsonObject g) {
        return g.get("on_sale").getAsInt() == 1 && !g.has("box");
    }

    private static JsonArray cards(Store store, JsonArray ids, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject g = store.goods(id.getAsInt());
            if (g != null && g.get("on_sale").getAsInt() == 1) out.add(store.goodsCard(g, u));
        }
        return out;
    }

    // --- home modules and topics

    /** A home module's page: its picture, its featured goods and all its goods. */
    private static Object homeModule(Req r) {
        JsonObject u = r.optUser();
        JsonObject module = null;
        for (JsonElement e : r.store.obj("home").getAsJsonArray("modules")) {
            if (e.getAsJsonObject().get("module_id").getAsString().equals(r.need("module_id"))) module = e.getAsJsonObject();
        }
        if (module == null) throw new ApiError(404, "This module does not exist");
        JsonObject page = r.store.find("module_pages", "module_id", r.str("module_id"));
        JsonObject o = new JsonObject();
        o.add("pic", page == null ? null : page.get("pic"));
        o.add("activity_goods_list", cards(r.store, page == null ? new JsonArray() : page.getAsJsonArray("activity_goods_ids"), u));
        o.add("goods_list", cards(r.store, module.getAsJsonArray("goods_ids"), u));
        return o;
    }

    /** One topic with a page of its goods on sale. */
    private static Object topic(Req r) {
        JsonObject t = r.store.get("topics", "topic_id", r.need("topic_id"), "Topic");
        List<JsonObject> goods = onSale(r.store, t.getAsJsonArray("goods_ids"));
        JsonArray list = new JsonArray();
        for (JsonObject g : Store.page(goods, r.page(), r.limit(10))) list.add(withOption(r.store.goodsCard(g, r.optUser()), g));
        JsonObject o = new JsonObject();
        o.add("images", t.get("images"));
        o.add("content", t.get("content"));
        o.addProperty("symbol", "$");
        o.add("goods", list);
        return o;
    }

    /** The topics of a type, most visited first, paged. */
    private static Object topicList(Req r) {
        int type = r.num("type", 1);
        List<JsonObject> topics = r.store.all("topics", t -> t.get("type").getAsInt() == type);
        topics.sort(Comparator.comparingInt((JsonObject t) -> t.get("hit").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject t : Store.page(topics, r.page(), r.limit(10))) {
            JsonObject e = new JsonObject();
            e.add("topic_id", t.get("topic_id"));
            e.add("name", t.get("name"));
            e.add("images", t.getAsJsonArray("images").get(0));
            e.add("hit", t.get("hit"));
            list.add(e);
        }
        JsonObject o = new JsonObject();
        o.add("share", campaign(r.store, "topic_share"));
        o.add("topic_list", list);
        return o;
    }

    // --- activities: new listing, ranking, flash sale

    private static JsonObject campaign(Store store, String name) {
        return store.obj("campaigns").getAsJsonObject(name);
    }

    private static List<JsonObject> activities(Store store, String kind) {
        return store.all("activities", a -> a.get("kind").getAsString().equals(kind));
    }

    private static JsonArray tabs(Store store, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject a : activities(store, kind)) {
            JsonObject t = new JsonObject();
            t.add("activity_id", a.get("activity_id"));
            t.add("name", a.get("name"));
            out.add(t);
        }
        return out;
    }

    private static Object newListing(Req r) {
        JsonObject c = campaign(r.store, "new_listing");
        JsonObject o = new JsonObject();
        JsonArray banner = new JsonArray();
        JsonObject image = new JsonObject();
        image.add("image", c.get("banner"));
        banner.add(image);
        o.add("banner", banner);
        o.add("category", tabs(r.store, "new"));
        o.add("share", c.get("share"));
        JsonArray blocks = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("xin_goods")) {
            JsonObject b = new JsonObject();
            b.add("app_pic", e.getAsJsonObject().get("app_pic"));
            b.add("activity_goods", cards(r.store, e.getAsJsonObject().getAsJsonArray("goods_ids"), r.optUser()));
            blocks.add(b);
        }
        o.add("xin_goods", blocks);
        return o;
    }

    private static Object hotList(Req r) {
        JsonObject c = campaign(r.store, "ranking");
        JsonObject activity = new JsonObject();
        activity.add("app_pic", c.get("app_pic"));
        activity.add("goods", cards(r.store, c.getAsJsonArray("goods_ids"), r.optUser()));
        JsonObject o = new JsonObject();
        o.add("activity", activity);
        o.add("hot_list", tabs(r.store, "hot"));
        o.add("share", c.get("share"));
        return o;
    }

    /** Flash sales run in two-hour slots; slot 0 is the running one, -1 the last, 1 the next. */
    private static LocalDateTime slotStart(int slot) {
        LocalDateTime now = LocalDateTime.now();
        return now.truncatedTo(ChronoUnit.HOURS).withHour(now.getHour() / 2 * 2).plusHours(2L * slot);
    }

    private static long epoch(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** 0 ended, 1 running and sold out, 2 running, 3 not started. */
    private static int spikeState(JsonObject a) {
        int slot = a.get("slot").getAsInt();
        if (slot < 0) return 0;
        if (slot > 0) return 3;
        for (JsonElement e : a.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("total").getAsInt() > g.get("sold").getAsInt()) return 2;
        }
        return 1;
    }

    /** The goods' line (goods_id, price, total, sold) in the running flash sale slot while it has stock left; else null. */
    static JsonObject runningSale(Store store, int goodsId) {
        for (JsonObject a : activities(store, "spike")) {
            for (JsonElement e : a.getAsJsonArray("goods")) {
                JsonObject line = e.getAsJsonObject();
                if (a.get("slot").getAsInt() == 0 && line.get("goods_id").getAsInt() == goodsId
                        && line.get("total").getAsInt() > line.get("sold").getAsInt()) return line;
            }
        }
        return null;
    }

    /** When the running flash sale slot started, in Unix seconds. */
    static long runningSlotStart() {
        return epoch(slotStart(0));
    }

    /** The running slot and the coming ones, in time order; ended slots are left out. */
    private static Object spikeSlots(Req r) {
        List<JsonObject> slots = activities(r.store, "spike");
        slots.removeIf(a -> a.get("slot").getAsInt() < 0);
        slots.sort(Comparator.comparingInt(a -> a.get("slot").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject a : slots) {
            LocalDateTime begin = slotStart(a.get("slot").getAsInt());
            long start = epoch(begin);
            String time = begin.toLocalTime().toString();
            JsonObject s = new JsonObject();
            s.add("activity_id", a.get("activity_id"));
            s.addProperty("date", time);
            s.addProperty("date_time", time);
            s.addProperty("start", spikeState(a));
            s.addProperty("start_time", start);
            s.addProperty("end_time", start + 7200);
            s.addProperty("time_news", nowSeconds());
            list.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("activitys", list);
        o.add("share", campaign(r.store, "spike").get("share"));
        return o;
    }

    /** A page of an activity's goods; flash sale goods carry the sale price, stock left and share sold. */
    private static Object activityGoods(Req r) {
        JsonObject a = r.store.get("activities", "activity_id", r.need("activity_id"), "Activity");
        boolean spike = a.get("kind").getAsString().equals("spike");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("goods")) {
            JsonObject g = r.store.goods(e.getAsJsonObject().get("goods_id").getAsInt());
            if (g != null && g.get("on_sale").getAsInt() == 1) lines.add(e.getAsJsonObject());
        }
        JsonArray list = new JsonArray();
        for (JsonObject line : Store.page(lines, r.page(), r.limit(10))) {
            JsonObject g = r.store.goods(line.get("goods_id").getAsInt());
            JsonObject c = r.store.goodsCard(g, r.optUser());
            int stock = g.get("stock").getAsInt();
            int sold = g.get("sale_count").getAsInt();
            if (spike) {
                c.add("price", line.get("price"));
                stock = line.get("total").getAsInt() - line.get("sold").getAsInt();
                sold = line.get("sold").getAsInt();
            }
            int reminders = r.store.all("spike_reminders", x -> x.get("activity_id").equals(a.get("activity_id"))
                    && x.get("goods_id").equals(g.get("goods_id"))).size();
            c.addProperty("stock", stock);
            c.addProperty("total_sale_count", sold);
            c.addProperty("schedule", String.format(Locale.ROOT, "%.2f", stock + sold == 0 ? 1.0 : (double) sold / (stock + sold)));
            c.addProperty("want_buy", String.valueOf(reminders));
            c.add("detail", g.get("name"));
            label(c, line);
            list.add(c);
        }
        JsonObject activity = new JsonObject();
        long start = spike ? epoch(slotStart(a.get("slot").getAsInt())) : 0;
        activity.addProperty("start_time", start);
        activity.addProperty("end_time", spike ? start + 7200 : 0);
        JsonObject o = new JsonObject();
        o.add("activity", activity);
        o.add("goods", list);
        o.addProperty("time_news", nowSeconds());
        return o;
    }

    /** An activity line's tag: its text and icon (flash sale and limited time), the icon alone (ranking). */
    private static void label(JsonObject card, JsonObject line) {
        JsonObject tag = line.getAsJsonObject("label");
        card.addProperty("label", tag == null ? "" : tag.get("icon").getAsString());
        if (tag == null) return;
        JsonObject activityLabel = new JsonObject();
        activityLabel.add("label_content", tag.get("content"));
        activityLabel.add("label_icon", tag.get("icon"));
        card.add("activity_label", activityLabel);
    }

    /** A reminder for a flash sale item that has not started; once per user and item. */
    private static Object spikeRemind(Req r) {
        JsonObject u = r.user();
        JsonObject a = r.store.get("activities", "activity_id", r.need("activity_id"), "Activity");
        int goodsId = r.num("goods_id", 0);
        boolean inSale = false;
        for (JsonElement e : a.getAsJsonArray("goods")) inSale |= e.getAsJsonObject().get("goods_id").getAsInt() == goodsId;
        if (!a.get("kind").getAsString().equals("spike") || !inSale) throw ApiError.bad("This goods is not in the sale");
        if (spikeState(a) != 3) throw ApiError.bad("This sale has already started");
        if (!r.store.all("spike_reminders", x -> x.get("customer_id").equals(u.get("customer_id"))
                && x.get("activity_id").equals(a.get("activity_id")) && x.get("goods_id").getAsInt() == goodsId).isEmpty()) {
            throw ApiError.bad("You will already be reminded");
        }
        JsonObject x = new JsonObject();
        x.add("customer_id", u.get("customer_id"));
        x.add("activity_id", a.get("activity_id"));
        x.addProperty("goods_id", goodsId);
        r.store.list("spike_reminders").add(x);
        return "Reminder set";
    }

    /** Type 1: near-expiry deals grouped by shop; type 2: group-buy goods. */
    private static Object deals(Req r) {
        int type = r.num("type", 1);
        JsonArray out = new JsonArray();
        for (JsonObject d : r.store.all("deals", d -> d.get("type").getAsInt() == type)) {
            JsonObject g = r.store.goods(d.get("goods_id").getAsInt());
            if (g == null || g.get("on_sale").getAsInt() == 0) continue;
            JsonObject c = r.store.goodsCard(g, r.optUser());
            c.add("price", d.get("price"));
            c.add("market_price", g.get("price"));
            if (type == 2) {
                out.add(c);
                continue;
            }
            JsonObject shop = null;
            for (JsonElement e : out) {
                if (e.getAsJsonObject().get("shop_id").equals(g.get("shop_id"))) shop = e.getAsJsonObject();
            }
            if (shop == null) {
                shop = new JsonObject();
                shop.add("shop_id", g.get("shop_id"));
                shop.add("name", r.store.get("shops", "shop_id", g.get("shop_id").getAsString(), "Shop").get("shop_name"));
                shop.add("goods", new JsonArray());
                out.add(shop);
            }
            shop.getAsJsonArray("goods").add(c);
        }
        return out;
    }

    // --- newcomer

    private static Object newcomer(Req r) {
        JsonObject c = campaign(r.store, "newcomer");
        JsonObject o = new JsonObject();
        JsonObject activity = new JsonObject();
        activity.add("app_pic", c.get("app_pic"));
        o.add("activity", activity);
        JsonObject coupons = new JsonObject();
        coupons.add("xin_customer_coupons", c.get("coupons_pic"));
        o.add("coupons", coupons);
        JsonArray gifts = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("gift_package")) {
            JsonObject g = new JsonObject();
            g.add("goods_id", e.getAsJsonObject().get("goods_id"));
            g.add("xin_customer_gift_package", e.getAsJsonObject().get("pic"));
            gifts.add(g);
        }
        o.add("gift_package", gifts);
        JsonObject background = new JsonObject();
        background.add("xin_customer_gift_package_background", c.get("gift_background"));
        o.add("gift_package_background", background);
        JsonArray hot = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("hot_activity")) {
            JsonObject h = new JsonObject();
            h.add("action_id", e.getAsJsonObject().get("action_id"));
            h.add("app_xin_recruits_exclusive_pic", e.getAsJsonObject().get("pic"));
            h.add("jump_value", e.getAsJsonObject().get("jump_value"));
            hot.add(h);
        }
        o.add("hot_activity", hot);
        JsonArray categories = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("categories")) {
            JsonObject t = new JsonObject();
            t.add("xin_recruits_category_id", e.getAsJsonObject().get("id"));
            t.add("xin_recruits_category_name", e.getAsJsonObject().get("name"));
            categories.add(t);
        }
        o.add("xin_recruits_exclusive_category", categories);
        o.add("share", c.get("share"));
        return o;
    }

    /** The goods of one newcomer category with the option a tap adds to the cart. */
    private static Object newcomerGoods(Req r) {
        JsonObject category = null;
        for (JsonElement e : campaign(r.store, "newcomer").getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(r.need("new_recruits_category_id"))) category = e.getAsJsonObject();
        }
        if (category == null) throw new ApiError(404, "This category does not exist");
        JsonArray list = new JsonArray();
        for (JsonObject g : onSale(r.store, category.getAsJsonArray("goods_ids"))) list.add(withOption(r.store.goodsCard(g, r.optUser()), g));
        JsonObject o = new JsonObject();
        o.add("goods", list);
        return o;
    }

    /** The newcomer coupons, once per user. */
    private static Object newcomerCoupons(Req r) {
        JsonObject u = r.user();
        JsonArray ids = campaign(r.store, "newcomer").getAsJsonArray("coupon_ids");
        if (!r.store.all("customer_coupons", c -> c.get("customer_id").equals(u.get("customer_id"))
                && ids.contains(c.get("coupon_id"))).isEmpty()) {
            throw ApiError.bad("You have already received the new shopper coupons");
        }
        for (JsonElement id : ids) {
            JsonObject coupon = r.store.get("coupons", "coupon_id", id.getAsString(), "Coupon");
            JsonObject c = new JsonObject();
            c.addProperty("customer_coupon_id", r.store.nextId("customer_coupons", "customer_coupon_id"));
            c.add("customer_id", u.get("customer_id"));
            c.add("coupon_id", id);
            c.addProperty("state", 1);
            r.store.list("customer_coupons").add(c);
            coupon.addProperty("received", coupon.get("received").getAsInt() + 1);
        }
        return "Coupons received";
    }

    // --- gift boxes

    private static JsonArray giftGoodsCards(Store store, JsonObject box) {
        JsonArray out = new JsonArray();
        for (JsonElement e : box.getAsJsonArray("goods")) {
            JsonObject g = store.goods(e.getAsJsonObject().get("goods_id").getAsInt());
            if (g == null || g.get("on_sale").getAsInt() == 0) continue;
            JsonObject c = new JsonObject();
            c.add("goods_id", g.get("goods_id"));
            c.add("name", g.get("name"));
            c.add("cover", g.get("cover"));
            c.add("detail", g.get("name"));
            c.add("activity_price", e.getAsJsonObject().get("activity_price"));
            out.add(c);
        }
        return out;
    }

    private static Object giftBoxes(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : r.store.list("gift_boxes")) {
            JsonObject box = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.add("activity_id", box.get("activity_id"));
            a.add("name", box.get("name"));
            a.add("app_pic", box.get("app_pic"));
            a.add("activity_goods", giftGoodsCards(r.store, box));
            list.add(a);
        }
        JsonObject o = new JsonObject();
        o.add("activity", list);
        return o;
    }

    private static Object giftBox(Req r) {
        JsonObject box = r.store.get("gift_boxes", "activity_id", r.need("activity_id"), "Gift box");
        JsonObject activity = new JsonObject();
        activity.add("app_pic", box.get("app_pic"));
        activity.add("activity_goods", giftGoodsCards(r.store, box));
        JsonObject o = new JsonObject();
        o.add("activity", activity);
        o.add("gift_box", box.get("boxes"));
        return o;
    }

    private static Object giftBoxGoods(Req r) {
        JsonObject box = r.store.get("gift_boxes", "activity_id", r.need("activity_id"), "Gift box");
        List<JsonElement> goods = new ArrayList<>();
        giftGoodsCards(r.store, box).forEach(goods::add);
        JsonObject o = new JsonObject();
        o.add("select_goods", ShopServer.array(Store.page(goods, r.page(), r.limit(10))));
        return o;
    }

    private static Object giftBoxShops(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : r.store.list("gift_boxes")) {
            JsonObject a = new JsonObject();
            a.add("activity_id", e.getAsJsonObject().get("activity_id"));
            a.add("activity_name", e.getAsJsonObject().get("name"));
            a.add("shop_icon", e.getAsJsonObject().get("shop_icon"));
            list.add(a);
        }
        JsonObject o = new JsonObject();
        o.add("activity", list);
        return o;
    }

    /**
     * Puts a filled gift box in the cart: the box named by goods_id and option_id, holding the picked goods of
     * its activity ("data": goods_id, option_id, quantity each), as many as the box takes, each within stock.
     */
    private static Object addBoxCart(Req r) {
        JsonObject u = r.user();
        JsonObject box = null;
        JsonObject size = null;
        for (JsonElement e : r.store.list("gift_boxes")) {
            for (JsonElement b : e.getAsJsonObject().getAsJsonArray("boxes")) {
                if (b.getAsJsonObject().get("goods_id").getAsString().equals(r.str("goods_id"))
                        && b.getAsJsonObject().get("option_id").getAsString().equals(r.str("option_id"))) {
                    box = e.getAsJsonObject();
                    size = b.getAsJsonObject();
                }
            }
        }
        if (box == null) throw ApiError.bad("This gift box does not exist");
        JsonArray picked;
        try {
            picked = JsonParser.parseString(r.need("data")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw ApiError.bad("Wrong data");
        }
        int count = 0;
        JsonArray items = new JsonArray();
        for (JsonElement e : picked) {
            JsonObject p = e.getAsJsonObject();
            int goodsId = p.get("goods_id").getAsInt();
            boolean inBox = false;
            for (JsonElement g : box.getAsJsonArray("goods")) inBox |= g.getAsJsonObject().get("goods_id").getAsInt() == goodsId;
            JsonObject g = r.store.goods(goodsId);
            if (!inBox || g == null || g.get("on_sale").getAsInt() == 0) throw ApiError.bad("This goods is not in the gift box");
            int quantity = p.get("quantity").getAsInt();
            if (quantity < 1) throw ApiError.bad("Wrong quantity");
            JsonObject option = option(g, p.get("option_id").getAsInt());
            if (option.get("stock").getAsInt() < quantity) throw ApiError.bad("Not enough stock");
            count += quantity;
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", goodsId);
            item.add("option_id", option.get("id"));
            item.addProperty("quantity", quantity);
            items.add(item);
        }
        int limit = size.get("limit_num").getAsInt();
        if (count != limit) throw ApiError.bad("Pick " + limit + " items for this gift box");
        JsonObject line = new JsonObject();
        line.addProperty("cart_id", r.store.nextId("carts", "cart_id"));
        line.add("customer_id", u.get("customer_id"));
        line.add("goods_id", size.get("goods_id"));
        line.add("option_id", size.get("option_id"));
        line.addProperty("quantity", 1);
        line.addProperty("later", 0);
        line.add("box_items", items);
        r.store.list("carts").add(line);
        return "Added to cart";
    }

    // --- news

    /** News of one type, newest first, paged; the type's banners come with the first page. */
    private static Object news(Req r) {
        int type = r.num("type", 1);
        List<JsonObject> news = r.store.all("news", n -> n.get("type").getAsInt() == type);
        news.sort(Comparator.comparingLong((JsonObject n) -> n.get("date_add").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject n : Store.page(news, r.page(), r.limit(10))) {
            JsonObject e = ShopServer.copy(n);
            if (n.has("start_days")) {
                // an activity's dates and state: 1 not started, 2 running, 3 ended
                long start = epoch(LocalDate.now().plusDays(n.get("start_days").getAsInt()).atStartOfDay());
                long end = epoch(LocalDate.now().plusDays(n.get("end_days").getAsInt()).atStartOfDay());
                e.addProperty("date_start", start);
                e.addProperty("date_end", end);
                e.addProperty("state", nowSeconds() < start ? 1 : nowSeconds() < end ? 2 : 3);
            }
            list.add(e);
        }
        JsonObject o = new JsonObject();
        o.add("news_list", list);
        o.add("banner", ShopServer.array("1".equals(r.str("have_banner")) && r.page() == 1
                ? r.store.all("news_banners", b -> b.get("type").getAsInt() == type) : new ArrayList<>()));
        return o;
    }

    // --- launch calendar

    /** 1 date not set, 2 on sale, 3 upcoming with the user's reminder, 4 upcoming. */
    private static int calendarState(Store store, JsonObject c, JsonObject u) {
        if (!c.has("days")) return 1;
        if (c.get("days").getAsInt() <= 0) return 2;
        return u != null && !store.all("calendar_notices", n -> n.get("customer_id").equals(u.get("customer_id"))
                && n.get("activity_id").equals(c.get("activity_id"))).isEmpty() ? 3 : 4;
    }

    private static JsonObject calendarItem(Store store, JsonObject c, JsonObject u) {
        JsonObject g = store.goods(c.get("goods_id").getAsInt());
        JsonObject o = new JsonObject();
        o.add("activity_id", c.get("activity_id"));
        o.addProperty("goods_id", c.get("goods_id").getAsString());
        o.add("goods_name", g == null ? c.get("goods_name") : g.get("name"));
        o.add("goods_pic", g == null ? c.get("goods_pic") : g.get("cover"));
        o.add("goods_price", g == null ? c.get("goods_price") : g.get("price"));
        o.addProperty("stock", g == null ? 0 : g.get("stock").getAsInt());
        o.add("view_num", c.get("view_num"));
        o.addProperty("status", calendarState(store, c, u));
        o.addProperty("public_time", c.has("days") ? epoch(LocalDate.now().plusDays(c.get("days").getAsInt()).atTime(10, 0)) : 0);
        return o;
    }

    /** Launches without a date apart; the others by month, in date order. */
    private static Object calendarList(Req r) {
        JsonObject u = r.optUser();
        List<JsonObject> all = r.store.all("calendar", c -> true);
        all.sort(Comparator.comparingInt(c -> c.has("days") ? c.get("days").getAsInt() : 0));
        JsonArray undated = new JsonArray();
        JsonArray months = new JsonArray();
        for (JsonObject c : all) {
            JsonObject item = calendarItem(r.store, c, u);
            if (!c.has("days")) {
                undated.add(item);
                continue;
            }
            LocalDate day = LocalDate.now().plusDays(c.get("days").getAsInt());
            String year = String.valueOf(day.getYear());
            String month = String.format("%02d", day.getMonthValue());
            JsonObject group = months.size() == 0 ? null : months.get(months.size() - 1).getAsJsonObject();
            if (group == null || !group.get("year").getAsString().equals(year) || !group.get("month").getAsString().equals(month)) {
                group = new JsonObject();
                group.addProperty("year", year);
                group.addProperty("month", month);
                group.add("goods", new JsonArray());
                months.add(group);
            }
            group.getAsJsonArray("goods").add(item);
        }
        JsonObject o = new JsonObject();
        o.add("no_public_data", undated);
        o.add("public_data", months);
        return o;
    }

    private static Object calendarDetail(Req r) {
        JsonObject c = r.store.get("calendar", "activity_id", r.need("activity_id"), "Launch");
        JsonObject o = new JsonObject();
        o.add("banner_pic", c.get("banner_pic"));
        o.add("content", c.get("content"));
        o.addProperty("goods_id", c.get("goods_id").getAsString());
        o.add("pics", c.get("pics"));
        o.addProperty("status", calendarState(r.store, c, r.optUser()));
        return o;
    }

    /** Sets or cancels the user's reminder of an upcoming launch. */
    private static Object calendarNotice(Req r, boolean set) {
        JsonObject u = r.user();
        JsonObject c = r.store.get("calendar", "activity_id", r.need("activity_id"), "Launch");
        int state = calendarState(r.store, c, u);
        if (state == 1 || state == 2) throw ApiError.bad(state == 2 ? "This launch is already on sale" : "The launch date is not set yet");
        if (set && state == 3) throw ApiError.bad("You will already be reminded");
        if (!set && state == 4) throw ApiError.bad("There is no reminder to cancel");
        if (set) {
            JsonObject n = new JsonObject();
            n.add("customer_id", u.get("customer_id"));
            n.add("activity_id", c.get("activity_id"));
            r.store.list("calendar_notices").add(n);
        } else {
            r.store.list("calendar_notices").remove(r.store.all("calendar_notices", n -> n.get("customer_id").equals(u.get("customer_id"))
                    && n.get("activity_id").equals(c.get("activity_id"))).get(0));
        }
        return set ? "Reminder set" : "Reminder cancelled";
    }

    // --- goods of a category

    /** The category and the ids of all categories under it. */
    private static void subtree(JsonArray categories, String id, boolean inside, List<String> out) {
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            boolean in = inside || c.get("category_id").getAsString().equals(id);
            if (in) out.add(c.get("category_id").getAsString());
            if (c.has("child_category")) subtree(c.getAsJsonArray("child_category"), id, in, out);
        }
    }

    /** The card with the option a one-tap "add to cart" takes: the first in stock, else the first. */
    private static JsonObject withOption(JsonObject card, JsonObject g) {
        String option = g.getAsJsonArray("options").get(0).getAsJsonObject().get("id").getAsString();
        for (JsonElement e : g.getAsJsonArray("options")) {
            if (e.getAsJsonObject().get("stock").getAsInt() > 0) {
                option = e.getAsJsonObject().get("id").getAsString();
                break;
            }
        }
        card.addProperty("default_option", option);
        return card;
    }

    private static List<JsonObject> onSale(Store store, JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject g = store.goods(id.getAsInt());
            if (g != null && g.get("on_sale").getAsInt() == 1) out.add(g);
        }
        return out;
    }
}
