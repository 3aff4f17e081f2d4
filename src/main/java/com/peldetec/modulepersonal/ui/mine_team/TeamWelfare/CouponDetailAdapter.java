/*
 * Binds coupon entries to list rows. Each row shows the amount, the minimum spend, the name and
 * the end date, worded in Chinese or English, and marks whether the coupon is still to be taken. A
 * click on a row goes to the OnTopClickLintener the owner set, either to take the coupon or to
 * follow its jump target. setData replaces both the list and the language and redraws every row.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamWelfare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.databean.CouponCenterInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;

/**
 * 优惠券中心
 */

public class CouponDetailAdapter extends RecyclerView.Adapter<CouponDetailAdapter.ViewHolder> {
    private Context mContext;
    private List<CouponCenterInfo.CouponBean> mConsumeList;
    private LayoutInflater inflater;
    private OnTopClickLintener mListener = null;
    private String mLanguageType;

    /**
     * Rows can only be created if context is non-null, because the inflater is built from it only
     * here. A null list is allowed and shows no rows.
     */
    public CouponDetailAdapter(Context context, List<CouponCenterInfo.CouponBean> mList, String languageType) {
        mContext = context;
        mLanguageType = languageType;
        mConsumeList = mList;
        if (context != null)
            inflater = LayoutInflater.from(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_coupon_center, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponCenterInfo.CouponBean bean = mConsumeList.get(position);
        // Chinese wording applies whenever the language code contains zh, as in zh_CN; any other
        // or empty code uses English. With use_restrictions 50, the line reads 满50可用 or Available
        // over 50.
        boolean zh = !FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh");
        // The amount always carries a dollar sign and is formatted by keep2money.
        holder.tv_coupon_money.setText("$" + NumberUtils.keep2money(bean.getPreferential_amount()));
        holder.tv_coupon_des.setText(zh ? "满" + bean.getUse_restrictions() + "可用" : "Available over " + bean.getUse_restrictions());
        holder.tv_coupon_name.setText(bean.getName());
        holder.tv_coupon_date.setText((zh ? "有效期至" : "End by ") + DataUtils.getTimeByCircleFormat(bean.getEnd_date()));
        // status 1: still to be taken; otherwise the user holds it and "use it" goes where the coupon applies
        boolean toTake = bean.getStatus() == 1;
        holder.iv_coupon_tag.setVisibility(toTake ? View.GONE : View.VISIBLE);
        // The tag drawable is picked by language even when the tag is hidden.
        holder.iv_coupon_tag.setBackgroundResource(zh ? R.drawable.ic_coupon_recevied_zh : R.drawable.ic_coupon_recevied_en);
        holder.tv_coupon_type.setText(toTake ? R.string.shopping_click_to_get_coupon : R.string.shopping_ruse_it_coupon);
        holder.ll_coupon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clicks are dropped until setOnTopClickListener has been called.
                if (mListener == null) {
                    return;
                }
                if (toTake) {
                    // The status passed on here is always 1, since this branch runs only for
                    // coupons still to be taken.
                    mListener.OnCouponClick(bean.getCoupon_id(), bean.getStatus());
                } else {
                    // A coupon the user holds opens the target given by its action_id and
                    // jump_value.
                    mListener.OnCouponDetailClick(bean.getAction_id(), bean.getJump_value());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    /**
     * Keeps the given list itself, so the rows read the caller's list.
     */
    public void setData(List<CouponCenterInfo.CouponBean> list, String languageType) {
        mConsumeList = list;
        mLanguageType = languageType;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_coupon;
        TextView tv_coupon_money;//优惠券金额
        TextView tv_coupon_des;//满减描述

        TextView tv_coupon_name;//优惠名称
        TextView tv_coupon_date;//有效时间
        TextView tv_coupon_type;//优惠券类型
        ImageView iv_coupon_tag;
        LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_coupon = itemView.findViewById(R.id.ll_coupon);
            tv_coupon_money = itemView.findViewById(R.id.tv_coupon_money);
            tv_coupon_des = itemView.findViewById(R.id.tv_coupon_des);
            tv_coupon_name = itemView.findViewById(R.id.tv_coupon_name);
            tv_coupon_date =  itemView.findViewById(R.id.tv_coupon_date);
            tv_coupon_type = itemView.findViewById(R.id.tv_coupon_type);
            iv_coupon_tag = itemView.findViewById(R.id.iv_coupon_tag);
            ll_content = itemView.findViewById(R.id.ll_content);


        }
    }

    //点击回调监听接口
    public interface OnTopClickLintener {
        /**
         * is_collar receives the coupon's status.
         */
        void OnCouponClick(String couponId, int is_collar);//优惠券点击回调

        /**
         * type receives the coupon's action_id.
         */
        void OnCouponDetailClick(int type, JumpValueBean bean);
    }

    //设置回调监听
    public void setOnTopClickListener(OnTopClickLintener listener) {
        this.mListener = listener;
    }
}
