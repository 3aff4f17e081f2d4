package com.peldetec.lib.adapters.recyclerview;

import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.peldetec.lib.widget.WrapContentGridLayoutManager;
import com.peldetec.lib.widget.WrapContentLinearLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LayoutManagers {
    /**
     * Source-only lint check; the LinearLayout values 0 and 1 match the orientation constants of
     * RecyclerView and StaggeredGridLayoutManager.
     */
    @IntDef({LinearLayout.VERTICAL, LinearLayout.HORIZONTAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {
    }

    /**
     * 创建一个默认的LinearLayoutManager
     */
    public static LayoutManagerFactory linear() {
        // Each create call makes a new manager, since one LayoutManager cannot be attached to two
        // RecyclerViews.
        return parent -> new WrapContentLinearLayoutManager(parent.getContext());
    }

    /**
     * 创建一个LinearLayoutManager
     *
     * @param orientation   orientation of created LayoutManager
     * @param reverseLayout mReverseLayout of created LayoutManager
     * @return LayoutManagerFactory
     */
    public static LayoutManagerFactory linear(@Orientation int orientation, final boolean reverseLayout) {
        // When reverseLayout is true, items are laid out from the end, so a vertical list starts
        // at the bottom.
        return parent -> new WrapContentLinearLayoutManager(parent.getContext(), orientation, reverseLayout);
    }

    /**
     * 创建一个默认的GridLayoutManager
     *
     * @param spanCount Span Count of created LayoutManager
     * @return LayoutManagerFactory
     */
    public static LayoutManagerFactory grid(final int spanCount) {
        return parent -> new WrapContentGridLayoutManager(parent.getContext(), spanCount);
    }

    /**
     * 创建一个GridLayoutManager
     *
     * @param spanCount     Span Count of created LayoutManager
     * @param orientation   orientation of created LayoutManager
     * @param reverseLayout mReverseLayout of created LayoutManager
     * @return LayoutManagerFactory
     */
    public static LayoutManagerFactory grid(final int spanCount, @Orientation int orientation, boolean reverseLayout) {
        return parent -> new WrapContentGridLayoutManager(parent.getContext(), spanCount, orientation, reverseLayout);
    }

    /**
     * 创建一个StaggeredGridLayoutManager
     *
     * @param spanCount   Span Count of created LayoutManager
     * @param orientation orientation of created LayoutManager
     * @return LayoutManagerFactory
     */
    public static LayoutManagerFactory staggeredGrid(final int spanCount, @Orientation int orientation) {
        // Ignores the parent's Context; only span count and orientation configure it.
        return parent -> new StaggeredGridLayoutManager(spanCount, orientation);
    }

    /**
     * LayoutManager Factory
     */
    public interface LayoutManagerFactory {

        /**
         * Create a LayoutManager
         */
        RecyclerView.LayoutManager create(@NonNull RecyclerView parent);
    }
}
