/*
 * Holds a list of history entries, each with an add date, a merchant response, a title and a list
 * of picture strings, all read-only. No member here assigns a field, so each getter returns null
 * until the object is filled from outside the class.
 */
package com.peldetec.libdata.bean.personal;

import java.util.List;

public class HistoryWantInfo {

    private List<HistoryListBean> history_list;

    public List<HistoryListBean> getHistory_list() {
        return history_list;
    }

    public static class HistoryListBean {

        private String date_add;
        private String merchant_response;
        private List<String> pic_list;
        private String title;

        public String getDate_add() {
            return date_add;
        }

        public String getMerchant_response() {
            return merchant_response;
        }

        /**
         * Returns the stored list reference itself, so a caller that modifies the returned list
         * changes this entry.
         */
        public List<String> getPic_list() {
            return pic_list;
        }

        public String getTitle() {
            return title;
        }
    }
}
