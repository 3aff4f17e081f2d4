/*
 * Renders the cart's bottom discount block (store coupon code, platform coupon, goods total and
 * total discount) as a vlayout delegate adapter inside a RecyclerView. All rows bind from the same
 * adapter-level fields, which the constructor sets and setData replaces before calling
 * notifyDataSetChanged. In edit mode the two coupon rows show grey prompt text and ignore taps.
 * Outside edit mode each row shows either a prompt or the applied amount in red, and a tap is
 * forwarded to the registered OnOfferClickLintener.
 */
package com.peldetec.baozi.ui.shop_car.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.klog.KLog;

/**
 * 描述：购物车 底部显示 优惠券和商品优惠
 */
public class ShopPreferentialAdapte extends DelegateAdapter.Adapter<ShopPreferentialAdapte.MyHolder> {
    /**
     * Null until setOnOfferClickListener is called; the click handlers check for null, so taps
     * before registration do nothing.
     */
    private OnOfferClickLintener mListener = null;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Only "zh" or a null value (as judged by FormatUtil.isNull) selects the Chinese code-discount
     * text; any other value selects the short "count, $amountOff" form.
     */
    private String mLanguageType;//语言类型
    private boolean mIsEdit;//是否是编辑页
    private int mCodeCount;//使用优惠券码个数
    private double mCodeMoney;//优惠码金额
    private double mCouponMoney;//平台优惠券金额
    private double mGoodsMoney;//商品金额
    /**
     * Returned as-is by getItemCount, so 0 hides the block and 1 shows it once; every row binds
     * identical data.
     */
    private int mPrefenrent;//条目数

    /**
     * Takes the same values as setData but does not notify, because the adapter has not been
     * attached yet.
     */
    public ShopPreferentialAdapte(Context context,boolean isEdit, int codeCount, double codeMoney, double couponMoney, double goodsMoney, int prefenrent,String languageType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mIsEdit = isEdit;
        this.mCodeCount = codeCount;
        this.mCodeMoney = codeMoney;
        this.mCouponMoney = couponMoney;
        this.mGoodsMoney = goodsMoney;
        this.mPrefenrent = prefenrent;
        this.mLanguageType = languageType;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, final int itemType) {
        View view;
        view = inflater.inflate(R.layout.item_shop_car_preferential, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Edit mode overrides both coupon rows with grey prompts whatever the coupon amounts are,
        // but the goods price and discount total below are still filled in.
        if (mIsEdit) {
            holder.tvCouponPlatform.setText(context.getResources().getString(R.string.shop_car_edite_chose)+"");
            holder.tvCouponCode.setText(context.getResources().getString(R.string.shop_car_edite_apply)+"");
            holder.tvCouponCode.setTextColor(Color.parseColor("#999999"));
            holder.tvCouponPlatform.setTextColor(Color.parseColor("#999999"));

            KLog.info("mGoodsMoney", "mGoodsMoney" + mGoodsMoney);
        } else {
            // Exact double comparison: only a code amount of exactly 0 shows the grey apply
            // prompt, and any nonzero amount, even a tiny one, shows the red used-count text.
            if (mCodeMoney == 0) {
                holder.tvCouponCode.setText(context.getResources().getString(R.string.shop_car_code_apply)+"");
                holder.tvCouponCode.setTextColor(Color.parseColor("#999999"));
            } else {
                //按语言类型显示优惠码金额
                if (FormatUtil.isNull(mLanguageType)){
                    holder.tvCouponCode.setText("已用" + mCodeCount + "个,优惠$" + NumberUtils.keep2money(mCodeMoney));
                    //当语言异常时默认为中文
                }else if (TextUtils.equals("zh", mLanguageType)) {
                    holder.tvCouponCode.setText("已用" + mCodeCount + "个,优惠$" + NumberUtils.keep2money(mCodeMoney));
                    //其他语言
                } else  {
                    // E.g. 2 codes worth 3.5 give "2, $" + keep2money(3.5) + "Off".
                    holder.tvCouponCode.setText( mCodeCount + ", $" + NumberUtils.keep2money(mCodeMoney)+"Off");
                }
                holder.tvCouponCode.setTextColor(Color.parseColor("#D81D40"));
            }
            // Same exact-zero test as the code row: 0 shows the grey select prompt, otherwise the
            // red discount label is followed by the amount.
            if (mCouponMoney == 0) {
                holder.tvCouponPlatform.setText(context.getResources().getString(R.string.shop_car_coupon_select)+"");
                holder.tvCouponPlatform.setTextColor(Color.parseColor("#999999"));
            } else {
                holder.tvCouponPlatform.setText(context.getResources().getString(R.string.shop_car_discount_off)+ "$" + NumberUtils.keep2money(mCouponMoney));
                holder.tvCouponPlatform.setTextColor(Color.parseColor("#D81D40"));
            }
        }
        holder.tvGoodsPrice.setText("$" + NumberUtils.keep2money(mGoodsMoney));
        // The discount total is the sum of the platform coupon and code amounts, e.g. 5.0 + 3.0
        // gives "$" + keep2money(8.0). It is shown even in edit mode.
        holder.tvOfferMoney.setText("$" + NumberUtils.keep2money(mCouponMoney + mCodeMoney));

        holder.rlCouponCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the listener and edit mode are read when the tap happens, not when the row
                // is bound, so a later setData changes behaviour without rebinding.
                if (mListener != null && !mIsEdit) {
                    mListener.OnPlatFormCodeClick();
                }
            }
        });
        //平台优惠券
        holder.rlCouponPlatform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null && !mIsEdit) {
                    mListener.OnCouponPlatformClick();
                }
            }
        });

    }
    /**
     * Replaces every display value and forces a full rebind, which also applies a changed row
     * count from prefenrent.
     */
    public void setData(boolean isEdit, int codeCount, double codeMoney, double couponMoney, double goodsMoney, int prefenrent,String languageType) {
        mIsEdit = isEdit;
        mCodeCount = codeCount;
        mCodeMoney = codeMoney;
        mCouponMoney = couponMoney;
        mGoodsMoney = goodsMoney;
        mPrefenrent = prefenrent;
        mLanguageType = languageType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mPrefenrent;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    /**
     * Inner non-static class, so each holder keeps a reference to the adapter; views are looked up
     * once here and reused across binds.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlCouponCode; //优惠码
        TextView tvCouponCode;
        RelativeLayout rlCouponPlatform;//平台
        TextView tvCouponPlatform;
        TextView tvGoodsPrice;//商品金额
        TextView tvOfferMoney;//优惠金额

        public MyHolder(View view) {
            super(view);
            rlCouponCode=view.findViewById(R.id.rl_coupon_code);
            tvCouponCode=view.findViewById(R.id.tv_coupon_code);
            rlCouponPlatform=view.findViewById(R.id.rl_coupon_platform);
            tvCouponPlatform=view.findViewById(R.id.tv_coupon_platform);
            tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
            tvOfferMoney = (TextView) view.findViewById(R.id.tv_offer_money);
        }
    }

    /**
     * Implemented by the screen hosting the cart; only called outside edit mode.
     */
    public interface OnOfferClickLintener {
        void OnPlatFormCodeClick();

        void OnCouponPlatformClick();
    }


    /**
     * Passing null turns off both click callbacks.
     */
    public void setOnOfferClickListener(OnOfferClickLintener listener) {
        mListener = listener;
    }
}
