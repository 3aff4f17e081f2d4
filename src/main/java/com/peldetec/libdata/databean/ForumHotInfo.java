/*
 * Reads a post_list object whose data array becomes a list of post entries with a like count,
 * flags, author and media fields. The entry layout matches the post entry in ForumHomeInfo, but
 * the flag next to the like count comes from a different key and has differently named accessors.
 */
package com.peldetec.libdata.databean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForumHotInfo {

    /**
     * Null when post_list is missing, so callers of getPostList must guard before calling getData.
     */
    @SerializedName("post_list")
    private PostListDTO postList;

    public PostListDTO getPostList() {
        return postList;
    }

    public static class PostListDTO {

        private List<PostListDTO.DataDTO> data;

        public List<PostListDTO.DataDTO> getData() {
            return data;
        }

        public static class DataDTO {

            /**
             * Public with a setter, so a caller can change the count in place. getData returns the
             * stored list, not a copy, so other holders of that list see the new value.
             */
            @SerializedName("fabulous_number")
            public int fabulousNumber;
            @SerializedName("is_video")
            private int isVideo;
            /**
             * Has no annotation, so unlike isFabulous in ForumHomeInfo its JSON key comes from
             * this field's own name under Gson's naming policy. It is also public with a setter,
             * so it can be changed in place.
             */
            public int is_fablous;
            private String nickname;
            private String pic;
            @SerializedName("pic_type")
            private int picType;
            private String portrait;
            @SerializedName("post_id")
            private String postId;
            private String title;
            /**
             * Null when the key is absent; nothing in this class links it to is_video.
             */
            @SerializedName("video_url")
            private String videoUrl;

            public int getFabulousNumber() {
                return fabulousNumber;
            }

            public void setFabulousNumber(int fabulousNumber) {
                this.fabulousNumber = fabulousNumber;
            }

            public int getIsVideo() {
                return isVideo;
            }

            public int getIs_fablous() {
                return is_fablous;
            }

            public void setIs_fablous(int is_fablous) {
                this.is_fablous = is_fablous;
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
}
