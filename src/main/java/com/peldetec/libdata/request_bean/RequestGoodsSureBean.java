/*
 * Request body for confirming goods from one shop before ordering: coupon, logistics, remark,
 * goods lines, and a top-level cart_id besides the one in each line. The setters only assign, so
 * unset fields stay null.
 */
package com.peldetec.libdata.request_bean;

import java.util.List;

public class RequestGoodsSureBean {

    /**
     * This cart_id is separate from each GoodsBean.cart_id, and the class does not keep the two in
     * step.
     */
    public String cart_id;
    public String customer_coupon_id;
    public List<GoodsBean> goods;
    public String logistics_id;
    public String remark;
    public String shop_id;

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setCustomer_coupon_id(String customer_coupon_id) {
        this.customer_coupon_id = customer_coupon_id;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setLogistics_id(String logistics_id) {
        this.logistics_id = logistics_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * Every value here, price and quantity included, is a String, so the caller formats numbers
     * before setting them. This line type has no goods_type or line remark.
     */
    public static class GoodsBean {

        public String cart_id;
        public String goods_id;
        public String option_id;
        public String price;
        public String quantity;

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setOption_id(String option_id) {
            this.option_id = option_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}
