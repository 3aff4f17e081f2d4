/*
 * Fills one order-information card in a vlayout DelegateAdapter, picking its data source by order
 * state. State 1 reads the unpaid-order bean: it handles pre-sale deposit versus final price,
 * shows a price breakdown, and fills a nested discount list. Any other state reads the detail bean
 * and shows payment, shipping and deal times chosen by the state number. The constructor supplies
 * the state and both beans, and setData later replaces them and forces a rebind. The copy and
 * service buttons pass taps to a listener set through setOnTopClickListener.
 */
package com.peldetec.moduleorder.ui.order_detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ColorUtils;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

/**
 * Exposes a single row (see getItemCount), so onBindViewHolder runs for position 0 only and
 * ignores the position argument.
 */
public class OrderStateAdapte extends DelegateAdapter.Adapter<OrderStateAdapte.MyHolder> {

    /**
     * Built once from the constructor context and reused by onCreateViewHolder for every
     * inflation.
     */
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Read only when mOrderState is not 1; if it is null in that case, binding returns before
     * touching any view.
     */
    private OrderDetailInfo.TotalOrderInfoBean mOrderInfo;
    /**
     * Read only when mOrderState is 1; a null here makes binding return early, so the card keeps
     * whatever the inflated layout or a previous bind left in it.
     */
    private OrderNewDetailInfo.TotalOrderInfoBean mUnpayOrderInfo;

    /**
     * Chooses the branch in onBindViewHolder: 1 uses the unpaid bean, and 2 to 9 each set a
     * specific set of time rows from the detail bean.
     */
    private int mOrderState;

    /**
     * Stays null until setOnTopClickListener is called; both click handlers check for null, so
     * taps before registration are dropped.
     */
    private OnTopClickLintener mListener = null;
    private String mLanguageType;

    /**
     * OnCopyClick receives the order number captured at bind time: unified_order_sn from the
     * unpaid bean in state 1, order_sn from the detail bean otherwise.
     */
    public interface OnTopClickLintener {
        public void OnCopyClick(String orderCode);
        public void OnServiceClick();
    }

