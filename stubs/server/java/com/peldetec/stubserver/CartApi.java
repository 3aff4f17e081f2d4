// Replacement shop server: the cart, order confirmation and payment.
package com.peldetec.stubserver;

final class CartApi {
    private CartApi() {
    }

    static void register(ShopServer s) {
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
     *   type               "buy"
     *   order_state        1 unpaid, 2 paid (to ship), 3 shipped (to receive), 4 received (to review),
     *                      5 finished, 6 closed (cancelled, or not paid before pay_end); 7, 8 and 9 as the
     *                      order list reads them (reviewed, to receive)
     *   goods              the lines: order_goods_id (int, unique over all orders), goods_id, option_id,
     *                      name, cover, option_name, price (unit price), quantity (int), cart_id ("" when
     *                      bought at once)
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
     *     coupon_code_amount "0.00" (no coupon codes are issued)
     *     tax_amount         "0.00"
     *     order_amount       goods_amount + express_amount + tax_amount - coupon_amount - coupon_code_amount
     *     balance_amount     the part of order_amount the buyer chose to pay from the balance at submit;
     *                        it is taken from users[].balance when the order is paid
     *     pay_amount         order_amount - balance_amount: what a pay way (PayPal, card, ...) has to pay
     *   pay_code           "" while unpaid; then the way it was paid: "account" (the balance), "paypal", ...
     *   date_add, date_pay, date_send, date_received, date_end
     *                      Unix seconds (int), 0 while not yet
     *   pay_end            date_add + 86400: an unpaid order can be paid until then (the pay screen counts
     *                      down to it as auto_time); later it closes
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
     * Balance records (list "balance_records"), one per change of users[].balance: record_id (int),
     * customer_id, amount (signed string, "-17.90" when paying), type ("order_pay"), order_sn (the
     * unified_order_sn paid), date_add.
     */
}
