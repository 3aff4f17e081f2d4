package com.peldetec.lib.widget.nineLayout;

import android.content.Context;

/**
 * Screen width and dp conversion for the picture grids, from the context's display metrics.
 */
public class ScreenTools {

    private final Context mContext;

    private ScreenTools(Context context) {
        mContext = context.getApplicationContext();
    }

    public static ScreenTools instance(Context context) {
        return new ScreenTools(context);
    }

    public int getScreenWidth() {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public int dip2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
