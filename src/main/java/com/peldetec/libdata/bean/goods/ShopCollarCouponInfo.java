/*
 * Holds a single int flag, is_collar, readable only through its getter.
 */
package com.peldetec.libdata.bean.goods;

public class ShopCollarCouponInfo {

    private int is_collar;

    public int getIs_collar() {
        return is_collar;
    }
}
