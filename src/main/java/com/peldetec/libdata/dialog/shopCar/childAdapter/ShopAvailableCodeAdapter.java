/*
 * Shows the coupon codes a shop offers as one section of a vlayout DelegateAdapter, laid out as a
 * vertical list. Each row shows the code and a text for its deal built from type, amount and
 * threshold, in Chinese when the language type contains zh and in English otherwise. Rows whose
 * code equals mCodeContent get a selection tick, and tapping a row hands its code to
 * OnCodeClickLintener. Calling setData with a new selected code redraws all rows so the tick
 * follows it.
 */
package com.peldetec.libdata.dialog.shopCar.childAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.CartShopCouponCodeInfo;

import java.math.BigDecimal;
import java.util.List;

public class ShopAvailableCodeAdapter extends DelegateAdapter.Adapter<ShopAvailableCodeAdapter.MyHolder> {


    private Context context;
    private LayoutInflater inflater;
    private OnCodeClickLintener mListener = null;
    private String mLanguageType;
    private String mCodeContent;
    private List<String> mCodeList;
    private List<CartShopCouponCodeInfo.AvailableListBean> mAvailableList;
    private boolean isOnShopCodeClick;

    /**
     * The context is used at once to get the inflater, before any field is stored.
     */
    public ShopAvailableCodeAdapter(Context context, List<CartShopCouponCodeInfo.AvailableListBean> availableList, String languageType, String codeContent, List<String> codeList, boolean onShopCodeClick) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = languageType;
        this.mAvailableList = availableList;
        this.mCodeContent = codeContent;
        this.mCodeList = codeList;
        this.isOnShopCodeClick = onShopCodeClick;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_available_code, parent, false);
        return new MyHolder(view);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_code_title, tv_goods_code, tv_code_des,tv_code_state;
        ImageView iv_select_tag;
        RelativeLayout rl_coupon_code;

        public MyHolder(View itemView) {
            super(itemView);
            tv_code_title = itemView.findViewById(R.id.tv_code_title);
            tv_goods_code = itemView.findViewById(R.id.tv_goods_code);
            tv_code_des = itemView.findViewById(R.id.tv_code_des);
            tv_code_state = itemView.findViewById(R.id.tv_code_state);
            iv_select_tag = itemView.findViewById(R.id.iv_select_tag);
            rl_coupon_code = itemView.findViewById(R.id.rl_coupon_code);
        }
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The section title shows above the first row only; GONE on the other rows removes its
        // space.
        if(position == 0){
            holder.tv_code_title.setVisibility(View.VISIBLE);
        }else {
            holder.tv_code_title.setVisibility(View.GONE);
        }

        CartShopCouponCodeInfo.AvailableListBean availableListBean = mAvailableList.get(position);
        final String code = availableListBean.getCode();
        availableListBean.getCode_type();
        availableListBean.getIs_coupon_overlay();
        String preferential_amount = availableListBean.getPreferential_amount();
        final int use_restrictions = availableListBean.getUse_restrictions();
        int type = availableListBean.getType();

        // The tick shows only when FormatUtil.isNull does not flag mCodeContent and it equals this
        // row's code, so only rows matching the selected code are marked.
        if(!FormatUtil.isNull(mCodeContent)){
            if(TextUtils.equals(mCodeContent,code)){
                holder.iv_select_tag.setVisibility(View.VISIBLE);
            }else {
                holder.iv_select_tag.setVisibility(View.GONE);
            }
        }else {
            holder.iv_select_tag.setVisibility(View.GONE);
        }

        // 1: discount rate, 2: amount off above a threshold, otherwise: amount off for each threshold reached
        if(type == 1){
            // preferential_amount must be numeric text for this type, since Double.parseDouble
            // throws NumberFormatException otherwise.
            double v = Double.parseDouble(preferential_amount);
            // With an amount of "85", Chinese shows 85/10 as 8.5折 and English shows 100 minus 85.0
            // as 15.0% off, the .0 coming from BigDecimal.valueOf on a double.
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                holder.tv_code_des.setText((float) v/10f + "折");
            } else {
                holder.tv_code_des.setText(BigDecimal.valueOf(100).subtract(BigDecimal.valueOf(v)).toPlainString() + "% off");
            }
        }else if(type == 2){
            // With a threshold of 100 and an amount of "10", Chinese shows 满100减10 and English
            // shows $10 off $100.
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                holder.tv_code_des.setText("满"+use_restrictions+"减"+preferential_amount);
            } else {
                holder.tv_code_des.setText("$"+preferential_amount+" off $"+use_restrictions);
            }
        }else {
            // Every type other than 1 or 2 lands here; with the same numbers it shows 每满100减10 or
            // $10 off each $100.
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                holder.tv_code_des.setText("每满"+use_restrictions+"减"+preferential_amount);
            } else {
                holder.tv_code_des.setText("$"+preferential_amount+" off each $"+use_restrictions);
            }
        }
        holder.tv_goods_code.setText(code);
        // The code is captured as final, so a tap reports the code this row was bound with,
        // delivered through onMultiClick; without a listener the tap does nothing.
        holder.rl_coupon_code.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener != null){
                    mListener.OnShopCodeCheckClick(code);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, and an empty list gives zero.
        return mAvailableList.isEmpty() ? 0 : mAvailableList.size();
    }

    /**
     * Replaces the list and the selected code together and redraws every row, so ticks and deal
     * texts are rebuilt from the new values.
     */
    public void setData(List<CartShopCouponCodeInfo.AvailableListBean> availableList, String codeContent, List<String> codeList, boolean onShopCodeClick) {
        this.mAvailableList = availableList;
        this.mCodeContent = codeContent;
        this.mCodeList = codeList;
        this.isOnShopCodeClick = onShopCodeClick;
        notifyDataSetChanged();
    }

    public void setOnCodeClickListener(OnCodeClickLintener listener){
        this.mListener = listener;
    }

    public interface OnCodeClickLintener{
        void OnShopCodeCheckClick(String codeContent);
    }
}
