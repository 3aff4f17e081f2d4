// Replacement shop server: what the start chain reads - launch ad, home page, likes, categories, cart, merchant state.
package com.peldetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeApi {
    private static final String[] BANNER_SLOTS = {"one", "two", "three", "four", "five"};

    private HomeApi() {
    }

    static void register(ShopServer s) {
        s.post("mall/getAppPush", r -> r.store.obj("launch"));
        s.post("mall/appDataHomeNew", HomeApi::homeNew);
        s.post("search/getHotSearch", HomeApi::hotSearch);
        s.post("goods/getYouLike", HomeApi::youLike);
        s.post("goods/guessLike", HomeApi::guessLike);
        s.post("mall/getLimitTIme", r -> secondsToSlotEnd());
        s.post("mall/getNowTimes", HomeApi::seckill);
        s.post("mall/count_num", HomeApi::bannerClick);
        s.post("goods/collection", HomeApi::collect);
        s.post("category/getCategory", HomeApi::categories);
        s.post("customer/getBaseInfo", HomeApi::merchantLink);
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
        List<JsonObject> latest = r.store.all("goods", g -> g.get("on_sale").getAsInt() == 1);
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

    private static Object hotSearch(Req r) {
        JsonObject o = new JsonObject();
        o.add("hot", r.store.obj("home").get("hot_search"));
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
        } else {
            JsonObject c = new JsonObject();
            c.addProperty("collection_id", r.store.nextId("collections", "collection_id"));
            c.addProperty("customer_id", customerId);
            c.addProperty("goods_id", goodsId);
            c.addProperty("date_add", Store.now());
            r.store.list("collections").add(c);
            return "Added to favourites";
        }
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
        List<JsonObject> goods = store.all("goods", g -> g.get("on_sale").getAsInt() == 1);
        goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("sale_count").getAsInt()).reversed());
        return goods;
    }

    private static JsonArray cards(Store store, JsonArray ids, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject g = store.goods(id.getAsInt());
            if (g != null && g.get("on_sale").getAsInt() == 1) out.add(store.goodsCard(g, u));
        }
        return out;
    }
}
