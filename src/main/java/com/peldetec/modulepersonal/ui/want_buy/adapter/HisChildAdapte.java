/*
 * Shows a list of image URLs in a RecyclerView, one fixed-size image per row, and reports taps
 * through a listener. Every position uses the same view type and layout, so onCreateViewHolder
 * always builds a HeadViewHolder. onBindViewHolder sizes the image, loads the URL through
 * GlideUtils with an error placeholder, and attaches a click handler. That handler forwards the
 * position and the whole list to the listener set by setOnTopicListener. setData swaps the list
 * and rebinds every row.
 */
package com.peldetec.modulepersonal.ui.want_buy.adapter;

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

public class HisChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private TopicImgClickListener mTopicClickListener;

    private LayoutInflater inflater;

    // 头部
    private static final int HEAD_VIEWTYPE = 0;

    private List<String> mImgeList;

    /**
     * The inflater is created only for a non-null context; with a null context, onCreateViewHolder
     * throws NullPointerException at inflate.
     */
    public HisChildAdapte(Context context, List<String> mImgeList) {
        this.mContext = context;
        this.mImgeList = mImgeList;
        if (context != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    /**
     * Keeps the given reference without copying it; passing null makes getItemCount return 0.
     */
    public void setData(List<String> mData) {
        this.mImgeList = mData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_want_his_child, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 0, so onCreateViewHolder never has to branch on viewType.
        return HEAD_VIEWTYPE;
    }

    /**
     * 绑定视图
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadViewHolder) {
            // Params are rebuilt on each bind, forcing a 110dp square whatever the XML says;
            // LinearLayout params suit a LinearLayout parent.
            LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(MeasureUtil.dp2px(mContext, 110), MeasureUtil.dp2px(mContext, 110));
            ((HeadViewHolder) holder).iv_des_img.setLayoutParams(imgLp);

            if (mImgeList != null) {
                // With a null list no image is loaded, but the click handler below is still
                // attached.
                String imageUrl = mImgeList.get(position);
                GlideUtils.loadIntoUseFitWidth(mContext, imageUrl, R.mipmap.error_picture, ((HeadViewHolder) holder).iv_des_img);
            }

            ((HeadViewHolder) holder).iv_des_img.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mTopicClickListener != null) {
                        // The listener is looked up at click time, so one set after binding still
                        // gets clicks; position is the index within this image list, captured at
                        // bind time.
                        mTopicClickListener.onTopicsClick(position, mImgeList);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
            return mImgeList == null ? 0 : mImgeList.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_des_img;

        public HeadViewHolder(View itemView) {
            super(itemView);
            iv_des_img = itemView.findViewById(R.id.iv_des_img);
        }
    }

    /**
     * Receives the tapped index and the same list reference the adapter holds.
     */
    public interface TopicImgClickListener {
        void onTopicsClick(int parentPosition, List<String> images);
    }

    /**
     * 设置图片点击监听
     *
     * @param listener
     */
    public void setOnTopicListener(TopicImgClickListener listener) {
        this.mTopicClickListener = listener;
    }
}
