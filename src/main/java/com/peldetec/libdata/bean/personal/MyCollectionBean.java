/*
 * Wraps a list of collection entries, each describing a goods item with its collection id, goods
 * id, cover, name, default option, price and stock. Only the checked flag can change after the
 * object is filled. It is public and also has a getter and setter, so toggling it directly or
 * through setChecked has the same effect.
 */
package com.peldetec.libdata.bean.personal;

import java.util.List;

public class MyCollectionBean {

    private List<CollectionBean> collection;

    public List<CollectionBean> getCollection() {
        return collection;
    }

    public static class CollectionBean {

        /**
         * Starts as false for every new entry, and setChecked is the only method here that changes
         * state.
         */
        public boolean checked;
        private String collection_id;
        private String cover;
        private String default_option;
        /**
         * Unlike checked, edit has no setter, so it keeps the value it was filled with, or false.
         */
        private boolean edit;
        private String goods_id;
        private String name;
        private double price;
        /**
         * Stock is an int and price is a double, and both default to 0 when never assigned.
         */
        private int stock;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getCollection_id() {
            return collection_id;
        }

        public String getCover() {
            return cover;
        }

        public String getDefault_option() {
            return default_option;
        }

        public boolean isEdit() {
            return edit;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }
    }
}
