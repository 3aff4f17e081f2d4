/*
 * Immutable event value carrying a tab index and a flag read through getLoginType, both fixed at
 * construction.
 */
package com.peldetec.lib.api;

/**
 * 优惠券页编辑状态: index 为标签页, loginType 为是否编辑
 */
public class CouponEvent {
    private final int index;
    private final boolean loginType;

    public CouponEvent(int index, boolean loginType) {
        this.index = index;
        this.loginType = loginType;
    }

    public int getIndex() {
        return index;
    }

    public boolean getLoginType() {
        return loginType;
    }
}
