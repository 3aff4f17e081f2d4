// Stand-in for the old barlibrary ImmersionBar: sets the status and navigation bars of an activity's window (colours, dark icons, content under the bar) and pads title views below the bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    /** Top padding already added to each title view, so a repeated init adds none. */
    private static final Map<View, Integer> PADDED = new WeakHashMap<>();

    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private Integer navigationBarColor;
    private Integer barColorTransform;
    private float barAlpha;
    private boolean darkFont;
    private boolean fitsSystemWindows;
    private boolean fullScreen;
    private boolean keyboardEnable;
    private View titleBar;
    private View statusBarView;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** The colour the bars move towards as barAlpha goes from 0 to 1. */
    public ImmersionBar barColorTransform(int colorRes) {
        barColorTransform = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar barAlpha(float alpha) {
        barAlpha = alpha;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /** true: the content stays below the status bar instead of drawing under it. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** true: the content also draws under the navigation bar. */
    public ImmersionBar fullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /** true: the window resizes for the soft keyboard so inputs stay visible. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** A title view that gets the status bar's height added on top, so it sits below the bar. */
    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    /** A view that is sized to the status bar and coloured like it. */
    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        int statusColor = blend(statusBarColor);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!fitsSystemWindows) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(statusColor);
        if (navigationBarColor != null) {
            window.setNavigationBarColor(blend(navigationBarColor));
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        int barHeight = statusBarHeight();
        if (titleBar != null && !fitsSystemWindows) {
            Integer added = PADDED.get(titleBar);
            int extra = barHeight - (added == null ? 0 : added);
            if (extra != 0) {
                ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
                if (lp != null && lp.height > 0) {
                    lp.height += extra;
                    titleBar.setLayoutParams(lp);
                }
                titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + extra,
                        titleBar.getPaddingRight(), titleBar.getPaddingBottom());
                PADDED.put(titleBar, barHeight);
            }
        }
        if (statusBarView != null) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp != null) {
                lp.height = barHeight;
                statusBarView.setLayoutParams(lp);
            }
            statusBarView.setBackgroundColor(statusColor);
        }
    }

    /** Nothing is held between calls, so there is nothing to release. */
    public void destroy() {
    }

    private int blend(int color) {
        return barColorTransform == null ? color : ColorUtils.blendARGB(color, barColorTransform, barAlpha);
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
