/*
 * Renders one row per shop in a vlayout delegate list. Each row shows the shop name above a nested
 * vertical RecyclerView of that shop's coupons, and that list is backed by a new
 * CouponCenterDetailAdapte built on each bind. Clicks from the nested list come back through the
 * child adapter's callback and are passed on to this adapter's listener, with the shop's id and
 * name added. setData swaps the whole shop list and redraws every row.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamWelfare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.libdata.databean.CouponCenterInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_team.TeamWelfare.adapter.childAdapter.CouponCenterDetailAdapte;

import java.util.List;

public class CouponContentAdapte extends DelegateAdapter.Adapter<CouponContentAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private String mImgeUrl;
    /**
     * May be null; getItemCount then reports zero rows and onBindViewHolder is never reached.
     */
    private List<CouponCenterInfo.CouponBean> mCouponBeanList;
    /**
     * Read when a click happens rather than at bind time, so a listener set after rows are bound
     * still receives their clicks.
     */
    private OnCouponClickLintener mListener;
    private String languageType;

    public CouponContentAdapte(Context context, List<CouponCenterInfo.CouponBean> couponBeanList, String languageType){
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.languageType = languageType;
        mCouponBeanList = couponBeanList;
    }

    @Override
    public CouponContentAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_coupon_center_content,parent,false);
        return new CouponContentAdapte.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponContentAdapte.MyHolder holder, int position) {
        CouponCenterInfo.CouponBean couponBean = mCouponBeanList.get(position);
        String shop_name = couponBean.getShop_name();
        final List<CouponCenterInfo.CouponBean.CouponListBean> coupon_list = couponBean.getCoupon_list();
        holder.tv_shop_name.setText(shop_name);

        final int shop_id = couponBean.getShop_id();

        // A fresh layout manager and child adapter are made on every bind, so a recycled holder
        // never keeps the previous shop's coupons.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rv_coupon.setLayoutManager(manager);
        CouponCenterDetailAdapte couponCenterDetailAdapte = new CouponCenterDetailAdapte(context, coupon_list, languageType);
        holder.rv_coupon.setAdapter(couponCenterDetailAdapte);

        // The child callback gives only coupon id and status; the shop id and name captured from
        // this bind are appended. The int id becomes a string by concatenation, so 42 is passed as
        // "42".
        couponCenterDetailAdapte.setOncouponClickListener(new CouponCenterDetailAdapte.OnCouponClickLintener() {
            @Override
            public void OnCouponClick(String couponid, int status) {
                if (null != mListener) {
                    mListener.OnCouponClick(couponid, status,""+shop_id,shop_name);
                }
            }
        });
    }

    public void setOncouponClickListener(OnCouponClickLintener listener) {
        this.mListener = listener;
    }

    /**
     * No diffing is done: the reference is replaced and notifyDataSetChanged rebinds every row.
     */
    public void setData(List<CouponCenterInfo.CouponBean> couponBeanList) {
        this.mCouponBeanList = couponBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCouponBeanList == null ? 0 : mCouponBeanList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Stacks the shop rows in a single column within the delegate layout.
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_shop_name;
        RecyclerView rv_coupon;

        public MyHolder(View view) {
            super(view);
            tv_shop_name = view.findViewById(R.id.tv_shop_name);
            rv_coupon = view.findViewById(R.id.rv_coupon);
        }
    }

    public interface OnCouponClickLintener{
        void OnCouponClick(String couponid, int status,String shop_id,String shop_name);
    }

}
