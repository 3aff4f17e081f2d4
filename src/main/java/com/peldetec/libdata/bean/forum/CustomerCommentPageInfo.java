package com.peldetec.libdata.bean.forum;

import java.util.List;

/**
 * A page of comment entries. Each entry adds the comment text and an int comment_status to the
 * post fields used by the other customer page types: date, nickname, picture, portrait, int
 * postId, video flag and URL.
 */
public class CustomerCommentPageInfo {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String addDate;
        private String comment;
        private int comment_status;
        /**
         * An int flag; videoUrl is a separate field and is not checked against it.
         */
        private int isVideo;
        private String nickname;
        private String pic;
        private String portrait;
        /**
         * An int here, while other forum beans hold post ids as Strings.
         */
        private int postId;
        private String videoUrl;

        public String getAddDate() {
            return addDate;
        }

        public String getComment() {
            return comment;
        }

        public int getComment_status() {
            return comment_status;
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

        public String getPortrait() {
            return portrait;
        }

        public int getPostId() {
            return postId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
