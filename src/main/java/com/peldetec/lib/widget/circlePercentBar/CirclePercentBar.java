/*
 * Draws a full background ring, then an arc over it that starts at the top and sweeps clockwise in
 * proportion to mPercent, with the rounded number and unit in the centre. setPercentData clamps
 * the target to 0..100 and starts a one-second ValueAnimator from 0. Each animation frame writes
 * mPercent and invalidates, so onDraw shows the arc and text growing together.
 */
package com.peldetec.lib.widget.circlePercentBar;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top to a percentage, with the number and its unit in the
 * middle; setPercentData animates from 0 to the new value.
 */
public class CirclePercentBar extends View {

    /**
     * Animation length in milliseconds.
     */
    private static final long DURATION = 1000;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Current value, 0..100, written by the animator and read by onDraw.
     */
    private float mPercent;
    private String mUnit = "%";

    public CirclePercentBar(Context context) {
        this(context, null);
    }

    public CirclePercentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(6 * density);
        mRingPaint.setColor(Color.parseColor("#EEEEEE"));
        // Copying the ring paint gives the arc the same stroke style and width, so it lies exactly
        // on the ring; only the colour and cap differ.
        mArcPaint.set(mRingPaint);
        mArcPaint.setColor(Color.parseColor("#E7392A"));
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPercentData(float percent, String unit, TimeInterpolator interpolator) {
        mUnit = unit == null ? "" : unit;
        // The target is clamped, e.g. 150 becomes 100 and -5 becomes 0, and each call animates
        // again from 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.max(0, Math.min(100, percent)));
        animator.setDuration(DURATION);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            mPercent = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mRingPaint.getStrokeWidth() / 2f;
        // The ring fits a centred square of side min(width, height), inset by half the stroke so
        // the stroke stays inside it, e.g. 200 by 100 with a 6-pixel stroke gives the oval 53, 3,
        // 147, 97.
        float size = Math.min(getWidth(), getHeight());
        mOval.set((getWidth() - size) / 2f + half, (getHeight() - size) / 2f + half,
                (getWidth() + size) / 2f - half, (getHeight() + size) / 2f - half);
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        // -90 degrees is the top; a value of 25 sweeps 90 degrees, to three o'clock.
        canvas.drawArc(mOval, -90, 360 * mPercent / 100f, false, mArcPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The number is rounded, so 33.6 with "%" shows "34%".
        canvas.drawText(Math.round(mPercent) + mUnit, getWidth() / 2f,
                getHeight() / 2f - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }
}
