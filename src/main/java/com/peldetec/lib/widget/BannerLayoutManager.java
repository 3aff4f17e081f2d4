/*
 * Drives auto-scrolling with a main-thread Handler that reposts mNext every INTERVAL ms while the
 * RecyclerView is attached. Each tick smooth-scrolls to the position after the first visible one
 * and snaps it to the start edge. The timer starts only when this manager attaches to the
 * RecyclerView passed to the constructor and realCount is above 1. Detaching removes the pending
 * tick.
 */
package com.peldetec.lib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that turns its list into a ticker: every INTERVAL ms it glides on by one
 * item (the adapters report a huge count and repeat their realCount entries). With one entry or
 * none it stays still.
 */
public class BannerLayoutManager extends LinearLayoutManager {

    private static final long INTERVAL = 3000;

    private final Context mContext;
    private final RecyclerView mRecyclerView;
    private final int mRealCount;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Feeds calculateSpeedPerPixel: 150 ms per inch spread over densityDpi pixels per inch, about
     * 0.31 ms per pixel at 480 dpi.
     */
    private float mTimeSmooth = 150f;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            int next = findFirstVisibleItemPosition() + 1;
            // next is 0 when no item is visible (first position -1), and equals getItemCount() at
            // the last item; both cases skip the scroll but still repost, so the loop keeps
            // running.
            if (next > 0 && next < getItemCount()) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(mContext) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics dm) {
                        // Milliseconds per pixel is the time per inch divided by the pixels per
                        // inch.
                        return mTimeSmooth / dm.densityDpi;
                    }

                    @Override
                    protected int getVerticalSnapPreference() {
                        return SNAP_TO_START;
                    }

                    @Override
                    protected int getHorizontalSnapPreference() {
                        return SNAP_TO_START;
                    }
                };
                scroller.setTargetPosition(next);
                startSmoothScroll(scroller);
            }
            // The tick reposts itself, so the loop runs until onDetachedFromWindow removes it.
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public BannerLayoutManager(Context context, RecyclerView recyclerView, int realCount, int orientation) {
        super(context, orientation, false);
        mContext = context;
        mRecyclerView = recyclerView;
        mRealCount = realCount;
    }

    /** Milliseconds the glide takes per inch; larger is slower. */
    public void setTimeSmooth(float timeSmooth) {
        mTimeSmooth = timeSmooth;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Clears any tick left from an earlier attach, so two loops never run at once.
        mHandler.removeCallbacks(mNext);
        if (mRealCount > 1 && view == mRecyclerView) {
            mHandler.postDelayed(mNext, INTERVAL);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        mHandler.removeCallbacks(mNext);
    }
}
