/*
 * Wraps one list of goods entries, each with four read-only Strings, including price, which must
 * be parsed for arithmetic. The getter returns the stored list, which is null if never filled.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class NewCategoryInfo {

    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {

        private String cover;
        private String default_option;
        private String goods_id;
        private String price;

        public String getCover() {
            return cover;
        }

        public String getDefault_option() {
            return default_option;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getPrice() {
            return price;
        }
    }
}
