/*
 * Lists shops as titled cards, and each card holds its own vertical list of that shop's goods
 * drawn by AdventGoodsChildAdapter. Each bind builds a new child adapter from the shop's goods.
 * Tapping the card opens the merchant store route with the shop's id, while the buy text in a
 * child row opens that goods item's detail instead. setData replaces the list and rebinds every
 * card.
 */
package com.peldetec.baozi.ui.discount_area.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.AdventGoodsBean;

import java.util.List;

public class AdventGoodsAdapter extends RecyclerView.Adapter<AdventGoodsAdapter.ViewHolder> {

    /**
     * Used to build the nested LinearLayoutManager for each card.
     */
    private final Context mContext;
    /**
     * May be null, in which case getItemCount reports 0.
     */
    private List<AdventGoodsBean> mList;

    public AdventGoodsAdapter(Context context, List<AdventGoodsBean> decorationBeanList) {
        mContext = context;
        mList = decorationBeanList;
    }

    /**
     * 用于创建ViewHolder  实例并加载 item的布局
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advent_goods, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * 用于为ViewHolder 视图设置数据
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdventGoodsBean adventGoodsBean = mList.get(position);
        // A new child adapter and layout manager are set on every bind, so a recycled holder never
        // keeps the goods of the shop it showed before.
        AdventGoodsChildAdapter adventGoodsChildAdapter = new AdventGoodsChildAdapter(adventGoodsBean.getGoods());
        holder.recyclerView.setAdapter(adventGoodsChildAdapter);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        holder.tvTitle.setText(adventGoodsBean.getName());

        holder.flContainer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                // The route receives the shop id in a Bundle under the key "shop_id".
                bundle.putString("shop_id", adventGoodsBean.getShop_id());
                ARouterUtil.goActivity("/goods/merchant_store", bundle);
            }
        });
    }

    /**
     * 会返回RecyclerView 中item 的个数
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 更新数据
     */
    public void setData(List<AdventGoodsBean> messageList) {
        // Keeps the given list reference rather than a copy and redraws all cards.
        mList = messageList;
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout flContainer;
        TextView tvTitle;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            flContainer = itemView.findViewById(R.id.fl_container);
            tvTitle = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int adapterPosition);
    }
}
