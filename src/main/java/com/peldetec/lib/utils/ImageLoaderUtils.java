/*
 * Loads remote images into ImageViews with Glide using two shared RequestOptions, and fetches a
 * URL as a Bitmap for a callback. The display methods differ only in which options they apply and
 * whether a quarter-size thumbnail is requested first.
 */
package com.peldetec.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldetec.lib.R;

public class ImageLoaderUtils {

    /**
     * Portrait loads show default_portrait while loading and on failure, and get HIGH priority;
     * the options are built once and shared by every call.
     */
    private static RequestOptions sPortraitOptions = new RequestOptions()
            .placeholder(R.drawable.default_portrait)
            .error(R.drawable.default_portrait)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .priority(Priority.HIGH);

    /**
     * No placeholder or error drawable is set here, unlike the portrait options.
     */
    private static RequestOptions sGoodsOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .priority(Priority.NORMAL);


    public static void displayPortrait(ImageView imageView, String url) {
        // Glide.with on the view's context ties the request to that context's lifecycle;
        // thumbnail(0.25f) first shows a version at a quarter of the target size.
        Glide.with(imageView.getContext())
                .load(url)
                .thumbnail(0.25f)
                .apply(sPortraitOptions)
                .into(imageView);
    }

    public static void displayGoods(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .thumbnail(0.25f)
                .apply(sGoodsOptions)
                .into(imageView);
    }

    public static void displayBanner(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .thumbnail(0.25f)
                .apply(sGoodsOptions)
                .into(imageView);
    }

    public static void displayImage(ImageView imageView, String url) {
        // The only display method without the quarter-size thumbnail pass.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(sGoodsOptions)
                .into(imageView);
    }

    public static void displayTag(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .thumbnail(0.25f)
                .apply(sGoodsOptions)
                .into(imageView);
    }

    /**
     * 获取商品bitmap
     *
     * @param context
     * @param url
     * @param listener
     */
    public static void getImageBitmap(Context context, String url, OnGetUrlBitmapListener listener) {
        // SimpleTarget's default size requests the image at its original dimensions; the listener
        // is called only once the bitmap is ready, so a failed load never reaches it, and it must
        // not be null.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                listener.getBitmap(resource);
            }
        });
    }

    public interface OnGetUrlBitmapListener {
        void getBitmap(Bitmap bitmap);
    }
}
