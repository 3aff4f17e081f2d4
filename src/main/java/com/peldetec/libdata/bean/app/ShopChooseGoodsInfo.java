/*
 * Mutable goods selection with public fields and setters, holding goods id, option id, price as a
 * String and an int quantity.
 */
package com.peldetec.libdata.bean.app;

public class ShopChooseGoodsInfo {

    public String goods_id;
    public String option_id;
    public String price;
    public int quantity;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    /**
     * Stored exactly as given, with no parsing, so a numeric price must be turned into text first.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
