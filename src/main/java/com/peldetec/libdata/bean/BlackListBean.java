/*
 * Holds one page of a list: the current_page and last_page ints plus DateBean items, each with
 * black_list_id, nickname and portrait strings.
 */
package com.peldetec.libdata.bean;

import java.util.List;

public class BlackListBean {

    /**
     * Both page ints are 0 when never assigned, so an empty reply reads as page 0 of 0.
     */
    private int current_page;
    private List<DateBean> data;
    private int last_page;

    public int getCurrent_page() {
        return current_page;
    }

    public List<DateBean> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public static class DateBean {

        private String black_list_id;
        private String nickname;
        private String portrait;

        public String getBlack_list_id() {
            return black_list_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
