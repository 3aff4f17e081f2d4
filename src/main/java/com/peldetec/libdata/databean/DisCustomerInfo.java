/*
 * Bundles three nested records: order counts and amounts, a level record with rate, ids, profile
 * images and an upgrade flag, and a customer record holding a withdrawal balance. Each is a plain
 * holder with unchecked getters and setters, so an unset nested record reads as null and must be
 * checked before its fields are read. Unset ints and doubles read as 0.
 */
package com.peldetec.libdata.databean;

public class DisCustomerInfo {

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
     * Order figures: two int counts and four double amounts, each set independently.
     */
    public static class OrderInfoBean {

        /**
         * order_num and stay_order_num are unrelated ints here; nothing checks that the stay count
         * is at most the total.
         */
        private int order_num;
        private int stay_order_num;
        /**
         * Amounts are doubles, while withdrawal_balance in CustomerInfoBean is a String, so
         * combining them needs a parse; doubles also cannot hold every decimal exactly, e.g. 0.1 +
         * 0.2 gives 0.30000000000000004.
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
     * Level record mixing String and int ids with profile fields; every field is stored exactly as
     * set.
     */
    public static class LevelInfoBean {

        /**
         * id is a String, while customer_id and level_id are ints, so comparing id with them needs
         * a conversion.
         */
        private String id;
        private int customer_id;
        private int level_id;
        private int status;
        /**
         * Stored as a plain int, so it cannot exceed 2147483647.
         */
        private int add_time;
        /**
         * rate is a double but max_distribution_rate is an int, so comparing them widens the int
         * to double; nothing here keeps rate at or below that maximum.
         */
        private double rate;
        private int order_num;
        /**
         * commission_num is a String, while order_num above is an int, so the two need different
         * handling in arithmetic.
         */
        private String commission_num;
        private String image;
        private String portrait;
        private String nickname;
        /**
         * An int rather than a boolean, so any number set is kept as is.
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
     * Customer record holding only the withdrawal balance.
     */
    public static class CustomerInfoBean {

        /**
         * Kept as text and null when unset; new java.math.BigDecimal(text) parses it without the
         * rounding a double would add, and throws NumberFormatException on non-numeric text.
         */
        private String withdrawal_balance;

        public String getWithdrawal_balance() {
            return withdrawal_balance;
        }

        public void setWithdrawal_balance(String withdrawal_balance) {
            this.withdrawal_balance = withdrawal_balance;
        }
    }
}
