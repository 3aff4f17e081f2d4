/*
 * Draws the section titles from a SectionScrollAdapter down the view, one per equal band of its
 * height, and turns touches on that column into ScrollerListener callbacks.
 * setSectionScrollAdapter and showSectionHighlight store their value and redraw, and onDraw reads
 * both. onTouchEvent maps the finger's height to a fraction and a section and highlights that
 * section. It reports a drag once the finger has moved beyond the touch slop, or a tap on release
 * if it never did. With no adapter nothing is drawn, and with no adapter or no listener touches
 * are not consumed.
 */
package com.peldetec.lib.widget.azutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Vertical section index (A, B, C ...) beside a list: the sections share the height, the current
 * one is highlighted, and touching it reports the section to the ScrollerListener.
 */
public class BubbleScroller extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private SectionScrollAdapter mAdapter;
    private ScrollerListener mListener;
    /**
     * -1 matches no index in onDraw, so no title is highlighted until a section is shown or
     * touched.
     */
    private int mHighlight = -1;
    /**
     * mDownY and mMoved tell a drag from a tap within one gesture and are reset at each
     * ACTION_DOWN.
     */
    private float mDownY;
    private boolean mMoved;

    public BubbleScroller(Context context) {
        this(context, null);
    }

    public BubbleScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Distance in pixels the finger must travel from the down point before a move counts as a
        // drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setScrollerListener(ScrollerListener listener) {
        mListener = listener;
    }

    public void setSectionScrollAdapter(SectionScrollAdapter adapter) {
        mAdapter = adapter;
        invalidate();
    }

    public void showSectionHighlight(int section) {
        mHighlight = section;
        invalidate();
    }

    /**
     * A count of 0 without an adapter is what makes onDraw and onTouchEvent return early.
     */
    private int count() {
        return mAdapter == null ? 0 : mAdapter.getSectionCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        // Each section gets an equal band, e.g. a height of 260 with 26 sections gives bands of 10
        // pixels.
        float cell = (float) getHeight() / count;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mHighlight ? Color.parseColor("#E7392A") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mHighlight);
            // Ascent is negative, so subtracting half of ascent plus descent from the band's
            // middle centres the text vertically, e.g. band 10 and i = 2 put the glyphs' middle at
            // 25.
            canvas.drawText(mAdapter.getSectionTitle(i), getWidth() / 2f,
                    cell * i + cell / 2f - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        if (count == 0 || mListener == null) {
            return false;
        }
        // Clamped to 0..1 so a finger above or below the view still maps to the first or last
        // section, and Math.max(1, ...) avoids dividing by zero before layout.
        float percentage = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
        // The top edge needs the clamp: percentage 1 with 26 sections gives 26, capped to 25,
        // while 0.5 gives 13.
        int section = Math.min(count - 1, (int) (percentage * count));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mMoved = false;
                // Keeps the parent, such as a scrolling list, from taking over the rest of the
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once mMoved is set, every later move reports, even after the finger returns
                // within the slop.
                if (mMoved || Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                    showSectionHighlight(section);
                    mListener.onScrollPositionChanged(percentage, section);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A release reports a click only when the gesture never became a drag.
                if (!mMoved) {
                    showSectionHighlight(section);
                    mListener.onSectionClicked(section);
                }
                return true;
        }
        // Other actions, such as cancel, are consumed without any callback.
        return true;
    }
}
