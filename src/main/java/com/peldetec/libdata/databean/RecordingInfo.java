/*
 * Holds a list of withdrawal records, each with balance text, a long date, an int flag and status
 * text, all read-only.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class RecordingInfo {

    private List<WithdrawListBean> withdraw_list;

    public List<WithdrawListBean> getWithdraw_list() {
        return withdraw_list;
    }

    public static class WithdrawListBean {

        private String balance;
        /**
         * date_add is a long, so values beyond the int range still fit.
         */
        private long date_add;
        /**
         * is_red is an int flag that is 0 when unset.
         */
        private int is_red;
        private String status;

        public String getBalance() {
            return balance;
        }

        public long getDate_add() {
            return date_add;
        }

        public int getIs_red() {
            return is_red;
        }

        public String getStatus() {
            return status;
        }
    }
}
