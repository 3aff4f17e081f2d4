/*
 * Mutable holder for a like count, a like flag and comment-related state such as positions, names
 * and a child-comment list, with no logic beyond getters and setters. Unset int fields read 0,
 * booleans false, and the strings and list null, so callers must set what they later read.
 */
package com.peldetec.libdata.bean.forum;

import com.peldetec.libdata.databean.FormChildCommentListBean;

import java.util.List;

public class ForumLikeNum {
    private int fabulousNum;
    /**
     * Kept as an int rather than a boolean; any meaning of its values is set by callers.
     */
    private int is_fabulous;

    private String tracomment;
    /**
     * Two independent position ints with no range check; nothing here ties child_pos to the size
     * of childCommentListBeans.
     */
    private int tra_pos;
    private int child_pos;
    private boolean isAll;

    public boolean isChildcomment() {
        return isChildcomment;
    }

    public void setChildcomment(boolean childcomment) {
        isChildcomment = childcomment;
    }

    private boolean isChildcomment;

    public List<FormChildCommentListBean> getChildCommentListBeans() {
        return childCommentListBeans;
    }

    public void setChildCommentListBeans(List<FormChildCommentListBean> childCommentListBeans) {
        this.childCommentListBeans = childCommentListBeans;
    }

    /**
     * Holds the caller's list reference as given, so changes made through either reference are
     * seen by both.
     */
    private List<FormChildCommentListBean> childCommentListBeans;

    public String getTraType() {
        return traType;
    }

    public void setTraType(String traType) {
        this.traType = traType;
    }

    public String getTraName() {
        return traName;
    }

    public void setTraName(String traName) {
        this.traName = traName;
    }

    private String traType;
    private String traName;

    public int getTra_pos() {
        return tra_pos;
    }

    public void setTra_pos(int tra_pos) {
        this.tra_pos = tra_pos;
    }

    public int getChild_pos() {
        return child_pos;
    }

    public void setChild_pos(int child_pos) {
        this.child_pos = child_pos;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public String getTracomment() {
        return tracomment;
    }

    public void setTracomment(String tracomment) {
        this.tracomment = tracomment;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getIs_fabulous() {
        return is_fabulous;
    }

    public void setIs_fabulous(int is_fabulous) {
        this.is_fabulous = is_fabulous;
    }
}
