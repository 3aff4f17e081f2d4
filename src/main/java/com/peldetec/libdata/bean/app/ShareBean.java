/*
 * A Serializable share payload with a title, description, url and images. Four fields are public
 * with setters, so callers can fill the object in place, and every field is a String.
 */
package com.peldetec.libdata.bean.app;

import java.io.Serializable;

public class ShareBean implements Serializable {

    public String share_desc;
    public String share_image;
    /**
     * share_logo has a setter but no getter, so readers must use the public field.
     */
    public String share_logo;
    /**
     * share_small_image is private with only a getter, so no method here changes it.
     */
    private String share_small_image;
    public String share_title;
    public String share_url;

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public void setShare_logo(String share_logo) {
        this.share_logo = share_logo;
    }

    public String getShare_small_image() {
        return share_small_image;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
