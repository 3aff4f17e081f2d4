/*
 * Wraps a list of RebateOrderListBean entries behind one getter and setter. The list is null until
 * set and is stored and returned as the same reference. Each entry keeps nine String fields,
 * amounts and dates included, with plain accessors and no parsing or validation.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class RebateAllInfo {

    /**
     * An empty list and a null list are distinct states here. Code iterating getRebate_order_list
     * must check for null first.
     */
    private List<RebateOrderListBean> rebate_order_list;

    public List<RebateOrderListBean> getRebate_order_list() {
        return rebate_order_list;
    }

    public void setRebate_order_list(List<RebateOrderListBean> rebate_order_list) {
        this.rebate_order_list = rebate_order_list;
    }

    public static class RebateOrderListBean {

        private String customer_id;
        private String nickname;
        private String portrait;
        private String rebate_id;
        /**
         * total_rebate_amount, total_help_amount and rebate_help_amount are Strings, so sums need
         * parsing first. Joining them with + concatenates text: "1.5" + "2" gives "1.52", not 3.5.
         */
        private String total_rebate_amount;
        private String total_help_amount;
        private String rebate_help_amount;
        /**
         * is_follow is text here, just as in FollowListBean, so it is compared as a String, never
         * as a boolean.
         */
        private String is_follow;
        /**
         * start_date is raw text, so sorting by it compares characters; for example, "10" sorts
         * before "9".
         */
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
