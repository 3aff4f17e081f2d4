/*
 * Configures an activity's status and navigation bars through ImmersionBar; each call builds a
 * fresh configuration for that activity and applies it with init().
 */
package com.peldetec.lib.utils;

import android.app.Activity;

import com.gyf.barlibrary.ImmersionBar;
import com.peldetec.lib.R;

public class StatusColorUtils {

    /**
     * 设置系统状态栏颜色
     *
     * @param activity
     * @param mColor   资源id
     */
    public static void setStatusColor(Activity activity, int mColor) {
        // mColor is a color resource id applied to both the status and navigation bars, with dark
        // status-bar icons.
        ImmersionBar.with(activity)
                .statusBarColor(mColor)
                .navigationBarColor(mColor)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)//页面有输入框的 加上
                .init();

    }

    /**
     * 使沉浸式效果 包含状态栏
     *
     * @param activity
     */
    public static void transparentStatus(Activity activity) {
        // The status bar is made fully transparent (alpha 0) with dark icons, while the navigation
        // bar takes the colorffffff resource.
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorffffff)
                .barAlpha(0.0f)
                .init();
    }


    /**
     * 销毁
     */
    public static void destroy(Activity activity) {
        ImmersionBar.with(activity).destroy();
    }


}
