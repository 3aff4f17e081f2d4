/*
 * Holds usable coupons grouped by shop. The outer object keeps a list of groups, each group pairs
 * a shop name with its own list of coupons, and each coupon carries dates, an amount, a type,
 * restrictions, a jump target and two boolean flags, edit and choose. No accessor validates or
 * transforms anything, and each getter returns the stored reference as it is. Until they are set,
 * object fields are null, ints are 0, the double is 0.0 and the booleans are false.
 */
package com.peldetec.libdata.bean.goods;

import com.peldetec.libdata.bean.home.JumpValueBean;

import java.util.List;

public class UsableCouponsInfo {

    /**
     * Null until setCoupon is called, so code that iterates over it must check for null first.
     */
    private List<CouponBeanX> coupon;

    public List<CouponBeanX> getCoupon() {
        return coupon;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to that
     * list are seen here.
     */
    public void setCoupon(List<CouponBeanX> coupon) {
        this.coupon = coupon;
    }

    /**
     * One shop's group. The accessors are named getName and getCoupon although the fields are
     * shop_name and coupon_list, so renaming either side means updating both.
     */
    public static class CouponBeanX {

        private String shop_name;
        private List<CouponBean> coupon_list;

        /**
         * Reads shop_name even though the method name says only "name".
         */
        public String getName() {
            return shop_name;
        }

        public void setName(String shop_name) {
            this.shop_name = shop_name;
        }

        public List<CouponBean> getCoupon() {
            return coupon_list;
        }

        public void setCoupon(List<CouponBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        /**
         * One coupon. Its dates, ids, receive number and restrictions are all kept as strings, so
         * any parsing into numbers or dates has to happen wherever they are used.
         */
        public static class CouponBean {

            private int country_id;
            private String use_range;
            private String coupon_name;
            private String date_start;
            private String date_end;
            private String customer_coupon_id;
            private String shop_id;
            private String receive_number;
            private String use_restrictions;
            /**
             * Kept as a double, so sums of amounts can pick up binary rounding: for example, 0.1 +
             * 0.2 gives 0.30000000000000004.
             */
            private double preferential_amount;
            private int coupon_type;
            private int action_id;
            private JumpValueBean jump_value;
            private String contain_name;
            private String contain_url;
            private String contain_id;
            /**
             * edit and choose start false and change only through setEdit and setChoose.
             */
            private boolean edit;
            private boolean choose;

            public String getDate_start() {
                return date_start;
            }

            public void setDate_start(String date_start) {
                this.date_start = date_start;
            }

            public String getDate_end() {
                return date_end;
            }

            public void setDate_end(String date_end) {
                this.date_end = date_end;
            }

            public int getCoupon_type() {
                return coupon_type;
            }

            public void setCoupon_type(int coupon_type) {
                this.coupon_type = coupon_type;
            }

            public int getAction_id() {
                return action_id;
            }

            public void setAction_id(int action_id) {
                this.action_id = action_id;
            }

            public JumpValueBean getJump_value() {
                return jump_value;
            }

            public void setJump_value(JumpValueBean jump_value) {
                this.jump_value = jump_value;
            }

            public String getContain_name() {
                return contain_name;
            }

            public void setContain_name(String contain_name) {
                this.contain_name = contain_name;
            }

            public String getContain_url() {
                return contain_url;
            }

            public void setContain_url(String contain_url) {
                this.contain_url = contain_url;
            }

            public String getContain_id() {
                return contain_id;
            }

            public void setContain_id(String contain_id) {
                this.contain_id = contain_id;
            }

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

            public String getCustomer_coupon_id() {
                return customer_coupon_id;
            }

            public void setCustomer_coupon_id(String customer_coupon_id) {
                this.customer_coupon_id = customer_coupon_id;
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

            public double getPreferential_amount() {
                return preferential_amount;
            }

            public void setPreferential_amount(double preferential_amount) {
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

            /**
             * Reads coupon_name, not shop_name, although CouponBeanX.getName uses the same method
             * name for a different field.
             */
            public String getName() {
                return coupon_name;
            }

            public void setName(String coupon_name) {
                this.coupon_name = coupon_name;
            }
        }
    }
}
