/*
 * Holds an activity block with its own goods list, a hot_list of named entries, and a share object
 * of the app package's ShareBean type. Fields are read-only through getters, so a caller who wants
 * the goods chains getActivity().getGoods() and checks both levels for null.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class RankingListInfo {

    private ActivityBean activity;
    private List<HotListBean> hot_list;
    private com.peldetec.libdata.bean.app.ShareBean share;

    public ActivityBean getActivity() {
        return activity;
    }

    public List<HotListBean> getHot_list() {
        return hot_list;
    }

    public com.peldetec.libdata.bean.app.ShareBean getShare() {
        return share;
    }

    public static class ActivityBean {

        private String app_pic;
        private List<ActivityBean.GoodsBean> goods;

        public String getApp_pic() {
            return app_pic;
        }

        public List<ActivityBean.GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Each entry holds three Strings, cover, goods_id and name, and no price.
         */
        public static class GoodsBean {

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

    public static class HotListBean {

        /**
         * activity_id is a String here but an int in NewListingInfo.CategoryBean, so matching the
         * two needs a conversion.
         */
        private String activity_id;
        private String name;

        public String getActivity_id() {
            return activity_id;
        }

        public String getName() {
            return name;
        }
    }
}
