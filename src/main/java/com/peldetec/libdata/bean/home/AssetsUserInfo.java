/*
 * Holds a user's balance figures in one nested object: the outer class only carries a
 * BalanceInfoBean, and that inner class keeps five amounts behind plain getters and setters that
 * neither check nor convert values.
 */
package com.peldetec.libdata.bean.home;

public class AssetsUserInfo {

    /**
     * Stays null until setBalance_info is called, so callers of getBalance_info must handle a
     * missing block.
     */
    private BalanceInfoBean balance_info;

    public BalanceInfoBean getBalance_info() {
        return balance_info;
    }

    public void setBalance_info(BalanceInfoBean balance_info) {
        this.balance_info = balance_info;
    }

    public static class BalanceInfoBean {
        private double total_balance;
        private double balance;
        /**
         * Unlike the three double amounts beside it, withdrawal_balance and withdrawal_lower_limit
         * are Strings, so comparing either with a double balance needs a parse first.
         */
        private String withdrawal_balance;
        private double freeze_balance;
        private String withdrawal_lower_limit;

        public double getTotal_balance() {
            return total_balance;
        }

        public void setTotal_balance(double total_balance) {
            this.total_balance = total_balance;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getWithdrawal_balance() {
            return withdrawal_balance;
        }

        public void setWithdrawal_balance(String withdrawal_balance) {
            this.withdrawal_balance = withdrawal_balance;
        }

        public double getFreeze_balance() {
            return freeze_balance;
        }

        public void setFreeze_balance(double freeze_balance) {
            this.freeze_balance = freeze_balance;
        }

        public String getWithdrawal_lower_limit() {
            return withdrawal_lower_limit;
        }

        public void setWithdrawal_lower_limit(String withdrawal_lower_limit) {
            this.withdrawal_lower_limit = withdrawal_lower_limit;
        }
    }
}
