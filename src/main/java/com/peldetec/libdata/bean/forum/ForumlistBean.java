/*
 * Holds a page of forum posts plus a share_pic string. In PostListBean, only fabulous_number and
 * is_fabulous are public and have setters, so callers can change them in place after creation.
 * Every other field is exposed only through a getter and keeps its Java default, null or 0, unless
 * written from outside the class.
 */
package com.peldetec.libdata.bean.forum;

import java.util.List;

public class ForumlistBean {

    private List<PostListBean> post_list;
    private String share_pic;

    public List<PostListBean> getPost_list() {
        return post_list;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public static class PostListBean {

        /**
         * add_date is a long while the counters are ints. The class does no unit conversion, so
         * callers decide how to read it.
         */
        private long add_date;
        private int browse_number;
        private int comment_number;
        private String content;
        /**
         * These two fields are public and also have setters, so writes through either path change
         * the same value. is_fabulous is an int, and nothing here limits it to particular values.
         */
        public int fabulous_number;
        public int is_fabulous;
        private int is_top;
        private String nickname;
        /**
         * pic_list may be null or empty. getPic_list returns the stored list itself rather than a
         * copy, so changes made through it affect this bean.
         */
        private List<String> pic_list;
        private String portrait;
        private int post_id;
        private int share_number;
        private String title;

        public long getAdd_date() {
            return add_date;
        }

        public int getBrowse_number() {
            return browse_number;
        }

        public int getComment_number() {
            return comment_number;
        }

        public String getContent() {
            return content;
        }

        public int getFabulous_number() {
            return fabulous_number;
        }

        public void setFabulous_number(int fabulous_number) {
            this.fabulous_number = fabulous_number;
        }

        public int getIs_fabulous() {
            return is_fabulous;
        }

        public void setIs_fabulous(int is_fabulous) {
            this.is_fabulous = is_fabulous;
        }

        public int getIs_top() {
            return is_top;
        }

        public String getNickname() {
            return nickname;
        }

        public List<String> getPic_list() {
            return pic_list;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getPost_id() {
            return post_id;
        }

        public int getShare_number() {
            return share_number;
        }

        public String getTitle() {
            return title;
        }
    }
}
