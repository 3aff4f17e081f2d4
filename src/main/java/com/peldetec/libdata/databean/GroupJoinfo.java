/*
 * Wraps a single GroupJoinBean, whose nested class holds name, id, money, people-count,
 * share-code, discount and score values. The outer getter returns null until setGroupJoin is
 * called, so callers need a null check before reading the nested values.
 */
package com.peldetec.libdata.databean;

public class GroupJoinfo {

    /**
     * The field name starts with a capital letter; callers reach it through getGroupJoin and
     * setGroupJoin.
     */
    private GroupJoinBean GroupJoin;

    public GroupJoinBean getGroupJoin() {
        return GroupJoin;
    }

    public void setGroupJoin(GroupJoinBean GroupJoin) {
        this.GroupJoin = GroupJoin;
    }

    public static class GroupJoinBean {

        private String name;
        private int group_id;
        /**
         * spend_money is a String while discount is a double and score_price is an int. Combining
         * them requires converting spend_money first.
         */
        private String spend_money;
        /**
         * people_number and score_people are ints that default to 0. Nothing enforces a minimum or
         * relates one to the other.
         */
        private int people_number;
        private String group_share_code;
        private double discount;
        private int score_price;
        private int score_people;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
}
