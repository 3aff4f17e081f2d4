/*
 * Wraps a ListDTO whose data list holds post entries with camelCase fields: add date, post id,
 * title, a picture string with an int picture type, and a video url with an int isVideo value.
 * Nothing here assigns any field, so list, its data and each entry can all be null and must be
 * checked level by level.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class CustomerIssueInfo {

    private ListDTO list;

    public ListDTO getList() {
        return list;
    }

    public static class ListDTO {

        private List<ListDTO.DataDTO> data;

        public List<ListDTO.DataDTO> getData() {
            return data;
        }

        public static class DataDTO {

            private String addDate;
            /**
             * Kept as an int rather than a boolean, so callers compare it against a number.
             */
            private int isVideo;
            private String pic;
            private int picType;
            private String postId;
            private String title;
            /**
             * The video url is a separate string from pic, and either one can be null on a given
             * entry.
             */
            private String videoUrl;

            public String getAddDate() {
                return addDate;
            }

            public int getIsVideo() {
                return isVideo;
            }

            public String getPic() {
                return pic;
            }

            public int getPicType() {
                return picType;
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
