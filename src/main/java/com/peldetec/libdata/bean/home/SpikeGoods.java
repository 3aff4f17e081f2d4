/*
 * Holds an activity window with int start_time and end_time, a goods list, and an int time_news.
 * Each goods entry carries prices and counts plus an ActivityLabelBean with a content String and
 * an icon String. Fields have getters only, so values stay null or zero unless filled by
 * reflection.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class SpikeGoods {

    private ActivityBean activity;
    private List<GoodsBean> goods;
    private int time_news;

    public ActivityBean getActivity() {
        return activity;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public int getTime_news() {
        return time_news;
    }

    public static class ActivityBean {

        /**
         * Both are ints, unlike the long times in RedBagDetailInfo, so their values cannot exceed
         * 2,147,483,647.
         */
        private int end_time;
        private int start_time;

        public int getEnd_time() {
            return end_time;
        }

        public int getStart_time() {
            return start_time;
        }
    }

    public static class GoodsBean {

        /**
         * Null when never filled; getActivity_label().getLabel_content() then throws, so check the
         * label first.
         */
        private GoodsBean.ActivityLabelBean activity_label;
        private String cover;
        private String detail;
        private String goods_id;
        private String label;
        /**
         * market_price, price, schedule and want_buy are Strings, so arithmetic needs parsing,
         * while stock and total_sale_count are ints that read 0 when absent.
         */
        private String market_price;
        private String name;
        private String price;
        private String schedule;
        private int stock;
        private int total_sale_count;
        private String want_buy;

        public GoodsBean.ActivityLabelBean getActivity_label() {
            return activity_label;
        }

        public String getCover() {
            return cover;
        }

        public String getDetail() {
            return detail;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getLabel() {
            return label;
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

        public String getSchedule() {
            return schedule;
        }

        public int getStock() {
            return stock;
        }

        public int getTotal_sale_count() {
            return total_sale_count;
        }

        public String getWant_buy() {
            return want_buy;
        }

        public static class ActivityLabelBean {

            private String label_content;
            private String label_icon;

            public String getLabel_content() {
                return label_content;
            }

            public String getLabel_icon() {
                return label_icon;
            }
        }
    }
}
