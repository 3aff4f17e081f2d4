/*
 * Binds the usable free-shipping coupons into rows that show the threshold name, the shop and the
 * validity range, with a checkbox marking the selected coupon. The checked row comes from two
 * sources: the coupon id given at construction, and a tapped row set through setDefSelect together
 * with each coupon's choose flag, which the hosting dialog flips before refreshing. Taps are not
 * resolved here. Each row forwards its position, id, label and limit to the
 * OnPostageClickListener, which decides the new state and then calls setDefSelect and
 * notifyDataSetChanged.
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
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.order.PostageInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

/**
 * 可用免邮券适配器
 */
public class PostageAdapter extends RecyclerView.Adapter<PostageAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<PostageInfo.CouponBean.Coupons> mCouponList;
    /**
     * Id of the coupon to show as checked before any tap. It only decides the checkbox while
     * defItem is -1.
     */
    private int mCouponId;
    private PostageAdapter.OnPostageClickListener mListener = null;
    /**
     * Position of the last tapped row, or -1 before any tap. Once it is set, it overrides the
     * mCouponId match on every bind.
     */
    private int defItem = -1;

    public PostageAdapter(Context context, List<PostageInfo.CouponBean.Coupons> couponList,
                             int couponId) {
        this.mContext = context;
        this.mCouponList = couponList;
        this.mCouponId = couponId;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public PostageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_postage_content, parent, false);
        return new PostageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PostageAdapter.ViewHolder holder, final int position) {
        PostageInfo.CouponBean.Coupons coupons = mCouponList.get(position);
        final int amount = coupons.getLimit();
        String shopName = coupons.getShop_name();
        final int couponId = coupons.getCustomer_mail_id();
        int dateStart = coupons.getDate_start();
        int dateEnd = coupons.getDate_end();
        // Both bounds are ints formatted by DataUtils.getTimeBuySecond and then joined as "start 至
        // end".
        String timeBuySecond = DataUtils.getTimeBuySecond(dateStart);
        String timeBuySecond1 = DataUtils.getTimeBuySecond(dateEnd);
        holder.tvCouponDate.setText(timeBuySecond+" 至 "+timeBuySecond1);

        // Initial check state: a row is checked when its customer_mail_id equals the id given to
        // the constructor.
        if (mCouponId == couponId){
            holder.cbChoose.setChecked(true);
        }else {
            holder.cbChoose.setChecked(false);
        }

        // After a tap, only the tapped row can stay checked, and only while its choose flag is
        // set. For example, if mCouponId matches row 2 and the user taps row 0, row 2 is unchecked
        // and its flag is cleared.
        if (defItem != -1){
            if (defItem == position){
                if (coupons.isChoose()){
                    holder.cbChoose.setChecked(true);
                }else {
                    holder.cbChoose.setChecked(false);
                }
            }else {
                holder.cbChoose.setChecked(false);
                // Each bound row other than the tapped one has its flag cleared, so a later tap on
                // it is read as selecting rather than deselecting.
                mCouponList.get(position).setChoose(false);
            }
        }

        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position and amount are captured at bind time, and the label passed is
                    // the same text that is shown in tvCouponName.
                    mListener.OnPostageClick(position,couponId,"满$"+amount+"免邮券",amount);
                }
            }
        });
        // The label is built from the limit; for example, a limit of 99 shows 满$99免邮券.
        holder.tvCouponName.setText("满$"+amount+"免邮券");
        holder.tvShopName.setText(shopName);

    }

    public void setDefSelect(int position) {
        this.defItem = position;
    }

    @Override
    public int getItemCount() {
        return mCouponList == null ? 0 : mCouponList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCouponName;
        TextView tvCouponDate;
        RelativeLayout rlContent;
        BCheckBox cbChoose;
        TextView tvShopName;
        LinearLayout llContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCouponName = (TextView) itemView.findViewById(R.id.tv_coupon_name);
            tvCouponDate = (TextView) itemView.findViewById(R.id.tv_coupon_date);
            rlContent = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            cbChoose = (BCheckBox) itemView.findViewById(R.id.cb_choose);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);

        }
    }

    public void setOnPostageClickListener(PostageAdapter.OnPostageClickListener listener) {
        this.mListener = listener;
    }

    public interface OnPostageClickListener {
        void OnPostageClick(int position, int coupon_id, String namePostage, int amount);

    }
}
