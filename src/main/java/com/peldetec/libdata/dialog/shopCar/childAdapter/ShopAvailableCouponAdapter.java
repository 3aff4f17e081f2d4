/*
 * Shows the shop's available coupons as one linear vlayout section inside a DelegateAdapter. Each
 * row shows the amount or discount, the spending limit, the end date, and a check mark when its id
 * equals the stored selected id. The language string decides between English and zh text. Tapping
 * a row passes its id to the registered listener. setData and setDataId replace the list or the
 * selection and rebind every row.
 */
package com.peldetec.libdata.dialog.shopCar.childAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.CartShopCouponInfo;

import java.util.List;

public class ShopAvailableCouponAdapter extends DelegateAdapter.Adapter<ShopAvailableCouponAdapter.MyHolder> {

    private Context context;
    private LayoutInflater inflater;

    private String mLanguageType;
    private List<CartShopCouponInfo.AvailableListBean> mAvailableList;
    /**
     * Selected id. It is compared with customer_coupon_id when isCustomerCoupon is true and with
     * coupon_id otherwise. The same rule picks the id the click callback reports.
     */
    private String coupnId;
    private boolean isCustomerCoupon;
    /**
     * Working value that each bind of a type 1 row overwrites. It holds the amount text put into
     * tv_coupon_money.
     */
    private String preferentialamount;

    public ShopAvailableCouponAdapter(Context context, List<CartShopCouponInfo.AvailableListBean> AvailableList, String languageType,
                                      String coupon, boolean customerCoupon) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = languageType;
        this.mAvailableList = AvailableList;
        this.coupnId = coupon;
        this.isCustomerCoupon = customerCoupon;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_available_coupon, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Only the first row shows the section title. The else branch matters because a recycled
        // holder may have been bound at position 0 before.
        if (position == 0) {
            holder.tv_coupon_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_coupon_title.setVisibility(View.GONE);
        }
        CartShopCouponInfo.AvailableListBean couponBean = mAvailableList.get(position);

        int couponType = couponBean.getCoupon_type();
        String name = couponBean.getName();
        String couponId = couponBean.getCoupon_id();
        final String customerCouponId = couponBean.getCustomer_coupon_id();

        // Both branches set the mark either way, so a recycled holder never keeps a stale check. A
        // coupnId that FormatUtil.isNull rejects marks no row.
        if (isCustomerCoupon) {
            if (!FormatUtil.isNull(coupnId) && TextUtils.equals(coupnId, customerCouponId)) {
                holder.iv_coupon_state.setVisibility(View.VISIBLE);
            } else {
                holder.iv_coupon_state.setVisibility(View.GONE);
            }
        } else {
            if (!FormatUtil.isNull(coupnId) && TextUtils.equals(coupnId, couponId)) {
                holder.iv_coupon_state.setVisibility(View.VISIBLE);
            } else {
                holder.iv_coupon_state.setVisibility(View.GONE);
            }
        }

        String dateEnd = couponBean.getDate_end();
        String endTime = DataUtils.getTimeByDayFormat(dateEnd);
        String useRestrictions = couponBean.getUse_restrictions();
        double preferentialAmount = couponBean.getPreferential_amount();
        String endBy = DataUtils.getTimeByDayFormat(dateEnd);

        holder.tv_coupon_date.setText(context.getResources().getString(R.string.shopping_click_end_by) + endBy);

        // A language string that FormatUtil.isNull rejects, or one without "zh", selects the
        // English text here and in every later language branch.
        if (FormatUtil.isNull(mLanguageType) || !mLanguageType.contains("zh")) {
            holder.tv_coupon_name.setText("                           " + name);
        } else {
            holder.tv_coupon_name.setText("                  " + name);
        }

        if (FormatUtil.isNull(mLanguageType) || !mLanguageType.contains("zh")) {
            holder.tv_coupon_des.setText("满$" + useRestrictions + "可用");
            holder.tv_coupon_date.setText("End by " + endTime);
            holder.tv_coupon_name.setText("                       " + name);
        } else {
            holder.tv_coupon_des.setText("满$" + useRestrictions + "可用");
            holder.tv_coupon_name.setText("                " + name);
            holder.tv_coupon_date.setText("有效期至" + endTime);
        }

