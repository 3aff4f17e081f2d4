/*
 * Holds one activity with its goods plus a list of gift-box entries as nested value classes. Each
 * class exposes its private fields through getters only, and nothing here assigns them, so unset
 * references read as null and numbers as 0.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class GiftBoxShopsInfo {

    private ActivityBean activity;
    private List<GiftBoxBean> gift_box;

    public ActivityBean getActivity() {
        return activity;
    }

    public List<GiftBoxBean> getGift_box() {
        return gift_box;
    }

    public static class ActivityBean {

        private List<ActivityBean.ActivityGoodsBean> activity_goods;
        private String app_pic;

        public List<ActivityBean.ActivityGoodsBean> getActivity_goods() {
            return activity_goods;
        }

        public String getApp_pic() {
            return app_pic;
        }

        public static class ActivityGoodsBean {

            private String cover;
            /**
             * goods_id is a String here but an int in GiftBoxBean, so matching items across the
             * two lists needs a conversion, for example "12" against 12.
             */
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

    public static class GiftBoxBean {

        private int goods_id;
        private int limit_num;
        private int option_id;
        /**
         * price is a double while the id, limit and option fields are ints; nothing here checks
         * their ranges, so 0 is returned when a value was never set.
         */
        private double price;

        public int getGoods_id() {
            return goods_id;
        }

        public int getLimit_num() {
            return limit_num;
        }

        public int getOption_id() {
            return option_id;
        }

        public double getPrice() {
            return price;
        }
    }
}
