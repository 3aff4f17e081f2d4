/*
 * Wires a SmartRefreshLayout's refresh and load-more listeners and its two enable flags from
 * layout attributes.
 */
package com.peldetec.lib.adapters;

import androidx.databinding.BindingAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Description: SmartRefreshAdapter
 */
public class SmartRefreshAdapter {
    /**
     * Both listener adapters share the app:smartrefreshlayout attribute; data binding picks one by
     * the type of the bound value, a refresh listener or a load-more listener.
     */
    @BindingAdapter(value = {"app:smartrefreshlayout"})
    public static void setRefreshListener(SmartRefreshLayout view, OnRefreshListener onRefreshListener) {
        // A null listener is ignored rather than clearing a listener already set.
        if (onRefreshListener != null)
            view.setOnRefreshListener(onRefreshListener);
    }

    @BindingAdapter(value = {"app:smartrefreshlayout"})
    public static void setLoadMoreListener(SmartRefreshLayout view, OnLoadMoreListener onLoadMoreListener) {
        if (onLoadMoreListener != null)
            view.setOnLoadMoreListener(onLoadMoreListener);
    }

    /**
     * Unlike the listeners, the enable flags are applied on every binding, false included.
     */
    @BindingAdapter(value = {"app:mEnableRefresh"})
    public static void setEnableRefresh(SmartRefreshLayout view, boolean enable) {
        view.setEnableRefresh(enable);
    }

    @BindingAdapter(value = {"app:mEnableLoadmore"})
    public static void setEnableLoadmore(SmartRefreshLayout view, boolean enable) {
        view.setEnableLoadMore(enable);
    }
}
