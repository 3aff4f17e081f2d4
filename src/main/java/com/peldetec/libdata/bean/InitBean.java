/*
 * Carries a user string and a nested ShareContentBean with share_desc, share_image, share_title
 * and url strings; each getter returns its field unchanged.
 */
package com.peldetec.libdata.bean;

public class InitBean {

    /**
     * This stays null unless it is assigned from outside, so check it before calling its getters.
     */
    private ShareContentBean share_content;
    private String user;

    public ShareContentBean getShare_content() {
        return share_content;
    }

    public String getUser() {
        return user;
    }

    public static class ShareContentBean {

        private String share_desc;
        private String share_image;
        private String share_title;
        private String url;

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getUrl() {
            return url;
        }
    }
}
