/*
 * Supplies one vlayout section that stacks rows in a single column, with one row inflated from
 * item_shop_goods_news for each string in the held list. The list comes from the constructor or
 * from setData, which swaps it and asks for a full refresh. A null list yields zero rows. A
 * hot-click listener can be registered and is kept in mListener.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.modulegoods.R;

import java.util.List;

public class IndexShopNewsAdapte extends DelegateAdapter.Adapter<IndexShopNewsAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<String> mHotList;
    private String mSymbol;

    private onHotClickLintener mListener = null;

    public class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(View view) {
            super(view);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // LinearLayoutHelper lays this section's rows out one below another inside the shared
        // RecyclerView of the DelegateAdapter.
        return new LinearLayoutHelper();
    }

    public IndexShopNewsAdapte(Context context, List<String> mHotList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHotList = mHotList;
    }

    @Override
    public IndexShopNewsAdapte.MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's own size parameters are applied.
        View mView = inflater.inflate(R.layout.item_shop_goods_news, viewGroup, false);
        return new IndexShopNewsAdapte.MyHolder(mView);
    }

    public void setData(List<String> list, String symbol) {
        // The caller's list object itself is kept, not a copy, so later changes to it show only
        // after another refresh.
        this.mHotList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the section shows nothing instead of throwing.
        return mHotList == null ? 0 : mHotList.size();
    }

    public void setOnHotClickListener(onHotClickLintener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onBindViewHolder(IndexShopNewsAdapte.MyHolder holder, final int position) {


    }

    /**
     * Callback for a tapped hot item, which receives that item's text.
     */
    public interface onHotClickLintener {

        void onHotClick(String mHotTxt);
    }


}
