/*
 * Mutable pair of a coupon id and a shop id. Unlike ShopCarGoodsInfo2, the coupon id here is an
 * int that defaults to 0.
 */
package com.peldetec.libdata.bean;

public class shopCarGoodsInfo {

    public int couponId;
    public String shopId;

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
