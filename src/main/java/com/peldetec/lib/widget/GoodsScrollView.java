/*
 * Forwards NestedScrollView's own scroll and overscroll callbacks to one optional listener, after
 * the superclass has handled them. The listener gets the same arguments unchanged, and nothing is
 * sent while none is set.
 */
package com.peldetec.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports every scroll change, so the goods page can follow which section
 * is on screen.
 */
public class GoodsScrollView extends NestedScrollView {

    private OnScrollListener mOnScrollListener;

    public interface OnScrollListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);

        void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }

    public GoodsScrollView(Context context) {
        super(context);
    }

    public GoodsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            // Arguments are the new and old scroll offsets in pixels, horizontal first, then
            // vertical.
            mOnScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (mOnScrollListener != null) {
            mOnScrollListener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }
}
