/*
 * Holds a list of group income records, each with a date, nickname, order amount and income,
 * state, portrait and type, all read-only.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class MemberConsumeInfo {

    private List<GroupIncomeBean> group_income;

    public List<GroupIncomeBean> getGroup_income() {
        return group_income;
    }

    public static class GroupIncomeBean {

        /**
         * date_add is a long, and this class does not fix its unit.
         */
        private long date_add;
        private String nickname;
        /**
         * The amounts are doubles, so summing many of them can build up binary rounding error;
         * round or format them before showing them.
         */
        private double order_amount;
        private double order_income;
        /**
         * order_state and type are bare ints, and no named constants are given for them here.
         */
        private int order_state;
        private String portrait;
        private int type;

        public long getDate_add() {
            return date_add;
        }

        public String getNickname() {
            return nickname;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public double getOrder_income() {
            return order_income;
        }

        public int getOrder_state() {
            return order_state;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getType() {
            return type;
        }
    }
}
