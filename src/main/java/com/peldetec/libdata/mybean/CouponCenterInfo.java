/*
 * Holds a list of coupon entries, each a flat record of ids, counts, amounts, dates and a jump
 * target. The outer class only wraps the list. Each KouhighCouponBean field sits behind a getter
 * and setter that store values unchanged, with no checks on ranges or on consistency between
 * fields. Counts are split between int fields, which read 0 until set, and String fields, which
 * read null until set.
 */
package com.peldetec.libdata.mybean;

import com.peldetec.libdata.bean.home.JumpValueBean;

import java.util.List;

public class CouponCenterInfo {

    /**
     * Null until set. The getter returns this exact list, so edits made through it change the
     * stored data.
     */
    private List<KouhighCouponBean> kouhigh_coupon;

    public List<KouhighCouponBean> getKouhigh_coupon() {
        return kouhigh_coupon;
    }

    public void setKouhigh_coupon(List<KouhighCouponBean> kouhigh_coupon) {
        this.kouhigh_coupon = kouhigh_coupon;
    }

    /**
     * One coupon entry. Like the top category tier in ClassifyCateoryInfo2, it pairs an int
     * action_id with a JumpValueBean.
     */
    public static class KouhighCouponBean {

        private int action_id;
        private JumpValueBean jump_value;
        private int country_id;
        private String coupon_id;
        /**
         * Int flags and counts cannot be null, so to callers an unset value and a real 0 look the
         * same.
         */
        private int use_restrictions;
        /**
         * receive_number is text, while total_provide_number and shop_coupon_rest are ints, so
         * comparing them needs a parse first, for example Integer.parseInt("5") before checking it
         * against 10.
         */
        private String receive_number;
        /**
         * The amount is text. Converting it with new BigDecimal keeps a value like "9.90" exact,
         * whereas parsing it to double may not.
         */
        private String preferential_amount;
        private int total_provide_number;
        private int shop_coupon_rest;
        /**
         * start_date and end_date are raw strings, and the bean does not check that start_date
         * comes before end_date.
         */
        private String start_date;
        private String end_date;
        private String shop_id;
        private String use_range;
        /**
         * is_upper_limit is an int, not a boolean, so any value is accepted; this class gives no
         * meaning to particular values.
         */
        private int is_upper_limit;
        private String name;//优惠券名

        public int getAction_id() {
            return action_id;
        }

        public void setAction_id(int action_id) {
            this.action_id = action_id;
        }

        /**
         * Reads the jump_value field, even though the accessor pair is named differently from the
         * field.
         */
        public JumpValueBean getJumpValueBean() {
            return jump_value;
        }

        /**
         * Writes jump_value; passing null clears the jump target.
         */
        public void setJumpValueBean(JumpValueBean jumpValueBean) {
            this.jump_value = jumpValueBean;
        }

        public int getCountry_id() {
            return country_id;
        }

        public void setCountry_id(int country_id) {
            this.country_id = country_id;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public int getUse_restrictions() {
            return use_restrictions;
        }

        public void setUse_restrictions(int use_restrictions) {
            this.use_restrictions = use_restrictions;
        }

        public String getReceive_number() {
            return receive_number;
        }

        public void setReceive_number(String receive_number) {
            this.receive_number = receive_number;
        }

        public String getPreferential_amount() {
            return preferential_amount;
        }

        public void setPreferential_amount(String preferential_amount) {
            this.preferential_amount = preferential_amount;
        }

        public int getTotal_provide_number() {
            return total_provide_number;
        }

        public void setTotal_provide_number(int total_provide_number) {
            this.total_provide_number = total_provide_number;
        }

        public int getShop_coupon_rest() {
            return shop_coupon_rest;
        }

        public void setShop_coupon_rest(int shop_coupon_rest) {
            this.shop_coupon_rest = shop_coupon_rest;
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

        public String getUse_range() {
            return use_range;
        }

        public void setUse_range(String use_range) {
            this.use_range = use_range;
        }

        public int getIs_upper_limit() {
            return is_upper_limit;
        }

        public void setIs_upper_limit(int is_upper_limit) {
            this.is_upper_limit = is_upper_limit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }



    }
}
