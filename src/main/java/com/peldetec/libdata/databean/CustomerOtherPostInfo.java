/*
 * Models another customer's profile page. cutomerInfo holds follow and fans counts, a nickname, a
 * portrait, intro text, a cover picture and relation fields, and list.data holds that customer's
 * posts with picture, title and video fields. Only isFans can change after loading, because it is
 * public and has a setter, while every other field has a getter alone. cutomerInfo has the same
 * six fields as the one in CustomerPostInfo plus the relation fields, but the data entries differ.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class CustomerOtherPostInfo {

    private CutomerInfoDTO cutomerInfo;
    private ListDTO list;

    public CutomerInfoDTO getCutomerInfo() {
        return cutomerInfo;
    }

    public ListDTO getList() {
        return list;
    }

    public static class CutomerInfoDTO {

        /**
         * blackListId is a string id, stored alongside the int isShield flag.
         */
        private String blackListId;
        private int followCount;
        /**
         * The field itself is named getFansCount, which is why its getter reads getGetFansCount.
         */
        private int getFansCount;
        /**
         * A public int that callers may change either through setIsFans or directly. No range is
         * checked, so any int is accepted.
         */
        public int isFans;
        private int isShield;
        private String nickname;
        private String portrait;
        private String postIntroduce;
        private String postPic;

        public String getBlackListId() {
            return blackListId;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getGetFansCount() {
            return getFansCount;
        }

        public int getIsFans() {
            return isFans;
        }

        public void setIsFans(int isFans) {
            this.isFans = isFans;
        }

        public int getIsShield() {
            return isShield;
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
             * isVideo and picType are int codes. Unlike the entries in CustomerIssueInfo, these
             * entries have no add date.
             */
            private int isVideo;
            private String pic;
            private int picType;
            private String postId;
            private String title;
            private String videoUrl;

            public int getIsVideo() {
                return isVideo;
            }

            public String getPic() {
                return pic;
            }

            public int getPicType() {
                return picType;
            }

            public String getPostId() {
                return postId;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
