/*
 * A vlayout DelegateAdapter section that adds one fixed row, inflated from item_shop_home_line.
 * SingleLayoutHelper lays that single item out by itself, and getItemCount fixes the count at 1.
 * Binding does nothing because the row holds no data.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.peldetec.modulegoods.R;

/**
 * 线条: one full-width divider row between the store home's sections.
 */
public class IndexShopLineAdapte extends DelegateAdapter.Adapter<IndexShopLineAdapte.MyHolder> {

    /**
     * Created once from the constructor's context and reused for every holder.
     */
    private LayoutInflater inflater;

    public IndexShopLineAdapte(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.item_shop_home_line, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * The holder keeps only the row view; there are no child views to look up.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(View view) {
            super(view);
        }
    }
}
