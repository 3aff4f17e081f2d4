/*
 * Holds a list of selected goods. Each has activity price, cover, detail, id and name strings.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class GiftBoxGoodsInfo {

    private List<SelectGoodsBean> select_goods;

    public List<SelectGoodsBean> getSelect_goods() {
        return select_goods;
    }

    public static class SelectGoodsBean {

        /**
         * activity_price is a String, so arithmetic on it needs parsing, which fails on empty
         * text.
         */
        private String activity_price;
        private String cover;
        private String detail;
        private String goods_id;
        private String name;

        public String getActivity_price() {
            return activity_price;
        }

        public String getCover() {
            return cover;
        }

        public String getDetail() {
            return detail;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }
    }
}
