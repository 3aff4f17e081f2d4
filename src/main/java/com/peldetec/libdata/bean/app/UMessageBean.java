/*
 * Holds whether there is a message as a boolean and how many as an int, which default to false and
 * 0.
 */
package com.peldetec.libdata.bean.app;

public class UMessageBean {
    private boolean has_message;
    private int message_count;

    public boolean getHas_message() {
        return has_message;
    }

    public void setHas_message(boolean has_message) {
        this.has_message = has_message;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }
}
