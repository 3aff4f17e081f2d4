/*
 * Wraps a nested count object holding four forum counters, matching the nested shape in the
 * sample; callers reach the numbers through getCount and then CountBean's getters.
 */
package com.peldetec.libdata.bean.forum;

public class ForumCountBean {

    /**
     * count : {"forum_post_count":0,"forum_fabulous_count":0,"forum_comment_count":0,"forum_share_count":0}
     */

    private CountBean count;

    /**
     * Returns null until a count object has been set, so callers check before reading counters.
     */
    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    /**
     * Inner object of four int counters; each starts at 0 and stays 0 when its key is missing or
     * no setter is called, so zero cannot be told apart from absent.
     */
    public static class CountBean {
        /**
         * forum_post_count : 0
         * forum_fabulous_count : 0
         * forum_comment_count : 0
         * forum_share_count : 0
         */

        private int forum_post_count;
        private int forum_fabulous_count;
        private int forum_comment_count;
        private int forum_share_count;

        public int getForum_post_count() {
            return forum_post_count;
        }

        public void setForum_post_count(int forum_post_count) {
            this.forum_post_count = forum_post_count;
        }

        public int getForum_fabulous_count() {
            return forum_fabulous_count;
        }

        public void setForum_fabulous_count(int forum_fabulous_count) {
            this.forum_fabulous_count = forum_fabulous_count;
        }

        public int getForum_comment_count() {
            return forum_comment_count;
        }

        public void setForum_comment_count(int forum_comment_count) {
            this.forum_comment_count = forum_comment_count;
        }

        public int getForum_share_count() {
            return forum_share_count;
        }

        public void setForum_share_count(int forum_share_count) {
            this.forum_share_count = forum_share_count;
        }
    }
}
