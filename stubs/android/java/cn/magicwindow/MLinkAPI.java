// Stand-in for the MagicWindow deep-link router: finds the @MLinkDefaultRouter activity and opens links with it.
package cn.magicwindow;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import cn.magicwindow.mlink.annotation.MLinkDefaultRouter;

public class MLinkAPI {
    private static final String TAG = "MLinkAPI";
    private Class<?> defaultRouter;

    MLinkAPI() {
    }

    /** Looks through the app's declared activities for the one marked @MLinkDefaultRouter. */
    public void registerWithAnnotation(Context context) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                try {
                    Class<?> type = Class.forName(info.name, false, context.getClassLoader());
                    if (type.isAnnotationPresent(MLinkDefaultRouter.class)) {
                        defaultRouter = type;
                        return;
                    }
                } catch (ClassNotFoundException | LinkageError e) {
                    // a declared activity whose class is absent cannot be a router
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
        }
    }

    /** Opens the link with the default router activity, if one was registered. */
    public void router(Context context, Uri uri) {
        if (uri == null || defaultRouter == null) {
            return;
        }
        Intent intent = new Intent(context, defaultRouter).setData(uri);
        if (MagicWindowSDK.configuration != null && MagicWindowSDK.configuration.logEnable) {
            Log.d(TAG, "route " + uri + " to " + defaultRouter.getName());
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, e);
        }
    }
}
