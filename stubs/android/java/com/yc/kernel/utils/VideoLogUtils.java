// Stand-in for the YC video kernel's log helper.
package com.yc.kernel.utils;

import android.util.Log;

public final class VideoLogUtils {
    private VideoLogUtils() {
    }

    public static void e(String message) {
        Log.e("YCVideo", message);
    }
}
