/*
 * Wraps one refund record whose fields split into two groups: cover, goods_id, images_big, reason
 * and type are private and read-only, while name, option_name, price and quantity are public and
 * have setters, so those four can be overwritten after binding. Each getter returns the stored
 * value or null.
 */
package com.peldetec.libdata.bean.order;

import java.util.List;

public class RefundDetailBean {

    private RefundBean refund;

    public RefundBean getRefund() {
        return refund;
    }

    public static class RefundBean {

        private String cover;
        private String goods_id;
        private List<String> images_big;
        /**
         * Price and quantity are strings here, so any count or sum needs parsing, which fails on
         * null or non-numeric text.
         */
        public String name;
        public String option_name;
        public String price;
        public String quantity;
        private String reason;
        private String type;

        public String getCover() {
            return cover;
        }

        public String getGoods_id() {
            return goods_id;
        }

        /**
         * The image list is returned as stored, so edits by one caller are visible to all readers.
         */
        public List<String> getImages_big() {
            return images_big;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOption_name() {
            return option_name;
        }

        public void setOption_name(String option_name) {
            this.option_name = option_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getReason() {
            return reason;
        }

        public String getType() {
            return type;
        }
    }
}
