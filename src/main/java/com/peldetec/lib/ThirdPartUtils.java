/*
 * Holds the share and login entry points with their listener types. Each share and login call here
 * reports failure to its listener at once, with cancel set to false. Weibo share keeps its
 * listener in a static field and passes the result through onWeiboShareCallBack, which clears the
 * field before delivering it, so a stored listener hears one result.
 */
package com.peldetec.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.share.WbShareCallback;

import java.util.Map;

/**
 * Stand-in for the WeChat / Weibo / QQ share and sign-in SDK calls: no SDK account is configured,
 * so every share or login reports a failure (not cancelled) to its listener.
 */
public class ThirdPartUtils {

    public interface OnShareListener {
        void onSuccess();

        void onFail(boolean cancel);
    }

    public interface OnLoginListener {
        void onSuccess(Map<String, String> extra);

        void onFail(boolean isResponseCancel);
    }

    private static OnShareListener sWeiboShareListener;

    public static void wxShare(Activity activity, Bitmap thumb, String title, String desc, String url, boolean timeline, OnShareListener listener) {
        // The listener must not be null. It is called on the caller's thread before wxShare
        // returns.
        listener.onFail(false);
    }

    public static void qqShare(Activity activity, String image, String title, String desc, String url, boolean zone, OnShareListener listener) {
        listener.onFail(false);
    }

    public static void weiboShare(Activity activity, Bitmap image, String title, String desc, String url, OnShareListener listener) {
        sWeiboShareListener = listener;
        // Delivers the failure code at once, so the stored listener gets onFail(false) before
        // weiboShare returns.
        onWeiboShareCallBack(2);
    }

    public static void wxLogin(Activity activity, OnLoginListener listener) {
        listener.onFail(false);
    }

    public static void weiboLogin(Activity activity, OnLoginListener listener) {
        listener.onFail(false);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void weiboShareHandleIntent(Intent intent, WbShareCallback callback) {
        // Reports failure to the Weibo callback for any intent.
        callback.onWbShareFail();
    }

    /**
     * 微博分享结果: 0 成功, 1 取消, 2 失败
     */
    public static void onWeiboShareCallBack(int code) {
        OnShareListener listener = sWeiboShareListener;
        // The field is cleared before the listener runs, so a repeated result for the same share
        // finds null and is dropped.
        sWeiboShareListener = null;
        if (listener == null) {
            return;
        }
        if (code == 0) {
            listener.onSuccess();
        } else {
            // Every code except 0 counts as failure, and only 1 is passed on as cancelled.
            // Example: code 3 gives onFail(false).
            listener.onFail(code == 1);
        }
    }
}
