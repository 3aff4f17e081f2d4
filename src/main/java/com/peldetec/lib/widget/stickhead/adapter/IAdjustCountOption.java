/*
 * Declares an option that holds an adjust count and receives a callback with the view, parent,
 * HeaderRecycleAdapter and position each time a visible header renders.
 */
package com.peldetec.lib.widget.stickhead.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface IAdjustCountOption {

    /**
     * Sentinel count value meaning no adjustment is needed.
     */
    int NO_USE_ADJUST_COUNT = -1;

    /**
     * @return 返回实际的需要调整个数,-1表示无需要调整
     */
    int getAdjustCount();

    /**
     * 设置调整的数量，并非添加
     */
    void setAdjustCount(int num);

    /**
     * 每次渲染每可见的header的时候都会调用
     */
    void onCreateViewEverytime(View view, ViewGroup parent,HeaderRecycleAdapter headerRecycleAdapter, int pos);
}
