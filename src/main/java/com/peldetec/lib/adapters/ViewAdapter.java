/*
 * Wraps bound click listeners so rapid repeat clicks are dropped, and sets background resources
 * from layouts.
 */
package com.peldetec.lib.adapters;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class ViewAdapter {
    // 点击之间的时间间隔
    private static final int SMALL_CLICK_TIME = 300;
    /**
     * Static and shared by every view bound here, so a click on one view also blocks a click on
     * another within the window.
     */
    private static long mLastClickTime = 0;

    @BindingAdapter(value = {"android:onClick"})
    public static void setClickListener(View view, View.OnClickListener clickListener) {
        if (null != clickListener) {
            view.setOnClickListener(view1 -> {
                long currentTime = System.currentTimeMillis();
                long durationTime = currentTime - mLastClickTime;
                // Example: clicks at 1000 ms and 1200 ms differ by 200, under 300, so the second
                // is dropped; the stored time moves only when a click passes.
                if (durationTime >= SMALL_CLICK_TIME) {
                    clickListener.onClick(view1);
                    mLastClickTime = currentTime;
                }

        });
        }
    }

    @BindingAdapter(value = {"app:backgroundResource"})
    public static void setBackgroundResource(View view, int resId) {
        view.setBackgroundResource(resId);
    }
}
