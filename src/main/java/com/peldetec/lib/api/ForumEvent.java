/*
 * Holds one string value, set by the constructor and replaceable through setType; getType returns
 * it unchanged.
 */
package com.peldetec.lib.api;

/**
 * Description: ForumEvent
 */

public class ForumEvent {
    private String loginType;

    public String getType() {
        return loginType;
    }

    public void setType(String loginType) {
        this.loginType = loginType;
    }

    public ForumEvent(String loginType) {
        this.loginType = loginType;
    }
}
