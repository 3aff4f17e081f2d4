package com.peldetec.lib.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps (in px) between the items of a list: columnSpace between neighbouring columns (grid)
 * or items (plain list), rowSpace between grid rows. No gap at the outer edges.
 */
public class MyDividerItem extends RecyclerView.ItemDecoration {

    private final int mColumnSpace;
    private final int mRowSpace;

    public MyDividerItem(int columnSpace, int rowSpace) {
        mColumnSpace = columnSpace;
        mRowSpace = rowSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int span = ((GridLayoutManager) lm).getSpanCount();
            int column = position % span;
            outRect.left = column * mColumnSpace / span;
            outRect.right = mColumnSpace - (column + 1) * mColumnSpace / span;
            outRect.top = position >= span ? mRowSpace : 0;
        } else if (position < state.getItemCount() - 1) {
            outRect.right = mColumnSpace;
            outRect.bottom = mRowSpace;
        }
    }
}
