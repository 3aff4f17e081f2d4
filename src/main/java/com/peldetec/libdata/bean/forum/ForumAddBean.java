/*
 * Holds one is_release value as text, "0" in the sample, through a getter and setter.
 */
package com.peldetec.libdata.bean.forum;

public class ForumAddBean {

    /**
     * is_release : 0
     */

    private String is_release;

    public String getIs_release() {
        return is_release;
    }

    public void setIs_release(String is_release) {
        this.is_release = is_release;
    }
}
