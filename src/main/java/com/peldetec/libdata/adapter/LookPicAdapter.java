/*
 * Binds image URLs to item views that must themselves be ImageViews, remembering each bound view
 * by position. Tapping a tile opens an ImageWatcher viewer from that tile, with the remembered
 * views and all URLs. The viewer is created on the first bind and loads bitmaps through Glide.
 * onBackPressed lets the host close the viewer before handling back itself.
 */
package com.peldetec.libdata.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LookPicAdapter extends BaseAdapter<String> {
    private ImageWatcher mVImageWatcher;
    /**
     * Filled during binds and read on tap to give the viewer one view per shown image.
     */
    private Map<Integer, ImageView> mImageViewMap = new ArrayMap<>();

    public LookPicAdapter(List<String> dataList, int layoutId, int itemViewType) {
        super(dataList, layoutId, itemViewType);
    }

    @Override
    protected void onBindViewListener(BaseViewHolder baseHolder, int position) {
        // Created once on the first bind and reused after that.
        if (mVImageWatcher == null) initImageWatcher();
        ImageView iv = (ImageView) baseHolder.itemView;
        mImageViewMap.put(position, iv);
        baseHolder.itemView.setOnClickListener(v -> {
            List<ImageView> list = new ArrayList<>();
            for (Integer key : mImageViewMap.keySet()) {
                list.add(mImageViewMap.get(key));
            }
            // The tapped view is looked up by position in the collected list, so it depends on
            // every earlier position having been bound.
            mVImageWatcher.show(list.get(position), list, mListData);
        });

    }

    private void initImageWatcher() {
        // mContext must be an Activity, otherwise this cast throws.
        mVImageWatcher = ImageWatcher.Helper.with((Activity) mContext)
                .setLoader((context, url, lc) ->
                        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // Hands the loaded bitmap to the watcher's load callback.
                                lc.onResourceReady(bitmap);
                            }
                        })).create();
    }

    /**
     * False when no viewer exists yet; otherwise it reports whether the watcher handled the back
     * press.
     */
    public boolean onBackPressed() {
        return mVImageWatcher != null && mVImageWatcher.handleBackPressed();
    }
}
