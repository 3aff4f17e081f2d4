/*
 * Renders one shop's goods as cover images inside the nested grid of a shop search row, using a
 * single item layout and a single holder type. Each cover tap reports its goods id to the listener
 * set through setOnGoodsListener, which SearchShopAdapter uses to pass the tap on to its own
 * listener.
 */
package com.peldetec.modulegoods.ui.search_goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.goods.SearchShopInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

/**
 * 功能：商家详情 adapter
 */
public class SearchShopDetailAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the only view type: getItemViewType returns it for every position.
     */
    private static final int HEAD_VIEWTYPE = 0;

    private List<SearchShopInfo.ShopBean.GoodsBean> mKhCommodityList;
    private LayoutInflater inflater;
    private Context mContext;
    private GoodsClickListener mTopicClickListener;
    private String mSymbol;

    public SearchShopDetailAdapte(Context mContext, List<SearchShopInfo.ShopBean.GoodsBean> mKhCommodityList) {
        this.mContext = mContext;
        this.mKhCommodityList = mKhCommodityList;
        // Without a context the inflater stays null, and onCreateViewHolder relies on it.
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Every position uses item_search_shop_detail, so every holder created here is a
        // HeadViewHolder.
        view = inflater.inflate(R.layout.item_search_shop_detail, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The list is indexed by adapter position, and the instanceof check that follows always
        // passes because only HeadViewHolder is ever created.
        SearchShopInfo.ShopBean.GoodsBean goodsBean = mKhCommodityList.get(i);
        String cover = goodsBean.getCover();
        String goods_id = goodsBean.getGoods_id();
        if (viewHolder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) viewHolder;
            GlideUtils.display(mContext, cover, headViewHolder.ivGoods);
            // goods_id is captured per bind, while mTopicClickListener is read at tap time, so a
            // listener set later still receives taps.
            headViewHolder.ivGoods.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mTopicClickListener != null) {
                        mTopicClickListener.onTopicGoodsClick(goods_id);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null goods list gives an empty grid.
        return mKhCommodityList == null ? 0 : mKhCommodityList.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.iv_goods);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    public void setOnGoodsListener(GoodsClickListener listener) {
        this.mTopicClickListener = listener;
    }

    /**
     * Called with the goods id of a tapped cover.
     */
    public interface GoodsClickListener {
        void onTopicGoodsClick(String goodsId);
    }
}
