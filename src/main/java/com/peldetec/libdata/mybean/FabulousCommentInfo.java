/*
 * Wraps a single is_fabulous String, which is null until set. Compare it with equals, not ==.
 */
package com.peldetec.libdata.mybean;

public class FabulousCommentInfo {

    private String is_fabulous;

    public String getIs_fabulous() {
        return is_fabulous;
    }

    public void setIs_fabulous(String is_fabulous) {
        this.is_fabulous = is_fabulous;
    }
}
