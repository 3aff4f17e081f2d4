/*
 * Carries one page of a goods list together with paging counters: the outer class holds the page
 * data and GoodsBean describes each item. Among all fields only is_collection is public or has a
 * setter, so the other fields cannot be reassigned after construction.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class HomeLike {

    private List<GoodsBean> goods;
    /**
     * page and total_page are not checked against each other here, so page may exceed total_page,
     * and both read 0 when unset.
     */
    private int page;
    private int total_page;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public int getPage() {
        return page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public static class GoodsBean {

        private int action_id;
        private String coupon_name;
        private String cover;
        private String dynamic;
        private String goods_id;
        private int goods_show_number;
        private int goods_show_status;
        private String image;
        /**
         * is_collection is public and also has a setter, so writes can skip setIs_collection;
         * either way getIs_collection returns the latest value.
         */
        public int is_collection;
        private JumpValueBean jump_value;
        private String market_price;
        private String name;
        private String price;
        private int stock;
        /**
         * tag_en and tag_zh are separate lists with no size or order link enforced, so index i of
         * one need not match index i of the other.
         */
        private List<String> tag_en;
        private List<String> tag_zh;

        public int getAction_id() {
            return action_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getCover() {
            return cover;
        }

        public String getDynamic() {
            return dynamic;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public int getGoods_show_number() {
            return goods_show_number;
        }

        public int getGoods_show_status() {
            return goods_show_status;
        }

        public String getImage() {
            return image;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public JumpValueBean getJump_value() {
            return jump_value;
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

        public int getStock() {
            return stock;
        }

        public List<String> getTag_en() {
            return tag_en;
        }

        public List<String> getTag_zh() {
            return tag_zh;
        }
    }
}
