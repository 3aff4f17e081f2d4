/*
 * Order-check body with the coupon id as a String and goods lines that each name only a cart line.
 */
package com.peldetec.libdata.request_bean;

import java.util.List;

public class RequestOrderSureNewBean {

    public String customer_coupon_id;
    public List<GoodsBean> goods;
    public String shop_id;

    public void setCustomer_coupon_id(String customer_coupon_id) {
        this.customer_coupon_id = customer_coupon_id;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * Each line holds nothing but cart_id; no goods id, option, price or quantity is sent per
     * line.
     */
    public static class GoodsBean {

        public String cart_id;

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }
    }
}
