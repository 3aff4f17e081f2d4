/*
 * Holds a picture reference, a start time and a remaining-seconds count, with plain getters and
 * setters and no validation. Both times are ints that read as 0 until their setters run.
 */
package com.peldetec.libdata.databean;

public class SecKillInfo {
    private String app_pic;//图片
    private int start_time;//开始时间
    private int count_time;//剩余秒数

    public String getApp_pic() {
        return app_pic;
    }

    public void setApp_pic(String app_pic) {
        this.app_pic = app_pic;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getCount_time() {
        return count_time;
    }

    public void setCount_time(int count_time) {
        this.count_time = count_time;
    }
}
