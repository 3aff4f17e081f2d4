/*
 * Groups viewed goods under one symbol string. Each footmark entry carries the goods id, cover,
 * name, price, stock, a default option and a date, plus two boolean flags and a time string. All
 * members are plain fields with no logic, so any grouping, formatting or selection happens in the
 * code that fills and reads them.
 */
package com.peldetec.libdata.bean.personal;

import java.util.List;

public class FootprintBean {
    private String symbol;
    /**
     * Null until setFootmark is called; the getter hands back the same list object the setter
     * stored.
     */
    private List<FootmarkBean> footmark;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public List<FootmarkBean> getFootmark() {
        return footmark;
    }

    public void setFootmark(List<FootmarkBean> footmark) {
        this.footmark = footmark;
    }

    public static class FootmarkBean {
        private String footmark_id;
        private String date_add;
        private String goods_id;
        private String cover;
        private String name;
        /**
         * price is a double that reads 0.0 when unset, while price_exchange below is text, so the
         * two cannot be compared without parsing.
         */
        private double price;
        /**
         * choose and edit start false, and nothing in this class sets them, so they change only
         * through setChoose and setEdit.
         */
        private boolean choose;
        private boolean edit;
        /**
         * Initialised here rather than left null, so getFootprint_time on a fresh object does not
         * return null unless null is later passed to the setter.
         */
        private String footprint_time="";
        private String price_exchange;
        private String default_option;
        /**
         * Defaults to 0, so an entry whose stock was never set fails a check such as getStock() >
         * 0.
         */
        private int stock;

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getDefault_option() {
            return default_option;
        }

        public void setDefault_option(String default_option) {
            this.default_option = default_option;
        }

        public String getPrice_exchange() {
            return price_exchange;
        }

        public void setPrice_exchange(String price_exchange) {
            this.price_exchange = price_exchange;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public String getFootprint_time() {
            return footprint_time;
        }

        public void setFootprint_time(String footprint_time) {
            this.footprint_time = footprint_time;
        }



        public String getFootmark_id() {
            return footmark_id;
        }

        public void setFootmark_id(String footmark_id) {
            this.footmark_id = footmark_id;
        }

        public String getDate_add() {
            return date_add;
        }

        public void setDate_add(String date_add) {
            this.date_add = date_add;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
