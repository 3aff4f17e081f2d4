/*
 * Draws a row of dots centred across the view, sized from screen density, and gives the index of
 * the tapped dot to a listener. Only onPageSelected moves the highlighted dot; scroll offsets and
 * indicator attach or detach are ignored. Drawing and hit-testing both use circleX, so taps map to
 * the same positions that are drawn.
 */
package com.peldetec.libdata.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of dots for a pager: the current page's dot is larger and in the selected colour; a tap
 * reports the nearest dot's index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius;
    private final int mSelectedRadius;
    private final int mSpacing;
    private int mCircleCount;
    private int mNormalCircleColor = Color.LTGRAY;
    private int mSelectedCircleColor = Color.GRAY;
    private int mPosition;
    private OnCircleClickListener mCircleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Radii and spacing are 3, 4 and 8 dp truncated to whole pixels; at density 2 that gives
        // 6, 8 and 16 px.
        mRadius = (int) (3 * density);
        mSelectedRadius = (int) (4 * density);
        mSpacing = (int) (8 * density);
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        requestLayout();
    }

    public void setNormalCircleColor(int color) {
        mNormalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        mSelectedCircleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        mCircleClickListener = listener;
    }

    private int rowWidth() {
        // Every slot is as wide as a selected dot, so the row keeps its width when the selection
        // moves. Five dots at density 2 take 5 * 16 + 4 * 16 = 144 px.
        return mCircleCount <= 0 ? 0 : mCircleCount * mSelectedRadius * 2 + (mCircleCount - 1) * mSpacing;
    }

    private float circleX(int index) {
        // Returns the centre of a slot after centring the row in the full width. With a width of
        // 200 and a row of 144, slot 0 sits at 28 + 8 = 36 and slot 1 at 36 + 32 = 68.
        return (getWidth() - rowWidth()) / 2f + mSelectedRadius + index * (mSelectedRadius * 2 + mSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(rowWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mSelectedRadius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            boolean selected = i == mPosition;
            mPaint.setColor(selected ? mSelectedCircleColor : mNormalCircleColor);
            canvas.drawCircle(circleX(i), cy, selected ? mSelectedRadius : mRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCircleClickListener == null || mCircleCount <= 0) {
            return super.onTouchEvent(event);
        }
        // On ACTION_UP the nearest dot wins, so a tap between two dots still reports one of them.
        // Returning true for every event, down included, keeps the gesture coming until the up
        // arrives.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            for (int i = 1; i < mCircleCount; i++) {
                if (Math.abs(circleX(i) - event.getX()) < Math.abs(circleX(nearest) - event.getX())) {
                    nearest = i;
                }
            }
            mCircleClickListener.onClick(nearest);
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
