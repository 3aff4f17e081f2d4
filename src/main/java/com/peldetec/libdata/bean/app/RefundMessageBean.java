/*
 * Holds a list of refund MessageBean entries, each with content, cover, date_add, message_id,
 * refund_sn, refund_state, title and an ActionBean. The shape mirrors OrderMessageBean's messages,
 * but with a title and refund fields where that class has a name and order fields.
 */
package com.peldetec.libdata.bean.app;

import java.util.List;

public class RefundMessageBean {

    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean {

        private com.peldetec.libdata.bean.ActionBean action;
        private String content;
        private String cover;
        /**
         * date_add is kept as an unparsed String.
         */
        private String date_add;
        private int is_read;
        private String message_id;
        private String refund_sn;
        /**
         * refund_state is an int that the class never interprets; it is 0 when unset.
         */
        private int refund_state;
        private String title;

        public com.peldetec.libdata.bean.ActionBean getAction() {
            return action;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public String getDate_add() {
            return date_add;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getMessage_id() {
            return message_id;
        }

        public String getRefund_sn() {
            return refund_sn;
        }

        public int getRefund_state() {
            return refund_state;
        }

        public String getTitle() {
            return title;
        }
    }
}
