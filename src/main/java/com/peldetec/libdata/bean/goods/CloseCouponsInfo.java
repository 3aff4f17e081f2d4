/*
 * Holds a coupon list as plain fields with getters and setters and no other logic. The top-level
 * list is typed with UsableCouponsInfo's nested classes, so the CouponBeanX and CouponBean
 * declared below are separate types that this class's own getter never returns.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

public class CloseCouponsInfo {

    /**
     * Null until setCoupon is called; getCoupon returns the same list reference it was given.
     */
    private List<UsableCouponsInfo. CouponBeanX> coupon;

    public List<UsableCouponsInfo. CouponBeanX> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<UsableCouponsInfo. CouponBeanX> coupon) {
        this.coupon = coupon;
    }



    /**
     * Pairs a group name with its coupons; its list is also typed with
     * UsableCouponsInfo.CouponBeanX.CouponBean, not with the CouponBean nested here.
     */
    public static class CouponBeanX {

        private String name;
        private List<UsableCouponsInfo.CouponBeanX.CouponBean> coupon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<UsableCouponsInfo.CouponBeanX.CouponBean> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<UsableCouponsInfo.CouponBeanX.CouponBean> coupon) {
            this.coupon = coupon;
        }

        /**
         * One coupon's details, with amounts, dates and counts kept as strings exactly as set;
         * nothing here parses or checks them.
         */
        public static class CouponBean {

            private String shop_id;
            private String customer_coupon_id;
            private String name;
            private String preferential_amount;
            /**
             * The only numeric field; it stays 0 until set, while every String field stays null.
             */
            private int country_id;
            private String use_restrictions;
            private String use_range;
            /**
             * end_date and start_date are plain strings, so any comparison or range check has to
             * parse them first.
             */
            private String end_date;
            private String start_date;
            private String receive_number;
            /**
             * choose and edit are boolean flags that start false and change only through their
             * setters.
             */
            private boolean choose;
            private boolean edit;

            public boolean isEdit() {
                return edit;
            }

            public void setEdit(boolean edit) {
                this.edit = edit;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            /**
             * Each getter returns its stored field directly, so a value passed to a setter is read
             * back unchanged.
             */
            public String getCustomer_coupon_id() {
                return customer_coupon_id;
            }

            public void setCustomer_coupon_id(String customer_coupon_id) {
                this.customer_coupon_id = customer_coupon_id;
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

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getReceive_number() {
                return receive_number;
            }

            public void setReceive_number(String receive_number) {
                this.receive_number = receive_number;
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

            public int getCountry_id() {
                return country_id;
            }

            public void setCountry_id(int country_id) {
                this.country_id = country_id;
            }

            public String getUse_range() {
                return use_range;
            }

            public void setUse_range(String use_range) {
                this.use_range = use_range;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
