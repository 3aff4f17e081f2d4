/*
 * Holds a data list of records, each with add_time and date_add strings, a balance string, a
 * nickname, a portrait, and int status and type codes. Every member is read-only, and the two time
 * strings are independent fields that nothing here derives from each other.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class DisRecordInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String add_time;
        /**
         * The balance is text, so any sum over records has to parse each value first.
         */
        private String balance;
        private String date_add;
        private String nickname;
        private String portrait;
        private int status;
        private int type;

        public String getAdd_time() {
            return add_time;
        }

        public String getBalance() {
            return balance;
        }

        public String getDate_add() {
            return date_add;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
