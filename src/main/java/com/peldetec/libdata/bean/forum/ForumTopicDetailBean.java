package com.peldetec.libdata.bean.forum;

import java.util.List;

/**
 * A topic detail made of two parts: a TopicInfoDTO holding counters, content, cover, a follow flag
 * and a list of customer strings, and a TopicListDTO wrapping a list of the topic's posts. Every
 * field is private with no setter, so all of it is read-only once filled. The post entries use the
 * same field names as ForumSearchBean's post results, but without customerId or the like flag.
 */
public class ForumTopicDetailBean {

    private TopicInfoDTO topicInfo;
    private TopicListDTO topicList;

    public TopicInfoDTO getTopicInfo() {
        return topicInfo;
    }

    public TopicListDTO getTopicList() {
        return topicList;
    }

    public static class TopicInfoDTO {

        private int browseNumber;
        private int commentNumber;
        private String content;
        private String cover;
        /**
         * Holds plain Strings rather than customer objects.
         */
        private List<String> customerList;
        /**
         * An int flag; nothing here changes it after filling.
         */
        private int isFollowed;

        public int getBrowseNumber() {
            return browseNumber;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public List<String> getCustomerList() {
            return customerList;
        }

        public int getIsFollowed() {
            return isFollowed;
        }
    }

    /**
     * A wrapper with one field; callers reach the posts through getTopicList().getData(), and
     * either step may return null.
     */
    public static class TopicListDTO {

        private List<TopicListDTO.DataDTO> data;

        public List<TopicListDTO.DataDTO> getData() {
            return data;
        }

        public static class DataDTO {

            /**
             * Read-only here, unlike the settable like count in ForumSearchBean.
             */
            private int fabulousNumber;
            private int isVideo;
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
}
