// Replacement shop server: team, distribution, invitations, sign-in and points, lottery, red packets and merchant settlement.
package com.peldetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

final class TeamApi {
    /** The app shows dates in Pacific time; a "day" of sign-ins and red-packet helps is a Pacific day. */
    private static final ZoneId ZONE = ZoneId.of("America/Los_Angeles");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm", Locale.US).withZone(ZONE);
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private TeamApi() {
    }

    static void register(ShopServer s) {
        prepare(s.store);
        s.post("group/getGroupInfo", TeamApi::groupInfo);
        s.post("group/getGroupLevel", TeamApi::groupLevel);
        s.post("group/groupJoin", TeamApi::groupJoin);
        s.post("group/getGroupIncome", TeamApi::groupIncome);

        s.post("distribution/getCustomerWhiteInfo", TeamApi::whiteList);
        s.post("distribution/index", TeamApi::disHome);
        s.post("distribution/get_random_goods", TeamApi::disRecommended);
        s.post("distribution/goods_list", r -> disGoodsList(r, false));
        s.post("distribution/top_goods_list", r -> disGoodsList(r, true));
        s.post("distribution/get_brands", r -> disBrands(r, false));
        s.post("distribution/get_top_brands", r -> disBrands(r, true));
        s.post("distribution/goods_share", TeamApi::disShare);
        s.post("distribution/goods_detail", TeamApi::disDetail);
        s.post("distribution/add_cart", TeamApi::disAddCart);
        s.post("distribution/my_list", TeamApi::disMyList);
        s.post("distribution/my_list_delete", TeamApi::disMyListDelete);
        s.post("distribution/customer_info", TeamApi::disCustomer);
        s.post("distribution/customer_detail", TeamApi::disRecords);
        s.post("distribution/ranking_list", TeamApi::disRanking);

        s.post("customer/signData", TeamApi::signData);
        s.post("customer/customerSign", TeamApi::sign);
        s.post("customer/getSharePlatformCurrency", TeamApi::signShare);
        s.post("customer/platformCurrencyExchangePrefecture", TeamApi::pointItems);
        s.post("customer/platformCurrencyExchange", TeamApi::pointExchange);
        s.post("customer/getCustomerPlatformCurrencyDetail", TeamApi::pointsLog);
        s.post("customer/getCustomerPlatformCurrencyExchangeDetail", TeamApi::pointExchanges);

        s.post("activity/draw_activity_sale", TeamApi::lotteryOpen);
        s.post("activity/draw_activity_end_sale", TeamApi::lotteryEnded);
        s.post("activity/draw_activity_detail", TeamApi::lotteryDetail);
        s.post("activity/user_verify", TeamApi::lotteryVerify);
        s.post("activity/get_goods_cost", TeamApi::lotteryCost);
        s.post("activity/draw_activity_sign", TeamApi::lotterySign);
        s.post("activity/get_user_darw_list", TeamApi::lotteryRecords);
        s.post("activity/get_user_darw_detail", TeamApi::lotteryRecord);

        s.post("red_envelope/update", TeamApi::redDetail);
        s.post("red_envelope/create", TeamApi::redCreate);
        s.post("red_envelope/end", TeamApi::redRestart);
        s.post("red_envelope/changeChance", TeamApi::redChance);
        s.post("red_envelope/billboard", TeamApi::redBoard);
        s.post("red_packet/getRedPacketDetails", TeamApi::spendingRanking);

        s.post("Shop/getBusinessSettlement", TeamApi::settlement);
        s.post("Shop/getBusinessSettlementInfo", TeamApi::settlementInfo);
        s.post("Shop/addBusinessSettlement", TeamApi::settlementApply);
        s.post("shop/getShopDeliveryTimeTemplates", r -> r.store.list("delivery_times"));
        s.post("shop/getPaperworkTypeList", TeamApi::paperworkTypes);
    }

    /** Seed times are given relative to the start (days_ago, *_hours); the merchants' W-9 forms are small PDF files. */
    private static void prepare(Store store) {
        long now = now();
        for (String list : new String[]{"groups", "group_members", "group_incomes", "dis_records", "dis_my_list", "sign_ins",
                "points_log", "point_exchanges", "red_helps"}) {
            for (JsonObject o : store.all(list, o -> o.has("days_ago"))) {
                int days = o.remove("days_ago").getAsInt();
                long noon = LocalDate.now(ZONE).minusDays(days).atTime(12, 0).atZone(ZONE).toEpochSecond();
                o.addProperty("date_add", Math.min(now - 60, noon));
            }
        }
        for (JsonObject l : store.all("lotteries", l -> l.has("start_hours"))) {
            for (String k : new String[]{"start", "end", "publish"}) {
                l.addProperty(k + "_time", now + l.remove(k + "_hours").getAsLong() * 3600);
            }
        }
        for (JsonObject o : store.all("lottery_signs", o -> o.has("hours"))) o.addProperty("date_add", now + o.remove("hours").getAsLong() * 3600);
        for (JsonObject p : store.all("red_packets", p -> p.has("end_hours"))) {
            p.addProperty("end_time", now + p.remove("end_hours").getAsLong() * 3600);
            p.addProperty("date_add", p.get("end_time").getAsLong() - hours(store) * 3600L);
        }
        for (JsonObject a : store.all("merchant_applications", a -> a.get("w9").getAsString().endsWith(".pdf"))) {
            store.files.put(a.get("w9").getAsString().substring(5), pdf("Form W-9: " + a.get("name").getAsString()));
        }
    }

    // --- team

    private static Object groupInfo(Req r) {
        JsonObject u = r.user();
        JsonObject o = new JsonObject();
        o.add("GroupInfo", groupView(r.store, ownGroup(r.store, u)));
        JsonObject member = r.store.find("group_members", "customer_id", String.valueOf(me(u)));
        o.add("GroupJoin", member == null ? JsonNull.INSTANCE
                : groupView(r.store, r.store.get("groups", "group_id", member.get("group_id").getAsString(), "Team")));
        return o;
    }

    /** The level of the team an invitation code names, shown before joining it. */
    private static Object groupLevel(Req r) {
        JsonObject level = level(r.store, byCode(r));
        JsonObject o = new JsonObject();
        o.add("name", level.get("name"));
        o.add("discount", level.get("discount"));
        return o;
    }

    /** Joins the team of the code: one team per customer, never one's own. */
    private static Object groupJoin(Req r) {
        JsonObject g = byCode(r);
        JsonObject u = r.user();
        if (r.store.find("group_members", "customer_id", String.valueOf(me(u))) != null) throw ApiError.bad("You have already joined a team");
        JsonObject m = new JsonObject();
        m.addProperty("customer_id", me(u));
        m.add("group_id", g.get("group_id"));
        m.addProperty("date_add", now());
        r.store.list("group_members").add(m);
        return "Joined";
    }

    /** What the members of the user's own team spent, newest first, with the team's income from each order. */
    private static Object groupIncome(Req r) {
        JsonObject g = ownGroup(r.store, r.user());
        if (r.num("group_id", 0) != id(g, "group_id")) throw ApiError.bad("This team is not yours");
        List<JsonObject> incomes = newestFirst(r.store.all("group_incomes", i -> id(i, "group_id") == id(g, "group_id")));
        JsonArray out = new JsonArray();
        for (JsonObject i : Store.page(incomes, r.page(), r.limit(15))) {
            JsonObject member = user(r.store, id(i, "customer_id"));
            JsonObject v = new JsonObject();
            v.add("date_add", i.get("date_add"));
            v.add("nickname", member.get("nickname"));
            v.add("portrait", member.get("portrait"));
            v.addProperty("order_amount", num(i, "order_amount"));
            v.addProperty("order_income", num(i, "order_income"));
            v.add("order_state", i.get("order_state"));
            v.add("type", i.get("type"));
            out.add(v);
        }
        JsonObject o = new JsonObject();
        o.add("group_income", out);
        return o;
    }

