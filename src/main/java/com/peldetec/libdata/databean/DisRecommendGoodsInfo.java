/*
 * Holds a data list of goods entries shaped like those in DisListGoodsInfo, with three
 * differences: the title field is goods_name instead of name, there is a separate string id next
 * to goods_id, and there is a checked flag. Only checked can change here, either directly as a
 * public field or through setChecked, and every other field is read-only.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class DisRecommendGoodsInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Starts false for each new entry, and setChecked is the only method that changes it.
         */
        public boolean checked;
        private String commission;
        private String cover;
        private String goods_id;
        private String goods_name;
        private int goods_show_number;
        private int goods_show_status;
        /**
         * id and goods_id are separate strings with separate getters, and neither one is derived
         * from the other here.
         */
        private String id;
        private String preferential_price;
        private String price;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getCommission() {
            return commission;
        }

        public String getCover() {
            return cover;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_show_number() {
            return goods_show_number;
        }

        public int getGoods_show_status() {
            return goods_show_status;
        }

        public String getId() {
            return id;
        }

        public String getPreferential_price() {
            return preferential_price;
        }

        public String getPrice() {
            return price;
        }
    }
}
