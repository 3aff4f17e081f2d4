/*
 * Application entry that saves the application context in a static field and sets up routing,
 * language switching, key-value storage, customer service and install attribution when the process
 * starts. It then registers lifecycle callbacks that report each activity's creation and
 * destruction to AppManager. All of this runs once per process, before any activity is created.
 */
package com.peldetec.lib.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fm.openinstall.OpenInstall;
import com.hjq.language.MultiLanguages;
import com.orhanobut.hawk.Hawk;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * 应用入口: 初始化路由, 多语言, 存储, 客服和安装统计
 */
public class MsApplication extends Application {

    /**
     * Null until onCreate runs; it holds the application context rather than an activity, so it
     * outlives every screen.
     */
    public static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything the inits below reach through getContext already finds it set.
        appContext = getApplicationContext();
        // FLAG_DEBUGGABLE is set only in debuggable builds; router logging and debug mode are
        // turned on there, before ARouter.init.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        MultiLanguages.init(this);
        Hawk.init(this).build();
        Unicorn.init(this);
        OpenInstall.init(this);
        // Each created activity goes to AppManager.addActivity and each destroyed one to
        // AppManager.removeActivity; the other callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.removeActivity(activity);
            }
        });
    }
}
