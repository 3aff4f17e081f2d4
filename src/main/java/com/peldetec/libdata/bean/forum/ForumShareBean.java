/*
 * Holds one share_pic string, empty in the sample, read and written through a getter and setter.
 */
package com.peldetec.libdata.bean.forum;

public class ForumShareBean {

    /**
     * share_pic :
     */

    private String share_pic;

    public String getShare_pic() {
        return share_pic;
    }

    public void setShare_pic(String share_pic) {
        this.share_pic = share_pic;
    }
}
