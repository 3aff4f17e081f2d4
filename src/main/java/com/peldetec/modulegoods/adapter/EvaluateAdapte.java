/*
 * Shows a list of image paths as 110dp square thumbnails in a RecyclerView. Each bind sizes the
 * ImageView and loads the path through GlideUtils, putting the image host in front of paths that
 * do not start with "http". It also sets a tap handler that passes the item position and the whole
 * list to the TopicImgClickListener registered through setOnTopicListener. A single view type and
 * holder serve every item.
 */
package com.peldetec.modulegoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.modulegoods.R;

import java.util.List;

public class EvaluateAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int imageType;
    private Context mContext;
    private List<String> mImgeList;
    private LayoutInflater inflater;
    private final static int HEAD_VIEWTYPE = 0;


    /**
     * 构造函数
     */
    public  EvaluateAdapte(Context mContext, List<String> mShareList) {
        this.mContext = mContext;
        this.mImgeList = mShareList;
        // The context must be non-null: inflater is only created here and onCreateViewHolder uses
        // it without a check.
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //条目加载
        View view = inflater.inflate(R.layout.item_evlaute_img, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            // Fixed 110 by 110 dp size, converted to pixels by MeasureUtil.dp2px and set again on
            // every bind.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MeasureUtil.dp2px(mContext,110),MeasureUtil.dp2px(mContext,110));
            ((HeadViewHolder) holder).ivGoods.setLayoutParams(layoutParams);
            if (mImgeList != null) {
                //绑定数据
                String goodsImg = mImgeList.get(position);
                // Paths rejected by FormatUtil.isNull start no load.
                if (!FormatUtil.isNull(goodsImg)) {
                    if (!goodsImg.startsWith("http")) {
                        // relative paths are resolved against the image host
                        GlideUtils.display(mContext, "https://images.example/" + goodsImg, ((HeadViewHolder) holder).ivGoods);
                    } else {
                        GlideUtils.display(mContext, goodsImg, ((HeadViewHolder) holder).ivGoods);
                    }
                }
            }
            ((HeadViewHolder) holder).ivGoods.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Tapping does nothing until a listener is set; the position passed is the one
                    // captured when this item was bound.
                    if (mTopicClickListener != null) {
                        mTopicClickListener.onTopicsClick(position,mImgeList);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mImgeList == null ? 0 : mImgeList.size();
    }
    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;

        public HeadViewHolder(@NonNull View view) {
            super(view);
            ivGoods = view.findViewById(R.id.iv_des_img);
        }
    }

    public interface TopicImgClickListener {
        void onTopicsClick(int position, List<String> stringList);
    }

    private TopicImgClickListener mTopicClickListener;

    public void setOnTopicListener(TopicImgClickListener listener) {
        this.mTopicClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Always 0, which matches the HeadViewHolder check in onBindViewHolder.
        return HEAD_VIEWTYPE;
    }
}