        // Type 1 shows a money amount with the left tag and the limit line. Every other type is
        // treated as a percentage discount with the right tag and no limit line.
        if (couponType == 1) {
            String amount = preferentialAmount + "";

            // Whole amounts above 1 are cut at the decimal point, so 20.0 becomes "20", while 20.5
            // stays "20.5". Amounts of 1 or less keep the full string, so 0.5 stays "0.5".
            if (preferentialAmount > 1 && preferentialAmount % 1 == 0) {
                int indexAmount = amount.indexOf(".");
                preferentialamount = amount.substring(0, indexAmount);
            } else {
                preferentialamount = amount;
            }

            // A limit such as "99.00" is cut at its first dot to "99". A limit without a dot is
            // shown as given.
            if (!FormatUtil.isNull(useRestrictions) && useRestrictions.contains(".")) {
                int indexUseCou = (useRestrictions + "").indexOf(".");
                String useCou = useRestrictions.substring(0, indexUseCou);

                if (FormatUtil.isNull(mLanguageType) || !mLanguageType.contains("zh")) {
                    holder.tv_coupon_des.setText("Available over $" + useCou);
                } else {
                    holder.tv_coupon_des.setText("满$" + useCou + "可用");
                }

            } else {
                if (FormatUtil.isNull(mLanguageType) || !mLanguageType.contains("zh")) {
                    holder.tv_coupon_des.setText("Available over $" + useRestrictions);
                } else {
                    holder.tv_coupon_des.setText("满$" + useRestrictions + "可用");
                }
            }

            holder.tv_coupon_money.setText(preferentialamount + "");
            // moneyTextSize is in pixels, so COMPLEX_UNIT_PX restores the layout size after a
            // discount row on this recycled holder changed it.
            holder.tv_coupon_money.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.moneyTextSize);
            holder.tv_tag_left.setVisibility(View.VISIBLE);
            holder.tv_tag_tight.setVisibility(View.GONE);
            holder.tv_coupon_des.setVisibility(View.VISIBLE);

        } else {
            if (FormatUtil.isNull(mLanguageType) || !mLanguageType.contains("zh")) {
                holder.tv_tag_tight.setText("% off");
                // setTextSize(float) takes sp units, unlike the pixel restore in the type 1
                // branch.
                holder.tv_coupon_money.setTextSize(25);

                // The English text shows the share taken off. An amount of 85 gives 100 - 85 = 15.
                // An amount of 87.5 gives 12.5, and the int cast truncates it to 12.
                double available = 100 - preferentialAmount;
                int money = (int) available;
                holder.tv_coupon_money.setText(money + "");
            } else {
                holder.tv_tag_tight.setText("折");
                holder.tv_coupon_money.setTextSize(35);

                // The zh text divides by ten as a float. 85 gives "8.5", and 80 gives "8.0"
                // because float-to-string keeps one decimal.
                float available = (float) preferentialAmount;
                float money = available / 10;
                String zhe = money + "";
                holder.tv_coupon_money.setText(zhe + "");
            }

            holder.tv_tag_left.setVisibility(View.GONE);
            holder.tv_tag_tight.setVisibility(View.VISIBLE);
            holder.tv_coupon_des.setVisibility(View.GONE);
        }
        // The click reports the same kind of id the selection check compares. Handing it back to
        // setDataId therefore marks this row.
        holder.rl_coupon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    if (isCustomerCoupon) {
                        mListener.OnShopCouponCheckClick(customerCouponId);
                    } else {
                        mListener.OnShopCouponCheckClick(couponId);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0; otherwise the list's size.
        return mAvailableList.isEmpty() ? 0 : mAvailableList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Holds the row's views. moneyTextSize stores the inflated layout's money text size in pixels
     * before any bind changes it.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_coupon;
        TextView tv_coupon_title;
        TextView tv_tag_left;
        TextView tv_tag_tight;
        TextView tv_coupon_money;
        TextView tv_coupon_name;
        TextView tv_coupon_date;
        TextView tv_coupon_des;
        ImageView iv_coupon_state;
        float moneyTextSize;

        public MyHolder(View itemView) {
            super(itemView);

            rl_coupon = itemView.findViewById(R.id.rl_coupon);
            tv_coupon_title = itemView.findViewById(R.id.tv_coupon_title);
            tv_tag_left = itemView.findViewById(R.id.tv_tag_left);
            tv_tag_tight = itemView.findViewById(R.id.tv_tag_tight);
            tv_coupon_money = itemView.findViewById(R.id.tv_coupon_money);
            moneyTextSize = tv_coupon_money.getTextSize();
            tv_coupon_name = itemView.findViewById(R.id.tv_coupon_name);
            tv_coupon_date = itemView.findViewById(R.id.tv_coupon_date);
            tv_coupon_des = itemView.findViewById(R.id.tv_coupon_des);
            iv_coupon_state = itemView.findViewById(R.id.iv_coupon_state);
        }
    }

    /**
     * Replaces the list, the selected id and the id mode together, then rebinds all rows so the
     * marks follow the new mode.
     */
    public void setData(List<CartShopCouponInfo.AvailableListBean> availableList, String coupon, boolean customer) {
        this.mAvailableList = availableList;
        this.coupnId = coupon;
        this.isCustomerCoupon = customer;
        notifyDataSetChanged();
    }

    /**
     * Changes only the selected id. notifyDataSetChanged rebinds every row, which clears the
     * previous check mark and sets the new one.
     */
    public void setDataId(String coupn) {
        this.coupnId = coupn;
        notifyDataSetChanged();
    }

    /**
     * Null until setOnShopClickListener is called. Clicks are ignored while it is null.
     */
    private ShopAvailableCouponAdapter.OnCouponClickLintener mListener = null;

    public interface OnCouponClickLintener {
        void OnShopCouponCheckClick(String couponId);

    }

    public void setOnShopClickListener(ShopAvailableCouponAdapter.OnCouponClickLintener listener) {
        this.mListener = listener;
    }
}
