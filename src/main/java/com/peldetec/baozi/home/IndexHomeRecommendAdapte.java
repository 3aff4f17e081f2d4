/*
 * Wraps a horizontally scrolling strip of recommended goods as one row of a vlayout
 * DelegateAdapter. The row holds a nested RecyclerView driven by an
 * IndexHomeRecommendDetailAdapte. This adapter keeps that inner adapter in a field and passes list
 * and currency symbol changes on to it. Taps on inner items come back through onRecomendClick and
 * go out through the listener set by setOnHomeClickListener.
 */
package com.peldetec.baozi.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.libdata.databean.Homebanner;

import java.util.List;

public class IndexHomeRecommendAdapte extends DelegateAdapter.Adapter<IndexHomeRecommendAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<Homebanner.ActivityGoodsBean.GoodsBeanX> mBannerList;
    /**
     * One inner adapter is kept across binds; a new one is built only when the holder's
     * RecyclerView is not showing this one.
     */
    private IndexHomeRecommendDetailAdapte indexHomeRecommendDetailAdapte;
    private String mSymbol;

    /**
     * Null until setOnHomeClickListener; it is read when an inner item is tapped, not at bind
     * time.
     */
    private ItemOnClickLintener mListener = null;

    public IndexHomeRecommendAdapte(Context context, List<Homebanner.ActivityGoodsBean.GoodsBeanX> mBannerList,String mSymbol) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mSymbol = mSymbol;
        this.mBannerList = mBannerList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_center, parent, false);
        return new IndexHomeRecommendAdapte.MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The row still exists because getItemCount is 1, but with no goods the inner list is left
        // as it was.
        if (mBannerList == null || mBannerList.size() == 0) {
            return;
        }
        // The inner adapter is created whenever this holder's list does not show it yet. Later binds
        // just push the new list and symbol into it.
        if (indexHomeRecommendDetailAdapte == null || holder.rvRecommend.getAdapter() != indexHomeRecommendDetailAdapte) {
            // The horizontal layout manager is set only on the creation path; when the inner
            // adapter is reused, the RecyclerView keeps the one it already has.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rvRecommend.setLayoutManager(linearLayoutManager);
            indexHomeRecommendDetailAdapte = new IndexHomeRecommendDetailAdapte(context, mBannerList,mSymbol);
            holder.rvRecommend.setAdapter(indexHomeRecommendDetailAdapte);
            // Stops the nested list from taking focus in touch mode.
            holder.rvRecommend.setFocusableInTouchMode(false);
        } else {
            indexHomeRecommendDetailAdapte.setData(mBannerList,mSymbol);
        }
        // Registered on every bind, so a newly built inner adapter also sends its taps on to
        // mListener.
        indexHomeRecommendDetailAdapte.setOnRecommendListener(new IndexHomeRecommendDetailAdapte.OnRecommendListener() {
            @Override
            public void onRecomendClick(String id) {
                if (mListener != null)
                    mListener.OnRecommendListener(id);
            }
        });
    }
    /**
     * Replaces the list and symbol, then rebinds the single row, which pushes both into the inner
     * adapter.
     */
    public void setData(List<Homebanner.ActivityGoodsBean.GoodsBeanX> moreActivityList,String symbol) {
        this.mBannerList = moreActivityList;
        this.mSymbol = symbol;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one row, whether the list is null, empty or full.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //您可以自定义LayoutHelper，此处用的是已有实现的LinearLayoutHelper
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        RecyclerView rvRecommend;
        public MyHolder(View itemView) {
            super(itemView);
            rvRecommend = (RecyclerView) itemView.findViewById(R.id.rv_recommend);
        }
    }
    /**
     * Can be set at any time, because the inner handler reads mListener when each tap happens.
     */
    public void setOnHomeClickListener(ItemOnClickLintener listner){
        this.mListener = listner;
    }

    public interface ItemOnClickLintener{
        public void OnRecommendListener(String id);
    }
}
