package com.peldetec.libdata.bean.forum;

import java.util.List;

/**
 * A user's own forum profile: a counter block, a picture string and a list of posts. Counters are
 * ints here, unlike the String counts in FormationBean. In each post, the like count and the like
 * flag are public with setters so callers can change them, while every other field is fixed once
 * filled.
 */
public class ForumMineBean {

    private CountBean count;
    private String pic;
    private List<PostListBean> post_list;

    public CountBean getCount() {
        return count;
    }

    public String getPic() {
        return pic;
    }

    public List<PostListBean> getPost_list() {
        return post_list;
    }

    public static class CountBean {

        private int forum_comment_count;
        private int forum_fabulous_count;
        private int forum_post_count;
        private int forum_share_count;

        public int getForum_comment_count() {
            return forum_comment_count;
        }

        public int getForum_fabulous_count() {
            return forum_fabulous_count;
        }

        public int getForum_post_count() {
            return forum_post_count;
        }

        public int getForum_share_count() {
            return forum_share_count;
        }
    }

    public static class PostListBean {

        /**
         * A long number rather than a formatted date string.
         */
        private long add_date;
        private int browse_number;
        private int comment_number;
        private String content;
        /**
         * The like count and like flag are set separately: changing is_fabulous leaves a count of
         * 12 at 12 until setFabulous_number(13) is also called.
         */
        public int fabulous_number;
        public int is_fabulous;
        /**
         * The list returned by getPic_list is the stored one, so edits through it change this
         * post.
         */
        private List<String> pic_list;
        private String portrait;
        /**
         * An int post id, unlike the String ids in the search and topic beans.
         */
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
