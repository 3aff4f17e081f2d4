/*
 * Draws thin divider lines between RecyclerView items for vertical lists, horizontal lists and
 * grids. getItemOffsets reserves room for the divider under or beside each item and also records
 * the layout type in shared state. onDraw reads that type to choose one of three drawing routines.
 * The divider is 0.6dp thick in a colour given by resource id, with an optional side margin for
 * vertical lists.
 */
package com.peldetec.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.R;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private static final float DIVIDER_HEIGHT = 0.6f;
    private static final int LAYOUT_VERTICAL = 0;
    private static final int LAYOUT_HORIZONTAL = 1;
    private static final int LAYOUT_GRID = 2;

    /**
     * Written by getItemOffsets and read by onDraw. Before any offsets are computed it holds 0,
     * the vertical case.
     */
    private int mLayoutType;
    private int mDividerHeight;
    private int mLeftAndRightMargin;
    private int mDividerColor;

    private Context mContext;
    private Paint mDividerPaint;

    public DefaultItemDecoration(Context context) {
        this(context, 0);
    }

    public DefaultItemDecoration(Context context, int leftAndRightMargin) {
        this(context, leftAndRightMargin, R.color.line_white);
    }

    /**
     * leftAndRightMargin is in dp, and dividerId is a colour resource id rather than a colour
     * value. The shorter constructors default them to 0 and line_white.
     */
    public DefaultItemDecoration(Context context, int leftAndRightMargin, int dividerId) {
        mContext = context;
        mDividerColor = dividerId;
        mLeftAndRightMargin = dp2px(leftAndRightMargin);
        // 0.6dp rounds to one pixel at densities 1 and 2 (1.1 and 1.7 truncate to 1) and to 2
        // pixels at density 3.
        mDividerHeight = dp2px(DIVIDER_HEIGHT);
        initPaint();
    }

    private int dp2px(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void initPaint() {
        mDividerPaint = new Paint();
        mDividerPaint.setColor(ContextCompat.getColor(mContext, mDividerColor));
        mDividerPaint.setStrokeWidth(mDividerHeight);
        mDividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Layout managers other than linear or grid never change the type, so the last recorded
        // one is used.
        switch (mLayoutType) {
            case LAYOUT_VERTICAL:
                onDrawVertical(c, parent);
                break;
            case LAYOUT_HORIZONTAL:
                onDrawHorizontal(c, parent);
                break;
            case LAYOUT_GRID:
                onDrawGrid(c, parent);
                break;
        }
    }

    /**
     * onDraw vertical
     */
    private void onDrawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // Vertical dividers span the list width inside its padding, inset by the side margin at
        // both ends.
        final int l = parent.getPaddingLeft() + mLeftAndRightMargin;
        final int r = parent.getWidth() - parent.getPaddingRight() - mLeftAndRightMargin;

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Each line fills the bottom offset reserved in getItemOffsets, directly below the
            // child.
            final int top = child.getBottom();
            final int bottom = child.getBottom() + mDividerHeight;
            c.drawRect(l, top, r, bottom, mDividerPaint);
        }
    }

    /**
     * onDraw horizontal
     */
    private void onDrawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // Horizontal dividers run the full height inside the padding, and the side margin is not
        // applied here.
        final int t = parent.getPaddingTop();
        final int b = parent.getHeight() - parent.getPaddingBottom();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int left = child.getRight();
            final int right = left + mDividerHeight;
            c.drawRect(left, t, right, b, mDividerPaint);
        }
    }

    /**
     * onDraw grid
     */
    private void onDrawGrid(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        int l, t, r, b;
        //先画横线
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Horizontal lines extend one divider width past the child's right edge so that they
            // meet the vertical lines at the corners.
            l = child.getLeft();
            t = child.getBottom();
            r = child.getRight() + mDividerHeight;
            b = child.getBottom() + mDividerHeight;
            c.drawRect(l, t, r, b, mDividerPaint);
        }
        //再画竖线
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            l = child.getRight();
            t = child.getTop();
            r = child.getRight() + mDividerHeight;
            // Vertical lines also reach below the child to cover the bottom-right corner cell.
            b = child.getBottom() + mDividerHeight;
            c.drawRect(l, t, r, b, mDividerPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so it must be tested inside this
            // branch before the plain linear case.
            if (layoutManager instanceof GridLayoutManager) {
                mLayoutType = LAYOUT_GRID;
                // Grid items get room on the right and at the bottom for the two sets of lines.
                outRect.right = mDividerHeight;
                outRect.bottom = mDividerHeight;
            } else {
                final LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                if (llm.getOrientation() == OrientationHelper.VERTICAL) {
                    mLayoutType = LAYOUT_VERTICAL;
                    outRect.bottom = mDividerHeight;
                } else if (llm.getOrientation() == OrientationHelper.HORIZONTAL) {
                    mLayoutType = LAYOUT_HORIZONTAL;
                    outRect.right = mDividerHeight;
                }
            }
        }
    }

}
