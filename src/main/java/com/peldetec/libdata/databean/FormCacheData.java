/*
 * Gathers the values of one form as private fields, mostly Strings plus an int type and a list of
 * CutInfo entries. Each field sits behind a getter and setter that do no checking or conversion.
 * Unset Strings and the list read null, and form_type reads 0.
 */
package com.peldetec.libdata.databean;

import java.util.ArrayList;

public class FormCacheData {

    private String user_id;
    private String form_title;
    /**
     * form_type is a primitive int, so 0 is both the default and a possible set value; no range is
     * enforced.
     */
    private int form_type;
    private String form_video_url;
    private String form_video_cover;
    private String form_content;
    /**
     * Each ids String is held apart from its matching des String, for goods, topics and important
     * entries alike. Changing one leaves the other as it was, and nothing here splits or checks
     * their contents.
     */
    private String form_goods_ids;
    private String form_goods_des;
    private String form_topic_ids;
    private String form_topic_des;
    private String form_important_person;
    private String form_important_ids;
    /**
     * form_images is typed as ArrayList rather than List, so the setter accepts only an ArrayList.
     */
    private ArrayList<CutInfo> form_images;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getForm_title() {
        return form_title;
    }

    public void setForm_title(String form_title) {
        this.form_title = form_title;
    }

    public int getForm_type() {
        return form_type;
    }

    public void setForm_type(int form_type) {
        this.form_type = form_type;
    }

    public String getForm_video_url() {
        return form_video_url;
    }

    public void setForm_video_url(String form_video_url) {
        this.form_video_url = form_video_url;
    }

    public String getForm_video_cover() {
        return form_video_cover;
    }

    public void setForm_video_cover(String form_video_cover) {
        this.form_video_cover = form_video_cover;
    }

    public String getForm_content() {
        return form_content;
    }

    public void setForm_content(String form_content) {
        this.form_content = form_content;
    }

    public String getForm_goods_ids() {
        return form_goods_ids;
    }

    public void setForm_goods_ids(String form_goods_ids) {
        this.form_goods_ids = form_goods_ids;
    }

    public String getForm_goods_des() {
        return form_goods_des;
    }

    public void setForm_goods_des(String form_goods_des) {
        this.form_goods_des = form_goods_des;
    }

    public String getForm_topic_ids() {
        return form_topic_ids;
    }

    public void setForm_topic_ids(String form_topic_ids) {
        this.form_topic_ids = form_topic_ids;
    }

    public String getForm_topic_des() {
        return form_topic_des;
    }

    public void setForm_topic_des(String form_topic_des) {
        this.form_topic_des = form_topic_des;
    }

    public String getForm_important_person() {
        return form_important_person;
    }

    public void setForm_important_person(String form_important_person) {
        this.form_important_person = form_important_person;
    }

    public String getForm_important_ids() {
        return form_important_ids;
    }

    public void setForm_important_ids(String form_important_ids) {
        this.form_important_ids = form_important_ids;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * object's images. It returns null until setForm_images is called.
     */
    public ArrayList<CutInfo> getForm_images() {
        return form_images;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list show through
     * here.
     */
    public void setForm_images(ArrayList<CutInfo> form_images) {
        this.form_images = form_images;
    }
}
