/*
 * Supplies a single sticky row holding a horizontal strip of shops for a gift-box activity, built
 * from a GiftBoxCategoryInfo.ActivityBean list and an activity id. The row exists only while the
 * list is non-null. The strip is a GiftCenterChildAdapte that this adapter keeps across binds.
 * setData and setActivityId store new values and request a rebind, and onBindViewHolder then hands
 * them to the child. Shop-id clicks from the child are passed on to OnShopClickLintener.
 */
package com.peldetec.baozi.ui.acitive.giftArea.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.giftArea.adapter.child.GiftCenterChildAdapte;
import com.peldetec.libdata.bean.home.GiftBoxCategoryInfo;

import java.util.List;

public class GiftDetailCenterAdapte extends DelegateAdapter.Adapter<GiftDetailCenterAdapte.MyHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<GiftBoxCategoryInfo.ActivityBean> mActivityShopList;
    private String mActivityId;

    public GiftDetailCenterAdapte(Context context, List<GiftBoxCategoryInfo.ActivityBean> goodsBeanList, String activityId) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mActivityId = activityId;
        mActivityShopList = goodsBeanList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gift_detail_center, parent, false);
        return new MyHolder(view);
    }

    /**
     * Created on the first bind and kept for the adapter's lifetime. It is attached to the
     * inner RecyclerView of each holder it is bound with.
     */
    private GiftCenterChildAdapte shopCouponDetailAdapte;
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The child adapter and click forwarding are set up only once. Later binds attach it to a
        // holder not yet showing it and push the current list and activity id into it.
        if(shopCouponDetailAdapte == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rv_tab.setLayoutManager(layoutManager);
            // The child starts with the list and id held at the first bind; later values reach it
            // only through the setData call in the else branch.
            shopCouponDetailAdapte = new GiftCenterChildAdapte(context, mActivityShopList, mActivityId);
            holder.rv_tab.setAdapter(shopCouponDetailAdapte);
            shopCouponDetailAdapte.setOnShopClickListener(new GiftCenterChildAdapte.OnShopClickLintener() {
                @Override
                public void OnShopListener(String shopId) {
                    // The outer listener is looked up at click time, so setOnShopClickLintener may
                    // be called before or after the first bind.
                    if(mListener != null){
                        mListener.OnShopClick(shopId);
                    }
                }
            });
        }else{
            // Re-attaching on every bind would install a new layout manager each time and lose the
            // strip's horizontal scroll position, so it is done only for a holder that does not
            // already show the shared child.
            if(holder.rv_tab.getAdapter() != shopCouponDetailAdapte) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                holder.rv_tab.setLayoutManager(layoutManager);
                holder.rv_tab.setAdapter(shopCouponDetailAdapte);
            }
            shopCouponDetailAdapte.setData(mActivityShopList, mActivityId);
        }
    }

    public void setData(List<GiftBoxCategoryInfo.ActivityBean> goodsBeanList, String activityId){
        mActivityId = activityId;
        mActivityShopList = goodsBeanList;
        notifyDataSetChanged();
    }
    /**
     * Only the id changes; the rebind this triggers passes it to the child together with the
     * unchanged list.
     */
    public void setActivityId(String activityId){
        mActivityId = activityId;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // The row depends only on the list being non-null, so an empty list still shows the strip
        // with no shops in it.
        return mActivityShopList == null? 0: 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // StickyLayoutHelper keeps this row pinned at the top of the page once it is scrolled
        // there.
        return new StickyLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_tab;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            rv_tab = itemView.findViewById(R.id.rv_tab);
        }
    }


    private OnShopClickLintener mListener = null;
    public void setOnShopClickLintener(OnShopClickLintener listener){
        mListener = listener;
    }
    public interface OnShopClickLintener{
        void OnShopClick(String shopId);
    }
}
