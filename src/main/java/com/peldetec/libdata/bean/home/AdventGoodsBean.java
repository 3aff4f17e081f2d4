/*
 * Holds a named shop entry with its id and a list of goods. Each of those goods has a cover, id,
 * name, price and market price.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class AdventGoodsBean {

    private List<GoodsBean> goods;
    private String name;
    private String shop_id;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public String getName() {
        return name;
    }

    public String getShop_id() {
        return shop_id;
    }

    public static class GoodsBean {

        private String cover;
        private String goods_id;
        /**
         * Both prices are Strings, so comparing them needs parsing. Nothing here checks that price
         * is below market_price.
         */
        private String market_price;
        private String name;
        private String price;

        public String getCover() {
            return cover;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
