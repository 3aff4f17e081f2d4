/*
 * Models a cart as a list of CartBean shop groups. Each group carries its goods, its coupons,
 * shipping figures, and a few public settable fields (checked, customer_coupon_id, offerMoney).
 * GoodsBean lines also mix getter-only fields with public settable ones: cart_id, checked,
 * customer_coupon_id, quantity and shop_id. No method computes totals or checks that these values
 * agree.
 */
package com.peldetec.libdata.bean.app;

import java.util.List;

public class ShopCarBean2 {

    private List<CartBean> cart;

    public List<CartBean> getCart() {
        return cart;
    }

    public static class CartBean {

        /**
         * checked can be set but has no getter, so read the public field directly.
         */
        public boolean checked;
        private List<CartBean.CouponBean> coupon;
        /**
         * This field shares its name and int type with CouponBean's customer_coupon_id, so a
         * coupon from getCoupon can be matched against it with ==; it defaults to 0.
         */
        public int customer_coupon_id;
        private int free_shipping;
        private List<CartBean.GoodsBean> goods;
        /**
         * offerMoney and postage_shipping are doubles, while CouponBean.amount and GoodsBean.price
         * are Strings, so combining them requires parsing the strings first.
         */
        public double offerMoney;
        private double postage_shipping;
        private String shop_id;
        private String shop_name;
        private int store_coupon_count;

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<CartBean.CouponBean> getCoupon() {
            return coupon;
        }

        public int getCustomer_coupon_id() {
            return customer_coupon_id;
        }

        public void setCustomer_coupon_id(int customer_coupon_id) {
            this.customer_coupon_id = customer_coupon_id;
        }

        public int getFree_shipping() {
            return free_shipping;
        }

        public List<CartBean.GoodsBean> getGoods() {
            return goods;
        }

        public double getOfferMoney() {
            return offerMoney;
        }

        public void setOfferMoney(double offerMoney) {
            this.offerMoney = offerMoney;
        }

        public double getPostage_shipping() {
            return postage_shipping;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public int getStore_coupon_count() {
            return store_coupon_count;
        }

        /**
         * CouponBean keeps amount and limit as Strings and exposes only getters.
         */
        public static class CouponBean {

            private String amount;
            private int customer_coupon_id;
            private String limit;

            public String getAmount() {
                return amount;
            }

            public int getCustomer_coupon_id() {
                return customer_coupon_id;
            }

            public String getLimit() {
                return limit;
            }
        }

        public static class GoodsBean {

            /**
             * Unlike in ShopCarBean's GoodsBean, cart_id here is public and settable.
             */
            public String cart_id;
            public boolean checked;
            private String cover;
            /**
             * This per-line customer_coupon_id is separate from CartBean's; setting one does not
             * update the other.
             */
            public int customer_coupon_id;
            private String goods_id;
            /**
             * is_stock_has, on_sale and temporary are ints with no meaning assigned here, and each
             * is 0 when unset.
             */
            private int is_stock_has;
            private int limit_num;
            private String name;
            private int on_sale;
            private String option_id;
            private String option_name;
            private String price;
            /**
             * quantity is an int here, unlike ShopCarBean's String quantity, and setQuantity does
             * not check it against stock or limit_num.
             */
            public int quantity;
            /**
             * This shop_id repeats the enclosing CartBean's, but setShop_id changes only this
             * line, so the two values can differ.
             */
            public String shop_id;
            private int stock;
            private int temporary;

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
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

            public int getCustomer_coupon_id() {
                return customer_coupon_id;
            }

            public void setCustomer_coupon_id(int customer_coupon_id) {
                this.customer_coupon_id = customer_coupon_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public int getIs_stock_has() {
                return is_stock_has;
            }

            public int getLimit_num() {
                return limit_num;
            }

            public String getName() {
                return name;
            }

            public int getOn_sale() {
                return on_sale;
            }

            public String getOption_id() {
                return option_id;
            }

            public String getOption_name() {
                return option_name;
            }

            public String getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public int getStock() {
                return stock;
            }

            public int getTemporary() {
                return temporary;
            }
        }
    }
}
