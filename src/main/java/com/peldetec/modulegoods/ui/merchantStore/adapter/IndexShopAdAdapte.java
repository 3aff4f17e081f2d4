/*
 * Shows the shop's ad text as a vlayout section stacked linearly, with an optional divider line
 * under it. The number of rows is the isAdcontent int itself rather than a list size, so the
 * caller decides whether the block appears: 0 hides it and 1 shows one row. setData swaps the text
 * and that count and refreshes the section.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.modulegoods.R;

public class IndexShopAdAdapte extends DelegateAdapter.Adapter<IndexShopAdAdapte.MyHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Used directly as the item count.
     */
    private int isAdcontent;
    private String mAdcontent;

    /**
     * 是否显示分割线
     */
    private boolean showline;


    public IndexShopAdAdapte(Context context, String adcontent, int isAdcontent, boolean showline) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.showline = showline;
        this.isAdcontent = isAdcontent;
        this.mAdcontent = adcontent;
    }


    @Override
    public IndexShopAdAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_home_ad, parent, false);
        return new IndexShopAdAdapte.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexShopAdAdapte.MyHolder holder, final int position) {
        // Every row shows the same text, whatever its position.
        holder.tvShopAd.setText(mAdcontent);
        // The divider choice is fixed at construction; GONE also removes the line's space from the
        // layout.
        if (showline) {
            holder.viewline.setVisibility(View.VISIBLE);
        } else {
            holder.viewline.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // With isAdcontent at 1 there is one ad row, and at 0 the section is empty.
        return isAdcontent;
    }

    public void setData(String adcontent, int isAdcontent) {
        this.mAdcontent = adcontent;
        this.isAdcontent = isAdcontent;
        // Rebinding picks up the new text and count.
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tvShopAd;
        View viewline;

        public MyHolder(View view) {
            super(view);
            tvShopAd = (TextView) view.findViewById(R.id.tv_shop_ad);
            viewline=view.findViewById(R.id.view_line);
        }
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper stacks the section's rows vertically.
        return new LinearLayoutHelper();
    }

}
