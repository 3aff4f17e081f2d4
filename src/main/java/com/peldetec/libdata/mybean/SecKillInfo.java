/*
 * Holds a flash-sale advert entry: an image string and two int time fields, the remaining time
 * counted in seconds. The setters do no checks, so any int, including a negative one, is stored as
 * given.
 */
package com.peldetec.libdata.mybean;

public class SecKillInfo {
    private String app_pic;//秒杀广告图片
    private int start_time;//秒杀开始时间
    private int count_time;//剩余时间（秒）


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
