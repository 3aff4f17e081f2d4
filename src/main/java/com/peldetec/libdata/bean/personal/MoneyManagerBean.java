/*
 * Nests a ManagerBean that holds a balance, an integral and a list of FinanceBean entries, all
 * read-only and null until filled from outside the class.
 */
package com.peldetec.libdata.bean.personal;

import java.util.List;

public class MoneyManagerBean {

    private ManagerBean manager;

    public ManagerBean getManager() {
        return manager;
    }

    public static class ManagerBean {

        /**
         * Balance and integral are kept as text, so callers must parse them before doing any
         * arithmetic.
         */
        private String balance;
        private List<FinanceBean> finance;
        private String integral;

        public String getBalance() {
            return balance;
        }

        public List<FinanceBean> getFinance() {
            return finance;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
