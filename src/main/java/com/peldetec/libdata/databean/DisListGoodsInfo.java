/*
 * Holds a data list of goods entries. Each entry has string commission, cover, goods id, name,
 * price and preferential price, plus two int show fields. Its DataBean has exactly the same fields
 * as DisRecommendInfo.DataBean, yet the two are distinct types and cannot be assigned to each
 * other.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class DisListGoodsInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String commission;
        private String cover;
        private String goods_id;
        /**
         * goods_show_number and goods_show_status are ints that default to 0 when never assigned.
         */
        private int goods_show_number;
        private int goods_show_status;
        private String name;
        private String preferential_price;
        private String price;

        public String getCommission() {
            return commission;
        }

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

        public String getPreferential_price() {
            return preferential_price;
        }

        public String getPrice() {
            return price;
        }
    }
}
