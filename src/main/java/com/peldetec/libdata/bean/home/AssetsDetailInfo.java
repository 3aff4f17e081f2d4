/*
 * Holds a list of balance records. Each record has an amount string, a date string, an int is_plus
 * flag and a tip string.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class AssetsDetailInfo {

    private List<BalanceListBean> balance_list;

    public List<BalanceListBean> getBalance_list() {
        return balance_list;
    }

    public static class BalanceListBean {

        private String balance;
        private String date_add;
        /**
         * is_plus is an int, not a boolean, and this class attaches no meaning to its values.
         */
        private int is_plus;
        private String tips;

        public String getBalance() {
            return balance;
        }

        public String getDate_add() {
            return date_add;
        }

        public int getIs_plus() {
            return is_plus;
        }

        public String getTips() {
            return tips;
        }
    }
}
