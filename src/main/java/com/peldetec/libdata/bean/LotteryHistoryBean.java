/*
 * Holds one page of history entries. current_page and last_page count the pages, and each DataBean
 * carries cover, name, price, url, the share fields, and activity and status ints, all exposed
 * through getters.
 */
package com.peldetec.libdata.bean;

import java.util.List;

public class LotteryHistoryBean {

    /**
     * Both page counters default to 0, so a reply without them reads as page 0 of 0.
     */
    private int current_page;
    private List<DataBean> data;
    private int last_page;

    public int getCurrent_page() {
        return current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public static class DataBean {

        /**
         * activity and status are ints whose values this class never interprets.
         */
        private int activity;
        private String cover;
        private String name;
        /**
         * price is kept as a String, so it must be parsed before any arithmetic.
         */
        private String price;
        private String share_desc;
        private String share_image;
        private String share_logo;
        private String share_title;
        private int status;
        private String url;

        public int getActivity() {
            return activity;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_logo() {
            return share_logo;
        }

        public String getShare_title() {
            return share_title;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}
