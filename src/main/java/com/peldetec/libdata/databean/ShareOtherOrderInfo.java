/*
 * Holds a forum_post list of post entries, each with an author id, like count, like flag,
 * nickname, picture, portrait, post id and title. The like count and flag are public with setters,
 * so a caller can update an entry without reading the list again.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class ShareOtherOrderInfo {

    private List<ForumPostBean> forum_post;

    public List<ForumPostBean> getForum_post() {
        return forum_post;
    }

    public static class ForumPostBean {

        private String customer_id;
        /**
         * Both like fields are ints, and nothing here keeps them in step: setting is_fabulous
         * leaves fabulous_number unchanged, so a caller must update both.
         */
        public int fabulous_number;
        public int is_fabulous;
        private String nickname;
        private String pic;
        private String portrait;
        private String post_id;
        /**
         * Unlike the entries in MoreForumInfo, these entries have no video or pic type fields.
         */
        private String title;

        public String getCustomer_id() {
            return customer_id;
        }

        public int getFabulous_number() {
            return fabulous_number;
        }

        public void setFabulous_number(int fabulous_number) {
            this.fabulous_number = fabulous_number;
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

        public String getPortrait() {
            return portrait;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
