/*
 * Holds a list of post entries, each with an author id, like count, like flag, media fields and
 * title. As in ShareOtherOrderInfo, the like count and like flag are public and settable, so a
 * caller can update one entry in place. Because getData returns the stored list, other views of
 * that list see the change.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class MoreForumInfo {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * Field names here are camelCase and have no declared key mapping, unlike the annotated
         * post beans.
         */
        private String customerId;
        public int fabulousNumber;
        private int isVideo;
        /**
         * The like flag is an int, so a missing key leaves it at 0.
         */
        public int is_fabulous;
        private String nickname;
        private String pic;
        /**
         * picType and isVideo are plain ints, and this class does not check their values.
         */
        private int picType;
        private String portrait;
        private String postId;
        private String title;
        private String videoUrl;

        public String getCustomerId() {
            return customerId;
        }

        public int getFabulousNumber() {
            return fabulousNumber;
        }

        public void setFabulousNumber(int fabulousNumber) {
            this.fabulousNumber = fabulousNumber;
        }

        public int getIsVideo() {
            return isVideo;
        }

        public int getIs_fabulous() {
            return is_fabulous;
        }

        public void setIs_fabulous(int is_fabulous) {
            this.is_fabulous = is_fabulous;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPic() {
            return pic;
        }

        public int getPicType() {
            return picType;
        }

        public String getPortrait() {
            return portrait;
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
