/*
 * Maps an integer login tag to a new AbstractThirdLogin for that provider, passing the same
 * activity and success listener to each.
 */
package com.peldetec.lib.utils;

import android.app.Activity;

public class LoginFactory {


    public @interface LoginTag {
    }

    /**
     * Facebook登录工厂标志
     */
    public static final int FACEBOOK_LOGIN = 1;
    /**
     * 微信登录工厂标志
     */
    public static final int WX_LOGIN = 2;
    /**
     * 微博登录工厂标志
     */
    public static final int WB_LOGIN = 3;


    /**
     * Line登录工厂标志
     */
    public static final int Line_LOGIN = 4;


    /**
     * Builds a fresh instance on every call; any tag other than the four constants returns null,
     * so callers must check before calling login().
     */
    public static AbstractThirdLogin createLogin(int tag, Activity activity, AbstractThirdLogin.OnLoginSuccessListener listener) {
        switch (tag) {
            case FACEBOOK_LOGIN:
                return new FacebookLogin(activity, listener);
            case WX_LOGIN:
                return new WxLogin(activity, listener);
            case WB_LOGIN:
                return new WbLogin(activity, listener);

            case Line_LOGIN:
                return new LineLogin(activity,listener);
            default:
                return null;
        }
    }

}
