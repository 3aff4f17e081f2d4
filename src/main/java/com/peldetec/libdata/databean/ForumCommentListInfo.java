/*
 * Holds comment_list, typed as a list of CommentChildListBean, and a CountBean that wraps an int
 * comment_count. CommentListBean and its nested ChildCommentListBean declare no members.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class ForumCommentListInfo {

    private List<CommentChildListBean> comment_list;
    private CountBean count;

    public List<CommentChildListBean> getComment_list() {
        return comment_list;
    }

    public CountBean getCount() {
        return count;
    }

    public static class CommentListBean {

        public static class ChildCommentListBean {
        }
    }

    public static class CountBean {

        /**
         * Defaults to 0 when never assigned, and it is stored on its own rather than computed from
         * the size of comment_list.
         */
        private int comment_count;

        public int getComment_count() {
            return comment_count;
        }
    }
}
