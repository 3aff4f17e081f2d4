/*
 * Fills the single discount row of an order confirmation screen inside a vlayout DelegateAdapter:
 * promo code and coupon amounts, goods total, total discount and an asset deduction checkbox. The
 * host builds it with the amounts, registers a listener, and later calls setData, which stores new
 * amounts and rebinds. Binding reads only the fields, and it forwards taps on the code and coupon
 * rows to the listener. The asset row computes a capped deduction and reports it through
 * OnIntegralClick. isFirst and mIsCheck are shared by binding, the delayed auto-tick, the row
 * click and setData, so a ticked box keeps the host's amount current.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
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

/**
 * 优惠专门的填充框
 */

public class SureOfferAdapte extends DelegateAdapter.Adapter<SureOfferAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private int mCodeCount;//优惠码数量
    private double mCodeMoney;//优惠码金额
    private double mCouponMoney;//优惠券金额
    /**
     * Read only as a gate: the automatic first tick of the asset box happens only when this is
     * above zero.
     */
    private double mGoodsMoney;//商品原价
    /**
     * Zero hides the whole asset row in onBindViewHolder. Any other value shows it and caps the
     * deduction together with mOrderMoney.
     */
    private double mIntegral;//积分
    /**
     * Upper bound for the asset deduction. At most this total, or this total minus 0.5, is
     * offered.
     */
    private double mOrderMoney;//订单金额
    /**
     * Shown as the goods price. It is separate from mGoodsMoney, which only gates the auto-tick.
     */
    private double mGoodAll;//商品总价
    private String mLanguageType;//语言类型
    private OnOfferClickLintener mListener = null;

    /**
     * The parameter mOrderMoney has the same name as the field, so the assignment below needs
     * "this." to reach the field.
     */
    public SureOfferAdapte(Context context, int codeCount, double codeMoney, double couponMoney, double goodsMoney,double integral,double mOrderMoney,String languageType,double goodsAll) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mCodeCount = codeCount;
        this.mCodeMoney = codeMoney;
        this.mCouponMoney = couponMoney;
        this.mGoodsMoney = goodsMoney;
        this.mIntegral = integral;
        this.mOrderMoney = mOrderMoney;
        this.mLanguageType = languageType;
        this.mGoodAll = goodsAll;
    }

    @Override
    public SureOfferAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it.
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_sure_order_offer, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Exact comparison with zero: only a code amount of exactly 0 shows the grey prompt
        // string. Any other value, even a tiny one, shows the applied text in red.
        if (mCodeMoney == 0) {
            holder.tvCouponCode.setText(context.getResources().getString(R.string.shop_car_code_apply));
            holder.tvCouponCode.setTextColor(Color.parseColor("#999999"));
        } else {
            // An unset language and "zh" both get the Chinese text. Every other language gets the
            // count, then the amount with " Off", e.g. "2,$5.00 Off".
            if (FormatUtil.isNull(mLanguageType)){
                holder.tvCouponCode.setText("已用" + mCodeCount + "个,优惠" + "$" + NumberUtils.keep2money((mCodeMoney)));
            }else{

                if (TextUtils.equals("zh",mLanguageType)){
                    holder.tvCouponCode.setText("已用" + mCodeCount + "个,优惠" + "$" + NumberUtils.keep2money((mCodeMoney)));
                }else{
                    holder.tvCouponCode.setText(""+ mCodeCount + ","+"$" + NumberUtils.keep2money((mCodeMoney))+" Off");
                }
            }
            holder.tvCouponCode.setTextColor(Color.parseColor("#D81D40"));
        }

        // Same pattern as the promo code row, but without a count. A coupon amount of 0 shows the
        // grey select prompt.
        if (mCouponMoney == 0) {
            holder.tvCouponPlatform.setText(context.getResources().getString(R.string.shop_car_coupon_select));
            holder.tvCouponPlatform.setTextColor(Color.parseColor("#999999"));
        } else {
            if (FormatUtil.isNull(mLanguageType)){
                holder.tvCouponPlatform.setText("优惠" + "$" + NumberUtils.keep2money((mCouponMoney)));
            }else{
                if (TextUtils.equals("zh",mLanguageType)){
                    holder.tvCouponPlatform.setText("优惠" + "$" + NumberUtils.keep2money((mCouponMoney)));
                }else{
                    holder.tvCouponPlatform.setText( "$" + NumberUtils.keep2money((mCouponMoney))+" Off");
                }
            }
            holder.tvCouponPlatform.setTextColor(Color.parseColor("#D81D40"));
        }

        holder.tvGoodsPrice.setText("$" + NumberUtils.keep2money(mGoodAll));

        // The total discount shown is coupon plus code amount. Assets are not included, so a
        // ticked asset box does not change this figure.
        holder.tvOfferMoney.setText("$" + NumberUtils.keep2money(mCouponMoney + mCodeMoney));

        // The listeners are set again on every bind. Each tap only forwards to the listener, and a
        // tap is ignored while none is registered.
        holder.rlCouponCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnPlatFormCodeClick();
                }
            }
        });

        holder.rlCouponPlatform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnCouponPlatformClick();
                }
            }
        });

        /**
         * 积分抵扣的处理
         */

        if (mIntegral==0){
            //用户没有资产
            holder.rlscore.setVisibility(View.GONE);
        }else{

            /**
             *订单总额0.5--
             *
             *1>可用资产>=订单总额，可抵扣的资产为订单总额
             *2>可用资产<订单总额
             *  ①订单总额-可用资产>=0.5，可抵扣的资产可用资产
             *  ②订单总额-可用资产<0.5,可抵扣的资产为订单总额-0.5
             *
             */
            holder.rlscore.setVisibility(View.VISIBLE);

            // Asset deduction rule, repeated in this label, the delayed auto-check, the row click
            // and setData. When assets cover the whole order, the full order total is offered:
            // order 10 with assets 12 offers 10. The four copies must change together, or the
            // label and the reported amount drift apart.
            if (mIntegral >= mOrderMoney){
                // Unlike the code and coupon texts, the asset text tests for "en". Only "en" reads
                // the localized description string, and every other non-empty language gets the
                // Chinese text.
                if (FormatUtil.isNull(mLanguageType)){
                    holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney)+"资产可抵扣$"+NumberUtils.doubleToMoney(mOrderMoney));
                }else{

                    if (TextUtils.equals("en",mLanguageType)){
                        holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney)+context.getResources().getString(R.string.shop_order_deduction_des)+NumberUtils.doubleToMoney(mOrderMoney));
                    }else{
                        holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney)+"资产可抵扣$"+NumberUtils.doubleToMoney(mOrderMoney));
                    }
                }
            }else{

                // Otherwise assets are offered in full if at least 0.5 of the order would remain,
                // or if the order itself is below 0.5. Order 10 with assets 9 leaves 1.0, so 9 is
                // offered. Exactly 0.5 left (assets 9.5) also takes this branch.
                if (mOrderMoney-mIntegral>=0.5 || mOrderMoney<0.5){

                    if (FormatUtil.isNull(mLanguageType)) {
                        holder.tvScore.setText(NumberUtils.doubleToMoney(mIntegral)+"资产可抵扣$"+NumberUtils.doubleToMoney(mIntegral));
                    }else{

                        if (TextUtils.equals("en",mLanguageType)){
                            holder.tvScore.setText(NumberUtils.doubleToMoney(mIntegral)+context.getResources().getString(R.string.shop_order_deduction_des)+NumberUtils.doubleToMoney(mIntegral));
                        }else{
                            holder.tvScore.setText(NumberUtils.doubleToMoney(mIntegral)+"资产可抵扣$"+NumberUtils.doubleToMoney(mIntegral));
                        }
                    }
                }else{
                    // Under 0.5 of the order would be left, so the offer is order minus 0.5. Order
                    // 10 with assets 9.8 leaves 0.2, so 9.50 is offered.
                    if (FormatUtil.isNull(mLanguageType)) {
                        holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney-0.5)+"资产可抵扣$"+NumberUtils.doubleToMoney(mOrderMoney-0.5));
                    }else{
                        if (TextUtils.equals("en",mLanguageType)){
                            holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney-0.5)+context.getResources().getString(R.string.shop_order_deduction_des)+NumberUtils.doubleToMoney(mOrderMoney-0.5));
                        }else{
                            holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney-0.5)+"资产可抵扣$"+NumberUtils.doubleToMoney(mOrderMoney-0.5));
                        }
                    }
                }
            }

            /**
             * 首次绑定时延迟自动勾选资产抵扣
             */
            if (mGoodsMoney>0&&isFirst) {


                // Cleared before posting, so later rebinds, for example after setData, never
                // auto-tick again for this adapter instance.
                isFirst = false;
                final MyHolder finalHolder = holder;
                // A no-argument Handler uses the looper of the current thread, which is the UI
                // thread during binding. The 200 ms delay runs the tick after this bind has
                // finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The state is read back right after setting it. The reported flag and
                        // mIsCheck follow what the box actually shows, not the value requested.
                        finalHolder.cbScore.setChecked(true, true);
                        boolean integraNumber = finalHolder.cbScore.isChecked();
                        mIsCheck = integraNumber;


                        if (integraNumber) {

                            if (mIntegral >= mOrderMoney) {
                                if (FormatUtil.isNull(mLanguageType)) {
                                    finalHolder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney) + "资产可抵扣$" + NumberUtils.doubleToMoney(mOrderMoney));
                                } else {
                                    if (TextUtils.equals("en", mLanguageType)) {
                                        finalHolder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney) + context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(mOrderMoney));
                                    } else {
                                        finalHolder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney) + "资产可抵扣$" + NumberUtils.doubleToMoney(mOrderMoney));
                                    }
                                }
                                if (mListener != null) {
                                    // The first report to the host happens here, with the same
                                    // capped amount the label shows.
                                    mListener.OnIntegralClick(mOrderMoney, integraNumber);
                                }
                            } else {

                                if (mOrderMoney - mIntegral >= 0.5 || mOrderMoney < 0.5) {

                                    if (FormatUtil.isNull(mLanguageType)) {
                                        finalHolder.tvScore.setText(NumberUtils.doubleToMoney(mIntegral) + "资产可抵扣$" + NumberUtils.doubleToMoney(mIntegral));
                                    } else {

                                        if (TextUtils.equals("en", mLanguageType)) {
                                            finalHolder.tvScore.setText(NumberUtils.doubleToMoney(mIntegral) + context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(mIntegral));
                                        } else {
                                            finalHolder.tvScore.setText(NumberUtils.doubleToMoney(mIntegral) + "资产可抵扣$" + NumberUtils.doubleToMoney(mIntegral));
                                        }
                                    }
                                    if (mListener != null) {
                                        mListener.OnIntegralClick(mIntegral, integraNumber);
                                    }
                                } else {
                                    if (FormatUtil.isNull(mLanguageType)) {
                                        finalHolder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney - 0.5) + "资产可抵扣$" + NumberUtils.doubleToMoney(mOrderMoney - 0.5));
                                    } else {
                                        if (TextUtils.equals("en", mLanguageType)) {
                                            finalHolder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney - 0.5) + context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(mOrderMoney - 0.5));
                                        } else {
                                            finalHolder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney - 0.5) + "资产可抵扣$" + NumberUtils.doubleToMoney(mOrderMoney - 0.5));
                                        }
                                    }
                                    if (mListener != null) {
                                        mListener.OnIntegralClick(mOrderMoney - 0.5, integraNumber);
                                    }
                                }
                            }
                        } else {
                            if (mListener != null) {
                                // An unticked box reports 0.00, so the host can drop any asset
                                // deduction.
                                mListener.OnIntegralClick(0.00, integraNumber);
                            }
                        }
                    }
                },200);
            }
        }


        // Each tap flips the box and reports again. Ticking sends the capped amount, and unticking
        // sends 0.00 with false.
        holder.rlscore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取反
                holder.cbScore.setChecked(!holder.cbScore.isChecked(), true);
                boolean integraNumber = holder.cbScore.isChecked();
                mIsCheck = integraNumber;

                if (integraNumber) {

                    if (mIntegral >= mOrderMoney) {
                        if (FormatUtil.isNull(mLanguageType)) {
                            holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney) + "资产可抵扣$" + NumberUtils.doubleToMoney(mOrderMoney));
                        } else {
                            if (TextUtils.equals("en", mLanguageType)) {
                                holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney) + context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(mOrderMoney));
                            } else {
                                holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney) + "资产可抵扣$"+ NumberUtils.doubleToMoney(mOrderMoney));
                            }
                        }
                        if (mListener != null){
                            mListener.OnIntegralClick(mOrderMoney,integraNumber);
                        }

                    }else{
                        if (mOrderMoney-mIntegral>=0.5 || mOrderMoney<0.5){

                            if (FormatUtil.isNull(mLanguageType)) {
                                holder.tvScore.setText(NumberUtils.doubleToMoney(mIntegral) + "资产可抵扣$" + NumberUtils.doubleToMoney(mIntegral));
                            }else{

                                if (TextUtils.equals("en",mLanguageType)){
                                    holder.tvScore.setText(NumberUtils.doubleToMoney(mIntegral)+context.getResources().getString(R.string.shop_order_deduction_des)+NumberUtils.doubleToMoney(mIntegral));
                                }else{
                                    holder.tvScore.setText(NumberUtils.doubleToMoney(mIntegral) + "资产可抵扣$" + NumberUtils.doubleToMoney(mIntegral));
                                }
                            }

                            if (mListener != null){
                                mListener.OnIntegralClick(mIntegral,integraNumber);
                            }

                        }else{

                            if (FormatUtil.isNull(mLanguageType)) {
                                holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney-0.5) + "资产可抵扣$" + NumberUtils.doubleToMoney(mOrderMoney-0.5));
                            }else{
                                if (TextUtils.equals("en",mLanguageType)){
                                    holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney-0.5)+context.getResources().getString(R.string.shop_order_deduction_des)+NumberUtils.doubleToMoney(mOrderMoney-0.5));
                                }else{
                                    holder.tvScore.setText(NumberUtils.doubleToMoney(mOrderMoney-0.5) + "资产可抵扣$" + NumberUtils.doubleToMoney(mOrderMoney-0.5));
                                }
                            }

                            if (mListener != null){
                                mListener.OnIntegralClick(mOrderMoney-0.5,integraNumber);
                            }
                        }
                    }
                }else{
                    if (mListener != null){
                        mListener.OnIntegralClick(0.00,integraNumber);
                    }
                }
            }
        });
    }

    /**
     * True until the first bind that shows the asset row with a positive goods amount. It is never
     * reset.
     */
    private boolean isFirst = true;

    /**
     * Whether the asset box is ticked, as last reported to the listener.
     */
    private boolean mIsCheck;

    /**
     * The language type is not replaced here and keeps the constructor value. notifyDataSetChanged
     * rebinds the single row with the new amounts. With the box ticked, new assets or a new order
     * total are reported to the listener with the deduction they give, so the host drops the old
     * one: order 20 with assets 30 deducts 20, and after a coupon of 5 it deducts 15.
     */
    public void setData(int codeCount, double codeMoney, double couponMoney, double goodsMoney,double mIntegral,double mOrderMoney,double goodsAll) {
        // Computed before the fields are overwritten. Both are exact double comparisons, so any
        // change in assets or order total counts as a change.
        boolean isChanged = this.mIntegral != mIntegral || this.mOrderMoney != mOrderMoney;
        this.mCodeCount = codeCount;
        this.mCodeMoney = codeMoney;
        this.mCouponMoney = couponMoney;
        this.mGoodsMoney = goodsMoney;
        this.mIntegral = mIntegral;
        this.mOrderMoney = mOrderMoney;
        this.mGoodAll = goodsAll;
        // With getItemCount fixed at 1, this rebinds the one row, which rebuilds every text and
        // the asset row visibility from the new fields.
        notifyDataSetChanged();
        // Nothing is reported when the box is unticked or the amounts are unchanged. An unchanged
        // ticked deduction is not sent twice.
        if (isChanged && mIsCheck && mListener != null) {
            // Here mIntegral and mOrderMoney are the parameters, equal to the values just stored.
            // Order 10 with assets 9.8 gives 9.5, and order 0.4 with assets 0.3 gives 0.3.
            mListener.OnIntegralClick(mIntegral >= mOrderMoney ? mOrderMoney : (mOrderMoney - mIntegral >= 0.5 || mOrderMoney < 0.5 ? mIntegral : mOrderMoney - 0.5), true);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Places the single row as a plain vertical item among the other delegate adapters.
        return new LinearLayoutHelper();
    }


    @Override
    public int getItemCount() {
        // Always one row, so onBindViewHolder ignores its position argument.
        return 1;
    }


    /**
     * Replaces any earlier listener. Passing null is allowed, because every call through mListener
     * is null-checked.
     */
    public void setOnOfferClickListener(OnOfferClickLintener lintener) {
        this.mListener = lintener;
    }

    public interface OnOfferClickLintener {

        /**
         * 优惠码点击
         */
        void OnPlatFormCodeClick();

        /**
         * 优惠券点击
         */
        void OnCouponPlatformClick();


        /**
         * The first argument is the asset deduction to apply, not the order total. It is 0.00
         * whenever isChecked is false.
         */
        void OnIntegralClick(double orderMoney, boolean isChecked);

    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tvCouponCode;
        TextView tvCouponPlatform;
        TextView tvGoodsPrice;
        TextView tvOfferMoney;
        TextView tvScore;
        RelativeLayout rlCouponCode;
        RelativeLayout rlCouponPlatform;
        RelativeLayout rlscore;
        BCheckBox cbScore;

        /**
         * Looks up every view once per holder, so the bind code uses these fields instead of
         * repeated findViewById calls.
         */
        public MyHolder(View view) {
            super(view);
            rlCouponCode = view.findViewById(R.id.rl_coupon_code);
            tvCouponCode = view.findViewById(R.id.tv_coupon_code);
            rlCouponPlatform = view.findViewById(R.id.rl_coupon_platform);
            tvCouponPlatform = view.findViewById(R.id.tv_coupon_platform);
            tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
            tvOfferMoney = view.findViewById(R.id.tv_offer_money);
            tvScore = view.findViewById(R.id.tv_score);
            cbScore = view.findViewById(R.id.cb_score);
            rlscore = view.findViewById(R.id.rl_score);
        }
    }


}
