/*
 * Describes shop groups, each with a name, a total quantity, exchange-priced fees and a list of
 * goods, all filled by Gson through field names.
 */
package com.peldetec.libdata.bean.order;

import java.util.List;

/**
 * Declares no fields of its own, so parsing JSON straight into it keeps nothing; the data lives in
 * DataBean.
 */
public class OrderCarBean {

    public static class DataBean {

        private double basics_express_price;
        /**
         * Public and settable, so an edit is read back by getBuyerSay; Gson also fills it from a
         * buyerSay key.
         */
        public String buyerSay;
        private double express_fee_exchange;
        private List<DataBean.GoodsBean> goods;
        private String name;
        /**
         * Text, while the express and total fees are doubles; parse it before combining them.
         */
        private String tax_fee_exchange;
        private double total_fee_exchange;
        /**
         * Taken from the JSON, not summed from the goods quantities.
         */
        private int total_quantity;

        public double getBasics_express_price() {
            return basics_express_price;
        }

        public String getBuyerSay() {
            return buyerSay;
        }

        public void setBuyerSay(String buyerSay) {
            this.buyerSay = buyerSay;
        }

        public double getExpress_fee_exchange() {
            return express_fee_exchange;
        }

        public List<DataBean.GoodsBean> getGoods() {
            return goods;
        }

        public String getName() {
            return name;
        }

        public String getTax_fee_exchange() {
            return tax_fee_exchange;
        }

        public double getTotal_fee_exchange() {
            return total_fee_exchange;
        }

        public int getTotal_quantity() {
            return total_quantity;
        }

        public static class GoodsBean {

            private String cover;
            private String name;
            private String option_name;
            private double price_exchange;
            private int quantity;

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getOption_name() {
                return option_name;
            }

            public double getPrice_exchange() {
                return price_exchange;
            }

            public int getQuantity() {
                return quantity;
            }
        }
    }
}
