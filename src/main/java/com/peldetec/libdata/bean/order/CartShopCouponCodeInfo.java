/*
 * Groups a cart's coupon codes into three lists and defines one record type per list.
 * AvailableListBean, UnavailableListBean and InvalidListBean share the same core fields, such as
 * ids, name, shop, int codes, upper amount, end date and status, but differ in types: the
 * available record keeps use_restrictions as an int and use_total_amount as a double, while the
 * other two keep both as Strings. Only the available record adds coupon money, a goods coupon
 * figure and an isUse switch. All accessors store and return values unchanged.
 */
package com.peldetec.libdata.bean.order;

import java.util.List;

public class CartShopCouponCodeInfo {

    /**
     * Backs getAvailable_list and setAvailable_list; the accessor names end in _list while the
     * field name does not.
     */
    private List<AvailableListBean> available;
    /**
     * Backs getUnreceived_list and setUnreceived_list, whose names do not match this field's name,
     * so a search for invalid by accessor name finds nothing.
     */
    private List<InvalidListBean> invalid;
    /**
     * Null until set, like the other two lists; the setters store the caller's list itself, so
     * later changes the caller makes to it show through the getter.
     */
    private List<UnavailableListBean> unavailable;

    public List<AvailableListBean> getAvailable_list() {
        return available;
    }

    public void setAvailable_list(List<AvailableListBean> available) {
        this.available = available;
    }

    /**
     * Returns the invalid field, the list of InvalidListBean records.
     */
    public List<InvalidListBean> getUnreceived_list() {
        return invalid;
    }

    /**
     * Stores the given list in invalid without copying it.
     */
    public void setUnreceived_list(List<InvalidListBean> invalid) {
        this.invalid = invalid;
    }

    public List<UnavailableListBean> getUnavailable_list() {
        return unavailable;
    }

    public void setUnavailable_list(List<UnavailableListBean> unavailable) {
        this.unavailable = unavailable;
    }

    /**
     * Record for one entry of the available list; it carries more state than the other two record
     * types, with numeric amounts and an isUse switch.
     */
    public static class AvailableListBean {
        private double coupon_money;
        private String coupon_code_id;
        private String code;
        private String name;
        /**
         * Kept as one String with no parsing here.
         */
        private String contain_shop;
        /**
         * An int here but a String in UnavailableListBean and InvalidListBean, so copying this
         * value across record types needs a conversion, for example the int 1 becoming the String
         * "1".
         */
        private int use_restrictions;
        /**
         * preferential_amount stays a String in all three record types, unlike promo_upper_amount,
         * which is a double in all three.
         */
        private String preferential_amount;
        private String shop_id;
        /**
         * type, is_coupon_overlay, goods_type, code_type and status are int codes; no constant or
         * range for them is defined here, so any int is kept.
         */
        private int type;
        private int is_coupon_overlay;
        private int goods_type;
        private double promo_upper_amount;
        private int code_type;
        /**
         * end_date is a String in every record type; nothing here parses or compares it as a date.
         */
        private String end_date;
        /**
         * A double here, while the two other record types keep use_total_amount as a String; a
         * value set as 99.5 here would have to become "99.5" there.
         */
        private double use_total_amount;
        /**
         * The only boolean in the file; it defaults to false, and its accessors are named isUse
         * and setUse rather than following the snake_case pattern of the other fields.
         */
        private boolean isUse;
        /**
         * Present only in AvailableListBean, as is coupon_money; both default to 0.0.
         */
        private double goods_coupon_preferential;
        private int status;

        public double getGoods_coupon_preferential() {
            return goods_coupon_preferential;
        }

        public void setGoods_coupon_preferential(double goods_coupon_preferential) {
            this.goods_coupon_preferential = goods_coupon_preferential;
        }

        public double getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(double coupon_money) {
            this.coupon_money = coupon_money;
        }

        public boolean isUse() {
            return isUse;
        }

        /**
         * Assigns to isUse without this, which works because the parameter is named use, not
         * isUse.
         */
        public void setUse(boolean use) {
            isUse = use;
        }

        public String getCoupon_code_id() {
            return coupon_code_id;
        }

