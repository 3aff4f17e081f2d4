// Stand-in for SmartRefreshLayout v1's SimpleMultiPurposeListener (state changes only).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Only onStateChanged is here, unlike the library class, which has many more empty callbacks.
 */
public class SimpleMultiPurposeListener {
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }
}
