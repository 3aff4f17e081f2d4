// Replacement shop server: orders after purchase: lists, details, group buys, after-sale, reviews and rebate orders.
package com.peldetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The order records are the ones CartApi describes ("Order records"); this file reads and changes them and
 * adds these fields and lists:
 *
 *   orders[].deleted          1 once the buyer deleted a finished or closed order (it leaves the lists)
 *   orders[].type             "collage" for a group-buy order, with collage_id naming its collages record
 *
 * Group buys (list "collages"): collage_id (also its collage_no), goods_id, need_num (buyers the group needs),
 * end_time (Unix seconds). Its members are the paid orders naming it; its first order is its leader's, who
 * started it (CartApi's collage_controller/generate_collage, of a GoodsApi "collage_goods"). A buyer's group
 * order is 1 unpaid, 2 waiting for members, 3 succeeded (need_num paid orders), 4 failed (end_time passed
 * first). A group takes orders and payments until it ends or is full, from each buyer once, not its leader's.
 *
 * Refunds (list "refunds"), one per after-sale request: refund_id, refund_sn ("R" + digits), customer_id,
 * order_id, order_sn, before (1: the whole order before shipping), type (1 refund only, 2 return and
 * refund, 3 partial refund, 4 replacement), refund_reason (1-7), reason (the buyer's words), price (asked,
 * two decimals), change_price (the store's counter offer, "" for none), images ([] of URLs), goods ([] of the
 * order's lines with the quantity asked), express_name, express_sn (the return's tracking), refund_state,
 * platform_status (0; 1 once the platform was asked to step in), date_add, date_end (deadline of the
 * current step), finish_date, details ([] of the steps as the screens list them: type 1 buyer / 2 store,
 * content_type, title, date_add, content {content, price, images, reply, express_name, express_sn, type}).
 * refund_state: 1 waiting for the store, 2 refused, 3 return agreed (buyer sends it back), 4 waiting for
 * the store to receive it, 5 replacement sent (buyer confirms), 6 done, 7 cancelled, 8 refund refused,
 * 9 platform handling, 10 platform done, 11 return refused, 12 store offers change_price, 13 platform
 * agreed. 2, 7 and 11 close a request: its goods can be asked for again.
 *
 * Reviews (list "comments"): comment_id, goods_id, option_id, order_id, order_sn, order_goods_id,
 * customer_id, nickname, portrait, content, score ("1"-"5"), service_score, logistics_score, pic_app ([] of
 * URLs), goods_spec_app ([] with the option name), date_add (Unix seconds as text), customer_chase_comment
 * (null, or {content, pic_app, date_add} once followed up). One review per order line; the goods area's seed
 * reviews have no order fields and may carry a seller's "reply". GoodsApi lists them all by goods_id.
 *
 * Rebates (list "rebates", made by CartApi at payment) gain: published (1 once shown in the forum's rebate
 * zone), deleted (1 once the owner removed an ended one); state 1 running, 2 reached max_rebate_amount,
 * 3 ended at end_date. Each helper (helpers[]: customer_id, amount, date_add) adds amount to the owner's
 * total_rebate_amount and balance (balance_records type "rebate").
 *
 * Also: express_companies (name, code, type 1 sent by the buyer / 2 picked up), return_addresses (per shop_id),
 * refund_reasons (the reasons for a refund before shipping).
 */
final class OrderApi {
    /** Rebate helps one user may give a day. */
    private static final int HELPS_A_DAY = 3;
    /** Seconds a refused request may be asked again. */
    private static final int REAPPLY_TIME = 7 * 86400;

    private OrderApi() {
    }

    static void register(ShopServer s) {
        s.post("order/getOrdersnew", OrderApi::list);
        s.post("order/getOrderDetailnew", OrderApi::detail);
        s.post("order/cancelOrderNew", OrderApi::cancel);
        s.post("order_controller/cancel_scheduled", OrderApi::cancelPreSale);
        s.post("order/delOrder", OrderApi::delete);
        s.post("order/receive", OrderApi::receive);
        s.post("cart/againOrder", OrderApi::buyAgain);
        s.post("collage_controller/my_list", OrderApi::groups);
        // after-sale
        s.post("refund/refundReason", r -> reasons(r));
        s.post("Refund/applyRefundOrderBefore", OrderApi::refundBefore);
        s.post("order_refund/getRefundPrice", OrderApi::refundPrice);
        s.post("order_refund/addRefundGoods", OrderApi::refundAfter);
        s.post("order_refund/getRefund", OrderApi::refund);
        s.post("order_refund/cancelRefund", r -> step(r, new int[]{1}, 7, "Request cancelled"));
        s.post("order_refund/getExpressLists", OrderApi::companies);
        s.post("order_refund/refundAddRefundOrder", OrderApi::returnTracking);
        s.post("order_refund/refundConfirmReceipt", r -> step(r, new int[]{5}, 6, "Replacement received"));
        s.post("order_refund/refundPlatformIntervention", OrderApi::platform);
        s.post("order_refund/refundAgreeChangePrice", OrderApi::agreePrice);
        s.post("order_refund/refuseChangePrice", r -> step(r, new int[]{12}, 8, "Offer refused"));
        // reviews
        s.post("order/intoOrderCommentNew", OrderApi::toReview);
        s.post("order/commentNew", OrderApi::review);
        s.post("order/intoOrderChaseCommentNew", OrderApi::toFollowUp);
        s.post("order/chaseComment", OrderApi::followUp);
        s.post("order/getComment", OrderApi::reviews);
        // rebates
        s.post("Reward/getRebateList", OrderApi::myRebates);
        s.post("Reward/deleteRebate", OrderApi::deleteRebate);
        s.post("forum/getRebateList", OrderApi::rebateZone);
        s.post("Forum/rebateList", OrderApi::rebateAll);
        s.post("Reward/customerRebateOrder", OrderApi::help);
    }

    // --- order list and detail

    /** order_state 0 all, 1 to pay (one row per unified order), 2 to ship, 3 to receive, 4 to review, 8 after-sale. */
    private static Object list(Req r) {
        JsonObject u = r.user();
        int tab = r.num("order_state", 0);
        int limit = r.limit(10);
        JsonArray rows = new JsonArray();
        if (tab == 8) {
            List<JsonObject> refunds = r.store.all("refunds", f -> f.get("customer_id").equals(u.get("customer_id")));
            refunds.sort(Comparator.comparingInt((JsonObject f) -> f.get("date_add").getAsInt()).reversed());
            for (JsonObject f : Store.page(refunds, r.page(), limit)) rows.add(refundRow(r.store, f));
        } else {
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject o : orders(r.store, u)) {
                int state = state(o);
                boolean shown = tab == 0 || state == tab || tab == 3 && (state == 8 || state == 9);
                if (!shown) continue;
                String key = state == 1 ? o.get("unified_order_sn").getAsString() : o.get("order_sn").getAsString();
                groups.computeIfAbsent(key, k -> new ArrayList<>()).add(o);
            }
            for (List<JsonObject> g : Store.page(new ArrayList<>(groups.values()), r.page(), limit)) rows.add(orderRow(r.store, g));
        }
        JsonObject o = new JsonObject();
        o.add("order_list", rows);
        return o;
    }

    /** The user's orders that are not deleted, newest first, unpaid ones past their time closed. */
    private static List<JsonObject> orders(Store store, JsonObject u) {
        List<JsonObject> list = store.all("orders", o -> o.get("customer_id").equals(u.get("customer_id")) && !flag(o, "deleted"));
        list.sort(Comparator.comparingInt((JsonObject o) -> o.get("date_add").getAsInt()).reversed());
        for (JsonObject o : list) closeIfLate(o);
        return list;
    }

    private static void closeIfLate(JsonObject o) {
        if (o.get("order_state").getAsInt() == 1 && o.get("pay_end").getAsInt() < now()) {
            o.addProperty("order_state", 6);
            o.addProperty("date_end", now());
        }
    }

    /** One row of the order list (OrderListBean): a shop order, or the shop orders of one unpaid payment. */
    private static JsonObject orderRow(Store store, List<JsonObject> group) {
        JsonObject first = group.get(0);
        JsonArray covers = new JsonArray();
        JsonArray lines = new JsonArray();
        int count = 0;
        long amount = 0;
        List<String> shops = new ArrayList<>();
        for (JsonObject o : group) {
            amount += CartApi.cents(o.get("order_amount"));
            if (!shops.contains(o.get("shop_name").getAsString())) shops.add(o.get("shop_name").getAsString());
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.add("cover", g.get("cover"));
                covers.add(c);
                lines.add(line(g));
                count += g.get("quantity").getAsInt();
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("order_id", first.get("order_id").getAsString());
        row.add("order_sn", first.get("order_sn"));
        row.add("unified_order_sn", first.get("unified_order_sn"));
        row.addProperty("order_state", String.valueOf(state(first)));
        row.addProperty("date_add", first.get("date_add").getAsString());
        row.addProperty("auto_time", String.valueOf(state(first) == 1 ? Math.max(0, first.get("pay_end").getAsInt() - now()) : 0));
        row.addProperty("goods_count", String.valueOf(count));
        row.add("order", covers);
        row.add("goods_data", lines);
        row.addProperty("order_amount", CartApi.money(amount));
        row.addProperty("shop_name", String.join(", ", shops));
        row.addProperty("total_shop_count", String.valueOf(shops.size()));
        row.addProperty("transport_shop_count", "0");
        row.addProperty("is_transport_order", "0");
        row.add("express_sn", first.get("express_sn"));
        row.addProperty("is_comment", first.get("is_comment").getAsString());
        row.addProperty("is_comment_add", first.get("is_comment_add").getAsString());
        int preSale = preSaleStatus(first);
        row.addProperty("is_scheduled", preSale == 0 ? 0 : 1);
        row.addProperty("scheduled_status", preSale);
        row.addProperty("scheduled_deposit_price", preSale == 0 ? "" : first.get("deposit_amount").getAsString());
        row.addProperty("scheduled_final_price", preSale == 0 ? "" : first.get("final_amount").getAsString());
        JsonObject refund = openRefund(store, first);
        row.addProperty("refund_sn", refund == null ? "" : refund.get("refund_sn").getAsString());
        row.addProperty("refund_state", refund == null ? 0 : refund.get("refund_state").getAsInt());
        row.addProperty("type", 1);
        return row;
    }

    /**
     * The step of a pre-sale order (CartApi's type "scheduled") while it is not paid: 1 deposit to pay, 2 deposit
     * paid and the balance not yet payable (before final_start), 3 balance to pay; 0 for other orders and once paid.
     */
    static int preSaleStatus(JsonObject o) {
        if (!"scheduled".equals(o.get("type").getAsString()) || (state(o) != 1 && state(o) != 6)) return 0;
        if (o.get("deposit_paid").getAsInt() == 0) return 1;
        return now() < o.get("final_start").getAsInt() ? 2 : 3;
    }

    /** A row of the after-sale list: the request with its goods and how long its step may take. */
    private static JsonObject refundRow(Store store, JsonObject f) {
        JsonObject o = store.get("orders", "order_id", f.get("order_id").getAsString(), "Order");
        JsonArray lines = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("goods")) lines.add(line(e.getAsJsonObject()));
        JsonObject row = new JsonObject();
        row.addProperty("order_id", o.get("order_id").getAsString());
        row.add("order_sn", o.get("order_sn"));
        row.add("unified_order_sn", o.get("unified_order_sn"));
        row.addProperty("order_state", String.valueOf(state(o)));
        row.addProperty("date_add", f.get("date_add").getAsString());
        row.add("shop_name", o.get("shop_name"));
        row.add("goods_data", lines);
        row.addProperty("goods_count", String.valueOf(lines.size()));
        row.add("order", new JsonArray());
        row.add("order_amount", f.get("price"));
        row.add("refund_sn", f.get("refund_sn"));
        row.add("refund_state", f.get("refund_state"));
        row.add("type", f.get("type"));
        row.addProperty("end_refund_time", Math.max(0, f.get("date_end").getAsInt() - now()));
        return row;
    }

    private static JsonObject line(JsonObject g) {
        JsonObject l = new JsonObject();
        for (String k : new String[]{"cover", "name", "option_name", "price"}) l.add(k, g.get(k));
        return l;
    }

    /** A shop order as the detail, after-sale and group screens read it (OrderDetailInfo). */
    private static Object detail(Req r) {
        JsonObject u = r.user();
        JsonObject o = own(r.store, u, r.need("order_sn"));
        closeIfLate(o);
        JsonArray goods = new JsonArray();
        int count = 0;
        long[] shares = CartApi.couponShares(o);
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject l = new JsonObject();
            l.addProperty("order_goods_id", g.get("order_goods_id").getAsString());
            l.addProperty("order_id", o.get("order_id").getAsString());
            l.addProperty("goods_id", g.get("goods_id").getAsString());
            for (String k : new String[]{"name", "cover", "option_name", "price", "quantity"}) l.add(k, g.get(k));
            l.addProperty("discount_price", CartApi.discountedPrice(g, shares[goods.size()]) / 100.0);
            l.addProperty("is_discount", shares[goods.size()] > 0 ? 1 : 0);
            l.addProperty("goods_tax_amount", 0.0);
            l.addProperty("all_weight", "0");
            l.addProperty("weight_unit", "kg");
            int asked = asked(r.store, o, g.get("order_goods_id").getAsInt());
            JsonObject last = lastRefundOf(r.store, o, g.get("order_goods_id").getAsInt());
            l.addProperty("refund_num", String.valueOf(asked));
            l.addProperty("refund_sn", last == null ? "" : last.get("refund_sn").getAsString());
            l.addProperty("remaining_refund_quantit", g.get("quantity").getAsInt() - asked);
            goods.add(l);
            count += g.get("quantity").getAsInt();
        }
        JsonObject t = new JsonObject();
        for (String k : new String[]{"order_sn", "unified_order_sn", "order_amount", "balance_amount", "remark", "express_sn",
                "date_add", "date_pay", "date_send", "date_end"}) t.add(k, o.get(k));
        t.addProperty("order_state", state(o));
        t.addProperty("date_received", o.get("date_received").getAsString());
        t.add("total_goods_price", o.get("goods_amount"));
        t.addProperty("express_amount", o.get("express_amount").getAsDouble());
        t.add("all_coupon_amount", o.get("coupon_amount"));
        t.add("all_coupon_code_amount", o.get("coupon_code_amount"));
        t.add("total_tax_amount", o.get("tax_amount"));
        t.addProperty("all_quality", count);
        t.addProperty("all_weight", "0");
        t.addProperty("time_now", now());
        t.addProperty("is_scheduled", preSaleStatus(o) == 0 ? 0 : 1);
        t.addProperty("scheduled_status", preSaleStatus(o));
        t.addProperty("scheduled_final_time", preSaleStatus(o) == 0 ? 0 : Math.max(0, o.get("final_end").getAsInt() - now()));
        int autoTime = 0;
        JsonObject collage = collageOf(r.store, o);
        if (collage != null) {
            t.add("share", groupShare(r.store, collage));
            if (groupStatus(r.store, o) == 2) autoTime = collage.get("end_time").getAsInt() - now();
        }
        if (state(o) == 1) autoTime = o.get("pay_end").getAsInt() - now();
        JsonObject refund = openRefund(r.store, o);
        JsonObject d = new JsonObject();
        d.add("address", o.get("address"));
        d.addProperty("auto_time", Math.max(0, autoTime));
        d.add("order_goods", goods);
        d.add("shop_name", o.get("shop_name"));
        d.addProperty("refund_id", refund == null ? "" : refund.get("refund_id").getAsString());
        d.addProperty("refund_sn", refund == null ? "" : refund.get("refund_sn").getAsString());
        d.addProperty("refund_state", refund == null ? 0 : refund.get("refund_state").getAsInt());
        d.add("total_order_info", t);
        return d;
    }

    // --- order actions

    /** Cancels an unpaid payment: each of its shop orders closes and gives back its stock and coupons. */
    private static Object cancel(Req r) {
        JsonObject u = r.user();
        JsonObject o = own(r.store, u, r.need("order_sn"));
        closeIfLate(o);
        if (state(o) != 1) throw ApiError.bad(state(o) == 6 ? "This order has been closed" : "A paid order cannot be cancelled");
        for (JsonObject x : mine(r.store, u, o.get("unified_order_sn").getAsString())) {
            if (state(x) != 1) continue;
            x.addProperty("order_state", 6);
            x.addProperty("date_end", now());
            for (JsonElement e : x.getAsJsonArray("goods")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject g = r.store.goods(l.get("goods_id").getAsInt());
                if (g == null) continue;
                JsonObject option = HomeApi.option(g, l.get("option_id").getAsInt());
                option.addProperty("stock", option.get("stock").getAsInt() + l.get("quantity").getAsInt());
                g.addProperty("stock", g.get("stock").getAsInt() + l.get("quantity").getAsInt());
            }
            JsonObject coupon = r.store.find("customer_coupons", "customer_coupon_id", x.get("customer_coupon_id").getAsString());
            if (coupon != null) coupon.addProperty("state", 1);
            JsonObject code = r.store.find("coupon_codes", "code", x.get("coupon_code").getAsString());
            for (JsonObject held : code == null ? new ArrayList<JsonObject>() : r.store.all("customer_coupon_codes",
                    h -> h.get("customer_id").equals(u.get("customer_id")) && h.get("coupon_code_id").equals(code.get("coupon_code_id")))) {
                held.addProperty("state", 1);
            }
        }
        return "Cancelled";
    }

    /** Cancels a pre-sale order before its balance is paid: it closes as cancel does; a paid deposit is not refunded. */
    private static Object cancelPreSale(Req r) {
        JsonObject o = own(r.store, r.user(), r.need("order_sn"));
        if (!"scheduled".equals(o.get("type").getAsString())) throw ApiError.bad("This is not a pre-sale order");
        cancel(r);
        return o.get("deposit_paid").getAsInt() == 0 ? "Cancelled" : "Cancelled; the deposit is not refunded";
    }

    /** Deletes finished or closed orders (by unified_order_sn or order_sn) from the buyer's lists. */
    private static Object delete(Req r) {
        JsonObject u = r.user();
        List<JsonObject> list = mine(r.store, u, r.has("unified_order_sn") ? r.str("unified_order_sn") : r.need("order_sn"));
        for (JsonObject o : list) {
            closeIfLate(o);
            if (state(o) != 5 && state(o) != 6) throw ApiError.bad("Only a finished or closed order can be deleted");
        }
        for (JsonObject o : list) o.addProperty("deleted", 1);
        return "Deleted";
    }

    /** Confirms receipt of shipped orders (by order_sn or unified_order_sn): they wait for a review. */
    private static Object receive(Req r) {
        JsonObject u = r.user();
        List<JsonObject> list = mine(r.store, u, r.has("order_sn") ? r.str("order_sn") : r.need("unified_order_sn"));
        for (JsonObject o : list) {
            int s = state(o);
            if (s != 3 && s != 8 && s != 9) throw ApiError.bad(s == 2 ? "This order has not been shipped yet" : "This order is not waiting for receipt");
        }
        for (JsonObject o : list) {
            o.addProperty("order_state", 4);
            o.addProperty("date_received", now());
        }
        return "Received";
    }

    /** Puts the goods of an order into the cart again, within stock and the goods' limit; all or none. */
    private static Object buyAgain(Req r) {
        JsonObject u = r.user();
        JsonObject o = own(r.store, u, r.need("order_sn"));
        Map<JsonObject, Integer> adds = new LinkedHashMap<>();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject g = r.store.goods(l.get("goods_id").getAsInt());
            String name = l.get("name").getAsString();
            if (g == null || g.get("on_sale").getAsInt() == 0) throw ApiError.bad(name + " is no longer on sale");
            JsonObject option = HomeApi.option(g, l.get("option_id").getAsInt());
            JsonObject line = cartLine(r.store, u, g, option);
            int total = l.get("quantity").getAsInt() + (line == null ? 0 : line.get("quantity").getAsInt());
            if (total > option.get("stock").getAsInt()) throw ApiError.bad("Not enough stock: only " + option.get("stock").getAsInt() + " left of " + name);
            if (total > g.get("limit_num").getAsInt()) throw ApiError.bad(name + " is limited to " + g.get("limit_num").getAsInt() + " per order");
            if (line == null) {
                line = new JsonObject();
                line.add("customer_id", u.get("customer_id"));
                line.add("goods_id", g.get("goods_id"));
                line.add("option_id", option.get("id"));
                line.addProperty("later", 0);
            }
            adds.put(line, total);
        }
        for (Map.Entry<JsonObject, Integer> e : adds.entrySet()) {
            if (!e.getKey().has("cart_id")) {
                e.getKey().addProperty("cart_id", r.store.nextId("carts", "cart_id"));
                r.store.list("carts").add(e.getKey());
            }
            e.getKey().addProperty("quantity", e.getValue());
        }
        return "Added to cart";
    }

    private static JsonObject cartLine(Store store, JsonObject u, JsonObject g, JsonObject option) {
        for (JsonObject c : HomeApi.cartLines(store, u)) {
            if (c.get("goods_id").equals(g.get("goods_id")) && c.get("option_id").equals(option.get("id"))) return c;
        }
        return null;
    }

    // --- group buys

    /** status 1: in progress (to pay, waiting for members), 2: succeeded, 3: failed (JoinGroupBean). */
    private static Object groups(Req r) {
        JsonObject u = r.user();
        int tab = r.num("status", 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders(r.store, u)) {
            int status = collageOf(r.store, o) == null || state(o) == 6 ? 0 : groupStatus(r.store, o);
            if (tab == 1 && (status == 1 || status == 2) || tab == 2 && status == 3 || tab == 3 && status == 4) list.add(o);
        }
        JsonArray data = new JsonArray();
        for (JsonObject o : Store.page(list, r.page(), r.limit(10))) {
            JsonObject collage = collageOf(r.store, o);
            JsonObject l = o.getAsJsonArray("goods").get(0).getAsJsonObject();
            JsonObject g = r.store.goods(l.get("goods_id").getAsInt());
            int status = groupStatus(r.store, o);
            JsonObject row = new JsonObject();
            row.add("order_sn", o.get("order_sn"));
            row.add("unified_order_sn", o.get("unified_order_sn"));
            row.addProperty("status", status);
            int end = status == 1 ? o.get("pay_end").getAsInt() : status == 2 ? collage.get("end_time").getAsInt() : now();
            row.addProperty("end_time", Math.max(0, end - now()));
            row.add("goods_name", l.get("name"));
            row.add("cover", l.get("cover"));
            row.addProperty("quantity", l.get("quantity").getAsString());
            row.add("goods_amount", o.get("order_amount"));
            row.add("org_amount", g == null ? l.get("price") : g.get("market_price"));
            row.add("share", groupShare(r.store, collage));
            data.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    static JsonObject collageOf(Store store, JsonObject o) {
        return o.has("collage_id") ? store.find("collages", "collage_id", o.get("collage_id").getAsString()) : null;
    }

    private static List<JsonObject> members(Store store, JsonObject collage) {
        return store.all("orders", o -> o.has("collage_id") && o.get("collage_id").equals(collage.get("collage_id"))
                && o.get("date_pay").getAsInt() > 0);
    }

    private static int groupStatus(Store store, JsonObject o) {
        JsonObject collage = collageOf(store, o);
        if (state(o) == 1) return 1;
        if (members(store, collage).size() >= collage.get("need_num").getAsInt()) return 3;
        return collage.get("end_time").getAsInt() < now() ? 4 : 2;
    }

    /** Groups of the goods a user may join: started (the leader paid), open, not the user's own; oldest first. */
    static List<JsonObject> openGroups(Store store, int goodsId, JsonObject u) {
        return store.all("collages", c -> c.get("goods_id").getAsInt() == goodsId && !members(store, c).isEmpty()
                && c.get("end_time").getAsInt() > now() && members(store, c).size() < c.get("need_num").getAsInt()
                && (u == null || !leader(store, c).get("customer_id").equals(u.get("customer_id"))));
    }

    /** A group as the goods detail shows it (CollageBean, CollageDetailBean): its leader and the seconds left. */
    static JsonObject groupCard(Store store, JsonObject collage) {
        JsonObject first = leader(store, collage);
        JsonObject who = store.get("users", "customer_id", first.get("customer_id").getAsString(), "User");
        JsonObject o = new JsonObject();
        o.add("collage_no", collage.get("collage_id"));
        o.add("collage_id", collage.get("collage_id"));
        o.add("customer_id", who.get("customer_id"));
        o.add("nickname", who.get("nickname"));
        o.add("portrait", who.get("portrait"));
        o.add("order_id", first.get("order_id"));
        o.addProperty("create_time", first.get("date_add").getAsString());
        o.add("date_pay", first.get("date_pay"));
        o.addProperty("end_time", Math.max(0, collage.get("end_time").getAsInt() - now()));
        return o;
    }

    private static JsonObject leader(Store store, JsonObject collage) {
        List<JsonObject> orders = store.all("orders", o -> o.has("collage_id") && o.get("collage_id").equals(collage.get("collage_id")));
        orders.sort(Comparator.comparingInt((JsonObject o) -> o.get("order_id").getAsInt()));
        return orders.get(0);
    }

    /** The group (collage_id) the user joins with an order of the goods; refused when it cannot take them. */
    static JsonObject joinable(Store store, JsonObject u, int collageId, JsonObject goods) {
        JsonObject c = store.get("collages", "collage_id", String.valueOf(collageId), "Group");
        if (!c.get("goods_id").equals(goods.get("goods_id"))) throw ApiError.bad("This group buys other goods");
        checkOpen(store, c);
        if (leader(store, c).get("customer_id").equals(u.get("customer_id"))) throw ApiError.bad("You cannot join your own group");
        for (JsonObject o : store.all("orders", x -> c.get("collage_id").equals(x.get("collage_id"))
                && x.get("customer_id").equals(u.get("customer_id")))) {
            closeIfLate(o);
            if (state(o) != 6) throw ApiError.bad("You have already joined this group");
        }
        return c;
    }

    /** A group takes members until it ends or is full. */
    static void checkOpen(Store store, JsonObject collage) {
        if (collage.get("end_time").getAsInt() < now()) throw ApiError.bad("This group has ended");
        if (members(store, collage).size() >= collage.get("need_num").getAsInt()) throw ApiError.bad("This group is full");
    }

    /** A new group of the group-buy goods, with its need_num and time to fill. */
    static JsonObject newGroup(Store store, JsonObject goods) {
        JsonObject offer = store.get("collage_goods", "goods_id", goods.get("goods_id").getAsString(), "Group buy");
        JsonObject c = new JsonObject();
        c.addProperty("collage_id", store.nextId("collages", "collage_id"));
        c.add("goods_id", goods.get("goods_id"));
        c.add("need_num", offer.get("need_num"));
        c.addProperty("end_time", now() + offer.get("hours").getAsInt() * 3600);
        store.list("collages").add(c);
        return c;
    }

    /** What sharing a group asks friends: the goods, how many joined and how many are still needed. */
    private static JsonObject groupShare(Store store, JsonObject collage) {
        JsonObject g = store.goods(collage.get("goods_id").getAsInt());
        int joined = members(store, collage).size();
        int left = Math.max(0, collage.get("need_num").getAsInt() - joined);
        JsonObject s = new JsonObject();
        s.addProperty("share_title", "Join my group buy: " + g.get("name").getAsString());
        s.addProperty("share_desc", joined + " joined, " + left + " more needed");
        s.add("share_image", g.get("cover"));
        s.addProperty("url", "/page/about");
        return s;
    }

    // --- after-sale

    private static Object reasons(Req r) {
        r.user();
        JsonObject o = new JsonObject();
        o.add("reason", r.store.list("refund_reasons"));
        return o;
    }

    /** Refund of a whole paid order before it ships: reason required, one request at a time. */
    private static Object refundBefore(Req r) {
        JsonObject u = r.user();
        JsonObject o = own(r.store, u, r.need("order_sn"));
        String reason = r.str("reason");
        if (reason.isEmpty()) throw ApiError.bad("Please choose a reason");
        if (state(o) != 2) throw ApiError.bad(state(o) == 1 ? "This order has not been paid" : "This order has shipped: ask for after-sale on its goods");
        if (openRefund(r.store, o) != null) throw ApiError.bad("A refund of this order is already in progress");
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) goods.add(e.deepCopy());
        JsonObject f = newRefund(r.store, u, o, 1, 1, reason + (r.has("remark") ? ": " + r.str("remark") : ""), o.get("order_amount").getAsString(), new JsonArray(), goods);
        f.addProperty("before", 1);
        f.addProperty("refund_reason", 7);
        return answer(f);
    }

    /** What a line may still get back: its price for the quantity, and the order's shipping not yet refunded. */
    private static Object refundPrice(Req r) {
        JsonObject u = r.user();
        JsonObject o = ownById(r.store, u, r.need("order_id"));
        JsonObject l = orderLine(o, r.num("order_goods_id", 0));
        int quantity = quantity(r, o, l);
        long[] max = maxRefund(r.store, o, l, quantity);
        JsonObject p = new JsonObject();
        p.addProperty("refund_price", max[0] / 100.0);
        p.addProperty("remaining_express_price", max[1] / 100.0);
        return p;
    }

    /** [goods part, shipping part] a request may ask, within what was paid for the order and not yet asked. */
    private static long[] maxRefund(Store store, JsonObject o, JsonObject l, int quantity) {
        long paid = CartApi.cents(o.get("order_amount"));
        long asked = 0;
        long shippingAsked = 0;
        for (JsonObject f : refunds(store, o)) {
            if (closed(f)) continue;
            asked += CartApi.cents(f.get("price"));
            long goodsValue = 0;
            for (JsonElement e : f.getAsJsonArray("goods")) {
                goodsValue += CartApi.cents(e.getAsJsonObject().get("price")) * e.getAsJsonObject().get("quantity").getAsInt();
            }
            shippingAsked += Math.max(0, CartApi.cents(f.get("price")) - goodsValue);
        }
        long left = Math.max(0, paid - asked);
        long goods = Math.min(CartApi.cents(l.get("price")) * quantity, left);
        long shipping = Math.min(Math.max(0, CartApi.cents(o.get("express_amount")) - shippingAsked), left - goods);
        return new long[]{goods, shipping};
    }

    /** After-sale on a received line: type, reason, quantity still open to a request, amount within the maximum, pictures. */
    private static Object refundAfter(Req r) {
        JsonObject u = r.user();
        JsonObject o = ownById(r.store, u, r.need("order_id"));
        int s = state(o);
        if (s != 4 && s != 5 && s != 7 && s != 8) throw ApiError.bad("After-sale opens once the order is received");
        JsonObject l = orderLine(o, r.num("order_goods_id", 0));
        int type = r.num("type", 0);
        if (type < 1 || type > 4) throw ApiError.bad("Please choose what you want");
        int reason = r.num("refund_reason", 0);
        if (reason < 1 || reason > 7) throw ApiError.bad("Please choose a reason");
        int quantity = quantity(r, o, l);
        long price = r.has("price") ? Math.round(parse(r.str("price")) * 100) : 0;
        long[] max = maxRefund(r.store, o, l, quantity);
        if (type != 4 && price <= 0) throw ApiError.bad("Please fill in the amount");
        if (price < 0 || price > max[0] + max[1]) throw ApiError.bad("The refund can be at most $" + CartApi.money(max[0] + max[1]));
        JsonArray images = new JsonArray();
        for (String url : r.str("images").replace("[", "").replace("]", "").split(",")) {
            if (!url.trim().isEmpty()) images.add(url.trim());
        }
        JsonObject line = l.deepCopy();
        line.addProperty("quantity", quantity);
        JsonArray goods = new JsonArray();
        goods.add(line);
        JsonObject f = newRefund(r.store, u, o, type, reason, r.str("reason"), CartApi.money(price), images, goods);
        return answer(f);
    }

    private static JsonObject newRefund(Store store, JsonObject u, JsonObject o, int type, int reason, String text, String price, JsonArray images, JsonArray goods) {
        int id = Math.max(500, store.nextId("refunds", "refund_id"));
        JsonObject f = new JsonObject();
        f.addProperty("refund_id", id);
        f.addProperty("refund_sn", "R" + now() + id);
        f.add("customer_id", u.get("customer_id"));
        f.add("order_id", o.get("order_id"));
        f.add("order_sn", o.get("order_sn"));
        f.addProperty("before", 0);
        f.addProperty("type", type);
        f.addProperty("refund_reason", reason);
        f.addProperty("reason", text);
        f.addProperty("price", price);
        f.addProperty("change_price", "");
        f.add("images", images);
        f.add("goods", goods);
        f.addProperty("refund_state", 1);
        f.addProperty("platform_status", 0);
        f.addProperty("express_name", "");
        f.addProperty("express_sn", "");
        f.addProperty("date_add", now());
        f.addProperty("date_end", now() + 3 * 86400);
        f.addProperty("finish_date", 0);
        f.add("details", new JsonArray());
        JsonObject content = new JsonObject();
        content.addProperty("content", text);
        content.addProperty("price", price);
        content.add("images", images);
        detail(f, 1, 1, "Request submitted", content);
        JsonObject wait = new JsonObject();
        wait.addProperty("content", "The store answers within 3 days");
        detail(f, 1, 2, "Waiting for the store", wait);
        store.list("refunds").add(f);
        return f;
    }

    private static void detail(JsonObject f, int type, int contentType, String title, JsonObject content) {
        content.addProperty("type", 2);
        if (!content.has("reply")) content.addProperty("reply", "");
        JsonObject d = new JsonObject();
        d.addProperty("type", type);
        d.addProperty("content_type", contentType);
        d.addProperty("title", title);
        d.addProperty("date_add", now());
        d.add("content", content);
        f.getAsJsonArray("details").add(d);
    }

    private static JsonObject answer(JsonObject f) {
        JsonObject a = new JsonObject();
        a.add("refund_sn", f.get("refund_sn"));
        a.add("type", f.get("type"));
        return a;
    }

    /** A request with its steps, goods and the store's return address (ApplyResultInfo). */
    private static Object refund(Req r) {
        JsonObject u = r.user();
        JsonObject f = ownRefund(r.store, u, "refund_sn", r.need("refund_sn"));
        JsonObject o = r.store.get("orders", "order_id", f.get("order_id").getAsString(), "Order");
        JsonObject a = new JsonObject();
        a.addProperty("refund_id", f.get("refund_id").getAsString());
        for (String k : new String[]{"refund_sn", "order_sn", "refund_state", "type", "refund_reason", "platform_status", "change_price", "date_add", "date_end"}) {
            a.add(k, f.get(k));
        }
        a.add("finish_date", f.get("finish_date"));
        a.add("date_finish", f.get("finish_date"));
        a.add("refund_details", f.get("details"));
        JsonArray goods = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("goods")) {
            JsonObject g = line(e.getAsJsonObject());
            g.add("refund_quantity", e.getAsJsonObject().get("quantity"));
            goods.add(g);
        }
        a.add("refund_goods", goods);
        JsonObject back = r.store.find("return_addresses", "shop_id", o.get("shop_id").getAsString());
        if (back != null) a.add("refund_return_order", back);
        return a;
    }

    /** Moves a request the buyer owns from one of the given states to the next, noting the step. */
    private static Object step(Req r, int[] from, int to, String title) {
        JsonObject u = r.user();
        JsonObject f = ownRefund(r.store, u, "refund_id", r.need("refund_id"));
        int s = f.get("refund_state").getAsInt();
        boolean allowed = false;
        for (int x : from) allowed |= x == s;
        if (!allowed) throw ApiError.bad("This request cannot be changed now");
        f.addProperty("refund_state", to);
        if (to == 6 || to == 7) f.addProperty("finish_date", now());
        JsonObject content = new JsonObject();
        content.addProperty("content", title);
        detail(f, 1, to == 6 ? 5 : 7, title, content);
        return "Saved";
    }

    private static Object companies(Req r) {
        r.user();
        int type = r.num("type", 1);
        JsonArray out = new JsonArray();
        for (JsonObject c : r.store.all("express_companies", c -> c.get("type").getAsInt() == type)) {
            JsonObject x = new JsonObject();
            x.add("name", c.get("name"));
            x.add("code", c.get("code"));
            out.add(x);
        }
        return out;
    }

    /** The tracking number of goods sent back, once the store agreed to the return. */
    private static Object returnTracking(Req r) {
        String sn = r.need("express_sn");
        JsonObject f = ownRefund(r.store, r.user(), "refund_id", r.need("refund_id"));
        if (f.get("refund_state").getAsInt() != 3) throw ApiError.bad("This request is not waiting for the goods to be sent back");
        String company = r.str("express_name");
        if (company.isEmpty() || "null".equals(company)) throw ApiError.bad("Please choose the courier");
        f.addProperty("express_name", company);
        f.addProperty("express_sn", sn);
        f.addProperty("refund_state", 4);
        f.addProperty("date_end", now() + 7 * 86400);
        JsonObject content = new JsonObject();
        content.addProperty("content", company + " " + sn);
        content.addProperty("express_name", company);
        content.addProperty("express_sn", sn);
        detail(f, 1, 4, "Goods sent back", content);
        return "Saved";
    }

    /** Asks the platform to step in where the store refused or the buyer waits (reply: the buyer's words). */
    private static Object platform(Req r) {
        String reply = r.need("reply");
        JsonObject f = ownRefund(r.store, r.user(), "refund_id", r.need("refund_id"));
        int s = f.get("refund_state").getAsInt();
        if (f.get("platform_status").getAsInt() != 0 || s == 1 || s == 6 || s == 7 || s == 9 || s == 10 || s == 12) {
            throw ApiError.bad("The platform cannot step in now");
        }
        f.addProperty("platform_status", 1);
        f.addProperty("refund_state", 9);
        JsonObject content = new JsonObject();
        content.addProperty("content", reply);
        detail(f, 1, 7, "Platform asked to step in", content);
        return "Saved";
    }

    /** Takes the store's counter offer: the request is done and the amount goes to the balance. */
    private static Object agreePrice(Req r) {
        JsonObject u = r.user();
        JsonObject f = ownRefund(r.store, u, "refund_id", r.need("refund_id"));
        if (f.get("refund_state").getAsInt() != 12) throw ApiError.bad("This request cannot be changed now");
        long amount = CartApi.cents(f.get("change_price"));
        f.addProperty("price", CartApi.money(amount));
        step(r, new int[]{12}, 6, "Offer accepted: $" + CartApi.money(amount) + " refunded to your balance");
        credit(r.store, u, amount, "refund", f.get("refund_sn").getAsString());
        return "Refunded";
    }

    private static void credit(Store store, JsonObject u, long amount, String type, String sn) {
        u.addProperty("balance", CartApi.money(CartApi.cents(u.get("balance")) + amount));
        JsonObject record = new JsonObject();
        record.addProperty("record_id", Math.max(500, store.nextId("balance_records", "record_id")));
        record.add("customer_id", u.get("customer_id"));
        record.addProperty("amount", CartApi.money(amount));
        record.addProperty("type", type);
        record.addProperty("order_sn", sn);
        record.addProperty("date_add", now());
        store.list("balance_records").add(record);
    }

    private static List<JsonObject> refunds(Store store, JsonObject o) {
        return store.all("refunds", f -> f.get("order_id").equals(o.get("order_id")));
    }

    private static boolean closed(JsonObject f) {
        int s = f.get("refund_state").getAsInt();
        return s == 2 || s == 7 || s == 11;
    }

    /** The order's newest request that is not cancelled, or null. */
    private static JsonObject openRefund(Store store, JsonObject o) {
        JsonObject last = null;
        for (JsonObject f : refunds(store, o)) {
            if (f.get("refund_state").getAsInt() != 7) last = f;
        }
        return last;
    }

    private static JsonObject lastRefundOf(Store store, JsonObject o, int lineId) {
        JsonObject last = null;
        for (JsonObject f : refunds(store, o)) {
            for (JsonElement e : f.getAsJsonArray("goods")) {
                if (e.getAsJsonObject().get("order_goods_id").getAsInt() == lineId) last = f;
            }
        }
        return last;
    }

    /** Units of a line in requests that are not closed. */
    private static int asked(Store store, JsonObject o, int lineId) {
        int n = 0;
        for (JsonObject f : refunds(store, o)) {
            if (closed(f)) continue;
            for (JsonElement e : f.getAsJsonArray("goods")) {
                if (e.getAsJsonObject().get("order_goods_id").getAsInt() == lineId) n += e.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        return n;
    }

    private static int quantity(Req r, JsonObject o, JsonObject l) {
        int quantity = r.num("quantity", 1);
        int open = l.get("quantity").getAsInt() - asked(r.store, o, l.get("order_goods_id").getAsInt());
        if (open <= 0) throw ApiError.bad("This goods is already in after-sale");
        if (quantity < 1 || quantity > open) throw ApiError.bad("You can ask for at most " + open + " of this goods");
        return quantity;
    }

    private static JsonObject orderLine(JsonObject o, int lineId) {
        for (JsonElement e : o.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("order_goods_id").getAsInt() == lineId) return e.getAsJsonObject();
        }
        throw new ApiError(404, "This goods is not in the order");
    }

    private static JsonObject ownRefund(Store store, JsonObject u, String key, String value) {
        JsonObject f = store.find("refunds", key, value);
        if (f == null || !f.get("customer_id").equals(u.get("customer_id"))) throw new ApiError(404, "This request does not exist");
        return f;
    }

    // --- reviews

    /** The lines of a received order still to review (EvaluateOrderInfo). */
    private static Object toReview(Req r) {
        JsonObject u = r.user();
        JsonObject o = own(r.store, u, r.need("order_sn"));
        if (state(o) != 4) throw ApiError.bad("This order cannot be reviewed now");
        JsonArray lines = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject l = e.getAsJsonObject();
            if (reviewOf(r.store, l) != null) continue;
            JsonObject g = new JsonObject();
            g.addProperty("goods_id", l.get("goods_id").getAsString());
            g.addProperty("option_id", l.get("option_id").getAsString());
            for (String k : new String[]{"name", "cover", "price"}) g.add(k, l.get(k));
            g.addProperty("quantity", l.get("quantity").getAsString());
            lines.add(g);
        }
        JsonObject out = new JsonObject();
        out.add("goods_data", lines);
        return out;
    }

    /**
     * Reviews of a received order (comment: [] of goods_id, option_id, comment, commodity_score,
     * service_score, logistics_score, images): one per line, score 1 to 5, words required. The order is
     * finished once each line has one.
     */
    private static Object review(Req r) {
        JsonObject u = r.user();
        JsonObject o = own(r.store, u, r.need("order_sn"));
        if (state(o) != 4) throw ApiError.bad("This order cannot be reviewed now");
        List<JsonObject> made = new ArrayList<>();
        for (JsonElement e : array(r.need("comment"))) {
            JsonObject c = e.getAsJsonObject();
            JsonObject l = null;
            for (JsonElement x : o.getAsJsonArray("goods")) {
                JsonObject line = x.getAsJsonObject();
                if (line.get("goods_id").getAsString().equals(text(c, "goods_id")) && line.get("option_id").getAsString().equals(text(c, "option_id"))) l = line;
            }
            if (l == null) throw ApiError.bad("This goods is not in the order");
            String name = l.get("name").getAsString();
            if (reviewOf(r.store, l) != null) throw ApiError.bad(name + " has already been reviewed");
            for (JsonObject m : made) {
                if (m.get("order_goods_id").equals(l.get("order_goods_id"))) throw ApiError.bad(name + " has already been reviewed");
            }
            double score = c.has("commodity_score") ? c.get("commodity_score").getAsDouble() : 0;
            if (score < 1 || score > 5) throw ApiError.bad("Please rate " + name);
            if (text(c, "comment").isEmpty()) throw ApiError.bad("Please write a few words about " + name);
            JsonObject m = new JsonObject();
            m.add("goods_id", l.get("goods_id"));
            m.add("option_id", l.get("option_id"));
            m.add("order_id", o.get("order_id"));
            m.add("order_sn", o.get("order_sn"));
            m.add("order_goods_id", l.get("order_goods_id"));
            m.add("customer_id", u.get("customer_id"));
            m.add("nickname", u.get("nickname"));
            m.add("portrait", u.get("portrait"));
            m.addProperty("content", text(c, "comment"));
            m.addProperty("score", String.valueOf(Math.round(score)));
            m.addProperty("service_score", c.has("service_score") ? Math.round(c.get("service_score").getAsDouble()) : 5);
            m.addProperty("logistics_score", c.has("logistics_score") ? Math.round(c.get("logistics_score").getAsDouble()) : 5);
            m.add("pic_app", urls(text(c, "images")));
            JsonArray spec = new JsonArray();
            spec.add(l.get("option_name"));
            m.add("goods_spec_app", spec);
            m.addProperty("anony", r.num("anony", 0));
            m.addProperty("date_add", String.valueOf(now()));
            m.add("customer_chase_comment", null);
            made.add(m);
        }
        if (made.isEmpty()) throw ApiError.bad("Please review the goods");
        for (JsonObject m : made) {
            m.addProperty("comment_id", Math.max(500, r.store.nextId("comments", "comment_id")));
            r.store.list("comments").add(m);
        }
        o.addProperty("is_comment", 1);
        boolean all = true;
        for (JsonElement e : o.getAsJsonArray("goods")) all &= reviewOf(r.store, e.getAsJsonObject()) != null;
        if (all) {
            o.addProperty("order_state", 5);
            o.addProperty("date_end", now());
        }
        return "Thanks for your review";
    }

    /** The reviews of a finished order still without a follow-up (EvaluateAddOrderInfo). */
    private static Object toFollowUp(Req r) {
        JsonObject u = r.user();
        JsonObject o = own(r.store, u, r.need("order_sn"));
        JsonArray lines = new JsonArray();
        for (JsonObject m : reviewsOf(r.store, u, o)) {
            if (!m.get("customer_chase_comment").isJsonNull()) continue;
            JsonObject l = orderLine(o, m.get("order_goods_id").getAsInt());
            JsonObject g = new JsonObject();
            g.addProperty("comment_id", m.get("comment_id").getAsString());
            g.addProperty("goods_id", l.get("goods_id").getAsString());
            g.addProperty("option_id", l.get("option_id").getAsString());
            for (String k : new String[]{"name", "cover", "price"}) g.add(k, l.get(k));
            g.addProperty("quantity", l.get("quantity").getAsString());
            g.add("content", m.get("content"));
            lines.add(g);
        }
        if (lines.size() == 0) throw ApiError.bad("There is nothing to follow up in this order");
        JsonObject out = new JsonObject();
        out.add("goods_data", lines);
        return out;
    }

    /** Follow-ups (comment: [] of comment_id, comment, images) of the buyer's reviews of an order: once each, words required. */
    private static Object followUp(Req r) {
        JsonObject u = r.user();
        List<JsonObject> list = mine(r.store, u, r.need("unified_order_sn"));
        Map<JsonObject, JsonObject> adds = new LinkedHashMap<>();
        for (JsonElement e : array(r.need("comment"))) {
            JsonObject c = e.getAsJsonObject();
            JsonObject m = r.store.find("comments", "comment_id", text(c, "comment_id"));
            boolean ofOrder = false;
            for (JsonObject o : list) ofOrder |= m != null && o.get("order_id").equals(m.get("order_id"));
            if (!ofOrder) throw new ApiError(404, "This review does not exist");
            if (!m.get("customer_chase_comment").isJsonNull() || adds.containsKey(m)) throw ApiError.bad("This review has already been followed up");
            if (text(c, "comment").isEmpty()) throw ApiError.bad("Please write your follow-up");
            JsonObject add = new JsonObject();
            add.addProperty("content", text(c, "comment"));
            add.add("pic_app", urls(text(c, "images")));
            add.addProperty("date_add", String.valueOf(now()));
            adds.put(m, add);
        }
        if (adds.isEmpty()) throw ApiError.bad("Please write your follow-up");
        for (Map.Entry<JsonObject, JsonObject> e : adds.entrySet()) e.getKey().add("customer_chase_comment", e.getValue());
        for (JsonObject o : list) {
            boolean all = true;
            for (JsonObject m : reviewsOf(r.store, u, o)) all &= !m.get("customer_chase_comment").isJsonNull();
            if (all && !reviewsOf(r.store, u, o).isEmpty()) o.addProperty("is_comment_add", 1);
        }
        return "Thanks for your follow-up";
    }

    /** The buyer's reviews of an order (OrderComments). */
    private static Object reviews(Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject o : mine(r.store, u, r.need("order_sn"))) {
            for (JsonObject m : reviewsOf(r.store, u, o)) {
                JsonObject l = orderLine(o, m.get("order_goods_id").getAsInt());
                JsonObject c = new JsonObject();
                c.addProperty("comment_id", m.get("comment_id").getAsString());
                c.addProperty("goods_id", m.get("goods_id").getAsString());
                for (String k : new String[]{"name", "cover", "option_name", "price"}) c.add(k, l.get(k));
                c.addProperty("quantity", l.get("quantity").getAsString());
                c.add("content", m.get("content"));
                c.add("images", m.get("pic_app"));
                out.add(c);
            }
        }
        JsonObject o = new JsonObject();
        o.add("comment", out);
        return o;
    }

    private static JsonObject reviewOf(Store store, JsonObject line) {
        return store.find("comments", "order_goods_id", line.get("order_goods_id").getAsString());
    }

    private static List<JsonObject> reviewsOf(Store store, JsonObject u, JsonObject o) {
        return store.all("comments", m -> o.get("order_id").equals(m.get("order_id")) && m.get("customer_id").equals(u.get("customer_id")));
    }

    private static JsonArray urls(String list) {
        JsonArray a = new JsonArray();
        for (String s : list.split(",")) {
            if (!s.trim().isEmpty()) a.add(s.trim());
        }
        return a;
    }

    // --- rebates

    /** The user's rebates (MineRebateOrderInfo): the order's goods, what was earned, the state. */
    private static Object myRebates(Req r) {
        JsonObject u = r.user();
        List<JsonObject> list = r.store.all("rebates", b -> b.get("customer_id").equals(u.get("customer_id")) && !flag(b, "deleted"));
        list.sort(Comparator.comparingInt((JsonObject b) -> b.get("date_add").getAsInt()).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject b : Store.page(list, r.page(), r.limit(10))) {
            endIfDue(b);
            JsonArray goods = new JsonArray();
            for (JsonObject o : r.store.all("orders", o -> o.get("unified_order_sn").equals(b.get("unified_order_sn")))) {
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    JsonObject l = e.getAsJsonObject();
                    JsonObject g = new JsonObject();
                    for (String k : new String[]{"cover", "name", "option_name"}) g.add(k, l.get(k));
                    g.addProperty("quantity", l.get("quantity").getAsString());
                    goods.add(g);
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("rebate_id", b.get("rebate_id").getAsString());
            row.addProperty("state", b.get("state").getAsString());
            row.add("unified_order_sn", b.get("unified_order_sn"));
            row.add("total_rebate_amount", b.get("max_rebate_amount"));
            row.add("total_help_amount", b.get("total_rebate_amount"));
            row.add("acquired_front_part_rebate_amount", b.get("total_rebate_amount"));
            row.addProperty("acquired_surplus_rebate_amount", "0.00");
            row.add("balance", u.get("balance"));
            row.add("goods_list", goods);
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("rebate_list", rows);
        return o;
    }

    private static Object deleteRebate(Req r) {
        JsonObject u = r.user();
        JsonObject b = ownRebate(r.store, u, r.need("rebate_id"));
        endIfDue(b);
        if (b.get("state").getAsInt() == 1) throw ApiError.bad("A running rebate cannot be deleted");
        b.addProperty("deleted", 1);
        return "Deleted";
    }

    /** The rebate zone's head (RebateOrderInfo): helps left today and others' rebates the user has not helped. */
    private static Object rebateZone(Req r) {
        JsonObject u = r.optUser();
        JsonArray rows = new JsonArray();
        for (JsonObject b : Store.page(zone(r.store, u, true), r.page(), r.limit(10))) rows.add(zoneRow(r.store, u, b));
        JsonObject count = new JsonObject();
        count.addProperty("rebate_count", String.valueOf(u == null ? 0 : HELPS_A_DAY - helpsToday(r.store, u)));
        JsonObject o = new JsonObject();
        o.add("count", count);
        o.add("rebate_order_list", rows);
        return o;
    }

    /** All running published rebates of other users (RebateAllInfo), with what the user's help gave. */
    private static Object rebateAll(Req r) {
        JsonObject u = r.optUser();
        JsonArray rows = new JsonArray();
        for (JsonObject b : Store.page(zone(r.store, u, false), r.page(), r.limit(10))) rows.add(zoneRow(r.store, u, b));
        JsonObject o = new JsonObject();
        o.add("rebate_order_list", rows);
        return o;
    }

    private static List<JsonObject> zone(Store store, JsonObject u, boolean notHelped) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : store.all("rebates", b -> flag(b, "published"))) {
            endIfDue(b);
            if (b.get("state").getAsInt() != 1 || u != null && b.get("customer_id").equals(u.get("customer_id"))) continue;
            if (notHelped && u != null && helpOf(b, u) != null) continue;
            list.add(b);
        }
        list.sort(Comparator.comparingInt((JsonObject b) -> b.get("date_add").getAsInt()).reversed());
        return list;
    }

    private static JsonObject zoneRow(Store store, JsonObject u, JsonObject b) {
        JsonObject owner = store.find("users", "customer_id", b.get("customer_id").getAsString());
        JsonObject help = u == null ? null : helpOf(b, u);
        JsonObject row = new JsonObject();
        row.addProperty("rebate_id", b.get("rebate_id").getAsString());
        row.addProperty("customer_id", b.get("customer_id").getAsString());
        row.add("nickname", owner.get("nickname"));
        row.add("portrait", owner.get("portrait"));
        row.add("total_rebate_amount", b.get("max_rebate_amount"));
        row.add("total_help_amount", b.get("total_rebate_amount"));
        row.addProperty("rebate_help_amount", help == null ? "0.00" : help.get("amount").getAsString());
        row.addProperty("is_follow", "0");
        row.addProperty("start_date", b.get("date_add").getAsString());
        return row;
    }

    /**
     * The user helps another's running, published rebate: once per rebate, HELPS_A_DAY a day. The help
     * (a tenth of what was paid, within what is left) goes to the owner's rebate and balance.
     */
    private static Object help(Req r) {
        JsonObject u = r.user();
        JsonObject b = r.store.get("rebates", "rebate_id", r.need("rebate_id"), "Rebate");
        endIfDue(b);
        if (b.get("customer_id").equals(u.get("customer_id"))) throw ApiError.bad("You cannot help your own order");
        if (b.get("state").getAsInt() != 1 || !flag(b, "published")) throw ApiError.bad("This rebate has ended");
        if (helpOf(b, u) != null) throw ApiError.bad("You have already helped this order");
        if (helpsToday(r.store, u) >= HELPS_A_DAY) throw ApiError.bad("Today's chances have run out");
        long left = CartApi.cents(b.get("max_rebate_amount")) - CartApi.cents(b.get("total_rebate_amount"));
        long amount = Math.max(1, Math.min(left, Math.round(CartApi.cents(b.get("pay_amount")) / 10.0)));
        JsonObject help = new JsonObject();
        help.add("customer_id", u.get("customer_id"));
        help.addProperty("amount", CartApi.money(amount));
        help.addProperty("date_add", now());
        b.getAsJsonArray("helpers").add(help);
        b.addProperty("total_rebate_amount", CartApi.money(CartApi.cents(b.get("total_rebate_amount")) + amount));
        if (amount >= left) b.addProperty("state", 2);
        JsonObject owner = r.store.find("users", "customer_id", b.get("customer_id").getAsString());
        credit(r.store, owner, amount, "rebate", b.get("unified_order_sn").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("rebate_help_amount", CartApi.money(amount));
        o.add("acquired_rebate_amount", b.get("total_rebate_amount"));
        return o;
    }

    private static JsonObject ownRebate(Store store, JsonObject u, String id) {
        JsonObject b = store.find("rebates", "rebate_id", id);
        if (b == null || !b.get("customer_id").equals(u.get("customer_id")) || flag(b, "deleted")) throw new ApiError(404, "Rebate does not exist");
        return b;
    }

    private static void endIfDue(JsonObject b) {
        if (b.get("state").getAsInt() == 1 && b.get("end_date").getAsInt() < now()) b.addProperty("state", 3);
    }

    private static JsonObject helpOf(JsonObject b, JsonObject u) {
        for (JsonElement e : b.getAsJsonArray("helpers")) {
            if (e.getAsJsonObject().get("customer_id").equals(u.get("customer_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static int helpsToday(Store store, JsonObject u) {
        int dayStart = now() - now() % 86400;
        int n = 0;
        for (JsonObject b : store.all("rebates", b -> true)) {
            JsonObject h = helpOf(b, u);
            if (h != null && h.get("date_add").getAsInt() >= dayStart) n++;
        }
        return n;
    }

    // --- helpers

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static int state(JsonObject o) {
        return o.get("order_state").getAsInt();
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsInt() == 1;
    }

    /** The user's order by its order_sn (a unified_order_sn naming one order also does). */
    private static JsonObject own(Store store, JsonObject u, String sn) {
        return mine(store, u, sn).get(0);
    }

    private static JsonObject ownById(Store store, JsonObject u, String id) {
        JsonObject o = store.find("orders", "order_id", id);
        if (o == null || !o.get("customer_id").equals(u.get("customer_id")) || flag(o, "deleted")) throw new ApiError(404, "This order does not exist");
        return o;
    }

    /** The user's orders of a unified order, or the one order of an order_sn. */
    private static List<JsonObject> mine(Store store, JsonObject u, String sn) {
        List<JsonObject> list = store.all("orders", o -> o.get("customer_id").equals(u.get("customer_id")) && !flag(o, "deleted")
                && (o.get("order_sn").getAsString().equals(sn) || o.get("unified_order_sn").getAsString().equals(sn)));
        if (list.isEmpty()) throw new ApiError(404, "This order does not exist");
        return list;
    }

    private static JsonArray array(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw ApiError.bad("Wrong data");
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static double parse(String money) {
        try {
            return Double.parseDouble(money);
        } catch (NumberFormatException e) {
            throw ApiError.bad("Wrong amount");
        }
    }
}