        public void setCoupon_code_id(String coupon_code_id) {
            this.coupon_code_id = coupon_code_id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContain_shop() {
            return contain_shop;
        }

        public void setContain_shop(String contain_shop) {
            this.contain_shop = contain_shop;
        }

        public int getUse_restrictions() {
            return use_restrictions;
        }

        public void setUse_restrictions(int use_restrictions) {
            this.use_restrictions = use_restrictions;
        }

        public String getPreferential_amount() {
            return preferential_amount;
        }

        public void setPreferential_amount(String preferential_amount) {
            this.preferential_amount = preferential_amount;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIs_coupon_overlay() {
            return is_coupon_overlay;
        }

        public void setIs_coupon_overlay(int is_coupon_overlay) {
            this.is_coupon_overlay = is_coupon_overlay;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public double getPromo_upper_amount() {
            return promo_upper_amount;
        }

        public void setPromo_upper_amount(double promo_upper_amount) {
            this.promo_upper_amount = promo_upper_amount;
        }

        public int getCode_type() {
            return code_type;
        }

        public void setCode_type(int code_type) {
            this.code_type = code_type;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the double form of use_total_amount; the matching getter in the other record
         * types returns a String.
         */
        public double getUse_total_amount() {
            return use_total_amount;
        }

        public void setUse_total_amount(double use_total_amount) {
            this.use_total_amount = use_total_amount;
        }
    }

    /**
     * Record for a coupon in the unavailable list; its fields and types match InvalidListBean
     * exactly, yet the two classes share no supertype, so neither can be passed where the other is
     * expected.
     */
    public static class UnavailableListBean {
        private String coupon_code_id;
        private String code;
        private String name;
        private String contain_shop;
        /**
         * A String here, where AvailableListBean uses an int.
         */
        private String use_restrictions;
        private String preferential_amount;
        private String shop_id;
        private int type;
        private int is_coupon_overlay;
        private int goods_type;
        /**
         * promo_upper_amount is a double in all three record types, so it can be copied between
         * them without conversion.
         */
        private double promo_upper_amount;
        private int code_type;
        private String end_date;
        /**
         * A String here, where AvailableListBean uses a double; parsing is needed before any
         * arithmetic.
         */
        private String use_total_amount;
        /**
         * Defaults to 0 when never set, so an unset status reads the same as a status of 0.
         */
        private int status;

        public String getCoupon_code_id() {
            return coupon_code_id;
        }

        public void setCoupon_code_id(String coupon_code_id) {
            this.coupon_code_id = coupon_code_id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContain_shop() {
            return contain_shop;
        }

        public void setContain_shop(String contain_shop) {
            this.contain_shop = contain_shop;
        }

        /**
         * Returns the String form; callers holding an AvailableListBean get an int from the
         * same-named getter instead.
         */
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

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIs_coupon_overlay() {
            return is_coupon_overlay;
        }

        public void setIs_coupon_overlay(int is_coupon_overlay) {
            this.is_coupon_overlay = is_coupon_overlay;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public double getPromo_upper_amount() {
            return promo_upper_amount;
        }

        public void setPromo_upper_amount(double promo_upper_amount) {
            this.promo_upper_amount = promo_upper_amount;
        }

        public int getCode_type() {
            return code_type;
        }

        public void setCode_type(int code_type) {
            this.code_type = code_type;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUse_total_amount() {
            return use_total_amount;
        }

        public void setUse_total_amount(String use_total_amount) {
            this.use_total_amount = use_total_amount;
        }
    }

    /**
     * Record for entries of the invalid field, reached through getUnreceived_list; it has the same
     * fields and types as UnavailableListBean.
     */
    public static class InvalidListBean {
        private String coupon_code_id;
        private String code;
        private String name;
        private String contain_shop;
        /**
         * As in UnavailableListBean, use_restrictions and use_total_amount are Strings here.
         */
        private String use_restrictions;
        private String preferential_amount;
        private String shop_id;
        private int type;
        private int is_coupon_overlay;
        private int goods_type;
        private double promo_upper_amount;
        private int code_type;
        private String end_date;
        private String use_total_amount;
        /**
         * Every field is unset until its setter runs: Strings stay null and numbers stay 0, since
         * the class defines no constructor that fills them.
         */
        private int status;

        public String getCoupon_code_id() {
            return coupon_code_id;
        }

        public void setCoupon_code_id(String coupon_code_id) {
            this.coupon_code_id = coupon_code_id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContain_shop() {
            return contain_shop;
        }

        public void setContain_shop(String contain_shop) {
            this.contain_shop = contain_shop;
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

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIs_coupon_overlay() {
            return is_coupon_overlay;
        }

        public void setIs_coupon_overlay(int is_coupon_overlay) {
            this.is_coupon_overlay = is_coupon_overlay;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public double getPromo_upper_amount() {
            return promo_upper_amount;
        }

        public void setPromo_upper_amount(double promo_upper_amount) {
            this.promo_upper_amount = promo_upper_amount;
        }

        public int getCode_type() {
            return code_type;
        }

        public void setCode_type(int code_type) {
            this.code_type = code_type;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the String held in use_total_amount, or null if it was never set.
         */
        public String getUse_total_amount() {
            return use_total_amount;
        }

        public void setUse_total_amount(String use_total_amount) {
            this.use_total_amount = use_total_amount;
        }
    }
}
