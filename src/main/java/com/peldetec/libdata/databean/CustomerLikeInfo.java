/*
 * The outer class has no members of its own. Its PostListBean describes one activity record
 * involving two customers, with from and to ids and nicknames, a type string, an add date and a
 * comment. It also has a nickname and portrait of its own, plus the related post in a nested
 * PostBean with that post's id, title, picture and its customer's id, nickname and portrait. Every
 * field is read-only and null until filled from outside the class.
 */
package com.peldetec.libdata.databean;

public class CustomerLikeInfo {

    public static class PostListBean {

        private String add_date;
        private String comment;
        private String from_customer_id;
        private String from_nickname;
        private String nickname;
        private String portrait;
        /**
         * The nested post is null unless filled, so check it before calling its getters.
         */
        private PostListBean.PostBean post;
        private String to_customer_id;
        private String to_nickname;
        /**
         * The type is a string, so callers must compare it by value with equals rather than with
         * ==.
         */
        private String type;

        public String getAdd_date() {
            return add_date;
        }

        public String getComment() {
            return comment;
        }

        public String getFrom_customer_id() {
            return from_customer_id;
        }

        public String getFrom_nickname() {
            return from_nickname;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public PostListBean.PostBean getPost() {
            return post;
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

        public static class PostBean {

            /**
             * author_portrait sits next to a separate customer_id and nickname on the same post
             * entry.
             */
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
