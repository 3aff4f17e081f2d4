/*
 * Gives BaseAdapter.setListData the identity and content checks that its DiffUtil diff uses.
 */
package com.peldetec.lib.adapter.callback;

/**
 * 列表刷新时比较新旧条目
 */
public abstract class DiffCallBack<T> {

    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    public abstract boolean areContentsTheSame(T oldItem, T newItem);
}
