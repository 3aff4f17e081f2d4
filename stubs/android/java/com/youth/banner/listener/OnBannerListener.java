// Stand-in for youth banner's OnBannerListener, covering both shapes the app implements: v1 OnBannerClick(int) and v2 OnBannerClick(Object,int).
package com.youth.banner.listener;

public interface OnBannerListener {
    default void OnBannerClick(int position) {
    }

    default void OnBannerClick(Object data, int position) {
        OnBannerClick(position);
    }
}
