/*
 * Carries a single String, is_fabulous, through a bare getter and setter; it reads null until set.
 */
package com.peldetec.libdata.databean;

public class FabulousCommentInfo {
    private String is_fabulous;

    public String getIs_fabulous() {
        return is_fabulous;
    }

    public void setIs_fabulous(String is_fabulous) {
        this.is_fabulous = is_fabulous;
    }
}
