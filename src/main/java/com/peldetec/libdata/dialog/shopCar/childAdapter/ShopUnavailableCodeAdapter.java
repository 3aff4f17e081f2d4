/*
 * Shows coupon codes from the unavailable list as one linear vlayout section. Only the first row
 * shows the section title. Each row shows a discount text built from the code's type, amount and
 * limit, worded in English unless the language string contains "zh". setData replaces the list and
 * rebinds every row.
 */
package com.peldetec.libdata.dialog.shopCar.childAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.CartShopCouponCodeInfo;

import java.math.BigDecimal;
import java.util.List;

public class ShopUnavailableCodeAdapter extends DelegateAdapter.Adapter<ShopUnavailableCodeAdapter.MyHolder> {

    private Context context;
    private LayoutInflater inflater;

    private String mLanguageType;
    private List<CartShopCouponCodeInfo.UnavailableListBean> mUnavailableList;

    public ShopUnavailableCodeAdapter(Context context, List<CartShopCouponCodeInfo.UnavailableListBean> availableList,
                                      String languageType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = languageType;
        this.mUnavailableList = availableList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_unavailable_code, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The title is shown for position 0 only. Hiding it elsewhere is needed because holders
        // are reused across positions.
        if (position == 0) {
            holder.tv_code_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_code_title.setVisibility(View.GONE);
        }

        CartShopCouponCodeInfo.UnavailableListBean couponCode = mUnavailableList.get(position);

        couponCode.getCode();
        couponCode.getCode_type();
        couponCode.getIs_coupon_overlay();
        String priAmount = couponCode.getPreferential_amount();
        couponCode.getStatus();
        String useRestrictions = couponCode.getUse_restrictions();
        int type = couponCode.getType();

        // Type 1 is a percentage. Double.parseDouble throws on a null or non-numeric priAmount, so
        // such a row fails to bind.
        if (type == 1) {
            double available = Double.parseDouble(priAmount);
            if (FormatUtil.isNull(mLanguageType) || !mLanguageType.contains("zh")) {
                // The string constructor gives 100 scale zero, so the result takes the amount's
                // scale. 85.0 gives "15.0" and 87.25 gives "12.75".
                holder.tv_code_des.setText(new BigDecimal("100").subtract(BigDecimal.valueOf(available)).toPlainString() + "% off");
            } else{
                // The zh text divides by ten as a float. 85 becomes "8.5" and 90 becomes "9.0".
                float zhe = (float) available;
                float spec = zhe/10;
                String dis = spec + "折";
                holder.tv_code_des.setText(dis);
            }
        } else if (type == 2) {
            if (FormatUtil.isNull(mLanguageType) || !mLanguageType.contains("zh")) {
                holder.tv_code_des.setText("$" + priAmount + " off $" + useRestrictions);
            } else{
                holder.tv_code_des.setText("满" + useRestrictions + "减" + priAmount);
            }
        } else {
            if (FormatUtil.isNull(mLanguageType) || !mLanguageType.contains("zh")) {
                holder.tv_code_des.setText("$" + priAmount + " off each $" + useRestrictions);
            } else{
                holder.tv_code_des.setText("每满" + useRestrictions + "减" + priAmount);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list, otherwise its size.
        return mUnavailableList.isEmpty() ? 0 : mUnavailableList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_code_title;
        TextView tv_goods_code;
        TextView tv_code_des;
        TextView tv_type_state;
        TextView tv_code_state;
        RelativeLayout rl_coupon_code;

        public MyHolder(View itemView) {
            super(itemView);

            tv_code_title = itemView.findViewById(R.id.tv_code_title);
            tv_goods_code = itemView.findViewById(R.id.tv_goods_code);
            tv_code_des = itemView.findViewById(R.id.tv_code_des);
            tv_type_state = itemView.findViewById(R.id.tv_type_state);
            tv_code_state = itemView.findViewById(R.id.tv_code_state);
            rl_coupon_code = itemView.findViewById(R.id.rl_coupon_code);
        }
    }

    /**
     * Swaps the list reference and rebinds all rows. The adapter reads this list directly on every
     * bind.
     */
    public void setData(List<CartShopCouponCodeInfo.UnavailableListBean> unAvailableList) {
        this.mUnavailableList = unAvailableList;
        notifyDataSetChanged();
    }

    private ShopUnavailableCodeAdapter.OnCouponClickLintener mListener = null;

    public interface OnCouponClickLintener {
        void OnShopToBillClick(String code);
    }

    public void setOnShopClickListener(ShopUnavailableCodeAdapter.OnCouponClickLintener listener) {
        this.mListener = listener;
    }

}
