// Stand-in for SmartRefreshLayout v1's RefreshState (the states this stand-in passes through).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, Refreshing, Loading
}
