/*
 * Routes to the screen registered at a path with a Bundle, navigating from the given activity.
 */
package com.peldetec.lib.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 带转场动画的路由跳转
 */
public class ARouterAnimUtil {

    public static void goActivity(String path, Bundle bundle, Activity activity) {
        // This overload always fades in and out; the other one applies the options the caller
        // built instead.
        ARouter.getInstance().build(path).with(bundle)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(activity);
    }

    public static void goActivity(String path, ActivityOptionsCompat options, Bundle bundle, Activity activity) {
        ARouter.getInstance().build(path).with(bundle).withOptionsCompat(options).navigation(activity);
    }
}
