/*
 * Groups a comment's detail, a reply count and a list of FormChildCommentListBean children into
 * one object. Two nested static classes describe the detail and the count. Every accessor stores
 * or returns its value unchanged, and the three top-level fields read null until set.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class ForumCommentChildInfo {

    private CommentDetailBean comment_detail;
    /**
     * The count is wrapped in its own CountBean, so reading the reply count needs a null check on
     * count before calling getComment_reply_count.
     */
    private CountBean count;
    /**
     * Nothing here keeps the size of this list in step with CountBean's comment_reply_count.
     */
    private List<FormChildCommentListBean> child_comment_list;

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

    /**
     * Returns the stored list reference rather than a copy, so edits to the result change this
     * object.
     */
    public List<FormChildCommentListBean> getChild_comment_list() {
        return child_comment_list;
    }

    public void setChild_comment_list(List<FormChildCommentListBean> child_comment_list) {
        this.child_comment_list = child_comment_list;
    }

    /**
     * Mirrors much of FormChildCommentListBean, but keeps fabulous_number and is_fabulous as
     * Strings where that class uses ints. Code moving values between the two must convert them.
     */
    public static class CommentDetailBean {

        private String customer_id;
        private String portrait;
        private String nickname;
        private String comment_id;
        private String comment;
        private String fabulous_number;
        private String browse_number;
        private String add_date;
        private String is_fabulous;
        /**
         * is_tra defaults to false and its accessor is named isIs_tra. tra_comment is stored
         * separately and is not cleared when the flag changes.
         */
        private boolean is_tra;
        private String tra_comment;

        private String languageType;
        private String languageName;

        public boolean isIs_tra() {
            return is_tra;
        }

        public void setIs_tra(boolean is_tra) {
            this.is_tra = is_tra;
        }

        public String getTra_comment() {
            return tra_comment;
        }

        public void setTra_comment(String tra_comment) {
            this.tra_comment = tra_comment;
        }

        public String getLanguageType() {
            return languageType;
        }

        public void setLanguageType(String languageType) {
            this.languageType = languageType;
        }

        public String getLanguageName() {
            return languageName;
        }

        public void setLanguageName(String languageName) {
            this.languageName = languageName;
        }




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
     * Keeps the count as its own object. comment_reply_count is an int, so it reads 0 both when
     * unset and when the count really is zero.
     */
    public static class CountBean {

        private int comment_reply_count;

        public int getComment_reply_count() {
            return comment_reply_count;
        }

        public void setComment_reply_count(int comment_reply_count) {
            this.comment_reply_count = comment_reply_count;
        }
    }


}
