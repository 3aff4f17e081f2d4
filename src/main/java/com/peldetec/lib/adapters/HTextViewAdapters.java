/*
 * Animates a ScaleTextView to newly bound text instead of setting it directly.
 */
package com.peldetec.lib.adapters;

import android.text.TextUtils;

import androidx.databinding.BindingAdapter;

import com.hanks.htextview.scale.ScaleTextView;

public class HTextViewAdapters {
    @BindingAdapter(value = {"text"})
    public static void setText(ScaleTextView view, String text) {
        // Null or empty text, and text equal to what is already shown, are skipped, so rebinding
        // the same value does not replay the animation.
        if (!TextUtils.isEmpty(text) && false == view.getText().equals(text)) {
            view.animateText(text);
        }
    }
}
