/*
 * Holds the goods list from a word search, each entry with cover, id and name strings. getGoods
 * returns the stored list itself, which is null when unset.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class SearchForWordInfo {

    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {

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
