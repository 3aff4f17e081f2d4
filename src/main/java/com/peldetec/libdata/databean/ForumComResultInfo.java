/*
 * Pairs a String is_reply with a list of CommentChildListBean entries. The fields are declared
 * after their accessors, which Java allows, and both read null until set.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class ForumComResultInfo {

    public String getIs_reply() {
        return is_reply;
    }

    public void setIs_reply(String is_reply) {
        this.is_reply = is_reply;
    }

    private String is_reply;


    public List<CommentChildListBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentChildListBean> comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * The setter keeps the caller's list reference and the getter returns it as is, so edits made
     * on either side are shared.
     */
    private List<CommentChildListBean> comment_list;

}
