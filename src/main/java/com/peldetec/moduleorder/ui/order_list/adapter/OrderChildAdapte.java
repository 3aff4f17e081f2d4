/*
 * Shows a list of image URLs as equal-size thumbnails in a RecyclerView, each loaded through
 * GlideUtils with R.mipmap.error_picture as the fallback image. onCreateViewHolder inflates
 * item_order_img_child, and onBindViewHolder sizes and fills the ImageView and wires its click. A
 * tap is passed, with its position and the whole list, to the listener set through
 * setOnTopicListener.
 */
package com.peldetec.moduleorder.ui.order_list.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.moduleorder.R;

import java.util.List;

public class OrderChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mImgeList;
    /**
     * The list is kept by reference, not copied. inflater is only created when a context is given,
     * and onCreateViewHolder uses it without a check.
     */
    public OrderChildAdapte(Context context, List<String> imgeList) {
        mContext = context;
        mImgeList = imgeList;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_img_child, parent, false);
        return new OrderChildAdapte.HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderChildAdapte.HeadViewHolder) {
            // Gives every thumbnail the same width and height, both from
            // MeasureUtil.dp2px(mContext, 90), replacing the size the layout file sets.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MeasureUtil.dp2px(mContext, 90), MeasureUtil.dp2px(mContext, 90));
            ((HeadViewHolder) holder).iv_des_img.setLayoutParams(params);
            if (mImgeList != null) {
                String imgUrl = mImgeList.get(position);
                GlideUtils.loadIntoUseFitWidth(mContext,
                        imgUrl,
                        R.mipmap.error_picture,
                        ((HeadViewHolder) holder).iv_des_img);
            }
            ((HeadViewHolder) holder).iv_des_img.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mTopicClickListener != null) {
                        mTopicClickListener.onTopicsClick(
                                position,
                                mImgeList);
                    }
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return mImgeList == null ? 0 : mImgeList.size();
    }
    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_des_img;

        public HeadViewHolder(View itemView) {
            super(itemView);
            iv_des_img = itemView.findViewById(R.id.iv_des_img);
        }
    }
    public void setOnTopicListener(TopicImgClickListener listener) {
        this.mTopicClickListener = listener;
    }
    private TopicImgClickListener mTopicClickListener;
    /**
     * 点击图片item的监听事件
     */
    public interface TopicImgClickListener {
        /**
         * 当图片点击时调用
         */
        void onTopicsClick(int position, List<String> imageList);
    }
}
