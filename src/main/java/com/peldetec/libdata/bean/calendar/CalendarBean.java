package com.peldetec.libdata.bean.calendar;

import java.util.List;

/**
 * Calendar data split into two lists, no_public_data and public_data. The no_public_data list
 * holds flat goods entries. The public_data list groups goods under year and month strings, and
 * those nested goods are mutable through public fields and setters. Both goods types share most
 * fields, but only the public one has a stock value.
 */
public class CalendarBean {

    private List<NoPublicDataBean> no_public_data;
    private List<PublicDataBean> public_data;

    public List<NoPublicDataBean> getNo_public_data() {
        return no_public_data;
    }

    public List<PublicDataBean> getPublic_data() {
        return public_data;
    }

    /**
     * Read-only goods entry; its fields can only be filled reflectively.
     */
    public static class NoPublicDataBean {

        private int activity_id;
        private String goods_id;
        private String goods_name;
        private String goods_pic;
        private String goods_price;
        /**
         * Held as a long number rather than a formatted date; this class does no conversion.
         */
        private long public_time;
        private int status;
        private int view_num;

        public int getActivity_id() {
            return activity_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public long getPublic_time() {
            return public_time;
        }

        public int getStatus() {
            return status;
        }

        public int getView_num() {
            return view_num;
        }
    }

    /**
     * One year and month group, with both values kept as Strings; the goods list can be replaced.
     */
    public static class PublicDataBean {

        public List<PublicDataBean.GoodsBean> goods;
        private String month;
        private String year;

        public List<PublicDataBean.GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Swaps the reference only, so the old list is not copied and later edits to the passed
         * list show up here.
         */
        public void setGoods(List<PublicDataBean.GoodsBean> goods) {
            this.goods = goods;
        }

        public String getMonth() {
            return month;
        }

        public String getYear() {
            return year;
        }

        /**
         * Mutable counterpart of NoPublicDataBean: each field except stock is public and has a
         * setter.
         */
        public static class GoodsBean {

            public int activity_id;
            public String goods_id;
            public String goods_name;
            public String goods_pic;
            public String goods_price;
            public long public_time;
            public int status;
            /**
             * The only private field here and it has no setter, so unlike the others it cannot be
             * changed by callers.
             */
            private int stock;
            public int view_num;

            public int getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(int activity_id) {
                this.activity_id = activity_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_pic() {
                return goods_pic;
            }

            public void setGoods_pic(String goods_pic) {
                this.goods_pic = goods_pic;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public long getPublic_time() {
                return public_time;
            }

            public void setPublic_time(long public_time) {
                this.public_time = public_time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getStock() {
                return stock;
            }

            public int getView_num() {
                return view_num;
            }

            public void setView_num(int view_num) {
                this.view_num = view_num;
            }
        }
    }
}
