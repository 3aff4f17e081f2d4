/*
 * Draws one shop's goods inside an AdventGoodsAdapter card: cover image, name, price and, when
 * present, a struck-through market price, both prefixed with "$". Tapping a row's buy text opens
 * the goods detail route with that row's goods_id. The context comes from the parent in
 * onCreateViewHolder, and RecyclerView creates a holder before it binds one, so the context is set
 * before any bind.
 */
package com.peldetec.baozi.ui.discount_area.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.AdventGoodsBean;

import java.util.List;

public class AdventGoodsChildAdapter extends RecyclerView.Adapter<AdventGoodsChildAdapter.ViewHolder> {

    /**
     * Null until the first onCreateViewHolder; used for image loading in onBindViewHolder.
     */
    private Context mContext;
    private List<AdventGoodsBean.GoodsBean> mList;

    public AdventGoodsChildAdapter(List<AdventGoodsBean.GoodsBean> decorationBeanList) {
        mList = decorationBeanList;
    }

    /**
     * 用于创建ViewHolder  实例并加载 item的布局
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_advent_goods_child, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * 用于为ViewHolder 视图设置数据
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdventGoodsBean.GoodsBean goodsBean = mList.get(position);
        GlideUtils.display(mContext, goodsBean.getCover(), holder.ivCover);
        holder.tvTitle.setText(goodsBean.getName());
        // The price is shown as "$" followed by the value as given; for example, a price of 12.5
        // shows as "$12.5".
        holder.tvPrice.setText("$" + goodsBean.getPrice());
        // With no market price the text is cleared, so a reused row does not show the previous
        // item's price.
        if (!FormatUtil.isNull(goodsBean.getMarket_price())) {
            holder.tvOriginPrice.setText("$" + goodsBean.getMarket_price());
            // The OR keeps the paint's existing flags and adds the strike-through.
            holder.tvOriginPrice.getPaint().setFlags(holder.tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvOriginPrice.setText("");
        }

        holder.tvBuy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The goods id is read from the list when the tap happens, using the position this
                // row was bound with, and is passed under the key "goods_id".
                final String goodsId = mList.get(position).getGoods_id();
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goodsId);
                ARouterUtil.goActivity("/goods/goods_detail", bundle);
            }
        });
    }

    /**
     * 会返回RecyclerView 中item 的个数
     */
    @Override
    public int getItemCount() {
        // A null goods list yields an empty child list.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 创建ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvOriginPrice;
        TextView tvDate;
        TextView tvBuy;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOriginPrice = itemView.findViewById(R.id.tv_origin_price);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvBuy = itemView.findViewById(R.id.tv_buy);
        }
    }
}
