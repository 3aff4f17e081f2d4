package com.peldetec.libdata.bean.forum;

import java.util.List;

/**
 * Forum notification data made of three counters held as Strings and two lists, follow_list and
 * message_list. Both lists use MessageListBean, so one entry type covers both kinds. Each entry
 * names a sender and a receiver, may carry a ChildCommentBean for a reply and a PostBean for the
 * post concerned, and has a public is_follow string that callers can change. Apart from is_follow,
 * every field is private with no setter.
 */
public class FormationBean {

    /**
     * The counts are Strings, so comparing or summing them needs parsing first.
     */
    private CountBean count;
    private List<MessageListBean> follow_list;
    private List<MessageListBean> message_list;

    public CountBean getCount() {
        return count;
    }

    public List<MessageListBean> getFollow_list() {
        return follow_list;
    }

    public List<MessageListBean> getMessage_list() {
        return message_list;
    }

    public static class CountBean {

        private String fabulous_count;
        private String follow_count;
        private String message_count;

        public String getFabulous_count() {
            return fabulous_count;
        }

        public String getFollow_count() {
            return follow_count;
        }

        public String getMessage_count() {
            return message_count;
        }
    }

    /**
     * One notification entry, with sender fields under the from_ names and receiver fields under
     * the to_ names.
     */
    public static class MessageListBean {

        private String add_date;
        /**
         * Nested reply data; it is null when nothing was filled in, so check it before reading.
         */
        private MessageListBean.ChildCommentBean child_comment;
        private String comment;
        private String comment_id;
        private String customer_id;
        private String from_customer_id;
        private String from_nickname;
        private String from_portrait;
        /**
         * The only field callers can change; it is a String, so values set here must match the
         * form the rest of the entry uses.
         */
        public String is_follow;
        private String nickname;
        private String portrait;
        /**
         * Summary of the related post; null when absent.
         */
        private MessageListBean.PostBean post;
        private String post_id;
        private String to_customer_id;
        private String to_nickname;
        /**
         * A String type code that this class does not interpret.
         */
        private String type;

        public String getAdd_date() {
            return add_date;
        }

        public MessageListBean.ChildCommentBean getChild_comment() {
            return child_comment;
        }

        public String getComment() {
            return comment;
        }

        public String getComment_id() {
            return comment_id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getFrom_customer_id() {
            return from_customer_id;
        }

        public String getFrom_nickname() {
            return from_nickname;
        }

        public String getFrom_portrait() {
            return from_portrait;
        }

        public String getIs_follow() {
            return is_follow;
        }

        /**
         * Changes this one entry only; other entries for the same customer keep their old value.
         */
        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public MessageListBean.PostBean getPost() {
            return post;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getTo_customer_id() {
            return to_customer_id;
        }

        public String getTo_nickname() {
            return to_nickname;
        }

        public String getType() {
            return type;
        }

        /**
         * A reply between two customers, holding the text and the from/to ids and nicknames.
         */
        public static class ChildCommentBean {

            private String comment;
            private String from_customer_id;
            private String from_nickname;
            private String to_customer_id;
            private String to_nickname;

            public String getComment() {
                return comment;
            }

            public String getFrom_customer_id() {
                return from_customer_id;
            }

            public String getFrom_nickname() {
                return from_nickname;
            }

            public String getTo_customer_id() {
                return to_customer_id;
            }

            public String getTo_nickname() {
                return to_nickname;
            }
        }

        /**
         * Post summary with its author's portrait, id and nickname, plus a picture and a title.
         */
        public static class PostBean {

            private String author_portrait;
            private String customer_id;
            private String nickname;
            private String pic;
            private String post_id;
            private String title;

            public String getAuthor_portrait() {
                return author_portrait;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPic() {
                return pic;
            }

            public String getPost_id() {
                return post_id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
