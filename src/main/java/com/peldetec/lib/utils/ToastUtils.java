/*
 * Shows short toasts from any thread by posting each one onto a handler bound to the main looper,
 * where the toast is built against the context from MsApplication. A colour given to setBgColor is
 * kept in a static field and applied to the default toast's background in every later showShort
 * call. Toasts from showCustomShort keep their layout's own colours.
 */
package com.peldetec.lib.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.peldetec.lib.application.MsApplication;

/**
 * 短提示, 可在任意线程调用
 */
public class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * -1 is the "no tint" marker that tint() checks, so a tint is applied only after setBgColor
     * has set some other value.
     */
    private static int sBgColor = -1;

    public static void setBgColor(int color) {
        sBgColor = color;
    }

    public static void showShort(String text) {
        HANDLER.post(() -> {
            Toast toast = Toast.makeText(MsApplication.getContext(), text, Toast.LENGTH_SHORT);
            // The default toast view can be null, and so can its background; tint() checks both
            // before it applies the SRC_IN colour filter.
            tint(toast.getView());
            toast.show();
        });
    }

    public static void showShort(int resId) {
        showShort(MsApplication.getContext().getString(resId));
    }

    public static void showCustomShort(int layoutId) {
        HANDLER.post(() -> {
            Context context = MsApplication.getContext();
            Toast toast = new Toast(context);
            toast.setView(LayoutInflater.from(context).inflate(layoutId, null));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    private static void tint(View view) {
        if (view != null && view.getBackground() != null && sBgColor != -1) {
            view.getBackground().setColorFilter(sBgColor, PorterDuff.Mode.SRC_IN);
        }
    }
}
