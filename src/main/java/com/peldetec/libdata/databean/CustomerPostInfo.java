/*
 * Holds a customer's profile summary (follow and fans counts, nickname, portrait, intro text and
 * cover picture) plus list.data. list.data is a list of topic entries, each with a title, an int
 * topic id, a count and a hot number. Every member is read-only, and each level of the chain can
 * be null until filled from outside the class.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class CustomerPostInfo {

    private CutomerInfoDTO cutomerInfo;
    private ListDTO list;

    public CutomerInfoDTO getCutomerInfo() {
        return cutomerInfo;
    }

    public ListDTO getList() {
        return list;
    }

    public static class CutomerInfoDTO {

        private int followCount;
        /**
         * The field name itself starts with get, so its getter is getGetFansCount.
         */
        private int getFansCount;
        private String nickname;
        private String portrait;
        private String postIntroduce;
        private String postPic;

        public int getFollowCount() {
            return followCount;
        }

        public int getGetFansCount() {
            return getFansCount;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getPostIntroduce() {
            return postIntroduce;
        }

        public String getPostPic() {
            return postPic;
        }
    }

    public static class ListDTO {

        private List<ListDTO.DataDTO> data;

        public List<ListDTO.DataDTO> getData() {
            return data;
        }

        public static class DataDTO {

            /**
             * count and hotNum are separate ints, and both default to 0 when never assigned.
             */
            private int count;
            private int hotNum;
            private String title;
            private int topicId;

            public int getCount() {
                return count;
            }

            public int getHotNum() {
                return hotNum;
            }

            public String getTitle() {
                return title;
            }

            public int getTopicId() {
                return topicId;
            }
        }
    }
}
