/*
 * Lays out at most maxStackCount items on one spot: the item at mCurrent in front and the
 * following ones behind it, wrapping past the last item to the first. Each card is given the same
 * rectangle, narrowed to leave room for the cards behind, then scaled down and shifted by
 * translationX towards the align side. Cards are added from back to front so the front card is
 * drawn last, on top. scrollToPosition only stores the index and asks for a new layout.
 */
package com.peldetec.lib.widget.stackLayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the items as a stack of cards: the current item in front, up to maxStackCount - 1 of the
 * following ones behind it, each smaller and sticking out on the align side. scrollToPosition
 * brings another item (modulo the count) to the front.
 */
public class StackLayoutManager extends RecyclerView.LayoutManager {

    private final Config mConfig;
    /**
     * Not reduced here; onLayoutChildren takes it modulo the count, so 7 with 5 items puts item 2
     * in front.
     */
    private int mCurrent;

    public StackLayoutManager(Config config) {
        mConfig = config;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void scrollToPosition(int position) {
        mCurrent = Math.max(0, position);
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass scraps all views and lays the stack out again from scratch.
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        int space = (int) (mConfig.space * getDensity());
        int show = Math.min(count, Math.max(1, mConfig.maxStackCount));
        int sign = mConfig.align == Align.LEFT ? -1 : 1;
        // Added from the back so later views, nearer the front, draw over earlier ones.
        for (int level = show - 1; level >= 0; level--) {
            View view = recycler.getViewForPosition((mCurrent + level) % count);
            addView(view);
            // Room is left for the cards that stick out, e.g. width 360, no padding, 15 dp at
            // density 2 (30 pixels) and 3 cards leave 300.
            int frontWidth = getWidth() - getPaddingLeft() - getPaddingRight() - space * (show - 1);
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, frontWidth), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(getHeight() - getPaddingTop() - getPaddingBottom(), View.MeasureSpec.EXACTLY));
            // For LEFT the card moves right by that room, so the cards behind can stick out to the
            // left.
            int left = mConfig.align == Align.LEFT ? getPaddingLeft() + space * (show - 1) : getPaddingLeft();
            layoutDecorated(view, left, getPaddingTop(), left + view.getMeasuredWidth(), getPaddingTop() + view.getMeasuredHeight());
            // The card behind the front is secondaryScale, and each further one is multiplied by 1
            // - scaleRatio * (1 - secondaryScale); with the defaults, 0.8, then 0.8 * 0.92 =
            // 0.736.
            float scale = level == 0 ? 1f : mConfig.secondaryScale * (float) Math.pow(1 - mConfig.scaleRatio * (1 - mConfig.secondaryScale), level - 1);
            view.setScaleX(scale);
            view.setScaleY(scale);
            // Pivoting on the align-side edge keeps that edge in place while scaling, so the shift
            // by space * level decides how far each card sticks out.
            view.setPivotX(mConfig.align == Align.LEFT ? 0 : view.getMeasuredWidth());
            view.setTranslationX(sign * space * level);
        }
    }

    private float getDensity() {
        // Density comes from an attached child's resources when there is one, otherwise from the
        // system's.
        return getChildCount() > 0 ? getChildAt(0).getResources().getDisplayMetrics().density
                : android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }
}
