/*
 * Renders one summary row, laid out by vlayout's LinearLayoutHelper, with the price breakdown of
 * an order being confirmed. The summary bean can come from the constructor or from setData, but
 * the goods count, goods type and original goods price come only from setData and stay 0 until it
 * runs. When mIsReserve is 1 the row shows only the pre-sale total. Otherwise it shows goods
 * price, shop coupon, postage, tax, item count and order total, and fills a nested list of code
 * discounts through OrderCouponDiscountAdapter.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.moduleorder.R;

import java.util.List;

public class SureOrderDetailedAdapte extends DelegateAdapter.Adapter<SureOrderDetailedAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private GoodsBalanceInfo3.SummaryDataBean mSummaryDataBean;
    private int shop_goods_count;
    /**
     * Any value containing "zh" picks the Chinese texts; anything else, including null or empty,
     * picks English. This differs from the exact "en" test used in the other two adapters.
     */
    private String mLanguaeType;
    /**
     * Shown as the goods price line in place of a value from the summary bean.
     */
    private double original_shop_total_goods_price;
    /**
     * Handed unchanged to each new OrderCouponDiscountAdapter.
     */
    private int goodsType;
    /**
     * A value of 1 switches the row to the pre-sale layout; any other value shows the full
     * breakdown.
     */
    private int mIsReserve;

    public SureOrderDetailedAdapte(Context context, GoodsBalanceInfo3.SummaryDataBean mSummaryDataBean, String mLanguaeType, int mIsReserve) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguaeType = mLanguaeType;
        this.mSummaryDataBean = mSummaryDataBean;
        this.mIsReserve = mIsReserve;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sure_shop_goods_detailed, parent, false);
        return new MyHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        if (mIsReserve == 1) {
            holder.ll_order_info_container.setVisibility(View.GONE);
            holder.ll_pre_sale_container.setVisibility(View.VISIBLE);
            // The pre-sale total is concatenated as a raw double, not passed through the
            // keep2money formatting used for the regular order total.
            holder.tv_pre_sale_goods_price.setText("$" + mSummaryDataBean.getTotal_price());
            if (!FormatUtil.isNull(mLanguaeType) && mLanguaeType.contains("zh")) {
                holder.tv_total_price.setText("实付金额：$" + mSummaryDataBean.getTotal_price());
            } else {
                holder.tv_total_price.setText("amount：$" + mSummaryDataBean.getTotal_price());
            }
        } else {
            holder.ll_order_info_container.setVisibility(View.VISIBLE);
            holder.ll_pre_sale_container.setVisibility(View.GONE);
            final List<GoodsBalanceInfo3.SummaryDataBean.CodeBean> codeBeanList = mSummaryDataBean.getCode();
            double total_price = mSummaryDataBean.getTotal_price();
            double total_goods_tax = mSummaryDataBean.getTotal_goods_tax();
            double total_express_price = mSummaryDataBean.getTotal_express_price();
            double total_shop_coupon_discount = mSummaryDataBean.getTotal_shop_coupon_discount();

            // The goods price comes from setData rather than from the summary bean, so it reads 0
            // until setData has run.
            holder.tv_goods_price.setText("$" + NumberUtils.keep2money(original_shop_total_goods_price));

            // Coupon, postage and tax are appended as raw doubles, so a value of 5 shows as
            // "$5.0". Only the goods price and the order total go through keep2money.
            holder.tv_shop_coupon_price.setText("-$" + total_shop_coupon_discount);
            holder.tv_postage_money.setText("$" + total_express_price);
            holder.tv_tax_money.setText("$" + total_goods_tax);

            if (!FormatUtil.isNull(mLanguaeType) && mLanguaeType.contains("zh")) {
                holder.tv_goods_quantity.setText("共" + shop_goods_count + "件商品，合计：");
            } else {
                holder.tv_goods_quantity.setText(shop_goods_count + " items in total, amount: ");
            }

            holder.tv_order_money.setText("$" + NumberUtils.keep2money(total_price));

            // A null or empty code list hides the nested list instead of leaving entries from an
            // earlier bind visible.
            if (codeBeanList != null && !codeBeanList.isEmpty()) {
                holder.rv_goods_discount.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
                holder.rv_goods_discount.setLayoutManager(linearLayoutManager2);
                linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                // A new discount adapter is built on every bind, so any expanded state inside it
                // is lost whenever this row rebinds.
                final OrderCouponDiscountAdapter couponDiscountAdapter = new OrderCouponDiscountAdapter(context, codeBeanList, goodsType);
                holder.rv_goods_discount.setAdapter(couponDiscountAdapter);
                // Tapping "look more" reloads the same code list into that adapter with the flag
                // 1; the clicked position is not used.
                couponDiscountAdapter.setOnMoreClickListener(new OrderCouponDiscountAdapter.OnMoreClickLintener() {
                    @Override
                    public void OnLookMoreClick(int position) {
                        if (couponDiscountAdapter != null) {
                            couponDiscountAdapter.setData(codeBeanList, 1);
                        }
                    }
                });
            } else {
                holder.rv_goods_discount.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Stores all four values and rebinds the row. This is the only way to set the goods count,
     * goods type and original goods price.
     */
    public void setData(GoodsBalanceInfo3.SummaryDataBean summaryDataBean, int shop_goods_count, int goodsType, double original_shop_total_goods_price) {
        this.mSummaryDataBean = summaryDataBean;
        this.shop_goods_count = shop_goods_count;
        this.goodsType = goodsType;
        this.original_shop_total_goods_price = original_shop_total_goods_price;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No summary means no row, which also keeps onBindViewHolder from reading a null bean.
        if (mSummaryDataBean == null) {
            return 0;
        }
        return 1;
    }

    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        RecyclerView rv_goods_discount;
        TextView tv_goods_price;
        TextView tv_shop_coupon_price;
        TextView tv_postage_money;
        TextView tv_tax_money;
        TextView tv_order_money;
        TextView tv_goods_quantity;
        LinearLayout ll_pre_sale_container;
        LinearLayout ll_order_info_container;
        TextView tv_pre_sale_goods_price;
        TextView tv_total_price;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ll_order_info_container = itemView.findViewById(R.id.ll_order_info_container);
            rv_goods_discount = itemView.findViewById(R.id.rv_goods_discount);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_shop_coupon_price = itemView.findViewById(R.id.tv_shop_coupon_price);
            tv_postage_money = itemView.findViewById(R.id.tv_postage_money);
            tv_tax_money = itemView.findViewById(R.id.tv_tax_money);
            tv_order_money = itemView.findViewById(R.id.tv_order_money);
            tv_goods_quantity = itemView.findViewById(R.id.tv_goods_quantity);
            ll_pre_sale_container = itemView.findViewById(R.id.ll_pre_sale_container);
            tv_pre_sale_goods_price = itemView.findViewById(R.id.tv_pre_sale_goods_price);
            tv_total_price = itemView.findViewById(R.id.tv_total_price);
        }
    }


}
