package com.peldetec.libdata.bean.calendar;

import java.util.List;

/**
 * Read-only detail for one calendar goods item, holding banner and picture strings, content, goods
 * id and an int status.
 */
public class CalendarDetailBan {

    private String banner_pic;
    private String content;
    private String goods_id;
    private List<String> pics;
    private int status;

    public String getBanner_pic() {
        return banner_pic;
    }

    public String getContent() {
        return content;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public List<String> getPics() {
        return pics;
    }

    public int getStatus() {
        return status;
    }
}
