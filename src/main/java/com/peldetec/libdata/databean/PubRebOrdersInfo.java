/*
 * Holds a list of rebate records, each with an end date, an id, the current time text and a list
 * of shops that each hold goods. Each record has a public checked boolean with accessors, and each
 * goods entry has a public shop_name with a setter. These are the only parts callers can change
 * after reading.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class PubRebOrdersInfo {

    private List<RebateListBean> rebate_list;

    public List<RebateListBean> getRebate_list() {
        return rebate_list;
    }

    public static class RebateListBean {

        /**
         * Defaults to false. Nothing here links it to other records, so whether one or several
         * records can be selected is left to the caller.
         */
        public boolean checked;
        /**
         * end_date and time_now are both Strings, so comparing them as times needs parsing.
         */
        private String end_date;
        private String rebate_id;
        private List<RebateListBean.ShopBean> shop;
        private String time_now;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getRebate_id() {
            return rebate_id;
        }

        public List<RebateListBean.ShopBean> getShop() {
            return shop;
        }

        public String getTime_now() {
            return time_now;
        }

        public static class ShopBean {

            private List<RebateListBean.ShopBean.GoodsBean> goods;
            private String shop_name;

            public List<RebateListBean.ShopBean.GoodsBean> getGoods() {
                return goods;
            }

            public String getShop_name() {
                return shop_name;
            }

            public static class GoodsBean {

                private String cover;
                private String name;
                /**
                 * price is text and must be parsed before any arithmetic.
                 */
                private String price;
                /**
                 * GoodsBean has its own shop_name, separate from the one in the enclosing
                 * ShopBean. Setting one leaves the other unchanged, so a caller can copy the
                 * shop's name onto each goods entry with setShop_name.
                 */
                public String shop_name;

                public String getCover() {
                    return cover;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getShop_name() {
                    return shop_name;
                }

                public void setShop_name(String shop_name) {
                    this.shop_name = shop_name;
                }
            }
        }
    }
}