    /** Every customer leads a team of their own, opened the first time they look at it. */
    static JsonObject ownGroup(Store store, JsonObject u) {
        JsonObject g = store.find("groups", "customer_id", String.valueOf(me(u)));
        if (g == null) {
            g = new JsonObject();
            g.addProperty("group_id", store.nextId("groups", "group_id"));
            g.addProperty("customer_id", me(u));
            g.addProperty("group_share_code", "T" + me(u) + store.hex(2).toUpperCase(Locale.ROOT));
            g.addProperty("date_add", now());
            store.list("groups").add(g);
        }
        return g;
    }

    private static JsonObject byCode(Req r) {
        JsonObject g = r.store.find("groups", "group_share_code", r.need("group_share_code"));
        if (g == null) throw ApiError.bad("This invitation code does not exist");
        if (id(g, "customer_id") == me(r.user())) throw ApiError.bad("This is the code of your own team");
        return g;
    }

    /** The team's level is the highest whose spending and member thresholds the team has reached. */
    private static JsonObject level(Store store, JsonObject g) {
        double spend = teamSum(store, g, "order_amount", false);
        int people = members(store, g);
        JsonObject level = null;
        for (JsonObject l : levels(store)) {
            if (spend >= num(l, "min_spend") && people >= id(l, "min_people")) level = l;
        }
        return level;
    }

    static JsonObject groupView(Store store, JsonObject g) {
        JsonObject level = level(store, g);
        List<JsonObject> levels = levels(store);
        JsonObject next = levels.get(Math.min(levels.size() - 1, levels.indexOf(level) + 1));
        double income = teamSum(store, g, "order_income", false);
        double frozen = teamSum(store, g, "order_income", true);
        JsonObject v = new JsonObject();
        v.add("group_id", g.get("group_id"));
        v.add("group_share_code", g.get("group_share_code"));
        v.add("name", level.get("name"));
        v.add("power", level.get("power"));
        v.add("level_icon", level.get("level_icon"));
        v.add("level_logo", level.get("level_icon"));
        v.add("rebate", level.get("rebate"));
        v.add("discount", level.get("discount"));
        v.addProperty("royalty", num(level, "rebate") / 100);
        v.addProperty("spend_money", money(teamSum(store, g, "order_amount", false)));
        v.addProperty("people_number", members(store, g));
        v.add("score_price", next.get("min_spend"));
        v.add("score_people", next.get("min_people"));
        v.addProperty("total_income", money(income));
        v.addProperty("frozen_income", money(frozen));
        v.addProperty("frozen_total", money(frozen));
        v.addProperty("end_income", money(income - frozen));
        v.addProperty("frozen_take_income", 0);
        v.addProperty("group_exchange", 0);
        v.add("platform_currency", user(store, id(g, "customer_id")).get("platform_currency"));
        return v;
    }

    private static List<JsonObject> levels(Store store) {
        List<JsonObject> levels = store.all("group_levels", l -> true);
        levels.sort(Comparator.comparingInt(l -> id(l, "power")));
        return levels;
    }

    private static int members(Store store, JsonObject g) {
        return store.all("group_members", m -> id(m, "group_id") == id(g, "group_id")).size();
    }

    /** A sum over the team's member orders; frozen ones are those not yet completed (state 5). */
    private static double teamSum(Store store, JsonObject g, String key, boolean frozenOnly) {
        double sum = 0;
        for (JsonObject i : store.all("group_incomes", i -> id(i, "group_id") == id(g, "group_id")
                && (!frozenOnly || id(i, "order_state") != 5))) {
            sum += num(i, key);
        }
        return sum;
    }

    // --- distribution

    private static Object whiteList(Req r) {
        JsonObject u = r.user();
        JsonObject white = r.store.obj("white_list");
        JsonObject o = new JsonObject();
        o.addProperty("is_white", white.getAsJsonArray("customer_ids").contains(u.get("customer_id")) ? 1 : 0);
        o.add("title", white.get("title"));
        o.add("url", white.get("url"));
        return o;
    }

    private static Object disHome(Req r) {
        JsonObject home = ShopServer.copy(r.store.obj("dis_home"));
        for (JsonElement e : home.getAsJsonArray("list")) {
            JsonArray goods = new JsonArray();
            for (JsonElement id : e.getAsJsonObject().remove("goods_ids").getAsJsonArray()) {
                JsonObject d = r.store.find("dis_goods", "goods_id", id.getAsString());
                if (d != null && onSale(r.store, d)) goods.add(disCard(r.store, d));
            }
            e.getAsJsonObject().add("goods_list", goods);
        }
        return home;
    }

    /** Distribution goods for the home page, best sellers first. */
    private static Object disRecommended(Req r) {
        List<JsonObject> goods = disGoods(r.store);
        goods.sort(Comparator.comparingInt((JsonObject d) -> sales(r.store, d)).reversed());
        return data(r.store, Store.page(goods, r.page(), 6));
    }

    /** Distribution goods by keyword, top category, brands, price and commission ranges, in the chosen order. */
    private static Object disGoodsList(Req r, boolean byTop) {
        List<JsonObject> goods = filtered(r, byTop);
        String brands = "," + r.str("brand_id") + ",";
        goods.removeIf(d -> r.has("brand_id") && !brands.contains("," + d.get("brand_id").getAsString() + ","));
        goods.removeIf(d -> !within(num(d, "preferential_price"), r.num("min_price", 0), r.num("max_price", 0))
                || !within(num(d, "commission"), r.num("min_commission", 0), r.num("max_commission", 0)));
        Comparator<JsonObject> order = Comparator.comparingInt((JsonObject d) -> sales(r.store, d)).reversed();
        if (r.num("commission_sort", 0) > 0) order = sorted(Comparator.comparingDouble(d -> num(d, "commission")), r.num("commission_sort", 0));
        else if (r.num("price_sort", 0) > 0) order = sorted(Comparator.comparingDouble(d -> num(d, "preferential_price")), r.num("price_sort", 0));
        else if (r.num("sale_sort", 0) > 0) order = sorted(Comparator.comparingInt(d -> sales(r.store, d)), r.num("sale_sort", 0));
        goods.sort(order);
        return data(r.store, Store.page(goods, r.page(), 10));
    }

    /** The brands of the goods a search or top category holds. */
    private static Object disBrands(Req r, boolean byTop) {
        Map<String, JsonObject> brands = new LinkedHashMap<>();
        for (JsonObject d : filtered(r, byTop)) {
            JsonObject b = r.store.get("dis_brands", "brand_id", d.get("brand_id").getAsString(), "Brand");
            JsonObject v = ShopServer.copy(b);
            v.addProperty("brand_id", b.get("brand_id").getAsString());
            v.addProperty("checked", false);
            brands.put(b.get("brand_id").getAsString(), v);
        }
        return ShopServer.array(brands.values());
    }

