package com.peldetec.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Radio button whose text and compound drawable sit centred together; the centring is
 * DrawableCenterRadioButton's.
 */
public class CenterRadioButton extends DrawableCenterRadioButton {

    public CenterRadioButton(Context context) {
        super(context);
    }

    public CenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
