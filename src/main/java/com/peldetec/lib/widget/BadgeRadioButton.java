/*
 * Draws a pill-shaped count badge on top of a normal radio button, after the superclass has
 * painted the button and its text. setBadgeNumber stores the count and invalidates the view.
 * onDraw then sizes the pill from the text size, places it right of centre and keeps it inside the
 * view's right edge.
 */
package com.peldetec.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button with a red count badge at its top right; a count of 0 or less hides the badge and
 * counts above 99 show as "99+".
 */
public class BadgeRadioButton extends AppCompatRadioButton {

    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBadgeNumber;

    public BadgeRadioButton(Context context) {
        this(context, null);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBadgePaint.setColor(Color.parseColor("#E7392A"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 10sp, converted with scaledDensity so that it follows the user's font scale.
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBadgeNumber(int number) {
        mBadgeNumber = number;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeNumber <= 0) {
            return;
        }
        String text = mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
        float h = mTextPaint.getTextSize() * 1.4f;
        // The pill is 1.4 text sizes tall and at least as wide as it is tall, so one digit gives a
        // circle and longer text gives a stretched pill.
        float w = Math.max(h, mTextPaint.measureText(text) + h / 2f);
        // The centre sits one badge width right of the view's middle; if that would push the pill
        // past the right edge, it is moved left.
        float cx = getWidth() / 2f + w;
        if (cx + w / 2f > getWidth()) {
            cx = getWidth() - w / 2f;
        }
        float top = getPaddingTop();
        canvas.drawRoundRect(cx - w / 2f, top, cx + w / 2f, top + h, h / 2f, h / 2f, mBadgePaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Subtracting the average of ascent and descent puts the visual middle of the text on the
        // pill's middle.
        canvas.drawText(text, cx, top + h / 2f - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }
}
