/*
 * Mutable holder filled by callers: a shop id plus a list of goods entries, each with a goods id,
 * a type, a price, a quantity and a coupon preferential value, all strings. Every field is public
 * and has a plain setter, so nothing here checks or converts values. Numbers such as price and
 * quantity must therefore be turned into text by the caller before they are stored.
 */
package com.peldetec.libdata.bean.personal;

import java.util.List;

public class ShopCouponCodeInfo {

    public List<ShopCodeBean> goods;
    public String shop_id;

    /**
     * Stores the given list reference itself, so later changes to that list also show up in this
     * object.
     */
    public void setGoods(List<ShopCodeBean> goods) {
        this.goods = goods;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public static class ShopCodeBean {

        public String goods_coupon_preferential;
        public String goods_id;
        public String goods_type;
        public String price;
        public String quantity;

        public void setGoods_coupon_preferential(String goods_coupon_preferential) {
            this.goods_coupon_preferential = goods_coupon_preferential;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}
