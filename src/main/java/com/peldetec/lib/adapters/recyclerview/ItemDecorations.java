/*
 * Hands out factories that build a DefaultItemDecoration for a RecyclerView, deferring
 * construction until a parent supplies its Context.
 */
package com.peldetec.lib.adapters.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.widget.DefaultItemDecoration;

/**
 * 功能描述: 装饰工厂类
 */
public class ItemDecorations {

    /**
     * 创建一个默认的ItemDecoration
     */
    public static ItemDecorationFactory defaultItem() {
        // Each create call builds a new decoration from the parent's context, so one factory can
        // serve several lists.
        return parent -> new DefaultItemDecoration(parent.getContext());
    }

    public static ItemDecorationFactory defaultItem(int space) {
        return parent -> new DefaultItemDecoration(parent.getContext(), space);
    }

    /**
     * ItemDecoration Factory
     */
    public interface ItemDecorationFactory {
        RecyclerView.ItemDecoration create(RecyclerView parent);
    }
}
