/*
 * Holds the platform_coupon_list array of coupon records, each a flat set of string fields read
 * and written through getters and setters. Every field, including amounts and dates, is a String,
 * so parsing, validation and comparison are left to callers.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

public class PlatformCouponData {
    /**
     * Null until set or filled from input, so callers check for null before iterating.
     */
    private List<PlatformCouponListBean> platform_coupon_list;

    public List<PlatformCouponListBean> getPlatform_coupon_list() {
        return platform_coupon_list;
    }

    public void setPlatform_coupon_list(List<PlatformCouponListBean> platform_coupon_list) {
        this.platform_coupon_list = platform_coupon_list;
    }

    /**
     * The sample block lists five keys; the other six fields are not in it and stay null when
     * their keys are absent.
     */
    public static class PlatformCouponListBean {
        /**
         * coupon_id : 100020
         * customer_coupon_id : 200020
         * name : 10元999优惠券
         * use_restrictions : 200.00
         * preferential_amount : 10.00
         */

        private String coupon_id;
        private String customer_coupon_id;
        private String name;
        /**
         * Amounts are decimal text such as "200.00" and "10.00"; numeric work needs parsing,
         * giving 200.0 and 10.0, and comparing them as text is lexical.
         */
        private String use_restrictions;
        private String preferential_amount;
        /**
         * The contain_ fields are plain strings with no format imposed here.
         */
        private String contain_shop;
        private String contain_goods;
        private String contain_category;
        private String icon;
        /**
         * Dates are stored as raw strings; nothing here parses them or checks that start_date
         * precedes end_date.
         */
        private String start_date;
        private String end_date;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getCustomer_coupon_id() {
            return customer_coupon_id;
        }

        public void setCustomer_coupon_id(String customer_coupon_id) {
            this.customer_coupon_id = customer_coupon_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUse_restrictions() {
            return use_restrictions;
        }

        public void setUse_restrictions(String use_restrictions) {
            this.use_restrictions = use_restrictions;
        }

        public String getPreferential_amount() {
            return preferential_amount;
        }

        public void setPreferential_amount(String preferential_amount) {
            this.preferential_amount = preferential_amount;
        }

        public String getContain_shop() {
            return contain_shop;
        }

        public void setContain_shop(String contain_shop) {
            this.contain_shop = contain_shop;
        }

        public String getContain_goods() {
            return contain_goods;
        }

        public void setContain_goods(String contain_goods) {
            this.contain_goods = contain_goods;
        }

        public String getContain_category() {
            return contain_category;
        }

        public void setContain_category(String contain_category) {
            this.contain_category = contain_category;
        }
    }
}
