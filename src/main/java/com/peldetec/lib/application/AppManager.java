/*
 * Keeps a static stack of live activities that is filled and emptied through the package-private
 * addActivity and removeActivity. Both currentActivity and getCurrentActivity read its last
 * element.
 */
package com.peldetec.lib.application;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 界面栈, 由 MsApplication 记录每个创建和销毁的界面; finishAllActivity() 回到首页
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    /**
     * Shared by every caller. Stack methods are synchronized, so each single call is atomic, but a
     * check followed by an action is not.
     */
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
        // Returns the stack itself, so callers can change the record directly.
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

    /**
     * 回到首页: 从栈顶起关闭首页("/app/home_activity")之上的界面, 首页和它下面的界面留下;
     * 栈里没有首页时关闭全部界面. 栈中的记录由 MsApplication 在界面销毁时移除
     */
    public static void finishAllActivity() {
        Postcard home = ARouter.getInstance().build("/app/home_activity");
        // completion looks up the route, so that getDestination gives the home activity's class.
        LogisticsCenter.completion(home);
        // The loop walks a copy, so the stack can change while activities are finishing.
        List<Activity> activities = new ArrayList<>(sActivityStack);
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // Activities that are already finishing are skipped rather than finished twice. They
            // do not stop the walk, even when they are of the home class.
            if (activity.isFinishing()) {
                continue;
            }
            // isInstance also matches subclasses of the home class.
            if (home.getDestination().isInstance(activity)) {
                break;
            }
            activity.finish();
        }
    }
}
