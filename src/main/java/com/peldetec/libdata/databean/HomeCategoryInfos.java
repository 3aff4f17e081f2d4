/*
 * Declares only a nested goods entry with cover, id, name, exchange price and stock. The outer
 * class itself has no fields.
 */
package com.peldetec.libdata.databean;

public class HomeCategoryInfos {

    public static class GoodsBean {

        private String cover;
        private String goods_id;
        private String name;
        private String price_exchange;
        /**
         * stock is an int and is 0 when unset, while price_exchange stays a String and must be
         * parsed before any arithmetic.
         */
        private int stock;

        public String getCover() {
            return cover;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getPrice_exchange() {
            return price_exchange;
        }

        public int getStock() {
            return stock;
        }
    }
}
