/*
 * Holds an is_reply flag and a list of comments. Each comment is a CommentListBean with author
 * fields, counters, a date, a type and a list of child comments. Every value is a String or a list
 * with no logic, so the bean stores only what its setters receive. Counters such as
 * fabulous_number and browse_number are text and must be parsed before any arithmetic.
 */
package com.peldetec.libdata.mybean;

import java.util.List;

public class ForumComResultInfo {

    private String is_reply;
    /**
     * The getter returns the same list object that was set, so changes made through it show up in
     * this bean. The list is null until set.
     */
    private List<CommentListBean> comment_list;

    public String getIs_reply() {
        return is_reply;
    }

    public void setIs_reply(String is_reply) {
        this.is_reply = is_reply;
    }

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * Static nested, so it can be created without an enclosing ForumComResultInfo instance.
     */
    public static class CommentListBean {

        private String comment_id;
        private String comment;
        /**
         * The counts are text: Integer.parseInt("12") gives 12, while null or "abc" throws
         * NumberFormatException.
         */
        private String fabulous_number;
        private String browse_number;
        private String add_date;
        private String from_customer_id;
        private String from_nickname;
        private String from_portrait;
        private String type;
        private String is_fabulous;
        /**
         * child_comment_count is stored apart from child_comment_list, and nothing here keeps the
         * two in step, so the count can differ from the list's size.
         */
        private String child_comment_count;
        /**
         * The wildcard type means elements come back only as Object and nothing but null can be
         * added. Unlike ForumCommentListInfo, no element type is fixed here.
         */
        private List<?> child_comment_list;

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getFabulous_number() {
            return fabulous_number;
        }

        public void setFabulous_number(String fabulous_number) {
            this.fabulous_number = fabulous_number;
        }

        public String getBrowse_number() {
            return browse_number;
        }

        public void setBrowse_number(String browse_number) {
            this.browse_number = browse_number;
        }

        public String getAdd_date() {
            return add_date;
        }

        public void setAdd_date(String add_date) {
            this.add_date = add_date;
        }

        public String getFrom_customer_id() {
            return from_customer_id;
        }

        public void setFrom_customer_id(String from_customer_id) {
            this.from_customer_id = from_customer_id;
        }

        public String getFrom_nickname() {
            return from_nickname;
        }

        public void setFrom_nickname(String from_nickname) {
            this.from_nickname = from_nickname;
        }

        public String getFrom_portrait() {
            return from_portrait;
        }

        public void setFrom_portrait(String from_portrait) {
            this.from_portrait = from_portrait;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIs_fabulous() {
            return is_fabulous;
        }

        public void setIs_fabulous(String is_fabulous) {
            this.is_fabulous = is_fabulous;
        }

        public String getChild_comment_count() {
            return child_comment_count;
        }

        public void setChild_comment_count(String child_comment_count) {
            this.child_comment_count = child_comment_count;
        }

        public List<?> getChild_comment_list() {
            return child_comment_list;
        }

        public void setChild_comment_list(List<?> child_comment_list) {
            this.child_comment_list = child_comment_list;
        }
    }
}
