/*
 * Maps four unread and list counters from JSON using Gson's @SerializedName, so snake_case keys
 * fill camelCase fields, and has no logic beyond getters and setters. A key missing from the JSON
 * leaves its field at 0.
 */
package com.peldetec.libdata.bean.forum;

import com.google.gson.annotations.SerializedName;

public class MessageCenterInfo {


    /**
     * fabulous_no_read : 0
     * comment_no_read : 0
     * cantact_us_list : 0
     * follow_me_list : 0
     */

    @SerializedName("fabulous_no_read")
    private int fabulousNoRead;
    @SerializedName("comment_no_read")
    private int commentNoRead;
    /**
     * The annotation value, not the field name, must match the server key exactly, including the
     * spelling "cantact_us_list".
     */
    @SerializedName("cantact_us_list")
    private int cantactUsList;
    @SerializedName("follow_me_list")
    private int followMeList;

    public int getFabulousNoRead() {
        return fabulousNoRead;
    }

    public void setFabulousNoRead(int fabulousNoRead) {
        this.fabulousNoRead = fabulousNoRead;
    }

    public int getCommentNoRead() {
        return commentNoRead;
    }

    public void setCommentNoRead(int commentNoRead) {
        this.commentNoRead = commentNoRead;
    }

    public int getCantactUsList() {
        return cantactUsList;
    }

    public void setCantactUsList(int cantactUsList) {
        this.cantactUsList = cantactUsList;
    }

    public int getFollowMeList() {
        return followMeList;
    }

    public void setFollowMeList(int followMeList) {
        this.followMeList = followMeList;
    }
}
