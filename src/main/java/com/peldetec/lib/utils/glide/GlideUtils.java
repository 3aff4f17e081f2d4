/*
 * Wraps Glide's with(context).load(...).into(view) chain in static helpers that differ only in the
 * request options they apply: an error drawable, rounded corners, centre crop, fit centre or
 * circle crop. Each call starts a new request bound to the lifecycle Glide ties to the given
 * context. isDestroy lets callers check whether an activity is finishing or destroyed before they
 * start a load. LoadImgToBackground ends its load in a view background instead of an ImageView.
 */
package com.peldetec.lib.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldetec.lib.utils.GlideRoundedCornersTransform;

/**
 * 图片加载
 */
public class GlideUtils {

    /**
     * url is handed to Glide unchanged, so it can be any model Glide accepts, such as a String,
     * Uri, File or resource id.
     */
    public static void display(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void displaywithErr(Context context, Object url, ImageView imageView, int errorRes) {
        Glide.with(context).load(url).apply(new RequestOptions().error(errorRes)).into(imageView);
    }

    public static void displayRadios(Context context, Object url, ImageView imageView, int radius) {
        // The radius goes to the app's GlideRoundedCornersTransform with CornerType.ALL, so every
        // corner is requested.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new GlideRoundedCornersTransform(radius, GlideRoundedCornersTransform.CornerType.ALL)))
                .into(imageView);
    }

    /**
     * 圆角, 图片按宽度缩放不裁剪
     */
    public static void displayFlowRadios(Context context, Object url, ImageView imageView, int radius) {
        // RoundedCorners is the only transform here, so no crop is applied before the corners are
        // rounded.
        Glide.with(context).load(url).apply(new RequestOptions().transform(new RoundedCorners(radius))).into(imageView);
    }

    public static void displaySquare(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public static void displayRectangle(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().fitCenter()).into(imageView);
    }

    public static void displayCircle(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().transform(new CircleCrop())).into(imageView);
    }

    public static void displayFile(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 宽度铺满, 高度按图片比例
     */
    public static void loadIntoUseFitWidth(Context context, Object url, int errorRes, ImageView imageView) {
        // Adjusting view bounds lets the ImageView take its height from the drawable's aspect
        // ratio when its width is fixed.
        imageView.setAdjustViewBounds(true);
        Glide.with(context).load(url).apply(new RequestOptions().error(errorRes).fitCenter()).into(imageView);
    }

    /**
     * 图片设为 view 的背景
     */
    public static void LoadImgToBackground(Context context, Object url, View view) {
        // A CustomViewTarget receives the drawable because a plain View has no image slot. On
        // success the drawable becomes the background; failure and clearing leave the current
        // background as it is.
        Glide.with(context).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static boolean isDestroy(Activity activity) {
        // Null counts as destroyed, so callers can pass getActivity() straight in.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
