/*
 * Read-only holder for a coupon-type reply: a list of country entries, a header image string and a
 * nested block of share texts and images. It has only getters, so every field stays null unless
 * something outside this class fills it, and callers should allow for a null list or a null share
 * block.
 */
package com.peldetec.libdata.mybean;

import java.util.List;

public class CouponTypeInfo {

    private List<CountryListBean> country_list;
    private String head_image;
    private ShareBean share;

    public List<CountryListBean> getCountry_list() {
        return country_list;
    }

    public String getHead_image() {
        return head_image;
    }

    public ShareBean getShare() {
        return share;
    }

    /**
     * One country entry: an id and a display name, both kept as strings.
     */
    public static class CountryListBean {

        private String country_id;
        private String name;

        public String getCountry_id() {
            return country_id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ShareBean {

        private String share_big_image;
        private String share_desc;
        private String share_image;
        private String share_logo;
        private String share_title;
        private String share_url;

        public String getShare_big_image() {
            return share_big_image;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_logo() {
            return share_logo;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
