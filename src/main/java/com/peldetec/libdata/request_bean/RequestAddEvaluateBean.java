/*
 * Carries one review to submit: the comment text, its comment_id, and images that the caller packs
 * into one string.
 */
package com.peldetec.libdata.request_bean;

public class RequestAddEvaluateBean {

    public String comment;
    public String comment_id;
    public String images;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
