/*
 * Holds shop-level CartBean groups, each with shop_id, shop_name, a list of GoodsBean lines and a
 * checked flag, and lets a view attach a ShopCarInnerAdapter to each group. The outer ShopCarBean
 * declares no fields, so CartBean is used on its own.
 */
package com.peldetec.libdata.bean.app;

import java.util.List;

public class ShopCarBean {

    public static class CartBean {

        /**
         * checked is public and writable through setChecked; the class never derives it from its
         * goods' checked flags.
         */
        public boolean checked;
        private List<CartBean.GoodsBean> goods;
        /**
         * transient keeps the adapter out of Java serialization and out of Gson's default field
         * mapping, so only the data fields travel; the adapter is null until setGoodsAdapter is
         * called.
         */
        public transient com.peldetec.baozi.adapter.shop_car.ShopCarInnerAdapter goodsAdapter;
        private String shop_id;
        private String shop_name;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<CartBean.GoodsBean> getGoods() {
            return goods;
        }

        public com.peldetec.baozi.adapter.shop_car.ShopCarInnerAdapter getGoodsAdapter() {
            return goodsAdapter;
        }

        public void setGoodsAdapter(com.peldetec.baozi.adapter.shop_car.ShopCarInnerAdapter goodsAdapter) {
            this.goodsAdapter = goodsAdapter;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public static class GoodsBean {

            private String cart_id;
            public boolean checked;
            private String cover;
            /**
             * edit has a getter but no setter, so only field writes from outside the class can
             * change it.
             */
            private boolean edit;
            private String goods_id;
            private int limit_num;
            private String name;
            private String option_name;
            private String price_exchange;
            /**
             * quantity is a public String with a setter; ShopCarBean2's GoodsBean holds the same
             * field as an int, so moving values between them needs a conversion.
             */
            public String quantity;
            private int stock;
            private String symbol;

            public String getCart_id() {
                return cart_id;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getCover() {
                return cover;
            }

            public boolean isEdit() {
                return edit;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public int getLimit_num() {
                return limit_num;
            }

            public String getName() {
                return name;
            }

            public String getOption_name() {
                return option_name;
            }

            public String getPrice_exchange() {
                return price_exchange;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public int getStock() {
                return stock;
            }

            public String getSymbol() {
                return symbol;
            }
        }
    }
}
