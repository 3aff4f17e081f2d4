/*
 * Holds one is_follow value as a String, which is null until its setter runs.
 */
package com.peldetec.libdata.mybean;

public class FollowCustomerInfo {

    private String is_follow;

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

}
