/*
 * The outer class has no members of its own and only namespaces ShareBean. ShareBean holds six
 * read-only strings used for sharing: a title, a description, a url, a logo and two images.
 */
package com.peldetec.libdata.databean;

public class CouponTypeInfo {

    public static class ShareBean {

        /**
         * share_big_image and share_image are separate fields, each with its own getter, so one
         * does not fall back to the other.
         */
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
