/*
 * Wraps the Logger library and android.util.Log behind static methods that each check one shared
 * LOG_SWITCH flag before forwarding, so logging can be turned off at runtime through setLogSwitch.
 * Most methods pass the message and format arguments straight to the matching Logger call.
 * Messages sent while the switch is off are dropped, not held back for later.
 */
package com.peldetec.lib.utils.klog;

import android.util.Log;

import com.orhanobut.logger.Logger;

public class KLog {
    public static boolean LOG_ENABLE = true;
    // 是否打印log，可通过setLogSwitch设置
    private static boolean LOG_SWITCH = true;

    private static void log(int priority, String tag, String msg, Throwable tr) {
        if (LOG_SWITCH) {
            Logger.log(priority, tag, msg, tr);
        }
    }

    /**
     * Always logs at DEBUG priority with no throwable, under the caller's tag rather than Logger's
     * default.
     */
    public static void log(String tag, String msg) {
        if (LOG_SWITCH) {
            Logger.log(Log.DEBUG, tag, msg, null);
        }
    }

    public static void d(String message, Object... args) {
        if (LOG_SWITCH) {
            Logger.d(message, args);
        }
    }

    public static void d(Object object) {
        if (LOG_SWITCH) {
            Logger.d(object);
        }
    }

    /**
     * Passes a null throwable to Logger.e, so message-only errors go through the same call as
     * errors that carry a throwable.
     */
    public static void e(String message, Object... args) {
        if (LOG_SWITCH) {
            Logger.e(null, message, args);
        }
    }

    public static void e(Throwable throwable, String message, Object... args) {
        if (LOG_SWITCH) {
            Logger.e(throwable, message, args);
        }
    }

    public static void i(String message, Object... args) {
        if (LOG_SWITCH) {
            Logger.i(message, args);
        }
    }

    public static void v(String message, Object... args) {
        if (LOG_SWITCH) {
            Logger.v(message, args);
        }
    }

    public static void w(String message, Object... args) {
        if (LOG_SWITCH) {
            Logger.w(message, args);
        }
    }

    public static void wtf(String message, Object... args) {
        if (LOG_SWITCH) {
            Logger.wtf(message, args);
        }
    }

    public static void json(String json) {
        if (LOG_SWITCH) {
            Logger.json(json);
        }
    }

    public static void xml(String xml) {
        if (LOG_SWITCH) {
            Logger.xml(xml);
        }
    }

    /**
     * Unlike the other methods, this writes straight to Logcat through android.util.Log at INFO
     * level, so the output skips Logger's formatting.
     */
    public static void info(String tag, String msg) {
        if (LOG_SWITCH) {
            Log.i(tag, msg);
        }
    }

    /**
     * Takes effect for every later call of every method in this class, since each one reads this
     * flag when it runs.
     */
    public static void setLogSwitch(boolean isLogSwitch) {
        LOG_SWITCH = isLogSwitch;
    }

}
