/*
 * Wraps a nested coupon_code object carrying a code, a discount total, a discount flag and a
 * message; getCoupon_code returns null until it is set.
 */
package com.peldetec.libdata.bean.goods;

public class ShopCodeInfo {

    /**
     * coupon_code : {"code":"","total_discount_amount":"0.00","is_discount":"0","msg":"领取成功"}
     */

    private CouponCodeBean coupon_code;

    public CouponCodeBean getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(CouponCodeBean coupon_code) {
        this.coupon_code = coupon_code;
    }

    public static class CouponCodeBean {
        /**
         * code :
         * total_discount_amount : 0.00
         * is_discount : 0
         * msg : 领取成功
         */

        private String code;
        /**
         * The sample shows these two values quoted, "0.00" and "0", while the fields are double
         * and int, so reading relies on the deserializer turning that text into 0.0 and 0.
         */
        private double total_discount_amount;
        private int is_discount;
        /**
         * msg is held as given and not interpreted here.
         */
        private String msg;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public double getTotal_discount_amount() {
            return total_discount_amount;
        }

        public void setTotal_discount_amount(double total_discount_amount) {
            this.total_discount_amount = total_discount_amount;
        }

        public int getIs_discount() {
            return is_discount;
        }

        public void setIs_discount(int is_discount) {
            this.is_discount = is_discount;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
