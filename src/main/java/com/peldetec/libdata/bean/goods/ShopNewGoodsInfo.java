/*
 * Holds new goods grouped by date plus an ad string. good is a list of groups, and each group has
 * a date string and its own goods list.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

public class ShopNewGoodsInfo {

    private List<GoodBean> good;
    private String new_ad;

    public List<GoodBean> getGood() {
        return good;
    }

    public String getNew_ad() {
        return new_ad;
    }

    public static class GoodBean {

        private String date;
        /**
         * A group's goods list may be null or empty. Nothing here keeps groups in date order or
         * removes duplicate dates.
         */
        private List<GoodBean.GoodsBean> goods;

        public String getDate() {
            return date;
        }

        public List<GoodBean.GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private String cover;
            /**
             * goods_id is an int here, while several other goods beans keep it as a String.
             */
            private int goods_id;
            private String name;
            private String price;

            public String getCover() {
                return cover;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
