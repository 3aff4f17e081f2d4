/*
 * Draws its own round check box on a plain View. The state lives in mChecked, and every change
 * invalidates the view so that onDraw repaints it. Taps reach the click listener set in the
 * constructor, which flips the state through setChecked(!mChecked, true). setChecked ignores a
 * value equal to the current one and notifies the listener only on an actual change.
 */
package com.peldetec.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check box drawn by itself: a grey ring when unchecked, a filled red disc with a white tick
 * when checked. A tap toggles it unless the caller sets its own click listener.
 */
public class BCheckBox extends View {

    private static final int CHECKED_COLOR = Color.parseColor("#E7392A");
    private static final int UNCHECKED_COLOR = Color.parseColor("#C4C4C4");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every checked draw; it is reset before being rebuilt so that segments do not pile
     * up.
     */
    private final Path mTick = new Path();
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(BCheckBox checkBox, boolean isChecked);
    }

    public BCheckBox(Context context) {
        this(context, null);
    }

    public BCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting another click listener replaces this one, and then taps no longer toggle the
        // box.
        setOnClickListener(v -> setChecked(!mChecked, true));
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /** The listener hears only real changes, so re-binding the same state sends nothing. */
    public void setChecked(boolean checked, boolean animate) {
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 20dp, e.g. 60 px at density 3; resolveSize lets an exact spec, or a
        // smaller at-most spec, override it.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The radius comes from the smaller padded side, so a non-square view still draws a circle
        // centred in its content area.
        float r = Math.min(w, h) / 2f;
        float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + h / 2f;
        // The stroke grows with the radius but never drops below 2 px; at r = 30 it is 3.75.
        float stroke = Math.max(2f, r / 8f);
        mPaint.setStrokeWidth(stroke);
        if (mChecked) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(CHECKED_COLOR);
            canvas.drawCircle(cx, cy, r, mPaint);
            mTick.reset();
            // The tick's points are fractions of r, so the mark scales with the view. With r = 30
            // and the centre at (30,30), it runs from (16.5,30) to (27,40.5) to (43.5,21).
            mTick.moveTo(cx - r * 0.45f, cy);
            mTick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            mTick.lineTo(cx + r * 0.45f, cy - r * 0.3f);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            canvas.drawPath(mTick, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(UNCHECKED_COLOR);
            // The ring's radius is pulled in by half the stroke, so the outer edge of the stroke
            // stays within r.
            canvas.drawCircle(cx, cy, r - stroke / 2f, mPaint);
        }
    }
}
