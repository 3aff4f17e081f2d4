/*
 * Write-only request item: three public fields set through setters, with no getters. quantity is
 * an int that defaults to 0, while both ids are strings.
 */
package com.peldetec.libdata.bean.order;

public class GiftGoodsBean {

    public String goods_id;
    public String option_id;
    public int quantity;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
