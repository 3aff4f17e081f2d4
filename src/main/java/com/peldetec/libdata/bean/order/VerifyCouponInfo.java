/*
 * Holds the outcome of checking a coupon against an order: a result part with a status code,
 * message, success flag, coupon code and discount amounts, and a summary part with order totals
 * for goods, weight, shipping, tax and coupon discounts. Both parts are nested types set
 * independently on the outer object, and either can be null. Every amount is kept as text, as the
 * sample comments show, so any arithmetic needs parsing first.
 */
package com.peldetec.libdata.bean.order;

public class VerifyCouponInfo {

    /**
     * total_goods_weight : 4.0000
     * total_platform_coupon_code_discount : 0.12
     * total_platform_coupon_discount : 0.00
     * total_express_price : 100.00
     * total_goods_tax : 聽(￼0.1080)
     * total_shop_coupon_discount : 0
     * total_price : 496.83
     * total_goods_price : 2699.00
     */

    private SummaryDataBean summary_data;
    /**
     * Separate from summary_data; setting one never touches the other, so a response that fills
     * only the result leaves getSummary_data returning null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public SummaryDataBean getSummary_data() {
        return summary_data;
    }

    public void setSummary_data(SummaryDataBean summary_data) {
        this.summary_data = summary_data;
    }

    /**
     * All totals are strings, not numbers. Double.parseDouble throws NullPointerException on a
     * null total and NumberFormatException on text that is not a plain number, so guard each
     * parse.
     */
    public static class SummaryDataBean {
        /**
         * The sample weight has four decimal places, as in 4.0000, while the price totals have
         * two, as in 496.83, so display formatting depends on which field is read.
         */
        private String total_goods_weight;
        private String total_platform_coupon_code_discount;
        private String total_platform_coupon_discount;
        private String total_express_price;
        private String total_goods_tax;
        private String total_price;
        private String total_goods_price;
        /**
         * Its sample value is 0 with no decimals, unlike the other discount totals such as 0.00,
         * so string comparison against a fixed text like "0.00" is not reliable across fields.
         */
        private String total_shop_coupon_discount;

        public String getTotal_shop_coupon_discount() {
            return total_shop_coupon_discount;
        }

        public void setTotal_shop_coupon_discount(String total_shop_coupon_discount) {
            this.total_shop_coupon_discount = total_shop_coupon_discount;
        }

        public String getTotal_goods_price() {
            return total_goods_price;
        }

        public void setTotal_goods_price(String total_goods_price) {
            this.total_goods_price = total_goods_price;
        }

        public String getTotal_goods_weight() {
            return total_goods_weight;
        }

        public void setTotal_goods_weight(String total_goods_weight) {
            this.total_goods_weight = total_goods_weight;
        }

        public String getTotal_express_price() {
            return total_express_price;
        }

        public void setTotal_express_price(String total_express_price) {
            this.total_express_price = total_express_price;
        }

        public String getTotal_goods_tax() {
            return total_goods_tax;
        }

        public void setTotal_goods_tax(String total_goods_tax) {
            this.total_goods_tax = total_goods_tax;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getTotal_platform_coupon_discount() {
            return total_platform_coupon_discount;
        }

        public void setTotal_platform_coupon_discount(String total_platform_coupon_discount) {
            this.total_platform_coupon_discount = total_platform_coupon_discount;
        }

        public String getTotal_platform_coupon_code_discount() {
            return total_platform_coupon_code_discount;
        }

        public void setTotal_platform_coupon_code_discount(String total_platform_coupon_code_discount) {
            this.total_platform_coupon_code_discount = total_platform_coupon_code_discount;
        }
    }

    /**
     * Status of the coupon check itself. code, is_success and the amounts are strings, so compare
     * flags with equals, for example "1".equals(getIs_success()), since == on strings compares
     * references.
     */
    public static class ResultBean {
        /**
         * code : 0
         * total_discount_amount : 0.12
         * msg : success
         * platform_coupon_code : 345
         * is_success : 1
         * preferential_amount : 0.12
         */

        private String code;
        /**
         * In the sample, total_discount_amount and preferential_amount are both 0.12, the same as
         * total_platform_coupon_code_discount in the summary sample; no code here links these
         * values, and each is set on its own.
         */
        private String total_discount_amount;
        private String msg;
        private String platform_coupon_code;
        private String is_success;
        private String preferential_amount;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getIs_success() {
            return is_success;
        }

        public void setIs_success(String is_success) {
            this.is_success = is_success;
        }

        public String getPlatform_coupon_code() {
            return platform_coupon_code;
        }

        public void setPlatform_coupon_code(String platform_coupon_code) {
            this.platform_coupon_code = platform_coupon_code;
        }

        public String getPreferential_amount() {
            return preferential_amount;
        }

        public void setPreferential_amount(String preferential_amount) {
            this.preferential_amount = preferential_amount;
        }

        /**
         * Returns null when unset; the sample pairs code 0 with msg success.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTotal_discount_amount() {
            return total_discount_amount;
        }

        public void setTotal_discount_amount(String total_discount_amount) {
            this.total_discount_amount = total_discount_amount;
        }
    }
}
