/*
 * Holds a list of activities, each with an id, a picture, a name and its own list of goods with
 * cover, id and name. This ActivityBean is a distinct type from the one in GiftBoxCategoryInfo
 * despite the shared name.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class GiftBoxListInfo {

    private List<ActivityBean> activity;

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public static class ActivityBean {

        /**
         * activity_goods may be null or empty. getActivity_goods returns the stored list itself,
         * so edits made through it change this bean.
         */
        private List<ActivityBean.ActivityGoodsBean> activity_goods;
        private String activity_id;
        private String app_pic;
        private String name;

        public List<ActivityBean.ActivityGoodsBean> getActivity_goods() {
            return activity_goods;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getApp_pic() {
            return app_pic;
        }

        public String getName() {
            return name;
        }

        public static class ActivityGoodsBean {

            private String cover;
            private String goods_id;
            private String name;

            public String getCover() {
                return cover;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
