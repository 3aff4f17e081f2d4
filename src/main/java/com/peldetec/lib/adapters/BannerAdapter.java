/*
 * Binding adapters that give a Banner its image list, image loader and click listener from layout
 * attributes, starting the carousel once a non-null list arrives.
 */
package com.peldetec.lib.adapters;

import android.content.Context;
import androidx.databinding.BindingAdapter;
import android.widget.ImageView;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.peldetec.lib.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 轮播图适配类
 */

public class BannerAdapter {

    @BindingAdapter(value = {"bannerData"})
    public static void setBannerData(Banner banner, List data) {
        if (data != null) {
            banner.setImages(data);
            banner.start();
        }
    }

    @BindingAdapter(value = {"imageLoader"})
    public static void setBannerImageLoader(Banner banner, ImageLoader imageLoader) {
        if (imageLoader != null) {
            banner.setImageLoader(imageLoader);
            banner.setDelayTime(3000);
        } else {
            // Without a bound loader, each item is cast to String for ImageLoaderUtils, so
            // bannerData entries must then be strings; the 3000 ms delay is set only when a loader
            // is bound.
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    ImageLoaderUtils.displayBanner(imageView, (String) path);
                }
            });
        }

    }

    @BindingAdapter(value = {"onBannerListener"})
    public static void setBannerListener(Banner banner, OnBannerListener onBannerListener) {
        // A null listener leaves any listener already set in place.
        if (onBannerListener != null) {
            banner.setOnBannerListener(onBannerListener);
        }
    }

}
