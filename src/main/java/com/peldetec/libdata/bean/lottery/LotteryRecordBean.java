/*
 * One page of records. current_page and last_page sit beside the data list, so a caller can
 * compare them; for example, current_page 2 with last_page 5 leaves pages 3 to 5 unread.
 */
package com.peldetec.libdata.bean.lottery;

import java.util.List;

public class LotteryRecordBean {

    private int current_page;
    private List<DataBean> data;
    private int last_page;

    public int getCurrent_page() {
        return current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    /**
     * Each entry exposes raw int flags for is_win and status and a string price; nothing here
     * parses or validates them.
     */
    public static class DataBean {

        private int activity_sign_id;
        private String cover;
        private int is_win;
        private String name;
        private String price;
        private int status;

        public int getActivity_sign_id() {
            return activity_sign_id;
        }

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

        public int getStatus() {
            return status;
        }
    }
}
