/*
 * Holds the detail of one rebate order as a plain data tree. A top-level object carries a rebate
 * info bean and a share bean, and the rebate info bean carries a list of help customer beans.
 * Every value is written and read only through paired getters and setters, with no checks,
 * conversion or defaults, so each field stays null until its setter runs. Amounts, counts, ratios,
 * dates and state are all kept as text, so whoever reads them must do the parsing.
 */
package com.peldetec.libdata.databean;

import java.util.List;

/**
 * Groups the two parts of the detail. Either part may be null independently, so callers should
 * check each one before reaching into it.
 */
public class RebateOrderDetailInfo {

    private RebateInfoBean rebate_info;
    private ShareBean share;

    /**
     * Returns null until setRebate_info runs, so a chained call such as
     * getRebate_info().getState() throws NullPointerException on an unfilled object.
     */
    public RebateInfoBean getRebate_info() {
        return rebate_info;
    }

    public void setRebate_info(RebateInfoBean rebate_info) {
        this.rebate_info = rebate_info;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    /**
     * Bundles the text used for sharing: a title, a description, an image reference and two link
     * strings. It has the same five fields as RebatePayInfo.ShareBean but is a separate type, so a
     * value of one cannot be assigned to the other without copying each field.
     */
    public static class ShareBean {

        private String share_title;
        private String share_desc;
        private String share_image;
        private String wx_url;
        private String url;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public String getWx_url() {
            return wx_url;
        }

        public void setWx_url(String wx_url) {
            this.wx_url = wx_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Collects the figures of one rebate: identifiers, totals, ratios, state, end date, level,
     * balances and the helper list. Every value is a String, including ones that look numeric such
     * as total_rebate_amount or total_customer_help_number, so summing or comparing them needs a
     * null check and parsing first.
     */
    public static class RebateInfoBean {

        /**
         * Identifiers are compared as text, so values that differ only in leading zeros or spacing
         * are unequal.
         */
        private String rebate_id;
        private String unified_order_sn;
        private String total_rebate_amount;
        private String total_customer_help_number;
        private String total_help_amount;
        /**
         * rebate_multiple_ratio, rebate_proportion and rebate_percentage are three separate text
         * fields, and nothing here derives one from another.
         */
        private String rebate_multiple_ratio;
        private String rebate;
        private String state;
        /**
         * Held as text here, unlike RebatePayInfo.RebateInfoBean where end_date is an int, so
         * moving a value between the two types needs an explicit conversion.
         */
        private String end_date;
        private String level_name;
        private String level_icon;
        private String royalty;
        private String balance;
        private String platform_currency;
        private String join_group_rebate;
        private String received_amount;
        private String rebate_proportion;
        private String rebate_percentage;
        private String time_now;
        /**
         * Nothing here caps total_rebate_amount or any other amount by this value; it is stored as
         * given.
         */
        private String max_rebate_amount;
        /**
         * Stays null, not empty, until setHelp_customer runs, so callers must handle both cases
         * before iterating.
         */
        private List<HelpCustomerBean> help_customer;

        public String getMax_rebate_amount() {
            return max_rebate_amount;
        }

        public void setMax_rebate_amount(String max_rebate_amount) {
            this.max_rebate_amount = max_rebate_amount;
        }

        public String getRebate_percentage() {
            return rebate_percentage;
        }

        public void setRebate_percentage(String rebate_percentage) {
            this.rebate_percentage = rebate_percentage;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getRebate_id() {
            return rebate_id;
        }

        public void setRebate_id(String rebate_id) {
            this.rebate_id = rebate_id;
        }

        public String getUnified_order_sn() {
            return unified_order_sn;
        }

        public void setUnified_order_sn(String unified_order_sn) {
            this.unified_order_sn = unified_order_sn;
        }


        public String getTotal_rebate_amount() {
            return total_rebate_amount;
        }

        public void setTotal_rebate_amount(String total_rebate_amount) {
            this.total_rebate_amount = total_rebate_amount;
        }


        public String getTotal_customer_help_number() {
            return total_customer_help_number;
        }

        public void setTotal_customer_help_number(String total_customer_help_number) {
            this.total_customer_help_number = total_customer_help_number;
        }


        public String getTotal_help_amount() {
            return total_help_amount;
        }

        public void setTotal_help_amount(String total_help_amount) {
            this.total_help_amount = total_help_amount;
        }

        public String getRebate_multiple_ratio() {
            return rebate_multiple_ratio;
        }

        public void setRebate_multiple_ratio(String rebate_multiple_ratio) {
            this.rebate_multiple_ratio = rebate_multiple_ratio;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getLevel_icon() {
            return level_icon;
        }

        public void setLevel_icon(String level_icon) {
            this.level_icon = level_icon;
        }

        public String getRoyalty() {
            return royalty;
        }

        public void setRoyalty(String royalty) {
            this.royalty = royalty;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getPlatform_currency() {
            return platform_currency;
        }

        public void setPlatform_currency(String platform_currency) {
            this.platform_currency = platform_currency;
        }

        public String getJoin_group_rebate() {
            return join_group_rebate;
        }

        public void setJoin_group_rebate(String join_group_rebate) {
            this.join_group_rebate = join_group_rebate;
        }

        public String getReceived_amount() {
            return received_amount;
        }

        public void setReceived_amount(String received_amount) {
            this.received_amount = received_amount;
        }

        public String getRebate_proportion() {
            return rebate_proportion;
        }

        public void setRebate_proportion(String rebate_proportion) {
            this.rebate_proportion = rebate_proportion;
        }


        public String getTime_now() {
            return time_now;
        }

        public void setTime_now(String time_now) {
            this.time_now = time_now;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean's contents.
         */
        public List<HelpCustomerBean> getHelp_customer() {
            return help_customer;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to that list
         * show up here too.
         */
        public void setHelp_customer(List<HelpCustomerBean> help_customer) {
            this.help_customer = help_customer;
        }

        /**
         * One helper entry: a customer identifier, a portrait reference, a help amount and the
         * date it was added, all as text.
         */
        public static class HelpCustomerBean {

            private String customer_id;
            private String portrait;
            private String rebate_help_amount;
            private String add_date;

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getRebate_help_amount() {
                return rebate_help_amount;
            }

            public void setRebate_help_amount(String rebate_help_amount) {
                this.rebate_help_amount = rebate_help_amount;
            }

            public String getAdd_date() {
                return add_date;
            }

            public void setAdd_date(String add_date) {
                this.add_date = add_date;
            }
        }
    }
}
