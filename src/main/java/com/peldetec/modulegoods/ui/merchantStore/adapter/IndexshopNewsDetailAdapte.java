/*
 * Supplies a two-column grid section with one cell per string, each inflated from
 * item_search_shop_detail. The list comes from the constructor or from setData, which replaces it
 * and refreshes the whole section. A null list counts as empty. A hot-click listener can be
 * registered and is kept in mListener.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.peldetec.modulegoods.R;

import java.util.List;

public class IndexshopNewsDetailAdapte extends DelegateAdapter.Adapter<IndexshopNewsDetailAdapte.MyHolder> {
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
        // Two columns. setGap sets both the vertical and horizontal gaps to 8, and setHGap then
        // sets the horizontal one to 8 again.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setGap(8);//格子之间的间隙
        gridLayoutHelper.setHGap(8);
        return gridLayoutHelper;
    }

    public IndexshopNewsDetailAdapte(Context context, List<String> hotList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHotList = hotList;
    }

    @Override
    public IndexshopNewsDetailAdapte.MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the cell; the parent only supplies
        // layout parameters.
        View mView = inflater.inflate(R.layout.item_search_shop_detail, viewGroup, false);
        return new IndexshopNewsDetailAdapte.MyHolder(mView);
    }

    public void setData(List<String> list) {
        // The caller's list object is kept, not a copy, and notifyDataSetChanged redraws every
        // cell.
        this.mHotList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list gives zero cells instead of a NullPointerException.
        return mHotList == null ? 0 : mHotList.size();
    }

    public void setOnHotClickListener(onHotClickLintener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onBindViewHolder(IndexshopNewsDetailAdapte.MyHolder holder, final int position) {
    }

    /**
     * Callback for a tapped hot item, which receives that item's text.
     */
    public interface onHotClickLintener {

        void onHotClick(String mHotTxt);
    }

}
