/*
 * Binds a shop's coupons to rows with a name, a value, a tag, an end date and a get button. Each
 * row's coupon type picks one of two layouts: type 1 shows the value as a fixed amount with a
 * minimum-spend line; any other type shows it as a discount whose number depends on the language.
 * The language counts as Chinese when its code contains "zh". Tapping the get button sends only
 * the coupon id to the listener, which ShopCouponDialog implements.
 */
package com.peldetec.libdata.dialog.coupon;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;

import java.util.List;

public class ShopCouponAdapter extends RecyclerView.Adapter<ShopCouponAdapter.ViewHolder> {

    private Context mContext;
    private List<ShopCouponInfo.CouponsBean> mCouponList;
    private LayoutInflater inflater;

    private OnCouponClickLintener mListener;

    private int screenWidth;
    private String mLanguageType;


    /**
     * width and languageType are only stored here; languageType is read on every bind.
     */
    public ShopCouponAdapter(Context context, List<ShopCouponInfo.CouponsBean> couponList, int width, String languageType) {
        this.mContext = context;
        this.mCouponList = couponList;
        this.screenWidth = width;
        this.mLanguageType = languageType;
        // The inflater exists only for a non-null context; onCreateViewHolder calls it without a
        // check.
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_coupon_content, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopCouponInfo.CouponsBean couponsBean = mCouponList.get(position);
        //适用商品名称
        String name = couponsBean.getName();
        //优惠券ID
        final String coupon_id = couponsBean.getCoupon_id();
        //使用方式
        int coupon_type = couponsBean.getCoupon_type();
        //使用规则
        String use_restrictions = couponsBean.getUse_restrictions();

        //结束时间
        String end_date = couponsBean.getEnd_date();
        //优惠金额
        double preferential_amount = couponsBean.getPreferential_amount();


        // contains("zh") also matches codes such as "zh-CN". A null code or one FormatUtil.isNull
        // flags gets the longer non-Chinese run of leading spaces.
        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
            holder.tv_coupon_name.setText("                  " + name);
        } else {
            holder.tv_coupon_name.setText("                           " + name);
        }

        //优惠券使用方式（满减：1、折扣：2）
        if (coupon_type == 1) {
            // Type 1 is a fixed amount. A whole double is cut at the dot: 20.0 → "20.0" → "20".
            // A fraction is kept: 20.5 and 0.5 stay as they are. Every other type goes to the
            // discount branch.
            holder.tv_coupon_money.setTextSize(35);
            String amountfloat= preferential_amount+"";
            int i = amountfloat.indexOf(".");
            String substring1 = preferential_amount % 1 == 0 ? amountfloat.substring(0, i)
                    : amountfloat;
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                holder.tv_coupon_des.setText("满$" + use_restrictions + "可用");
            } else {
                holder.tv_coupon_des.setText("Available over $" + use_restrictions);
            }
            holder.tv_coupon_money.setText(""+substring1);
            holder.tv_tag_left.setVisibility(View.VISIBLE);
            holder.tv_tag_tight.setVisibility(View.GONE);
            holder.tv_coupon_des.setVisibility(View.VISIBLE);
        } else {
            // Any type other than 1 is shown as a discount: smaller text, the right-hand tag, and
            // no minimum-spend line.
            holder.tv_coupon_money.setTextSize(20);
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                holder.tv_tag_tight.setText("折");
                // Chinese shows the value divided by ten and cut at the dot: 85 → 8.5F → "8.5" →
                // "8".
                String subz = ((float) preferential_amount / 10.0F) + "";
                String sub = subz.substring(0, subz.indexOf("."));
                holder.tv_coupon_money.setText(sub + "");
            } else {
                holder.tv_tag_tight.setText("% off");
                // English shows 100 minus the value, cut at the dot: 85 → 15.0 → "15", and 85.5 →
                // 14.5 → "14".
                String subz = (100 - preferential_amount) + "";

                String sub = subz.substring(0, subz.indexOf("."));
                holder.tv_coupon_money.setText(sub + "");
            }
            // Each branch sets the visibility of both tags and the description, so a recycled row
            // keeps nothing from the other coupon type.
            holder.tv_tag_left.setVisibility(View.GONE);
            holder.tv_tag_tight.setVisibility(View.VISIBLE);
            holder.tv_coupon_des.setVisibility(View.GONE);

        }
        //结束日期格式化
        String timeByDayFormat = DataUtils.getTimeByDayFormat(end_date);

        // The end date comes from DataUtils.getTimeByDayFormat, placed after the localized "end
        // by" string.
        holder.tv_coupon_date.setText(mContext.getResources().getString(R.string.shopping_click_end_by) + timeByDayFormat);
        holder.tv_coupon_state.setText(mContext.getResources().getString(R.string.shopping_click_to_get_coupon));
        // The button's text, color and background are reset on every bind, so every row shows the
        // same get state.
        holder.tv_coupon_state.setTextColor(Color.parseColor("#FFFFFF"));
        holder.tv_coupon_state.setBackgroundResource(R.drawable.gradient_shop_coupon_orange_15);


        holder.tv_coupon_state.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    // Only the coupon id is sent; the value and the type stay in the adapter.
                    mListener.OnGoodsClick(coupon_id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mCouponList == null ? 0 : mCouponList.size();
    }


    public void setOnCouponClickListener(OnCouponClickLintener lintener) {
        mListener = lintener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView tv_coupon_all;
        TextView tv_coupon_state;
        TextView tv_tag_left;
        TextView tv_tag_tight;
        TextView tv_coupon_money;
        TextView tv_coupon_name;
        TextView tv_coupon_date;
        TextView tv_coupon_des;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);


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
     * Gets the coupon id of the row whose get button was tapped.
     */
    public interface OnCouponClickLintener {
        void OnGoodsClick(String id);

    }

}
