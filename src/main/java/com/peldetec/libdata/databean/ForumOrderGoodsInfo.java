/*
 * Declares only a nested goods entry with cover, id and name strings. The outer class has no
 * fields of its own.
 */
package com.peldetec.libdata.databean;

public class ForumOrderGoodsInfo {

    public static class GoodsListBean {

        private String cover;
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
