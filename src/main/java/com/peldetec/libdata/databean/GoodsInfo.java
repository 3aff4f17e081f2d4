/*
 * Keeps one goods entry's id, a total amount held as a String, and two doubles, each behind a
 * pass-through accessor.
 */
package com.peldetec.libdata.databean;

public class GoodsInfo {

    /**
     * As a double, discount_price is subject to binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004. goods_total_amount, by contrast, stays as exact text.
     */
    private double discount_price;
    private String goods_id;
    private String goods_total_amount;
    /**
     * is_discount is a double rather than a boolean, so callers must test it numerically; it reads
     * 0.0 until set.
     */
    private double is_discount;

    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_total_amount() {
        return goods_total_amount;
    }

    public void setGoods_total_amount(String goods_total_amount) {
        this.goods_total_amount = goods_total_amount;
    }

    public double getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(double is_discount) {
        this.is_discount = is_discount;
    }
}
