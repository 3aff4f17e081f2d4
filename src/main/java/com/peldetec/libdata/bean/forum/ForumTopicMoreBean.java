/*
 * Read-only holder for three pieces of forum data: a list of banners, a wrapped list of hot topics
 * and a flat list of new topics. No field has a setter, so each one stays null until something
 * outside the class writes it. Callers should check for null before they iterate.
 */
package com.peldetec.libdata.bean.forum;

import java.util.List;

public class ForumTopicMoreBean {

    private List<BannerListDTO> bannerList;
    private HotTopicListBean hotTopicList;
    private List<NewTopicListDTO> newTopicList;

    public List<BannerListDTO> getBannerList() {
        return bannerList;
    }

    public HotTopicListBean getHotTopicList() {
        return hotTopicList;
    }

    public List<NewTopicListDTO> getNewTopicList() {
        return newTopicList;
    }

    public static class BannerListDTO {

        private String cover;

        public String getCover() {
            return cover;
        }
    }

    /**
     * Adds one layer of wrapping around the hot topics. getData returns the inner list of
     * HotTopicListDTO.DataDTO entries, which may be null.
     */
    public static class HotTopicListBean {

        private List<HotTopicListDTO.DataDTO> data;

        public List<HotTopicListDTO.DataDTO> getData() {
            return data;
        }
    }

    /**
     * Has no fields of its own and only scopes DataDTO. NewTopicListDTO has the same two fields,
     * but it is a separate type, so the two cannot be swapped.
     */
    public static class HotTopicListDTO {

        public static class DataDTO {

            private String title;
            private int topicId;

            public String getTitle() {
                return title;
            }

            public int getTopicId() {
                return topicId;
            }
        }
    }

    public static class NewTopicListDTO {

        private String title;
        private int topicId;

        public String getTitle() {
            return title;
        }

        public int getTopicId() {
            return topicId;
        }
    }
}
