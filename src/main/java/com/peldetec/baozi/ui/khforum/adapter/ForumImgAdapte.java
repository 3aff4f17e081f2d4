/*
 * Shows a post's image URLs as image cells, in one of two modes fixed by imageType at
 * construction. Mode 1 draws 110 dp squares and leaves the cell at position 3 empty. Any other
 * value draws full-width 190 dp images fitted to width. Each cell that gets a tap listener reports
 * its position and the whole list to the listener set by setOnTopicListener.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;

import java.util.List;

/**
 * 商品详情购物圈适配器
 */
public class ForumImgAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private int imageType;
    private List<String> mImgeList;
    /**
     * The only view type; getItemViewType returns it for every position.
     */
    private static final int HEAD_VIEWTYPE = 0;
    private TopicImgClickListener mTopicClickListener;


    /**
     * inflater is created only when the context is non-null, and onCreateViewHolder relies on it,
     * so a context is needed before any cell is created.
     */
    public ForumImgAdapte(Context context, List<String> imgeList, int imageType) {
        this.mContext = context;
        this.mImgeList = imgeList;
        this.imageType = imageType;
        if (mContext != null){
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View headView = inflater.inflate(R.layout.item_forum_img, parent, false);
        return new HeadViewHolder(headView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates HeadViewHolder, so this check holds for every cell.
        if (holder instanceof HeadViewHolder) {
            String img;
            if (imageType == 1) {
                // Mode 1 gives the image view a fixed 110 by 110 dp size, replacing its earlier
                // params.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MeasureUtil.dp2px(mContext, 110), MeasureUtil.dp2px(mContext, 110));
                ((HeadViewHolder) holder).ivGoods.setLayoutParams(params);
                if (mImgeList != null) {
                    img = mImgeList.get(position);
                    // Position 3 is only reached with five or more images, because a list of
                    // exactly four is capped at three. That cell is sized and its image and click
                    // listener are cleared, but it gets no image load and no click listener from
                    // this bind.
                    if (position == 3) {
                        ((HeadViewHolder) holder).ivGoods.setImageDrawable(null);
                        ((HeadViewHolder) holder).ivGoods.setOnClickListener(null);
                        return;
                    }
                    GlideUtils.display(mContext, img, ((HeadViewHolder) holder).ivGoods);
                }
            } else {
                // Other modes use the full parent width and a fixed 190 dp height, with
                // R.mipmap.error_picture passed to GlideUtils as the fallback.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MeasureUtil.dp2px(mContext, 190));
                ((HeadViewHolder) holder).ivGoods.setLayoutParams(params);
                if (mImgeList != null) {
                    img = mImgeList.get(position);
                    GlideUtils.loadIntoUseFitWidth(mContext,img, R.mipmap.error_picture,((HeadViewHolder) holder).ivGoods );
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

    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;

        public HeadViewHolder(View convenientBanner) {
            super(convenientBanner);
            ivGoods = convenientBanner.findViewById(R.id.iv_des_img);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    @Override
    public int getItemCount() {
        // For example, lists of 3, 4 and 5 images give 3, 3 and 5 cells; only a size of exactly
        // four is cut down.
        if (mImgeList == null) {
            return 0;
        } else {
            // at most 3 images are shown when there are 4
            if (mImgeList.size() == 4) {
                return 3;
            }
            return mImgeList.size();
        }
    }

    public void setOnTopicListener(TopicImgClickListener listener) {
        this.mTopicClickListener = listener;
    }

    /**
     * Receives the tapped position and the adapter's current list.
     */
    public interface TopicImgClickListener {
        void onTopicsClick(int position, List<String> topicsList);//热门推文维度
    }
}
