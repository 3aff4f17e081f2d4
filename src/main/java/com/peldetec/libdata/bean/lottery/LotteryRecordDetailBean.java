/*
 * Flat read-only record that combines cover, name, price and two int flags with four share strings
 * and a url. No field has a setter, so the values come only from reflective population.
 */
package com.peldetec.libdata.bean.lottery;

public class LotteryRecordDetailBean {

    private String cover;
    private int is_win;
    private String name;
    private String price;
    /**
     * The four share_* strings are independent fields, and none is checked or defaulted when null.
     */
    private String share_desc;
    private String share_image;
    private String share_logo;
    private String share_title;
    private int status;
    private String url;

    public String getCover() {
        return cover;
    }

    public int getIs_win() {
        return is_win;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_logo() {
        return share_logo;
    }

    public String getShare_title() {
        return share_title;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
