/*
 * Lists one row per shop on the order confirmation screen. Each row shows the shop name, its goods
 * in a nested list, tax, shipping, item count and subtotal, plus a message box for the buyer.
 * Shipping of 0 is tagged as free, and shipping above the shop's basic rate is tagged as
 * overweight. In the overweight case the shipping description becomes tappable and calls
 * OnExpreeClickLintener; otherwise no tag is shown. Text typed into the message box is written
 * back into the shop bean of the current list, so the caller reads the messages from that list.
 * setData replaces the list and redraws every row.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.order.OrderCarBean;
import com.peldetec.moduleorder.R;

import java.util.List;

public class SureShopAdapter extends RecyclerView.Adapter<SureShopAdapter.ViewHolder> {

    public static final String TAG = "SureOrderActivity";
    private List<OrderCarBean.DataBean> mCarShopList;
    private Context mContext;
    private LayoutInflater inflater;
    private OnExpreeClickLintener mListener;
    private String mLanguageType;


    public SureShopAdapter(Context mContext, List<OrderCarBean.DataBean> mCarShopList, String mLanguageType) {
        this.mContext = mContext;
        this.mCarShopList = mCarShopList;
        this.mLanguageType = mLanguageType;
        // The inflater is created only for a non-null context, and onCreateViewHolder uses it
        // without a check, so a context must be supplied.
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_sure_shop, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderCarBean.DataBean shopBean = mCarShopList.get(position);
        List<OrderCarBean.DataBean.GoodsBean> goods = shopBean.getGoods();
        String tax_fee_exchange = shopBean.getTax_fee_exchange();
        int total_quantity = shopBean.getTotal_quantity();
        double total_fee_exchange = shopBean.getTotal_fee_exchange();
        double express_fee_exchange = shopBean.getExpress_fee_exchange();
        double basics_express_price = shopBean.getBasics_express_price();
        // Clearing the listener first stops a recycled row from keeping the overweight click of a
        // shop it showed before; only the overweight branch sets it again.
        holder.tv_expree_des.setOnClickListener(null);
        // An exact comparison with 0 selects the free-shipping tag, and the amount text is then
        // the fixed "$0.0".
        if (express_fee_exchange == 0) {
            holder.tvExpressTag.setText(mContext.getResources().getString(R.string.shop_car_free_shipping_now));
            holder.tvExpressTag.setTextColor(Color.parseColor("#999999"));
            holder.tvExpressTag.setBackgroundResource(R.drawable.shape_gray_white_radius_8);
            holder.tvExpressTag.setVisibility(View.VISIBLE);
            holder.tvExpressFree.setText("$0.0");
        } else {
            holder.tvExpressFree.setText("$" + express_fee_exchange);
            // Overweight means the charged shipping is above the basic rate. With a basic rate of
            // 8, a charge of 12 shows the red tag and makes the description tappable, while a
            // charge of exactly 8 hides the tag.
            if (express_fee_exchange > basics_express_price) {
                holder.tvExpressTag.setText(mContext.getResources().getString(R.string.shop_car_overweight));
                holder.tvExpressTag.setTextColor(Color.parseColor("#D81D40"));
                holder.tvExpressTag.setBackgroundResource(R.drawable.shape_red_white_radius_8);
                holder.tvExpressTag.setVisibility(View.VISIBLE);
                holder.tv_expree_des.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (mListener != null) {
                            mListener.OnExpreeClickLintener();
                        }
                    }
                });
            } else {
                holder.tvExpressTag.setVisibility(View.GONE);
            }
        }

        String name = shopBean.getName();
        holder.tvShopName.setText(name);
        // The tax arrives as a string and goes into the money_unit format as is, while the
        // subtotal below is a double turned into text.
        holder.tvTaxes.setText(mContext.getString(R.string.money_unit, tax_fee_exchange));
        // Only the exact value "en" gets the English count text; any other language, including
        // null, uses the order_order_sure_choose_goods_number resource.
        if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
            holder.tvOrderCount.setText(total_quantity + " Items,Subtotal ");
        } else {
            holder.tvOrderCount.setText(mContext.getString(R.string.order_order_sure_choose_goods_number, "" + total_quantity));
        }

        holder.tvOrderMoney.setText(mContext.getString(R.string.money_unit, "" + total_fee_exchange));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvGoods.setLayoutManager(linearLayoutManager);
        // The nested goods list gets a new layout manager and adapter on every bind.
        SureCarGoodsAdapter sureCarGoodsAdapter = new SureCarGoodsAdapter(mContext, goods);
        holder.rvGoods.setAdapter(sureCarGoodsAdapter);

        // The previous watcher is kept in the view tag. It has to be removed before setText;
        // otherwise loading this shop's message would write it into the bean of the shop the
        // recycled row showed last.
        if (holder.etMessage.getTag() instanceof TextWatcher) {
            holder.etMessage.removeTextChangedListener((TextWatcher) holder.etMessage.getTag());
        }

        holder.etMessage.setText(shopBean.getBuyerSay());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    shopBean.setBuyerSay("");
                } else {
                    shopBean.setBuyerSay(s.toString());
                }
            }
        };
        // The new watcher is added only after setText, so loading the stored message does not
        // write it back. From then on every edit updates this shop's bean.
        holder.etMessage.addTextChangedListener(textWatcher);

        holder.etMessage.setTag(textWatcher);


    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mCarShopList == null ? 0 : mCarShopList.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so messages typed afterwards land in that
     * list's beans.
     */
    public void setData(List<OrderCarBean.DataBean> carBeanList) {
        this.mCarShopList = carBeanList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvGoods;
        TextView tvShopName;
        TextView tvTaxes;
        EditText etMessage;
        TextView tvOrderCount;
        TextView tvOrderMoney;
        RelativeLayout rlCoupon;
        RelativeLayout rlPostage;
        RelativeLayout rlPromoCode;
        TextView tvCouponState;
        TextView tvPromoCode;
        LinearLayout llContent;
        TextView tvExpressTag;
        TextView tv_expree_des;
        TextView tvExpressFree;

        public ViewHolder(View view) {
            super(view);
            rvGoods = view.findViewById(R.id.rv_goods);
            tvShopName = view.findViewById(R.id.tv_shop_name);
            tvTaxes = view.findViewById(R.id.tv_taxes);
            etMessage = view.findViewById(R.id.et_message);
            tvOrderCount = view.findViewById(R.id.tv_order_count);
            tvOrderMoney = view.findViewById(R.id.tv_order_money);
            rlCoupon = view.findViewById(R.id.rl_coupon);
            rlPostage = view.findViewById(R.id.rl_postage);
            rlPromoCode = view.findViewById(R.id.rl_promo_code);
            tvCouponState = view.findViewById(R.id.tv_coupon_state);
            tvPromoCode = view.findViewById(R.id.tv_promo_code);
            llContent = view.findViewById(R.id.ll_content);
            tvExpressTag = view.findViewById(R.id.tv_express_tag);
            tv_expree_des = view.findViewById(R.id.tv_expree_des);
            tvExpressFree = view.findViewById(R.id.tv_express_free);
        }
    }

    public void setOnExpreeClickLintener(OnExpreeClickLintener mListener) {
        this.mListener = mListener;
    }

    /**
     * Has a single callback with no arguments, fired only by tapping the shipping description of
     * an overweight shop.
     */
    public interface OnExpreeClickLintener {
        void OnExpreeClickLintener();
    }
}
