/*
 * Holds one string value, set by the constructor and replaceable through setType; getType reads it
 * back unchanged.
 */
package com.peldetec.lib.api;

/**
 * Description: BankCardEvent
 */

public class BankCardEvent {
    private String loginType;

    public String getType() {
        return loginType;
    }

    public void setType(String loginType) {
        this.loginType = loginType;
    }

    public BankCardEvent(String loginType) {
        this.loginType = loginType;
    }
}
