/*
 * Read-only holder: nothing in the class assigns its private fields, so they are filled
 * reflectively or stay null or zero.
 */
package com.peldetec.libdata.bean.lottery;

import java.util.List;

public class LotteryDetailBean {

    private List<String> activity_pic;
    private String banner_pic;
    /**
     * countdown, is_join and status are raw ints, and no constants are defined here, so their
     * meaning must match the data source's. The times and the price stay as strings.
     */
    private int countdown;
    private String end_time;
    private int is_join;
    private String name;
    private String price;
    private String publish_time;
    private String start_time;
    private int status;

    public List<String> getActivity_pic() {
        return activity_pic;
    }

    public String getBanner_pic() {
        return banner_pic;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getIs_join() {
        return is_join;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }
}
