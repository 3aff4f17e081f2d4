/*
 * Holds one string value, set by the constructor and replaceable through setType; getType returns
 * it unchanged.
 */
package com.peldetec.lib.api;

/**
 * Description: LoginEvent
 */

public class LoginEvent {
    private String loginType;

    public String getType() {
        return loginType;
    }

    public void setType(String loginType) {
        this.loginType = loginType;
    }

    public LoginEvent(String loginType) {
        this.loginType = loginType;
    }
}
