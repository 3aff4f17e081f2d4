/*
 * Holds a list of rebate orders together with a count bean that keeps the total as text. Each
 * entry describes one customer's rebate with a nickname, a portrait, amounts, a follow flag and a
 * start date. Fields are filled only through setters and stay null until set, and the getters hand
 * back the stored objects unchanged.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class RebateOrderInfo {

    private CountBean count;
    /**
     * Stored by reference, and the getter returns the same list, so edits made through it alter
     * this object. It is null until set, and callers must treat that apart from an empty list.
     */
    private List<RebateOrderListBean> rebate_order_list;

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public List<RebateOrderListBean> getRebate_order_list() {
        return rebate_order_list;
    }

    public void setRebate_order_list(List<RebateOrderListBean> rebate_order_list) {
        this.rebate_order_list = rebate_order_list;
    }

    public static class CountBean {

        /**
         * The count is text, so it must be parsed before any arithmetic. Nothing here links it to
         * the size of rebate_order_list, so the two can disagree.
         */
        private String rebate_count;

        public String getRebate_count() {
            return rebate_count;
        }

        public void setRebate_count(String rebate_count) {
            this.rebate_count = rebate_count;
        }
    }

    /**
     * One order row. Every field is text, and an unset field is null rather than empty.
     */
    public static class RebateOrderListBean {

        private String customer_id;
        private String nickname;
        private String portrait;
        private String rebate_id;
        private String total_rebate_amount;
        private String rebate_help_amount;
        private String total_help_amount;
        /**
         * Kept as a String rather than a boolean, so callers must compare it against the text
         * value they expect.
         */
        private String is_follow;
        private String start_date;

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getRebate_id() {
            return rebate_id;
        }

        public void setRebate_id(String rebate_id) {
            this.rebate_id = rebate_id;
        }

        public String getTotal_rebate_amount() {
            return total_rebate_amount;
        }

        public void setTotal_rebate_amount(String total_rebate_amount) {
            this.total_rebate_amount = total_rebate_amount;
        }

        public String getTotal_help_amount() {
            return total_help_amount;
        }

        public void setTotal_help_amount(String total_help_amount) {
            this.total_help_amount = total_help_amount;
        }

        public String getRebate_help_amount() {
            return rebate_help_amount;
        }

        public void setRebate_help_amount(String rebate_help_amount) {
            this.rebate_help_amount = rebate_help_amount;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }
    }
}
