/*
 * Adds a single-row vlayout section that shows a topic's header image. getItemCount is fixed at 1,
 * and binding loads the string given at construction as an image scaled to fit the width, with an
 * error picture as the fallback.
 */
package com.peldetec.baozi.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.widget.AutoFixImageView;

public class GoodsTopicHeadAdapte extends DelegateAdapter.Adapter<GoodsTopicHeadAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Used only as the image source, not shown as text; with no setter it stays fixed after
     * construction.
     */
    private String mTitle;

    public GoodsTopicHeadAdapte(Context context, String Title) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mTitle = Title;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_topic_goods_head, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Runs on every bind of the single row and loads the same image again each time.
        GlideUtils.loadIntoUseFitWidth(context,mTitle,R.mipmap.error_picture,holder.avTopicImg);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //您可以自定义LayoutHelper，此处用的是已有实现的LinearLayoutHelper
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one row, even when mTitle is null or empty.
        return 1;
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        AutoFixImageView avTopicImg;
        public MyHolder(View itemView) {
            super(itemView);
            avTopicImg = (AutoFixImageView) itemView.findViewById(R.id.av_topic_img);
        }
    }
}
