/*
 * Converts between dp and pixels with the display density, rounding half up by adding 0.5 before
 * the int cast, and reads the screen width in pixels.
 */
package com.peldetec.lib.widget;

import android.content.Context;

/**
 * dp/px conversion and screen width, from the context's display metrics.
 */
public class MeasureUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * At density 3, 100 px gives 33.3 + 0.5, truncated to 33 dp.
     */
    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
