/*
 * Models a product's purchasable variants. GoodsBean holds images, a purchase limit, stock, a
 * price string, a list of option entries and a list of spec groups. Each spec group lists its
 * items and can remember one chosen item. The four choose strings and chooseItem are public with
 * setters and hold selection state set by callers; the rest is read-only. Nothing in this class
 * keeps the chosen values consistent with options, specs, stock or limit_num.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

/**
 * The outer class has no fields and only scopes GoodsBean.
 */
public class GoodsDetailBean {

    public static class GoodsBean {

        /**
         * Selection state is kept as Strings that start null. They change only through the setters
         * or direct field writes, with no check against stock or limit_num.
         */
        public String chooseNumber;
        public String choosePrice;
        public String chooseSpec;
        public String chooseStock;
        private List<String> images;
        /**
         * limit_num and stock are plain ints. This class never compares a chosen number against
         * either one.
         */
        private int limit_num;
        private List<GoodsBean.OptionsBean> options;
        private String price_exchange;
        private List<GoodsBean.SpecsBean> specs;
        private int stock;

        public String getChooseNumber() {
            return chooseNumber;
        }

        public void setChooseNumber(String chooseNumber) {
            this.chooseNumber = chooseNumber;
        }

        public String getChoosePrice() {
            return choosePrice;
        }

        public void setChoosePrice(String choosePrice) {
            this.choosePrice = choosePrice;
        }

        public String getChooseSpec() {
            return chooseSpec;
        }

        public void setChooseSpec(String chooseSpec) {
            this.chooseSpec = chooseSpec;
        }

        public String getChooseStock() {
            return chooseStock;
        }

        public void setChooseStock(String chooseStock) {
            this.chooseStock = chooseStock;
        }

        public List<String> getImages() {
            return images;
        }

        public int getLimit_num() {
            return limit_num;
        }

        public List<GoodsBean.OptionsBean> getOptions() {
            return options;
        }

        public String getPrice_exchange() {
            return price_exchange;
        }

        public List<GoodsBean.SpecsBean> getSpecs() {
            return specs;
        }

        public int getStock() {
            return stock;
        }

        /**
         * One option entry pairs an id with its own price string, a specs string and a stock
         * count. Nothing here links the specs string to the names in SpecsBean.
         */
        public static class OptionsBean {

            private String id;
            private String price_exchange;
            private String specs;
            private int stock;

            public String getId() {
                return id;
            }

            public String getPrice_exchange() {
                return price_exchange;
            }

            public String getSpecs() {
                return specs;
            }

            public int getStock() {
                return stock;
            }
        }

        public static class SpecsBean {

            /**
             * Starts null, and the setter accepts any ItemsBean, including one that is not in
             * items.
             */
            public GoodsBean.SpecsBean.ItemsBean chooseItem;
            private List<GoodsBean.SpecsBean.ItemsBean> items;
            private String name;

            public GoodsBean.SpecsBean.ItemsBean getChooseItem() {
                return chooseItem;
            }

            public void setChooseItem(GoodsBean.SpecsBean.ItemsBean chooseItem) {
                this.chooseItem = chooseItem;
            }

            public List<GoodsBean.SpecsBean.ItemsBean> getItems() {
                return items;
            }

            public String getName() {
                return name;
            }

            /**
             * One selectable value within a spec group, with read-only id and name strings.
             */
            public static class ItemsBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
