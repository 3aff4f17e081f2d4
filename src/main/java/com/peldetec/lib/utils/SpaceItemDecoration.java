/*
 * Adds even gaps between the items of a grid.
 */
package com.peldetec.lib.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表间距: space 为条目间距, spanCount 为列数
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mSpanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        mSpace = space;
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;
        // With space 30 and 3 columns, left/right come out as 0/20, 10/10 and 20/0, so every item
        // gives up 20 and neighbours always sum to 30.
        outRect.left = column * mSpace / mSpanCount;
        outRect.right = mSpace - (column + 1) * mSpace / mSpanCount;
        // Only the first row has no top gap, and columns come from position % spanCount, which
        // assumes each item spans one column.
        if (position >= mSpanCount) {
            outRect.top = mSpace;
        }
    }
}
