/*
 * Routes to the screen registered at a path, optionally passing a Bundle of extras.
 */
package com.peldetec.lib.utils;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 路由跳转
 */
public class ARouterUtil {

    public static void goActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void goActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * Navigating from the activity with requestCode lets that activity receive the result in
     * onActivityResult.
     */
    public static void goActivity(String path, Bundle bundle, Activity activity, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }
}
