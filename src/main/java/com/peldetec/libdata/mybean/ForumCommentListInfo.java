/*
 * Holds a comment count and a list of CommentListBean entries, and each entry carries its own list
 * of ChildCommentListBean replies. Data goes three levels deep, from outer bean to comment to
 * reply, only through getters and setters, with no logic or derived values. Unlike
 * ForumComResultInfo, the child list here is typed, so replies come back as ChildCommentListBean
 * without casting.
 */
package com.peldetec.libdata.mybean;

import java.util.List;

public class ForumCommentListInfo {

    /**
     * comment_count is a String and is not tied to comment_list: a list of 10 entries could sit
     * beside a count of "57", so the count need not match size().
     */
    private CountBean count;
    /**
     * The getter returns the same list reference that was set, null until then, so callers share
     * and can change this bean's list.
     */
    private List<CommentListBean> comment_list;

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    public static class CountBean {

        private String comment_count;

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }
    }

    /**
     * Has the same fields as ForumComResultInfo.CommentListBean except that child_comment_list is
     * typed. The two are still unrelated types, so one can't be assigned to the other.
     */
    public static class CommentListBean {

        private String comment_id;
        private String comment;
        private String fabulous_number;
        private String browse_number;
        private String add_date;
        private String from_customer_id;
        private String from_nickname;
        private String from_portrait;
        private String type;
        private String is_fabulous;
        /**
         * This count is independent of child_comment_list: a value of "8" can sit beside a list
         * holding 3 replies, for example, since neither is derived from the other.
         */
        private String child_comment_count;
        /**
         * The list is typed, so each element comes back as ChildCommentListBean without a cast. It
         * stays null until set.
         */
        private List<ChildCommentListBean> child_comment_list;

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

        public List<ChildCommentListBean> getChild_comment_list() {
            return child_comment_list;
        }

        public void setChild_comment_list(List<ChildCommentListBean> child_comment_list) {
            this.child_comment_list = child_comment_list;
        }

        /**
         * Nested inside CommentListBean rather than the outer class, so its full name is
         * ForumCommentListInfo.CommentListBean.ChildCommentListBean. Being static, it needs no
         * CommentListBean instance to be created.
         */
        public static class ChildCommentListBean {

            private String comment_id;
            private String comment;
            /**
             * fabulous_number and browse_number are text: Integer.parseInt("3") gives 3, while
             * null or non-digit text throws NumberFormatException, so callers that parse them must
             * handle that exception.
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
             * The to_ fields hold a second customer id, nickname and portrait beside the from_
             * fields, all as Strings that may be null.
             */
            private String to_customer_id;
            private String to_nickname;
            private String to_portrait;

            public String getTo_customer_id() {
                return to_customer_id;
            }

            public void setTo_customer_id(String to_customer_id) {
                this.to_customer_id = to_customer_id;
            }

            public String getTo_portrait() {
                return to_portrait;
            }

            public void setTo_portrait(String to_portrait) {
                this.to_portrait = to_portrait;
            }

            public String getTo_nickname() {
                return to_nickname;
            }

            public void setTo_nickname(String to_nickname) {
                this.to_nickname = to_nickname;
            }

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
        }
    }
}
