/*
 * Shows the usable coupons as RecyclerView rows, each with its amount, its name, a start-to-end
 * date range and a check box. A row's check state comes first from matching its coupon id against
 * the id given to the constructor. Once setDefSelect has stored a position other than -1, that
 * position alone can stay checked, following its bean's choose flag, and every other row's flag is
 * cleared as it binds. A tap on a row is passed to the registered OnCouponClickListener; the
 * adapter does not change the selection itself.
 */
package com.peldetec.moduleorder.ui.sure_order.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.order.CouponsInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    /**
     * Read only in the constructor: the inflater is created only when this context is non-null,
     * and onCreateViewHolder relies on it.
     */
    private Context mContext;
    private LayoutInflater inflater;
    private List<CouponsInfo.CouponBean.Coupons> mCouponList;
    /**
     * Id of the coupon the caller treats as already selected, compared with each row's coupon id
     * on every bind.
     */
    private int mCouponId;

    private OnCouponClickListener mListener = null;
    /**
     * Position stored by setDefSelect; -1 means none, so the check state then depends on mCouponId
     * alone.
     */
    private int defItem = -1;

    public CouponAdapter(Context context, List<CouponsInfo.CouponBean.Coupons> Coupons, int couponId){
        this.mContext = context;
        this.mCouponList = Coupons;
        this.mCouponId = couponId;
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    /**
     * 升成控件
     */
    @Override
    public CouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_coupon_content2, parent, false);
        return new CouponAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CouponAdapter.ViewHolder holder,final int position) {
        final CouponsInfo.CouponBean.Coupons couponBen = mCouponList.get(position);
        final String couponName = couponBen.getName();
        final int amount = couponBen.getAmount();
        final int coupon_id = couponBen.getCoupon_id();
        int date_start = couponBen.getDate_start();
        int date_end = couponBen.getDate_end();

        // Both dates arrive as integer seconds and are formatted by DataUtils.getTimeBuySecond
        // before being joined into one range string.
        String stringStart = DataUtils.getTimeBuySecond(date_start);
        String stringEnd = DataUtils.getTimeBuySecond(date_end);
        holder.tvCouponDate.setText(stringStart + " 至 " + stringEnd);

        // Example: with mCouponId 5, the row whose coupon id is 5 is checked and every other row
        // is unchecked, unless the defItem block below overrides it.
        if (mCouponId == coupon_id){
            holder.cbChoose.setChecked(true);
        }else{
            holder.cbChoose.setChecked(false);
        }

        // Example: with defItem 2, row 2 is checked only if its choose flag is true, while rows 0,
        // 1 and 3 are unchecked and their flags reset to false, so a flag left on another row
        // cannot survive a rebind.
        if (defItem != -1){
            if (defItem == position){
                if (couponBen.isChoose()){
                    holder.cbChoose.setChecked(true);
                }else{
                    holder.cbChoose.setChecked(false);
                }
            }else{
                holder.cbChoose.setChecked(false);
                mCouponList.get(position).setChoose(false);
            }
        }

       // Position, id, name and amount are captured at bind time; with no listener set, the tap is
       // ignored.
       holder.llContent.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (mListener != null){
                   mListener.OnImgClick(position, coupon_id, couponName, amount);
               }
           }
       });

        // The int is turned into a String first, because TextView.setText(int) would treat it as a
        // string resource id.
        holder.tvCouponAmount.setText(amount + "");
        holder.tvCouponName.setText(couponName);
    }

    /**
     * Only stores the position; rows show the change only when they are bound again, so the caller
     * must notify the adapter.
     */
    public void setDefSelect(int position){
        defItem = position;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mCouponList == null ? 0 : mCouponList.size();
    }

    /**
     * Finds the row's views once per inflated layout so that binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCouponAmount;
        TextView tvCouponName;
        TextView tvCouponDate;
        RelativeLayout rlContent;
        BCheckBox cbChoose;
        LinearLayout llContent;

        public ViewHolder(View view) {
            super(view);
            tvCouponAmount = view.findViewById(R.id.tv_coupon_amount);
            tvCouponName = view.findViewById(R.id.tv_coupon_name);
            tvCouponDate = view.findViewById(R.id.tv_coupon_date);
            rlContent = view.findViewById(R.id.rl_content);
            cbChoose = view.findViewById(R.id.cb_choose);
            llContent = view.findViewById(R.id.ll_content);
        }
    }

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the tapped row's position together with that coupon's id, name and amount.
     */
    public interface OnCouponClickListener {
        void OnImgClick(int position,int couponId,String couponName, int amount);
    }
}
