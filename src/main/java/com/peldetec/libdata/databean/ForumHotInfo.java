package com.peldetec.libdata.databean;

import java.util.List;

public class ForumHotInfo {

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

            public int fabulousNumber;
            private int isVideo;
            public int is_fablous;
            private String nickname;
            private String pic;
            private int picType;
            private String portrait;
            private String postId;
            private String title;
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
