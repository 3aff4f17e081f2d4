/*
 * Holds two nested records side by side, GroupInfoBean and GroupJoinBean, each reached through its
 * own getter and setter on the outer object and each null until set. Both beans repeat several
 * names: group_id, spend_money, people_number, group_share_code, name, score_price, score_people
 * and rebate. Still, they are separate classes with no shared parent, and nothing copies values
 * between them. Most numeric values are primitives that read 0 or 0.0 when never set, so a zero
 * cannot be told apart from a missing value.
 */
package com.peldetec.libdata.databean;

public class MineTeamInfo {


    /**
     * These two fields start with a capital letter, unlike the snake_case fields elsewhere. The
     * accessor names follow that spelling as getGroupInfo and getGroupJoin.
     */
    private GroupInfoBean GroupInfo;
    private GroupJoinBean GroupJoin;

    public GroupInfoBean getGroupInfo() {
        return GroupInfo;
    }

    public void setGroupInfo(GroupInfoBean GroupInfo) {
        this.GroupInfo = GroupInfo;
    }

    public GroupJoinBean getGroupJoin() {
        return GroupJoin;
    }

    public void setGroupJoin(GroupJoinBean GroupJoin) {
        this.GroupJoin = GroupJoin;
    }

    /**
     * Carries only the shared subset of fields. Here spend_money is a String, while in
     * GroupInfoBean it is a double, so moving a value between the two beans needs parsing or
     * formatting.
     */
    public static class GroupJoinBean {
        private String group_share_code;
        private String name;
        /**
         * discount is a double and so carries binary floating-point rounding. For example, 0.1 +
         * 0.2 yields 0.30000000000000004 rather than 0.3.
         */
        private double discount;
        /**
         * score_price and score_people are ints in both beans and default to 0.
         */
        private int score_price;
        private int score_people;
        /**
         * rebate is a String in both beans, unlike the numeric fields around it, and reads null
         * until set.
         */
        private String rebate;
        /**
         * group_id is an int here and in GroupInfoBean, so values from the two beans compare
         * directly with ==.
         */
        private int group_id;
        private String spend_money;
        private int people_number;

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getSpend_money() {
            return spend_money;
        }

        public void setSpend_money(String spend_money) {
            this.spend_money = spend_money;
        }

        public int getPeople_number() {
            return people_number;
        }

        public void setPeople_number(int people_number) {
            this.people_number = people_number;
        }

        public String getGroup_share_code() {
            return group_share_code;
        }

        public void setGroup_share_code(String group_share_code) {
            this.group_share_code = group_share_code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getScore_price() {
            return score_price;
        }

        public void setScore_price(int score_price) {
            this.score_price = score_price;
        }

        public int getScore_people() {
            return score_people;
        }

        public void setScore_people(int score_people) {
            this.score_people = score_people;
        }
    }

    /**
     * Extends the shared fields with currency, income, level, power, royalty and frozen values.
     * All amounts are doubles that are stored and returned exactly as set.
     */
    public static class GroupInfoBean {
        private int group_id;
        private double spend_money;
        private int people_number;
        /**
         * platform_currency is free text held beside the amounts; no amount field carries a
         * currency of its own.
         */
        private String platform_currency;
        /**
         * total_income, end_income, frozen_income, frozen_take_income, frozen_total and
         * group_exchange are independent doubles. Nothing here derives one from the others or
         * checks that they add up.
         */
        private double total_income;
        private double end_income;
        private double frozen_income;//冻结金额
        private String group_share_code;
        private String name;
        /**
         * level_icon and level_logo are plain Strings, null until set, with no check on their
         * content.
         */
        private String level_icon;
        private String level_logo;
        /**
         * power is an int defaulting to 0; no range is enforced.
         */
        private int power;
        /**
         * royalty is a double, and no range or scale is applied when it is set.
         */
        private double royalty;
        private int score_price;
        private int score_people;
        private double frozen_take_income;
        private double frozen_total;
        private double group_exchange;
        private String rebate;

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getPlatform_currency() {
            return platform_currency;
        }

        public void setPlatform_currency(String platform_currency) {
            this.platform_currency = platform_currency;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public double getSpend_money() {
            return spend_money;
        }

        public void setSpend_money(double spend_money) {
            this.spend_money = spend_money;
        }

        public int getPeople_number() {
            return people_number;
        }

        public void setPeople_number(int people_number) {
            this.people_number = people_number;
        }

        /**
         * Returns the stored double with no rounding, so display code must format it. For example,
         * 1.0 / 3 prints as 0.3333333333333333.
         */
        public double getTotal_income() {
            return total_income;
        }

        public void setTotal_income(double total_income) {
            this.total_income = total_income;
        }

        public double getEnd_income() {
            return end_income;
        }

        public void setEnd_income(double end_income) {
            this.end_income = end_income;
        }

        public double getFrozen_income() {
            return frozen_income;
        }

        public void setFrozen_income(double frozen_income) {
            this.frozen_income = frozen_income;
        }

        public String getGroup_share_code() {
            return group_share_code;
        }

        public void setGroup_share_code(String group_share_code) {
            this.group_share_code = group_share_code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLevel_icon() {
            return level_icon;
        }

        public void setLevel_icon(String level_icon) {
            this.level_icon = level_icon;
        }

        public String getLevel_logo() {
            return level_logo;
        }

        public void setLevel_logo(String level_logo) {
            this.level_logo = level_logo;
        }

        public int getPower() {
            return power;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public double getRoyalty() {
            return royalty;
        }

        public void setRoyalty(double royalty) {
            this.royalty = royalty;
        }

        public int getScore_price() {
            return score_price;
        }

        public void setScore_price(int score_price) {
            this.score_price = score_price;
        }

        public int getScore_people() {
            return score_people;
        }

        public void setScore_people(int score_people) {
            this.score_people = score_people;
        }

        public double getFrozen_take_income() {
            return frozen_take_income;
        }

        public void setFrozen_take_income(double frozen_take_income) {
            this.frozen_take_income = frozen_take_income;
        }

        public double getFrozen_total() {
            return frozen_total;
        }

        public void setFrozen_total(double frozen_total) {
            this.frozen_total = frozen_total;
        }

        public double getGroup_exchange() {
            return group_exchange;
        }

        public void setGroup_exchange(double group_exchange) {
            this.group_exchange = group_exchange;
        }
    }
}
