/*
 * Holds two lists that Gson reads from the JSON keys forum_banner and forum_hot_topic_list, with
 * each list element built as one of the two nested classes. The outer getters return the stored
 * lists themselves rather than copies, so a change a caller makes to a list is seen by every other
 * holder of this object.
 */
package com.peldetec.libdata.databean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForumHomeBannerInfo {

    /**
     * Gson leaves this null, not empty, when the key is missing, so callers must check it before
     * iterating.
     */
    @SerializedName("forum_banner")
    private List<ForumBannerDTO> forumBanner;
    @SerializedName("forum_hot_topic_list")
    private List<ForumHotTopicListDTO> forumHotTopicList;

    public List<ForumBannerDTO> getForumBanner() {
        return forumBanner;
    }

    public List<ForumHotTopicListDTO> getForumHotTopicList() {
        return forumHotTopicList;
    }

    public static class ForumBannerDTO {

        /**
         * action_id is kept as a String here, while HomePushInfo holds its action_id as an int.
         */
        @SerializedName("action_id")
        private String actionId;
        /**
         * Read as a nested object into JumpValueBean from the home bean package.
         */
        @SerializedName("jump_value")
        private com.peldetec.libdata.bean.home.JumpValueBean jumpValue;
        /**
         * name and pic have no annotation, so their JSON keys come from Gson's naming policy
         * applied to the field names.
         */
        private String name;
        private String pic;

        public String getActionId() {
            return actionId;
        }

        public com.peldetec.libdata.bean.home.JumpValueBean getJumpValue() {
            return jumpValue;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }

    public static class ForumHotTopicListDTO {

        private String cover;
        private String title;
        @SerializedName("topic_id")
        private String topicId;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getTopicId() {
            return topicId;
        }
    }
}
