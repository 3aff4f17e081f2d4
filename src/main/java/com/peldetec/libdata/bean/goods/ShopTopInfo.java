/*
 * Holds a shop's header details inside one InfoBean: description, images, name, share fields, fan
 * data and a total price string. Only fans_count has a setter; is_fans and the rest are read-only.
 * info stays null unless written from outside, so callers should check it before reading the
 * details.
 */
package com.peldetec.libdata.bean.goods;

public class ShopTopInfo {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String about_us;
        private String cover;
        /**
         * fans_count is public and has a setter, so callers can adjust it directly. Nothing here
         * keeps it non-negative or ties it to is_fans.
         */
        public int fans_count;
        private String icon;
        private int is_decoration;
        private int is_fans;
        private String name;
        private String share_pic;
        private String share_small_image;
        private String share_url;
        /**
         * total_price is a String, so numeric use needs parsing.
         */
        private String total_price;

        public String getAbout_us() {
            return about_us;
        }

        public String getCover() {
            return cover;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public String getIcon() {
            return icon;
        }

        public int getIs_decoration() {
            return is_decoration;
        }

        public int getIs_fans() {
            return is_fans;
        }

        public String getName() {
            return name;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public String getShare_small_image() {
            return share_small_image;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getTotal_price() {
            return total_price;
        }
    }
}
