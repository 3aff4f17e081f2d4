/*
 * Passes every status-bar call on to the gyf ImmersionBar library through a small wrapper that
 * with() binds to either an activity or a fragment, never both. The library object is made on the
 * first chained call. A chain like with(this).statusBarDarkFont(true).init() therefore builds one
 * bar, applies the settings to it, and then lets init() apply them to the window.
 */
package com.peldetec.lib.utils.statebar;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The app's status-bar helper: each call is handed on to com.gyf.immersionbar.ImmersionBar.
 */
public class ImmersionBar {

    private final Activity mActivity;
    private final Fragment mFragment;
    /**
     * Null until bar() is first called; every later call on the same wrapper reuses it.
     */
    private com.gyf.immersionbar.ImmersionBar mBar;

    private ImmersionBar(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(null, fragment);
    }

    public static void setTitleBar(Activity activity, View... views) {
        com.gyf.immersionbar.ImmersionBar.setTitleBar(activity, views);
    }

    /** Made on first use, so with(fragment).destroy() does not attach a new bar first. */
    private com.gyf.immersionbar.ImmersionBar bar() {
        if (mBar == null) {
            // The fragment is used when set; with() always fills exactly one of the two fields.
            mBar = mFragment != null ? com.gyf.immersionbar.ImmersionBar.with(mFragment)
                    : com.gyf.immersionbar.ImmersionBar.with(mActivity);
        }
        return mBar;
    }

    public ImmersionBar titleBar(View view) {
        bar().titleBar(view);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        bar().statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        bar().keyboardEnable(enable);
        return this;
    }

    public ImmersionBar barColorTransform(int colorRes) {
        bar().barColorTransform(colorRes);
        return this;
    }

    public void init() {
        bar().init();
    }

    /** An activity's bar is released with the activity; a fragment's is released here. */
    public void destroy() {
        if (mFragment != null) {
            com.gyf.immersionbar.ImmersionBar.destroy(mFragment);
        }
    }
}
