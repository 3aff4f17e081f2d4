/*
 * Shows one ImageView per shown URL, in a grid of equal square cells separated by a fixed gap.
 * setImagesData stores the list, column count and size, rebuilds the children, starts a Glide load
 * for each and requests layout. onMeasure gives every child the cellSize square, and onLayout puts
 * child i at column i % columns and row i / columns. Subclasses change how many pictures show, the
 * column count and the cell size by overriding shownCount, columns and cellSize. A tap on a
 * picture reports its index and the list then held.
 */
package com.peldetec.lib.widget.nineLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of pictures loaded from URLs: setImagesData(urls, columns, cellDp) shows square cells of
 * cellDp (smaller when the row would not fit) in rows of `columns`. Tapping picture i calls
 * OnImgClick(i, urls).
 */
public class NineGridlayout extends ViewGroup {

    /**
     * Read by the click lambdas when a tap happens, so they report the list from the latest
     * setImagesData.
     */
    protected List<String> mUrls = new ArrayList<>();
    protected int mColumns = 3;
    /**
     * The base class reads this as dp in cellSize.
     */
    protected int mSizeArg;
    /**
     * Gap between cells, used both across and down.
     */
    protected final int mGap;
    private OnImgClickLintener mListener;

    public interface OnImgClickLintener {
        void OnImgClick(int position, List<String> list);
    }

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = dp(5);
    }

    public void setImagesData(List<String> urls, int columns, int size) {
        // A null list becomes an empty one, so shownCount and get never meet null; otherwise the
        // given list is kept as is.
        mUrls = urls == null ? new ArrayList<>() : urls;
        mColumns = Math.max(1, columns);
        mSizeArg = size;
        // Old pictures are removed first so repeated calls replace the grid instead of adding to
        // it.
        removeAllViews();
        int count = shownCount();
        for (int i = 0; i < count; i++) {
            // Final copy of the index for the click lambda.
            final int position = i;
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(0xFFEEEEEE);
            iv.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnImgClick(position, mUrls);
                }
            });
            addView(iv);
            Glide.with(getContext()).load(mUrls.get(i)).into(iv);
        }
        requestLayout();
    }

    public void setOnTopClickListener(OnImgClickLintener listener) {
        mListener = listener;
    }

    protected int shownCount() {
        return mUrls.size();
    }

    protected int columns() {
        return mColumns;
    }

    /** Side of one cell for the given width: the asked dp size, shrunk to fit a row. */
    protected int cellSize(int width) {
        int cols = columns();
        // The widest cell that still fits a row, e.g. width 300, 3 columns and a 5-pixel gap give
        // (300 - 10) / 3 = 96, so an asked 100 dp at density 1 becomes 96; with width 0 the asked
        // size is used unshrunk.
        int fit = (width - (cols - 1) * mGap) / cols;
        return width > 0 ? Math.min(dp(mSizeArg), fit) : dp(mSizeArg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width counts as 0 so cellSize keeps the asked size.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = 0;
        }
        int cell = cellSize(width);
        int count = getChildCount();
        int cols = columns();
        // Rounds up, e.g. 7 pictures in 3 columns need 3 rows.
        int rows = (count + cols - 1) / cols;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Width of the widest row, e.g. 2 pictures of 96 with a gap of 5 use 2 * 101 - 5 = 197; an
        // exact width is kept instead.
        int used = Math.min(count, cols) * (cell + mGap) - (count > 0 ? mGap : 0);
        // Height is rows times cell plus gap, less the last gap, e.g. 3 rows of 96 give 298.
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : Math.max(used, 0),
                rows == 0 ? 0 : rows * (cell + mGap) - mGap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cols = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses the measured width so placement agrees with the cell size from onMeasure.
            int cell = child.getMeasuredWidth();
            int left = (i % cols) * (cell + mGap);
            int top = (i / cols) * (cell + mGap);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    protected int dp(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 5 dp at density 2.5 is
        // 12.5, giving 13.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
