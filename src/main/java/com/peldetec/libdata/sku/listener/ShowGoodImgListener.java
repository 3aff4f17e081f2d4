/*
 * Callback that loads the image at the given URL into an ImageView.
 */
package com.peldetec.libdata.sku.listener;

import android.widget.ImageView;

public interface ShowGoodImgListener {
    void displayImg(ImageView imageView, String imgUrl);
}
