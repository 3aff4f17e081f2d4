/*
 * Shows one card per coupon of a single shop. Each bind picks a layout by coupon_type: type 1
 * shows a money amount with a spend threshold, and any other type shows a discount. Text switches
 * between Chinese and English when languageType contains "zh". A status of 1 hides the tag image,
 * while other statuses show a language-specific tag. A tap on the card reports the coupon's id and
 * status to the listener.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamWelfare.adapter.childAdapter;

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
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.CouponCenterInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class CouponCenterDetailAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<CouponCenterInfo.CouponBean.CouponListBean> mCouponList;
    private LayoutInflater inflater;
    private OnCouponClickLintener mListener;
    private String languageType;
    /**
     * Holds the formatted amount from the latest type-1 bind. It is only read within that same
     * bind.
     */
    private String preferentialamount;

    public CouponCenterDetailAdapte(Context mContext, List<CouponCenterInfo.CouponBean.CouponListBean> mCouponList, String languageType) {
        this.mContext = mContext;
        this.mCouponList = mCouponList;
        this.languageType = languageType;
        // The inflater is set only for a non-null context, but onCreateViewHolder uses it
        // unchecked, so a context is required before any holder is created.
        if (null != mContext) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    /**
     * Does not notify the RecyclerView; rows show the new list only after the caller triggers a
     * notify or the rows are rebound.
     */
    public void setData(List<CouponCenterInfo.CouponBean.CouponListBean> couponList) {
        this.mCouponList = couponList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View headView = inflater.inflate(R.layout.item_coupon_center_detail, parent, false);
        return  new HeadViewHolder(headView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponCenterInfo.CouponBean.CouponListBean bean = mCouponList.get(position);
        String coupon_name = bean.getCoupon_name();
        String start_date = bean.getStart_date();
        final String coupon_id = bean.getCoupon_id();
        String end_date = bean.getEnd_date();
        final int status = bean.getStatus();
        String use_restrictions = bean.getUse_restrictions();

        // The formatted end date feeds the "valid until" line at the end of the bind.
        String timeByCircleFormat = DataUtils.getTimeByCircleFormat(end_date);
        DataUtils.getTimeByCircleFormat(start_date);

        double preferential_amount = bean.getPreferential_amount();
        int coupon_type = bean.getCoupon_type();

        if (holder instanceof HeadViewHolder) {

            if (coupon_type == 1) {
                // Double-to-string always has a decimal point. Whole values above 1 are cut at it:
                // 20.0 gives "20", while 20.5 stays "20.5". Values of 1 or less keep it: 0.5 stays
                // "0.5".
                String money1 = preferential_amount + "";
                if (preferential_amount > 1 && preferential_amount % 1 == 0) {
                     preferentialamount = money1.substring(0, money1.indexOf("."));
                } else {
                    preferentialamount = money1;
                }
                // money1 is a double's string and always contains ".", so this branch is the one
                // taken and the trimmed preferentialamount is shown.
                if (!FormatUtil.isNull(money1) && money1.contains(".")) {
                    ((HeadViewHolder) holder).tv_coupon_money.setText(""+preferentialamount);
                } else {
                    ((HeadViewHolder) holder).tv_coupon_money.setText(""+money1);
                }
                // The spend threshold is wrapped in a Chinese phrase when languageType contains
                // "zh", and in an English one otherwise.
                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                    ((HeadViewHolder) holder).tv_coupon_des.setText("满" + use_restrictions + "可用");
                }else {
                    ((HeadViewHolder) holder).tv_coupon_des.setText("Available over " + use_restrictions);
                }

                // Type 1 shows the left label and the description and hides the right label and
                // the divider. The other branch flips all four, so a recycled card never keeps the
                // other type's state.
                HeadViewHolder holder1 = (HeadViewHolder)holder;
                holder1.tv_des_left.setVisibility(View.VISIBLE);
                holder1.tv_des_right.setVisibility(View.GONE);
                holder1.tv_coupon_des.setVisibility(View.VISIBLE);
                holder1.view_line.setVisibility(View.GONE);

            } else {
                if (!FormatUtil.isNull(languageType)&&languageType.contains("zh")) {
                    ((HeadViewHolder) holder).tv_des_right.setText("折");
                    // Chinese discount: the amount divided by 10 as a float. For example 85 gives
                    // "8.5", and 80 gives "8.0".
                    float v = (float) preferential_amount / 10.0F;
                    String discounts = v+"";
                    ((HeadViewHolder) holder).tv_coupon_money.setText(""+discounts);
                }else {
                    ((HeadViewHolder) holder).tv_des_right.setText("%\noff");
                    // English discount: percent off is 100 minus the amount, cut to an int. For
                    // example 85 gives "15", and 87.5 gives 12.5, shown as "12".
                    double v = 100 - preferential_amount;
                    String discounts = ""+(int)v;
                    ((HeadViewHolder) holder).tv_coupon_money.setText(""+discounts);
                }
                HeadViewHolder holder1 = (HeadViewHolder)holder;
                holder1.tv_des_left.setVisibility(View.GONE);
                holder1.tv_des_right.setVisibility(View.VISIBLE);
                holder1.tv_coupon_des.setVisibility(View.GONE);
                holder1.view_line.setVisibility(View.VISIBLE);
            }


            // Status 1 hides the tag and uses the sign_get_it text. Any other status shows the
            // tag, picks the zh or en drawable, and uses shopping_ruse_it_coupon.
            if (status == 1) {
                HeadViewHolder holder1 = (HeadViewHolder)holder;
                holder1.iv_coupon_tag.setVisibility(View.GONE);
                holder1.tv_coupon_type.setText(mContext.getResources().getString(R.string.sign_get_it));
            } else {
                HeadViewHolder holder1 = (HeadViewHolder)holder;
                holder1.iv_coupon_tag.setVisibility(View.VISIBLE);
                if (!FormatUtil.isNull(languageType)&&languageType.contains("zh")) {
                    holder1.iv_coupon_tag.setBackgroundResource(R.drawable.ic_coupon_recevied_zh);
                }else{
                    holder1.iv_coupon_tag.setBackgroundResource(R.drawable.ic_coupon_recevied_en);
                }
                holder1.tv_coupon_type.setText(mContext.getResources().getString(R.string.shopping_ruse_it_coupon));
            }

            HeadViewHolder holder1 = (HeadViewHolder)holder;
            // Each bind sets a new listener that replaces the recycled one and captures this row's
            // coupon_id and status. mListener itself is read at tap time.
            holder1.ll_coupon.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (null != mListener) {
                        mListener.OnCouponClick(coupon_id,status);
                    }
                }
            });

            if (!FormatUtil.isNull(languageType)&&languageType.contains("zh")) {
                // The name gets leading spaces, with a longer run for non-Chinese text.
                holder1.tv_coupon_name.setText("              " + coupon_name);
                holder1.tv_coupon_date.setText("有效期至" + timeByCircleFormat);
            }else{
                holder1.tv_coupon_name.setText(
                        "                          " + coupon_name);
                holder1.tv_coupon_date.setText("End by " + timeByCircleFormat);
            }
        }
    }


    public void setOncouponClickListener(OnCouponClickLintener listener) {

        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mCouponList == null ? 0 : mCouponList.size();
    }

    /**
     * The only holder type, created for every row.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_coupon;
        TextView tv_coupon_money;
        TextView tv_coupon_name;
        TextView tv_coupon_date;
        TextView tv_coupon_type;
        TextView tv_coupon_des;
        ImageView iv_coupon_tag;
        TextView tv_des_left;
        TextView tv_des_right;
        View view_line;

        public HeadViewHolder(View view) {
            super(view);
            ll_coupon = view.findViewById(R.id.ll_coupon);
            tv_coupon_money = view.findViewById(R.id.tv_coupon_money);
            tv_coupon_name = view.findViewById(R.id.tv_coupon_name);
            tv_coupon_date = view.findViewById(R.id.tv_coupon_date);
            tv_coupon_type = view.findViewById(R.id.tv_coupon_type);
            tv_coupon_des = view.findViewById(R.id.tv_coupon_des);
            tv_des_left = view.findViewById(R.id.tv_des_left);
            tv_des_right = view.findViewById(R.id.tv_des_right);
            iv_coupon_tag = view.findViewById(R.id.iv_coupon_tag);
            view_line = view.findViewById(R.id.view_line);
        }
    }
    /**
     * Gives only coupon id and status; CouponContentAdapte adds the shop details when it forwards
     * the click.
     */
    public interface OnCouponClickLintener{
        void OnCouponClick(String couponid, int status);
    }
}
