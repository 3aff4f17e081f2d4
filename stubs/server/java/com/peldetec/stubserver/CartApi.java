// Replacement shop server: the cart, order confirmation (group buys too) and payment.
package com.peldetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartApi {
    /** Shipping of a shop order below the shop's free-shipping threshold, in cents, where the shop names no express_price. */
    private static final long EXPRESS = 500;
    /** Seconds an order waits to be paid. */
    private static final int PAY_TIME = 86400;
    /** Seconds a rebate offer runs. */
    private static final int REBATE_TIME = 3 * 86400;
    /** Grams one parcel of a shop order carries at the shop's shipping; a heavier shop order is overweight. */
    private static final long PARCEL_WEIGHT = 2000;

    private CartApi() {
    }

    static void register(ShopServer s) {
        s.post("cart/getCartsNum", CartApi::cartCount);
        s.post("cart/getCarts", CartApi::carts);
        s.post("cart/getShoppingCar", CartApi::carts);
        s.post("cart/addCart", CartApi::addCart);
        s.post("cart/editCarts", CartApi::editQuantities);
        s.post("cart/editCartOption", CartApi::editOption);
        s.post("cart/delCarts", CartApi::delete);
        s.post("cart/clearLaterGoodsToCartsAll", CartApi::delete);
        s.post("cart/addLaterCarts", CartApi::later);
        s.post("cart/addLaterGoodsToCartsAll", CartApi::allLaterToCart);
        s.post("cart/getCartShopCouponList", CartApi::shopCoupons);
        s.post("order_controller/customerCodeList", CartApi::codes);
        s.post("cart/exchangeCode", CartApi::exchangeCode);
        s.post("order_controller/balanceNew", CartApi::confirmCart);
        s.post("order_controller/singleBalance", r -> confirmNow(r, false));
        s.post("collage_controller/start_collage", r -> confirmNow(r, true));
        s.post("order/matching_address", CartApi::matchAddress);
        s.post("order_controller/generate", r -> generate(r, false));
        s.post("collage_controller/generate_collage", r -> generate(r, true));
        s.post("pay/getPayMethod", r -> r.store.list("pay_ways"));
        s.post("pay/pay", CartApi::pay);
        s.post("order_controller/reserve_goods", CartApi::confirmReserve);
        s.post("order_controller/generate_reserve", CartApi::generateReserve);
        s.post("pay/scheduled_pay", CartApi::payBalance);
        s.post("order/getUnpayOrderDeatil", CartApi::orderDetail);
        // owned by other areas; the cart's jobs cannot run without them
        s.post("Reward/getRebateInfo", CartApi::rebateInfo);
    }

    // --- the cart

    private static Object cartCount(Req r) {
        JsonObject u = r.user();
        int count = 0;
        for (JsonObject c : HomeApi.cartLines(r.store, u)) count += c.get("quantity").getAsInt();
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

    /**
     * The user's cart grouped by shop, with each shop's coupon applied; saved-for-later lines and lines that
     * cannot be bought (off sale, sold out) apart. coupon_ids names coupons (coupon_id) the buyer chose.
     */
    private static Object carts(Req r) {
        JsonObject u = r.user();
        List<String> chosen = ids(r.str("coupon_ids"));
        JsonArray shops = new JsonArray();
        JsonArray later = new JsonArray();
        JsonArray missing = new JsonArray();
        for (JsonObject c : allLines(r.store, u)) {
            JsonObject line = cartLine(r.store, c);
            int problem = problem(line);
            if (c.get("later").getAsInt() == 1) {
                later.add(line);
            } else if (problem != 0) {
                line.addProperty("status_type", problem);
                missing.add(line);
            } else {
                shopOf(r.store, shops, line.get("shop_id").getAsInt()).getAsJsonArray("goods").add(line);
            }
        }
        for (JsonElement e : shops) applyCoupon(r.store, u, e.getAsJsonObject(), chosen);
        JsonObject o = new JsonObject();
        o.add("cart", shops);
        o.add("later_goods", later);
        o.add("missing_goods_list", missing);
        return o;
    }

    /** Adds goods to the cart, merging with the same option, within stock and the goods' limit. */
    static Object addCart(Req r) {
        JsonObject u = r.user();
        add(r.store, u, r.num("goods_id", 0), r.num("option_id", 0), r.num("quantity", 1), true);
        return "Added to cart";
    }

    private static void add(Store store, JsonObject u, int goodsId, int optionId, int quantity, boolean write) {
        JsonObject g = store.goods(goodsId);
        if (g == null || g.get("on_sale").getAsInt() == 0) throw ApiError.bad("This goods is not on sale");
        if (quantity < 1) throw ApiError.bad("Wrong quantity");
        JsonObject option = HomeApi.option(g, optionId);
        JsonObject line = sameLine(store, u, g.get("goods_id").getAsInt(), option.get("id").getAsInt(), 0, null);
        int total = quantity + (line == null ? 0 : line.get("quantity").getAsInt());
        checkQuantity(g, option, total);
        if (!write) return;
        if (line == null) {
            line = new JsonObject();
            line.addProperty("cart_id", store.nextId("carts", "cart_id"));
            line.add("customer_id", u.get("customer_id"));
            line.add("goods_id", g.get("goods_id"));
            line.add("option_id", option.get("id"));
            line.addProperty("later", 0);
            store.list("carts").add(line);
        }
        line.addProperty("quantity", total);
    }

    /** New quantities of cart lines (data: cart_id, quantity), each within stock and limit; all or none. */
    private static Object editQuantities(Req r) {
        JsonObject u = r.user();
        Map<JsonObject, Integer> changes = new LinkedHashMap<>();
        for (JsonElement e : json(r.need("data"))) {
            JsonObject c = own(r.store, u, str(e.getAsJsonObject(), "cart_id"));
            int quantity = num(e.getAsJsonObject(), "quantity");
            JsonObject g = r.store.goods(c.get("goods_id").getAsInt());
            checkQuantity(g, HomeApi.option(g, c.get("option_id").getAsInt()), quantity);
            changes.put(c, quantity);
        }
        for (Map.Entry<JsonObject, Integer> e : changes.entrySet()) e.getKey().addProperty("quantity", e.getValue());
        return "Saved";
    }

    /** Another option of the line's goods; a line of that option already in the cart takes the quantity. */
    private static Object editOption(Req r) {
        JsonObject u = r.user();
        JsonObject c = own(r.store, u, r.need("cart_id"));
        JsonObject g = r.store.goods(c.get("goods_id").getAsInt());
        if (r.has("goods_id") && r.num("goods_id", 0) != g.get("goods_id").getAsInt()) throw ApiError.bad("This goods is not in the cart");
        JsonObject option = HomeApi.option(g, r.num("option_id", -1));
        int quantity = r.num("quantity", c.get("quantity").getAsInt());
        JsonObject other = sameLine(r.store, u, g.get("goods_id").getAsInt(), option.get("id").getAsInt(), c.get("later").getAsInt(), c);
        if (other != null) {
            quantity += other.get("quantity").getAsInt();
            checkQuantity(g, option, quantity);
            r.store.list("carts").remove(other);
        } else {
            checkQuantity(g, option, quantity);
        }
        c.add("option_id", option.get("id"));
        c.addProperty("quantity", quantity);
        return "Saved";
    }

    private static Object delete(Req r) {
        JsonObject u = r.user();
        List<JsonObject> lines = new ArrayList<>();
        for (String id : ids(r.need("cart_ids"))) lines.add(own(r.store, u, id));
        for (JsonObject c : lines) r.store.list("carts").remove(c);
        return "Deleted";
    }

    /** status 2 saves the line for later; 1 puts a saved line back into the cart. */
    private static Object later(Req r) {
        JsonObject u = r.user();
        JsonObject c = own(r.store, u, r.need("cart_id"));
        if (r.num("status", 0) == 2) {
            if (c.get("later").getAsInt() == 1) throw ApiError.bad("This goods is already saved for later");
            c.addProperty("later", 1);
        } else if (r.num("status", 0) == 1) {
            backToCart(r.store, u, c);
        } else {
            throw ApiError.bad("Wrong status");
        }
        return "Saved";
    }

    private static Object allLaterToCart(Req r) {
        JsonObject u = r.user();
        int moved = 0;
        for (JsonObject c : allLines(r.store, u)) {
            if (c.get("later").getAsInt() == 1 && problem(cartLine(r.store, c)) == 0) {
                backToCart(r.store, u, c);
                moved++;
            }
        }
        if (moved == 0) throw ApiError.bad("No saved goods can be bought now");
        return "Saved";
    }

    private static void backToCart(Store store, JsonObject u, JsonObject c) {
        if (c.get("later").getAsInt() == 0) throw ApiError.bad("This goods is already in the cart");
        JsonObject g = store.goods(c.get("goods_id").getAsInt());
        JsonObject option = HomeApi.option(g, c.get("option_id").getAsInt());
        if (g.get("on_sale").getAsInt() == 0 || option.get("stock").getAsInt() == 0) throw ApiError.bad(g.get("name").getAsString() + " cannot be bought now");
        JsonObject same = sameLine(store, u, g.get("goods_id").getAsInt(), option.get("id").getAsInt(), 0, c);
        if (same != null) {
            int total = Math.min(same.get("quantity").getAsInt() + c.get("quantity").getAsInt(), option.get("stock").getAsInt());
            same.addProperty("quantity", Math.min(total, g.get("limit_num").getAsInt()));
            store.list("carts").remove(c);
        } else {
            c.addProperty("later", 0);
        }
    }

    /** A shop's coupons for the goods of shop_data: held and usable, held but below the threshold, still to receive. */
    private static Object shopCoupons(Req r) {
        JsonObject u = r.user();
        JsonObject shop = r.store.get("shops", "shop_id", r.need("shop_id"), "Shop");
        long subtotal = 0;
        for (JsonElement e : json(r.need("shop_data"))) {
            JsonObject i = e.getAsJsonObject();
            JsonObject g = r.store.goods(num(i, "goods_id"));
            if (g != null && g.get("shop_id").equals(shop.get("shop_id"))) subtotal += Math.round(Double.parseDouble(GoodsApi.priceNow(r.store, g, g)) * 100) * num(i, "quantity");
        }
        JsonArray available = new JsonArray();
        JsonArray unavailable = new JsonArray();
        JsonArray unreceived = new JsonArray();
        for (JsonObject coupon : r.store.all("coupons", c -> c.get("shop_id").equals(shop.get("shop_id")))) {
            JsonObject held = held(r.store, u, coupon);
            JsonObject v = new JsonObject();
            v.addProperty("customer_coupon_id", held == null ? "0" : held.get("customer_coupon_id").getAsString());
            v.addProperty("coupon_id", coupon.get("coupon_id").getAsString());
            v.add("name", coupon.get("name"));
            v.addProperty("state", held == null ? 0 : held.get("state").getAsInt());
            v.addProperty("date_start", 0);
            v.addProperty("end_date", coupon.has("end_date") ? coupon.get("end_date").getAsString() : "4102444800");
            v.addProperty("source", 8);
            v.add("coupon_type", coupon.get("type"));
            v.addProperty("preferential_amount", coupon.get("amount").getAsDouble());
            v.add("use_restrictions", coupon.get("limit"));
            v.addProperty("goods_type", 1);
            v.addProperty("goods_list", "");
            if (held == null) {
                if (coupon.get("received").getAsInt() < coupon.get("total").getAsInt()) unreceived.add(v);
            } else if (held.get("state").getAsInt() == 1) {
                (subtotal >= cents(coupon.get("limit")) ? available : unavailable).add(v);
            }
        }
        JsonObject o = new JsonObject();
        o.add("available_list", available);
        o.add("unavailable_list", unavailable);
        o.add("unreceived_list", unreceived);
        return o;
    }

    static List<JsonObject> allLines(Store store, JsonObject u) {
        return store.all("carts", c -> c.get("customer_id").equals(u.get("customer_id")));
    }

    private static JsonObject own(Store store, JsonObject u, String cartId) {
        for (JsonObject c : allLines(store, u)) {
            if (c.get("cart_id").getAsString().equals(cartId)) return c;
        }
        throw ApiError.bad("This goods is not in your cart");
    }

    /** The user's other line (later 0 in the cart, 1 saved for later) of the same goods and option. */
    private static JsonObject sameLine(Store store, JsonObject u, int goodsId, int optionId, int later, JsonObject except) {
        for (JsonObject c : allLines(store, u)) {
            if (c != except && c.get("goods_id").getAsInt() == goodsId && c.get("option_id").getAsInt() == optionId
                    && c.get("later").getAsInt() == later) return c;
        }
        return null;
    }

    /** Quantity rules: at least 1, within the option's stock, within the goods' limit per order. */
    private static void checkQuantity(JsonObject g, JsonObject option, int quantity) {
        String name = g.get("name").getAsString();
        if (quantity < 1) throw ApiError.bad("Wrong quantity");
        if (quantity > option.get("stock").getAsInt()) {
            throw ApiError.bad("Not enough stock: only " + option.get("stock").getAsInt() + " left of " + name);
        }
        if (quantity > g.get("limit_num").getAsInt()) throw ApiError.bad(name + " is limited to " + g.get("limit_num").getAsInt() + " per order");
    }

    /** 0 when the line can be bought; 1 off sale, 2 sold out (status_type of the invalid lines). */
    private static int problem(JsonObject line) {
        if (line.get("on_sale").getAsInt() == 0) return 1;
        return line.get("stock").getAsInt() == 0 ? 2 : 0;
    }

    private static JsonObject cartLine(Store store, JsonObject c) {
        JsonObject g = store.goods(c.get("goods_id").getAsInt());
        JsonObject opt = HomeApi.option(g, c.get("option_id").getAsInt());
        JsonObject l = new JsonObject();
        l.addProperty("cart_id", c.get("cart_id").getAsString());
        l.add("goods_id", g.get("goods_id"));
        l.add("shop_id", g.get("shop_id"));
        l.add("option_id", opt.get("id"));
        l.add("option_name", opt.get("option_name"));
        l.add("name", g.get("name"));
        l.add("cover", g.get("cover"));
        l.addProperty("price", GoodsApi.priceNow(store, g, opt));
        l.add("promotion_price", l.get("price"));
        l.add("quantity", c.get("quantity"));
        l.add("stock", opt.get("stock"));
        l.add("limit_num", g.get("limit_num"));
        l.add("on_sale", g.get("on_sale"));
        l.addProperty("is_stock_has", opt.get("stock").getAsInt() > 0 ? 1 : 0);
        l.addProperty("temporary", 0);
        l.addProperty("cart_goods_type", 1);
        l.addProperty("shop_coupon_amount", 0.0);
        l.addProperty("checked", false);
        return l;
    }

    private static JsonObject shopOf(Store store, JsonArray shops, int shopId) {
        for (JsonElement e : shops) {
            if (e.getAsJsonObject().get("shop_id").getAsInt() == shopId) return e.getAsJsonObject();
        }
        JsonObject shop = store.get("shops", "shop_id", String.valueOf(shopId), "Shop");
        JsonObject o = new JsonObject();
        o.addProperty("shop_id", shop.get("shop_id").getAsString());
        o.add("shop_name", shop.get("shop_name"));
        o.addProperty("checked", false);
        o.add("free_shipping", shop.get("free_shipping"));
        o.add("postage_shipping", shop.get("postage_shipping"));
        o.add("goods", new JsonArray());
        shops.add(o);
        return o;
    }

    /**
     * The shop's coupon: the chosen one (coupon_ids) when the shop's lines reach its threshold, else the
     * largest the user holds that they reach. Its amount is spread over the lines (shop_coupon_amount).
     */
    private static void applyCoupon(Store store, JsonObject u, JsonObject shop, List<String> chosen) {
        JsonArray goods = shop.getAsJsonArray("goods");
        long subtotal = 0;
        for (JsonElement e : goods) subtotal += cents(e.getAsJsonObject().get("price")) * e.getAsJsonObject().get("quantity").getAsInt();
        JsonArray held = new JsonArray();
        JsonObject applied = null;
        JsonObject picked = null;
        for (JsonObject cc : usable(store, u, shop.get("shop_id").getAsInt())) {
            JsonObject coupon = store.find("coupons", "coupon_id", cc.get("coupon_id").getAsString());
            JsonObject c = new JsonObject();
            c.add("customer_coupon_id", cc.get("customer_coupon_id"));
            c.add("coupon_id", coupon.get("coupon_id"));
            c.add("amount", coupon.get("amount"));
            c.add("limit", coupon.get("limit"));
            held.add(c);
            if (subtotal < cents(coupon.get("limit"))) continue;
            if (chosen.contains(coupon.get("coupon_id").getAsString())) picked = c;
            if (applied == null || cents(coupon.get("amount")) > cents(applied.get("amount"))) applied = c;
        }
        if (picked != null) applied = picked;
        long amount = applied == null ? 0 : Math.min(cents(applied.get("amount")), subtotal);
        long[] shares = spread(amount, goods);
        for (int i = 0; i < goods.size(); i++) goods.get(i).getAsJsonObject().addProperty("shop_coupon_amount", shares[i] / 100.0);
        shop.add("coupon", held);
        shop.addProperty("store_coupon_count", held.size());
        shop.addProperty("customer_coupon_id", applied == null ? "" : applied.get("customer_coupon_id").getAsString());
        shop.addProperty("shop_coupon_id", applied == null ? "" : applied.get("coupon_id").getAsString());
        shop.addProperty("shop_coupon_type", 1);
        shop.addProperty("coupon_count", amount / 100.0);
    }

    /** An amount in cents shared by the lines in proportion to price x quantity; the last takes the rest. */
    private static long[] spread(long amount, JsonArray lines) {
        long total = 0;
        for (JsonElement e : lines) total += cents(e.getAsJsonObject().get("price")) * e.getAsJsonObject().get("quantity").getAsInt();
        long[] out = new long[lines.size()];
        long left = amount;
        for (int i = 0; i < out.length; i++) {
            JsonObject l = lines.get(i).getAsJsonObject();
            out[i] = i == out.length - 1 || total == 0 ? left : amount * cents(l.get("price")) * l.get("quantity").getAsInt() / total;
            left -= out[i];
        }
        return out;
    }

    /** The user's unused coupons of a shop. */
    private static List<JsonObject> usable(Store store, JsonObject u, int shopId) {
        return store.all("customer_coupons", c -> c.get("customer_id").equals(u.get("customer_id")) && c.get("state").getAsInt() == 1
                && store.find("coupons", "coupon_id", c.get("coupon_id").getAsString()) != null
                && store.find("coupons", "coupon_id", c.get("coupon_id").getAsString()).get("shop_id").getAsInt() == shopId);
    }

    /** The user's record of a coupon, an unused one first; null when never received. */
    private static JsonObject held(Store store, JsonObject u, JsonObject coupon) {
        JsonObject found = null;
        for (JsonObject c : store.all("customer_coupons", c -> c.get("customer_id").equals(u.get("customer_id"))
                && c.get("coupon_id").equals(coupon.get("coupon_id")))) {
            if (found == null || c.get("state").getAsInt() == 1) found = c;
        }
        return found;
    }

    // --- coupon codes

    /** The user's coupon codes for the goods of data (per shop, goods_id and quantity): usable, below the threshold, expired. */
    private static Object codes(Req r) {
        JsonObject u = r.user();
        Map<Integer, Long> byShop = new LinkedHashMap<>();
        for (JsonElement e : json(r.need("data"))) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("goods")) {
                JsonObject g = r.store.goods(num(l.getAsJsonObject(), "goods_id"));
                if (g != null) byShop.merge(g.get("shop_id").getAsInt(), Math.round(Double.parseDouble(GoodsApi.priceNow(r.store, g, g)) * 100) * num(l.getAsJsonObject(), "quantity"), Long::sum);
            }
        }
        JsonArray available = new JsonArray();
        JsonArray unavailable = new JsonArray();
        JsonArray invalid = new JsonArray();
        for (JsonObject held : r.store.all("customer_coupon_codes", h -> h.get("customer_id").equals(u.get("customer_id")) && h.get("state").getAsInt() == 1)) {
            JsonObject code = codeOf(r.store, held);
            long base = 0;
            for (Map.Entry<Integer, Long> e : byShop.entrySet()) {
                if (covers(code, e.getKey())) base += e.getValue();
            }
            long amount = codeAmount(code, base);
            JsonObject v = new JsonObject();
            v.addProperty("coupon_code_id", code.get("coupon_code_id").getAsString());
            for (String k : new String[]{"code", "name", "preferential_amount", "type", "end_date"}) v.add(k, code.get(k));
            v.addProperty("shop_id", code.get("shop_id").getAsString());
            v.addProperty("contain_shop", code.get("shop_id").getAsString().isEmpty() ? "All shops"
                    : r.store.get("shops", "shop_id", code.get("shop_id").getAsString(), "Shop").get("shop_name").getAsString());
            v.addProperty("is_coupon_overlay", 1);
            v.addProperty("goods_type", 1);
            v.addProperty("code_type", 1);
            v.addProperty("promo_upper_amount", 0.0);
            v.addProperty("status", 1);
            if (expired(code)) {
                v.addProperty("use_restrictions", code.get("use_restrictions").getAsString());
                v.addProperty("use_total_amount", money(base));
                invalid.add(v);
            } else if (amount == 0) {
                v.addProperty("use_restrictions", code.get("use_restrictions").getAsString());
                v.addProperty("use_total_amount", money(base));
                unavailable.add(v);
            } else {
                v.add("use_restrictions", code.get("use_restrictions"));
                v.addProperty("use_total_amount", base / 100.0);
                v.addProperty("coupon_money", amount / 100.0);
                available.add(v);
            }
        }
        JsonObject o = new JsonObject();
        o.add("available", available);
        o.add("unavailable", unavailable);
        o.add("invalid", invalid);
        return o;
    }

    /** Adds the coupon code (code) to the user's codes, once. */
    private static Object exchangeCode(Req r) {
        JsonObject u = r.user();
        JsonObject code = r.store.find("coupon_codes", "code", r.need("code"));
        if (code == null) throw ApiError.bad("This coupon code does not exist");
        if (expired(code)) throw ApiError.bad("This coupon code has expired");
        if (!r.store.all("customer_coupon_codes", h -> h.get("customer_id").equals(u.get("customer_id"))
                && h.get("coupon_code_id").equals(code.get("coupon_code_id"))).isEmpty()) {
            throw ApiError.bad("You already have this coupon code");
        }
        JsonObject held = new JsonObject();
        held.addProperty("id", r.store.nextId("customer_coupon_codes", "id"));
        held.add("customer_id", u.get("customer_id"));
        held.add("coupon_code_id", code.get("coupon_code_id"));
        held.addProperty("state", 1);
        r.store.list("customer_coupon_codes").add(held);
        return "Exchanged";
    }

    /**
     * The coupon code the buyer names (coupon_code): held, unused, not expired, its threshold reached by the
     * goods of the shops it covers (after their shop coupons); its amount is shared by those shops.
     */
    private static void useCode(Store store, JsonObject u, String text, List<Quote> quotes) {
        if (text.isEmpty()) return;
        JsonObject code = store.find("coupon_codes", "code", text);
        JsonObject held = null;
        for (JsonObject h : store.all("customer_coupon_codes", h -> code != null && h.get("customer_id").equals(u.get("customer_id"))
                && h.get("coupon_code_id").equals(code.get("coupon_code_id")) && h.get("state").getAsInt() == 1)) {
            held = h;
        }
        if (held == null || expired(code)) throw ApiError.bad("This coupon code cannot be used");
        List<Quote> covered = new ArrayList<>();
        long base = 0;
        for (Quote q : quotes) {
            if (covers(code, q.shop.get("shop_id").getAsInt())) {
                covered.add(q);
                base += q.goods() - q.couponAmount;
            }
        }
        long amount = codeAmount(code, base);
        if (amount == 0) throw ApiError.bad("The goods do not reach this coupon code's threshold");
        long left = amount;
        for (int i = 0; i < covered.size(); i++) {
            Quote q = covered.get(i);
            q.code = held;
            q.codeAmount = i == covered.size() - 1 ? left : amount * (q.goods() - q.couponAmount) / base;
            left -= q.codeAmount;
        }
    }

    /** Type 2 takes the amount off once the threshold is reached, type 3 once for each threshold reached. */
    private static long codeAmount(JsonObject code, long base) {
        long limit = code.get("use_restrictions").getAsLong() * 100;
        long off = cents(code.get("preferential_amount"));
        if (base <= 0 || base < limit) return 0;
        long amount = code.get("type").getAsInt() == 3 && limit > 0 ? base / limit * off : off;
        return Math.min(amount, base);
    }

    private static boolean covers(JsonObject code, int shopId) {
        String shop = code.get("shop_id").getAsString();
        return shop.isEmpty() || shop.equals(String.valueOf(shopId));
    }

    private static boolean expired(JsonObject code) {
        return code.get("end_date").getAsLong() < System.currentTimeMillis() / 1000;
    }

    /** The coupon_codes record a customer_coupon_codes record names. */
    private static JsonObject codeOf(Store store, JsonObject held) {
        return store.get("coupon_codes", "coupon_code_id", held.get("coupon_code_id").getAsString(), "Coupon code");
    }

    // --- order confirmation

    /** One goods line of an order being confirmed or submitted. */
    private static final class Line {
        final JsonObject goods;
        final JsonObject option;
        final int quantity;
        final JsonObject cart;
        /** The unit price: the option's, or its group price in a group buy. */
        String price;
        /** The flash sale line it is bought from, if any. */
        JsonObject sale;

        Line(JsonObject goods, JsonObject option, int quantity, JsonObject cart) {
            this.goods = goods;
            this.option = option;
            this.quantity = quantity;
            this.cart = cart;
            this.price = option.get("price").getAsString();
        }

        long amount() {
            return Math.round(Double.parseDouble(price) * 100) * quantity;
        }

        JsonObject view() {
            JsonObject v = new JsonObject();
            v.addProperty("cart_id", cart == null ? "" : cart.get("cart_id").getAsString());
            v.addProperty("goods_id", goods.get("goods_id").getAsString());
            v.addProperty("option_id", option.get("id").getAsString());
            v.add("shop_id", goods.get("shop_id"));
            v.add("name", goods.get("name"));
            v.add("cover", goods.get("cover"));
            v.add("option_name", option.get("option_name"));
            v.addProperty("price", price);
            v.addProperty("quantity", quantity);
            return v;
        }
    }

    /** One shop's part of an order: its lines, the coupon taken off, shipping and the buyer's note. */
    private static final class Quote {
        final JsonObject shop;
        final List<Line> lines = new ArrayList<>();
        JsonObject coupon;
        long couponAmount;
        JsonObject code;
        long codeAmount;
        String remark = "";

        Quote(JsonObject shop) {
            this.shop = shop;
        }

        long goods() {
            long sum = 0;
            for (Line l : lines) sum += l.amount();
            return sum;
        }

        long express() {
            boolean free = shop.get("free_shipping").getAsInt() == 1 && goods() >= cents(shop.get("postage_shipping"));
            return free ? 0 : shop.has("express_price") ? cents(shop.get("express_price")) : EXPRESS;
        }

        long total() {
            return goods() + express() - couponAmount - codeAmount;
        }

        int count() {
            int n = 0;
            for (Line l : lines) n += l.quantity;
            return n;
        }

        /**
         * The coupon the buyer names (customer_coupon_id): held, unused, of this shop, its threshold reached.
         * With none named, the largest usable one when auto, else none.
         */
        void useCoupon(Store store, JsonObject u, String id, boolean auto) {
            coupon = null;
            couponAmount = 0;
            for (JsonObject cc : usable(store, u, shop.get("shop_id").getAsInt())) {
                JsonObject c = store.find("coupons", "coupon_id", cc.get("coupon_id").getAsString());
                boolean reached = goods() >= cents(c.get("limit"));
                if (!id.isEmpty() && !"0".equals(id)) {
                    if (cc.get("customer_coupon_id").getAsString().equals(id) && reached) take(cc, c);
                } else if (auto && reached && cents(c.get("amount")) > couponAmount) {
                    take(cc, c);
                }
            }
            if (coupon == null && !id.isEmpty() && !"0".equals(id)) throw ApiError.bad("This coupon cannot be used");
        }

        private void take(JsonObject cc, JsonObject c) {
            coupon = cc;
            couponAmount = Math.min(cents(c.get("amount")), goods());
        }
    }

    /** Confirmation of cart lines (data: per shop, cart_id lines and the coupon the cart applied). */
    private static Object confirmCart(Req r) {
        JsonObject u = r.user();
        List<Quote> quotes = new ArrayList<>();
        JsonArray problems = new JsonArray();
        for (JsonElement e : json(r.need("data"))) {
            Quote q = null;
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("goods")) {
                JsonObject c = own(r.store, u, str(l.getAsJsonObject(), "cart_id"));
                if (c.get("later").getAsInt() == 1) throw ApiError.bad("This goods is saved for later");
                JsonObject g = r.store.goods(c.get("goods_id").getAsInt());
                Line line = new Line(g, HomeApi.option(g, c.get("option_id").getAsInt()), c.get("quantity").getAsInt(), c);
                offerPrice(r.store, line);
                if (!buyable(line)) problems.add(line.view());
                q = quoteOf(r.store, quotes, g.get("shop_id").getAsInt());
                q.lines.add(line);
            }
            if (q != null) q.useCoupon(r.store, u, str(e.getAsJsonObject(), "customer_coupon_id"), false);
        }
        if (quotes.isEmpty()) throw ApiError.bad("Please choose goods");
        useCode(r.store, u, r.str("coupon_code"), quotes);
        return confirmation(r, u, quotes, problems);
    }

    /** Confirmation of goods bought at once (data: per shop, goods_id, option_id, quantity); of a group buy at its price. */
    private static Object confirmNow(Req r, boolean group) {
        JsonObject u = r.user();
        List<Quote> quotes = new ArrayList<>();
        for (Line line : directLines(r.store, json(r.need("data")))) {
            checkLine(line);
            if (group) groupPrice(r.store, line);
            else offerPrice(r.store, line);
            quoteOf(r.store, quotes, line.goods.get("shop_id").getAsInt()).lines.add(line);
        }
        if (quotes.isEmpty()) throw ApiError.bad("Please choose goods");
        if (group) joined(r, u, quotes);
        for (Quote q : quotes) q.useCoupon(r.store, u, r.str("customer_coupon_id"), !r.has("customer_coupon_id"));
        useCode(r.store, u, r.str("coupon_code"), quotes);
        return confirmation(r, u, quotes, new JsonArray());
    }

    /** Confirmation of a pre-sale goods bought at once: at its pre-sale price, the deposit paid now, the rest with shipping later. */
    private static Object confirmReserve(Req r) {
        JsonObject o = confirmation(r, r.user(), reserveQuote(r.store, json(r.need("data"))), new JsonArray());
        JsonObject shop = o.getAsJsonArray("goods_data").get(0).getAsJsonObject();
        JsonObject line = shop.getAsJsonArray("goods").get(0).getAsJsonObject();
        long deposit = cents(GoodsApi.preSale(r.store.goods(line.get("goods_id").getAsInt())).get("deposit")) * line.get("quantity").getAsInt();
        line.addProperty("scheduled_deposit_price", money(deposit));
        line.addProperty("scheduled_final_price", money(cents(shop.get("shop_total_price")) - deposit));
        o.getAsJsonObject("summary_data").addProperty("total_price", deposit / 100.0);
        return o;
    }

    /** The one line of a pre-sale order, while the goods takes deposits, at its pre-sale price. */
    private static List<Quote> reserveQuote(Store store, JsonArray data) {
        List<Line> lines = directLines(store, data);
        if (lines.size() != 1) throw ApiError.bad("A pre-sale order is of one goods");
        Line line = lines.get(0);
        checkLine(line);
        JsonObject p = GoodsApi.preSale(line.goods);
        if (p == null) throw ApiError.bad(line.goods.get("name").getAsString() + " takes no deposits now");
        line.price = p.get("price").getAsString();
        List<Quote> quotes = new ArrayList<>();
        quoteOf(store, quotes, line.goods.get("shop_id").getAsInt()).lines.add(line);
        return quotes;
    }

    private static List<Line> directLines(Store store, JsonArray data) {
        List<Line> lines = new ArrayList<>();
        for (JsonElement e : data) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("goods")) {
                JsonObject i = l.getAsJsonObject();
                JsonObject g = store.goods(num(i, "goods_id"));
                if (g == null) throw ApiError.bad("This goods does not exist");
                lines.add(new Line(g, HomeApi.option(g, num(i, "option_id")), num(i, "quantity"), null));
            }
        }
        return lines;
    }

    private static boolean buyable(Line line) {
        try {
            checkLine(line);
            return true;
        } catch (ApiError e) {
            return false;
        }
    }

    private static void checkLine(Line line) {
        if (line.goods.get("on_sale").getAsInt() == 0) throw ApiError.bad(line.goods.get("name").getAsString() + " is not on sale");
        checkQuantity(line.goods, line.option, line.quantity);
    }

    private static void groupPrice(Store store, Line line) {
        line.price = GoodsApi.collagePrice(store, line.goods, line.option);
        if (line.price == null) throw ApiError.bad(line.goods.get("name").getAsString() + " is not a group buy");
    }

    /** Bought at once or from the cart: the price of the goods' running flash sale or promotion; a flash sale line within the sale's stock left. */
    private static void offerPrice(Store store, Line line) {
        line.sale = HomeApi.runningSale(store, line.goods.get("goods_id").getAsInt());
        int rest = line.sale == null ? 0 : line.sale.get("total").getAsInt() - line.sale.get("sold").getAsInt();
        if (line.sale != null && line.quantity > rest) throw ApiError.bad("Only " + rest + " left in the flash sale");
        line.price = GoodsApi.priceNow(store, line.goods, line.option);
    }

    /** The group a group buy of one goods joins (collage_id, checked by OrderApi); null when it starts one. */
    private static JsonObject joined(Req r, JsonObject u, List<Quote> quotes) {
        if (quotes.size() != 1 || quotes.get(0).lines.size() != 1) throw ApiError.bad("A group buy is of one goods");
        int id = r.num("collage_id", 0);
        return id == 0 ? null : OrderApi.joinable(r.store, u, id, quotes.get(0).lines.get(0).goods);
    }

    private static Quote quoteOf(Store store, List<Quote> quotes, int shopId) {
        for (Quote q : quotes) {
            if (q.shop.get("shop_id").getAsInt() == shopId) return q;
        }
        Quote q = new Quote(store.get("shops", "shop_id", String.valueOf(shopId), "Shop"));
        quotes.add(q);
        return q;
    }

    /** What the confirmation screens read (GoodsBalanceInfo3); status 0 with goods_list when lines cannot be bought. */
    private static JsonObject confirmation(Req r, JsonObject u, List<Quote> quotes, JsonArray problems) {
        JsonObject address = address(r, u);
        JsonObject o = new JsonObject();
        o.add("address", address == null ? null : AddressApi.view(r.store, address));
        o.addProperty("edition_waring", "");
        JsonObject describe = new JsonObject();
        describe.addProperty("title", "Shipping");
        JsonArray rules = new JsonArray();
        JsonArray data = new JsonArray();
        long total = 0;
        long express = 0;
        long coupons = 0;
        long codes = 0;
        long grams = 0;
        for (Quote q : quotes) {
            JsonObject d = new JsonObject();
            d.addProperty("shop_id", q.shop.get("shop_id").getAsString());
            d.add("shop_name", q.shop.get("shop_name"));
            d.addProperty("buyerSay", "");
            d.addProperty("customer_coupon_id", q.coupon == null ? "" : q.coupon.get("customer_coupon_id").getAsString());
            JsonArray goods = new JsonArray();
            for (Line l : q.lines) goods.add(l.view());
            long[] shares = spread(q.couponAmount, goods);
            for (int i = 0; i < goods.size(); i++) {
                JsonObject g = goods.get(i).getAsJsonObject();
                g.addProperty("goods_type", 1);
                g.addProperty("goods_coupon_preferential", shares[i] / 100.0);
                g.addProperty("shop_coupon_code_preferential_amount", "0");
            }
            d.add("goods", goods);
            d.addProperty("shop_goods_count", q.count());
            d.addProperty("original_shop_total_goods_price", q.goods() / 100.0);
            d.addProperty("shop_total_goods_price", q.goods() / 100.0);
            d.addProperty("shop_coupon_amount", q.couponAmount / 100.0);
            d.addProperty("shop_goods_coupon_discount", q.couponAmount / 100.0);
            d.addProperty("shop_coupon_discount", money(q.couponAmount));
            d.addProperty("shop_coupon_type", 1);
            d.addProperty("shop_preferential_discount", 0.0);
            d.addProperty("shop_express_price", money(q.express()));
            d.addProperty("shop_goods_tax", "0.00");
            d.addProperty("shop_total_goods_weight", kilos(weight(q)));
            d.addProperty("is_overweight", weight(q) > PARCEL_WEIGHT ? "1" : "0");
            grams += weight(q);
            d.addProperty("shop_total_price", money(q.total()));
            data.add(d);
            total += q.total();
            express += q.express();
            coupons += q.couponAmount;
            codes += q.codeAmount;
            if (q.shop.get("free_shipping").getAsInt() == 1) {
                rules.add(q.shop.get("shop_name").getAsString() + ": free shipping from $" + q.shop.get("postage_shipping").getAsString());
            }
        }
        rules.add("Each shop order ships as one small parcel of up to " + kilos(PARCEL_WEIGHT) + " kg; a heavier one is overweight and ships in more parcels, which may arrive later");
        describe.add("content_list", rules);
        o.add("express_describe", describe);
        o.add("goods_data", data);
        o.add("goods_list", problems);
        o.addProperty("status", problems.size() == 0 ? 1 : 0);
        JsonObject summary = new JsonObject();
        summary.addProperty("balance", cents(u.get("balance")) / 100.0);
        JsonArray used = new JsonArray();
        if (codes > 0) {
            JsonObject c = new JsonObject();
            c.addProperty("code", r.str("coupon_code"));
            c.addProperty("preferential_amount", money(codes));
            used.add(c);
        }
        summary.add("code", used);
        summary.addProperty("total_express_price", express / 100.0);
        summary.addProperty("total_goods_tax", 0.0);
        summary.addProperty("total_goods_weight", kilos(grams));
        summary.addProperty("total_price", total / 100.0);
        summary.addProperty("total_shop_coupon_discount", coupons / 100.0);
        o.add("summary_data", summary);
        return o;
    }

    /** A shop order's weight in grams: its goods' weight (kilograms, 0 where the goods names none) times the quantity. */
    private static long weight(Quote q) {
        long grams = 0;
        for (Line l : q.lines) grams += (l.goods.has("weight") ? Math.round(l.goods.get("weight").getAsDouble() * 1000) : 0) * l.quantity;
        return grams;
    }

    private static String kilos(long grams) {
        return BigDecimal.valueOf(grams, 3).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The address named by address_id (the user's own), else the default one, else none. */
    private static JsonObject address(Req r, JsonObject u) {
        List<JsonObject> mine = AddressApi.mine(r.store, u);
        if (r.has("address_id")) {
            for (JsonObject a : mine) {
                if (a.get("address_id").getAsString().equals(r.str("address_id"))) return a;
            }
            throw ApiError.bad("This address does not exist");
        }
        for (JsonObject a : mine) {
            if (a.get("status").getAsInt() == 1) return a;
        }
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** Whether the address (data: address_id, shop_id list) can be delivered to: the user's, in a country shipped to. */
    private static Object matchAddress(Req r) {
        JsonObject u = r.user();
        JsonObject data = JsonParser.parseString(r.need("data")).getAsJsonObject();
        JsonObject o = new JsonObject();
        String id = str(data, "address_id");
        JsonObject a = null;
        for (JsonObject x : AddressApi.mine(r.store, u)) {
            if (x.get("address_id").getAsString().equals(id)) a = x;
        }
        JsonObject country = a == null ? null : r.store.find("countries", "country_id", a.get("country_id").getAsString());
        if (a == null) {
            o.addProperty("msg", "Please choose a delivery address");
        } else if (country == null || country.get("transport").getAsInt() != 1) {
            o.addProperty("msg", "We do not deliver to " + (country == null ? "this country" : country.get("name").getAsString()) + " yet");
        } else {
            o.addProperty("msg", "");
        }
        o.addProperty("state", o.get("msg").getAsString().isEmpty());
        return o;
    }

    // --- orders

    /*
     * Order records: the store's list "orders", one record per shop order. An order is written when the
     * buyer submits (order_controller/generate) and paid through pay/pay; the order screens (list, detail,
     * refunds, reviews) read and change the same records.
     *
     *   order_id           int, unique over all orders
     *   order_sn           "O" + digits: this shop order's number (detail, refunds, reviews name it)
     *   unified_order_sn   "U" + digits: shared by the shop orders of one submit; one payment pays them all
     *   customer_id        the buyer (users[].customer_id)
     *   shop_id, shop_name the seller (shops[])
     *   type               "buy", or "collage" for a group buy with collage_id naming its group (OrderApi)
     *   order_state        1 unpaid, 2 paid (to ship), 3 shipped (to receive), 4 received (to review),
     *                      5 finished, 6 closed (cancelled, or not paid before pay_end), 7 waiting for an
     *                      added payment (the detail pays it in the pay dialog, as pay/pay pays an unpaid
     *                      one), 8 and 9 shipped (to receive, confirmed by unified_order_sn)
     *   goods              the lines: order_goods_id (int, unique over all orders), goods_id, option_id,
     *                      name, cover, option_name, price (unit price; a group buy's is the group price),
     *                      quantity (int), cart_id ("" when bought at once)
     *   address            a copy made at submit: address_id, name, phone, email, address (address1 and
     *                      address2), city, state_name, country, county, zipcode
     *   remark             the buyer's note to the shop
     *   amounts (strings with two decimals, "12.90"):
     *     goods_amount       sum of price x quantity
     *     express_amount     shipping: 0 once goods_amount reaches the shop's free-shipping threshold
     *                        (shops[].postage_shipping when free_shipping is 1), else the shop's express_price
     *                        (5.00 when the shop names none)
     *     coupon_amount      the shop coupon taken off; customer_coupon_id names the customer_coupons record
     *                        used (its state becomes 2 at submit), 0 for none
     *     coupon_code_amount what the coupon code (coupon_code, "" for none) took off this shop order; its
     *                        customer_coupon_codes record is used (state 2) at submit
     *     tax_amount         "0.00"
     *     order_amount       goods_amount + express_amount + tax_amount - coupon_amount - coupon_code_amount
     *     balance_amount     the part of order_amount the buyer chose to pay from the balance at submit;
     *                        it is taken from users[].balance when the order is paid
     *     pay_amount         order_amount - balance_amount: what a pay way (PayPal, card, ...) has to pay
     *   pay_code           "" while unpaid; then the way it was paid: "account" (the balance), "paypal", ...
     *   date_add, date_pay, date_send, date_received, date_end
     *                      Unix seconds (int), 0 while not yet
     *   pay_end            date_add + 86400: an unpaid order can be paid until then (the pay screen counts
     *                      down to it as auto_time); asked to pay later, it closes (order_state 6, date_end),
     *                      giving back its stock, shop coupon and coupon code
     *   express_sn         "" until shipped
     *   is_comment, is_comment_add   0 or 1
     *   rebate_id          the rebates record made when the order was paid, "" before
     * Submitting takes the stock (goods[].stock and the option's stock) and removes the cart lines sent;
     * paying adds the quantities to goods[].sale_count.
     *
     * Rebate records (list "rebates"), made when a unified order is paid: the share-and-earn-back offer
     * the pay result screen shows. rebate_id (int), customer_id, unified_order_sn, pay_amount (what was
     * paid), max_rebate_amount (= pay_amount), total_rebate_amount ("0.00", earned so far), state (1
     * running), end_date (date_add + 3 days), date_add, helpers ([] of customer_id, amount).
     *
     * Pay activities (list "pay_activities"), offered on the pay result screen while one runs: activity_id, name,
     * wechat (the code of its WeChat account), url (its page), date_start and date_end (Unix seconds).
     *
     * Goods may name their weight in kilograms ("weight", "1.20"); a shop order heavier than PARCEL_WEIGHT is
     * overweight at confirmation.
     *
     * Coupon codes (list "coupon_codes"): coupon_code_id, code, name, type (2: preferential_amount off once
     * the goods reach use_restrictions dollars, 3: off for each use_restrictions reached), preferential_amount
     * (whole dollars), use_restrictions, shop_id ("" for all shops), end_date. A user's codes (list
     * "customer_coupon_codes"): id, customer_id, coupon_code_id, state (1 unused, 2 used).
     *
     * Balance records (list "balance_records"), one per change of users[].balance: record_id (int),
     * customer_id, amount (signed string, "-17.90" when paying), type ("order_pay"), order_sn (the
     * unified_order_sn paid), date_add.
     */

    /**
     * Submits an order (data: per shop, its lines with cart_id or goods_id/option_id/quantity, remark and
     * customer_coupon_id; address_id; balance: the part to pay from the balance). Makes one order per shop
     * under one unified_order_sn, takes the stock and the coupons, removes the cart lines; answers what is
     * left to pay by a pay way. A group buy's order (type "collage") is at the group price and joins the
     * group collage_id, or starts a new one.
     */
    private static Object generate(Req r, boolean group) {
        JsonObject u = r.user();
        JsonObject address = address(r, u);
        if (address == null) throw ApiError.bad("Please choose a delivery address");
        JsonObject country = r.store.find("countries", "country_id", address.get("country_id").getAsString());
        if (country == null || country.get("transport").getAsInt() != 1) throw ApiError.bad("We do not deliver to this address yet");
        List<Quote> quotes = new ArrayList<>();
        for (JsonElement e : json(r.need("data"))) {
            JsonObject part = e.getAsJsonObject();
            Quote q = null;
            for (JsonElement le : part.getAsJsonArray("goods")) {
                JsonObject i = le.getAsJsonObject();
                Line line;
                if (!str(i, "cart_id").isEmpty()) {
                    JsonObject c = own(r.store, u, str(i, "cart_id"));
                    if (c.get("later").getAsInt() == 1) throw ApiError.bad("This goods is saved for later");
                    JsonObject g = r.store.goods(c.get("goods_id").getAsInt());
                    line = new Line(g, HomeApi.option(g, c.get("option_id").getAsInt()), c.get("quantity").getAsInt(), c);
                } else {
                    JsonObject g = r.store.goods(num(i, "goods_id"));
                    if (g == null) throw ApiError.bad("This goods does not exist");
                    line = new Line(g, HomeApi.option(g, num(i, "option_id")), num(i, "quantity"), null);
                }
                if (!group) offerPrice(r.store, line);
                checkLine(line);
                if (group) groupPrice(r.store, line);
                q = quoteOf(r.store, quotes, line.goods.get("shop_id").getAsInt());
                q.lines.add(line);
            }
            if (q != null) {
                q.useCoupon(r.store, u, str(part, "customer_coupon_id"), false);
                q.remark = str(part, "remark");
            }
        }
        if (quotes.isEmpty()) throw ApiError.bad("Please choose goods");
        JsonObject collage = group ? joined(r, u, quotes) : null;
        checkStockOfAll(quotes);
        useCode(r.store, u, r.str("coupon_code"), quotes);
        long total = 0;
        for (Quote q : quotes) total += q.total();
        long balance = r.has("balance") ? Math.round(Double.parseDouble(r.str("balance")) * 100) : 0;
        if (balance < 0 || balance > total) throw ApiError.bad("Wrong balance amount");
        if (balance > cents(u.get("balance"))) throw ApiError.bad("Your balance is not enough");

        int now = (int) (System.currentTimeMillis() / 1000);
        int firstId = r.store.nextId("orders", "order_id");
        String unified = "U" + now + firstId;
        List<String> sns = new ArrayList<>();
        long pay = 0;
        for (Quote q : quotes) {
            JsonObject o = order(r.store, u, q, address, unified, now);
            if (group) {
                if (collage == null) collage = OrderApi.newGroup(r.store, q.lines.get(0).goods);
                o.addProperty("type", "collage");
                o.add("collage_id", collage.get("collage_id"));
            }
            long fromBalance = Math.min(balance, q.total());
            balance -= fromBalance;
            o.addProperty("balance_amount", money(fromBalance));
            o.addProperty("pay_amount", money(q.total() - fromBalance));
            pay += q.total() - fromBalance;
            r.store.list("orders").add(o);
            sns.add(o.get("order_sn").getAsString());
            for (Line l : q.lines) {
                l.option.addProperty("stock", l.option.get("stock").getAsInt() - l.quantity);
                l.goods.addProperty("stock", l.goods.get("stock").getAsInt() - l.quantity);
                if (l.sale != null) l.sale.addProperty("sold", l.sale.get("sold").getAsInt() + l.quantity);
                if (l.cart != null) r.store.list("carts").remove(l.cart);
            }
            if (q.coupon != null) q.coupon.addProperty("state", 2);
            if (q.code != null) q.code.addProperty("state", 2);
        }
        JsonObject o = new JsonObject();
        o.addProperty("unified_order_sn", unified);
        o.addProperty("order_sn", String.join(",", sns));
        o.addProperty("total_price", money(pay));
        o.addProperty("express_sn", "");
        return o;
    }

    /**
     * Submits a pre-sale order (type "scheduled"): order_amount is at the pre-sale price with shipping,
     * deposit_amount is paid first (balance: the part of it from the balance) within pay_end (a day, at most
     * until deposits end), final_amount once the deposit is in, from final_start to final_end.
     */
    private static Object generateReserve(Req r) {
        JsonObject u = r.user();
        JsonObject address = address(r, u);
        if (address == null) throw ApiError.bad("Please choose a delivery address");
        JsonObject country = r.store.find("countries", "country_id", address.get("country_id").getAsString());
        if (country == null || country.get("transport").getAsInt() != 1) throw ApiError.bad("We do not deliver to this address yet");
        JsonArray data = json(r.need("data"));
        List<Quote> quotes = reserveQuote(r.store, data);
        Quote q = quotes.get(0);
        q.remark = str(data.get(0).getAsJsonObject(), "remark");
        Line l = q.lines.get(0);
        JsonObject p = GoodsApi.preSale(l.goods);
        long deposit = cents(p.get("deposit")) * l.quantity;
        long balance = r.has("balance") ? Math.round(Double.parseDouble(r.str("balance")) * 100) : 0;
        if (balance < 0 || balance > deposit) throw ApiError.bad("Wrong balance amount");
        if (balance > cents(u.get("balance"))) throw ApiError.bad("Your balance is not enough");
        int now = (int) (System.currentTimeMillis() / 1000);
        JsonObject o = order(r.store, u, q, address, "U" + now + r.store.nextId("orders", "order_id"), now);
        o.addProperty("type", "scheduled");
        o.addProperty("deposit_amount", money(deposit));
        o.addProperty("final_amount", money(q.total() - deposit));
        o.addProperty("deposit_paid", 0);
        o.add("final_start", p.get("final_start"));
        o.add("final_end", p.get("final_end"));
        o.addProperty("pay_end", Math.min(now + PAY_TIME, p.get("deposit_end").getAsInt()));
        o.addProperty("balance_amount", money(balance));
        o.addProperty("pay_amount", money(deposit - balance));
        r.store.list("orders").add(o);
        l.option.addProperty("stock", l.option.get("stock").getAsInt() - l.quantity);
        l.goods.addProperty("stock", l.goods.get("stock").getAsInt() - l.quantity);
        JsonObject out = new JsonObject();
        out.add("unified_order_sn", o.get("unified_order_sn"));
        out.add("order_sn", o.get("order_sn"));
        out.addProperty("total_price", money(deposit - balance));
        out.addProperty("express_sn", "");
        return out;
    }

    /** Two lines of one option share its stock. */
    private static void checkStockOfAll(List<Quote> quotes) {
        Map<JsonObject, Integer> wanted = new LinkedHashMap<>();
        for (Quote q : quotes) {
            for (Line l : q.lines) wanted.merge(l.option, l.quantity, Integer::sum);
        }
        for (Quote q : quotes) {
            for (Line l : q.lines) checkQuantity(l.goods, l.option, wanted.get(l.option));
        }
    }

    private static JsonObject order(Store store, JsonObject u, Quote q, JsonObject address, String unified, int now) {
        int id = store.nextId("orders", "order_id");
        int lineId = 0;
        for (JsonElement e : store.list("orders")) {
            for (JsonElement g : e.getAsJsonObject().getAsJsonArray("goods")) lineId = Math.max(lineId, g.getAsJsonObject().get("order_goods_id").getAsInt());
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("order_sn", "O" + now + id);
        o.addProperty("unified_order_sn", unified);
        o.add("customer_id", u.get("customer_id"));
        o.add("shop_id", q.shop.get("shop_id"));
        o.add("shop_name", q.shop.get("shop_name"));
        o.addProperty("type", "buy");
        o.addProperty("order_state", 1);
        JsonArray goods = new JsonArray();
        for (Line l : q.lines) {
            JsonObject g = new JsonObject();
            g.addProperty("order_goods_id", ++lineId);
            g.add("goods_id", l.goods.get("goods_id"));
            g.add("option_id", l.option.get("id"));
            g.add("name", l.goods.get("name"));
            g.add("cover", l.goods.get("cover"));
            g.add("option_name", l.option.get("option_name"));
            g.addProperty("price", l.price);
            g.addProperty("quantity", l.quantity);
            g.addProperty("cart_id", l.cart == null ? "" : l.cart.get("cart_id").getAsString());
            goods.add(g);
        }
        o.add("goods", goods);
        JsonObject view = AddressApi.view(store, address);
        JsonObject a = new JsonObject();
        a.add("address_id", address.get("address_id"));
        a.add("name", view.get("name"));
        a.add("phone", address.get("phone"));
        a.add("email", address.get("email"));
        String line2 = address.has("address2") ? address.get("address2").getAsString() : "";
        a.addProperty("address", (address.get("address1").getAsString() + " " + line2).trim());
        a.add("city", address.get("city"));
        a.add("state_name", view.get("region_name"));
        a.add("country", view.get("country_name"));
        a.add("county", view.get("countyname"));
        a.add("zipcode", address.get("zipcode"));
        o.add("address", a);
        o.addProperty("remark", q.remark);
        o.addProperty("goods_amount", money(q.goods()));
        o.addProperty("express_amount", money(q.express()));
        o.addProperty("coupon_amount", money(q.couponAmount));
        o.add("customer_coupon_id", q.coupon == null ? new com.google.gson.JsonPrimitive(0) : q.coupon.get("customer_coupon_id"));
        o.addProperty("coupon_code", q.code == null ? "" : codeOf(store, q.code).get("code").getAsString());
        o.addProperty("coupon_code_amount", money(q.codeAmount));
        o.addProperty("tax_amount", "0.00");
        o.addProperty("order_amount", money(q.total()));
        o.addProperty("pay_code", "");
        o.addProperty("date_add", now);
        for (String k : new String[]{"date_pay", "date_send", "date_received", "date_end"}) o.addProperty(k, 0);
        o.addProperty("pay_end", now + PAY_TIME);
        o.addProperty("express_sn", "");
        o.addProperty("is_comment", 0);
        o.addProperty("is_comment_add", 0);
        o.addProperty("rebate_id", "");
        return o;
    }

    // --- payment

    /**
     * Pays a unified order (unified_order_sn) with a pay way (code). "account" pays all of it from the
     * balance at once; the other ways answer what their SDK or page needs and leave the order unpaid until
     * that service reports the payment, which it cannot here.
     */
    private static Object pay(Req r) {
        JsonObject u = r.user();
        String code = r.need("code");
        List<JsonObject> orders = unpaid(r.store, u, r.need("unified_order_sn"));
        for (JsonObject x : orders) {
            JsonObject collage = OrderApi.collageOf(r.store, x);
            if (collage != null) OrderApi.checkOpen(r.store, collage);
        }
        long due = 0;
        for (JsonObject x : orders) due += cents(dueNow(x));
        JsonObject o = answer(code);
        if ("account".equals(code)) {
            int now = charge(r.store, u, due, orders.get(0).get("unified_order_sn"));
            JsonObject rebate = rebate(r.store, u, orders.get(0).get("unified_order_sn").getAsString(), due, now);
            for (JsonObject x : orders) {
                if (depositPaid(x, now)) continue;
                x.addProperty("order_state", 2);
                x.addProperty("date_pay", now);
                x.addProperty("pay_code", "account");
                x.add("balance_amount", x.get("order_amount"));
                x.addProperty("pay_amount", "0.00");
                x.add("rebate_id", rebate.get("rebate_id"));
                for (JsonElement g : x.getAsJsonArray("goods")) {
                    JsonObject goods = r.store.goods(g.getAsJsonObject().get("goods_id").getAsInt());
                    if (goods != null) goods.addProperty("sale_count", goods.get("sale_count").getAsInt() + g.getAsJsonObject().get("quantity").getAsInt());
                }
            }
            o.addProperty("pay_url", "");
            o.addProperty("rebate_id", rebate.get("rebate_id").getAsString());
            return o;
        }
        return payWay(r, o, code, orders);
    }

    /** Takes due (cents) from the user's balance, with its balance record for the unified order sn; answers the time of it. */
    private static int charge(Store store, JsonObject u, long due, JsonElement sn) {
        long balance = cents(u.get("balance"));
        if (balance < due) throw ApiError.bad("Your balance is not enough: $" + money(balance) + " left, $" + money(due) + " to pay");
        u.addProperty("balance", money(balance - due));
        int now = (int) (System.currentTimeMillis() / 1000);
        JsonObject record = new JsonObject();
        record.addProperty("record_id", store.nextId("balance_records", "record_id"));
        record.add("customer_id", u.get("customer_id"));
        record.addProperty("amount", money(-due));
        record.addProperty("type", "order_pay");
        record.add("order_sn", sn);
        record.addProperty("date_add", now);
        store.list("balance_records").add(record);
        return now;
    }

    /** What a pay answer starts with. */
    private static JsonObject answer(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("platform_currency", "0");
        JsonObject memberDay = new JsonObject();
        memberDay.addProperty("is_open", 0);
        o.add("memberDay", memberDay);
        return o;
    }

    /** What is paid now: a pre-sale order's deposit (once), else the order amount. */
    private static JsonElement dueNow(JsonObject x) {
        if (!"scheduled".equals(x.get("type").getAsString())) return x.get("order_amount");
        if (x.get("deposit_paid").getAsInt() != 0) throw ApiError.bad("The deposit of this order has been paid");
        return x.get("deposit_amount");
    }

    /** A pre-sale order's deposit paid: it waits for its balance until final_end. */
    private static boolean depositPaid(JsonObject x, int now) {
        if (!"scheduled".equals(x.get("type").getAsString())) return false;
        x.addProperty("deposit_paid", now);
        x.addProperty("pay_end", x.get("final_end").getAsInt());
        x.addProperty("pay_code", "account");
        x.add("balance_amount", x.get("deposit_amount"));
        x.addProperty("pay_amount", money(cents(x.get("order_amount")) - cents(x.get("deposit_amount"))));
        return true;
    }

    /**
     * Pays the balance of pre-sale orders (unified_order_sn) whose deposit is in, from final_start to final_end:
     * "account" from the balance at once, the other ways as pay/pay answers them.
     */
    private static Object payBalance(Req r) {
        JsonObject u = r.user();
        String code = r.need("code");
        List<JsonObject> orders = unpaid(r.store, u, r.need("unified_order_sn"));
        long due = 0;
        for (JsonObject x : orders) {
            int status = OrderApi.preSaleStatus(x);
            if (status == 0) throw ApiError.bad("This is not a pre-sale order");
            if (status == 1) throw ApiError.bad("Please pay the deposit first");
            if (status == 2) throw ApiError.bad("The balance can be paid from " + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT)
                    .format(new java.util.Date(x.get("final_start").getAsLong() * 1000)));
            due += cents(x.get("final_amount"));
        }
        JsonObject o = answer(code);
        if (!"account".equals(code)) return payWay(r, o, code, orders);
        int now = charge(r.store, u, due, orders.get(0).get("unified_order_sn"));
        for (JsonObject x : orders) {
            x.addProperty("order_state", 2);
            x.addProperty("date_pay", now);
            x.add("balance_amount", x.get("order_amount"));
            x.addProperty("pay_amount", "0.00");
            for (JsonElement g : x.getAsJsonArray("goods")) {
                JsonObject goods = r.store.goods(g.getAsJsonObject().get("goods_id").getAsInt());
                if (goods != null) goods.addProperty("sale_count", goods.get("sale_count").getAsInt() + g.getAsJsonObject().get("quantity").getAsInt());
            }
        }
        o.addProperty("pay_url", "");
        o.addProperty("rebate_id", "");
        return o;
    }

    /** A pay way's answer (its SDK data or page); the orders stay unpaid until that service reports the payment. */
    private static Object payWay(Req r, JsonObject o, String code, List<JsonObject> orders) {
        JsonObject way = r.store.find("pay_ways", "name", code);
        if (way == null || way.get("status").getAsInt() != 1) throw ApiError.bad("This pay way cannot be used");
        String sn = orders.get(0).get("unified_order_sn").getAsString();
        o.addProperty("rebate_id", "");
        o.addProperty("pay_url", "alipay".equals(code) ? "out_trade_no=" + sn + "&subject=" + sn : "/page/pay-" + ("paypal".equals(code) ? "paypal" : "card"));
        if ("wechat".equals(code)) {
            JsonObject w = new JsonObject();
            w.addProperty("appid", "");
            w.addProperty("partnerid", "");
            w.addProperty("prepayId", sn);
            w.addProperty("nonceStr", r.store.hex(8));
            w.addProperty("timestamp", Store.now());
            w.addProperty("sign", "");
            o.add("wechat_url", w);
        }
        return o;
    }

    /** The user's orders of a unified order, all of them unpaid (or waiting for an added payment) and within their time to pay. */
    private static List<JsonObject> unpaid(Store store, JsonObject u, String unified) {
        List<JsonObject> orders = mine(store, u, unified);
        int now = (int) (System.currentTimeMillis() / 1000);
        for (JsonObject o : orders) {
            if (o.get("order_state").getAsInt() == 1 && o.get("pay_end").getAsInt() < now) close(store, o, now);
            if (o.get("order_state").getAsInt() == 6) throw ApiError.bad("This order has been closed");
            if (o.get("order_state").getAsInt() != 1 && o.get("order_state").getAsInt() != 7) throw ApiError.bad("This order has been paid");
        }
        return orders;
    }

    /** An order not paid in time closes: its stock, shop coupon and coupon code come back. */
    private static void close(Store store, JsonObject o, int now) {
        o.addProperty("order_state", 6);
        o.addProperty("date_end", now);
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = store.goods(line.get("goods_id").getAsInt());
            if (g == null) continue;
            int q = line.get("quantity").getAsInt();
            g.addProperty("stock", g.get("stock").getAsInt() + q);
            for (JsonElement opt : g.getAsJsonArray("options")) {
                if (opt.getAsJsonObject().get("id").equals(line.get("option_id"))) {
                    opt.getAsJsonObject().addProperty("stock", opt.getAsJsonObject().get("stock").getAsInt() + q);
                }
            }
        }
        JsonObject coupon = store.find("customer_coupons", "customer_coupon_id", o.get("customer_coupon_id").getAsString());
        if (coupon != null) coupon.addProperty("state", 1);
        String code = o.has("coupon_code") ? o.get("coupon_code").getAsString() : "";
        JsonObject c = code.isEmpty() ? null : store.find("coupon_codes", "code", code);
        for (JsonObject held : store.all("customer_coupon_codes", h -> c != null && h.get("customer_id").equals(o.get("customer_id"))
                && h.get("coupon_code_id").equals(c.get("coupon_code_id")))) {
            held.addProperty("state", 1);
        }
    }

    /** The user's orders of a unified order (or the one order of an order_sn). */
    private static List<JsonObject> mine(Store store, JsonObject u, String sn) {
        List<JsonObject> orders = store.all("orders", o -> o.get("customer_id").equals(u.get("customer_id"))
                && (o.get("unified_order_sn").getAsString().equals(sn) || o.get("order_sn").getAsString().equals(sn)));
        if (orders.isEmpty()) throw new ApiError(404, "This order does not exist");
        return orders;
    }

    private static JsonObject rebate(Store store, JsonObject u, String unified, long paid, int now) {
        JsonObject b = new JsonObject();
        b.addProperty("rebate_id", store.nextId("rebates", "rebate_id"));
        b.add("customer_id", u.get("customer_id"));
        b.addProperty("unified_order_sn", unified);
        b.addProperty("pay_amount", money(paid));
        b.addProperty("max_rebate_amount", money(paid));
        b.addProperty("total_rebate_amount", "0.00");
        b.addProperty("state", 1);
        b.addProperty("end_date", now + REBATE_TIME);
        b.addProperty("date_add", now);
        b.add("helpers", new JsonArray());
        store.list("rebates").add(b);
        return b;
    }

    /** An order with its shop orders as the pay screen and the order screens read it (OrderNewDetailInfo). */
    private static Object orderDetail(Req r) {
        JsonObject u = r.user();
        List<JsonObject> orders = mine(r.store, u, r.has("unified_order_sn") ? r.str("unified_order_sn") : r.need("order_sn"));
        JsonObject first = orders.get(0);
        int now = (int) (System.currentTimeMillis() / 1000);
        JsonArray data = new JsonArray();
        long goods = 0, express = 0, coupons = 0, codes = 0, balance = 0, total = 0;
        int count = 0;
        JsonArray codeList = new JsonArray();
        for (JsonObject x : orders) {
            JsonObject d = new JsonObject();
            d.addProperty("order_id", x.get("order_id").getAsString());
            d.add("order_sn", x.get("order_sn"));
            d.add("shop_name", x.get("shop_name"));
            JsonArray lines = new JsonArray();
            int n = 0;
            long[] shares = couponShares(x);
            for (JsonElement e : x.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject l = new JsonObject();
                l.addProperty("goods_id", g.get("goods_id").getAsString());
                for (String k : new String[]{"name", "cover", "option_name", "price", "quantity"}) l.add(k, g.get(k));
                l.addProperty("discount_price", money(discountedPrice(g, shares[lines.size()])));
                l.addProperty("is_discount", shares[lines.size()] > 0 ? 1 : 0);
                lines.add(l);
                n += g.get("quantity").getAsInt();
            }
            d.add("goods_data", lines);
            d.addProperty("all_num", n);
            d.addProperty("all_weight", 0.0);
            d.addProperty("weight_unit", "kg");
            d.add("goods_amount", x.get("goods_amount"));
            d.add("all_goods_detail_amount", x.get("order_amount"));
            d.addProperty("express_amount", x.get("express_amount").getAsDouble());
            d.add("customer_coupon_amount", x.get("coupon_amount"));
            d.add("tax_amount", x.get("tax_amount"));
            d.add("remark", x.get("remark"));
            int preSale = OrderApi.preSaleStatus(x);
            d.addProperty("is_scheduled", preSale == 0 ? 0 : 1);
            d.addProperty("scheduled_status", preSale);
            d.addProperty("scheduled_deposit_price", preSale == 0 ? "" : x.get("deposit_amount").getAsString());
            d.addProperty("scheduled_final_price", preSale == 0 ? "" : x.get("final_amount").getAsString());
            data.add(d);
            count += n;
            goods += cents(x.get("goods_amount"));
            express += cents(x.get("express_amount"));
            coupons += cents(x.get("coupon_amount"));
            codes += cents(x.get("coupon_code_amount"));
            if (!x.get("coupon_code").getAsString().isEmpty() && !codeList.contains(x.get("coupon_code"))) codeList.add(x.get("coupon_code"));
            balance += cents(x.get("balance_amount"));
            total += cents(x.get("order_amount"));
        }
        JsonObject t = new JsonObject();
        t.add("unified_order_sn", first.get("unified_order_sn"));
        t.add("order_sn", first.get("order_sn"));
        t.addProperty("order_amount", money(total));
        t.addProperty("total_goods_price", money(goods));
        t.addProperty("express_amount", money(express));
        t.addProperty("all_coupon_amount", money(coupons));
        t.addProperty("all_coupon_code_amount", money(codes));
        t.addProperty("balance_amount", money(balance));
        t.addProperty("total_tax_amount", "0.00");
        t.addProperty("all_quality", count);
        t.addProperty("all_weight", "0");
        t.add("coupon_code_list", codeList);
        t.add("date_add", first.get("date_add"));
        t.add("date_pay", first.get("date_pay"));
        t.add("date_end", first.get("date_end"));
        t.add("order_state", first.get("order_state"));
        t.add("remark", first.get("remark"));
        t.addProperty("time_now", String.valueOf(now));
        int preSale = OrderApi.preSaleStatus(first);
        t.addProperty("is_scheduled", preSale == 0 ? 0 : 1);
        t.addProperty("scheduled_status", preSale);
        if (preSale != 0) {
            t.add("scheduled_deposit_price", first.get("deposit_amount"));
            t.add("scheduled_final_price", first.get("final_amount"));
            t.add("order_amount", preSale == 3 ? first.get("final_amount") : first.get("deposit_amount"));
        }
        JsonObject o = new JsonObject();
        o.add("address", first.get("address"));
        o.addProperty("auto_time", first.get("order_state").getAsInt() == 1 ? Math.max(0, first.get("pay_end").getAsInt() - now) : 0);
        o.add("order_data", data);
        o.add("total_order_info", t);
        return o;
    }

    /** The shop coupon (coupon_amount) of an order shared by its lines as at submit: in proportion to price x quantity. */
    static long[] couponShares(JsonObject order) {
        return spread(cents(order.get("coupon_amount")), order.getAsJsonArray("goods"));
    }

    /** A line's unit price once its coupon share is taken off, in cents. */
    static long discountedPrice(JsonObject line, long share) {
        return cents(line.get("price")) - share / line.get("quantity").getAsInt();
    }

    // --- endpoints of other areas, as far as the cart's jobs need them

    /** The pay result screen's rebate offer (RebatePayInfo); owned by the orders area. */
    private static Object rebateInfo(Req r) {
        JsonObject u = r.user();
        JsonObject b = r.store.get("rebates", "rebate_id", r.need("rebate_id"), "Rebate");
        if (!b.get("customer_id").equals(u.get("customer_id"))) throw new ApiError(404, "Rebate does not exist");
        JsonObject info = ShopServer.copy(b);
        info.remove("helpers");
        info.addProperty("rebate_id", b.get("rebate_id").getAsString());
        info.addProperty("customer_id", b.get("customer_id").getAsString());
        info.addProperty("state", b.get("state").getAsString());
        info.add("balance", u.get("balance"));
        info.add("nickname", u.get("nickname"));
        info.add("portrait", u.get("portrait"));
        info.add("level_name", u.get("level_name"));
        info.add("level_icon", u.get("level_icon"));
        info.add("platform_currency", u.get("platform_currency"));
        info.addProperty("total_customer_help_number", String.valueOf(b.getAsJsonArray("helpers").size()));
        info.addProperty("time_now", Store.now());
        info.add("customer_rebate_list", new JsonArray());
        JsonObject share = new JsonObject();
        share.addProperty("share_title", "Help me get my order back");
        share.addProperty("share_desc", "Order " + b.get("unified_order_sn").getAsString());
        share.addProperty("share_image", u.get("portrait").getAsString());
        share.addProperty("url", "/page/about");
        share.addProperty("wx_url", "/page/about");
        JsonObject running = payActivity(r.store);
        JsonObject activity = new JsonObject();
        activity.addProperty("is_open", running == null ? 0 : 1);
        for (String k : new String[]{"name", "wechat", "url"}) activity.addProperty(k, running == null ? "" : running.get(k).getAsString());
        JsonObject o = new JsonObject();
        o.add("rebate_info", info);
        o.add("share", share);
        o.add("activity", activity);
        return o;
    }

    /** The pay activity running now (list "pay_activities": date_start <= now < date_end), or null while none is open. */
    private static JsonObject payActivity(Store store) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject a : store.all("pay_activities", a -> a.get("date_start").getAsLong() <= now && now < a.get("date_end").getAsLong())) return a;
        return null;
    }

    // --- helpers

    static long cents(JsonElement money) {
        return Math.round(money.getAsDouble() * 100);
    }

    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static JsonArray json(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw ApiError.bad("Wrong data");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int num(JsonObject o, String key) {
        try {
            return str(o, key).isEmpty() ? 0 : Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            throw ApiError.bad("Wrong " + key.replace('_', ' '));
        }
    }

    private static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        for (String s : list.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }
}
