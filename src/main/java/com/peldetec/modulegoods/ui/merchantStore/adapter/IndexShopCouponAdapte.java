/*
 * Shows the shop's coupons as a vlayout section whose row holds a nested two-column grid of
 * coupons plus a tappable "more" area. The coupon list and the row count come from the constructor
 * or setData, and the row count is the couponContent int rather than the list size. A tap on a
 * coupon travels from ShopCouponDetailAdapte through this adapter to
 * ItemOnClickLintener.OnCouPonClick, and a tap on the "more" area calls OnCouPonMoreClick.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MyDividerItem;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

public class IndexShopCouponAdapte extends DelegateAdapter.Adapter<IndexShopCouponAdapte.MyHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ShopCouponInfo.CouponsBean> mCouponList;
    /**
     * Used directly as the item count, so 0 hides the coupon section.
     */
    private int iscouponContent;
    private ItemOnClickLintener mListener=null;
    private String mLanguageType;
    /**
     * Holds the inner grid adapter of the holder bound most recently.
     */
    private ShopCouponDetailAdapte shopCouponDetailAdapte;
    /**
     * Passed on to the inner adapter only.
     */
    private int screenWidth;
    public IndexShopCouponAdapte(Context context, List<ShopCouponInfo.CouponsBean> couponlist, int screenWidth, int couponContent, String languageType) {
        inflater = LayoutInflater.from(context);
        this.context=context;
        this.iscouponContent=couponContent;
        this.mLanguageType=languageType;
        this.screenWidth=screenWidth;
        this.mCouponList=couponlist;
    }


    @Override
    public IndexShopCouponAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_home_coupon, parent, false);
        return new IndexShopCouponAdapte.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexShopCouponAdapte.MyHolder holder, final int position) {
        // The inner grid adapter is created on the first bind of each holder and attached to that
        // holder's list. Later binds of the holder reuse it, so the divider decoration is added
        // only once and spacing does not stack.
        if (holder.rvCoupon.getAdapter()==null){
            // Two spans put coupons two per row, so five coupons take three rows.
            GridLayoutManager manager2=new GridLayoutManager(context,2);
            holder.rvCoupon.setLayoutManager(manager2);
            shopCouponDetailAdapte = new ShopCouponDetailAdapte(context, mCouponList,screenWidth,mLanguageType);
            MyDividerItem myDividerItem1=new MyDividerItem(10,0);
            holder.rvCoupon.addItemDecoration(myDividerItem1);
            holder.rvCoupon.setAdapter(shopCouponDetailAdapte);
        } else {
            // A later bind shows the list last given to setData.
            shopCouponDetailAdapte = (ShopCouponDetailAdapte) holder.rvCoupon.getAdapter();
            shopCouponDetailAdapte.setData(mCouponList);
        }
        // The callback is set again on every bind; it reads mListener at tap time, so a listener
        // set later still receives taps.
        shopCouponDetailAdapte.setOnCouponClickListener(new ShopCouponDetailAdapte.OnCouponClickLintener() {
            @Override
            public void OnGoodsClick(String couponId) {
                    if (mListener!=null){
                        mListener.OnCouPonClick(couponId);
                    }
            }
        });
        // Taps on the "more" area are dropped while no listener is set.
        holder.rlCoupon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                    if (mListener!=null){
                        mListener.OnCouPonMoreClick();
                    }

            }
        });

    }

    /**
     * The count and list are replaced together, and notifyDataSetChanged rebinds the rows so the
     * inner grid receives the new list.
     */
    public void setData(List<ShopCouponInfo.CouponsBean> couponlist,int couponContent){
        this.mCouponList=couponlist;
        this.iscouponContent=couponContent;
        notifyDataSetChanged();

    }
    @Override
    public int getItemCount() {
        // With couponContent at 1 the section shows one row holding the whole grid.
        return iscouponContent;


    }


    /**
     * Caches the nested coupon list and the "more" area of the section's layout.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        RecyclerView rvCoupon;
        RelativeLayout rlCoupon;
        public MyHolder(View view) {
            super(view);
            rvCoupon = (RecyclerView) view.findViewById(R.id.rv_coupon);
            rlCoupon=(RelativeLayout)view.findViewById(R.id.rl_coupon);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper stacks the section's rows vertically.
        return new LinearLayoutHelper();
    }



    /**
     * Until this is called, both coupon taps and "more" taps do nothing.
     */
    public void setOnCouponClickListener(ItemOnClickLintener listener) {
        this.mListener = listener;
    }
    /**
     * Receives a tap on one coupon with its id, or a tap on the "more" area.
     */
    public interface ItemOnClickLintener {
        void OnCouPonClick(String couponId);
        void OnCouPonMoreClick();
    }



}
