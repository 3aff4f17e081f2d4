/*
 * Holds an ad string and a list of coupons. Each coupon has an id, an int type, an end date, a
 * name, an amount and a usage-restriction text.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

public class ShopCouponInfo {

    private String ad;
    private List<CouponsBean> coupons;

    public String getAd() {
        return ad;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public static class CouponsBean {

        private String coupon_id;
        /**
         * coupon_type is a bare int whose values this class does not check.
         */
        private int coupon_type;
        private String end_date;
        private String name;
        /**
         * preferential_amount is a double, so decimal amounts may carry rounding error. end_date
         * is a String with no format enforced.
         */
        private double preferential_amount;
        private String use_restrictions;

        public String getCoupon_id() {
            return coupon_id;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getName() {
            return name;
        }

        public double getPreferential_amount() {
            return preferential_amount;
        }

        public String getUse_restrictions() {
            return use_restrictions;
        }
    }
}
