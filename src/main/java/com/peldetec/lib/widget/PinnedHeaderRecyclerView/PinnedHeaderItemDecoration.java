/*
 * Keeps one ViewHolder for the title row, outside the list, created through the adapter on the
 * first draw and reused, and paints it after the list's children so it stays on top. Each draw
 * finds the nearest title at or above the first visible row. It rebinds and re-lays out the holder
 * only when that title or the list width changed, and shifts it up when the next visible title
 * would overlap it. Only a RecyclerExpandBaseAdapter is drawn for, and the data observer clears
 * the cached position so any data change forces a rebind.
 */
package com.peldetec.lib.widget.PinnedHeaderRecyclerView;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.widget.PinnedHeaderRecyclerView.expand.RecyclerExpandBaseAdapter;

/**
 * Draws, over the top of the list, the title row of the group the first visible row belongs to;
 * the next title pushes it up as it arrives.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private RecyclerView.ViewHolder mPinnedHolder;
    /**
     * Adapter position the holder is bound to; -1 means rebind on the next draw.
     */
    private int mPinnedPosition = -1;
    private RecyclerView.Adapter<?> mObservedAdapter;
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mPinnedPosition = -1;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mPinnedPosition = -1;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mPinnedPosition = -1;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mPinnedPosition = -1;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mPinnedPosition = -1;
        }
    };

    public interface PinnedHeaderAdapter {
        boolean isPinnedPosition(int position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof RecyclerExpandBaseAdapter) || parent.getChildCount() == 0) {
            return;
        }
        RecyclerExpandBaseAdapter<?, ?, RecyclerView.ViewHolder> adapter =
                (RecyclerExpandBaseAdapter<?, ?, RecyclerView.ViewHolder>) parent.getAdapter();
        // When the list gets a new adapter, the observer moves to it, so changes in the old
        // adapter no longer reset the cache.
        if (adapter != mObservedAdapter) {
            if (mObservedAdapter != null) {
                mObservedAdapter.unregisterAdapterDataObserver(mDataObserver);
            }
            adapter.registerAdapterDataObserver(mDataObserver);
            mObservedAdapter = adapter;
            mPinnedPosition = -1;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int titlePosition = first;
        // Walks back from the first visible row to its group's title, which may already be
        // scrolled off above; with no title at or before it, nothing is pinned.
        while (titlePosition >= 0 && !adapter.isPinnedPosition(titlePosition)) {
            titlePosition--;
        }
        if (titlePosition < 0) {
            return;
        }
        if (mPinnedHolder == null) {
            mPinnedHolder = adapter.onCreatePinnedViewHolder(parent, RecyclerExpandBaseAdapter.VIEW_TYPE_TITLE);
        }
        View header = mPinnedHolder.itemView;
        // The holder is not attached to the list, so it is measured and laid out by hand here; the
        // width check also catches the list being resized.
        if (titlePosition != mPinnedPosition || header.getWidth() != parent.getWidth()) {
            adapter.onBindPinnedViewHolder(mPinnedHolder, titlePosition);
            mPinnedPosition = titlePosition;
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            // A fixed layout height is honoured exactly; otherwise the header takes the height its
            // content needs.
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY), heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        int offset = 0;
        // Starts at the second child because the first is the row the header covers, and stops at
        // the first title found: if that title is 30 px from the top and the header is 50 px tall,
        // offset is -20 and the header slides up as the title pushes in; at 50 px or lower the
        // offset stays 0.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (adapter.isPinnedPosition(parent.getChildAdapterPosition(child))) {
                offset = Math.min(0, child.getTop() - header.getHeight());
                break;
            }
        }
        // Saving and restoring keeps the translation from shifting later drawing on the canvas.
        c.save();
        c.translate(0, offset);
        header.draw(c);
        c.restore();
    }
}
