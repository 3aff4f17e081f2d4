/*
 * Binds one shop's unused coupons to rows showing the value, the spend condition or discount unit,
 * the name and the end date, in Chinese or English by language code. Each coupon's coupon_type
 * picks the layout: 1 shows an amount with a minimum spend, and any other value shows a discount.
 * Tapping a row's ll_coupon container routes through JumpRouterUtils, using the action id and jump
 * value captured at bind time. CouponUnusedAdapter creates one instance per shop row and registers
 * an OnShopClickLintener on it.
 */
package com.peldetec.modulepersonal.ui.coupons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.goods.UsableCouponsInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.router.JumpRouterUtils;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class CouponUnusedContentAdapter extends RecyclerView.Adapter<CouponUnusedContentAdapter.ViewHolder> {

    private Context mContext;
    private int type;
    private String mLanguageType;
    /**
     * Held by reference. A null list gives zero rows.
     */
    private List<UsableCouponsInfo.CouponBeanX.CouponBean> mConsumeList = null;
    private boolean mEditState;
    private LayoutInflater inflater;
    /**
     * Scratch value that is rewritten on each amount-coupon bind. It carries no state between
     * rows.
     */
    private String preferentialamount;
    private boolean onBind;

    public CouponUnusedContentAdapter(Context context, List<UsableCouponsInfo.CouponBeanX.CouponBean> list, int type, boolean editState, String languageType) {
        mContext = context;
        this.type = type;
        this.mLanguageType = languageType;
        mConsumeList = list;
        mEditState = editState;
        // With a null context the inflater stays null and rows cannot be inflated, so a non-null
        // context is needed.
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    /**
     * Stores the flag and rebinds every row through a full refresh.
     */
    public void setEdit(boolean editState) {
        mEditState = editState;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        // 加载item的布局，实例化ViewHolder
        View v = inflater.inflate(R.layout.item_coupon_unused_content, viewGroup, false);
        return new ViewHolder(v);
    }

    //view 组装数据
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        UsableCouponsInfo.CouponBeanX.CouponBean couponBean = mConsumeList.get(position);
        String couponName = couponBean.getName();
        String expireTime = couponBean.getDate_end();
        String miniPrice = couponBean.getUse_restrictions();
        double amount = couponBean.getPreferential_amount();
        int couponType = couponBean.getCoupon_type();
        // These are final so the click listener made below keeps this coupon's values. A later
        // bind sets a new listener, so a recycled row never jumps with old data.
        final int actionId = couponBean.getAction_id();
        final JumpValueBean jumpValueBean = couponBean.getJump_value();
        String date = DataUtils.getTimeByDayFormat(expireTime);

        // Per-coupon type: 1 shows an amount plus a minimum-spend line, and any other value shows
        // a discount.
        if (couponType == 1) {
            String value = amount + "";
            // 25.0 becomes "25", while 25.5 and 0.5 stay as they are. Only whole amounts above 1
            // lose their ".0".
            if (amount > 1 && amount % 1 == 0) {
                preferentialamount = value.substring(0, (amount + "").indexOf("."));
            } else {
                preferentialamount = value;
            }
            // Double.toString output normally contains '.', so the trimmed preferentialamount is
            // shown. Only a string without a '.' uses the raw amount.
            if (FormatUtil.isNull(value) || !value.contains(".")) {
                viewHolder.tv_coupon_money.setText(amount + "");
            } else {
                viewHolder.tv_coupon_money.setText(preferentialamount + "");
            }
            // miniPrice is inserted unformatted, for example "满100可用" or "Available over 100".
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                viewHolder.tv_coupon_des.setText("满" + miniPrice + "可用");
            } else {
                viewHolder.tv_coupon_des.setText("Available over " + miniPrice);
            }
            // Both branches set the same four views, tv_des_left, tv_des_right, tv_coupon_des and
            // view_line, so a recycled holder never keeps the other layout.
            viewHolder.tv_des_left.setVisibility(View.VISIBLE);
            viewHolder.tv_des_right.setVisibility(View.GONE);
            viewHolder.tv_coupon_des.setVisibility(View.VISIBLE);
            viewHolder.view_line.setVisibility(View.GONE);

        } else {
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                viewHolder.tv_des_right.setText("折");
                // The Chinese discount is amount / 10 as a float: 85 gives "8.5" and 80 gives
                // "8.0", shown beside 折.
                float discount = (float) amount / 10.0F;
                String value = discount + "";
                viewHolder.tv_coupon_money.setText(value + "");


            } else {
                viewHolder.tv_des_right.setText("%\noff");
                // English shows the share taken off: 85 becomes 100 - 85 = 15. The int cast
                // truncates, so 85.5 gives 14.
                amount = 100 - amount;
                int amount1 = (int) amount;
                String value = amount1 + "";
                if (value.contains(".")) {
                    String value1 = value.substring(0, (value.indexOf(".") - 1));
                    viewHolder.tv_coupon_money.setText(value1 + "");
                } else {
                    viewHolder.tv_coupon_money.setText(value);
                }
            }
            viewHolder.tv_des_left.setVisibility(View.GONE);
            viewHolder.tv_des_right.setVisibility(View.VISIBLE);
            viewHolder.tv_coupon_des.setVisibility(View.GONE);
            viewHolder.view_line.setVisibility(View.VISIBLE);

        }

        // Same language test as above. Names get the shorter space indent in Chinese and the
        // longer one in English, matching CouponExpiredContentAdapter.
        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
            viewHolder.tv_coupon_name.setText("              " + couponName);
            viewHolder.tv_coupon_date.setText("有效期至" + date);
        } else {
            viewHolder.tv_coupon_date.setText("End by " + date);
            viewHolder.tv_coupon_name.setText("                           " + couponName);
        }
        // A new listener replaces the previous one on each bind, so the tap routes with the coupon
        // now shown in the row.
        viewHolder.ll_coupon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                JumpRouterUtils.jumpType(actionId, jumpValueBean);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    /**
     * Replaces the list reference and type together, then rebinds all rows.
     */
    public void setData(List<UsableCouponsInfo.CouponBeanX.CouponBean> list, int type) {
        mConsumeList = list;
        this.type = type;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_coupon_name, tv_coupon_date, tv_coupon_des, tv_coupon_type, tv_des_left, tv_des_right, tv_coupon_money;
        LinearLayout ll_coupon;
        View view_line;

        public ViewHolder(View view) {
            super(view);
            ll_coupon = (LinearLayout) view.findViewById(R.id.ll_coupon);
            tv_coupon_money = (TextView) view.findViewById(R.id.tv_coupon_money);
            tv_coupon_name = (TextView) view.findViewById(R.id.tv_coupon_name);
            tv_coupon_date = (TextView) view.findViewById(R.id.tv_coupon_date);
            tv_coupon_type = (TextView) view.findViewById(R.id.tv_coupon_type);
            tv_coupon_des = (TextView) view.findViewById(R.id.tv_coupon_des);
            tv_des_left = (TextView) view.findViewById(R.id.tv_des_left);
            tv_des_right = (TextView) view.findViewById(R.id.tv_des_right);
            view_line = view.findViewById(R.id.view_line);
        }
    }


    /**
     * Set by CouponUnusedAdapter right after it creates this adapter, and null until then.
     */
    private OnShopClickLintener mListener = null;

    public void setOnTopClickListener(OnShopClickLintener listener) {
        mListener = listener;
    }

    /**
     * Callbacks that CouponUnusedAdapter forwards upward. OnDetailClick carries a coupon id and a
     * jump value.
     */
    public interface OnShopClickLintener {
        void OnDetailClick(int couponId, JumpValueBean jumpValueBean);

        void OnChoiseClick();
    }


}
