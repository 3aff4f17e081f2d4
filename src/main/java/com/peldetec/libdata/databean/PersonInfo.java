/*
 * Holds a customer profile and a set of order counters, each read from its own nested object.
 * CustomerBean keeps almost every value as a String, including the balance, binding flags and
 * counts; platform_currency is the only number. OrderBean keeps five waiting counts, also as
 * Strings. No field can be set, so a changed profile means reading a new object.
 */
package com.peldetec.libdata.databean;

public class PersonInfo {

    /**
     * Either nested object is null when its key is missing, so getCustomer and getOrder results
     * need null checks.
     */
    private CustomerBean customer;
    private OrderBean order;

    public CustomerBean getCustomer() {
        return customer;
    }

    public OrderBean getOrder() {
        return order;
    }

    public static class CustomerBean {

        /**
         * balance is a String while platform_currency is a double, so the two need different
         * parsing and formatting.
         */
        private String balance;
        private String birthday;
        private String country;
        private String email;
        /**
         * Each is_bind_ flag is a String, so a test against a value must use equals rather than a
         * boolean check.
         */
        private String is_bind_facebook;
        private String is_bind_line;
        private String is_bind_weibo;
        private String is_bind_weixin;
        /**
         * is_havePassword, is_phone_verify and is_verify are also text flags, and nothing here
         * parses them.
         */
        private String is_havePassword;
        private String is_phone_verify;
        private String is_verify;
        private String level_icon;
        private String nickname;
        /**
         * people_number, score_people and use_coupon_count are counts held as text. Parse them
         * before doing arithmetic, and expect parsing to fail on empty strings.
         */
        private String people_number;
        private String phone;
        /**
         * The only numeric field in CustomerBean; it is 0.0 when unset.
         */
        private double platform_currency;
        private String portrait;
        private String power;
        private String score_people;
        private String sex;
        private String use_coupon_count;

        public String getBalance() {
            return balance;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCountry() {
            return country;
        }

        public String getEmail() {
            return email;
        }

        public String getIs_bind_facebook() {
            return is_bind_facebook;
        }

        public String getIs_bind_line() {
            return is_bind_line;
        }

        public String getIs_bind_weibo() {
            return is_bind_weibo;
        }

        public String getIs_bind_weixin() {
            return is_bind_weixin;
        }

        public String getIs_havePassword() {
            return is_havePassword;
        }

        public String getIs_phone_verify() {
            return is_phone_verify;
        }

        public String getIs_verify() {
            return is_verify;
        }

        public String getLevel_icon() {
            return level_icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPeople_number() {
            return people_number;
        }

        public String getPhone() {
            return phone;
        }

        public double getPlatform_currency() {
            return platform_currency;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getPower() {
            return power;
        }

        public String getScore_people() {
            return score_people;
        }

        public String getSex() {
            return sex;
        }

        public String getUse_coupon_count() {
            return use_coupon_count;
        }
    }

    public static class OrderBean {

        /**
         * Each waiting count is a String that is null when unset, so display code must handle null
         * as well as numeric text.
         */
        private String wait_comment;
        private String wait_pay;
        private String wait_receive;
        private String wait_refund;
        private String wait_send;

        public String getWait_comment() {
            return wait_comment;
        }

        public String getWait_pay() {
            return wait_pay;
        }

        public String getWait_receive() {
            return wait_receive;
        }

        public String getWait_refund() {
            return wait_refund;
        }

        public String getWait_send() {
            return wait_send;
        }
    }
}
