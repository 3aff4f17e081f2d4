// Stand-in for hongyang's flowlayout-lib TagAdapter: the data and tag views of a TagFlowLayout, with its preselected positions.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> datas;
    private final Set<Integer> preCheckedList = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** The layout showing this adapter rebuilds its tags from the data. */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    /** Marks positions as selected; the layout showing this adapter redraws its tags. */
    public void setSelectedList(int... positions) {
        preCheckedList.clear();
        for (int position : positions) {
            if (position >= 0) {
                preCheckedList.add(position);
            }
        }
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    Set<Integer> getPreCheckedList() {
        return preCheckedList;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }
}
