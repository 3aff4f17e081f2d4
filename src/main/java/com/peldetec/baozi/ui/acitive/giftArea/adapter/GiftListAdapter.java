/*
 * Drives a plain RecyclerView listing gift-box activities, one row per
 * GiftBoxListInfo.ActivityBean. Each row shows the activity's banner picture and a nested
 * three-column grid of its goods built by GliftCategoryChildAdapte. Two kinds of click leave
 * through OnGiftDetailClickListener: a goods id from the inner grid, and the activity id and name
 * when the banner is tapped. setData replaces the list and redraws all rows.
 */
package com.peldetec.baozi.ui.acitive.giftArea.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.giftArea.adapter.child.GliftCategoryChildAdapte;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.GiftBoxListInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<GiftBoxListInfo.ActivityBean> mactivityList;
    public GiftListAdapter(Context Context, List<GiftBoxListInfo.ActivityBean> goodsBeanList){
        this.mContext = Context;
        this.mactivityList = goodsBeanList;
        // The inflater is only built for a non-null context, and onCreateViewHolder uses it, so a
        // real context is required before any row is created.
        if(mContext != null){
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gift_list, parent, false);
        return new ViewHolder(view);    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind makes a new grid layout manager and child adapter for the reused holder, so
        // the inner grid always shows this position's goods and never a previous row's.
        int screenWidth = ScreenUtils.getScreenWidth();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        holder.rv_gift_goods.setLayoutManager(layoutManager);
        GiftBoxListInfo.ActivityBean activityBean = mactivityList.get(position);
        String appPic = activityBean.getApp_pic();
        // activityId and name are captured here, so the banner click reports the activity of this
        // bind even after the holder is reused for another row.
        String activityId = activityBean.getActivity_id();
        String name = activityBean.getName();

        List<GiftBoxListInfo.ActivityBean.ActivityGoodsBean> activityGoods = activityBean.getActivity_goods();
        GlideUtils.display(mContext, appPic, holder.iv_banner);
        // The screen width goes to the child adapter together with the goods, for sizing its
        // cells.
        GliftCategoryChildAdapte gliftCategoryChildAdapte = new GliftCategoryChildAdapte(mContext, activityGoods, screenWidth);
        holder.rv_gift_goods.setAdapter(gliftCategoryChildAdapte);
        gliftCategoryChildAdapte.setOnGiftClickListener(new GliftCategoryChildAdapte.OnGiftClickListener() {
            @Override
            public void OnGiftTypeClick(String goodsId) {
                // Goods-id clicks from the inner grid are forwarded only while a listener is set.
                if(mListener != null){
                    mListener.OnGiftDetailClick(goodsId);
                }
            }
        });

        holder.iv_banner.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // mListener is checked at tap time, so taps made before a listener is set are
                // ignored.
                if(mListener != null){
                    mListener.OnGiftBannerClick(activityId, name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return mactivityList == null? 0: mactivityList.size();
    }

    public void setData(List<GiftBoxListInfo.ActivityBean> activityList){
        mactivityList = activityList;
        notifyDataSetChanged();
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

    private OnGiftDetailClickListener mListener;
    public void setOnGiftDetailClickListener(OnGiftDetailClickListener listener){
        mListener = listener;
    }
    public interface OnGiftDetailClickListener {
        void OnGiftDetailClick(String goodsId);
        void OnGiftBannerClick(String activityId, String name);
    }
}
