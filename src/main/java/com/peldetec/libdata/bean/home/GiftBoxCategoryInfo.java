/*
 * Holds a list of activities. Each activity has an id, a name and a shop icon string, all
 * read-only.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class GiftBoxCategoryInfo {

    private List<ActivityBean> activity;

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public static class ActivityBean {

        /**
         * activity_id is a String. The list and its strings stay null unless written from outside.
         */
        private String activity_id;
        private String activity_name;
        private String shop_icon;

        public String getActivity_id() {
            return activity_id;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public String getShop_icon() {
            return shop_icon;
        }
    }
}
