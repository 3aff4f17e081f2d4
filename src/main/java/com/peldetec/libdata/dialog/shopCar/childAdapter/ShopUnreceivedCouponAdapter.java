/*
 * Shows a list of unreceived-list coupon beans as stacked rows in a vlayout DelegateAdapter, one
 * row per list entry. The constructor stores the context, language code and list. Each bind reads
 * one bean and picks its texts by whether the language code contains "zh" and by the coupon type:
 * type 1 shows a money amount with a spend threshold, other types show a discount figure. Row
 * clicks never act on their own; they are passed to the listener set through
 * setOnShopClickListener, either with one coupon id or as a receive-all request. setData swaps the
 * list and redraws every row.
 */
package com.peldetec.libdata.dialog.shopCar.childAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.CartShopCouponInfo;

import java.util.List;

/**
 * 用途:未领取优惠券列表
 */

public class ShopUnreceivedCouponAdapter extends DelegateAdapter.Adapter<ShopUnreceivedCouponAdapter.MyHolder> {
    /**
     * Only used to read the state button's string resource; rows are inflated through the inflater
     * built from it in the constructor.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied: setData replaces it, and each bind reads the entry at its
     * adapter position.
     */
    private List<CartShopCouponInfo.UnreceivedListBean> mUnreceivedlist;
    /**
     * Stays null until setOnShopClickListener is called. Both click handlers check it, so taps
     * before then do nothing.
     */
    private OnCouponClickLintener mListener = null;
    /**
     * Scratch text for the type 1 amount, rewritten on each bind just before it is shown.
     */
    private String preferentialamount;
    /**
     * Tested with contains("zh"), so a code such as "zh_CN" picks the Chinese texts; any other
     * code, or one FormatUtil.isNull flags, picks the English ones.
     */
    private String mLanguageType;

