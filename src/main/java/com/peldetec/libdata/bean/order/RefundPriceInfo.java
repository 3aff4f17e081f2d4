/*
 * Carries two refund amounts, the refund price and the remaining express price, as doubles that
 * read 0.0 until set, with no check on sign or range.
 */
package com.peldetec.libdata.bean.order;

public class RefundPriceInfo {
    private double refund_price;

    public double getRemaining_express_price() {
        return remaining_express_price;
    }

    public void setRemaining_express_price(double remaining_express_price) {
        this.remaining_express_price = remaining_express_price;
    }

    private double remaining_express_price;

    public double getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(double refund_price) {
        this.refund_price = refund_price;
    }
}
