/*
 * Attaches an editor-action listener to an EditText from a layout binding; a null listener leaves
 * any listener already set in place.
 */
package com.peldetec.lib.adapters;

import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Description: EditTextAdapter
 */
public class EditTextAdapter {
    @BindingAdapter(value = {"android:onEditorActionListener"})
    public static void setOnEditorActionListener(EditText view,TextView.OnEditorActionListener listener) {
        if (listener != null) {
            view.setOnEditorActionListener(listener);
        }
    }
}
