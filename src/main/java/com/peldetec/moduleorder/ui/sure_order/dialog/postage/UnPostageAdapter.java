/*
 * Shows the free-shipping coupons that cannot be used as read-only rows, each with its threshold
 * name and validity range. It keeps no selection state and handles no clicks. The dialog only
 * hands it the list, and a null list yields no rows.
 */
package com.peldetec.moduleorder.ui.sure_order.dialog.postage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.libdata.bean.order.PostageInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

/**
 * 不可用免邮券适配器
 */
public class UnPostageAdapter extends RecyclerView.Adapter<UnPostageAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * May be null; getItemCount then returns 0, so no rows are bound.
     */
    private List<PostageInfo.CouponBean.UnCouponsBean> mCouponList;

    public UnPostageAdapter(Context context, List<PostageInfo.CouponBean.UnCouponsBean> couponList) {
        this.mContext = context;
        this.mCouponList = couponList;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public UnPostageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves the row detached, so RecyclerView can add it to
        // the parent itself.
        View view = inflater.inflate(R.layout.item_unpostage_content, parent, false);
        return new UnPostageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UnPostageAdapter.ViewHolder holder, final int position) {
        PostageInfo.CouponBean.UnCouponsBean unCouponsBean = mCouponList.get(position);
        int limit = unCouponsBean.getLimit();
        int dateStart = unCouponsBean.getDate_start();
        int dateEnd = unCouponsBean.getDate_end();
        String timeBuySecond = DataUtils.getTimeBuySecond(dateStart);
        String timeBuySecond1 = DataUtils.getTimeBuySecond(dateEnd);
        // The start and end values are formatted by DataUtils.getTimeBuySecond and joined as
        // "start 至 end".
        holder.tvCouponDate.setText(timeBuySecond+" 至 "+timeBuySecond1);

        // The label is built from the limit; for example, a limit of 50 shows 满$50免邮券.
        holder.tvCouponName.setText("满$"+limit+"免邮券");
    }

    @Override
    public int getItemCount() {
        return mCouponList == null ? 0 : mCouponList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCouponName;
        TextView tvCouponDate;
        RelativeLayout rlContent;
        LinearLayout llContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCouponName = (TextView) itemView.findViewById(R.id.tv_coupon_name);
            tvCouponDate = (TextView) itemView.findViewById(R.id.tv_coupon_date);
            rlContent = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);

        }
    }

}
