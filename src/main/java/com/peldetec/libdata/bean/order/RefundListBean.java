/*
 * The outer type has no members; its nested RefundBean holds one refund list row. Cover, name,
 * option, price and quantity are private and read-only, while the two state-name strings are
 * public with setters, so a caller can replace the shown text after binding without touching the
 * other fields.
 */
package com.peldetec.libdata.bean.order;

public class RefundListBean {

    public static class RefundBean {

        private String cover;
        private String name;
        private String option_name;
        public String order_state_name;
        private String price;
        /**
         * Price and quantity are strings returned as stored; both are null when absent.
         */
        private String quantity;
        public String refund_state_name;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getOption_name() {
            return option_name;
        }

        public String getOrder_state_name() {
            return order_state_name;
        }

        public void setOrder_state_name(String order_state_name) {
            this.order_state_name = order_state_name;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getRefund_state_name() {
            return refund_state_name;
        }

        public void setRefund_state_name(String refund_state_name) {
            this.refund_state_name = refund_state_name;
        }
    }
}
