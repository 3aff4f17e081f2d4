/*
 * Holds one comment record with its author fields, text, counts, language and translation data,
 * and a nested list of FormChildCommentListBean entries. Accessors are plain reads and writes with
 * no checks, so unset strings and the list read as null, ints read as 0 and is_tra reads as false.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class CommentChildListBean {
    private String comment_id;
    private String comment;
    /**
     * Counts are kept as Strings here, so any arithmetic needs parsing first; Integer.parseInt on
     * null or non-numeric text throws NumberFormatException.
     */
    private String fabulous_number;
    private String browse_number;
    private String add_date;
    private String from_customer_id;
    private String from_nickname;
    private String from_portrait;
    private String languageName;
    private String languageType;
    /**
     * Kept apart from comment; setting one text never changes the other, so which text to show is
     * left to the caller.
     */
    private String tra_comment;

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public String getTra_comment() {
        return tra_comment;
    }

    public void setTra_comment(String tra_comment) {
        this.tra_comment = tra_comment;
    }

    /**
     * Returns false until setIs_tra(true) is called, since a boolean field defaults to false.
     */
    public boolean isIs_tra() {
        return is_tra;
    }

    public void setIs_tra(boolean is_tra) {
        this.is_tra = is_tra;
    }

    private boolean is_tra;
    private String type;
    /**
     * An int rather than a boolean, so the bean keeps whatever number is set instead of limiting
     * it to two states.
     */
    private int is_fabulous;
    /**
     * Nothing keeps this equal to the size of child_comment_list; a count of 5 with a list of 2
     * entries is stored just as given.
     */
    private int child_comment_count;
    private List<FormChildCommentListBean> child_comment_list;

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

    public int getIs_fabulous() {
        return is_fabulous;
    }

    public void setIs_fabulous(int is_fabulous) {
        this.is_fabulous = is_fabulous;
    }

    public int getChild_comment_count() {
        return child_comment_count;
    }

    public void setChild_comment_count(int child_comment_count) {
        this.child_comment_count = child_comment_count;
    }

    /**
     * Returns the stored list itself or null; changes made through it show up in this bean.
     */
    public List<FormChildCommentListBean> getChild_comment_list() {
        return child_comment_list;
    }

    public void setChild_comment_list(List<FormChildCommentListBean> child_comment_list) {
        this.child_comment_list = child_comment_list;
    }
}
