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
        s.post("goods/getYouLike", HomeApi::youLike);
        s.post("goods/guessLike", HomeApi::guessLike);
        s.post("mall/getLimitTIme", r -> secondsToSlotEnd());
        s.post("mall/getNowTimes", HomeApi::seckill);
        s.post("mall/count_num", HomeApi::bannerClick);
        s.post("category/getCategory", HomeApi::categories);
        s.post("cart/getCartsNum", HomeApi::cartCount);
        s.post("cart/getCarts", HomeApi::carts);
        s.post("cart/getShoppingCar", HomeApi::carts);
        s.post("cart/addCart", HomeApi::addCart);
        s.post("Shop/getBusinessSettlement", HomeApi::settlement);
        s.post("customer/getBaseInfo", HomeApi::merchantLink);
        s.post("distribution/getCustomerWhiteInfo", HomeApi::whiteList);
        s.post("red_packet/getRedPacketDetails", HomeApi::ranking);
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

    private static Object categories(Req r) {
        JsonObject o = new JsonObject();
        o.add("category_list", r.store.list("categories"));
        return o;
    }

    // --- cart

    private static Object cartCount(Req r) {
        JsonObject u = r.user();
        int count = 0;
        for (JsonObject c : cartLines(r.store, u)) count += c.get("quantity").getAsInt();
        JsonObject customer = new JsonObject();
        customer.add("email", u.get("email"));
        customer.addProperty("is_verify", u.get("is_verify").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.add("customer", customer);
        o.add("email", u.get("email"));
        o.addProperty("status", 1);
        return o;
    }

    /** The user's cart grouped by shop; saved-for-later lines and unavailable lines apart. */
    private static Object carts(Req r) {
        JsonObject u = r.user();
        JsonArray shops = new JsonArray();
        JsonArray later = new JsonArray();
        JsonArray missing = new JsonArray();
        for (JsonObject c : r.store.all("carts", c -> c.get("customer_id").getAsInt() == u.get("customer_id").getAsInt())) {
            JsonObject line = cartLine(r.store, c);
            if (c.get("later").getAsInt() == 1) {
                later.add(line);
            } else if (line.get("on_sale").getAsInt() == 0 || line.get("stock").getAsInt() == 0) {
                missing.add(line);
            } else {
                shopOf(r.store, shops, line.get("shop_id").getAsInt()).getAsJsonArray("goods").add(line);
            }
        }
        for (JsonElement e : shops) applyCoupon(r.store, u, e.getAsJsonObject());
        JsonObject o = new JsonObject();
        o.add("cart", shops);
        o.add("later_goods", later);
        o.add("missing_goods_list", missing);
        return o;
    }

    /** Adds goods to the cart, merging with the same option and keeping within stock. */
    private static Object addCart(Req r) {
        JsonObject u = r.user();
        JsonObject g = r.store.goods(r.num("goods_id", 0));
        if (g == null || g.get("on_sale").getAsInt() == 0) throw ApiError.bad("This goods is not on sale");
        int quantity = r.num("quantity", 1);
        if (quantity < 1) throw ApiError.bad("Wrong quantity");
        JsonObject option = option(g, r.num("option_id", 0));
        int optionId = option.get("id").getAsInt();
        JsonObject line = null;
        for (JsonObject c : cartLines(r.store, u)) {
            if (c.get("goods_id").equals(g.get("goods_id")) && c.get("option_id").getAsInt() == optionId) line = c;
        }
        int total = quantity + (line == null ? 0 : line.get("quantity").getAsInt());
        if (total > option.get("stock").getAsInt()) throw ApiError.bad("Not enough stock");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("cart_id", r.store.nextId("carts", "cart_id"));
            line.add("customer_id", u.get("customer_id"));
            line.add("goods_id", g.get("goods_id"));
            line.addProperty("option_id", optionId);
            line.addProperty("later", 0);
            r.store.list("carts").add(line);
        }
        line.addProperty("quantity", total);
        return "Added to cart";
    }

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

    private static JsonObject cartLine(Store store, JsonObject c) {
        JsonObject g = store.goods(c.get("goods_id").getAsInt());
        JsonObject opt = option(g, c.get("option_id").getAsInt());
        JsonObject l = new JsonObject();
        l.add("cart_id", c.get("cart_id"));
        l.add("goods_id", g.get("goods_id"));
        l.add("shop_id", g.get("shop_id"));
        l.add("option_id", opt.get("id"));
        l.add("option_name", opt.get("option_name"));
        l.add("name", g.get("name"));
        l.add("cover", g.get("cover"));
        l.add("price", opt.get("price"));
        l.add("promotion_price", opt.get("price"));
        l.add("quantity", c.get("quantity"));
        l.add("stock", opt.get("stock"));
        l.add("limit_num", g.get("limit_num"));
        l.add("on_sale", g.get("on_sale"));
        l.addProperty("is_stock_has", opt.get("stock").getAsInt() > 0 ? 1 : 0);
        l.addProperty("temporary", 0);
        l.addProperty("cart_goods_type", 1);
        l.addProperty("shop_coupon_amount", "0.00");
        l.addProperty("checked", false);
        return l;
    }

    private static JsonObject shopOf(Store store, JsonArray shops, int shopId) {
        for (JsonElement e : shops) {
            if (e.getAsJsonObject().get("shop_id").getAsInt() == shopId) return e.getAsJsonObject();
        }
        JsonObject shop = store.get("shops", "shop_id", String.valueOf(shopId), "Shop");
        JsonObject o = new JsonObject();
        o.add("shop_id", shop.get("shop_id"));
        o.add("shop_name", shop.get("shop_name"));
        o.addProperty("checked", false);
        o.add("free_shipping", shop.get("free_shipping"));
        o.add("postage_shipping", shop.get("postage_shipping"));
        o.add("goods", new JsonArray());
        shops.add(o);
        return o;
    }

    /** The user's unused coupons of the shop; the first whose threshold the shop's lines reach is applied. */
    private static void applyCoupon(Store store, JsonObject u, JsonObject shop) {
        double subtotal = 0;
        for (JsonElement e : shop.getAsJsonArray("goods")) {
            subtotal += e.getAsJsonObject().get("price").getAsDouble() * e.getAsJsonObject().get("quantity").getAsInt();
        }
        JsonArray held = new JsonArray();
        JsonObject applied = null;
        for (JsonObject cc : store.all("customer_coupons", c -> c.get("customer_id").equals(u.get("customer_id"))
                && c.get("state").getAsInt() == 1)) {
            JsonObject coupon = store.find("coupons", "coupon_id", cc.get("coupon_id").getAsString());
            if (coupon == null || !coupon.get("shop_id").equals(shop.get("shop_id"))) continue;
            JsonObject c = new JsonObject();
            c.add("customer_coupon_id", cc.get("customer_coupon_id"));
            c.add("amount", coupon.get("amount"));
            c.add("limit", coupon.get("limit"));
            held.add(c);
            if (applied == null && subtotal >= coupon.get("limit").getAsDouble()) applied = c;
        }
        shop.add("coupon", held);
        shop.addProperty("store_coupon_count", held.size());
        shop.addProperty("customer_coupon_id", applied == null ? 0 : applied.get("customer_coupon_id").getAsInt());
        shop.addProperty("coupon_count", applied == null ? 0 : applied.get("amount").getAsDouble());
    }

    // --- merchant, white list, ranking

    private static Object settlement(Req r) {
        JsonObject u = r.user();
        JsonObject o = new JsonObject();
        o.add("status", u.get("settle_status"));
        o.add("reason", u.get("settle_reason"));
        o.add("email", u.get("email"));
        o.addProperty("is_success", u.get("settle_status").getAsInt() == 3 ? 1 : 0);
        o.add("category_list", r.store.list("categories"));
        o.add("country_list", r.store.list("countries"));
        return o;
    }

    private static Object merchantLink(Req r) {
        r.user();
        JsonObject o = new JsonObject();
        o.add("seller_entering", r.store.obj("init").get("seller_entering"));
        return o;
    }

    private static Object whiteList(Req r) {
        JsonObject u = r.user();
        JsonObject white = r.store.obj("white_list");
        JsonObject o = new JsonObject();
        o.addProperty("is_white", white.getAsJsonArray("customer_ids").contains(u.get("customer_id")) ? 1 : 0);
        o.add("title", white.get("title"));
        o.add("url", white.get("url"));
        return o;
    }

    /** The spending ranking: customers by the total of their paid orders. */
    private static Object ranking(Req r) {
        List<JsonObject> users = r.store.all("users", x -> true);
        List<double[]> totals = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            int id = users.get(i).get("customer_id").getAsInt();
            double sum = 0;
            for (JsonObject ord : r.store.all("orders", x -> x.get("customer_id").getAsInt() == id && x.get("order_state").getAsInt() > 1
                    && x.get("order_state").getAsInt() != 6)) {
                sum += ord.get("order_amount").getAsDouble();
            }
            if (sum > 0) totals.add(new double[]{i, sum});
        }
        totals.sort((a, b) -> Double.compare(b[1], a[1]));
        JsonArray rank = new JsonArray();
        for (int i = 0; i < totals.size(); i++) {
            JsonObject u = users.get((int) totals.get(i)[0]);
            JsonObject e = new JsonObject();
            e.addProperty("paiming", i + 1);
            e.add("nickname", u.get("nickname"));
            e.add("portrait", u.get("portrait"));
            e.addProperty("total_price", String.format("%.2f", totals.get(i)[1]));
            rank.add(e);
        }
        JsonObject board = new JsonObject();
        board.add("rank", rank);
        board.add("consumer_list", r.store.obj("home").get("consumer_list"));
        JsonObject o = new JsonObject();
        o.add("rank", board);
        o.add("red_packet", r.store.obj("home").get("red_packet"));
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
