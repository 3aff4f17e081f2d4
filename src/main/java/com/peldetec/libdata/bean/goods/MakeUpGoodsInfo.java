/*
 * Holds a list of goods records, each a flat set of text and integer fields read and written
 * through getters and setters with no logic. Prices stay as decimal text and counts as ints, so
 * any arithmetic or comparison is left to callers.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

public class MakeUpGoodsInfo {

    /**
     * The field is named like while its accessors are getGoods and setGoods; a JSON mapper that
     * matches by field name fills it from the key like, not goods. Unset, it is null rather than
     * empty.
     */
    private List<GoodsBean> like;

    public List<GoodsBean> getGoods() {
        return like;
    }

    /**
     * Stores the given list reference without copying.
     */
    public void setGoods(List<GoodsBean> like) {
        this.like = like;
    }

    /**
     * One goods entry; the sample block shows the expected keys and the shape of their values.
     */
    public static class GoodsBean {
        /**
         * goods_id : 1
         * cover :
         * name : a
         * price : 88.00
         * activity_price : 100.00
         * promotion_price : 0
         * shop_name :
         * click_count : 0
         * on_sale : 1
         * total_sale_count : 0
         * sale_count : 0
         * default_option : 23
         * stock : 4
         * goods_show_number : 0
         * goods_show_status : 1
         */

        private String goods_id;
        private String cover;
        private String name;
        /**
         * Prices are strings such as "88.00"; comparing them as text is lexical, so "9.00" sorts
         * after "10.00", and numeric use needs parsing to get 88.0.
         */
        private String price;
        private String activity_price;
        private String promotion_price;
        private String shop_name;
        /**
         * Count and status fields are ints that read 0 when their key is absent, the same as an
         * explicit 0.
         */
        private int click_count;
        private int on_sale;
        private int total_sale_count;
        private int sale_count;
        private int default_option;
        /**
         * stock, 4 in the sample, is stored as given with no bound check, so setStock accepts
         * negatives.
         */
        private int stock;
        private int goods_show_number;
        /**
         * goods_show_status is 1 and goods_show_number 0 in the sample; the bean treats both as
         * opaque ints.
         */
        private int goods_show_status;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getActivity_price() {
            return activity_price;
        }

        public void setActivity_price(String activity_price) {
            this.activity_price = activity_price;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(String promotion_price) {
            this.promotion_price = promotion_price;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public int getClick_count() {
            return click_count;
        }

        public void setClick_count(int click_count) {
            this.click_count = click_count;
        }

        public int getOn_sale() {
            return on_sale;
        }

        public void setOn_sale(int on_sale) {
            this.on_sale = on_sale;
        }

        public int getTotal_sale_count() {
            return total_sale_count;
        }

        public void setTotal_sale_count(int total_sale_count) {
            this.total_sale_count = total_sale_count;
        }

        public int getSale_count() {
            return sale_count;
        }

        public void setSale_count(int sale_count) {
            this.sale_count = sale_count;
        }

        public int getDefault_option() {
            return default_option;
        }

        public void setDefault_option(int default_option) {
            this.default_option = default_option;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getGoods_show_number() {
            return goods_show_number;
        }

        public void setGoods_show_number(int goods_show_number) {
            this.goods_show_number = goods_show_number;
        }

        public int getGoods_show_status() {
            return goods_show_status;
        }

        public void setGoods_show_status(int goods_show_status) {
            this.goods_show_status = goods_show_status;
        }
    }
}
