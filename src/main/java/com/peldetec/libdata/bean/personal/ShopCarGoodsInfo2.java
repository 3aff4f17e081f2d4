/*
 * Mutable pair of a coupon id and a shop id, both strings. The fields are public, so the setters
 * and direct assignment work the same way.
 */
package com.peldetec.libdata.bean.personal;

public class ShopCarGoodsInfo2 {

    public String couponId;
    public String shopId;

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
