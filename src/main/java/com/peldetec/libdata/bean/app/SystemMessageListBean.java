package com.peldetec.libdata.bean.app;

import java.util.List;

/**
 * A list of messages, each carrying its text, an add date held as a String, an int read flag and
 * an action value typed as JumpValueBean from the home package.
 */
public class SystemMessageListBean {

    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean {

        /**
         * Returned as stored; it may be null when a message has no action.
         */
        private com.peldetec.libdata.bean.home.JumpValueBean action;
        private int action_id;
        private String content;
        private String date_add;
        /**
         * An int flag, not a boolean; its values are not interpreted in this class.
         */
        private int is_read;
        private String message_id;
        private String title;

        public com.peldetec.libdata.bean.home.JumpValueBean getAction() {
            return action;
        }

        public int getAction_id() {
            return action_id;
        }

        public String getContent() {
            return content;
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

        public String getTitle() {
            return title;
        }
    }
}