    /** Share text and link of a goods item; the goods goes into the user's recommendations. */
    private static Object disShare(Req r) {
        JsonObject d = r.store.find("dis_goods", "goods_id", r.need("goods_id"));
        if (d == null || !onSale(r.store, d)) throw ApiError.bad("This goods cannot be shared for commission");
        JsonObject g = r.store.goods(id(d, "goods_id"));
        JsonObject option = HomeApi.option(g, r.num("option_id", 0));
        JsonObject u = r.optUser();
        if (u != null && r.store.all("dis_my_list", m -> id(m, "customer_id") == me(u) && id(m, "goods_id") == id(d, "goods_id")).isEmpty()) {
            JsonObject m = new JsonObject();
            m.addProperty("id", r.store.nextId("dis_my_list", "id"));
            m.addProperty("customer_id", me(u));
            m.add("goods_id", d.get("goods_id"));
            m.addProperty("date_add", now());
            r.store.list("dis_my_list").add(m);
        }
        JsonObject o = new JsonObject();
        o.add("name", g.get("name"));
        o.add("option_name", option.get("option_name"));
        o.add("price", option.get("price"));
        o.add("preferential_price", d.get("preferential_price"));
        o.add("distribution_price", d.get("commission"));
        o.add("cover", g.get("cover"));
        o.addProperty("coupon_id", 0);
        o.addProperty("qrcode", "");
        o.addProperty("share_url", "/page/share?goods_id=" + g.get("goods_id").getAsString() + "&sharer=" + (u == null ? 0 : me(u)));
        return o;
    }

    /** The goods detail of a distribution goods with its distribution price, what buying it saves and what sharing it earns. */
    private static Object disDetail(Req r) {
        JsonObject d = disGoodsOf(r);
        JsonObject o = (JsonObject) GoodsApi.detail(r);
        JsonObject dis = new JsonObject();
        dis.addProperty("discount_price", num(d, "preferential_price"));
        dis.addProperty("self_buy", round(num(r.store.goods(id(d, "goods_id")), "price") - num(d, "preferential_price")));
        dis.addProperty("distribution_buy", num(d, "commission"));
        o.add("defalut_distribution", dis);
        return o;
    }

    /** A distribution goods goes into the cart as the cart adds goods, within stock and the goods' limit. */
    private static Object disAddCart(Req r) {
        disGoodsOf(r);
        return CartApi.addCart(r);
    }

    private static JsonObject disGoodsOf(Req r) {
        JsonObject d = r.store.find("dis_goods", "goods_id", r.need("goods_id"));
        if (d == null || !onSale(r.store, d)) throw ApiError.bad("This goods is not a distribution goods");
        return d;
    }

    private static Object disMyList(Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject m : Store.page(newestFirst(mine(r.store, "dis_my_list", u)), r.page(), 10)) {
            JsonObject d = r.store.get("dis_goods", "goods_id", m.get("goods_id").getAsString(), "Goods");
            JsonObject v = disCard(r.store, d);
            v.add("goods_name", v.remove("name"));
            v.addProperty("id", m.get("id").getAsString());
            v.addProperty("goods_show_status", onSale(r.store, d) ? 1 : 0);
            v.addProperty("checked", false);
            out.add(v);
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }

    private static Object disMyListDelete(Req r) {
        JsonObject u = r.user();
        List<JsonObject> gone = new ArrayList<>();
        for (String id : r.need("ids").split(",")) {
            JsonObject m = r.store.find("dis_my_list", "id", id.trim());
            if (m == null || id(m, "customer_id") != me(u)) throw ApiError.bad("This recommendation does not exist");
            gone.add(m);
        }
        for (JsonObject m : gone) r.store.list("dis_my_list").remove(m);
        return "Deleted";
    }

