package com.peldetec.lib.widget.overLayLayoutManager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the first CardConfig.MAX_SHOW_COUNT items as a stack of centred cards, item 0 on top and
 * each card below it a little smaller and lower. Swiping the top card away is the ItemTouchHelper's.
 */
public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        int show = Math.min(count, Math.max(1, CardConfig.MAX_SHOW_COUNT));
        for (int position = show - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int free = getWidth() - getDecoratedMeasuredWidth(view);
            int freeH = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecoratedWithMargins(view, free / 2, freeH / 2, free / 2 + getDecoratedMeasuredWidth(view),
                    freeH / 2 + getDecoratedMeasuredHeight(view));
            // The bottom card takes the place of the one above it, so a swipe reveals no gap.
            int level = position == show - 1 && show == CardConfig.MAX_SHOW_COUNT ? position - 1 : position;
            view.setScaleX(1 - CardConfig.SCALE_GAP * level);
            view.setScaleY(1 - CardConfig.SCALE_GAP * level);
            view.setTranslationY(CardConfig.TRANS_Y_GAP * level);
        }
    }
}
