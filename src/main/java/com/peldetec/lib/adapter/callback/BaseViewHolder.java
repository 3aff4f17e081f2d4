/*
 * Keeps one row's binding and remembers findViewById results by id, so repeated getView calls for
 * a row search the hierarchy once per id.
 */
package com.peldetec.lib.adapter.callback;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有条目的binding, 缓存查找过的子view
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding mBinding;
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(ViewDataBinding binding) {
        // The binding's root becomes itemView, so the binding and the holder refer to the same
        // row.
        super(binding.getRoot());
        mBinding = binding;
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        // An id that is not found stores null, which reads as not cached, so it is searched again
        // on each call.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails at the caller's
        // assignment with ClassCastException.
        return (V) view;
    }
}
