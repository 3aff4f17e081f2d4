/*
 * Binds one shop's coupons to rows with a used or invalid badge, the name, the end date and the
 * value. CouponUsedAdapter creates one per shop row and passes two settings. The list-level coupon
 * type picks the badge image, and the language code picks Chinese or English text and drawables.
 * Each coupon's own coupon_type picks the value layout: 1 shows an amount with a minimum spend,
 * and any other value shows a discount.
 */
package com.peldetec.modulepersonal.ui.coupons.adapter;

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
import com.peldetec.libdata.bean.goods.UsableCouponsInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class CouponExpiredContentAdapter extends RecyclerView.Adapter<CouponExpiredContentAdapter.ViewHolder> {

    private Context mContext;
    private int type;
    private String mLanguageType;
    /**
     * Held by reference, not copied. A null list gives zero rows, so onBindViewHolder is never
     * reached with it.
     */
    private List<UsableCouponsInfo.CouponBeanX.CouponBean> mConsumeList = null;
    private boolean mEditState;
    private LayoutInflater inflater;
    /**
     * Scratch value that is rewritten on each bind of an amount coupon. It carries nothing from
     * one row to the next.
     */
    private String preferentialamount;
    /**
     * True only while onBindViewHolder is running.
     */
    private boolean onBind;
    /**
     * List-level setting: 1 selects the used badge and any other value the invalid badge. It is
     * separate from each coupon's coupon_type, which picks the value layout instead.
     */
    private int mCouponType;

    public CouponExpiredContentAdapter(Context context, List<UsableCouponsInfo.CouponBeanX.CouponBean> list, int type, boolean editState, String languageType, int couponType) {
        mContext = context;
        this.type = type;
        this.mLanguageType = languageType;
        mConsumeList = list;
        mEditState = editState;
        mCouponType = couponType;
        // With a null context the inflater stays null and onCreateViewHolder cannot inflate rows,
        // so a non-null context is needed before the list is shown.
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
        View v = inflater.inflate(R.layout.item_coupon_expired_content, viewGroup, false);
        return new ViewHolder(v);
    }

    //view 组装数据
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        onBind = true;
        // The position is always below getItemCount, so it indexes the current list.
        UsableCouponsInfo.CouponBeanX.CouponBean couponBean = mConsumeList.get(position);
        String couponName = couponBean.getName();
        String expireTime = couponBean.getDate_end();
        String miniPrice = couponBean.getUse_restrictions();
        // The raw date_end is reformatted by DataUtils before either language branch prefixes it.
        String date = DataUtils.getTimeByDayFormat(expireTime);
        double amount = couponBean.getPreferential_amount();
        int couponType = couponBean.getCoupon_type();
        viewHolder.iv_coupon_state.setVisibility(View.VISIBLE);

        // Chinese text and drawables are used when the language code passes FormatUtil.isNull and
        // contains "zh", for example "zh_CN". Any other code, including null, falls to English.
        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
            // The name gets a shorter space indent here than in the English branch.
            // CouponUnusedContentAdapter uses the same two indents.
            viewHolder.tv_coupon_name.setText("              " + couponName);
            // The badge follows mCouponType from the parent adapter, not this coupon's
            // coupon_type.
            if (mCouponType == 1) {
                viewHolder.iv_coupon_state.setBackgroundResource(R.drawable.ic_coupon_used_zh);
            } else {
                viewHolder.iv_coupon_state.setBackgroundResource(R.drawable.ic_coupon_invalid_zh);
            }
            viewHolder.tv_coupon_date.setText("有效期至" + date);
        } else {
            viewHolder.tv_coupon_name.setText("                           " + couponName);
            if (mCouponType == 1) {
                viewHolder.iv_coupon_state.setBackgroundResource(R.drawable.ic_coupon_used_en);
            } else {
                viewHolder.iv_coupon_state.setBackgroundResource(R.drawable.ic_coupon_invalid_en);
            }
            viewHolder.tv_coupon_date.setText("End by " + date);
        }

        // Per-coupon type: 1 shows an amount plus a minimum-spend line. Every other value shows a
        // discount with its unit on the right.
        if (couponType == 1) {
            String value = amount + "";
            // Whole amounts above 1 drop the fraction: 25.0 gives "25.0", which becomes "25", while
            // 25.5 stays "25.5". Amounts at or below 1 keep the full string: 0.5 stays "0.5".
            if (amount > 1 && amount % 1 == 0) {
                preferentialamount = value.substring(0, (amount + "").indexOf("."));
            } else {
                preferentialamount = value;
            }
            // Double.toString output normally contains '.', so the trimmed preferentialamount is
            // shown. Only a string without a '.' falls back to the raw amount.
            if (FormatUtil.isNull(value) || !value.contains(".")) {
                viewHolder.tv_coupon_money.setText(amount + "");
            } else {
                viewHolder.tv_coupon_money.setText(preferentialamount + "");
            }
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                // miniPrice is inserted unformatted, for example "满100可用" or "Available over 100".
                viewHolder.tv_coupon_des.setText("满" + miniPrice + "可用");
            } else {
                viewHolder.tv_coupon_des.setText("Available over " + miniPrice);
            }
            // The two layouts flip the same four views: tv_des_left, tv_des_right, tv_coupon_des
            // and view_line. Each branch must set all four, or a recycled holder would keep the
            // other layout's visibility.
            viewHolder.tv_des_left.setVisibility(View.VISIBLE);
            viewHolder.tv_des_right.setVisibility(View.GONE);
            viewHolder.tv_coupon_des.setVisibility(View.VISIBLE);
            viewHolder.view_line.setVisibility(View.GONE);

        } else {
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                viewHolder.tv_des_right.setText("折");
                // The Chinese discount is amount divided by 10 as a float. For example, 85 gives
                // "8.5" and 80 gives "8.0", shown next to 折.
                float discount = (float) amount / 10.0F;
                String value = discount + "";
                viewHolder.tv_coupon_money.setText(value + "");


            } else {
                viewHolder.tv_des_right.setText("%\noff");
                // English shows the share taken off: 85 becomes 100 - 85 = 15, shown as "15"
                // beside "%\noff". The int cast truncates, so 85.5 gives 14.
                amount = 100 - amount;
                int amount1 = (int) amount;
                String value = amount1 + "";
                viewHolder.tv_coupon_money.setText(value + "");
            }
            viewHolder.tv_des_left.setVisibility(View.GONE);
            viewHolder.tv_des_right.setVisibility(View.VISIBLE);
            viewHolder.tv_coupon_des.setVisibility(View.GONE);
            viewHolder.view_line.setVisibility(View.VISIBLE);

        }
        // Cleared once the binding finishes.
        onBind = false;

    }


    @Override
    public int getItemCount() {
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
        /**
         * Each child view is looked up once when the row is inflated and reused on every later
         * bind.
         */
        TextView tv_coupon_name, tv_coupon_date, tv_coupon_des, tv_des_left, tv_des_right, tv_coupon_money;
        ImageView iv_coupon_state;
        LinearLayout ll_coupon;
        View view_line;

        public ViewHolder(View view) {
            super(view);
            ll_coupon = (LinearLayout) view.findViewById(R.id.ll_coupon);
            tv_coupon_money = (TextView) view.findViewById(R.id.tv_coupon_money);
            tv_coupon_name = (TextView) view.findViewById(R.id.tv_coupon_name);
            tv_coupon_date = (TextView) view.findViewById(R.id.tv_coupon_date);
            tv_coupon_des = (TextView) view.findViewById(R.id.tv_coupon_des);
            tv_des_left = (TextView) view.findViewById(R.id.tv_des_left);
            tv_des_right = (TextView) view.findViewById(R.id.tv_des_right);
            iv_coupon_state = (ImageView) view.findViewById(R.id.iv_coupon_state);
            view_line = view.findViewById(R.id.view_line);
        }
    }


}
