/*
 * Carries the reply to a third-party login or registration. It holds three status strings for
 * first login, verification and binding, a reason text, and a nested customer record with profile,
 * balance, level, token and account-binding fields. The outer object and CustomerBean are filled
 * and read only through setters and getters, with no checks or derived values. Status values are
 * strings, as in the sample where each is 2, so callers compare them as text.
 */
package com.peldetec.libdata.bean.personal;

public class OauthRegisterInfo {

    /**
     * is_first_login : 2
     * is_verify : 2
     * is_binding : 2
     * reason : 该微信号已绑定
     */

    private CustomerBean customer;
    /**
     * All three flags are strings. Compare them with equals, as in "2".equals(getIs_binding()),
     * because == checks references, and a null flag would make getIs_binding().equals(...) throw
     * NullPointerException.
     */
    private String is_first_login;
    private String is_verify;
    private String is_binding;
    /**
     * Text that comes with the flags; in the sample it appears with is_binding set to 2.
     */
    private String reason;

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public String getIs_first_login() {
        return is_first_login;
    }

    public void setIs_first_login(String is_first_login) {
        this.is_first_login = is_first_login;
    }

    public String getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(String is_verify) {
        this.is_verify = is_verify;
    }

    public String getIs_binding() {
        return is_binding;
    }

    public void setIs_binding(String is_binding) {
        this.is_binding = is_binding;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Profile and account data for the customer. Fields are declared in groups, some before and
     * most after the accessors; Java allows fields anywhere in the class body, and none has an
     * initializer, so their order has no effect.
     */
    public static class CustomerBean {
        /**
         * balance and the other money values below, such as withdrawal_balance, freeze_balance,
         * total_income and spend_money, are strings; parse them before arithmetic, and expect null
         * when a value was never set.
         */
        private String balance;
        private String level_name;
        private String level_icon;
        private String score_price;
        private String score_people;
        /**
         * Each is_bind_ flag is its own string for one social account; nothing here derives one
         * from another or keeps them consistent.
         */
        private String is_bind_weixin;
        private String is_bind_weibo;
        private String is_bind_facebook;
        private String is_bind_line;

        /**
         * Separate from the outer is_verify; setting one never changes the other, so a caller must
         * choose which object to read.
         */
        public String getIs_verify() {
            return is_verify;
        }

        public void setIs_verify(String is_verify) {
            this.is_verify = is_verify;
        }

        private String is_verify;

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCurrency_id() {
            return currency_id;
        }

        public void setCurrency_id(String currency_id) {
            this.currency_id = currency_id;
        }

        /**
         * Returns the token exactly as set, or null if unset; this class neither validates nor
         * changes it.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        /**
         * Kept as raw text; nothing here parses it into a date.
         */
        public String getDate_last_login() {
            return date_last_login;
        }

        public void setDate_last_login(String date_last_login) {
            this.date_last_login = date_last_login;
        }

        public String getWithdrawal_balance() {
            return withdrawal_balance;
        }

        public void setWithdrawal_balance(String withdrawal_balance) {
            this.withdrawal_balance = withdrawal_balance;
        }

        public String getFreeze_balance() {
            return freeze_balance;
        }

        public void setFreeze_balance(String freeze_balance) {
            this.freeze_balance = freeze_balance;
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

        public String getScore_price() {
            return score_price;
        }

        public void setScore_price(String score_price) {
            this.score_price = score_price;
        }

        public String getScore_people() {
            return score_people;
        }

        public void setScore_people(String score_people) {
            this.score_people = score_people;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getTotal_income() {
            return total_income;
        }

        public void setTotal_income(String total_income) {
            this.total_income = total_income;
        }

        public String getSpend_money() {
            return spend_money;
        }

        public void setSpend_money(String spend_money) {
            this.spend_money = spend_money;
        }

        public String getPeople_number() {
            return people_number;
        }

        public void setPeople_number(String people_number) {
            this.people_number = people_number;
        }

        public String getIs_active() {
            return is_active;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public String getIs_bind_weixin() {
            return is_bind_weixin;
        }

        public void setIs_bind_weixin(String is_bind_weixin) {
            this.is_bind_weixin = is_bind_weixin;
        }

        public String getIs_bind_weibo() {
            return is_bind_weibo;
        }

        public void setIs_bind_weibo(String is_bind_weibo) {
            this.is_bind_weibo = is_bind_weibo;
        }

        public String getIs_bind_facebook() {
            return is_bind_facebook;
        }

        public void setIs_bind_facebook(String is_bind_facebook) {
            this.is_bind_facebook = is_bind_facebook;
        }

        public String getIs_bind_line() {
            return is_bind_line;
        }

        public void setIs_bind_line(String is_bind_line) {
            this.is_bind_line = is_bind_line;
        }

        /**
         * These fields back the accessors above, and each field shares its name with its getter
         * and setter, so renaming a field means renaming its accessors too.
         */
        private String customer_id;
        private String email;
        private String phone;
        private String nickname;
        private String country;
        private String currency_id;
        private String portrait;
        private String sex;
        private String birthday;
        private String token;
        private String platform_currency;
        private String date_last_login;
        private String withdrawal_balance;
        private String freeze_balance;
        private String power;
        private String group_id;
        private String total_income;
        private String spend_money;
        private String people_number;

        /**
         * A string like the outer flags, not a boolean.
         */
        private String is_active;

        /**
         * Returns 0 when never set because the field is an int, so an unset value and an explicit
         * 0 read the same.
         */
        public int getIs_havePassword() {
            return is_havePassword;
        }

        public void setIs_havePassword(int is_havePassword) {
            this.is_havePassword = is_havePassword;
        }

        private int is_havePassword;//是否设置密码
    }
}
