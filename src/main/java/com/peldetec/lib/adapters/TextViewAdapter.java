/*
 * Layout attributes for TextView styling: a strike-through switch, a single top or left compound
 * drawable, and a boolean visibility.
 */
package com.peldetec.lib.adapters;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Description: TextViewAdapter
 */
public class TextViewAdapter {
    @BindingAdapter(value = {"app:strickout"})
    public static void setStrickout(TextView view, boolean strickout) {
        if (strickout) {
            // OR-ing in the strike-through bit keeps the paint's other flags; false leaves the
            // flag as it was instead of clearing it.
            view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            view.getPaint().setAntiAlias(true);
        }
    }

    @BindingAdapter(value = {"app:setDrawableTop"})
    public static void setDrawableTop(TextView view, int res) {
        // Passing 0 for the other sides removes any drawable there, so these two attributes do not
        // combine on one view.
        view.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
    }

    @BindingAdapter(value = {"app:setDrawableLeft"})
    public static void setDrawableLeft(TextView view, int res) {
        view.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    @BindingAdapter(value = {"android:visibility"})
    public static void setVisibility(TextView view, boolean isVisibility) {
        if (isVisibility) {
            view.setVisibility(View.VISIBLE);
        } else {
            // False uses GONE, so the view also gives up its layout space.
            view.setVisibility(View.GONE);
        }
    }
}
