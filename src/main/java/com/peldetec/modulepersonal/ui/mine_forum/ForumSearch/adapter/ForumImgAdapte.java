/*
 * Binds a list of image URLs to one-image rows in a plain RecyclerView adapter. When imageType is
 * 1, each image is a square thumbnail whose side is mImageMinHigh dp. Any other type gives
 * full-width images mImageMaxHigh dp tall, loaded to fit the width with error_picture as the
 * fallback. Clicks on an image report its position and the whole URL list to
 * TopicImgClickListener. Exactly four URLs are shown as three rows.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class ForumImgAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private TopicImgClickListener mTopicClickListener;
    private List<String> mImgeList;
    /**
     * mImageMinHigh and mImageMaxHigh are in dp and are converted to pixels with MeasureUtil.dp2px
     * at each bind.
     */
    private int imageType, mImageMinHigh, mImageMaxHigh;
    private static final int HEAD_VIEWTYPE = 0;

    public ForumImgAdapte(Context context, List<String> imgList, int imageType, int mImageMinHigh, int imageMaxHigh) {
        this.mContext = context;
        this.mImgeList = imgList;
        this.imageType = imageType;
        this.mImageMinHigh = mImageMinHigh;
        this.mImageMaxHigh = imageMaxHigh;
        // The inflater is created only for a non-null context, and onCreateViewHolder uses it.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so every row inflates item_forum_search_img.
        View headItemView = inflater.inflate(R.layout.item_forum_search_img, parent, false);
        return new HeadViewHolder(headItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadViewHolder) {
            if (imageType == 1) {
                // Width and height both come from mImageMinHigh, so a value of 100 gives a 100dp
                // by 100dp square in pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MeasureUtil.dp2px(mContext, mImageMinHigh), MeasureUtil.dp2px(mContext, mImageMinHigh));
                ((HeadViewHolder) holder).ivGoods.setLayoutParams(params);
                if (mImgeList != null) {
                    String imageUrl = mImgeList.get(position);
                    // Position 3 clears the image and click listener, then returns before the image
                    // load and before the click listener is set. getItemCount turns four images into
                    // three rows, so this branch is reached only when the list holds five or more.
                    if (position == 3) {
                        ((HeadViewHolder) holder).ivGoods.setImageDrawable(null);
                        ((HeadViewHolder) holder).ivGoods.setOnClickListener(null);
                        return;
                    } else {
                        GlideUtils.display(mContext, imageUrl, ((HeadViewHolder) holder).ivGoods);
                    }
                }
            } else {
                // Full width, with a fixed height of mImageMaxHigh dp; loadIntoUseFitWidth scales
                // the image to that width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MeasureUtil.dp2px(mContext, mImageMaxHigh));
                ((HeadViewHolder) holder).ivGoods.setLayoutParams(params);
                if (mImgeList != null) {
                    String imageUrl = mImgeList.get(position);
                    GlideUtils.loadIntoUseFitWidth(mContext, imageUrl, R.mipmap.error_picture, ((HeadViewHolder) holder).ivGoods);
                }
            }
            ((HeadViewHolder) holder).ivGoods.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mTopicClickListener != null) {
                        mTopicClickListener.onTopicsClick(position, mImgeList);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 and exactly four URLs give 3; any other size is shown in full, so 2
        // gives 2 and 6 gives 6.
        if (mImgeList == null) {
            return 0;
        } else {
            if (mImgeList.size() == 4) {
                return 3;
            } else {
                return mImgeList.size();
            }
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;

        public HeadViewHolder(View itemView) {
            super(itemView);
            this.ivGoods = (ImageView) itemView.findViewById(R.id.iv_des_img);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A single constant type, matching the single layout in onCreateViewHolder.
        return HEAD_VIEWTYPE;
    }

    /**
     * 图片点击事件
     */
    public interface TopicImgClickListener {
        /**
         * Receives the clicked position and the same list reference the adapter holds.
         */
        void onTopicsClick(int postion, List<String> img_list);
    }

    public void setOnTopicListener(TopicImgClickListener topicClickListener) {
        this.mTopicClickListener = topicClickListener;
    }
}
