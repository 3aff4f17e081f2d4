/*
 * Data holders for a shopping cart with three lists: cart entries grouped by shop, each shop
 * holding its own goods, a flat list of goods under later_goods, and a flat list under
 * missing_goods_list. Private fields have no setters and no constructors, so they can only be
 * filled reflectively; until then they hold null, 0, 0.0 or false. The public selection and
 * quantity fields are the only state a caller can change, and every change stays in the one object
 * it is made on.
 */
package com.peldetec.libdata.bean.app;

import java.util.List;

public class ShopCarNewBean {

    /**
     * Per-shop groups; each CartBean carries its shop's goods in a nested list.
     */
    private List<CartBean> cart;
    /**
     * Holds LaterGoodsBean items, which have the same shape as MissingGoodsListBean minus
     * status_type.
     */
    private List<LaterGoodsBean> later_goods;
    private List<MissingGoodsListBean> missing_goods_list;

    /**
     * Returns the stored list itself, not a copy, so edits through it change this bean; it is null
     * if nothing was filled in.
     */
    public List<CartBean> getCart() {
        return cart;
    }

    public List<LaterGoodsBean> getLater_goods() {
        return later_goods;
    }

    public List<MissingGoodsListBean> getMissing_goods_list() {
        return missing_goods_list;
    }

    /**
     * One shop's slice of the cart: shop identity, coupon and shipping values, and the goods
     * bought from that shop.
     */
    public static class CartBean {

        /**
         * Public with a setter but no getter, so callers read the field directly; it is separate
         * from each GoodsBean.checked and does not follow them.
         */
        public boolean checked;
        /**
         * A double, unlike the String coupon ids next to it.
         */
        private double coupon_count;
        private String customer_coupon_id;
        /**
         * An int code whose values are not interpreted in this class.
         */
        private int free_shipping;
        private List<CartBean.GoodsBean> goods;
        private double postage_shipping;
        private String shop_coupon_id;
        private int shop_coupon_type;
        private String shop_id;
        private String shop_name;

        /**
         * Sets only the shop-level flag; the goods in getGoods() keep their own checked values, so
         * callers must update both levels to keep them in step.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public double getCoupon_count() {
            return coupon_count;
        }

        public String getCustomer_coupon_id() {
            return customer_coupon_id;
        }

        public int getFree_shipping() {
            return free_shipping;
        }

        public List<CartBean.GoodsBean> getGoods() {
            return goods;
        }

        public double getPostage_shipping() {
            return postage_shipping;
        }

        public String getShop_coupon_id() {
            return shop_coupon_id;
        }

        public int getShop_coupon_type() {
            return shop_coupon_type;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        /**
         * One line item in a shop's cart. Its cart_id, checked, quantity and shop_id fields are
         * public and have setters, and both ways write the same field.
         */
        public static class GoodsBean {

            private int cart_goods_type;
            public String cart_id;
            public boolean checked;
            private String cover;
            private String goods_id;
            /**
             * An int flag kept apart from stock; neither is derived from the other.
             */
            private int is_stock_has;
            private int limit_num;
            private String name;
            private int on_sale;
            private String option_id;
            private String option_name;
            /**
             * price and promotion_price are stored side by side, and neither is computed from the
             * other here.
             */
            private double price;
            private double promotion_price;
            /**
             * Public and unbounded: setQuantity(5) stores 5 even if stock is 3 or limit_num is 2,
             * so any limit must be enforced by the caller.
             */
            public int quantity;
            private double shop_coupon_amount;
            /**
             * Has a setter but no getter; setting it does not change the enclosing
             * CartBean.shop_id.
             */
            public String shop_id;
            private int stock;
            private int temporary;

            public int getCart_goods_type() {
                return cart_goods_type;
            }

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

            public double getPrice() {
                return price;
            }

            public double getPromotion_price() {
                return promotion_price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public double getShop_coupon_amount() {
                return shop_coupon_amount;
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

    /**
     * A flat cart item with no shop grouping, holding two caller-set flags: checked and chekedAll.
     */
    public static class LaterGoodsBean {

        private int cart_goods_type;
        private String cart_id;
        public boolean checked;
        /**
         * Its own per-item field, so marking every item needs a pass over the whole list.
         */
        public boolean chekedAll;
        private String cover;
        private String goods_id;
        private int limit_num;
        private String name;
        private String option_id;
        private String option_name;
        private double price;
        private int quantity;
        private int stock;

        public int getCart_goods_type() {
            return cart_goods_type;
        }

        public String getCart_id() {
            return cart_id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChekedAll() {
            return chekedAll;
        }

        public void setChekedAll(boolean chekedAll) {
            this.chekedAll = chekedAll;
        }

        public String getCover() {
            return cover;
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

        public String getOption_id() {
            return option_id;
        }

        public String getOption_name() {
            return option_name;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getStock() {
            return stock;
        }
    }

    /**
     * Same fields as LaterGoodsBean plus status_type, which is an int code not interpreted here.
     */
    public static class MissingGoodsListBean {

        private int cart_goods_type;
        private String cart_id;
        public boolean checked;
        public boolean chekedAll;
        private String cover;
        private String goods_id;
        private int limit_num;
        private String name;
        private String option_id;
        private String option_name;
        private double price;
        private int quantity;
        private int status_type;
        private int stock;

        public int getCart_goods_type() {
            return cart_goods_type;
        }

        public String getCart_id() {
            return cart_id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChekedAll() {
            return chekedAll;
        }

        public void setChekedAll(boolean chekedAll) {
            this.chekedAll = chekedAll;
        }

        public String getCover() {
            return cover;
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

        public String getOption_id() {
            return option_id;
        }

        public String getOption_name() {
            return option_name;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getStatus_type() {
            return status_type;
        }

        public int getStock() {
            return stock;
        }
    }
}
