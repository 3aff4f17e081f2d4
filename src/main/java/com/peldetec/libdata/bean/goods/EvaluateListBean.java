/*
 * Holds a list of product reviews. Each CommentListBean carries the reviewer's text, pictures,
 * spec strings and dates, plus three nested objects: a follow-up by the customer, a seller reply,
 * and a seller reply to that follow-up. Every field is read-only through its getter. Each nested
 * object is a plain reference that may be null, so callers should check it before dereferencing.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

public class EvaluateListBean {

    private List<CommentListBean> comment_list;

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public static class CommentListBean {

        private String content;
        /**
         * customer_chase_comment, seller_replay and seller_replay_chase_comment are independent
         * references, so any one of them may be null whatever the others hold.
         */
        private CommentListBean.CustomerChaseCommentBean customer_chase_comment;
        private String date_add;
        private List<String> goods_spec_app;
        private String nickname;
        private List<String> pic_app;
        private String portrait;
        /**
         * score is a String, so comparing or averaging scores needs parsing by the caller. No
         * numeric format is enforced here.
         */
        private String score;
        private CommentListBean.SellerReplayBean seller_replay;
        private CommentListBean.SellerReplayChaseCommentBean seller_replay_chase_comment;
        /**
         * time_now is a separate String, and nothing in this class relates it to date_add.
         */
        private String time_now;

        public String getContent() {
            return content;
        }

        public CommentListBean.CustomerChaseCommentBean getCustomer_chase_comment() {
            return customer_chase_comment;
        }

        public String getDate_add() {
            return date_add;
        }

        public List<String> getGoods_spec_app() {
            return goods_spec_app;
        }

        public String getNickname() {
            return nickname;
        }

        public List<String> getPic_app() {
            return pic_app;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getScore() {
            return score;
        }

        public CommentListBean.SellerReplayBean getSeller_replay() {
            return seller_replay;
        }

        public CommentListBean.SellerReplayChaseCommentBean getSeller_replay_chase_comment() {
            return seller_replay_chase_comment;
        }

        public String getTime_now() {
            return time_now;
        }

        /**
         * Holds text and a picture list for the customer follow-up. pic_app may be null, and its
         * getter returns the stored list itself.
         */
        public static class CustomerChaseCommentBean {

            private String content;
            private List<String> pic_app;

            public String getContent() {
                return content;
            }

            public List<String> getPic_app() {
                return pic_app;
            }
        }

        /**
         * SellerReplayBean and SellerReplayChaseCommentBean have the same three fields but are
         * distinct types, so one cannot be assigned where the other is expected.
         */
        public static class SellerReplayBean {

            private String cover;
            private String reply_content;
            private String shop_name;

            public String getCover() {
                return cover;
            }

            public String getReply_content() {
                return reply_content;
            }

            public String getShop_name() {
                return shop_name;
            }
        }

        public static class SellerReplayChaseCommentBean {

            private String cover;
            private String reply_content;
            private String shop_name;

            public String getCover() {
                return cover;
            }

            public String getReply_content() {
                return reply_content;
            }

            public String getShop_name() {
                return shop_name;
            }
        }
    }
}
