/*
 * Binds the order-detail summary cards of a vlayout section: one card per shop entry when the
 * order state is 1, otherwise a single card built from the paid-order totals. Each card fills
 * price, tax, coupon, postage, weight, remark and order-number fields, and hosts a nested vertical
 * RecyclerView whose rows come from GoodsChildAdapte. All data lives in fields set by the
 * constructor and replaced by setData, which triggers a full rebind. The copy button forwards the
 * order number to the listener registered through setOnOrderDetailClickListener.
 */
package com.peldetec.moduleorder.ui.order_detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ColorUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

/**
 * Row count and row content are both chosen by mOrderSate, so the two lists and the totals object
 * must match the state passed in.
 */
public class OrderContentAdapte extends DelegateAdapter.Adapter<OrderContentAdapte.MyHolder> {
    /**
     * Used outside state 1: only its nullness decides the row count, its element at the bound
     * position supplies order id and weight, and the whole list goes to the single card's child
     * adapter.
     */
    private List<OrderDetailInfo.OrderGoodsBean> mOrderListData;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Used only in state 1, where each element becomes one card.
     */
    private List<OrderNewDetailInfo.OrderDataBean> mOrderUnpayData;
    /**
     * Read by both getItemCount and onBindViewHolder, so both always take the same branch for a
     * given state.
     */
    private int mOrderSate;
    private OrderNewDetailInfo.TotalOrderInfoBean mUnpayOrderInfo;
    /**
     * Dereferenced without a null check whenever the single non-state-1 card is bound, so it must
     * be set before that card appears.
     */
    private OrderDetailInfo.TotalOrderInfoBean mPayOrderInfo;
    private String shop_name;
    private OnOrderDetailClickListener mListener = null;
    /**
     * These three refund values are not read here; they are handed unchanged to every
     * GoodsChildAdapte created during binding.
     */
    private int refund_state;
    private String refund_id;
    private String refund_order_sn;

    /**
     * Takes the same data as setData except the shop name, and calls no notify method because a
     * new adapter has no bound rows yet.
     */
    public OrderContentAdapte(Context context, List<OrderDetailInfo.OrderGoodsBean> orderListData, List<OrderNewDetailInfo.OrderDataBean> orderUnpayData, int order_sate, OrderNewDetailInfo.TotalOrderInfoBean unpayOrderInfo, OrderDetailInfo.TotalOrderInfoBean payOrderInfo, int refund_state, String refund_id, String refund_order_sn) {
        // Cached once so onCreateViewHolder does not look up the inflater for every new holder.
        inflater = LayoutInflater.from(context);
        mContext = context;
        mOrderSate = order_sate;
        mOrderListData = orderListData;
        mOrderUnpayData = orderUnpayData;
        mUnpayOrderInfo = unpayOrderInfo;
        mPayOrderInfo = payOrderInfo;
        this.refund_state = refund_state;
        this.refund_id = refund_id;
        this.refund_order_sn = refund_order_sn;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Lays this adapter's items out as one vertical linear run inside the DelegateAdapter's
        // combined list.
        return new LinearLayoutHelper();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself; attaching
        // here too would add it to the parent twice.
        View view = inflater.inflate(R.layout.item_order_content, parent, false);
        return new MyHolder(view);
    }

