/*
 * Describes one comment and its replies. A CountBean holds a reply count, a CommentDetailBean
 * holds the parent comment, and a list holds the ChildCommentListBean replies. The three parts are
 * independent fields with no logic, so any of them may be null, and the count is not derived from
 * the list. Parent and replies name their authors differently: the parent uses customer_id,
 * nickname and portrait, while each reply uses from_ fields plus to_ fields for a second customer.
 */
package com.peldetec.libdata.mybean;

import java.util.List;

public class ForumCommentChildInfo {

    private CountBean count;
    private CommentDetailBean comment_detail;
    /**
     * The getter returns the stored list reference itself, so a caller iterating it must
     * null-check first, and edits made through it change this bean.
     */
    private List<ChildCommentListBean> child_comment_list;

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public CommentDetailBean getComment_detail() {
        return comment_detail;
    }

    public void setComment_detail(CommentDetailBean comment_detail) {
        this.comment_detail = comment_detail;
    }

    public List<ChildCommentListBean> getChild_comment_list() {
        return child_comment_list;
    }

    public void setChild_comment_list(List<ChildCommentListBean> child_comment_list) {
        this.child_comment_list = child_comment_list;
    }

    /**
     * comment_reply_count is text and is not computed from child_comment_list. A list of three
     * replies could sit beside any count, so the two sources can disagree.
     */
    public static class CountBean {

        private String comment_reply_count;

        public String getComment_reply_count() {
            return comment_reply_count;
        }

        public void setComment_reply_count(String comment_reply_count) {
            this.comment_reply_count = comment_reply_count;
        }
    }

    /**
     * Has no from_ or to_ prefixes and no type field, so code that renders both this and a reply
     * reads different getters for the same author data.
     */
    public static class CommentDetailBean {

        private String comment_id;
        private String customer_id;
        private String nickname;
        private String portrait;
        private String comment;
        private String fabulous_number;
        private String browse_number;
        /**
         * add_date is kept as text in whatever form it arrives; nothing here parses or validates
         * it.
         */
        private String add_date;
        /**
         * is_fabulous is a String, so a check must use equals. Calling equals on a null value
         * throws NullPointerException.
         */
        private String is_fabulous;

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getIs_fabulous() {
            return is_fabulous;
        }

        public void setIs_fabulous(String is_fabulous) {
            this.is_fabulous = is_fabulous;
        }
    }

    /**
     * This type is separate from ForumCommentListInfo.CommentListBean.ChildCommentListBean, even
     * though both declare the same thirteen fields. An instance of one can't be passed where the
     * other is expected, and nothing here converts between them.
     */
    public static class ChildCommentListBean {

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
         * The to_ fields pair with the from_ fields as a second customer id, nickname and
         * portrait. Both sets are plain Strings that may be null.
         */
        private String to_customer_id;
        private String to_nickname;
        private String to_portrait;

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

        public String getTo_customer_id() {
            return to_customer_id;
        }

        public void setTo_customer_id(String to_customer_id) {
            this.to_customer_id = to_customer_id;
        }

        public String getTo_nickname() {
            return to_nickname;
        }

        public void setTo_nickname(String to_nickname) {
            this.to_nickname = to_nickname;
        }

        public String getTo_portrait() {
            return to_portrait;
        }

        public void setTo_portrait(String to_portrait) {
            this.to_portrait = to_portrait;
        }
    }
}
