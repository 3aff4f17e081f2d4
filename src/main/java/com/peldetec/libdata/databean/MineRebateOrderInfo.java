/*
 * Holds a list of rebate records, each with amounts, an order number, a state and a list of
 * purchased goods. Every amount, the state and even the goods quantity are kept as Strings, so any
 * arithmetic or comparison needs parsing first, and parsing an empty or non-numeric value would
 * throw. None of the fields can be set.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class MineRebateOrderInfo {

    private List<RebateListBean> rebate_list;

    public List<RebateListBean> getRebate_list() {
        return rebate_list;
    }

    public static class RebateListBean {

        /**
         * The acquired front and surplus amounts, the balance and the two totals are separate
         * strings, and this class does not compute any one of them from the others.
         */
        private String acquired_front_part_rebate_amount;
        private String acquired_surplus_rebate_amount;
        private String balance;
        /**
         * The goods nested in each record; the field is null when the record lists none.
         */
        private List<RebateListBean.GoodsListBean> goods_list;
        private String rebate_id;
        private String state;
        private String total_help_amount;
        private String total_rebate_amount;
        private String unified_order_sn;

        public String getAcquired_front_part_rebate_amount() {
            return acquired_front_part_rebate_amount;
        }

        public String getAcquired_surplus_rebate_amount() {
            return acquired_surplus_rebate_amount;
        }

        public String getBalance() {
            return balance;
        }

        public List<RebateListBean.GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public String getRebate_id() {
            return rebate_id;
        }

        public String getState() {
            return state;
        }

        public String getTotal_help_amount() {
            return total_help_amount;
        }

        public String getTotal_rebate_amount() {
            return total_rebate_amount;
        }

        public String getUnified_order_sn() {
            return unified_order_sn;
        }

        public static class GoodsListBean {

            private String cover;
            private String name;
            private String option_name;
            /**
             * quantity is a String, unlike the int stock in the other goods beans, so counting
             * needs Integer.parseInt, which throws NumberFormatException on empty or non-numeric
             * text.
             */
            private String quantity;

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getOption_name() {
                return option_name;
            }

            public String getQuantity() {
                return quantity;
            }
        }
    }
}
