/*
 * Holds a product summary and one page of questions. ListBean carries current_page, last_page and
 * a list of question entries, and each entry has its question text and a list of replies.
 * InnerQuestionBean has no fields and only groups DataBean and ReplyBean.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

public class QuestionBean {

    private GoodsBean goods;
    private ListBean list;

    public GoodsBean getGoods() {
        return goods;
    }

    public ListBean getList() {
        return list;
    }

    public static class GoodsBean {

        private String cover;
        private String name;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }
    }

    public static class InnerQuestionBean {

        public static class DataBean {

            private String question;
            /**
             * replay_list may be null or empty. getReplay_list returns the stored list itself.
             */
            private List<InnerQuestionBean.DataBean.ReplyBean> replay_list;

            public String getQuestion() {
                return question;
            }

            public List<InnerQuestionBean.DataBean.ReplyBean> getReplay_list() {
                return replay_list;
            }

            public static class ReplyBean {

                private String replay;

                public String getReplay() {
                    return replay;
                }
            }
        }
    }

    public static class ListBean {

        /**
         * current_page and last_page are plain ints. Nothing here checks that current_page does
         * not exceed last_page, or handles a last_page of 0.
         */
        private int current_page;
        private List<InnerQuestionBean.DataBean> data;
        private int last_page;

        public int getCurrent_page() {
            return current_page;
        }

        public List<InnerQuestionBean.DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }
    }
}
