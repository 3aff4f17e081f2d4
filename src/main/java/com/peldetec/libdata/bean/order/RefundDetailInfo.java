/*
 * Describes one refund's progress: dates, price, reason, state, reply, the refunded goods and the
 * details of a return shipment. All fields are read-only strings, lists or nested beans, filled
 * only by direct field writes such as reflection-based JSON binding; anything absent reads as
 * null, including whole nested blocks, so callers null-check getRefund_return_order() and
 * getRefund_goods() before use.
 */
package com.peldetec.libdata.bean.order;

import java.util.List;

public class RefundDetailInfo {

    /**
     * date_add, date_finish and finish_date are three separate string fields; each is bound from
     * its own key and nothing here copies one into another.
     */
    private String date_add;
    private String date_finish;
    private String finish_date;
    private String price;
    private List<RefundGoodsBean> refund_goods;
    private String refund_id;
    private String refund_reason;
    private RefundReturnOrderBean refund_return_order;
    /**
     * The state is a string, not an enum, so callers compare text as stored.
     */
    private String refund_state;
    private String reply;

    public String getDate_add() {
        return date_add;
    }

    public String getDate_finish() {
        return date_finish;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public String getPrice() {
        return price;
    }

    public List<RefundGoodsBean> getRefund_goods() {
        return refund_goods;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public RefundReturnOrderBean getRefund_return_order() {
        return refund_return_order;
    }

    public String getRefund_state() {
        return refund_state;
    }

    public String getReply() {
        return reply;
    }

    /**
     * Refunded line item; refund_quantity is a string, so counts need parsing.
     */
    public static class RefundGoodsBean {

        private String cover;
        private String name;
        private String option_name;
        private String refund_quantity;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getOption_name() {
            return option_name;
        }

        public String getRefund_quantity() {
            return refund_quantity;
        }
    }

    /**
     * Return-shipment details, with express_price as a string and express_image as a list of
     * strings; the block is null when the source omits it.
     */
    public static class RefundReturnOrderBean {

        private List<String> express_image;
        private String express_name;
        private String express_price;
        private String express_sn;
        private String seller_address;
        private String seller_phone;
        private String seller_zip_code;

        public List<String> getExpress_image() {
            return express_image;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_price() {
            return express_price;
        }

        public String getExpress_sn() {
            return express_sn;
        }

        public String getSeller_address() {
            return seller_address;
        }

        public String getSeller_phone() {
            return seller_phone;
        }

        public String getSeller_zip_code() {
            return seller_zip_code;
        }
    }
}
