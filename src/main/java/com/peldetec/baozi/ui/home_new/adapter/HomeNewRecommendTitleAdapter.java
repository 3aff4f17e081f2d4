/*
 * Shows a single title row for the recommend section, or nothing, inside a vlayout page. setData
 * sets the flag that getItemCount reads, so the row appears with a count of 1 and disappears with
 * 0. The layout is static and binding sets nothing on it.
 */
package com.peldetec.baozi.ui.home_new.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.peldetec.baozi.R;

public class HomeNewRecommendTitleAdapter extends DelegateAdapter.Adapter<HomeNewRecommendTitleAdapter.ViewHolder> {

    /**
     * False by default, so the title stays hidden until setData(true) is called.
     */
    private boolean mIsShowTitle;

    public HomeNewRecommendTitleAdapter() {
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_new_recommend_title, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mIsShowTitle ? 1 : 0;
    }

    public void setData(boolean isShowTitle){
        mIsShowTitle = isShowTitle;
        notifyDataSetChanged();
    }



    protected static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
