/*
 * Thin pass-throughs to android.util.Log at debug and info level.
 */
package com.peldetec.lib.utils;

import android.util.Log;

/**
 * 日志
 */
public class CMLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
