/*
 * Same shape as UMessageBean except that has_message is a String, so it is null rather than false
 * when unset.
 */
package com.peldetec.libdata.bean.app;

public class UnMessageBean {
    private String has_message;
    private int message_count;

    public String getHas_message() {
        return has_message;
    }

    public void setHas_message(String has_message) {
        this.has_message = has_message;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }
}
