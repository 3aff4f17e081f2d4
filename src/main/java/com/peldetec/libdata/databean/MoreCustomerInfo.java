/*
 * Holds a list of customer search results, each with an id, fan count, follow state, nickname and
 * portrait.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class MoreCustomerInfo {

    private List<SearchCustomerListBean> search_customer_list;

    public List<SearchCustomerListBean> getSearch_customer_list() {
        return search_customer_list;
    }

    public static class SearchCustomerListBean {

        private String customer_id;
        /**
         * fans_count is text, so sorting by it compares characters rather than numbers, and "9"
         * sorts after "10".
         */
        private String fans_count;
        /**
         * The follow state is a public String with a setter, unlike the int follow flags in the
         * other beans, so callers must write back the same text form they read.
         */
        public String is_follow;
        private String nickname;
        private String portrait;

        public String getCustomer_id() {
            return customer_id;
        }

        public String getFans_count() {
            return fans_count;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