    /**
     * Either bean may be null as long as the one matching mOrderState is present when the row
     * binds; setData can swap all three values later.
     */
    public OrderStateAdapte(Context mContext, OrderDetailInfo.TotalOrderInfoBean mOrderInfo, OrderNewDetailInfo.TotalOrderInfoBean unpayOrderInfo, int mOrderState, String languageType) {
        this.inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mOrderInfo = mOrderInfo;
        this.mOrderState = mOrderState;
        mUnpayOrderInfo = unpayOrderInfo;
        this.mLanguageType = languageType;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the returned holder view itself.
        View v = inflater.inflate(R.layout.item_order_state, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Logs the current state on each bind, tagged "test".
        KLog.info("test", "mOrderState   " + mOrderState);
        if (mOrderState == 1) {
            if (mUnpayOrderInfo == null) return;
            // A scheduled (pre-sale) order changes the price labels. Scheduled_status 1 or 2 hides
            // ll_container and shows the deposit in dark text. Any other status shows the
            // container and the final-price row and greys the goods price and balance. For
            // example, is_scheduled 1 with status 3 takes the grey branch.
            if (mUnpayOrderInfo.getIs_scheduled() == 1) {
                int scheduledStatus = mUnpayOrderInfo.getScheduled_status();
                if (scheduledStatus == 1 || scheduledStatus == 2) {
                    // ll_final_price is not set on this path, so its visibility comes from the
                    // layout or from an earlier bind of the recycled holder.
                    holder.ll_container.setVisibility(View.GONE);
                    holder.tv_goods_price_title.setText(mContext.getResources().getString(R.string.goods_pre_sale_pay_deposit_sub_title));
                    holder.tv_goods_price.setText("$" + mUnpayOrderInfo.getScheduled_deposit_price());
                    holder.tv_goods_price_title.setTextColor(ColorUtils.getColor(R.color.base_333333));
                    holder.tv_goods_price.setTextColor(ColorUtils.getColor(R.color.base_333333));
                    holder.tv_balance_amount_title.setTextColor(ColorUtils.getColor(R.color.base_333333));
                    holder.tv_balance_amount.setTextColor(ColorUtils.getColor(R.color.base_333333));
                } else {
                    holder.ll_container.setVisibility(View.VISIBLE);
                    holder.ll_final_price.setVisibility(View.VISIBLE);
                    holder.tv_goods_price_title.setText(mContext.getResources().getString(R.string.goods_pre_sale_pay_deposit_sub_title));
                    // The final price is printed as the bean's string after a dollar sign, with no
                    // number formatting.
                    holder.tv_pre_sale_final_amount.setText("$" + mUnpayOrderInfo.getScheduled_final_price());
                    holder.tv_goods_price_title.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
                    holder.tv_goods_price.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
                    holder.tv_balance_amount_title.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
                    holder.tv_balance_amount.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
                }
            } else {
                // A regular order shows the container but hides the final-price row and labels the
                // goods price with the original-price string; colours are reset to dark because a
                // recycled holder may still be grey.
                holder.ll_container.setVisibility(View.VISIBLE);
                holder.ll_final_price.setVisibility(View.GONE);
                holder.tv_goods_price_title.setText(mContext.getResources().getString(R.string.order_detail_order_original));
                holder.tv_goods_price_title.setTextColor(ColorUtils.getColor(R.color.base_333333));
                holder.tv_goods_price.setTextColor(ColorUtils.getColor(R.color.base_333333));
                holder.tv_balance_amount_title.setTextColor(ColorUtils.getColor(R.color.base_333333));
                holder.tv_balance_amount.setTextColor(ColorUtils.getColor(R.color.base_333333));
            }

            // All amounts are strings taken as-is from the bean and later joined to a currency
            // sign. Java string concatenation turns a null value into the text "null".
            String total_goods_price = mUnpayOrderInfo.getTotal_goods_price();
            String all_coupon_amount = mUnpayOrderInfo.getAll_coupon_amount();
            String total_tax_amount = mUnpayOrderInfo.getTotal_tax_amount();
            String balance_amount = mUnpayOrderInfo.getBalance_amount();

            // Passed with the combined coupon amount into DetailDiscountAdapter to fill the nested
            // discount list.
            List<String> coupon_code_list = mUnpayOrderInfo.getCoupon_code_list();

            //下单时间
            int date_add = mUnpayOrderInfo.getDate_add();
            mUnpayOrderInfo.getOrder_amount();
            //物流费用
            String express_amount = mUnpayOrderInfo.getExpress_amount();
            //实付款
            String order_amount = mUnpayOrderInfo.getOrder_amount();
            //订单编号
            String unified_order_sn = mUnpayOrderInfo.getUnified_order_sn();
            // order_sn is what the card displays, while the copy button sends unified_order_sn.
            String order_sn = mUnpayOrderInfo.getOrder_sn();

            String mGoodsPrice = mUnpayOrderInfo.getAll_coupon_code_amount();

            holder.tv_order_code.setText(mContext.getResources().getString(R.string.order_order_code) + order_sn);

            // A fresh layout manager and DetailDiscountAdapter are created on every bind, so the
            // nested list always reflects the current bean rather than an older adapter.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            holder.rv_goods_discount.setLayoutManager(manager);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            DetailDiscountAdapter detailDiscountAdapter = new DetailDiscountAdapter(mContext, coupon_code_list,mGoodsPrice);
            holder.rv_goods_discount.setAdapter(detailDiscountAdapter);
            // For scheduled orders the deposit price replaces the goods total; for statuses 1 and
            // 2 this repeats the value already set in the pre-sale block above.
            if (mUnpayOrderInfo.getIs_scheduled() == 1) {
                holder.tv_goods_price.setText("$" + mUnpayOrderInfo.getScheduled_deposit_price());
            } else {
                holder.tv_goods_price.setText("$" + total_goods_price);
            }
            // The coupon total is shown as a deduction, so "5.00" renders as "-$5.00".
            holder.tv_shop_money.setText("-$" + all_coupon_amount);
            holder.tv_logistics_money.setText("$" + express_amount);
            holder.tv_tax_amount.setText("$" + total_tax_amount);
            holder.tv_balance_amount.setText("$" + balance_amount);
            holder.tv_true_money.setText("$" + order_amount);

            // The handler captures the local unified_order_sn, so a later setData only changes the
            // copied value after the next bind re-registers the listener.
            holder.tv_copy_code.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null)
                        mListener.OnCopyClick(unified_order_sn);
                }
            });

            // Only notifies the listener; what the service action does is left to the caller.
            holder.tv_contract_service.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null)
                        mListener.OnServiceClick();
                }
            });

            // The order-creation time goes into tv_new_time here, while the other branch puts it
            // in tv_creat_time inside ll_time_bar.
            holder.tv_new_time.setText(mContext.getResources().getString(R.string.order_order_time) + DataUtils.formathh(date_add));

            // This branch shows the single time line and hides the time bar, the reverse of the
            // detail branch, so both must be set each bind for recycled holders.
            holder.tv_new_time.setVisibility(View.VISIBLE);
            holder.ll_time_bar.setVisibility(View.GONE);
            // The discount block is shown only for the unpaid bean and hidden in the detail
            // branch.
            holder.ll_discount.setVisibility(View.VISIBLE);

            if (mOrderState == 1) {
                // An unpaid order has no payment, shipping or deal time, so those rows are hidden.
                holder.tv_pay_time.setVisibility(View.GONE);
                holder.tv_ship_time.setVisibility(View.GONE);
                holder.tv_ransaction_time.setVisibility(View.GONE);
            }

            // The header reads "more info" for the unpaid card and "order info" for the detail
            // card.
            holder.tv_order_name.setText(mContext.getResources().getString(R.string.order_detail_more_info));

        } else {
            // Same early-return rule as the unpaid branch: no detail bean, no changes to the
            // views.
            if (mOrderInfo == null) return;

            // The price breakdown and discount list are not shown for this bean.
            holder.ll_discount.setVisibility(View.GONE);
            holder.tv_order_name.setText(mContext.getResources().getString(R.string.order_detail_order_info));
            mOrderInfo.getBalance_amount();
            //下单时间
            int date_add = mOrderInfo.getDate_add();
            //支付时间
            int date_pay = mOrderInfo.getDate_pay();
            //成交时间
            mOrderInfo.getDate_end();
            // Used as the deal time in states 5, 7, 8 and 9.
            int date_end = mOrderInfo.getDate_end();
            //收货时间
            mOrderInfo.getDate_received();
            // date_send fills the shipping row in states 3, 4, 5, 7, 8 and 9.
            int date_send = mOrderInfo.getDate_send();
            mOrderInfo.getOrder_amount();
            //物流费用
            mOrderInfo.getExpress_amount();
            //实付款
            mOrderInfo.getOrder_amount();
            //订单编号
            String unified_order_sn = mOrderInfo.getOrder_sn();
            //增值税、商品总价
            mOrderInfo.getTotal_tax_amount();
            mOrderInfo.getTotal_goods_price();

            holder.tv_order_code.setText(mContext.getResources().getString(R.string.order_order_code) + unified_order_sn);

            // The creation time sits inside ll_time_bar, which is made visible just below.
            holder.tv_creat_time.setText(mContext.getResources().getString(R.string.order_order_time) + DataUtils.formathh(date_add));

            holder.tv_new_time.setVisibility(View.GONE);
            holder.ll_time_bar.setVisibility(View.VISIBLE);

            // The listener is re-registered on each bind, so it always copies the number from the
            // latest detail bean.
            holder.tv_copy_code.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null)
                        mListener.OnCopyClick(unified_order_sn);
                }
            });

            holder.tv_contract_service.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null)
                        mListener.OnServiceClick();
                }
            });

            // Time rows by state: 2 shows payment only; 3 and 4 show payment and shipping; 5, 7, 8
            // and 9 show all three; 6 shows none. Any other value leaves the rows as the layout or
            // a previous bind left them.
            if (mOrderState == 1) {
                holder.tv_pay_time.setVisibility(View.GONE);
                holder.tv_ship_time.setVisibility(View.GONE);
                holder.tv_ransaction_time.setVisibility(View.GONE);
            } else if (mOrderState == 2) {
                holder.tv_pay_time.setVisibility(View.VISIBLE);
                holder.tv_ship_time.setVisibility(View.GONE);
                holder.tv_ransaction_time.setVisibility(View.GONE);

                // Only the payment time is known at this stage, so shipping and deal rows stay
                // hidden.
                holder.tv_pay_time.setText(mContext.getResources().getString(R.string.order_order_detail_pay_time) + DataUtils.formathh(date_pay));
            } else if (mOrderState == 3) {
                holder.tv_pay_time.setVisibility(View.VISIBLE);
                holder.tv_ship_time.setVisibility(View.VISIBLE);
                holder.tv_ransaction_time.setVisibility(View.GONE);

                holder.tv_pay_time.setText(mContext.getResources().getString(R.string.order_order_detail_pay_time) + DataUtils.formathh(date_pay));
                // State 3, for example, shows "pay time" and "send time" lines, with the deal row
                // hidden.
                holder.tv_ship_time.setText(mContext.getResources().getString(R.string.order_order_detail_send_time) + DataUtils.formathh(date_send));
            } else if (mOrderState == 4) {
                holder.tv_pay_time.setVisibility(View.VISIBLE);
                holder.tv_ship_time.setVisibility(View.VISIBLE);
                holder.tv_ransaction_time.setVisibility(View.GONE);

                holder.tv_pay_time.setText(mContext.getResources().getString(R.string.order_order_detail_pay_time) + DataUtils.formathh(date_pay));
                holder.tv_ship_time.setText(mContext.getResources().getString(R.string.order_order_detail_send_time) + DataUtils.formathh(date_send));
            } else if (mOrderState == 5) {
                holder.tv_pay_time.setVisibility(View.VISIBLE);
                holder.tv_ship_time.setVisibility(View.VISIBLE);
                holder.tv_ransaction_time.setVisibility(View.VISIBLE);
                // The deal time comes from date_end and is shown only in states where all three
                // rows are visible.
                holder.tv_ransaction_time.setText(mContext.getResources().getString(R.string.order_order_detail_deal_time) + DataUtils.formathh(date_end));
                holder.tv_pay_time.setText(mContext.getResources().getString(R.string.order_order_detail_pay_time) + DataUtils.formathh(date_pay));
                holder.tv_ship_time.setText(mContext.getResources().getString(R.string.order_order_detail_send_time) + DataUtils.formathh(date_send));
            } else if (mOrderState == 6) {
                // Every time row is hidden in state 6, leaving only the creation time in the time
                // bar.
                holder.tv_pay_time.setVisibility(View.GONE);
                holder.tv_ship_time.setVisibility(View.GONE);
                holder.tv_ransaction_time.setVisibility(View.GONE);
            } else if (mOrderState == 7) {
                holder.tv_pay_time.setVisibility(View.VISIBLE);
                holder.tv_ship_time.setVisibility(View.VISIBLE);
                holder.tv_ransaction_time.setVisibility(View.VISIBLE);
                holder.tv_ransaction_time.setText(mContext.getResources().getString(R.string.order_order_detail_deal_time) + DataUtils.formathh(date_end));
                holder.tv_pay_time.setText(mContext.getResources().getString(R.string.order_order_detail_pay_time) + DataUtils.formathh(date_pay));
                holder.tv_ship_time.setText(mContext.getResources().getString(R.string.order_order_detail_send_time) + DataUtils.formathh(date_send));
            } else if (mOrderState == 8) {
                holder.tv_pay_time.setVisibility(View.VISIBLE);
                holder.tv_ship_time.setVisibility(View.VISIBLE);
                holder.tv_ransaction_time.setVisibility(View.VISIBLE);
                holder.tv_ransaction_time.setText(mContext.getResources().getString(R.string.order_order_detail_deal_time) + DataUtils.formathh(date_end));
                holder.tv_pay_time.setText(mContext.getResources().getString(R.string.order_order_detail_pay_time) + DataUtils.formathh(date_pay));
                holder.tv_ship_time.setText(mContext.getResources().getString(R.string.order_order_detail_send_time) + DataUtils.formathh(date_send));
            } else if (mOrderState == 9) {
                holder.tv_pay_time.setVisibility(View.VISIBLE);
                holder.tv_ship_time.setVisibility(View.VISIBLE);
                holder.tv_ransaction_time.setVisibility(View.VISIBLE);
                holder.tv_ransaction_time.setText(mContext.getResources().getString(R.string.order_order_detail_deal_time) + DataUtils.formathh(date_end));
                holder.tv_pay_time.setText(mContext.getResources().getString(R.string.order_order_detail_pay_time) + DataUtils.formathh(date_pay));
                holder.tv_ship_time.setText(mContext.getResources().getString(R.string.order_order_detail_send_time) + DataUtils.formathh(date_send));
            }
        }
    }

    /**
     * Replaces the state and both beans together, then notifyDataSetChanged rebinds the single
     * row; pass the bean that matches orderState or the bind returns without updating.
     */
    public void setData(OrderDetailInfo.TotalOrderInfoBean info, OrderNewDetailInfo.TotalOrderInfoBean unpayOrderInfo, int orderState) {
        this.mOrderInfo = info;
        this.mUnpayOrderInfo = unpayOrderInfo;
        this.mOrderState = orderState;
        //通知更新
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Lays the single row out as a plain vertical list entry inside the delegate layout.
        return new LinearLayoutHelper();
    }

    /**
     * Replaces any earlier listener; passing null makes taps on copy and service do nothing.
     */
    public void setOnTopClickListener(OnTopClickLintener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Fixed at one row regardless of the beans, so the card is created even when the data is
        // still null.
        return 1;
    }

    /**
     * Looks up every child view once per inflation so each rebind only sets text and visibility.
     * Fields are package-private so the outer adapter can reach them directly.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_contract_service;
        TextView tv_order_code;
        TextView tv_copy_code;
        TextView tv_creat_time;
        TextView tv_pay_time;
        TextView tv_ship_time;
        TextView tv_ransaction_time;
        TextView tv_new_time;
        TextView tv_order_name;

        LinearLayout ll_time_bar;
        LinearLayout ll_discount;

        TextView tv_goods_price;
        TextView tv_shop_money;
        TextView tv_logistics_money;
        TextView tv_tax_amount;
        TextView tv_balance_amount;
        TextView tv_true_money;
        RecyclerView rv_goods_discount;
        LinearLayout ll_container;
        TextView tv_pre_sale_final_amount;
        TextView tv_goods_price_title;
        TextView tv_balance_amount_title;
        LinearLayout ll_final_price;

        /**
         * Every id must exist in item_order_state; findViewById returns null for a missing id, and
         * onBindViewHolder would then throw when it touches that view.
         */
        public MyHolder(View itemView) {
            super(itemView);
            tv_contract_service = itemView.findViewById(R.id.tv_contract_service);
            tv_order_code = itemView.findViewById(R.id.tv_order_code);
            tv_copy_code = itemView.findViewById(R.id.tv_copy_code);
            tv_creat_time = itemView.findViewById(R.id.tv_creat_time);
            tv_pay_time = itemView.findViewById(R.id.tv_pay_time);
            tv_ship_time = itemView.findViewById(R.id.tv_ship_time);
            tv_ransaction_time = itemView.findViewById(R.id.tv_ransaction_time);
            tv_new_time = itemView.findViewById(R.id.tv_new_time);
            tv_order_name = itemView.findViewById(R.id.tv_order_name);

            ll_time_bar = itemView.findViewById(R.id.ll_time_bar);
            ll_discount = itemView.findViewById(R.id.ll_discount);

            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_shop_money = itemView.findViewById(R.id.tv_shop_money);
            tv_logistics_money = itemView.findViewById(R.id.tv_logistics_money);
            tv_tax_amount = itemView.findViewById(R.id.tv_tax_amount);
            tv_balance_amount = itemView.findViewById(R.id.tv_balance_amount);
            tv_true_money = itemView.findViewById(R.id.tv_true_money);
            rv_goods_discount = itemView.findViewById(R.id.rv_goods_discount);

            ll_container = itemView.findViewById(R.id.ll_container);
            tv_pre_sale_final_amount = itemView.findViewById(R.id.tv_pre_sale_final_amount);
            tv_goods_price_title = itemView.findViewById(R.id.tv_goods_price_title);
            tv_balance_amount_title = itemView.findViewById(R.id.tv_balance_amount_title);
            ll_final_price = itemView.findViewById(R.id.ll_final_price);
        }


    }
}
