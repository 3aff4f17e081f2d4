/*
 * Extends LinearLayoutManager so that every layout pass and every horizontal scroll step ends by
 * giving each laid-out child, with its clamped offset from the centre, to an optional transformer.
 * attach wires it in: it sets itself as the list's layout manager, clears any earlier fling
 * listener, attaches a LinearSnapHelper so flings settle with an item centred, and scrolls to the
 * start position.
 */
package com.peldetec.libdata.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-row gallery: items snap to the centre and an ItemTransformer is told, for each item on
 * screen, how far it is from the centre (-1 left .. 0 centre .. 1 right).
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    private ItemTransformer mItemTransformer;

    public GalleryLayoutManager(int orientation) {
        super((Context) null, orientation, false);
    }

    /**
     * Puts the gallery on the list and shows selectedPosition first.
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        recyclerView.setLayoutManager(this);
        // A snap helper can only attach to a list with no fling listener; otherwise
        // attachToRecyclerView throws IllegalStateException.
        recyclerView.setOnFlingListener(null);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        scrollToPosition(selectedPosition);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        if (mItemTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null || child.getWidth() == 0) {
                continue;
            }
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // The offset is measured in child widths. A 300px-wide child whose centre lies 150px
            // right of the view centre gives 0.5. Anything beyond one width is clamped to -1 or 1.
            float fraction = Math.max(-1f, Math.min(1f, (childCenter - center) / child.getWidth()));
            mItemTransformer.transformItem(this, child, fraction);
        }
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }
}