    /** Commission totals, the user's level (settled orders reached) and the balance that can be withdrawn. */
    private static Object disCustomer(Req r) {
        JsonObject u = r.user();
        List<JsonObject> records = mine(r.store, "dis_records", u);
        int settled = 0;
        int pending = 0;
        double done = 0;
        double stay = 0;
        for (JsonObject rec : records) {
            double amount = num(rec, "balance");
            if (id(rec, "type") == 25) {
                done -= amount;
            } else if (id(rec, "status") == 1) {
                pending++;
                stay += amount;
            } else {
                settled++;
                done += amount;
            }
        }
        final int orders = settled;
        List<JsonObject> levels = r.store.all("dis_levels", l -> id(l, "min_orders") <= orders);
        levels.sort(Comparator.comparingInt(l -> id(l, "level_id")));
        JsonObject level = levels.get(levels.size() - 1);
        JsonObject profile = r.store.find("dis_profiles", "customer_id", String.valueOf(me(u)));
        boolean upgraded = profile != null && id(profile, "level_id") < id(level, "level_id");
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("customer_id", me(u));
            r.store.list("dis_profiles").add(profile);
        }
        profile.add("level_id", level.get("level_id"));
        int maxRate = 0;
        for (JsonObject l : r.store.all("dis_levels", l -> true)) maxRate = Math.max(maxRate, id(l, "rate"));
        JsonObject orderInfo = new JsonObject();
        orderInfo.addProperty("order_num", settled);
        orderInfo.addProperty("stay_order_num", pending);
        orderInfo.addProperty("order_amount_stay", round(stay));
        orderInfo.addProperty("order_amount_done", round(done));
        orderInfo.addProperty("extension_stay_amount", 0);
        orderInfo.addProperty("extension_done_amount", 0);
        JsonObject levelInfo = new JsonObject();
        levelInfo.addProperty("id", String.valueOf(me(u)));
        levelInfo.addProperty("customer_id", me(u));
        levelInfo.add("level_id", level.get("level_id"));
        levelInfo.addProperty("status", 1);
        levelInfo.add("rate", level.get("rate"));
        levelInfo.addProperty("order_num", settled);
        levelInfo.addProperty("commission_num", money(done));
        levelInfo.add("image", level.get("image"));
        levelInfo.add("name", level.get("name"));
        levelInfo.add("portrait", u.get("portrait"));
        levelInfo.add("nickname", u.get("nickname"));
        levelInfo.addProperty("is_upgrade", upgraded ? 1 : 0);
        levelInfo.addProperty("max_distribution_rate", maxRate);
        JsonObject customer = new JsonObject();
        customer.add("withdrawal_balance", u.get("balance"));
        JsonObject o = new JsonObject();
        o.add("order_info", orderInfo);
        o.add("level_info", levelInfo);
        o.add("customer_info", customer);
        return o;
    }

    /** The user's commission records: all (type 1), one month (2, yyyy-MM) or a range of days (3, yyyy-MM-dd). */
    private static Object disRecords(Req r) {
        JsonObject u = r.user();
        int type = r.num("type", 1);
        List<JsonObject> records = newestFirst(mine(r.store, "dis_records", u));
        try {
            if (type == 2) {
                YearMonth month = YearMonth.parse(r.need("select_mouth"));
                records.removeIf(rec -> !YearMonth.from(day(rec.get("date_add").getAsLong())).equals(month));
            } else if (type == 3) {
                LocalDate from = LocalDate.parse(r.need("start_time"));
                LocalDate to = LocalDate.parse(r.need("end_time"));
                records.removeIf(rec -> day(rec.get("date_add").getAsLong()).isBefore(from) || day(rec.get("date_add").getAsLong()).isAfter(to));
            }
        } catch (java.time.format.DateTimeParseException e) {
            throw ApiError.bad("Wrong date");
        }
        JsonArray out = new JsonArray();
        for (JsonObject rec : Store.page(records, r.page(), 10)) {
            JsonObject buyer = user(r.store, id(rec, "buyer_id"));
            JsonObject v = new JsonObject();
            v.addProperty("add_time", SHOWN.format(Instant.ofEpochSecond(rec.get("date_add").getAsLong())));
            v.addProperty("date_add", rec.get("date_add").getAsString());
            v.add("balance", rec.get("balance"));
            v.add("nickname", buyer.get("nickname"));
            v.add("portrait", buyer.get("portrait"));
            v.add("status", rec.get("status"));
            v.add("type", rec.get("type"));
            out.add(v);
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }

    /** Customers by commission earned this month (type 1) or ever (type 2). */
    private static Object disRanking(Req r) {
        boolean month = r.num("type", 1) == 1;
        Map<Integer, Double> totals = new LinkedHashMap<>();
        for (JsonObject rec : r.store.all("dis_records", rec -> !month
                || YearMonth.from(day(rec.get("date_add").getAsLong())).equals(YearMonth.now(ZONE)))) {
            totals.merge(id(rec, "customer_id"), (id(rec, "type") == 25 ? -1 : 1) * num(rec, "balance"), Double::sum);
        }
        List<Map.Entry<Integer, Double>> ranked = new ArrayList<>(totals.entrySet());
        ranked.removeIf(e -> e.getValue() <= 0);
        ranked.sort(Map.Entry.<Integer, Double>comparingByValue().reversed());
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, Double> e : ranked) {
            JsonObject u = user(r.store, e.getKey());
            JsonObject v = new JsonObject();
            v.add("nickname", u.get("nickname"));
            v.add("portrait", u.get("portrait"));
            v.addProperty("total_amout", money(e.getValue()));
            out.add(v);
        }
        return out;
    }

    private static List<JsonObject> disGoods(Store store) {
        return store.all("dis_goods", d -> onSale(store, d));
    }

    private static List<JsonObject> filtered(Req r, boolean byTop) {
        String top = byTop ? r.need("top_id") : r.str("top_id");
        String keyword = r.str("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> goods = disGoods(r.store);
        goods.removeIf(d -> !r.store.goods(id(d, "goods_id")).get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword)
                || !top.isEmpty() && !top.equals(topCategory(r.store, r.store.goods(id(d, "goods_id")).get("category_id").getAsString())));
        return goods;
    }

    private static String topCategory(Store store, String categoryId) {
        for (JsonObject top : store.all("categories", c -> true)) {
            if (holds(top, categoryId)) return top.get("category_id").getAsString();
        }
        return "";
    }

    private static boolean holds(JsonObject category, String categoryId) {
        if (category.get("category_id").getAsString().equals(categoryId)) return true;
        if (!category.has("child_category")) return false;
        for (JsonElement c : category.getAsJsonArray("child_category")) {
            if (holds(c.getAsJsonObject(), categoryId)) return true;
        }
        return false;
    }

    private static boolean onSale(Store store, JsonObject d) {
        JsonObject g = store.goods(id(d, "goods_id"));
        return g != null && id(g, "on_sale") == 1;
    }

    private static int sales(Store store, JsonObject d) {
        return id(store.goods(id(d, "goods_id")), "sale_count");
    }

    private static boolean within(double value, int min, int max) {
        return (min <= 0 || value >= min) && (max <= 0 || value <= max);
    }

    /** Sort 1 is low to high, 2 high to low. */
    private static Comparator<JsonObject> sorted(Comparator<JsonObject> by, int sort) {
        return sort == 2 ? by.reversed() : by;
    }

    private static JsonObject disCard(Store store, JsonObject d) {
        JsonObject g = store.goods(id(d, "goods_id"));
        JsonObject c = new JsonObject();
        c.addProperty("goods_id", g.get("goods_id").getAsString());
        c.add("name", g.get("name"));
        c.add("cover", g.get("cover"));
        c.add("price", g.get("price"));
        c.add("preferential_price", d.get("preferential_price"));
        c.add("commission", d.get("commission"));
        c.add("goods_show_number", g.get("sale_count"));
        c.addProperty("goods_show_status", 1);
        return c;
    }

    private static JsonObject data(Store store, List<JsonObject> goods) {
        JsonArray out = new JsonArray();
        for (JsonObject d : goods) out.add(disCard(store, d));
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }

    // --- sign-in and points

    private static Object signData(Req r) {
        JsonObject u = r.user();
        JsonObject last = lastSign(r.store, u);
        boolean today = last != null && day(last.get("date_add").getAsLong()).equals(LocalDate.now(ZONE));
        JsonArray days = new JsonArray();
        for (JsonElement reward : r.store.obj("sign_rule").getAsJsonArray("day_rewards")) {
            JsonObject d = new JsonObject();
            d.addProperty("reward", reward.getAsString());
            days.add(d);
        }
        JsonObject share = r.store.obj("init").getAsJsonObject("share_content");
        JsonObject s = new JsonObject();
        s.add("share_title", share.get("share_title"));
        s.add("share_desc", share.get("share_desc"));
        s.add("share_image", share.get("share_image"));
        s.add("share_big_image", share.get("share_image"));
        s.addProperty("share_logo", "/img/logo.png");
        s.add("share_url", share.get("url"));
        JsonObject o = new JsonObject();
        o.addProperty("continuous_sign_day", today ? id(last, "day") : streak(r.store, u));
        o.add("day", days);
        o.addProperty("is_sign_today", today ? 1 : 0);
        o.add("platform_currency", u.get("platform_currency"));
        JsonObject expiring = expiring(r.store, u);
        o.add("expired_platform_currency", expiring.get("amount"));
        o.add("expired_platform_currency_time", expiring.get("time"));
        o.add("product", ShopServer.array(items(r.store, null)));
        o.add("share", s);
        return o;
    }

    /**
     * Points are good for the sign rule's points_valid_days from the day they were earned, and the oldest are used up
     * first: the balance is the newest earnings, and the oldest of those expire next (amount 0 and time "" without).
     */
    private static JsonObject expiring(Store store, JsonObject u) {
        int left = (int) num(u, "platform_currency");
        int amount = 0;
        long earned = 0;
        for (JsonObject l : newestFirst(mine(store, "points_log", u))) {
            if (left <= 0) break;
            if (id(l, "is_plus") != 1) continue;
            amount = Math.min(left, id(l, "platform_currency"));
            left -= amount;
            earned = l.get("date_add").getAsLong();
        }
        JsonObject o = new JsonObject();
        o.addProperty("amount", amount);
        o.addProperty("time", amount == 0 ? "" : String.valueOf(earned + store.obj("sign_rule").get("points_valid_days").getAsLong() * 86400));
        return o;
    }

    /** One sign-in a (Pacific) day; the streak's day decides the reward, the seventh day adds a bonus. */
    private static Object sign(Req r) {
        JsonObject u = r.user();
        JsonObject last = lastSign(r.store, u);
        if (last != null && day(last.get("date_add").getAsLong()).equals(LocalDate.now(ZONE))) throw ApiError.bad("You have already signed in today");
        JsonObject rule = r.store.obj("sign_rule");
        int day = streak(r.store, u) + 1;
        int reward = rule.getAsJsonArray("day_rewards").get(day - 1).getAsInt();
        int extra = day == 7 ? rule.get("seventh_extra").getAsInt() : 0;
        JsonObject s = new JsonObject();
        s.addProperty("sign_id", r.store.nextId("sign_ins", "sign_id"));
        s.addProperty("customer_id", me(u));
        s.addProperty("day", day);
        s.addProperty("reward", reward);
        s.addProperty("shared", 0);
        s.addProperty("date_add", now());
        r.store.list("sign_ins").add(s);
        addPoints(r.store, u, reward, "Sign-in reward", "1");
        if (extra > 0) addPoints(r.store, u, extra, "Seven-day sign-in bonus", "1");
        JsonObject o = new JsonObject();
        o.addProperty("sign_id", s.get("sign_id").getAsString());
        o.addProperty("reward_type", 3);
        o.addProperty("reward", String.valueOf(reward));
        o.addProperty("is_additional_reward", extra > 0 ? "1" : "0");
        o.addProperty("additional_reward_type", 3);
        o.addProperty("additional_reward", String.valueOf(extra));
        o.addProperty("continuous_sign_day", day);
        o.add("platform_currency", u.get("platform_currency"));
        o.add("expired_platform_currency_time", expiring(r.store, u).get("time"));
        return o;
    }

    /** Sharing a sign-in earns its share reward once. */
    private static Object signShare(Req r) {
        JsonObject u = r.user();
        JsonObject s = r.store.find("sign_ins", "sign_id", r.need("sign_id"));
        if (s == null || id(s, "customer_id") != me(u)) throw ApiError.bad("This sign-in does not exist");
        if (id(s, "shared") == 1) throw ApiError.bad("The share reward of this sign-in was already given");
        s.addProperty("shared", 1);
        addPoints(r.store, u, r.store.obj("sign_rule").get("share_reward").getAsInt(), "Share reward", "1");
        return "Share reward added";
    }

    private static Object pointItems(Req r) {
        JsonObject o = new JsonObject();
        o.add("coupon", ShopServer.array(Store.page(items(r.store, "1"), r.page(), r.limit(10))));
        o.add("goods", ShopServer.array(Store.page(items(r.store, "2"), r.page(), r.limit(10))));
        return o;
    }

    /** Exchanges points for a coupon (type 1, it goes into the user's coupons) or a goods item (type 2, from its stock). */
    private static Object pointExchange(Req r) {
        JsonObject u = r.user();
        JsonObject item = r.store.find("point_items", "object_id", r.need("object_id"));
        if (item == null || !item.get("type").getAsString().equals(r.str("type"))) throw ApiError.bad("This item does not exist");
        int cost = id(item, "platform_currency_exchange");
        if (item.has("stock") && id(item, "stock") <= 0) throw ApiError.bad("This item is out of stock");
        if (num(u, "platform_currency") < cost) throw ApiError.bad("Not enough points");
        if (item.has("coupon_id")) {
            JsonObject coupon = r.store.get("coupons", "coupon_id", item.get("coupon_id").getAsString(), "Coupon");
            if (id(coupon, "received") >= id(coupon, "total")) throw ApiError.bad("This coupon is all gone");
            coupon.addProperty("received", id(coupon, "received") + 1);
            JsonObject held = new JsonObject();
            held.addProperty("customer_coupon_id", r.store.nextId("customer_coupons", "customer_coupon_id"));
            held.addProperty("customer_id", me(u));
            held.add("coupon_id", coupon.get("coupon_id"));
            held.addProperty("state", 1);
            r.store.list("customer_coupons").add(held);
        } else {
            item.addProperty("stock", id(item, "stock") - 1);
        }
        addPoints(r.store, u, -cost, "Exchanged: " + item.get("name").getAsString(), "4");
        JsonObject e = new JsonObject();
        e.addProperty("exchange_id", r.store.nextId("point_exchanges", "exchange_id"));
        e.addProperty("customer_id", me(u));
        e.add("object_id", item.get("object_id"));
        e.addProperty("type", id(item, "type"));
        e.add("name", item.get("name"));
        e.add("image", item.get("image"));
        e.addProperty("platform_currency", String.valueOf(cost));
        e.addProperty("date_add", now());
        r.store.list("point_exchanges").add(e);
        JsonObject o = new JsonObject();
        o.addProperty("is_success", "1");
        o.add("platform_currency", u.get("platform_currency"));
        o.add("expired_platform_currency", expiring(r.store, u).get("amount"));
        return o;
    }

    private static Object pointsLog(Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject l : Store.page(newestFirst(mine(r.store, "points_log", u)), r.page(), r.limit(10))) {
            JsonObject v = ShopServer.copy(l);
            v.remove("log_id");
            v.remove("customer_id");
            v.addProperty("validation_data_thawing", "");
            out.add(v);
        }
        JsonObject o = new JsonObject();
        o.add("platform_currency", u.get("platform_currency"));
        o.add("platform_currency_detail", out);
        return o;
    }

    /** The user's exchanges grouped by month, newest first; coupons are valid 30 days. */
    private static Object pointExchanges(Req r) {
        JsonObject u = r.user();
        Map<YearMonth, JsonArray> months = new LinkedHashMap<>();
        for (JsonObject e : newestFirst(mine(r.store, "point_exchanges", u))) {
            long at = e.get("date_add").getAsLong();
            JsonObject v = new JsonObject();
            v.addProperty("add_date", String.valueOf(at));
            v.addProperty("end_time", id(e, "type") == 1 ? String.valueOf(at + 30 * 86400L) : "");
            v.add("image", e.get("image"));
            v.add("name", e.get("name"));
            v.add("platform_currency", e.get("platform_currency"));
            v.add("type", e.get("type"));
            months.computeIfAbsent(YearMonth.from(day(at)), m -> new JsonArray()).add(v);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<YearMonth, JsonArray> m : Store.page(new ArrayList<>(months.entrySet()), r.page(), r.limit(5))) {
            JsonObject g = new JsonObject();
            g.addProperty("date", m.getKey().atDay(1).atStartOfDay(ZONE).toEpochSecond());
            g.add("exchange_list", m.getValue());
            out.add(g);
        }
        JsonObject o = new JsonObject();
        o.add("exchange_history", out);
        return o;
    }

    private static JsonObject lastSign(Store store, JsonObject u) {
        List<JsonObject> signs = newestFirst(mine(store, "sign_ins", u));
        return signs.isEmpty() ? null : signs.get(0);
    }

    /** Days signed in a row up to yesterday; a finished seven-day round starts again. */
    private static int streak(Store store, JsonObject u) {
        JsonObject last = lastSign(store, u);
        if (last == null || !day(last.get("date_add").getAsLong()).equals(LocalDate.now(ZONE).minusDays(1))) return 0;
        return id(last, "day") % 7;
    }

    private static void addPoints(Store store, JsonObject u, int points, String title, String type) {
        u.addProperty("platform_currency", String.valueOf((int) num(u, "platform_currency") + points));
        JsonObject l = new JsonObject();
        l.addProperty("log_id", store.nextId("points_log", "log_id"));
        l.addProperty("customer_id", me(u));
        l.addProperty("title", title);
        l.addProperty("platform_currency", String.valueOf(Math.abs(points)));
        l.addProperty("is_plus", points > 0 ? 1 : 0);
        l.addProperty("type", type);
        l.addProperty("status", "1");
        l.addProperty("date_add", now());
        store.list("points_log").add(l);
    }

    private static List<JsonObject> items(Store store, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : store.all("point_items", i -> type == null || i.get("type").getAsString().equals(type))) {
            JsonObject v = new JsonObject();
            v.addProperty("object_id", i.get("object_id").getAsString());
            v.add("type", i.get("type"));
            v.add("name", i.get("name"));
            v.add("image", i.get("image"));
            v.add("platform_currency_exchange", i.get("platform_currency_exchange"));
            out.add(v);
        }
        return out;
    }

    // --- lottery

    /** Draws not started yet and draws taking sign-ups. */
    private static Object lotteryOpen(Req r) {
        List<JsonObject> open = r.store.all("lotteries", l -> lotteryStatus(r.store, l) <= 2);
        open.sort(Comparator.comparingLong(l -> l.get("start_time").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject l : open) out.add(lotteryCard(r.store, l));
        return out;
    }

    /** Draws closed for sign-ups or drawn, latest first, five a page. */
    private static Object lotteryEnded(Req r) {
        List<JsonObject> ended = r.store.all("lotteries", l -> lotteryStatus(r.store, l) >= 3);
        ended.sort(Comparator.comparingLong((JsonObject l) -> l.get("publish_time").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject l : Store.page(ended, r.page(), 5)) out.add(lotteryCard(r.store, l));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", r.page());
        o.addProperty("last_page", Store.lastPage(ended.size(), 5));
        o.add("data", out);
        return o;
    }

    private static Object lotteryDetail(Req r) {
        JsonObject l = r.store.get("lotteries", "activity_id", r.need("activity_id"), "This draw");
        int status = lotteryStatus(r.store, l);
        JsonObject u = r.optUser();
        String next = status == 1 ? "start_time" : status == 2 ? "end_time" : "publish_time";
        String id = l.get("activity_id").getAsString();
        JsonArray pics = new JsonArray();
        pics.add("/img/lottery-" + id + "-a.png");
        pics.add("/img/lottery-" + id + "-b.png");
        JsonObject o = new JsonObject();
        o.add("name", l.get("name"));
        o.add("price", l.get("price"));
        o.addProperty("banner_pic", "/img/lottery-" + id + ".png");
        o.add("activity_pic", pics);
        o.addProperty("status", status);
        o.addProperty("is_join", u != null && signOf(r.store, l, u) != null ? 1 : 0);
        o.addProperty("countdown", Math.max(0, l.get(next).getAsLong() - now()));
        o.addProperty("start_time", shown(l, "start_time"));
        o.addProperty("end_time", shown(l, "end_time"));
        o.addProperty("publish_time", shown(l, "publish_time"));
        return o;
    }

    /** Status 2 sends the user to log in, 1 to verify the email; 0 lets the sign-up dialog open. */
    private static Object lotteryVerify(Req r) {
        JsonObject u = r.optUser();
        JsonObject o = new JsonObject();
        o.addProperty("status", u == null ? 2 : id(u, "is_verify") == 0 ? 1 : 0);
        o.addProperty("msg", u == null ? "Please log in" : id(u, "is_verify") == 0 ? "Please verify your email" : "");
        return o;
    }

    /** What a win would cost delivered to the address: the prize's price, shipping and the tax of the address's country. */
    private static Object lotteryCost(Req r) {
        JsonObject u = r.user();
        JsonObject l = r.store.get("lotteries", "activity_id", r.need("activity_id"), "This draw");
        JsonObject a = ownAddress(r, u);
        JsonElement rate = r.store.obj("tax_rates").get(a.get("country_id").getAsString());
        double price = num(l, "price");
        double tax = round(price * (rate == null ? 0 : rate.getAsDouble()));
        JsonObject o = new JsonObject();
        o.add("goods_price", l.get("price"));
        o.addProperty("goods_num", "1");
        o.add("express_amount", l.get("express_amount"));
        o.addProperty("tax_amount", money(tax));
        o.addProperty("total_amount", money(price + num(l, "express_amount") + tax));
        return o;
    }

    /** Signs the user up for a draw taking sign-ups, once, with a delivery address and a card set up for payment. */
    private static Object lotterySign(Req r) {
        JsonObject u = r.user();
        JsonObject l = r.store.get("lotteries", "activity_id", r.need("activity_id"), "This draw");
        int status = lotteryStatus(r.store, l);
        if (status == 1) throw ApiError.bad("Sign-up for this draw has not started");
        if (status > 2) throw ApiError.bad("Sign-up for this draw has ended");
        JsonObject a = ownAddress(r, u);
        String card = r.need("stripe_create_id");
        if (signOf(r.store, l, u) != null) throw ApiError.bad("You have already signed up for this draw");
        JsonObject s = new JsonObject();
        s.addProperty("activity_sign_id", r.store.nextId("lottery_signs", "activity_sign_id"));
        s.add("activity_id", l.get("activity_id"));
        s.addProperty("customer_id", me(u));
        s.add("address_id", a.get("address_id"));
        s.addProperty("stripe_create_id", card);
        s.addProperty("date_add", now());
        r.store.list("lottery_signs").add(s);
        return "Signed up";
    }

    /** The user's sign-ups: waiting for the draw (type 1), drawn (2) or won (3). */
    private static Object lotteryRecords(Req r) {
        JsonObject u = r.user();
        int type = r.num("type", 1);
        if (type < 1 || type > 3) throw ApiError.bad("Wrong type");
        List<JsonObject> signs = newestFirst(r.store.all("lottery_signs", s -> {
            if (id(s, "customer_id") != me(u)) return false;
            int status = lotteryStatus(r.store, lotteryOf(r.store, s));
            return type == 1 ? status < 4 : status == 4 && (type == 2 || id(s, "is_win") == 1);
        }));
        JsonArray out = new JsonArray();
        for (JsonObject s : Store.page(signs, r.page(), 10)) {
            JsonObject v = lotteryCard(r.store, lotteryOf(r.store, s));
            v.add("activity_sign_id", s.get("activity_sign_id"));
            v.addProperty("is_win", s.has("is_win") ? id(s, "is_win") : 0);
            out.add(v);
        }
        JsonObject o = new JsonObject();
        o.addProperty("current_page", r.page());
        o.addProperty("last_page", Store.lastPage(signs.size(), 10));
        o.add("data", out);
        return o;
    }

    private static Object lotteryRecord(Req r) {
        JsonObject u = r.user();
        JsonObject s = r.store.find("lottery_signs", "activity_sign_id", r.need("activity_sign_id"));
        if (s == null || id(s, "customer_id") != me(u)) throw ApiError.bad("This sign-up does not exist");
        JsonObject v = lotteryCard(r.store, lotteryOf(r.store, s));
        v.addProperty("is_win", s.has("is_win") ? id(s, "is_win") : 0);
        return v;
    }

    /** 1 not started, 2 taking sign-ups, 3 closed, 4 drawn; a draw is made once its publish time has come. */
    private static int lotteryStatus(Store store, JsonObject l) {
        long now = now();
        if (now < l.get("start_time").getAsLong()) return 1;
        if (now < l.get("end_time").getAsLong()) return 2;
        if (now < l.get("publish_time").getAsLong()) return 3;
        if (!l.has("drawn")) draw(store, l);
        return 4;
    }

    /** The winners: the sign-ups in order, shuffled by a generator seeded with the draw's id; the first ones win the prizes. */
    private static void draw(Store store, JsonObject l) {
        List<JsonObject> signs = store.all("lottery_signs", s -> id(s, "activity_id") == id(l, "activity_id"));
        signs.sort(Comparator.comparingInt(s -> id(s, "activity_sign_id")));
        Collections.shuffle(signs, new Random(id(l, "activity_id")));
        for (int i = 0; i < signs.size(); i++) signs.get(i).addProperty("is_win", i < id(l, "prizes") ? 1 : 0);
        l.addProperty("drawn", true);
    }

    private static JsonObject lotteryCard(Store store, JsonObject l) {
        JsonObject share = store.obj("lottery_share");
        JsonObject v = new JsonObject();
        v.add("activity", l.get("activity_id"));
        v.add("cover", store.goods(id(l, "goods_id")).get("cover"));
        v.add("name", l.get("name"));
        v.add("price", l.get("price"));
        v.addProperty("status", lotteryStatus(store, l));
        for (String k : new String[]{"share_title", "share_desc", "share_image", "share_logo"}) v.add(k, share.get(k));
        v.addProperty("url", share.get("url").getAsString() + "?activity_id=" + l.get("activity_id").getAsString());
        return v;
    }

    private static JsonObject lotteryOf(Store store, JsonObject sign) {
        return store.get("lotteries", "activity_id", sign.get("activity_id").getAsString(), "This draw");
    }

    private static JsonObject signOf(Store store, JsonObject l, JsonObject u) {
        List<JsonObject> signs = store.all("lottery_signs", s -> id(s, "activity_id") == id(l, "activity_id") && id(s, "customer_id") == me(u));
        return signs.isEmpty() ? null : signs.get(0);
    }

    private static JsonObject ownAddress(Req r, JsonObject u) {
        String id = r.need("address_id");
        for (JsonObject a : AddressApi.mine(r.store, u)) {
            if (a.get("address_id").getAsString().equals(id)) return a;
        }
        throw ApiError.bad("Please choose a shipping address");
    }

    private static String shown(JsonObject o, String key) {
        return SHOWN.format(Instant.ofEpochSecond(o.get(key).getAsLong()));
    }

    // --- red packets

    private static Object redDetail(Req r) {
        JsonObject u = r.user();
        JsonObject campaign = r.store.obj("red_campaign");
        JsonObject p = packetOf(r.store, u);
        List<JsonObject> board = board(r.store);
        JsonArray billboard = new JsonArray();
        for (JsonObject b : Store.page(board, 1, 10)) billboard.add(b);
        JsonArray success = new JsonArray();
        double firstStep = campaign.getAsJsonArray("milestones").get(0).getAsJsonArray().get(0).getAsDouble();
        for (JsonObject other : r.store.all("red_packets", x -> num(x, "money") >= firstStep)) {
            JsonObject owner = user(r.store, id(other, "customer_id"));
            JsonObject v = new JsonObject();
            v.add("nickname", owner.get("nickname"));
            v.add("portrait", owner.get("portrait"));
            success.add(v);
        }
        JsonObject o = new JsonObject();
        o.add("nickname", u.get("nickname"));
        o.add("portrait", u.get("portrait"));
        o.add("rule", campaign.get("rule"));
        o.add("share_info", campaign.get("share_info"));
        o.add("group_billboard", billboard);
        o.add("success_account", success);
        o.addProperty("now_time", now());
        o.addProperty("first_status", p == null ? "1" : "");
        JsonArray friends = new JsonArray();
        int helpers = 0;
        if (p != null) {
            for (JsonObject h : newestFirst(helps(r.store, p))) {
                JsonObject f = new JsonObject();
                f.addProperty("money", money(num(h, "money")));
                f.add("portrait", user(r.store, id(h, "customer_id")).get("portrait"));
                friends.add(f);
                helpers++;
            }
        }
        int rank = 0;
        for (int i = 0; p != null && helpers > 0 && i < billboard.size(); i++) {
            if (board.get(i).get("activity_id").equals(p.get("activity_id"))) rank = i + 1;
        }
        o.addProperty("activity_id", p == null ? 0 : id(p, "activity_id"));
        o.addProperty("activity_status", p == null ? 0 : redStatus(r.store, p));
        o.addProperty("end_time", p == null ? 0 : p.get("end_time").getAsLong());
        o.addProperty("first_chance", p == null ? 0 : id(p, "first_chance"));
        o.add("fried_list", friends);
        o.addProperty("group_num", helpers);
        o.addProperty("group_order", rank);
        o.addProperty("money", p == null ? 0 : num(p, "money"));
        o.addProperty("start_money", p == null ? 0 : num(p, "start_money"));
        o.addProperty("surplus_money", round(num(campaign, "target") - (p == null ? 0 : num(p, "money"))));
        return o;
    }

    /** Opens the user's one red packet with the starting money and the campaign's countdown. */
    private static Object redCreate(Req r) {
        JsonObject u = r.user();
        JsonObject campaign = r.store.obj("red_campaign");
        if (!"open".equals(campaign.get("status").getAsString())) throw ApiError.bad("The red packet campaign has ended");
        if (packetOf(r.store, u) != null) throw ApiError.bad("You have already opened your red packet");
        JsonObject p = new JsonObject();
        p.addProperty("activity_id", r.store.nextId("red_packets", "activity_id"));
        p.addProperty("customer_id", me(u));
        p.add("money", campaign.get("start_money"));
        p.add("start_money", campaign.get("start_money"));
        p.addProperty("credited", 0);
        p.addProperty("first_chance", 1);
        p.addProperty("date_add", now());
        p.addProperty("end_time", now() + hours(r.store) * 3600L);
        r.store.list("red_packets").add(p);
        credit(r.store, p);
        JsonObject o = new JsonObject();
        o.addProperty("money", money(num(p, "money")));
        o.addProperty("activity_id", p.get("activity_id").getAsString());
        return o;
    }

    /** Starts the countdown of the user's expired packet again, keeping its money. */
    private static Object redRestart(Req r) {
        JsonObject p = ownExpiredPacket(r);
        p.addProperty("end_time", now() + hours(r.store) * 3600L);
        p.addProperty("first_chance", 1);
        return "Restarted";
    }

    /** Marks that the user was told their packet expired (the one-time notice). */
    private static Object redChance(Req r) {
        JsonObject p = ownExpiredPacket(r);
        if (id(p, "first_chance") == 0) throw ApiError.bad("You were already told");
        p.addProperty("first_chance", 0);
        return "ok";
    }

    private static Object redBoard(Req r) {
        JsonObject o = new JsonObject();
        o.add("rank_list", ShopServer.array(board(r.store)));
        return o;
    }

    /** Packet owners by the number of friends who opened their packet. */
    private static List<JsonObject> board(Store store) {
        List<JsonObject> board = new ArrayList<>();
        for (JsonObject p : store.all("red_packets", p -> !helps(store, p).isEmpty())) {
            JsonObject owner = user(store, id(p, "customer_id"));
            JsonObject v = new JsonObject();
            v.add("activity_id", p.get("activity_id"));
            v.addProperty("group_num", helps(store, p).size());
            v.add("nickname", owner.get("nickname"));
            v.add("portrait", owner.get("portrait"));
            board.add(v);
        }
        board.sort(Comparator.comparingInt((JsonObject v) -> id(v, "group_num")).reversed());
        return board;
    }

    /** 0 running, 1 and 2 first and second steps reached (paid), 3 expired, 4 campaign closed. */
    private static int redStatus(Store store, JsonObject p) {
        JsonObject campaign = store.obj("red_campaign");
        if (!"open".equals(campaign.get("status").getAsString())) return 4;
        double money = num(p, "money");
        if (now() >= p.get("end_time").getAsLong() && money < num(campaign, "target")) return 3;
        JsonArray steps = campaign.getAsJsonArray("milestones");
        int status = 0;
        for (int i = 0; i < 2; i++) {
            if (money >= steps.get(i).getAsJsonArray().get(0).getAsDouble()) status = i + 1;
        }
        return status;
    }

    /** Each step the packet reaches pays its amount into the owner's balance, once. */
    private static void credit(Store store, JsonObject p) {
        JsonObject owner = user(store, id(p, "customer_id"));
        for (JsonElement e : store.obj("red_campaign").getAsJsonArray("milestones")) {
            double at = e.getAsJsonArray().get(0).getAsDouble();
            if (num(p, "money") >= at && num(p, "credited") < at) {
                owner.addProperty("balance", money(num(owner, "balance") + e.getAsJsonArray().get(1).getAsDouble()));
                p.addProperty("credited", at);
            }
        }
    }

    private static JsonObject ownExpiredPacket(Req r) {
        JsonObject p = packetOf(r.store, r.user());
        if (p == null || !p.get("activity_id").getAsString().equals(r.need("activity_id"))) throw ApiError.bad("This red packet is not yours");
        if (redStatus(r.store, p) != 3) throw ApiError.bad("The red packet is still running");
        return p;
    }

    private static JsonObject packetOf(Store store, JsonObject u) {
        return store.find("red_packets", "customer_id", String.valueOf(me(u)));
    }

    private static List<JsonObject> helps(Store store, JsonObject p) {
        return store.all("red_helps", h -> id(h, "activity_id") == id(p, "activity_id"));
    }

    private static int hours(Store store) {
        return store.obj("red_campaign").get("hours").getAsInt();
    }

    /** The spending ranking of the home page: customers by the total of their paid orders. */
    private static Object spendingRanking(Req r) {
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

    // --- merchant settlement

    /**
     * The state of the user's application as the app reads it: 0 under review, 1 passed, 2 rejected, 3 none yet
     * (the app then opens the seller page). Without an application here, the user's seed state counts (0 none, 1 review).
     */
    private static Object settlement(Req r) {
        JsonObject u = r.user();
        JsonObject a = application(r.store, u);
        int seed = id(u, "settle_status");
        JsonObject o = new JsonObject();
        o.addProperty("status", a != null ? id(a, "status") : seed == 0 ? 3 : seed == 1 ? 0 : seed);
        o.add("reason", a != null ? a.get("reason") : u.get("settle_reason"));
        o.add("email", u.get("email"));
        return o;
    }

    /** A rejected application, to change and send again. */
    private static Object settlementInfo(Req r) {
        JsonObject a = application(r.store, r.user());
        if (a == null || id(a, "status") != 2) throw ApiError.bad("There is no rejected application to change");
        JsonObject o = ShopServer.copy(a);
        o.remove("customer_id");
        o.remove("status");
        o.remove("reason");
        return o;
    }

    private static final String[] COMMON = {"name", "country_address", "full_address", "business_license", "w9", "passport_front",
            "passport_back", "email", "tel", "shop_name_zh", "shop_name_en", "country", "shop_address", "delivery_time_id", "category"};
    private static final String[] DOCUMENTS = {"register_file", "business_license", "w9", "passport_front", "passport_back"};

    /** A person's (type 0) or company's (type 1) application, checked and put under review; a failure names its reason. */
    private static Object settlementApply(Req r) {
        JsonObject u = r.user();
        JsonObject old = application(r.store, u);
        int state = old != null ? id(old, "status") : id(u, "settle_status") == 1 ? 0 : 3;
        String type = r.str("type");
        List<String> required = new ArrayList<>(java.util.Arrays.asList(COMMON));
        required.addAll(java.util.Arrays.asList("1".equals(type) ? new String[]{"register_file", "company_person"} : new String[]{"surname", "security_code"}));
        String reason = null;
        if (state == 0) reason = "Your application is being reviewed";
        else if (state == 1) reason = "You are already a merchant";
        else if (!"0".equals(type) && !"1".equals(type)) reason = "Please choose a person or a company";
        for (String k : required) {
            if (reason == null && !r.has(k)) reason = "Please fill in " + k.replace('_', ' ');
        }
        if (reason == null && !EMAIL.matcher(r.str("email")).matches()) reason = "Please enter a correct email";
        if (reason == null && (r.store.find("countries", "country_id", r.str("country")) == null
                || r.store.find("countries", "country_id", r.str("country_address")) == null)) reason = "Please choose a country";
        if (reason == null && r.store.find("categories", "category_id", r.str("category")) == null) reason = "Please choose a category";
        if (reason == null && r.store.find("delivery_times", "id", r.str("delivery_time_id")) == null) reason = "Please choose a shipping time";
        JsonObject a = new JsonObject();
        for (String k : DOCUMENTS) {
            if (reason != null || !required.contains(k)) continue;
            String path = document(r.store, old, k, r.str(k));
            if (path == null) reason = "Please upload the " + k.replace('_', ' ');
            a.addProperty(k, path);
        }
        JsonObject o = new JsonObject();
        o.addProperty("failType", "");
        if (reason != null) {
            o.addProperty("is_success", 0);
            o.addProperty("reason", reason);
            return o;
        }
        a.addProperty("customer_id", me(u));
        a.addProperty("type", Integer.parseInt(type));
        a.addProperty("status", 0);
        a.addProperty("reason", "");
        for (String k : new String[]{"name", "surname", "country_address", "full_address", "company_url", "company_person", "cp_address",
                "security_code", "company_contact", "email", "tel", "wechat", "fackbook", "line", "country", "shop_address",
                "delivery_time_id", "category", "brand"}) {
            a.addProperty(k, r.str(k));
        }
        a.addProperty("register_file", a.has("register_file") ? a.get("register_file").getAsString() : "");
        a.addProperty("shop_name", r.str("shop_name_zh"));
        a.addProperty("shop_english_name", r.str("shop_name_en"));
        if (old != null) r.store.list("merchant_applications").remove(old);
        r.store.list("merchant_applications").add(a);
        o.addProperty("is_success", 1);
        o.addProperty("reason", "Your application was sent and will be reviewed");
        return o;
    }

    private static Object paperworkTypes(Req r) {
        JsonObject o = new JsonObject();
        o.add("seller_apply_paperwork_type_list", r.store.list("paperwork_types"));
        return o;
    }

    /** A document is a file uploaded to this server, or the one the user's earlier application holds. */
    private static String document(Store store, JsonObject old, String key, String url) {
        String path = url.startsWith(store.baseUrl) ? url.substring(store.baseUrl.length())
                : url.startsWith(Store.FILE_HOST) ? "/img/" + url.substring(Store.FILE_HOST.length()) : url;
        if (!path.startsWith("/img/")) return null;
        String file = path.substring(5).replaceAll("\\?.*", "");
        boolean kept = old != null && old.has(key) && old.get(key).getAsString().equals(path);
        return store.files.containsKey(file) || kept ? path : null;
    }

    private static JsonObject application(Store store, JsonObject u) {
        return store.find("merchant_applications", "customer_id", String.valueOf(me(u)));
    }

    /** A one-page PDF showing the text. */
    static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 72 720 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    // --- helpers

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static LocalDate day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZONE).toLocalDate();
    }

    private static int id(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static int me(JsonObject u) {
        return id(u, "customer_id");
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static JsonObject user(Store store, int id) {
        return store.get("users", "customer_id", String.valueOf(id), "Customer");
    }

    private static List<JsonObject> mine(Store store, String list, JsonObject u) {
        return store.all(list, o -> id(o, "customer_id") == me(u));
    }

    /** Newest first; of two at the same second, the one added later. */
    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        Collections.reverse(items);
        items.sort(Comparator.comparingLong((JsonObject o) -> o.get("date_add").getAsLong()).reversed());
        return items;
    }
}
