/*
 * Supplies a TagFlowLayout with its TagAdapter through the app:flowAdater attribute, ignoring a
 * null adapter so the layout keeps its current one.
 */
package com.peldetec.lib.adapters;

import androidx.databinding.BindingAdapter;

import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FlowLayoutAdapter {

    @BindingAdapter(value = {"app:flowAdater"})
    public static void setFlowAdater(TagFlowLayout tagFlowLayout,TagAdapter flowAdapter) {
        if (flowAdapter != null) {
           tagFlowLayout.setAdapter(flowAdapter);
        }
    }
}
