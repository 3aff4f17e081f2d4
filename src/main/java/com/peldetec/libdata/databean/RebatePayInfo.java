/*
 * Holds the data for a rebate payment view as three independent parts: a rebate info bean, a share
 * bean and an activity bean. The rebate info bean nests a typed list of customer rebate entries
 * and also carries an untyped help customer list. Every field is filled only through its setter,
 * with no checks or conversion. Object fields stay null and int fields stay 0 until they are set.
 * Most amounts and counts are text, so readers must parse them.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class RebatePayInfo {

    /**
     * The three parts are independent, so any one of them may be null while the others are set.
     */
    private RebateInfoBean rebate_info;
    private ShareBean share;
    private ActivityBean activity;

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

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    /**
     * Unlike RebateOrderDetailInfo.RebateInfoBean, this bean also has customer_id, nickname,
     * portrait, money_cut_up, people_cut_up and customer_rebate_list, and it keeps end_date as an
     * int. The two types share no code, so a change to one does not reach the other.
     */
    public static class RebateInfoBean {

        private String customer_id;
        private String rebate_id;
        private String unified_order_sn;
        private String balance;
        private String total_rebate_amount;
        private String total_customer_help_number;
        private String total_help_amount;
        private String rebate_multiple_ratio;
        private String rebate;
        private String state;
        /**
         * An int, so an unset end date reads as 0 and cannot be told apart from an explicit 0. Its
         * getter and setter use int as well.
         */
        private int end_date;
        private String nickname;
        private String portrait;
        /**
         * Like the other amounts this is text, and nothing here compares it with
         * total_rebate_amount or caps any value by it.
         */
        private String max_rebate_amount;
        /**
         * money_cut_up and people_cut_up are plain text fields with their own accessor pairs
         * further down, and nothing here derives them from the totals.
         */
        private String money_cut_up;
        private String people_cut_up;
        private String level_name;
        private String level_icon;
        private String platform_currency;
        private String join_group_rebate;
        private String received_amount;
        private String time_now;
        private String rebate_proportion;
        private String rebate_percentage;
        /**
         * The element type is left open, so reading an element yields Object and needs a cast. A
         * wrong cast fails only at that point, with ClassCastException.
         */
        private List<?> help_customer;
        /**
         * Typed list of customer rebate entries, null until set.
         */
        private List<CustomerRebateListBean> customer_rebate_list;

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

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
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

        /**
         * Returns the raw int, so any conversion to a displayed date is left to callers.
         */
        public int getEnd_date() {
            return end_date;
        }

        public void setEnd_date(int end_date) {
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



        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }


        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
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

        public String getRebate_percentage() {
            return rebate_percentage;
        }

        public void setRebate_percentage(String rebate_percentage) {
            this.rebate_percentage = rebate_percentage;
        }
        public String getTime_now() {
            return time_now;
        }

        public void setTime_now(String time_now) {
            this.time_now = time_now;
        }
        public String getMax_rebate_amount() {
            return max_rebate_amount;
        }

        public void setMax_rebate_amount(String max_rebate_amount) {
            this.max_rebate_amount = max_rebate_amount;
        }

        public String getPeople_cut_up() {
            return people_cut_up;
        }

        public void setPeople_cut_up(String people_cut_up) {
            this.people_cut_up = people_cut_up;
        }

        public String getMoney_cut_up() {
            return money_cut_up;
        }

        public void setMoney_cut_up(String money_cut_up) {
            this.money_cut_up = money_cut_up;
        }

        /**
         * Returns the stored list typed as List<?>. Callers can read and remove elements through
         * it, but the compiler lets them add nothing except null.
         */
        public List<?> getHelp_customer() {
            return help_customer;
        }

        public void setHelp_customer(List<?> help_customer) {
            this.help_customer = help_customer;
        }

        /**
         * Returns the stored list itself, so edits made through it change this bean.
         */
        public List<CustomerRebateListBean> getCustomer_rebate_list() {
            return customer_rebate_list;
        }

        /**
         * Stores the caller's list reference, so later changes to that list appear here.
         */
        public void setCustomer_rebate_list(List<CustomerRebateListBean> customer_rebate_list) {
            this.customer_rebate_list = customer_rebate_list;
        }

        /**
         * One customer's row: an id, a nickname, a portrait, a help amount and an amount, all as
         * text. rebate_help_amount and amount are separate values, and nothing here relates them.
         */
        public static class CustomerRebateListBean {

            private String customer_id;
            private String nickname;
            private String portrait;
            private String rebate_help_amount;
            private String amount;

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

            public String getRebate_help_amount() {
                return rebate_help_amount;
            }

            public void setRebate_help_amount(String rebate_help_amount) {
                this.rebate_help_amount = rebate_help_amount;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }

    /**
     * Has the same five text fields as RebateOrderDetailInfo.ShareBean but is a distinct type, so
     * converting between them means copying each field.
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
     * Describes an activity with an open flag, a name, a wechat string and a url.
     */
    public static class ActivityBean {

        /**
         * An int, not a boolean, so it reads 0 until set, and callers decide which values mean
         * open.
         */
        private int is_open;
        private String name;
        private String wechat;
        private String url;

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        /**
         * wechat and url are held separately, and nothing here requires either of them whatever
         * is_open holds.
         */
        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
