/*
 * Builds one summary row for a cart order, showing the coupon total, shipping, goods total and
 * tax, plus a checkbox to deduct from a balance. The constructor and setData supply every amount.
 * Each bind writes the four totals and hides the balance block when the balance is exactly 0.
 * Otherwise it shows the offer text: the order amount if the balance covers it, the balance if it
 * falls short by 0.5 or more, else the order minus 0.5 floored at 0. The first bind that shows the
 * block ticks the box without reporting, and mIsCheck mirrors the box so setData can re-report a
 * changed deduction.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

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
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.moduleorder.R;

public class SureOfferCarAdapte extends DelegateAdapter.Adapter<SureOfferCarAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private double mIntegral;//中央余额
    private double mOrderMoney;//订单金额
    private String mLanguageType;
    private double mGoodAll;//商品总金额
    /**
     * Code and platform coupon amounts; the bind shows their sum with mShop_coupon_discount as one
     * negative figure.
     */
    private double mCodeMoney, mCouponMoney;
    private double mTotal_express_price;//运费，物流金额
    private double mShop_coupon_discount;//商户优惠券抵扣金额限值
    private double mTotal_goods_tax;//商品关税金额合计

    public SureOfferCarAdapte(Context context, double codeMoney, double couponMoney, double goodsMoney, double mIntegral, double mOrderMoney, double total_express_price, double total_goods_tax, double shop_coupon_discount, String mLanguageType, double goodAll) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mCodeMoney = codeMoney;
        this.mCouponMoney = couponMoney;
        this.mGoodsMoney = goodsMoney;
        this.mIntegral = mIntegral;
        this.mOrderMoney = mOrderMoney;
        this.mLanguageType = mLanguageType;
        this.mTotal_express_price = total_express_price;
        this.mShop_coupon_discount = shop_coupon_discount;
        this.mTotal_goods_tax = total_goods_tax;
        this.mGoodAll = goodAll;
    }

    private double mGoodsMoney;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sure_order_car, parent, false);
        return new MyHolder(view);
    }

    private OnOfferClickLintener mListener = null;
    /**
     * Cleared by the first bind whose balance is not 0. The order amount is not checked, so an
     * order of 0 with a non-zero balance still gets the box ticked.
     */
    private boolean isFirst = true;
    /**
     * Set by that first bind and by each tap, and read by setData to decide whether to report. A
     * later bind that hides the block for a balance of 0 does not reset it.
     */
    private boolean mIsCheck;//余额抵扣是否勾选

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        //优惠券代码和平台优惠券金额
        holder.tvCouponCode.setText("-$" + NumberUtils.keep2money(mCodeMoney + mCouponMoney + mShop_coupon_discount));
        // Example: code 2, coupon 3 and shop discount 1.5 show "-$" followed by 6.5 as formatted
        // by keep2money, in a fixed colour.
        holder.tvCouponCode.setTextColor(Color.parseColor("#D81D40"));
        //物流金额
        holder.tv_logist_platform.setText("$" + NumberUtils.keep2money(mTotal_express_price));
        //商品总金额
        holder.tvGoodsPrice.setText("$" + NumberUtils.keep2money(mGoodAll));
        //商品关税合计
        holder.tv_tax_money.setText("$" + NumberUtils.keep2money(mTotal_goods_tax));

        // Exact 0 test. The four totals above are written even when the block is hidden.
        if (mIntegral == 0) {
            holder.rlscore.setVisibility(View.GONE);
        } else {
            holder.rlscore.setVisibility(View.VISIBLE);
            if (mIntegral >= mOrderMoney) {
                if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                    // The text is amount, label, amount, with the same figure twice. Example:
                    // balance 12 and order 10 shows 10 on both sides.
                    holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney) + context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(mOrderMoney));
                } else {
                    holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney) + "资产可抵扣$" + NumberUtils.doubleToMoney(mOrderMoney));
                }

            } else {//当前中央余额小于订单金额，
                // 判断中央余额和订单余额是否相差0.5以上，
                //相差则显示中央余额，没相差则显示订单金额-0.5；
                if (mOrderMoney - mIntegral >= 0.5) {
                    if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                        holder.tvScore.setText(NumberUtils.doubleToMoney(mIntegral) + context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(mIntegral));
                    } else {
                        holder.tvScore.setText(NumberUtils.doubleToMoney(mIntegral) + "资产可抵扣$" + NumberUtils.doubleToMoney(mIntegral));
                    }
                } else {
                    if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                        // Shortfall under 0.5. Example: order 10 and balance 9.7 give 9.5. Order
                        // 0.4 and balance 0.2 give max(0, -0.1) = 0.
                        holder.tvScore.setText(NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)) + context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)));
                    } else {
                        holder.tvScore.setText(NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)) + "资产可抵扣$" + NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)));
                    }
                }
            }
            // Ticks the box without calling the listener. The listener therefore learns of this
            // first deduction only from a later tap, or from a setData that changes the balance or
            // the order amount.
            if (isFirst) {
                isFirst = false;
                holder.cbScore.setChecked(true, false);
                mIsCheck = true;
            }

        }

        // Reads the fields at tap time, so amounts replaced by setData are used. mIsCheck is
        // updated before the listener runs.
        holder.rlscore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the box's current state, then reads it back so that mIsCheck and
                // the report follow what the box actually holds.
                holder.cbScore.setChecked(!holder.cbScore.isChecked(), true);
                boolean isSelect = holder.cbScore.isChecked();
                mIsCheck = isSelect;
                if (isSelect) {

                    // Same rule as the bind step and setData. Keep all three in step so the shown
                    // text matches the amount passed to the listener.
                    if (mIntegral >= mOrderMoney) {
                        if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                            holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney) + context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(mOrderMoney));
                        } else {
                            holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney) + "资产可抵扣$" + NumberUtils.doubleToMoney(mOrderMoney));
                        }
                        if (mListener != null) {
                            mListener.OnIntegralClick(mOrderMoney, isSelect);

                        }

                    } else {
                        if (mOrderMoney - mIntegral >= 0.5) {
                            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                                holder.tvScore.setText(NumberUtils.doubleToMoney(mIntegral) + context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(mIntegral));

                            } else {
                                holder.tvScore.setText(NumberUtils.doubleToMoney(mIntegral) + "资产可抵扣$" + NumberUtils.doubleToMoney(mIntegral));
                            }
                            if (mListener != null) {
                                mListener.OnIntegralClick(mIntegral, isSelect);

                            }
                        } else {
                            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                                holder.tvScore.setText(NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)) + context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)));
                            } else {
                                holder.tvScore.setText(NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)) + "资产可抵扣$" + NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)));
                            }
                            if (mListener != null) {
                                mListener.OnIntegralClick(Math.max(0, mOrderMoney - 0.5), isSelect);

                            }
                        }

                    }
                } else {
                    // Unchecking reports 0, so the caller can remove whatever deduction it last
                    // applied.
                    if (mListener != null) {
                        mListener.OnIntegralClick(0, isSelect);

                    }
                }
            }
        });

    }

    /**
     * Replaces every amount and redraws. isFirst and the checkbox state are kept. With the box
     * checked, a new balance or order total is reported to the listener with the deduction it
     * gives, so the caller drops the one it had from the old values.
     */
    public void setData(double codeMoney, double couponMoney, double goodsMoney, double Integral, double OrderMoney, double total_express_price, double total_goods_tax, double shop_coupon_discount, double goodAll) {
        // Compared before the fields are overwritten, using exact double equality, so sending the
        // same two values again makes no report. Example: box checked, balance changes from 5 to 8
        // with order 10: the gap 2 is at least 0.5, so 8 is reported.
        boolean isChanged = mIntegral != Integral || mOrderMoney != OrderMoney;
        mCodeMoney = codeMoney;
        mCouponMoney = couponMoney;
        mGoodsMoney = goodsMoney;
        mIntegral = Integral;//中央余额
        mOrderMoney = OrderMoney;//订单金额
        mTotal_express_price = total_express_price;//运费
        mShop_coupon_discount = shop_coupon_discount;//商户优惠券抵扣金额限值
        mTotal_goods_tax = total_goods_tax;//商品关税金额合计
        mGoodAll = goodAll;
        notifyDataSetChanged();
        // Runs after notifyDataSetChanged, which only schedules the rebind. A change to the
        // coupon, shipping, tax or goods amounts alone makes no report.
        if (isChanged && mIsCheck && mListener != null) {
            // The same three-way rule, inline. Example: order 10 and balance 9.7 leave a gap of
            // 0.3, so max(0, 9.5) = 9.5 is sent.
            mListener.OnIntegralClick(mIntegral >= mOrderMoney ? mOrderMoney : (mOrderMoney - mIntegral >= 0.5 ? mIntegral : Math.max(0, mOrderMoney - 0.5)), true);
        }
    }


    /**
     * Caches the row's views, looked up once per inflated layout.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvCouponCode;
        TextView tv_logist_platform;
        TextView tvGoodsPrice;
        TextView tv_tax_money;
        TextView tvScore;
        BCheckBox cbScore;
        RelativeLayout rlscore;
        RelativeLayout rlCouponPlatform;//平台优惠券和物流金额布局
        RelativeLayout rlCouponCode;//优惠券代码金额布局


        public MyHolder(View itemView) {
            super(itemView);
            rlCouponCode = itemView.findViewById(R.id.rl_coupon_code);
            tvCouponCode = itemView.findViewById(R.id.tv_coupon_code);
            rlCouponPlatform = itemView.findViewById(R.id.rl_coupon_platform);
            tv_logist_platform = itemView.findViewById(R.id.tv_logist_platform);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tv_tax_money = itemView.findViewById(R.id.tv_tax_money);
            tvScore = itemView.findViewById(R.id.tv_score);
            cbScore = itemView.findViewById(R.id.cb_score);
            rlscore = itemView.findViewById(R.id.rl_score);

        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper lays out the single row.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one row, even when the balance block is hidden; the totals still show.
        return 1;
    }

    public void setOnOfferClickListener(OnOfferClickLintener listener) {
        // Holds one listener; setting a new one drops the earlier one.
        this.mListener = listener;
    }

    public interface OnOfferClickLintener {
        /**
         * Receives the deduction amount with isSelect true, or 0 with isSelect false.
         */
        void OnIntegralClick(double Integral, boolean isSelect);

    }
}
