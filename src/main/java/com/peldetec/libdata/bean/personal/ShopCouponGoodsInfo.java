/*
 * Mutable record of one goods line for a shop: a goods id, a shop id, an int type code, an int
 * quantity, and a price and promotion price as doubles. Each field is public with a plain setter
 * that stores the value unchecked, so zero or negative amounts pass through unchanged.
 */
package com.peldetec.libdata.bean.personal;

public class ShopCouponGoodsInfo {

    public int cart_goods_type;
    public String goods_id;
    public double price;
    public double promotion_price;
    public int quantity;
    public String shop_id;

    public void setCart_goods_type(int cart_goods_type) {
        this.cart_goods_type = cart_goods_type;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPromotion_price(double promotion_price) {
        this.promotion_price = promotion_price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
