/*
 * Shows the image of one gift-box activity as a single row inside a vlayout DelegateAdapter page.
 * The constructor or setData supplies the ActivityBean, and getItemCount turns it into zero or one
 * rows. onBindViewHolder loads the bean's app picture into the holder's banner view through
 * GlideUtils.display.
 */
package com.peldetec.baozi.ui.acitive.giftArea.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.libdata.bean.home.GiftBoxShopsInfo;

public class GiftDetaiTopAdapte extends DelegateAdapter.Adapter<GiftDetaiTopAdapte.MyHolder> {

    private Context context;
    private LayoutInflater inflater;
    private GiftBoxShopsInfo.ActivityBean mActivityBean;

    public GiftDetaiTopAdapte(Context context, GiftBoxShopsInfo.ActivityBean activityBean){
        inflater = LayoutInflater.from(context);
        this.mActivityBean = activityBean;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gift_detail_top, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Binding only happens when getItemCount returned 1, so mActivityBean is non-null here.
        // position is ignored because there is never a second row.
        String appPic = mActivityBean.getApp_pic();
        GlideUtils.display(context, appPic, holder.ivBanner);
    }

    /**
     * Passing null hides the row, since getItemCount then reports 0 after the refresh; passing a
     * bean shows it again with the new picture.
     */
    public void setData(GiftBoxShopsInfo.ActivityBean banner){
        mActivityBean = banner;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mActivityBean == null? 0: 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A LinearLayoutHelper stacks this one row full width in the page.
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        AutoFixImageView ivBanner;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivBanner = itemView.findViewById(R.id.iv_banner);
        }
    }

    private OnGiftDetailClickListener mListener = null;
    public void setOnHomeGiftClickListener(OnGiftDetailClickListener clickListener){
        mListener = clickListener;
    }
    public interface OnGiftDetailClickListener{
        void OnGiftClick(String layoutUrl);
    }
}
