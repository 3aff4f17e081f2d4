/*
 * Fills ImageViews from layout-bound values: a drawable resource id is set directly, while each
 * URL attribute goes to a loader method of ImageLoaderUtils. A null or empty URL is skipped, so
 * the view keeps whatever it showed before. app:imageGoods and app:imageNormal both go through
 * displayGoods, app:imagePortrait through displayPortrait and app:imageBean through displayImage.
 */
package com.peldetec.lib.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.peldetec.lib.utils.ImageLoaderUtils;

/**
 * Description: ImageViewAdapter
 */
public class ImageViewAdapter {
    @BindingAdapter(value = {"app:imagePortrait"})
    public static void onBindImagePortrait(ImageView view, String url) {
        if (!TextUtils.isEmpty(url))
            ImageLoaderUtils.displayPortrait(view, url);
    }

    /**
     * The src attribute takes a resource id, not a URL, and is applied on every binding with no
     * check.
     */
    @BindingAdapter(value = {"src"})
    public static void onBindImageSrc(ImageView view, int id) {
        view.setImageResource(id);
    }

    @BindingAdapter(value = {"app:imageGoods"})
    public static void onBindImageGoods(ImageView view, String url) {
        if (!TextUtils.isEmpty(url))
            ImageLoaderUtils.displayGoods(view, url);
    }

    @BindingAdapter(value = {"app:imageNormal"})
    public static void onBindImageNormal(ImageView view, String url) {
        if (!TextUtils.isEmpty(url))
            ImageLoaderUtils.displayGoods(view, url);
    }

    @BindingAdapter(value = {"app:imageBean"})
    public static void onBindImageBean(ImageView view, String url) {
        if (!TextUtils.isEmpty(url))
            ImageLoaderUtils.displayImage(view, url);
    }
}
