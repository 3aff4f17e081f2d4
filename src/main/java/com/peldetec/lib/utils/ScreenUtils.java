/*
 * Reads the screen width in pixels and converts dp to pixels, rounding by adding 0.5 before
 * truncating; at density 2.75, 10 dp becomes 28.
 */
package com.peldetec.lib.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
