/*
 * Groups three message summaries, for system, order and refund messages. Each is a MessageSubBean
 * with a title, content, a send time and a count. The nested class turns the raw values into
 * display forms: a clock-time string and an empty-or-not test on the count.
 */
package com.peldetec.libdata.bean.app;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;

public class MessageBean {
    private MessageSubBean system_message;
    private MessageSubBean order_message;
    private MessageSubBean refund_message;

    public MessageSubBean getSystem_message() {
        return system_message;
    }

    public void setSystem_message(MessageSubBean system_message) {
        this.system_message = system_message;
    }

    public MessageSubBean getOrder_message() {
        return order_message;
    }

    public void setOrder_message(MessageSubBean order_message) {
        this.order_message = order_message;
    }

    public MessageSubBean getRefund_message() {
        return refund_message;
    }

    public void setRefund_message(MessageSubBean refund_message) {
        this.refund_message = refund_message;
    }

    public static class MessageSubBean {
        private String title;
        private String content;
        private long date_add;
        private String message_count;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Treats date_add as seconds since the epoch and multiplies by 1000 to get milliseconds,
         * then formats it as hours and minutes in the device time zone. For example, 60 becomes
         * 60000 ms, shown as "00:01" in UTC. A value of 0 returns an empty string. The getter
         * returns a String even though the setter takes a long.
         */
        public String getDate_add() {
            if (date_add == 0) {
                return "";
            }
            return TimeUtils.millis2String(date_add * 1000, new SimpleDateFormat("HH:mm"));
        }

        public void setDate_add(long date_add) {
            this.date_add = date_add;
        }

        public String getMessage_count() {
            return message_count;
        }

        public void setMessage_count(String message_count) {
            this.message_count = message_count;
        }

        /**
         * True for null, "" or exactly "0"; any other text, such as "00" or " 0", counts as a
         * non-empty message.
         */
        public boolean isEmptyMessage() {
            return TextUtils.isEmpty(message_count) || message_count.equals("0");
        }
    }

}
