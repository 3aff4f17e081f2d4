/*
 * Holds a list of recommended goods. Each entry is read-only and has a cover, id, name, price,
 * sale count and two int display fields.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

public class GoodsRecommendInfo {

    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {

        private String cover;
        private String goods_id;
        /**
         * goods_show_number and goods_show_status are ints that this class neither checks nor
         * interprets.
         */
        private int goods_show_number;
        private int goods_show_status;
        private String name;
        /**
         * price and sale_count are Strings, so numeric use needs parsing, which fails on empty or
         * non-numeric text.
         */
        private String price;
        private String sale_count;

        public String getCover() {
            return cover;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public int getGoods_show_number() {
            return goods_show_number;
        }

        public int getGoods_show_status() {
            return goods_show_status;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getSale_count() {
            return sale_count;
        }
    }
}
