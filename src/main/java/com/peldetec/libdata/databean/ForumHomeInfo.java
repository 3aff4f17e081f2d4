/*
 * Reads a response whose post object wraps a list of post entries, each one a DataDTO with a like
 * count, flags, author and media fields. post is the only field of the outer class, and the other
 * four nested classes are empty, so they take no data from the JSON. In each entry, fabulousNumber
 * and isFabulous are public and have setters, so callers can change them after parsing; the other
 * fields only have getters.
 */
package com.peldetec.libdata.databean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForumHomeInfo {

    /**
     * Has no annotation, so its key comes from Gson's naming policy; it is null when the key is
     * absent.
     */
    private PostDTO post;

    public PostDTO getPost() {
        return post;
    }

    /**
     * This empty class, like the three others beside PostDTO, declares no fields and so holds
     * nothing from the JSON.
     */
    public static class ForumBannerBean {
    }

    public static class IntelligentPersonListBean {
    }

    public static class PostDTO {

        private List<PostDTO.DataDTO> data;

        public List<PostDTO.DataDTO> getData() {
            return data;
        }

        public static class DataDTO {

            /**
             * Public and settable, unlike the private fields below. getData returns the stored
             * list, not a copy, so an edit made here shows up for every holder of that list.
             */
            @SerializedName("fabulous_number")
            public int fabulousNumber;
            /**
             * Kept as an int rather than a boolean, so a missing key leaves it at 0.
             */
            @SerializedName("is_fabulous")
            public int isFabulous;
            /**
             * Private with only a getter, so after parsing only reflection can change it.
             */
            @SerializedName("is_video")
            private int isVideo;
            private String nickname;
            private String pic;
            /**
             * pic_type is another int, and, like is_video, its values are not checked anywhere in
             * this class.
             */
            @SerializedName("pic_type")
            private int picType;
            private String portrait;
            @SerializedName("post_id")
            private String postId;
            private String title;
            @SerializedName("video_url")
            private String videoUrl;

            public int getFabulousNumber() {
                return fabulousNumber;
            }

            public void setFabulousNumber(int fabulousNumber) {
                this.fabulousNumber = fabulousNumber;
            }

            public int getIsFabulous() {
                return isFabulous;
            }

            public void setIsFabulous(int isFabulous) {
                this.isFabulous = isFabulous;
            }

            public int getIsVideo() {
                return isVideo;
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

    public static class RebateOrderListBean {
    }

    public static class RegionalEntranceParamBean {
    }
}
