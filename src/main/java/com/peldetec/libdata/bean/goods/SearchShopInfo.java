/*
 * Holds shop search results. Each shop has an id, name, icon and a list of goods, and each of
 * those goods has a cover and an id.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

public class SearchShopInfo {

    private List<ShopBean> shop;

    public List<ShopBean> getShop() {
        return shop;
    }

    public static class ShopBean {

        /**
         * goods may be null or empty. This nested GoodsBean is a distinct type from the other
         * classes named GoodsBean in this package.
         */
        private List<ShopBean.GoodsBean> goods;
        private String icon;
        /**
         * Ids here are Strings, so matching them against int goods ids elsewhere needs a
         * conversion.
         */
        private String shop_id;
        private String shop_name;

        public List<ShopBean.GoodsBean> getGoods() {
            return goods;
        }

        public String getIcon() {
            return icon;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public static class GoodsBean {

            private String cover;
            private String goods_id;

            public String getCover() {
                return cover;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }
    }
}
