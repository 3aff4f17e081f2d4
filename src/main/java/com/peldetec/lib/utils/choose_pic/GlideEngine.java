/*
 * Gives the picture-picker library an ImageEngine backed by Glide. loadImage loads the url into
 * the given view with Glide's defaults, and createGlideEngine returns one shared instance, made on
 * its first call.
 */
package com.peldetec.lib.utils.choose_pic;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Picture picker image engine: loads each picture with Glide.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
