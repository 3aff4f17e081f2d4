/*
 * Renders one order-confirmation card inside a vlayout DelegateAdapter, covering a single shop and
 * a single goods line. getItemCount always returns 1, so onBindViewHolder only reads the first
 * shop entry and the first goods line inside it. The constructor and setData supply the shop list
 * and an optional summary. Binding chooses the pre-sale layout or the regular layout from
 * mIsReserve, then fills prices, coupon rows and weight, tax and shipping totals, and connects the
 * coupon button to the registered listener. Both message editors write buyer notes straight into
 * that goods bean, so the caller reads notes from the objects it passed in.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.moduleorder.R;

import java.util.List;

public class SureGoodsAdapte2 extends DelegateAdapter.Adapter<SureGoodsAdapte2.MyHolder> {
    private LayoutInflater inflater;
    private List<GoodsBalanceInfo3.GoodsDataBean> mGoodsInfo;
    /**
     * May be null; in that case the subtotal, spec, item count, weight, tax, shipping and
     * original-price texts are not set.
     */
    private GoodsBalanceInfo3.SummaryDataBean mSummaryData;
    /**
     * Null until setOnCouponClickListener is called; coupon taps do nothing while it is null.
     */
    private OnShopCouponClickLintener mListener;
    private Context context;
    /**
     * Checked with contains("zh") at each bilingual branch; a value that FormatUtil.isNull rejects
     * gets the English text.
     */
    private String  mLanguaeType;
    /**
     * 1 selects the pre-sale layout with deposit and final-payment prices; any other value shows
     * the regular layout. It is set only in the constructor; setData leaves it unchanged.
     */
    private int mIsReserve;

    public SureGoodsAdapte2(Context context, List<GoodsBalanceInfo3.GoodsDataBean> goodsInfo, GoodsBalanceInfo3.SummaryDataBean summaryData, String languaeType,int isReserve) {
        inflater = LayoutInflater.from(context);
        mGoodsInfo = goodsInfo;
        mSummaryData = summaryData;
        this.context=context;
        mLanguaeType = languaeType;
        mIsReserve = isReserve;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.item_sure_order_goods2, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Returns before any view is touched, so the holder keeps whatever it showed before.
        if (mGoodsInfo == null) {
            return;
        }

        // position is always 0 because getItemCount returns 1, so only the first shop entry is
        // shown.
        GoodsBalanceInfo3.GoodsDataBean mGoodsDataBean = mGoodsInfo.get(position);
        List<GoodsBalanceInfo3.GoodsDataBean.GoodsBean> goods = mGoodsDataBean.getGoods();
        if (goods == null || goods.size() == 0) {
            return;
        }


        //设置预售状态
        if (mIsReserve == 1){
            holder.cl_pre_sale_goods_info_container.setVisibility(View.VISIBLE);
            holder.ll_order_info_container.setVisibility(View.GONE);
        }else {
            holder.cl_pre_sale_goods_info_container.setVisibility(View.GONE);
            holder.ll_order_info_container.setVisibility(View.VISIBLE);
        }

        String shop_name = mGoodsDataBean.getShop_name();
        // Only the first goods line is displayed; the rest of the shop's list is not rendered.
        GoodsBalanceInfo3.GoodsDataBean.GoodsBean goodsDataBean = goods.get(0);
        String cover = goodsDataBean.getCover();
        String goodName = goodsDataBean.getName();
        final double goodsCouponAmount = mGoodsDataBean.getShop_goods_coupon_discount();//商品满减
        int goodsNumber = goodsDataBean.getQuantity();
        String standerName = goodsDataBean.getOption_name();
        final String shop_id = goodsDataBean.getShop_id();
        double shop_total_goods_price = mGoodsDataBean.getShop_total_goods_price();
        final String customer_coupon_id = mGoodsDataBean.getCustomer_coupon_id();
        final double shopCouponAmount = mGoodsDataBean.getShop_preferential_discount();//店铺优惠券抵扣

        holder.tvShopName.setText(shop_name);

        double original_shop_total_goods_price = mGoodsDataBean.getOriginal_shop_total_goods_price();
        double price = goodsDataBean.getPrice();

        double coupon_amount = mGoodsDataBean.getShop_coupon_amount();


        // In pre-sale mode tvGoodPrice shows the deposit, and the total line pairs the quantity
        // with the final-payment price; otherwise tvGoodPrice shows the unit price.
        if (mIsReserve == 1){
            holder.tvGoodPrice.setText("$"+goodsDataBean.getScheduled_deposit_price());
            holder.tv_pre_sale_goods_price.setText("$"+goodsDataBean.getScheduled_deposit_price());
            holder.tv_pre_sale_end_goods_price.setText("$"+goodsDataBean.getScheduled_final_price());

            if (!FormatUtil.isNull(mLanguaeType)&&mLanguaeType.contains("zh")){
                holder.tv_total_price.setText("共"+goodsNumber+"件，支付金额：$"+goodsDataBean.getScheduled_final_price());
            }else {
                holder.tv_total_price.setText(goodsNumber+" items in total, amount: $"+goodsDataBean.getScheduled_final_price());
            }

        }else {
            holder.tvGoodPrice.setText("$" + price);
        }

        holder.tv_number.setText("x" + goodsNumber);
        holder.tvGoodsName.setText(goodName);


        // The shop coupon amount is spread evenly over the units. For example, price 10, coupon 6
        // and quantity 3 pass 10 - 6/3 = 8 to keep2Upmoney.
        double showPrice = NumberUtils.keep2Upmoney(price-(coupon_amount/(double)goodsNumber));
        // A positive per-unit price keeps dark text and shows tv_coupon_des; zero or below turns
        // red and hides it. This visibility is kept, but the shop-coupon branch further down
        // rewrites the same view's text and color.
        if (showPrice>0){
            holder.tvGoodPrice.setTextColor(Color.parseColor("#333333"));
            holder.tv_coupon_des.setVisibility(View.VISIBLE);
        }else {
            holder.tvGoodPrice.setTextColor(Color.parseColor("#E7392A"));
            holder.tv_coupon_des.setVisibility(View.GONE);
        }

        if (coupon_amount==0){
            holder.tv_coupon_des.setText("");
        }else {
            holder.tv_coupon_des.setText(context.getResources().getString(R.string.shoppin_car_discount_price)+showPrice);
        }

        // Coupon type 3 hides the shop coupon row; its texts are still written below.
        if (mGoodsDataBean.getShop_coupon_type()==3){
            holder.rl_shop_coupon.setVisibility(View.GONE);
        }else {
            holder.rl_shop_coupon.setVisibility(View.VISIBLE);
        }


        if (mSummaryData!=null){

            double total_express_price = mSummaryData.getTotal_express_price();
            double total_goods_tax = mSummaryData.getTotal_goods_tax();
            String total_goods_weight = mSummaryData.getTotal_goods_weight();



            // Both language branches show the same numbers and differ only in labels. The subtotal
            // and original price go through keep2money, while tax and shipping are concatenated as
            // raw doubles.
            if (!FormatUtil.isNull(mLanguaeType)&&mLanguaeType.contains("zh")){
                holder.tv_order_money.setText("$"+NumberUtils.keep2money(shop_total_goods_price));//小计
                holder.tvGoodsClassify.setText("规格："+standerName);
                holder.tv_order_count.setText("共"+goodsNumber+"件商品小计：");

                holder.tv_goods_weigth.setText(total_goods_weight+"kg");
                holder.tvTaxFree.setText("$"+total_goods_tax);
                holder.tvExpressFree.setText("$"+total_express_price);


                holder.tv_goods_all_price.setText("$"+NumberUtils.keep2money(original_shop_total_goods_price));
            }else {
                holder.tv_order_money.setText("$"+NumberUtils.keep2money(shop_total_goods_price));//小计
                holder.tvGoodsClassify.setText("Selected："+standerName);
                holder.tv_order_count.setText(goodsNumber+" items in total, amount: ");

                holder.tv_goods_weigth.setText(total_goods_weight+"kg");
                holder.tvTaxFree.setText("$"+total_goods_tax);
                holder.tvExpressFree.setText("$"+total_express_price);

                holder.tv_goods_all_price.setText("$"+NumberUtils.keep2money(original_shop_total_goods_price));
            }


        }


        double shopPreferential = shopCouponAmount;
        // When both discounts are positive, each gets its own row. When both are zero, a single
        // no-discount label is shown. Otherwise the shop row shows whichever is positive: for
        // example, shop 0 and goods 5 puts the goods-discount string plus 5 in tv_shop_coupon.
        // Negative values also fall into this last branch.
        if (shopPreferential > 0 && goodsCouponAmount > 0) {
            holder.tv_goods_coupon.setVisibility(View.VISIBLE);
            holder.tv_shop_coupon.setText("-$" + shopPreferential);
            holder.tv_goods_coupon.setText(context.getResources().getString(R.string.shop_order_goods_discount)+ goodsCouponAmount);
        } else if (shopPreferential == 0 && goodsCouponAmount == 0) {
            holder.tv_goods_coupon.setVisibility(View.GONE);
            holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_no_discount));
        } else {
            holder.tv_goods_coupon.setVisibility(View.GONE);
            if (shopPreferential > 0) {
                holder.tv_shop_coupon.setText("-$" + shopPreferential);
            } else {
                holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_goods_discount)+ goodsCouponAmount);
            }
        }

        // Sets tv_coupon_des text and color again. With a shop coupon applied, the button reads a
        // check label and the discounted amount is shown in red; otherwise localized prompt
        // strings are shown in dark grey.
        if (shopCouponAmount>0){
            if (!FormatUtil.isNull(mLanguaeType)&&mLanguaeType.contains("zh")){
                holder.tv_coupon_des.setText("查看");
                holder.tv_goods_coupon_des.setText("已优惠$"+shopCouponAmount);
            }else {
                holder.tv_coupon_des.setText("Check");
                holder.tv_goods_coupon_des.setText("$ "+shopCouponAmount+"discounted");
            }

            holder.tv_goods_coupon_des.setTextColor(Color.parseColor("#E7392A"));
            holder.tv_coupon_des.setTextColor(Color.parseColor("#E7392A"));
        }else {
            holder.tv_goods_coupon_des.setText(context.getResources().getString(R.string.shoppin_car_store_coupons_des));
            holder.tv_coupon_des.setText(context.getResources().getString(R.string.sign_get_it));
            holder.tv_goods_coupon_des.setTextColor(Color.parseColor("#333333"));
            holder.tv_coupon_des.setTextColor(Color.parseColor("#333333"));
        }


        // A fresh listener replaces the old one on each bind and captures this bind's shop id,
        // coupon id and goods bean.
        holder.tv_coupon_des.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener!=null){
                    mListener.OnShopCouponClick(shop_id,customer_coupon_id,goodsDataBean);
                }

            }
        });

        // Holders are recycled, so the watcher stored in the tag on the previous bind is removed
        // first. Otherwise it would keep writing into the old bean, and watchers would pile up.
        if (holder.etMessage.getTag() instanceof TextWatcher) {
            holder.etMessage.removeTextChangedListener(((TextWatcher) holder.etMessage.getTag()));
        }
        GlideUtils.display(context, cover, holder.ivGoodsPic);
        // The text is restored before the new watcher is attached, so loading the saved note does
        // not trigger a write back into the bean.
        holder.etMessage.setText(goodsDataBean.getBuyerSay());
        TextWatcher messageTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both branches store the editor's current string; the empty check only makes sure
                // a literal empty string is stored.
                if (TextUtils.isEmpty(editable.toString())) {
                    goodsDataBean.setBuyerSay("");
                } else {
                    goodsDataBean.setBuyerSay(editable.toString());
                }
            }
        };
        holder.etMessage.addTextChangedListener(messageTextWatcher);
        holder.etMessage.setTag(messageTextWatcher);


        // Same detach, restore and attach sequence for the pre-sale remark editor. It shares the
        // buyerSay field with etMessage, so whichever editor was edited last holds the note.
        if (holder.et_remark.getTag() instanceof TextWatcher) {
            holder.et_remark.removeTextChangedListener(((TextWatcher) holder.et_remark.getTag()));
        }
        holder.et_remark.setText(goodsDataBean.getBuyerSay());
        TextWatcher preSaleMessageTestWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    goodsDataBean.setBuyerSay("");
                } else {
                    goodsDataBean.setBuyerSay(editable.toString());
                }
            }
        };
        holder.et_remark.addTextChangedListener(preSaleMessageTestWatcher);
        holder.et_remark.setTag(preSaleMessageTestWatcher);

    }

    /**
     * Replaces both the list and the summary and redraws the card. Language and pre-sale mode stay
     * as given to the constructor.
     */
    public void setData(List<GoodsBalanceInfo3.GoodsDataBean> goodsInfo, GoodsBalanceInfo3.SummaryDataBean summaryData) {
        mGoodsInfo = goodsInfo;
        mSummaryData = summaryData;
        notifyDataSetChanged();
    }

    public void setOnCouponClickListener(OnShopCouponClickLintener listener) {
        mListener=listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Lays the single card out as a plain vertical block within the vlayout page.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Fixed at one whatever the list size, which is why binding only uses index 0.
        return 1;
    }

    /**
     * Looks up the views of item_sure_order_goods2 once per inflation. The layout contains both
     * the regular and the pre-sale containers, and onBindViewHolder switches which one is visible.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvShopName;
        ConstraintLayout clGoodsDetail;
        ImageView ivGoodsPic;
        TextView tvGoodsName;
        TextView tvGoodsClassify;
        TextView tvGoodPrice;
        TextView tv_number;
        TextView tvTaxFree;
        EditText etMessage;
        TextView tv_order_money;
        TextView tvExpressTag;
        TextView tv_expree_des;
        TextView tvExpressFree;
        TextView tv_goods_weigth;
        TextView tv_logistics_des;
        RelativeLayout rl_weight;

        TextView tv_shop_coupon;
        TextView tv_goods_coupon;
        TextView tv_coupon_money;

        TextView tv_goods_all_price;
        TextView tv_goods_coupon_des;
        TextView tv_coupon_des;
        RelativeLayout rl_shop_coupon;
        TextView tv_order_count;


        //预售订单
        LinearLayout ll_order_info_container;
        ConstraintLayout cl_pre_sale_goods_info_container;
        TextView tv_pre_sale_goods_price;//定金
        TextView tv_pre_sale_end_goods_price;//尾款
        TextView tv_total_price;//合计
        EditText et_remark;

        public MyHolder(View itemView) {
            super(itemView);
            tvShopName = itemView.findViewById(R.id.tv_shop_name);
            clGoodsDetail = itemView.findViewById(R.id.cl_goods_detail);
            ivGoodsPic = itemView.findViewById(R.id.iv_pic);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsClassify = itemView.findViewById(R.id.tv_spec);
            tvGoodPrice = itemView.findViewById(R.id.tv_price);
            tv_number = itemView.findViewById(R.id.tv_number);
            tvTaxFree = itemView.findViewById(R.id.tv_tax_free);
            etMessage = itemView.findViewById(R.id.et_message);
            tv_order_money = itemView.findViewById(R.id.tv_order_money);
            tvExpressTag =  itemView.findViewById(R.id.tv_express_tag);
            tv_expree_des = itemView.findViewById(R.id.tv_expree_des);
            tvExpressFree = itemView.findViewById(R.id.tv_express_free);
            tv_goods_weigth = itemView.findViewById(R.id.tv_goods_weigth);
            tv_logistics_des = itemView.findViewById(R.id.tv_logistics_des);
            rl_weight = itemView.findViewById(R.id.rl_weight);

            tv_shop_coupon = itemView.findViewById(R.id.tv_shop_coupon);
            tv_goods_coupon = itemView.findViewById(R.id.tv_goods_coupon);
            tv_coupon_money = itemView.findViewById(R.id.tv_coupon_money);
            tv_goods_all_price = itemView.findViewById(R.id.tv_goods_all_price);
            tv_goods_coupon_des = itemView.findViewById(R.id.tv_goods_coupon_des);
            tv_coupon_des = itemView.findViewById(R.id.tv_coupon_des);
            rl_shop_coupon = itemView.findViewById(R.id.rl_shop_coupon);
            tv_order_count = itemView.findViewById(R.id.tv_order_count);
            ll_order_info_container = itemView.findViewById(R.id.ll_order_info_container);
            cl_pre_sale_goods_info_container = itemView.findViewById(R.id.cl_pre_sale_goods_info_container);
            tv_pre_sale_goods_price = itemView.findViewById(R.id.tv_pre_sale_goods_price);
            tv_pre_sale_end_goods_price = itemView.findViewById(R.id.tv_pre_sale_end_goods_price);
            tv_total_price = itemView.findViewById(R.id.tv_total_price);
            et_remark = itemView.findViewById(R.id.et_remark);
        }
    }

    /**
     * 点击优惠券监听
     */
    public interface OnShopCouponClickLintener{
        /**
         * Receives the shop id and customer coupon id of the first shop entry and the goods line
         * shown on the card.
         */
        void OnShopCouponClick(String shop_id, String customer_coupon_id, GoodsBalanceInfo3.GoodsDataBean.GoodsBean data);
        void OnWeightClickLintener();
    }
}
