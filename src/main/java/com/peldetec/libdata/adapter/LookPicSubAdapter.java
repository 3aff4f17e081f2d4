/*
 * Maps image URLs to item ImageViews like LookPicAdapter, but uses an ImageWatcher handed in
 * through setVImageWatcher. That setter must be called before any tile is tapped. On tap, the
 * viewer opens from the tapped view itself, with the remembered views and all URLs.
 */
package com.peldetec.libdata.adapter;

import android.widget.ImageView;

import androidx.collection.ArrayMap;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LookPicSubAdapter extends BaseAdapter<String> {
    private ImageWatcher mVImageWatcher;
    private Map<Integer, ImageView> mImageViewMap = new ArrayMap<>();

    public LookPicSubAdapter(List<String> dataList, int layoutId, int itemViewType) {
        super(dataList, layoutId, itemViewType);
    }

    public void setVImageWatcher(ImageWatcher vImageWatcher) {
        mVImageWatcher = vImageWatcher;
    }

    @Override
    protected void onBindViewListener(BaseViewHolder baseHolder, int position) {

        ImageView itemView = (ImageView) baseHolder.itemView;
        mImageViewMap.put(position, itemView);
        baseHolder.itemView.setOnClickListener(v -> {
            // Puts the tapped view back under its position in case a later bind stored another
            // view there.
            mImageViewMap.put(position, itemView);
            List<ImageView> list = new ArrayList<>();
            for (Integer key : mImageViewMap.keySet()) {
                list.add(mImageViewMap.get(key));
            }
            // Starts from the tapped view directly, not from a lookup in the collected list.
            mVImageWatcher.show(itemView, list, mListData);
        });
    }
}
