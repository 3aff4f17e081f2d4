/*
 * Binds a BCheckBox's checked state and change listener from layout attributes, skipping a write
 * that would not change the state and ignoring null listeners.
 */
package com.peldetec.lib.adapters;

import com.peldetec.lib.widget.BCheckBox;

/**
 * Description: CheckBoxAdapter
 */

public class BCheckBoxAdapter {
    @androidx.databinding.BindingAdapter(value = {"android:checked"})
    public static void setChecked(BCheckBox view, boolean checked) {
        // Only a differing value is written, so a rebind with the same value leaves the box
        // untouched.
        if (view.isChecked() != checked) {
            view.setChecked(checked, true);
        }
    }

    @androidx.databinding.BindingAdapter(value = {"android:onCheckedChanged"})
    public static void setOnCheckedChangeListener(BCheckBox view, BCheckBox.OnCheckedChangeListener listener) {
        if (listener != null) {
            view.setOnCheckedChangeListener(listener);
        }
    }
}
