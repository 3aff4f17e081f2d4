/*
 * Holds share data from the app bean package and a list of topics, each with hit, images, name and
 * id strings.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class CategorylistInfo {

    private com.peldetec.libdata.bean.app.ShareBean share;
    private List<TopicListBean> topic_list;

    public com.peldetec.libdata.bean.app.ShareBean getShare() {
        return share;
    }

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public static class TopicListBean {

        private String hit;
        /**
         * images is one String rather than a list. hit and topic_id are Strings too, so numeric
         * use needs parsing.
         */
        private String images;
        private String name;
        private String topic_id;

        public String getHit() {
            return hit;
        }

        public String getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public String getTopic_id() {
            return topic_id;
        }
    }
}
