/*
 * Holds one is_fabulous String, null until set, with the same shape as FabulousCommentInfo.
 */
package com.peldetec.libdata.mybean;

public class FollowPostInfo {

    private String is_fabulous;

    public String getIs_fabulous() {
        return is_fabulous;
    }

    public void setIs_fabulous(String is_fabulous) {
        this.is_fabulous = is_fabulous;
    }

}
