/*
 * Asks the package manager for every activity that can handle the given intent. Each match becomes
 * an AppInfo holding its label, icon, package and activity class name, in the order the query
 * returns them. When nothing matches, the list comes back empty.
 */
package com.peldetec.libdata.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.peldetec.libdata.bean.goods.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed apps that can take a share intent.
 */
public class AppUtils {

    public static ArrayList<AppInfo> getShareAppList(Context context, Intent intent) {
        ArrayList<AppInfo> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : resolveInfos) {
            AppInfo appInfo = new AppInfo();
            appInfo.setAppName(String.valueOf(info.loadLabel(pm)));
            appInfo.setAppIcon(info.loadIcon(pm));
            appInfo.setPkgName(info.activityInfo.packageName);
            appInfo.setLaunchClassName(info.activityInfo.name);
            list.add(appInfo);
        }
        return list;
    }
}