    /**
     * 赋值
     */
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Read once per bind and used both for the quantity line and as the last argument of the
        // child adapter.
        String language_type = GlobalUtils.getLanguageType();
        // Only the value 1 selects the per-shop layout. Every other state falls to the branch that
        // reads mPayOrderInfo and shop_name, and only setData assigns shop_name.
        if (mOrderSate == 1) {
            // Position indexes the list directly, which stays in range because getItemCount
            // returns this list's size in this state.
            OrderNewDetailInfo.OrderDataBean orderData = mOrderUnpayData.get(position);
            // This local hides the field of the same name, so each state-1 card shows its own
            // entry's shop rather than the one passed to setData.
            String shop_name  = orderData.getShop_name();
            String customer_coupon_amount = orderData.getCustomer_coupon_amount();
            holder.tv_shop_name.setText(shop_name);
            int all_num = orderData.getAll_num();
            List<OrderNewDetailInfo.OrderDataBean.GoodsDataBean> goodsData = orderData.getGoods_data();
            double express_amount = orderData.getExpress_amount();
            String tax_amount = orderData.getTax_amount();
            String goods_amount = orderData.getGoods_amount();
            String remark = orderData.getRemark();
            orderData.getWeight_unit();

            double all_weight = orderData.getAll_weight();
            String all_goods_detail_amount = orderData.getAll_goods_detail_amount();

            // A null remark shows the "no remark" string; otherwise the remark follows the review
            // label.
            if (FormatUtil.isNull(remark)) {
                holder.tv_remark.setText(mContext.getResources().getString(R.string.shop_order_no_review));
            } else {
                holder.tv_remark.setText(mContext.getResources().getString(R.string.shop_order_review) + remark);
            }

            // 此处判断是否是预售
            if(orderData.getIs_scheduled() == 1){
                holder.cl_pre_sale_container.setVisibility(View.VISIBLE);
                holder.ll_container.setVisibility(View.GONE);
                holder.tv_pre_sale_goods_price.setText("$" + orderData.getScheduled_deposit_price());
                holder.tv_pre_sale_end_goods_price.setText("$" + orderData.getScheduled_final_price());

                // Statuses 1 and 2 darken step one and grey step two, and status 3 reverses that;
                // any other status sets no colour, so the holder keeps whatever colours its
                // previous binding left.
                if (orderData.getScheduled_status() == 1) {
                    holder.tv_step_one_title.setTextColor(ColorUtils.getColor(R.color.base_333333));
                    holder.tv_goods_price_title.setTextColor(ColorUtils.getColor(R.color.base_333333));
                    holder.tv_pre_sale_goods_price.setTextColor(ColorUtils.getColor(R.color.base_333333));

                    holder.tv_step_two_title.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
                    holder.tv_end_goods_price_title.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
                    holder.tv_pre_sale_end_goods_price.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
                } else if (orderData.getScheduled_status() == 2) {
                    holder.tv_step_one_title.setTextColor(ColorUtils.getColor(R.color.base_333333));
                    holder.tv_goods_price_title.setTextColor(ColorUtils.getColor(R.color.base_333333));
                    holder.tv_pre_sale_goods_price.setTextColor(ColorUtils.getColor(R.color.base_333333));

                    holder.tv_step_two_title.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
                    holder.tv_end_goods_price_title.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
                    holder.tv_pre_sale_end_goods_price.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
                } else if (orderData.getScheduled_status() == 3) {
                    holder.tv_step_one_title.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
                    holder.tv_goods_price_title.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
                    holder.tv_pre_sale_goods_price.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));

                    holder.tv_step_two_title.setTextColor(ColorUtils.getColor(R.color.base_333333));
                    holder.tv_end_goods_price_title.setTextColor(ColorUtils.getColor(R.color.base_333333));
                    holder.tv_pre_sale_end_goods_price.setTextColor(ColorUtils.getColor(R.color.base_333333));
                }
            }else {
                holder.cl_pre_sale_container.setVisibility(View.GONE);
                holder.ll_container.setVisibility(View.VISIBLE);
            }


            // Plain string concatenation: a tax amount "1.20" shows as "$1.20", an express_amount
            // double of 5 shows as "$5.0", and an all_weight of 2.5 shows as "2.5KG".
            holder.tv_tax_amount.setText("$" + tax_amount);
            holder.tv_shop_coupon.setText("$" + customer_coupon_amount);
            holder.tv_order_money.setText("$" + goods_amount);
            holder.tv_postage_money.setText("$" + express_amount);
            holder.tv_shop_weight.setText(all_weight + "KG");
            // A fresh vertical layout manager and child adapter are set on every bind so a
            // recycled holder never keeps the previous card's goods.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rv_shop_goods.setLayoutManager(linearLayoutManager);
            String order_id = orderData.getOrder_id();
            // The per-shop goods go in the first list argument with null in the second; the other
            // branch passes the lists the other way round.
            GoodsChildAdapte goodsChildAdapte = new GoodsChildAdapte(mContext, goodsData, null, mOrderSate, order_id, refund_state, refund_id, refund_order_sn, express_amount, language_type);
            holder.rv_shop_goods.setAdapter(goodsChildAdapte);

            // The card total follows the pre-sale step: statuses 1 and 2 show the deposit, status
            // 3 shows the final price (final price "80" gives "$80"), and non-pre-sale entries
            // show the full goods amount.
            if(orderData.getIs_scheduled() == 1) {
                if (orderData.getScheduled_status() == 1) {
                    holder.tv_all_amount.setText("$" + orderData.getScheduled_deposit_price());
                } else if (orderData.getScheduled_status() == 2) {
                    holder.tv_all_amount.setText("$" + orderData.getScheduled_deposit_price());
                } else if (orderData.getScheduled_status() == 3) {
                    holder.tv_all_amount.setText("$" + orderData.getScheduled_final_price());
                }
            }else {
                holder.tv_all_amount.setText("$" + all_goods_detail_amount);
            }

            // A language such as "zh-CN" contains "zh" and gets the Chinese text; null or "en"
            // falls to English, so all_num 3 gives "3 items in total, amount:".
            if (!FormatUtil.isNull(language_type) && language_type.contains("zh")) {
                holder.tv_goods_quantity.setText("共" + all_num + "件商品，小计：");
            } else {
                holder.tv_goods_quantity.setText(all_num + " items in total, amount:");
            }
            // These five visibilities are the mirror image of the other branch and are set on
            // every bind so recycled holders never carry the other layout's rows.
            holder.rl_order_id.setVisibility(View.VISIBLE);
            holder.ll_balance.setVisibility(View.GONE);
            holder.ll_coupon.setVisibility(View.GONE);
            holder.ll_coupon_code.setVisibility(View.GONE);
            holder.ll_shop_coupon.setVisibility(View.VISIBLE);
            String order_sn = orderData.getOrder_sn();
            holder.tv_order_code.setText(mContext.getResources().getString(R.string.order_detail_order_code) + order_sn);
            // Each bind replaces the holder's click listener with one holding this entry's
            // order_sn; mListener is read only when tapped, so a listener registered after binding
            // still receives the tap.
            holder.tv_copy_code.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    mListener.OnCopyClick(order_sn);
                }
            });

        } else {
            // Shows the balance, coupon and coupon-code rows and hides the shop-coupon row, the
            // reverse of the state-1 branch.
            holder.ll_balance.setVisibility(View.VISIBLE);
            holder.ll_coupon.setVisibility(View.VISIBLE);
            holder.ll_coupon_code.setVisibility(View.VISIBLE);
            holder.ll_shop_coupon.setVisibility(View.GONE);
            // getItemCount gives at most one row here, so position is 0 and the order id and
            // weight come from the first goods entry.
            OrderDetailInfo.OrderGoodsBean payOrderData = mOrderListData.get(position);
            String order_id = payOrderData.getOrder_id();
            String all_weight = payOrderData.getAll_weight();
            String weight_unit = payOrderData.getWeight_unit();
            holder.rl_order_id.setVisibility(View.GONE);
            // Uses the field set by setData, since this branch has no per-entry shop name.
            holder.tv_shop_name.setText(shop_name);
            String total_goods_price = mPayOrderInfo.getTotal_goods_price();
            String all_coupon_amount = mPayOrderInfo.getAll_coupon_amount();
            double express_amount = mPayOrderInfo.getExpress_amount();
            String total_tax_amount = mPayOrderInfo.getTotal_tax_amount();
            String order_amount = mPayOrderInfo.getOrder_amount();
            int all_quality = mPayOrderInfo.getAll_quality();
            String order_sn = mPayOrderInfo.getOrder_sn();
            holder.tv_order_code.setText(mContext.getResources().getString(R.string.order_detail_order_code) + order_sn);
            holder.tv_tax_amount.setText("$" + total_tax_amount);
            holder.tv_shop_coupon.setText("$" + all_coupon_amount);
            holder.tv_order_money.setText("$" + total_goods_price);
            holder.tv_postage_money.setText("$" + express_amount);
            // The card total is the order amount from the totals, not a sum of the displayed
            // fields.
            holder.tv_all_amount.setText("$" + order_amount);

            // The unit comes from the data instead of the fixed "KG", so weight "3" with unit "kg"
            // shows "3kg".
            holder.tv_shop_weight.setText(all_weight + weight_unit);

            String all_coupon_code_amount = mPayOrderInfo.getAll_coupon_code_amount();
            String balance_amount = mPayOrderInfo.getBalance_amount();
            holder.tv_coupon_money.setText("$" + all_coupon_amount);
            holder.tv_balance_amount.setText("$" + balance_amount);
            holder.tv_code_price.setText("$" + all_coupon_code_amount);

            if (!FormatUtil.isNull(language_type) && language_type.contains("zh")) {
                holder.tv_goods_quantity.setText("共" + all_quality + "件，付款金额：");
            } else {
                // With all_quality 2 this reads "2X items in total, amount: ".
                holder.tv_goods_quantity.setText(all_quality + "X items in total, amount: ");
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rv_shop_goods.setLayoutManager(linearLayoutManager);
            // The whole goods list goes to the child adapter, so the single card lists every goods
            // row.
            GoodsChildAdapte goodsChildAdapte = new GoodsChildAdapte(mContext, null, mOrderListData, mOrderSate, order_id, refund_state, refund_id, refund_order_sn, express_amount, language_type);
            holder.rv_shop_goods.setAdapter(goodsChildAdapte);
            String remark = mPayOrderInfo.getRemark();
            if (FormatUtil.isNull(remark)) {
                holder.tv_remark.setText(mContext.getResources().getString(R.string.shop_order_no_review));
            } else {
                holder.tv_remark.setText(mContext.getResources().getString(R.string.shop_order_review) + remark);
            }

            // The order number here comes from the totals object, not from the goods entry.
            holder.tv_copy_code.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    mListener.OnCopyClick(order_sn);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // State 1 gives one row per shop entry, or 0 if that list is null; any other state gives 1
        // when mOrderListData is non-null and 0 when it is null, whatever its length.
        int size = 0;
        if (mOrderSate == 1) {
            if (mOrderUnpayData != null) {
                size = mOrderUnpayData.size();
            }
        } else {
            if (mOrderListData != null) {
                size = 1;
            }
        }
        return size;
    }

    /**
     * Replaces every field, including the shop name the constructor lacks, then
     * notifyDataSetChanged makes the RecyclerView ask for the count again and rebind every card.
     */
    public void setData(List<OrderDetailInfo.OrderGoodsBean> orderListData, List<OrderNewDetailInfo.OrderDataBean> orderUnpayData, int order_sate, OrderNewDetailInfo.TotalOrderInfoBean unpayOrderInfo, OrderDetailInfo.TotalOrderInfoBean payOrderInfo, String shop_name, int refund_state, String refund_id, String refund_order_sn) {
        mOrderListData = orderListData;
        mOrderUnpayData = orderUnpayData;
        mOrderSate = order_sate;
        mUnpayOrderInfo = unpayOrderInfo;
        mPayOrderInfo = payOrderInfo;
        this.shop_name = shop_name;
        this.refund_state = refund_state;
        this.refund_id = refund_id;
        this.refund_order_sn = refund_order_sn;
        notifyDataSetChanged();
    }

    /**
     * Looks each child view up once per inflated item_order_content so binding only sets values.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_shop_name;
        RecyclerView rv_shop_goods;
        TextView tv_postage_money;
        TextView tv_tax_amount;
        TextView tv_shop_coupon;
        TextView tv_remark;
        TextView tv_order_money;
        TextView tv_shop_weight;
        TextView tv_goods_quantity;
        TextView tv_all_amount;
        RelativeLayout rl_order_id;
        LinearLayout ll_coupon;
        LinearLayout ll_coupon_code;
        LinearLayout ll_balance;
        LinearLayout ll_shop_coupon;
        TextView tv_coupon_money;
        TextView tv_code_price;
        TextView tv_balance_amount;
        TextView tv_order_code;
        TextView tv_copy_code;
        LinearLayout ll_container;
        ConstraintLayout cl_pre_sale_container;

        TextView tv_step_one_title;
        TextView tv_goods_price_title;
        TextView tv_pre_sale_goods_price;
        TextView tv_step_two_title;
        TextView tv_end_goods_price_title;
        TextView tv_pre_sale_end_goods_price;


        /**
         * Casts on the first views are explicit; the later lookups rely on the generic return type
         * of findViewById.
         */
        public MyHolder(View itemView) {
            super(itemView);
            tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
            rv_shop_goods = (RecyclerView) itemView.findViewById(R.id.rv_shop_goods);
            tv_postage_money = (TextView) itemView.findViewById(R.id.tv_postage_money);
            tv_tax_amount = (TextView) itemView.findViewById(R.id.tv_tax_amount);
            tv_shop_coupon = (TextView) itemView.findViewById(R.id.tv_shop_coupon);
            tv_remark = (TextView) itemView.findViewById(R.id.tv_remark);
            tv_order_money = (TextView) itemView.findViewById(R.id.tv_order_money);
            tv_shop_weight = (TextView) itemView.findViewById(R.id.tv_shop_weight);
            tv_goods_quantity = (TextView) itemView.findViewById(R.id.tv_goods_quantity);
            tv_all_amount = (TextView) itemView.findViewById(R.id.tv_all_amount);

            rl_order_id = (RelativeLayout) itemView.findViewById(R.id.rl_order_id);
            ll_coupon = itemView.findViewById(R.id.ll_coupon);
            ll_coupon_code = itemView.findViewById(R.id.ll_coupon_code);
            ll_balance = itemView.findViewById(R.id.ll_balance);
            ll_shop_coupon = itemView.findViewById(R.id.ll_shop_coupon);
            tv_coupon_money = itemView.findViewById(R.id.tv_coupon_money);
            tv_code_price = itemView.findViewById(R.id.tv_code_price);
            tv_balance_amount = itemView.findViewById(R.id.tv_balance_amount);
            tv_order_code = itemView.findViewById(R.id.tv_order_code);
            tv_copy_code = itemView.findViewById(R.id.tv_copy_code);
            ll_container = itemView.findViewById(R.id.ll_container);
            cl_pre_sale_container = itemView.findViewById(R.id.cl_pre_sale_container);

            tv_step_one_title = itemView.findViewById(R.id.tv_step_one_title);
            tv_goods_price_title = itemView.findViewById(R.id.tv_goods_price_title);
            tv_pre_sale_goods_price = itemView.findViewById(R.id.tv_pre_sale_goods_price);
            tv_step_two_title = itemView.findViewById(R.id.tv_step_two_title);
            tv_end_goods_price_title = itemView.findViewById(R.id.tv_end_goods_price_title);
            tv_pre_sale_end_goods_price = itemView.findViewById(R.id.tv_pre_sale_end_goods_price);
        }
    }

    /**
     * 定义接口传递参数
     */
    public interface OnOrderDetailClickListener {
        /**
         * Receives the bare order number, without the label prefix that tv_order_code shows.
         */
        void OnCopyClick(String order_sn);
    }

    /**
     * Stores a single listener; a later call replaces the earlier one, and taps already bound pick
     * up the new listener because they read the field when clicked.
     */
    public void setOnOrderDetailClickListener(OnOrderDetailClickListener listener) {
        this.mListener = listener;
    }
}
