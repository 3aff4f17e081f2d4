package com.peldetec.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Plain check box for agreement rows; callers read isChecked().
 */
public class BCheckBBox extends AppCompatCheckBox {

    public BCheckBBox(Context context) {
        super(context);
    }

    public BCheckBBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
