/*
 * Holds a list of MessageBean entries. Each carries content, cover, date_add, message_id, name,
 * order_sn, order_state_name, an is_read int and an ActionBean. Getters return the fields
 * unchanged; nothing here sorts or filters the messages.
 */
package com.peldetec.libdata.bean.app;

import java.util.List;

public class OrderMessageBean {

    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean {

        /**
         * The ActionBean supplies a jump string with key/value params, the same type that
         * RefundMessageBean's messages use.
         */
        private com.peldetec.libdata.bean.ActionBean action;
        private String content;
        private String cover;
        private String date_add;
        /**
         * is_read is an int, not a boolean; this class gives no meaning to its values.
         */
        private int is_read;
        private String message_id;
        private String name;
        private String order_sn;
        private String order_state_name;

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

        public String getName() {
            return name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_state_name() {
            return order_state_name;
        }
    }
}
