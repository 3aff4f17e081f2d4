/*
 * Holds a list of reward entries. Each entry has a time string, two int counters, a picture
 * string, a reward string and an int type. The fields have only getters, so they keep their Java
 * defaults, null or 0, unless written from outside the class.
 */
package com.peldetec.libdata.bean.forum;

import java.util.List;

public class MyRewardPageInfo {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String addTime;
        private int commentNum;
        private int fabulousNum;
        private String pic;
        /**
         * reward is a String, so the caller must parse it before any arithmetic. type is a plain
         * int whose values this class does not check.
         */
        private String reward;
        private int type;

        public String getAddTime() {
            return addTime;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getFabulousNum() {
            return fabulousNum;
        }

        public String getPic() {
            return pic;
        }

        public String getReward() {
            return reward;
        }

        public int getType() {
            return type;
        }
    }
}
