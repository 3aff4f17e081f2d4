/*
 * Shows the coupons that cannot be used as read-only rows in a gray layout. Each row shows the
 * amount, the name and the same start-to-end date range as the usable list. Rows have no selection
 * logic and no click handling.
 */
package com.peldetec.moduleorder.ui.sure_order.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.order.CouponsInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

public class UnCouponAdapter extends RecyclerView.Adapter<UnCouponAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null when the constructor got a null context; onCreateViewHolder depends on it.
     */
    private LayoutInflater inflater;
    private List<CouponsInfo.CouponBean.UnCouponsBean> mCouponList;

    public UnCouponAdapter(Context context, List<CouponsInfo.CouponBean.UnCouponsBean> Coupons){
        this.mContext = context;
        this.mCouponList = Coupons;
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    /**
     * 升成控件
     */
    @Override
    public UnCouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the gray row layout, which sets these rows apart from the usable ones.
        View view = inflater.inflate(R.layout.item_coupon_gray, parent, false);
        return new UnCouponAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UnCouponAdapter.ViewHolder holder,final int position) {
        final CouponsInfo.CouponBean.UnCouponsBean couponBen = mCouponList.get(position);
        final String couponName = couponBen.getName();
        // Here the amount is already a String, so it goes straight to setText with no risk of
        // being read as a resource id.
        String amount = couponBen.getAmount();
        int date_start = couponBen.getDate_start();
        int date_end = couponBen.getDate_end();

        // Integer seconds are formatted the same way as in the usable-coupon list.
        String stringStart = DataUtils.getTimeBuySecond(date_start);
        String stringEnd = DataUtils.getTimeBuySecond(date_end);
        holder.tvCouponDate.setText(stringStart + " 至 " + stringEnd);

        holder.tvCouponAmount.setText(amount);
        holder.tvCouponName.setText(couponName);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list instead of an exception.
        return mCouponList == null ? 0 : mCouponList.size();
    }

    /**
     * Looks up the row views once per inflated layout; binding fills only the three text views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCouponAmount;
        TextView tvCouponName;
        TextView tvCouponDate;
        RelativeLayout rlContent;
        BCheckBox cbChoose;

        public ViewHolder(View view) {
            super(view);
            tvCouponAmount = view.findViewById(R.id.tv_coupon_amount);
            tvCouponName = view.findViewById(R.id.tv_coupon_name);
            tvCouponDate = view.findViewById(R.id.tv_coupon_date);
            rlContent = view.findViewById(R.id.rl_content);
            cbChoose = view.findViewById(R.id.cb_choose);
        }
    }
}
