/*
 * Builds Glide request options and a drawable that each show one solid color, picked at random
 * from the base_staggeredIconRule integer array resource.
 */
package com.peldetec.lib.utils.glide;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;
import com.peldetec.lib.R;

import java.util.Random;

public class GlideHelper {

    public static RequestOptions getNormalOptions(Context context) {
        RequestOptions options = new RequestOptions();
        int[] colors = context.getResources().getIntArray(R.array.base_staggeredIconRule);
        // The same index feeds both placeholder and error, so a failed load keeps the color shown
        // while loading; an empty array makes nextInt(0) throw IllegalArgumentException.
        int index = new Random().nextInt(colors.length);
        options.placeholder(new ColorDrawable(colors[index]));
        options.error(new ColorDrawable(colors[index]));
        return options;
    }

    /**
     * Makes the same random pick as getNormalOptions but returns only the drawable; each call
     * chooses again, so two calls may give different colors.
     */
    public static Drawable getNormalPlaceHolder(Context context) {
        int[] colors = context.getResources().getIntArray(R.array.base_staggeredIconRule);
        int index = new Random().nextInt(colors.length);
        return new ColorDrawable(colors[index]);
    }
}
