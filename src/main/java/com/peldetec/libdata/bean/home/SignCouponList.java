/*
 * Wraps one coupons list; its element type CouponsBean declares no fields or methods.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class SignCouponList {

    private List<CouponsBean> coupons;

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public static class CouponsBean {
    }
}
