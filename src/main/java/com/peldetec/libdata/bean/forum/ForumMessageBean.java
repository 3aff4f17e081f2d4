package com.peldetec.libdata.bean.forum;

/**
 * Holds one count as a String, so a caller must parse it before doing arithmetic.
 */
public class ForumMessageBean {

    private String count;

    public String getCount() {
        return count;
    }
}
