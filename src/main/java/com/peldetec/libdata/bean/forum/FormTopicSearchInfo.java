package com.peldetec.libdata.bean.forum;

import java.util.List;

/**
 * Topic search results, each giving an int topic id, a title and an int hot count.
 */
public class FormTopicSearchInfo {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private int hotNum;
        private String title;
        private int topicId;

        public int getHotNum() {
            return hotNum;
        }

        public String getTitle() {
            return title;
        }

        public int getTopicId() {
            return topicId;
        }
    }
}
