/*
 * Checks whether the activity behind a context is finishing or destroyed.
 */
package com.peldetec.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 界面状态
 */
public class ActivityUtils {

    /**
     * context 所属界面已结束或已销毁时为 true; 不属于界面的 context 为 false
     */
    public static boolean isDestroy(Context context) {
        // Peels wrapper layers, such as a theme wrapper around an activity, until an Activity or a
        // non-wrapper is reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            // A null context, including a wrapper whose base is null, counts as destroyed.
            return context == null;
        }
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