    /**
     * 接收返回来的数据
     *
     * @param context
     * @param unreceivedlist  列表数据
     * @param mLanguageType
     */
    public ShopUnreceivedCouponAdapter(Context context, List<CartShopCouponInfo.UnreceivedListBean> unreceivedlist, String mLanguageType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = mLanguageType;
        this.mUnreceivedlist = unreceivedlist;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_unrecevied_coupon, parent, false);
        return new MyHolder(view);
    }

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Only the first row shows the title block. The else branch is needed because recycled
        // holders keep the visibility they had at an earlier position.
        if (position == 0) {
            holder.rl_coupon_title.setVisibility(View.VISIBLE);
        } else {
            holder.rl_coupon_title.setVisibility(View.GONE);
        }
        CartShopCouponInfo.UnreceivedListBean couponBean = mUnreceivedlist.get(position);
        int coupon_type = couponBean.getCoupon_type();

        String name = couponBean.getName();
        String coupon_id = couponBean.getCoupon_id();

        String use_restrictions = couponBean.getUse_restrictions();
        String date_end = couponBean.getDate_end();
        double preferential_amount = couponBean.getPreferential_amount();
        String timeByDayFormat = DataUtils.getTimeByDayFormat(date_end);
        // This is the only place the end date text is set. A threshold with a dot is cut before
        // its first dot, for example "50.00" gives "Available over $50"; without a dot the text is
        // used as it is.
        if (!FormatUtil.isNull(use_restrictions) && use_restrictions.contains(".")) {
            String str = use_restrictions.substring(0, (use_restrictions + "").indexOf("."));
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                holder.tv_coupon_des.setText("满$" + str + "可用");
                holder.tv_coupon_date.setText("有效期至" + timeByDayFormat);
            } else {
                holder.tv_coupon_des.setText("Available over $" + str);
                holder.tv_coupon_date.setText("End by " + timeByDayFormat);
            }
        } else {
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                holder.tv_coupon_des.setText("满$" + use_restrictions + "可用");
                holder.tv_coupon_date.setText("有效期至" + timeByDayFormat);
            } else {
                holder.tv_coupon_date.setText("End by " + timeByDayFormat);
                holder.tv_coupon_des.setText("Available over $" + use_restrictions);
            }
        }
        // Non-Chinese codes get a longer run of leading spaces before the name.
        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
            holder.tv_coupon_name.setText("                  " + name);
        } else {
            holder.tv_coupon_name.setText("                           " + name);
        }
        // For type 1, the description set above is written again with the same rule. Whole amounts
        // above 1 drop the decimal part, for example 5.0 becomes "5", while 5.5 and 0.5 stay.
        if (coupon_type == 1) {
            String amount = preferential_amount + "";
            if (preferential_amount > 1 && preferential_amount % 1 == 0) {
                preferentialamount = amount.substring(0, amount.indexOf("."));
            } else {
                preferentialamount = amount;
            }
            if (!FormatUtil.isNull(use_restrictions) && use_restrictions.contains(".")) {
                String str = use_restrictions.substring(0, (use_restrictions + "").indexOf("."));
                if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                    holder.tv_coupon_des.setText("满$" + str + "可用");
                } else {
                    holder.tv_coupon_des.setText("Available over $" + str);
                }
            } else {
                if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                    holder.tv_coupon_des.setText("满$" + use_restrictions + "可用");
                } else {
                    holder.tv_coupon_des.setText("Available over $" + use_restrictions);
                }
            }
            holder.tv_coupon_money.setText("" + preferentialamount);
            // Both tags and the description are set on every bind because a recycled holder may
            // last have shown the other coupon type.
            holder.tv_tag_left.setVisibility(View.VISIBLE);
            holder.tv_tag_tight.setVisibility(View.GONE);
            holder.tv_coupon_des.setVisibility(View.VISIBLE);
        } else {
            // In Chinese the value is divided by 10 as a float, so 85 shows "8.5" before the tag
            // 折. Otherwise 100 minus the value is computed in double arithmetic, so 85 shows
            // "15.0" and 85.5 shows "14.5" before "%\noff".
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                holder.tv_tag_tight.setText("折");
                String money = ((float) preferential_amount / 10) + "";
                holder.tv_coupon_money.setText("" + money);
            } else {
                holder.tv_tag_tight.setText("%\noff");
                String money = (100 - preferential_amount) + "";
                holder.tv_coupon_money.setText("" + money);
            }
            holder.tv_tag_left.setVisibility(View.GONE);
            holder.tv_tag_tight.setVisibility(View.VISIBLE);
            holder.tv_coupon_des.setVisibility(View.GONE);
        }
        // Type 2 gets a blank label on a red rounded shape. Every other type shows the string
        // resource on an orange gradient.
        if (coupon_type == 2) {
            holder.tv_coupon_state.setText("  ");
            holder.tv_coupon_state.setTextColor(Color.parseColor("#FE0000"));
            holder.tv_coupon_state.setBackgroundResource(R.drawable.shape_red_radius_15);
        } else {
            holder.tv_coupon_state.setText(context.getResources().getString(R.string.shopping_click_to_get_coupon));
            holder.tv_coupon_state.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_coupon_state.setBackgroundResource(R.drawable.gradient_shop_coupon_orange_15);
        }
        // Passes only this row's coupon_id to the single-coupon callback.
        holder.tv_coupon_state.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnCouponReceiveClick(coupon_id);
                }
            }
        });
        // Set on every row, but it sends no coupon data, so every row's receive-all view triggers
        // the same request.
        holder.tv_coupon_all.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onCouponReceiveAllClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list.
        return mUnreceivedlist.isEmpty() ? 0 : mUnreceivedlist.size();
    }

    @Nullable
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper stacks this adapter's rows one after another within the DelegateAdapter.
        return new LinearLayoutHelper();
    }

    /**
     * Looks up the title layout and eight text views once per inflated row, so each bind only sets
     * text, visibility and listeners.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_coupon_title;
        TextView tv_coupon_all, tv_coupon_state, tv_tag_left, tv_tag_tight, tv_coupon_money, tv_coupon_name, tv_coupon_date, tv_coupon_des;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            rl_coupon_title = itemView.findViewById(R.id.rl_coupon_title);
            tv_coupon_all = itemView.findViewById(R.id.tv_coupon_all);
            tv_coupon_state = itemView.findViewById(R.id.tv_coupon_state);
            tv_tag_left = itemView.findViewById(R.id.tv_tag_left);
            tv_tag_tight = itemView.findViewById(R.id.tv_tag_tight);
            tv_coupon_money = itemView.findViewById(R.id.tv_coupon_money);
            tv_coupon_name = itemView.findViewById(R.id.tv_coupon_name);
            tv_coupon_date = itemView.findViewById(R.id.tv_coupon_date);
            tv_coupon_des = itemView.findViewById(R.id.tv_coupon_des);
        }
    }

    /**
     * Implemented by the host: the first method receives one coupon id, the second takes no
     * arguments and serves the receive-all view.
     */
    public interface OnCouponClickLintener {
        void OnCouponReceiveClick(String coupon_id);

        void onCouponReceiveAllClick();
    }

    /**
     * Takes the new list by reference and redraws every row, since notifyDataSetChanged carries no
     * per-item change detail.
     */
    public void setData(List<CartShopCouponInfo.UnreceivedListBean> newlist) {
        mUnreceivedlist = newlist;
        notifyDataSetChanged();
    }

    public void setOnShopClickListener(OnCouponClickLintener listener) {
        // Replaces any earlier listener. Rows already bound use the new one on their next tap,
        // because their handlers read mListener at click time.
        this.mListener = listener;

    }
}
