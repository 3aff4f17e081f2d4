/*
 * Shows unused coupons grouped by shop. Each outer row holds the shop name and a nested vertical
 * RecyclerView of that shop's coupons, filled by CouponUnusedContentAdapter. Clicks from the
 * nested adapters are passed up through this adapter's OnTopClickLintener, so a caller registers
 * one listener here instead of one per row. Edit state and language code are handed down to each
 * nested adapter when its row binds.
 */
package com.peldetec.modulepersonal.ui.coupons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.bean.goods.UsableCouponsInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class CouponUnusedAdapter extends RecyclerView.Adapter<CouponUnusedAdapter.ViewHolder> {

    private Context mContext;
    private int type;
    /**
     * Each element is one shop group, and its getCoupon list fills the nested list.
     */
    private List<UsableCouponsInfo.CouponBeanX> mConsumeList = null;
    private boolean mEditState;
    private LayoutInflater inflater;
    private String mLanguageType;

    public CouponUnusedAdapter(Context context, List<UsableCouponsInfo.CouponBeanX> list, boolean editState, String languageType) {
        mContext = context;
        mConsumeList = list;
        mLanguageType = languageType;
        mEditState = editState;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    /**
     * Every row rebinds, so every nested adapter is rebuilt, and that is how the new flag reaches
     * the nested rows.
     */
    public void setEdit(boolean editState) {
        mEditState = editState;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        // 加载item的布局，实例化ViewHolder
        View v = inflater.inflate(R.layout.item_coupon_unused, viewGroup, false);
        return new ViewHolder(v);
    }

    //view 组装数据
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        UsableCouponsInfo.CouponBeanX couponBeanX = mConsumeList.get(position);
        String name = couponBeanX.getName();
        List<UsableCouponsInfo.CouponBeanX.CouponBean> couponList = couponBeanX.getCoupon();
        // A fresh layout manager and nested adapter are made on each bind. A recycled row
        // therefore never keeps the previous shop's coupons, edit state or language.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.rvContent.setLayoutManager(linearLayoutManager);
        CouponUnusedContentAdapter couponContentAdapter = new CouponUnusedContentAdapter(mContext, couponList, type, mEditState, mLanguageType);
        viewHolder.rvContent.setAdapter(couponContentAdapter);
        // mListener is read when a callback fires, not at bind time. A listener set after binding
        // still receives clicks, and with none set the callbacks are dropped.
        couponContentAdapter.setOnTopClickListener(new CouponUnusedContentAdapter.OnShopClickLintener() {
            @Override
            public void OnDetailClick(int couponId, JumpValueBean jumpValueBean) {

                if (mListener != null) {
                    // OnDetailClick from the nested adapter is forwarded as OnShopClick with the
                    // same coupon id and jump value.
                    mListener.OnShopClick(couponId, jumpValueBean);
                }
            }

            @Override
            public void OnChoiseClick() {
                if (mListener != null) {
                    mListener.OnChoiseClick();
                }
            }
        });
        viewHolder.tvShopName.setText(name);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    /**
     * Replaces the list reference, not a copy, and rebinds every shop row.
     */
    public void setData(List<UsableCouponsInfo.CouponBeanX> list) {
        mConsumeList = list;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvShopName;
        RecyclerView rvContent;
        RelativeLayout rlShopName;

        public ViewHolder(View view) {
            super(view);
            tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
            rvContent = (RecyclerView) view.findViewById(R.id.rv_content);
            rlShopName = (RelativeLayout) view.findViewById(R.id.rl_shop_name);
        }
    }

    /**
     * Stays null until setOnTopClickListener is called. The forwarding callbacks check for that.
     */
    private OnTopClickLintener mListener = null;

    public void setOnTopClickListener(OnTopClickLintener listener) {
        mListener = listener;
    }

    public interface OnTopClickLintener {
        void OnShopClick(int couponId, JumpValueBean valueBean);

        void OnChoiseClick();
    }
}
