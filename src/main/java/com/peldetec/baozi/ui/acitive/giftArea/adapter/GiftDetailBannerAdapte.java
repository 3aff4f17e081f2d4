/*
 * Builds one vlayout row for a gift-box activity: its banner picture on top and, below it, a
 * nested three-column grid of the activity's goods. The bean comes from the constructor or
 * setData, and getItemCount reports one row only while it is non-null. Each bind creates a fresh
 * GliftListChildAdapte for the goods and routes that child's goods-id clicks out through
 * OnGiftDetailClickListener.
 */
package com.peldetec.baozi.ui.acitive.giftArea.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.giftArea.adapter.child.GliftListChildAdapte;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.home.GiftBoxShopsInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

public class GiftDetailBannerAdapte extends DelegateAdapter.Adapter<GiftDetailBannerAdapte.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private GiftBoxShopsInfo.ActivityBean mActivitybean;
    public GiftDetailBannerAdapte(Context Context, GiftBoxShopsInfo.ActivityBean activitybean){
        inflater = LayoutInflater.from(Context);
        this.mContext = Context;
        this.mActivitybean = activitybean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gift_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The screen width is passed to the child adapter along with the goods list, so the grid
        // cells can be sized from it.
        int screenWidth = ScreenUtils.getScreenWidth();
        String appPic = mActivitybean.getApp_pic();
        GlideUtils.display(mContext, appPic, holder.iv_banner);
        // A new layout manager and child adapter are attached on every bind, replacing whatever
        // the reused holder showed before, so setData rebuilds the whole grid.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        holder.rv_gift_goods.setLayoutManager(layoutManager);
        List<GiftBoxShopsInfo.ActivityBean.ActivityGoodsBean> activityGoods = mActivitybean.getActivity_goods();
        GliftListChildAdapte gliftListChildAdapte = new GliftListChildAdapte(mContext, activityGoods, screenWidth);
        holder.rv_gift_goods.setAdapter(gliftListChildAdapte);
        gliftListChildAdapte.setOnGiftClickListener(new GliftListChildAdapte.OnGiftClickListener() {
            @Override
            public void OnGiftTypeClick(String goodsId) {
                // mListener is read when the click happens, not when the row was bound, so a
                // listener registered after binding still receives goods ids. With none set, the
                // click is dropped.
                if(mListener != null){
                    mListener.OnGoodsDetailClick(goodsId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mActivitybean == null? 0: 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    /**
     * Passing null removes the row, because getItemCount then returns 0 and no bind reads the
     * bean.
     */
    public void setData(GiftBoxShopsInfo.ActivityBean activitybean){
        mActivitybean = activitybean;
        notifyDataSetChanged();
    }

    private OnGiftDetailClickListener mListener;
    public void setOnGiftDetailClickListener(OnGiftDetailClickListener listener){
        mListener = listener;
    }
    public interface OnGiftDetailClickListener{
        void OnGoodsDetailClick(String goodsId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_gift_goods;
        RCImageView iv_banner;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_banner = itemView.findViewById(R.id.iv_banner);
            rv_gift_goods = itemView.findViewById(R.id.rv_gift_goods);
        }
    }
}
