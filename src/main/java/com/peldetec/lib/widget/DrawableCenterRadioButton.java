/*
 * Centres a radio button's compound drawable together with its text instead of pinning the
 * drawable to an edge. onLayout reads the compound drawables, packs the content against the
 * drawable's edge using gravity, and measures the font height. onDraw then shifts the canvas by
 * half the unused space, using the drawables stored by onLayout.
 */
package com.peldetec.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

public class DrawableCenterRadioButton extends AppCompatRadioButton {

    private Drawable[] mDrawables;
    private float mOffSize;
    private float mFontHeight;

    public DrawableCenterRadioButton(Context context) {
        super(context);
        init();
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mDrawables = getCompoundDrawables();
        // A left drawable wins over a right one: content is packed left when a left drawable
        // exists, and otherwise packed right.
        if (mDrawables[0] != null || mDrawables[2] != null) {
            int d = mDrawables[0] == null ? Gravity.RIGHT : Gravity.LEFT;
            setGravity(Gravity.CENTER_VERTICAL | d);
        } else if (mDrawables[1] != null || mDrawables[3] != null) {
            int d = mDrawables[1] != null ? Gravity.TOP : Gravity.BOTTOM;
            setGravity(d | Gravity.CENTER_HORIZONTAL);
            Paint.FontMetrics fm = getPaint().getFontMetrics();
            // This is the height of one text line, used in onDraw for top and bottom drawables.
            mFontHeight = (float) Math.ceil(fm.descent - fm.ascent);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int padding = getCompoundDrawablePadding();
        if (mDrawables[0] != null) {
            float w = getPaint().measureText(getText().toString());
            float d = mDrawables[0].getIntrinsicWidth();
            float totalWidth = d;
            if (!TextUtils.isEmpty(getText())) {
                totalWidth = totalWidth + w + padding;
            }
            // Example: width 200, drawable 24, text 60 and padding 8 give a total of 92 and a
            // shift of 54 to the right. With no text, only the drawable is counted.
            mOffSize = (getWidth() - totalWidth) / 2;
            canvas.translate(mOffSize, 0);
        } else if (mDrawables[2] != null) {
            float w = getPaint().measureText(getText().toString());
            float d = mDrawables[2].getIntrinsicWidth();
            float totalWidth = d;
            if (!TextUtils.isEmpty(getText())) {
                totalWidth = totalWidth + w + padding;
            }
            // Content is packed right here, so the sign flips: the same numbers give -54, a shift
            // to the left.
            mOffSize = (totalWidth - getWidth()) / 2;
            canvas.translate(mOffSize, 0);
        } else if (mDrawables[1] != null) {
            float h = mDrawables[1].getIntrinsicHeight();
            float totalHeight = h;
            if (!TextUtils.isEmpty(getText())) {
                totalHeight = mFontHeight + totalHeight + padding;
            }
            // The same centring is applied vertically, using the drawable height, font height and
            // padding.
            mOffSize = (getHeight() - totalHeight) / 2;
            canvas.translate(0, mOffSize);
        } else if (mDrawables[3] != null) {
            float h = mDrawables[3].getIntrinsicHeight();
            float totalHeight = h;
            if (!TextUtils.isEmpty(getText())) {
                totalHeight = mFontHeight + totalHeight + padding;
            }
            mOffSize = (totalHeight - getHeight()) / 2;
            canvas.translate(0, mOffSize);
        }
        super.onDraw(canvas);
    }

    /**
     * Returns the last canvas shift applied in onDraw, which is 0 until a drawable is found.
     */
    public float getOffSize() {
        return mOffSize;
    }
}
