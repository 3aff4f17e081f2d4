/*
 * Holds a list of activity entries plus one share object. All fields are private with getters
 * only, so an instance carries whatever a reflective deserializer put into it and otherwise stays
 * null or zero.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class SpikeTime {

    private List<ActivitysBean> activitys;
    private com.peldetec.libdata.bean.app.ShareBean share;

    public List<ActivitysBean> getActivitys() {
        return activitys;
    }

    public com.peldetec.libdata.bean.app.ShareBean getShare() {
        return share;
    }

    /**
     * Each entry keeps its dates as strings and four timing values as raw ints. Nothing in the
     * class converts or checks them, so callers must use the same units as the data source.
     */
    public static class ActivitysBean {

        private String activity_id;
        private String date;
        private String date_time;
        private int end_time;
        private int start;
        private int start_time;
        private int time_news;

        public String getActivity_id() {
            return activity_id;
        }

        public String getDate() {
            return date;
        }

        public String getDate_time() {
            return date_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getStart() {
            return start;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getTime_news() {
            return time_news;
        }
    }

    public static class BannerBean {

        private String app_pic;

        public String getApp_pic() {
            return app_pic;
        }
    }
}
