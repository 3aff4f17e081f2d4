/*
 * Binds platform coupons to rows showing the amount, a minimum-spend line, the valid dates, an
 * icon and a name. The language code picks Chinese or English wording for the dates and the
 * minimum-spend line. A tap on a row sends the coupon's customer id and its whole-number amount to
 * the listener, which PlatformCouponDialog implements.
 */
package com.peldetec.libdata.dialog.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.PlatformCouponData;

import java.util.List;

public class PlatfromCouponAdapter extends RecyclerView.Adapter<PlatfromCouponAdapter.ViewHolder> {

    private Context mContext;
    private List<PlatformCouponData.PlatformCouponListBean> mCouponList;
    private LayoutInflater inflater;

    private OnCouponClickLintener mListener;
    private String mLanguageType;


    public PlatfromCouponAdapter(Context context, List<PlatformCouponData.PlatformCouponListBean> couponList, String languageType) {
        this.mContext = context;
        this.mCouponList = couponList;
        // Compared with TextUtils.equals in onBindViewHolder, so only exactly "zh", null or a
        // value FormatUtil.isNull flags gets the Chinese text; "zh-CN" gets English.
        this.mLanguageType = languageType;
        // With a null context no inflater is built, and onCreateViewHolder depends on it.
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_platform_coupon_content, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The amount string is parsed on every bind, so each row's text must be a whole number.
        PlatformCouponData.PlatformCouponListBean platformCouponListBean = mCouponList.get(position);


        //可用类目
        String name = platformCouponListBean.getName();


        //优惠券金额
        final int amount = Integer.parseInt(platformCouponListBean.getPreferential_amount());

        //满减
        String use_restrictions = platformCouponListBean.getUse_restrictions();


        //使用开始时间
        String start_date = platformCouponListBean.getStart_date();

        //使用结束时间
        String end_date = platformCouponListBean.getEnd_date();


        // Both dates go through DataUtils.getTimeBuySecond, and its output is joined below with a
        // separator that depends on the language.
        String start = DataUtils.getTimeBuySecond(start_date);

        String end = DataUtils.getTimeBuySecond(end_date);

        String icon = platformCouponListBean.getIcon();


        // The first two branches write the same Chinese text; every other language code falls to
        // the English wording with " - " between the dates.
        if (FormatUtil.isNull(mLanguageType)) {
            holder.tvDate.setText(start + " 至 " + end);
            holder.tvCouponDes.setText("满$" + use_restrictions + "可用");
        } else {
            if (TextUtils.equals("zh", mLanguageType)) {
                holder.tvDate.setText(start + " 至 " + end);
                holder.tvCouponDes.setText("满$" + use_restrictions + "可用");
            } else {


                holder.tvDate.setText(start + " - " + end);
                holder.tvCouponDes.setText("When order over $" + use_restrictions);

            }

        }

        // The empty-string prefix turns the int into text, since setText(int) would treat it as a
        // resource id.
        holder.tvCouponMoney.setText("" + amount);
        // The icon is drawn into ivCoupon by GlideUtils.displayRadios, using the adapter's stored
        // context.
        GlideUtils.displayRadios(mContext, icon, holder.ivCoupon, 10);


        //优惠券ID

        final String customer_coupon_id = platformCouponListBean.getCustomer_coupon_id();




        holder.tvType.setText(name);



        holder.rlCoupon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    // The listener gets the amount as the int parsed above, not the original
                    // string.
                    mListener.OnGoodsClick(customer_coupon_id, amount);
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

        RelativeLayout rlCoupon;
        TextView tvCouponMoney;
        TextView tvCouponDes;
        TextView tvDate;
        ImageView ivCoupon;
        TextView tvUseType;
        TextView tvType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlCoupon = itemView.findViewById(R.id.rl_coupon);
            tvCouponMoney = itemView.findViewById(R.id.tv_coupon_money);
            tvCouponDes = itemView.findViewById(R.id.tv_coupon_des);
            tvDate = itemView.findViewById(R.id.tv_date);
            ivCoupon = itemView.findViewById(R.id.iv_coupon);
            tvUseType = itemView.findViewById(R.id.tv_use_type);
            tvType = itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Gets the tapped coupon's customer id and its parsed whole-number amount.
     */
    public interface OnCouponClickLintener {
        void OnGoodsClick(String id, int price);

    }

}
