/*
 * Binding adapters that let layouts set a RecyclerView's adapter, layout manager and item
 * decoration through the adapter, layoutManager and itemDecoration attributes. The last two take
 * factories that build their object for the given RecyclerView.
 */
package com.peldetec.lib.adapters;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.adapters.recyclerview.ItemDecorations;
import com.peldetec.lib.adapters.recyclerview.LayoutManagers;

public class RecyclerViewAdapter {

    @BindingAdapter(value = {"adapter"})
    public static void onBindAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter(value = {"layoutManager"})
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        // The factory runs on every binding of the attribute, so a rebind replaces the layout
        // manager with a new one.
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }

    /**
     * Each call adds one more decoration.
     */
    @BindingAdapter(value = {"itemDecoration"})
    public static void setItemDecoration(RecyclerView recyclerView, ItemDecorations.ItemDecorationFactory factory) {
        recyclerView.addItemDecoration(factory.create(recyclerView));
    }
}
