package com.peldetec.lib.adapter.callback;

/**
 * 列表刷新时比较新旧条目
 */
public interface DiffCallBack<T> {

    boolean areItemsTheSame(T oldItem, T newItem);

    boolean areContentsTheSame(T oldItem, T newItem);
}
