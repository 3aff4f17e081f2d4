/*
 * Holds a banner list and a news_list, each entry a nested class of read-only fields. The getters
 * return the stored lists directly, and each list is null when never filled.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class NewsInfo {

    private List<BannerBean> banner;
    private List<NewsListBean> news_list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<NewsListBean> getNews_list() {
        return news_list;
    }

    public static class BannerBean {

        /**
         * action_id is an int, so an absent value reads as 0.
         */
        private int action_id;
        private String image;
        private String name;

        public int getAction_id() {
            return action_id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }

    public static class NewsListBean {

        /**
         * ad_id is a String, unlike the int fields that follow it in this class.
         */
        private String ad_id;
        private String author;
        /**
         * click_count, date_add, date_end, date_start and state are primitive ints, each reading 0
         * when absent; the three date fields hold whatever int the source gave, and no unit is
         * stated here.
         */
        private int click_count;
        private int date_add;
        private int date_end;
        private int date_start;
        private String image;
        private String mini_content;
        private String name;
        private int state;

        public String getAd_id() {
            return ad_id;
        }

        public String getAuthor() {
            return author;
        }

        public int getClick_count() {
            return click_count;
        }

        public int getDate_add() {
            return date_add;
        }

        public int getDate_end() {
            return date_end;
        }

        public int getDate_start() {
            return date_start;
        }

        public String getImage() {
            return image;
        }

        public String getMini_content() {
            return mini_content;
        }

        public String getName() {
            return name;
        }

        public int getState() {
            return state;
        }
    }
}
