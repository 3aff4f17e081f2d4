/*
 * Binds new-arrival goods into gallery cards, one item per list entry, each with a cover image, a
 * name and a price shown after a $ sign. Images load with Glide, which falls back to the
 * announcement icon when loading fails. setOnTopicListener stores a TopicGoodsClickListener
 * supplied by the caller.
 */
package com.peldetec.baozi.ui.home.adapter.childAdpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peldetec.baozi.R;
import com.peldetec.libdata.bean.home.HomeInfo;

import java.util.List;

/**
 * 描述:新品的画廊效果
 */
public class IndexGalleryAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HomeInfo.XinGoodsBean.GoodsBean> mGoodsList;
    private TopicGoodsClickListener mTopicClickListener;
    private LayoutInflater inflater;
    private Context mContext;
    private static final int HEAD_VIEWTYPE = 0;

    /**
     * The inflater is created here only when a context is given; onCreateViewHolder uses it
     * directly.
     */
    public IndexGalleryAdapte(Context content,List<HomeInfo.XinGoodsBean.GoodsBean> goodsList){
        this.mContext = content;
        this.mGoodsList = goodsList;
        if(mContext != null){
            inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_gallery, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeadViewHolder){
            // A new RequestOptions is built on each bind; its error drawable replaces the cover
            // when Glide fails to load it.
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.icon_announcement);
            // With getItemCount equal to the list size, the modulo leaves the position unchanged:
            // position 2 of 5 stays 2.
            int pos = position % mGoodsList.size();
            HomeInfo.XinGoodsBean.GoodsBean goodsBean = mGoodsList.get(pos);
            final String images = goodsBean.getCover();
            final String goodsName = goodsBean.getName();
            // The price string is shown as it is after '$', so 12.50 appears as $12.50.
            String price = goodsBean.getPrice_exchange();
            ((HeadViewHolder) holder).tvPrice.setText("$"+price);
            ((HeadViewHolder) holder).tvTitle.setText(goodsName);
            // Glide replaces any earlier request on this image view, so a recycled holder does not
            // show the previous cover once this load completes.
            Glide.with(mContext).load(images).apply(requestOptions).into(((HeadViewHolder) holder).iv_gallery);
        }
    }

    //设置数据
    public void setData(List<HomeInfo.XinGoodsBean.GoodsBean> goodsList){
        // Swaps the list by reference and redraws all items.
        this.mGoodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives no items.
        return mGoodsList == null ? 0 :mGoodsList.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder{
        TextView tvTitle;
        TextView tvPrice;
        ImageView iv_gallery;

        public HeadViewHolder(View view) {
            super(view);
            iv_gallery = (ImageView) view.findViewById(R.id.iv_gallery);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);

        }
    }


    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    //设置回调接口
    public void setOnTopicListener(TopicGoodsClickListener listener){
        // Replaces any earlier listener.
        this.mTopicClickListener = listener;
    }


    public interface TopicGoodsClickListener{
        void onTopicGoodsClick(String goodsId);
    }
}
