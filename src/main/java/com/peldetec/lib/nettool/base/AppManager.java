/*
 * Process-wide singleton that keeps the activities it is given on a stack; AppExit finishes each
 * one that is not already finishing and then empties the stack.
 */
package com.peldetec.lib.nettool.base;

import android.app.Activity;

import java.util.Stack;

/**
 * 记录登记过的界面, 退出应用时一起关闭
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final Stack<Activity> mActivityStack = new Stack<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * Activities already finishing are skipped, so finish is not requested twice.
     */
    public void AppExit() {
        for (Activity activity : mActivityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityStack.clear();
    }
}
