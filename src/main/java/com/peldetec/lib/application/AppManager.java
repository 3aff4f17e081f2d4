package com.peldetec.lib.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 界面栈, 由 MsApplication 记录每个创建和销毁的界面
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private static final Stack<Activity> sActivityStack = new Stack<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    static void addActivity(Activity activity) {
        sActivityStack.add(activity);
    }

    static void removeActivity(Activity activity) {
        sActivityStack.remove(activity);
    }

    public static Stack<Activity> getActivityStack() {
        return sActivityStack;
    }

    /**
     * 当前界面(最后创建的), 没有时为null
     */
    public static Activity currentActivity() {
        return sActivityStack.isEmpty() ? null : sActivityStack.lastElement();
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(sActivityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivityStack.clear();
    }
}
