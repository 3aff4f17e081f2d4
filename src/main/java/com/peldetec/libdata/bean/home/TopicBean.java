/*
 * Carries a topic picture and two product lists. The lists are returned by reference, so changes a
 * caller makes to them alter the bean. Prices stay as strings and need parsing before any
 * arithmetic. GoodsListBean differs from ActivityGoodsListBean by adding two tag lists and a
 * public, settable is_collection int, which is the one field callers can change after loading.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class TopicBean {

    private List<ActivityGoodsListBean> activity_goods_list;
    private List<GoodsListBean> goods_list;
    private String pic;

    public List<ActivityGoodsListBean> getActivity_goods_list() {
        return activity_goods_list;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getPic() {
        return pic;
    }

    public static class ActivityGoodsListBean {

        private String cover;
        private String goods_id;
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

    public static class GoodsListBean {

        private String cover;
        private String goods_id;
        /**
         * Public and paired with a setter, so its value can be changed in place after loading; the
         * bean accepts any int here.
         */
        public int is_collection;
        private String market_price;
        private String name;
        private String price;
        /**
         * tag_en and tag_zh are two separate lists, and nothing here keeps them the same length.
         */
        private List<String> tag_en;
        private List<String> tag_zh;

        public String getCover() {
            return cover;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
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

        public List<String> getTag_en() {
            return tag_en;
        }

        public List<String> getTag_zh() {
            return tag_zh;
        }
    }
}
