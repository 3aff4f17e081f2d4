/*
 * Renders the top block of the newcomer page as a single vlayout item: a banner, a coupon header
 * image, a gift-package background and a two-column grid of gift packages. Data arrives through
 * the constructor or setData, which replaces all four beans at once and redraws the item. Each
 * bind loads the images with Glide. It then hands the gift-package list to one shared
 * IndexNewsCouponDetailAdapte. Gift-package clicks from that child grid and taps on the coupon
 * header image are both forwarded to the ItemOnClickLintener set by the host.
 */
package com.peldetec.baozi.ui.acitive.newcomer.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.newcomer.adapter.child.IndexNewsCouponDetailAdapte;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.lib.widget.MyDividerItem;
import com.peldetec.libdata.bean.home.NewsComerInfo;

import java.util.List;

public class IndexNewComerAdapte extends DelegateAdapter.Adapter<IndexNewComerAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private NewsComerInfo.ActivityBean mActivityInfo;
    private NewsComerInfo.CouponsBeanX mCouponsInfo;
    private List<NewsComerInfo.GiftPackageBean> mGiftGackageList;
    private NewsComerInfo.GiftPackageBackgroundBean mBbackground;
    /**
     * Built on the first bind and reused afterwards, so its click forwarding to mListener is wired
     * only once for the adapter's lifetime.
     */
    private IndexNewsCouponDetailAdapte couponDetailAdapte;

    /**
     * Null until setOnHomeNewsClickListener is called; every callback checks it, so taps before
     * then do nothing.
     */
    private ItemOnClickLintener mListener = null;
    public IndexNewComerAdapte(Context context, NewsComerInfo.ActivityBean mActivityInfo,
                               NewsComerInfo.CouponsBeanX mCouponsInfo, List<NewsComerInfo.GiftPackageBean> mGiftGackageList,
                               NewsComerInfo.GiftPackageBackgroundBean mBbackground){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mActivityInfo = mActivityInfo;
        this.mCouponsInfo = mCouponsInfo;
        this.mGiftGackageList = mGiftGackageList;
        this.mBbackground = mBbackground;
    }

    @Override
    public IndexNewComerAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View convertView = inflater.inflate(R.layout.item_new_comer_top, parent, false);
       return new IndexNewComerAdapte.MyHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull IndexNewComerAdapte.MyHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if(payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }
    }

    @Override
    public void onBindViewHolder(IndexNewComerAdapte.MyHolder holder, int position) {
        // Each bean is optional: a null one skips its image load and leaves whatever that view
        // already showed.
        if(mActivityInfo!=null){
            String app_pic = mActivityInfo.getApp_pic();
            GlideUtils.display(context,app_pic,holder.iv_banner);
        }
        if(mBbackground!=null){
            String xin_customer_gift_package_background = mBbackground.getXin_customer_gift_package_background();
            // A custom target is used because the picture becomes the background of the content
            // LinearLayout rather than an image source; it is applied asynchronously once Glide
            // delivers the drawable.
            Glide.with(context).load(xin_customer_gift_package_background).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    holder.ll_content.setBackgroundDrawable(resource);
                }
            });
        }
        // Read on every bind but passed on only when the child adapter is first created, so later
        // binds do not hand it a new width.
        int screenWidth = ScreenUtils.getScreenWidth();
        if(mCouponsInfo!=null){
            String xin_customer_coupons = mCouponsInfo.getXin_customer_coupons();
            GlideUtils.display(context,xin_customer_coupons,holder.iv_coupon_top);
        }

        // The child adapter is created once, on the first bind. Its layout manager and the divider
        // are set up once per holder's list, so decorations do not pile up on each rebind.
        if(couponDetailAdapte==null){
            couponDetailAdapte = new IndexNewsCouponDetailAdapte(context,mGiftGackageList,screenWidth);
            couponDetailAdapte.setOnCouponClickListener(id-> {
                if(mListener!=null){
                    mListener.OnNewsGoodsClick(id);
                }
            });
        }else{
            // On later binds the existing child adapter just receives the current list, keeping
            // its listener in place.
            couponDetailAdapte.setData(mGiftGackageList);
        }
        if(holder.rv_coupon.getAdapter()!=couponDetailAdapte){
            // Two columns, so five gift packages fill three rows with the last one alone unless
            // the child adapter sets its own span sizes.
            GridLayoutManager manager = new GridLayoutManager(context,2);
            holder.rv_coupon.setLayoutManager(manager);
            holder.rv_coupon.addItemDecoration(new MyDividerItem(30,0));
            holder.rv_coupon.setAdapter(couponDetailAdapte);
        }



        // A fresh listener is set on every bind; it reports taps on the coupon header image as a
        // receive request.
        holder.iv_coupon_top.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener!=null){
                    mListener.OnNewsReceiveClick();
                }
            }
        });
    }

    /**
     * Replaces all four beans together, so pass the current value for any part that should stay; a
     * null here makes the next bind skip that part's image load.
     */
    public void setData(NewsComerInfo.ActivityBean mActivityInfo,NewsComerInfo.CouponsBeanX mCouponsInfo
            , List<NewsComerInfo.GiftPackageBean> mGiftGackageList,NewsComerInfo.GiftPackageBackgroundBean mBbackground) {
        this.mActivityInfo = mActivityInfo;
        this.mCouponsInfo = mCouponsInfo;
        this.mGiftGackageList = mGiftGackageList;
        this.mBbackground = mBbackground;
        notifyDataSetChanged();
    }

    public int getItemCount(){
        // Always exactly one item, even when every bean is null, so the block is laid out
        // regardless of data.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    /**
     * Holds the four views looked up once from item_new_comer_top; the casts must match the view
     * types in that layout.
     */
    public  class MyHolder extends RecyclerView.ViewHolder {
        AutoFixImageView iv_banner;
        AutoFixImageView iv_coupon_top;
        RecyclerView rv_coupon;
        LinearLayout ll_content;

        public MyHolder(View itemView) {
            super(itemView);
            iv_banner = (AutoFixImageView) itemView.findViewById(R.id.iv_banner);
            iv_coupon_top = (AutoFixImageView) itemView.findViewById(R.id.iv_coupon_top);
            rv_coupon = (RecyclerView) itemView.findViewById(R.id.rv_coupon);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
        }
    }

    //用于activity设置事件进行交互事件处理
    public interface ItemOnClickLintener {
        /**
         * Receives the id reported by a gift-package click in the child grid.
         */
        public void OnNewsGoodsClick(String id);
        /**
         * Fired by taps on the coupon header image.
         */
        public void OnNewsReceiveClick();
    }

    /**
     * The listener is read at click time, so setting or replacing it later also applies to views
     * that are already bound.
     */
    public  void setOnHomeNewsClickListener(ItemOnClickLintener ProtacolLtener) {
        this.mListener = ProtacolLtener;
    }

}
