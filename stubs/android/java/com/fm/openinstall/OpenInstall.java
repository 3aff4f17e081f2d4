// Stand-in for the OpenInstall SDK: reads wake-up data from the opening link itself (no attribution server).
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    /** Query keys of a wake-up link: ...?channelCode=C&bindData={json}. */
    public static final String KEY_CHANNEL = "channelCode";
    public static final String KEY_DATA = "bindData";

    /** There is no attribution server here, so nothing is fetched at start. */
    public static void init(Context context) {
    }

    /** Reports the link the app was opened with; an intent without a link is no wake-up. */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || !uri.isHierarchical()) {
            return;
        }
        adapter.onWakeUp(new AppData(uri.getQueryParameter(KEY_CHANNEL), uri.getQueryParameter(KEY_DATA)));
    }

    /** Registration statistics go to no server here; the event is only logged. */
    public static void reportRegister() {
        Log.i("OpenInstall", "register reported");
    }
}
