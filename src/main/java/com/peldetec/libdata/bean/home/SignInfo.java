/*
 * Holds a calendar_reward object with four String sides, a coupon_pic, an is_receive int and a
 * share object, all read-only through getters. CalendarBean, also nested here, pairs an int day
 * with a reward String.
 */
package com.peldetec.libdata.bean.home;

public class SignInfo {

    private CalendarRewardBean calendar_reward;
    private String coupon_pic;
    /**
     * is_receive is a primitive int and reads 0 when absent.
     */
    private int is_receive;
    private ShareBean share;

    public CalendarRewardBean getCalendar_reward() {
        return calendar_reward;
    }

    public String getCoupon_pic() {
        return coupon_pic;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public ShareBean getShare() {
        return share;
    }

    public static class CalendarBean {

        /**
         * day is an int and reward is a String, the same reward type as in SignCusInfo.DayBean,
         * which has no day field.
         */
        private int day;
        private String reward;

        public int getDay() {
            return day;
        }

        public String getReward() {
            return reward;
        }
    }

    public static class CalendarRewardBean {

        /**
         * The four sides are plain Strings named bottom, left, right and top; nothing here orders
         * or checks them.
         */
        private String bottom;
        private String left;
        private String right;
        private String top;

        public String getBottom() {
            return bottom;
        }

        public String getLeft() {
            return left;
        }

        public String getRight() {
            return right;
        }

        public String getTop() {
            return top;
        }
    }

    public static class ShareBean {

        private String share_big_image;
        private String share_desc;
        private String share_image;
        private String share_logo;
        private String share_title;
        private String share_url;

        public String getShare_big_image() {
            return share_big_image;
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

        public String getShare_url() {
            return share_url;
        }
    }
}
