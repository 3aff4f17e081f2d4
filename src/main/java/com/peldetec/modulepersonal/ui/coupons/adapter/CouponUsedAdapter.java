/*
 * Shows coupons grouped by shop. Each outer row holds the shop name and a nested vertical list
 * built by CouponExpiredContentAdapter. The list-level coupon type, given to the constructor or to
 * setData, is passed to every nested adapter: 1 selects the used badge and any other value the
 * invalid badge. Edit state and language code travel down the same way at bind time.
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
import com.peldetec.modulepersonal.R;

import java.util.List;

public class CouponUsedAdapter extends RecyclerView.Adapter<CouponUsedAdapter.ViewHolder> {

    private Context mContext;
    private int type;
    private String mLanguageType;
    /**
     * Each element is one shop group, and its getCoupon list fills the nested list.
     */
    private List<UsableCouponsInfo.CouponBeanX> mConsumeList = null;
    private boolean mEditState;
    private LayoutInflater inflater;
    /**
     * Forwarded to every nested adapter as its badge selector.
     */
    private int mCouponType;
    private boolean onBind;

    public CouponUsedAdapter(Context context, List<UsableCouponsInfo.CouponBeanX> list, boolean editState, String languageType, int couponType) {
        mContext = context;
        mConsumeList = list;
        mEditState = editState;
        mLanguageType = languageType;
        mCouponType = couponType;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    /**
     * Rebinding rebuilds each nested adapter, and that is how the new flag reaches them.
     */
    public void setEdit(boolean editState) {
        mEditState = editState;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        // 加载item的布局，实例化ViewHolder
        View v = inflater.inflate(R.layout.item_coupon_used, viewGroup, false);
        return new ViewHolder(v);
    }

    //view 组装数据
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        UsableCouponsInfo.CouponBeanX couponBeanX = mConsumeList.get(position);
        String name = couponBeanX.getName();
        List<UsableCouponsInfo.CouponBeanX.CouponBean> couponList = couponBeanX.getCoupon();
        // A fresh layout manager and nested adapter are made on each bind. A recycled row
        // therefore never shows the previous shop's coupons or an outdated badge type.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.rvContent.setLayoutManager(linearLayoutManager);
        // mCouponType is read at bind time, so after setData every bound row shows the new badge.
        CouponExpiredContentAdapter couponContentAdapter = new CouponExpiredContentAdapter(mContext, couponList, type, mEditState, mLanguageType, mCouponType);
        viewHolder.rvContent.setAdapter(couponContentAdapter);
        viewHolder.tvShopName.setText(name);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    /**
     * Replaces the list reference and the badge type together, then rebinds. The nested adapters
     * are recreated with the new value.
     */
    public void setData(List<UsableCouponsInfo.CouponBeanX> list, int couponType) {
        mConsumeList = list;
        this.mCouponType = couponType;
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
     * Null until setOnTopClickListener is called. It is replaced each time that method runs.
     */
    private OnTopClickLintener mListener = null;

    public void setOnTopClickListener(OnTopClickLintener listener) {
        mListener = listener;
    }

    public interface OnTopClickLintener {
        void onCouponClick(String couponId);
    }


}
