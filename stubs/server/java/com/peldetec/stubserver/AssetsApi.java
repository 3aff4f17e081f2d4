// Replacement shop server: coupons, balance, recharge, withdraw, bank cards, favourites, footprints, following and wish lists.
package com.peldetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * State kept here (ids 600-699 in seed-assets.json):
 * coupons (coupon_id, shop_id, name, amount, limit, type 1 = amount off, total, received; optional country_id
 * (default 1), date_start and date_end in seconds (default: no end), goods_id (default: the shop's first goods));
 * customer_coupons (customer_coupon_id, customer_id, coupon_id, state 1 unused / 2 used; an unused one past its
 * coupon's date_end counts as expired); balance_records (record_id, customer_id, amount signed string, type
 * order_pay / recharge / withdraw / refund / rebate, order_sn, date_add, state "pending" until it counts in the
 * balance); withdrawals (withdraw_id, customer_id, amount, way 1 bank card / 2 PayPal / 3 QuickPay, card_id,
 * account, status, date_add); bank_cards (card_id, customer_id, type 1 credit / 2 debit, number, holder,
 * first_name, last_name, exp_month, exp_year, address_id); collections, footmarks (footmark_id, customer_id,
 * goods_id, date_add) and shop_follows (customer_id, shop_id, date_add); the object assets: withdraw_min,
 * coupon_centre (head_image, top_pic, share).
 */
final class AssetsApi {
    private AssetsApi() {
    }

    static void register(ShopServer s) {
        s.post("coupon/getCustomerCoupons", AssetsApi::myCoupons);
        s.post("coupon/getCountryArea", AssetsApi::couponCountries);
        s.post("coupon/getAllShopCoupons", AssetsApi::couponCentre);
        s.post("coupon/collarCoupon", AssetsApi::takeCoupon);
        s.post("shop/receiveCouponAction", AssetsApi::takeCoupons);
        s.post("customer/getCustomerAssets", AssetsApi::assets);
        s.post("customer/getCustomerAssetsDetailed", AssetsApi::balanceRecords);
        s.post("customer/customerDoWithdraw", AssetsApi::withdraw);
        s.post("customer/getCustomerWithdrawDetailed", AssetsApi::withdrawals);
        s.post("customer/customerCard", AssetsApi::debitCards);
        s.post("card/getCards", AssetsApi::creditCards);
        s.post("card/addCard", AssetsApi::addCard);
        s.post("card/delCard", AssetsApi::deleteCard);
        s.post("customer/getCollections", AssetsApi::collections);
        s.post("customer/delCollections", r -> deleteMine(r, "collections", "collection_id", "collection_ids"));
        s.post("customer/getFootmarks", AssetsApi::footmarks);
        s.post("customer/delFootmarks", r -> deleteMine(r, "footmarks", "footmark_id", "footmark_ids"));
        s.post("goods/followList", AssetsApi::following);
    }

    // --- coupons

    /** The user's coupons of one kind (type, or state: 0 unused, 1 used, 2 expired), paged, grouped by shop. */
    private static Object myCoupons(Req r) {
        JsonObject u = r.user();
        int kind = r.num(r.has("type") ? "type" : "state", 0);
        List<JsonObject> list = r.store.all("customer_coupons", cc -> mine(u, cc) && kind(r.store, cc) == kind);
        list.sort(Comparator.comparingInt((JsonObject cc) -> cc.get("customer_coupon_id").getAsInt()).reversed());
        Map<String, JsonArray> byShop = new LinkedHashMap<>();
        for (JsonObject cc : Store.page(list, r.page(), r.limit(10))) {
            JsonObject c = coupon(r.store, cc.get("coupon_id").getAsString());
            JsonObject o = couponView(r.store, c);
            o.addProperty("customer_coupon_id", cc.get("customer_coupon_id").getAsString());
            byShop.computeIfAbsent(shopName(r.store, c), k -> new JsonArray()).add(o);
        }
        JsonArray groups = new JsonArray();
        byShop.forEach((shop, coupons) -> {
            JsonObject g = new JsonObject();
            g.addProperty("shop_name", shop);
            g.add("coupon_list", coupons);
            groups.add(g);
        });
        JsonObject o = new JsonObject();
        o.add("coupon", groups);
        return o;
    }

    /** The coupon centre's tabs: the countries that have coupons on offer, the header picture and the share. */
    private static Object couponCountries(Req r) {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : r.store.list("countries")) {
            JsonObject country = e.getAsJsonObject();
            String id = country.get("country_id").getAsString();
            if (r.store.all("coupons", c -> onOffer(c) && countryOf(c).equals(id)).isEmpty()) continue;
            JsonObject t = new JsonObject();
            t.addProperty("country_id", id);
            t.add("name", country.get("name"));
            tabs.add(t);
        }
        JsonObject centre = r.store.obj("assets").getAsJsonObject("coupon_centre");
        JsonObject o = new JsonObject();
        o.add("country_list", tabs);
        o.add("head_image", centre.get("head_image"));
        o.add("share", centre.get("share"));
        return o;
    }

    /** Coupons on offer in one country, paged; status 1 = the user may take it, 0 = the user holds it. */
    private static Object couponCentre(Req r) {
        JsonObject u = r.optUser();
        String country = r.need("country_id");
        JsonArray rows = new JsonArray();
        for (JsonObject c : Store.page(r.store.all("coupons", c -> onOffer(c) && countryOf(c).equals(country)), r.page(), r.limit(10))) {
            JsonObject o = couponView(r.store, c);
            o.add("name", c.get("name"));
            o.add("shop_id", c.get("shop_id"));
            o.addProperty("shop_name", shopName(r.store, c));
            o.addProperty("end_date", c.has("date_end") ? c.get("date_end").getAsString() : "4102444800");
            o.addProperty("status", u != null && holds(r.store, u, c) ? 0 : 1);
            rows.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("coupon", rows);
        o.add("top_pic", r.store.obj("assets").getAsJsonObject("coupon_centre").get("top_pic"));
        return o;
    }

    /**
     * Takes one coupon: once per user, refused when none are left or it has ended. The app's screens read
     * is_collar two ways: the coupon centre (source 1) and the cart (source 3) read 1 as "taken now"; goods and
     * shop pages (source 2) and order confirmation read 0 as "taken now" and 1 as "you already hold it".
     */
    private static Object takeCoupon(Req r) {
        JsonObject u = r.user();
        JsonObject c = coupon(r.store, r.need("coupon_id"));
        boolean takenNowIsOne = "1".equals(r.str("source")) || "3".equals(r.str("source"));
        JsonObject o = new JsonObject();
        if (holds(r.store, u, c)) {
            if (takenNowIsOne) throw ApiError.bad("You have already received this coupon");
            o.addProperty("is_collar", 1);
            return o;
        }
        give(r.store, u, c);
        o.addProperty("is_collar", takenNowIsOne ? 1 : 0);
        return o;
    }

    /** Takes each listed coupon the user does not hold yet; refused when none of them can be taken. */
    private static Object takeCoupons(Req r) {
        JsonObject u = r.user();
        List<JsonObject> wanted = new ArrayList<>();
        for (String id : r.need("coupon_ids").split(",")) {
            if (!id.trim().isEmpty()) wanted.add(coupon(r.store, id.trim()));
        }
        wanted.removeIf(c -> holds(r.store, u, c));
        if (wanted.isEmpty()) throw ApiError.bad("You have already received these coupons");
        ApiError last = null;
        int taken = 0;
        for (JsonObject c : wanted) {
            try {
                give(r.store, u, c);
                taken++;
            } catch (ApiError e) {
                last = e;
            }
        }
        if (taken == 0) throw last;
        return taken + " coupon(s) received";
    }

    private static void give(Store store, JsonObject u, JsonObject c) {
        if (ended(c)) throw ApiError.bad("This coupon has ended");
        if (c.get("received").getAsInt() >= c.get("total").getAsInt()) throw ApiError.bad("No coupons left to receive");
        JsonObject cc = new JsonObject();
        cc.addProperty("customer_coupon_id", store.nextId("customer_coupons", "customer_coupon_id"));
        cc.add("customer_id", u.get("customer_id"));
        cc.add("coupon_id", c.get("coupon_id"));
        cc.addProperty("state", 1);
        cc.addProperty("date_add", Store.now());
        store.list("customer_coupons").add(cc);
        c.addProperty("received", c.get("received").getAsInt() + 1);
    }

    /** The coupon fields the coupon lists read; its "use" goes to the goods it applies to. */
    private static JsonObject couponView(Store store, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("coupon_id", c.get("coupon_id").getAsString());
        o.add("coupon_name", c.get("name"));
        o.add("coupon_type", c.get("type"));
        o.addProperty("preferential_amount", c.get("amount").getAsDouble());
        o.add("use_restrictions", c.get("limit"));
        o.addProperty("shop_id", c.get("shop_id").getAsString());
        o.addProperty("country_id", Integer.parseInt(countryOf(c)));
        o.addProperty("date_start", c.has("date_start") ? c.get("date_start").getAsString() : "1700000000");
        o.addProperty("date_end", c.has("date_end") ? c.get("date_end").getAsString() : "4102444800");
        o.addProperty("start_date", o.get("date_start").getAsString());
        o.addProperty("receive_number", c.get("received").getAsString());
        o.addProperty("action_id", 4);
        JsonObject jump = new JsonObject();
        jump.addProperty("goods_id", goodsOf(store, c));
        o.add("jump_value", jump);
        return o;
    }

    /** 0 unused, 1 used, 2 expired. */
    private static int kind(Store store, JsonObject cc) {
        if (cc.get("state").getAsInt() == 2) return 1;
        JsonObject c = store.find("coupons", "coupon_id", cc.get("coupon_id").getAsString());
        return c == null || ended(c) ? 2 : 0;
    }

    private static boolean holds(Store store, JsonObject u, JsonObject c) {
        return !store.all("customer_coupons", cc -> mine(u, cc) && cc.get("coupon_id").getAsInt() == c.get("coupon_id").getAsInt()).isEmpty();
    }

    private static boolean onOffer(JsonObject c) {
        return !ended(c);
    }

    private static boolean ended(JsonObject c) {
        return c.has("date_end") && c.get("date_end").getAsLong() < System.currentTimeMillis() / 1000;
    }

    private static String countryOf(JsonObject c) {
        return c.has("country_id") ? c.get("country_id").getAsString() : "1";
    }

    private static String goodsOf(Store store, JsonObject c) {
        if (c.has("goods_id")) return c.get("goods_id").getAsString();
        List<JsonObject> goods = store.all("goods", g -> g.get("shop_id").equals(c.get("shop_id")));
        return goods.isEmpty() ? "" : goods.get(0).get("goods_id").getAsString();
    }

    private static JsonObject coupon(Store store, String id) {
        return store.get("coupons", "coupon_id", id, "Coupon");
    }

    private static String shopName(Store store, JsonObject c) {
        JsonObject shop = store.find("shops", "shop_id", c.get("shop_id").getAsString());
        return shop == null ? "" : shop.get("shop_name").getAsString();
    }

    // --- balance and withdraw

    /** The balance: what may be withdrawn (users[].balance), what is still pending, their total and the minimum. */
    private static Object assets(Req r) {
        JsonObject u = r.user();
        double balance = u.get("balance").getAsDouble();
        double pending = 0;
        for (JsonObject b : records(r.store, u, b -> isPending(b))) pending += b.get("amount").getAsDouble();
        JsonObject info = new JsonObject();
        info.addProperty("balance", balance);
        info.addProperty("withdrawal_balance", money(balance));
        info.addProperty("freeze_balance", pending);
        info.addProperty("total_balance", balance + pending);
        info.addProperty("withdrawal_lower_limit", money(withdrawMin(r.store)));
        JsonObject o = new JsonObject();
        o.add("balance_info", info);
        return o;
    }

    /** Balance records by kind (2 all, 3 counted in the balance, 1 pending), newest first, paged. */
    private static Object balanceRecords(Req r) {
        JsonObject u = r.user();
        int type = r.num("type", 2);
        Predicate<JsonObject> kind = type == 1 ? AssetsApi::isPending : type == 3 ? b -> !isPending(b) : b -> true;
        List<JsonObject> list = records(r.store, u, kind);
        list.sort(Comparator.comparingLong((JsonObject b) -> b.get("date_add").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject b : Store.page(list, r.page(), r.limit(15))) {
            double amount = b.get("amount").getAsDouble();
            JsonObject o = new JsonObject();
            o.addProperty("balance", money(Math.abs(amount)));
            o.addProperty("is_plus", amount >= 0 ? 1 : 0);
            o.addProperty("tips", tips(b));
            o.addProperty("date_add", b.get("date_add").getAsString());
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("balance_list", out);
        return o;
    }

    /** Withdraws from the balance: at least the minimum, at most the balance, to one's own bank card or an account. */
    private static Object withdraw(Req r) {
        JsonObject u = r.user();
        double amount;
        try {
            amount = Double.parseDouble(r.need("withdraw_amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0)) throw ApiError.bad("Please enter the amount to withdraw");
        double balance = u.get("balance").getAsDouble();
        if (amount < withdrawMin(r.store)) throw ApiError.bad("The minimum withdrawal is $" + money(withdrawMin(r.store)));
        if (amount > balance + 1e-9) throw ApiError.bad("The amount is more than your withdrawable balance of $" + money(balance));
        int way = r.num("withdraw_way", 0);
        if (way < 1 || way > 3) throw ApiError.bad("Please choose a withdrawal method");
        JsonObject w = new JsonObject();
        if (way == 1) {
            JsonObject card = ownCard(r, u, "2");
            w.add("card_id", card.get("card_id"));
            w.addProperty("account", card.get("number").getAsString());
        } else {
            String account = r.need("withdraw_account");
            if (way == 2 && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.bad("Please enter your PayPal email");
            w.addProperty("account", account);
        }
        u.addProperty("balance", money(balance - amount));
        w.addProperty("withdraw_id", r.store.nextId("withdrawals", "withdraw_id"));
        w.add("customer_id", u.get("customer_id"));
        w.addProperty("amount", money(amount));
        w.addProperty("way", way);
        w.addProperty("status", "Processing");
        w.addProperty("date_add", Long.parseLong(Store.now()));
        r.store.list("withdrawals").add(w);
        JsonObject b = new JsonObject();
        b.addProperty("record_id", r.store.nextId("balance_records", "record_id"));
        b.add("customer_id", u.get("customer_id"));
        b.addProperty("amount", "-" + money(amount));
        b.addProperty("type", "withdraw");
        b.addProperty("order_sn", "");
        b.addProperty("date_add", Long.parseLong(Store.now()));
        r.store.list("balance_records").add(b);
        return "Withdrawal submitted";
    }

    private static Object withdrawals(Req r) {
        JsonObject u = r.user();
        List<JsonObject> list = r.store.all("withdrawals", w -> mine(u, w));
        list.sort(Comparator.comparingLong((JsonObject w) -> w.get("date_add").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject w : Store.page(list, r.page(), r.limit(10))) {
            JsonObject o = new JsonObject();
            o.add("balance", w.get("amount"));
            o.addProperty("date_add", w.get("date_add").getAsLong());
            o.addProperty("is_red", "Processing".equals(w.get("status").getAsString()) ? 1 : 0);
            o.add("status", w.get("status"));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("withdraw_list", out);
        return o;
    }

    private static List<JsonObject> records(Store store, JsonObject u, Predicate<JsonObject> test) {
        return store.all("balance_records", b -> mine(u, b) && test.test(b));
    }

    private static boolean isPending(JsonObject b) {
        return b.has("state") && "pending".equals(b.get("state").getAsString());
    }

    private static String tips(JsonObject b) {
        String sn = b.has("order_sn") ? b.get("order_sn").getAsString() : "";
        switch (b.get("type").getAsString()) {
            case "order_pay":
                return "Order payment " + sn;
            case "recharge":
                return "Recharge";
            case "withdraw":
                return "Withdrawal";
            case "refund":
                return "Refund " + sn;
            case "rebate":
                return isPending(b) ? "Rebate (pending) " + sn : "Rebate " + sn;
            default:
                return b.get("type").getAsString();
        }
    }

    private static double withdrawMin(Store store) {
        return store.obj("assets").get("withdraw_min").getAsDouble();
    }

    // --- bank cards: type 2 debit cards for withdrawals, type 1 credit cards for paying

    private static Object debitCards(Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject c : cards(r.store, u, r.has("type") ? r.str("type") : "2")) {
            JsonObject o = new JsonObject();
            o.add("card_id", c.get("card_id"));
            o.add("number", c.get("number"));
            o.addProperty("numbers", masked(c));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("card", out);
        return o;
    }

    private static Object creditCards(Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject c : cards(r.store, u, "1")) {
            JsonObject o = new JsonObject();
            o.addProperty("cardId", c.get("card_id").getAsString());
            o.addProperty("card_id", c.get("card_id").getAsString());
            o.add("number", c.get("number"));
            o.addProperty("numbers", masked(c));
            o.add("firstName", c.get("first_name"));
            o.add("lastName", c.get("last_name"));
            o.addProperty("name", c.get("first_name").getAsString() + " " + c.get("last_name").getAsString());
            o.add("expMonth", c.get("exp_month"));
            o.add("expYear", c.get("exp_year"));
            o.addProperty("date_overdue", c.get("exp_month").getAsString() + "/" + c.get("exp_year").getAsString());
            JsonObject a = r.store.find("addresses", "address_id", c.get("address_id").getAsString());
            if (a != null) {
                JsonObject v = AddressApi.view(r.store, a);
                JsonObject d = new JsonObject();
                d.addProperty("addressId", v.get("address_id").getAsString());
                for (String[] k : new String[][]{{"address1", "address1"}, {"city", "city"}, {"countryName", "country_name"},
                        {"email", "email"}, {"firstName", "first_name"}, {"lastName", "last_name"}, {"phone", "phone"},
                        {"regionName", "region_name"}}) {
                    d.add(k[0], v.get(k[1]));
                }
                o.add("address", d);
            }
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("card", out);
        return o;
    }

    /** Adds a card (or edits one's own credit card with is_edit 1) after checking its number, holder, expiry and address. */
    private static Object addCard(Req r) {
        JsonObject u = r.user();
        String type = r.need("type");
        if (!"1".equals(type) && !"2".equals(type)) throw ApiError.bad("Wrong card type");
        String number = r.need("number").replace(" ", "");
        if (!validNumber(number)) throw ApiError.bad("Please enter a valid card number");
        JsonObject card = "1".equals(r.str("is_edit")) ? ownCard(r, u, "1") : new JsonObject();
        for (JsonObject c : cards(r.store, u, type)) {
            if (c != card && c.get("number").getAsString().equals(number)) throw ApiError.bad("This card has already been added");
        }
        if ("2".equals(type)) {
            card.addProperty("holder", r.need("net_config"));
        } else {
            card.addProperty("first_name", r.need("first_name"));
            card.addProperty("last_name", r.need("last_name"));
            int month = r.num("exp_month", 0);
            int year = r.num("exp_year", 0);
            year = year < 100 ? 2000 + year : year;
            if (month < 1 || month > 12) throw ApiError.bad("Please choose the expiry date");
            java.time.YearMonth now = java.time.YearMonth.now();
            if (java.time.YearMonth.of(year, month).isBefore(now)) throw ApiError.bad("This card has expired");
            String addressId = r.need("address_id");
            if (AddressApi.mine(r.store, u).stream().noneMatch(a -> a.get("address_id").getAsString().equals(addressId))) {
                throw ApiError.bad("Please choose a billing address");
            }
            card.addProperty("exp_month", String.format(Locale.US, "%02d", month));
            card.addProperty("exp_year", String.valueOf(year % 100));
            card.addProperty("address_id", Integer.parseInt(addressId));
        }
        card.addProperty("number", number);
        if (!card.has("card_id")) {
            card.addProperty("card_id", r.store.nextId("bank_cards", "card_id"));
            card.add("customer_id", u.get("customer_id"));
            card.addProperty("type", Integer.parseInt(type));
            card.addProperty("date_add", Long.parseLong(Store.now()));
            r.store.list("bank_cards").add(card);
        }
        return "Saved";
    }

    private static Object deleteCard(Req r) {
        JsonObject u = r.user();
        String id = r.need("card_id");
        JsonObject card = r.store.find("bank_cards", "card_id", id);
        if (card == null || !mine(u, card)) throw ApiError.bad("This card does not exist");
        r.store.list("bank_cards").remove(card);
        return "Deleted";
    }

    private static JsonObject ownCard(Req r, JsonObject u, String type) {
        String id = r.has("card_id") ? r.str("card_id") : "";
        for (JsonObject c : cards(r.store, u, type)) {
            if (c.get("card_id").getAsString().equals(id)) return c;
        }
        throw ApiError.bad("Please choose a bank card");
    }

    private static List<JsonObject> cards(Store store, JsonObject u, String type) {
        return store.all("bank_cards", c -> mine(u, c) && c.get("type").getAsString().equals(type));
    }

    private static String masked(JsonObject c) {
        String n = c.get("number").getAsString();
        return "**** **** **** " + n.substring(n.length() - 4);
    }

    /** 12 to 19 digits passing the Luhn check. */
    static boolean validNumber(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    // --- favourites, footprints, following

    private static Object collections(Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject c : newestFirst(r, "collections", u)) {
            JsonObject o = goodsRow(r.store, c.get("goods_id").getAsInt());
            if (o == null) continue;
            o.addProperty("collection_id", c.get("collection_id").getAsString());
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("collection", out);
        return o;
    }

    private static Object footmarks(Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject f : newestFirst(r, "footmarks", u)) {
            JsonObject o = goodsRow(r.store, f.get("goods_id").getAsInt());
            if (o == null) continue;
            o.addProperty("footmark_id", f.get("footmark_id").getAsString());
            o.addProperty("date_add", f.get("date_add").getAsString());
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("symbol", "$");
        o.add("footmark", out);
        return o;
    }

    /** Removes the listed records of the user's own (comma-separated ids); refused when none of them is the user's. */
    private static Object deleteMine(Req r, String list, String key, String field) {
        JsonObject u = r.user();
        List<String> ids = Arrays.asList(r.need(field).split(","));
        List<JsonObject> gone = r.store.all(list, o -> mine(u, o) && ids.contains(o.get(key).getAsString()));
        if (gone.isEmpty()) throw ApiError.bad("Please choose what to delete");
        for (JsonObject o : gone) r.store.list(list).remove(o);
        return "Deleted";
    }

    private static Object following(Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject f : newestFirst(r, "shop_follows", u)) {
            JsonObject shop = r.store.find("shops", "shop_id", f.get("shop_id").getAsString());
            if (shop == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("shop_id", shop.get("shop_id").getAsString());
            o.add("name", shop.get("shop_name"));
            o.add("icon", shop.get("cover"));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("follow_list", out);
        return o;
    }

    private static List<JsonObject> newestFirst(Req r, String list, JsonObject u) {
        List<JsonObject> all = r.store.all(list, o -> mine(u, o));
        all.sort(Comparator.comparingLong((JsonObject o) -> o.get("date_add").getAsLong()).reversed());
        return Store.page(all, r.page(), r.limit(10));
    }

    private static JsonObject goodsRow(Store store, int goodsId) {
        JsonObject g = store.goods(goodsId);
        if (g == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("goods_id", g.get("goods_id").getAsString());
        o.add("name", g.get("name"));
        o.add("cover", g.get("cover"));
        o.addProperty("price", g.get("price").getAsDouble());
        o.add("price_exchange", g.get("price"));
        o.add("stock", g.get("stock"));
        JsonArray options = g.has("options") ? g.getAsJsonArray("options") : new JsonArray();
        o.addProperty("default_option", options.size() == 0 ? "0" : options.get(0).getAsJsonObject().get("id").getAsString());
        return o;
    }

    // --- helpers

    private static boolean mine(JsonObject u, JsonObject o) {
        return o.get("customer_id").getAsInt() == u.get("customer_id").getAsInt();
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v + 1e-9);
    }
}
