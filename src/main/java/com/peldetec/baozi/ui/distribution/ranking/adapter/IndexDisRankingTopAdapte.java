/*
 * Adds a one-row vlayout section that inflates item_dis_ranking_top and binds nothing;
 * SingleLayoutHelper places it as its own block within the DelegateAdapter.
 */
package com.peldetec.baozi.ui.distribution.ranking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.peldetec.baozi.R;

/**
 * vlayout block with the single heading row (rank, user, earnings) above a ranking list.
 */
public class IndexDisRankingTopAdapte extends DelegateAdapter.Adapter<IndexDisRankingTopAdapte.MyHolder> {

    private LayoutInflater inflater;

    public IndexDisRankingTopAdapte(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView adds
        // item views itself.
        View view = inflater.inflate(R.layout.item_dis_ranking_top, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count stays 1 whatever the list below holds, because the row has no data to change.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A SingleLayoutHelper fits the single item, sized and placed as one block.
        return new SingleLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(View itemView) {
            super(itemView);
        }
    }
}
