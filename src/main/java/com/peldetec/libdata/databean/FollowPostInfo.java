/*
 * Has the same single-field shape as FabulousCommentInfo: one String, is_fabulous, which reads
 * null until set.
 */
package com.peldetec.libdata.databean;

public class FollowPostInfo {
    private String is_fabulous;

    public String getIs_fabulous() {
        return is_fabulous;
    }

    public void setIs_fabulous(String is_fabulous) {
        this.is_fabulous = is_fabulous;
    }
}
