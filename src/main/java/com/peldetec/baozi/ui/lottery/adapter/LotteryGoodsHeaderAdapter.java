/*
 * Supplies a vlayout section that holds a single title row above the lottery goods list, present
 * only while a non-empty title is set. setData stores the title and refreshes. getItemCount turns
 * the section into zero or one row using the same emptiness check that binding uses.
 */
package com.peldetec.baozi.ui.lottery.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;

/**
 * 抽奖商品列表的Header
 */
public class LotteryGoodsHeaderAdapter extends DelegateAdapter.Adapter<LotteryGoodsHeaderAdapter.ViewHolder> {

    private String mTitle;


    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One linear row is all this section ever holds.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public LotteryGoodsHeaderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_goods_header, parent, false);
        return new LotteryGoodsHeaderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LotteryGoodsHeaderAdapter.ViewHolder holder, int position) {
        // Mirrors the getItemCount test: with an empty title no row exists, so in practice this is
        // reached only with text.
        if (!TextUtils.isEmpty(mTitle)) {
            holder.mTvTitle.setText(mTitle);
        }
    }

    @Override
    public int getItemCount() {
        // Both null and "" count as empty and give 0 rows; a title such as "Prizes" gives exactly
        // 1 row, at position 0.
        return !TextUtils.isEmpty(mTitle) ? 1 : 0;
    }

    public void setData(String title) {
        mTitle = title;
        // The refresh is needed because the row count can change between 0 and 1.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTitle;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
