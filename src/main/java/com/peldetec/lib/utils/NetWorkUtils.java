/*
 * Passes the connection check on to NetworkUtils.isConnected and returns its result.
 */
package com.peldetec.lib.utils;

import android.content.Context;

import com.peldetec.lib.nettool.utils.NetworkUtils;

/**
 * 网络是否连接
 */
public class NetWorkUtils {

    public static boolean isNetConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
