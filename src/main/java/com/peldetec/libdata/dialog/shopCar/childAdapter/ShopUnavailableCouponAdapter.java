/*
 * Shows a list of unavailable-list coupon beans as stacked rows in a vlayout DelegateAdapter, one
 * row per list entry. The constructor stores the context, language code, list and isShowAdd flag.
 * Each bind reads one bean and picks its texts by two things: whether the language code contains
 * "zh", and the coupon type. Type 1 shows a money amount with the left tag and a spend threshold;
 * other types show a discount figure with the right tag. Tapping a row's state button opens an
 * order route with that coupon's ids, and setData swaps the list and redraws every row.
 */
package com.peldetec.libdata.dialog.shopCar.childAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.CartShopCouponInfo;

import java.util.List;

/**
 * 用途:不可用优惠券列表
 */

public class ShopUnavailableCouponAdapter extends DelegateAdapter.Adapter<ShopUnavailableCouponAdapter.MyHolder> {
    /**
     * Only used to read the state button's string resource; rows are inflated through the inflater
     * built from it once in the constructor.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied: setData replaces it, and each bind reads the entry at its
     * adapter position.
     */
    private List<CartShopCouponInfo.UnavailableListBean> mUnavailableList;
    /**
     * When true, every row hides its state button, so no row offers the order route.
     */
    private boolean isShowAdd;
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
     * @param unavailableList 列表数据
     * @param languageType
     * @param isShowAdd
     */
    public ShopUnavailableCouponAdapter(Context context, List<CartShopCouponInfo.UnavailableListBean> unavailableList, String languageType, boolean isShowAdd) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = languageType;
        this.mUnavailableList = unavailableList;
        this.isShowAdd = isShowAdd;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_unavailable_coupon, parent, false);
        return new MyHolder(view);
    }

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Only the first row shows the section title. The else branch is needed because recycled
        // holders keep the visibility they had at an earlier position.
        if (position == 0) {
            holder.tv_coupon_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_coupon_title.setVisibility(View.GONE);
        }
        CartShopCouponInfo.UnavailableListBean couponBean = mUnavailableList.get(position);
        int coupon_type = couponBean.getCoupon_type();

        String name = couponBean.getName();
        int customer_coupon_id = couponBean.getCustomer_coupon_id();

        String use_restrictions = couponBean.getUse_restrictions();
        String date_end = couponBean.getDate_end();
        String coupon_id = couponBean.getCoupon_id();
        double preferential_amount = couponBean.getPreferential_amount();
        String timeByDayFormat = DataUtils.getTimeByDayFormat(date_end);
        // Both branches write the same Chinese threshold text. Type 1 rewrites it below and other
        // types hide the view, so this text never stays visible.
        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
            holder.tv_coupon_des.setText("满$" + use_restrictions + "可用");
            holder.tv_coupon_name.setText("                " + name);
            holder.tv_coupon_date.setText("有效期至" + timeByDayFormat);
        } else {
            holder.tv_coupon_des.setText("满$" + use_restrictions + "可用");
            holder.tv_coupon_date.setText("End by " + timeByDayFormat);
            holder.tv_coupon_name.setText("                       " + name);
        }
        // Sets the name again with a longer run of leading spaces for non-Chinese codes, replacing
        // the name text written just above.
        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
            holder.tv_coupon_name.setText("                  " + name);
        } else {
            holder.tv_coupon_name.setText("                           " + name);
        }
        // Type 1 shows a money amount. Whole amounts above 1 drop the decimal part, for example 5.0
        // becomes "5", while 5.5, 1.0 or 0.5 keep their text as "5.5", "1.0" or "0.5".
        if (coupon_type == 1) {
            String amount = preferential_amount + "";
            if (preferential_amount > 1 && preferential_amount % 1 == 0) {
                preferentialamount = amount.substring(0, amount.indexOf("."));
            } else {
                preferentialamount = amount;
            }
            // A threshold with a dot is cut before its first dot, for example "100.00" gives
            // "Available over $100". Without a dot the text is used as it is.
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
            // 折. Otherwise 100 minus the value is shown, so 85 shows "15.0" before "%\noff".
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                holder.tv_tag_tight.setText("折");
                String money = ((float) preferential_amount / 10) + "";
                holder.tv_coupon_money.setText("" + money);
            } else {
                holder.tv_tag_tight.setText("%\noff");
                String money = (float) (100 - preferential_amount) + "";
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
            holder.tv_coupon_state.setText(context.getResources().getString(R.string.shopping_add_shipping));
            holder.tv_coupon_state.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_coupon_state.setBackgroundResource(R.drawable.gradient_shop_coupon_orange_15);
        }
        if (isShowAdd) {
            holder.tv_coupon_state.setVisibility(View.GONE);
        } else {
            holder.tv_coupon_state.setVisibility(View.VISIBLE);
        }
        // Captures this row's ids. On a click it puts both into a Bundle as strings and routes to
        // "/goods/add_order_activity"; a customer id of 42 is sent as "42".
        holder.tv_coupon_state.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("coupon_id", coupon_id);
                bundle.putString("customer_coupon_id", customer_coupon_id + "");
                ARouterUtil.goActivity("/goods/add_order_activity", bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUnavailableList.isEmpty() ? 0 : mUnavailableList.size();
    }

    @Nullable
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper stacks this adapter's rows one after another within the DelegateAdapter.
        return new LinearLayoutHelper();
    }

    /**
     * Looks up the eight text views once per inflated row, so each bind only sets text and
     * visibility.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_coupon_title, tv_coupon_state, tv_tag_left, tv_tag_tight, tv_coupon_money, tv_coupon_name, tv_coupon_date, tv_coupon_des;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_coupon_title = itemView.findViewById(R.id.tv_coupon_title);
            tv_coupon_state = itemView.findViewById(R.id.tv_coupon_state);
            tv_tag_left = itemView.findViewById(R.id.tv_tag_left);
            tv_tag_tight = itemView.findViewById(R.id.tv_tag_tight);
            tv_coupon_money = itemView.findViewById(R.id.tv_coupon_money);
            tv_coupon_name = itemView.findViewById(R.id.tv_coupon_name);
            tv_coupon_date = itemView.findViewById(R.id.tv_coupon_date);
            tv_coupon_des = itemView.findViewById(R.id.tv_coupon_des);
        }
    }

    public interface OnCouponClickLintener {
        void OnShopToBillClick(String coupon_id);
    }

    /**
     * Takes the new list by reference and redraws every row, since notifyDataSetChanged carries no
     * per-item change detail.
     */
    public void setData(List<CartShopCouponInfo.UnavailableListBean> newlist) {
        mUnavailableList = newlist;
        notifyDataSetChanged();
    }

    public void setOnShopClickListener(OnCouponClickLintener listener) {
        this.mListener = listener;

    }
}
