/*
 * Holds one customer record in three parts, each a static nested class reached through the outer
 * getters: order counts and amounts, a level record, and a withdrawal balance. Each part is a
 * plain field with a getter and a setter and no logic, so nothing is computed or checked here. A
 * part stays null until its setter is called. Numeric types differ between the parts: order
 * figures are int and double, the level record mixes int, double and String, and the balance is a
 * String.
 */
package com.peldetec.libdata.mybean;

/**
 * No constructor fills the three parts, so a caller must null-check each part before reading its
 * fields.
 */
public class DisCustomerInfo {

    /**
     * The field names are snake_case and spelled exactly as they stand, so any mapping that binds
     * by field or accessor name depends on these spellings; renaming a field changes the key it
     * matches.
     */
    private OrderInfoBean order_info;
    private LevelInfoBean level_info;
    private CustomerInfoBean customer_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public LevelInfoBean getLevel_info() {
        return level_info;
    }

    public void setLevel_info(LevelInfoBean level_info) {
        this.level_info = level_info;
    }

    public CustomerInfoBean getCustomer_info() {
        return customer_info;
    }

    public void setCustomer_info(CustomerInfoBean customer_info) {
        this.customer_info = customer_info;
    }

    /**
     * The counts are int and default to 0, and the amounts are double and default to 0.0, so an
     * unset field reads the same as a real zero.
     */
    public static class OrderInfoBean {

        private int order_num;
        private int stay_order_num;
        /**
         * Amounts are double, so sums can carry binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004 in double arithmetic. Rounding to fixed decimals when displaying
         * hides this only in the shown text.
         */
        private double order_amount_stay;
        private double order_amount_done;
        private double extension_stay_amount;
        private double extension_done_amount;

        public int getOrder_num() {
            return order_num;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public int getStay_order_num() {
            return stay_order_num;
        }

        public void setStay_order_num(int stay_order_num) {
            this.stay_order_num = stay_order_num;
        }

        public double getOrder_amount_stay() {
            return order_amount_stay;
        }

        public void setOrder_amount_stay(double order_amount_stay) {
            this.order_amount_stay = order_amount_stay;
        }

        public double getOrder_amount_done() {
            return order_amount_done;
        }

        public void setOrder_amount_done(double order_amount_done) {
            this.order_amount_done = order_amount_done;
        }

        public double getExtension_stay_amount() {
            return extension_stay_amount;
        }

        public void setExtension_stay_amount(double extension_stay_amount) {
            this.extension_stay_amount = extension_stay_amount;
        }

        public double getExtension_done_amount() {
            return extension_done_amount;
        }

        public void setExtension_done_amount(double extension_done_amount) {
            this.extension_done_amount = extension_done_amount;
        }
    }

    /**
     * The id is a String while customer_id and level_id are int, so comparing ids across these
     * fields needs a conversion first.
     */
    public static class LevelInfoBean {

        private String id;
        private int customer_id;
        private int level_id;
        private int status;
        private int add_time;
        /**
         * The rate is a double but max_distribution_rate is an int, so combining them promotes the
         * int: 5 becomes 5.0 before the arithmetic.
         */
        private double rate;
        private int order_num;
        /**
         * commission_num is text although order_num is an int. Integer.parseInt or
         * Double.parseDouble must run before any arithmetic, and each throws on null or
         * non-numeric text.
         */
        private String commission_num;
        private String image;
        private String portrait;
        private String nickname;
        /**
         * Only the stored int is kept; which values count as set or unset is decided by the code
         * that reads it.
         */
        private int is_upgrade;
        private String name;
        private int max_distribution_rate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public int getOrder_num() {
            return order_num;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public String getCommission_num() {
            return commission_num;
        }

        public void setCommission_num(String commission_num) {
            this.commission_num = commission_num;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getIs_upgrade() {
            return is_upgrade;
        }

        public void setIs_upgrade(int is_upgrade) {
            this.is_upgrade = is_upgrade;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMax_distribution_rate() {
            return max_distribution_rate;
        }

        public void setMax_distribution_rate(int max_distribution_rate) {
            this.max_distribution_rate = max_distribution_rate;
        }
    }

    /**
     * withdrawal_balance is a String, unlike the double amounts in OrderInfoBean.
     * Double.parseDouble("12.50") gives 12.5, while null or non-numeric text throws.
     */
    public static class CustomerInfoBean {

        private String withdrawal_balance;

        public String getWithdrawal_balance() {
            return withdrawal_balance;
        }

        public void setWithdrawal_balance(String withdrawal_balance) {
            this.withdrawal_balance = withdrawal_balance;
        }
    }
}
