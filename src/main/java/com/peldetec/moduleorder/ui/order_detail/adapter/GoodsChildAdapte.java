/*
 * Renders the goods of one order detail from one of two bean lists, chosen by the order state:
 * state 1 reads the new-detail goods list and any other state reads the order goods list. Both
 * paths fill the same row layout with name, price, spec, quantity, cover image and an optional
 * discount line. Clicking a row opens the goods detail route with its goods id. For the second
 * list, the order state and each item's remaining refundable quantity decide whether an
 * after-sales apply button and a status note appear, and the apply button passes the whole goods
 * list onward.
 */
package com.peldetec.moduleorder.ui.order_detail.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.moduleorder.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<OrderNewDetailInfo.OrderDataBean.GoodsDataBean> mGoodsList;
    private List<OrderDetailInfo.OrderGoodsBean> mOrderListData;
    private int mOrderSate;
    private String mOrderid;
    private String mLanguageType;
    private String refund_order_sn;
    private double express_amount;
    private String refund_id;
    private int refund_state;

    /**
     * The order state fixed here selects both the data list in onBindViewHolder and the count in
     * getItemCount, so only the list for that state needs to be non-null.
     */
    public GoodsChildAdapte(Context context, List<OrderNewDetailInfo.OrderDataBean.GoodsDataBean> mList, List<OrderDetailInfo.OrderGoodsBean> mListData
            , int orderState, String orderId, int _refund_state, String _refund_id, String _refund_order_sn, double _express_amount, String type) {
        this.mContext = context;
        this.mGoodsList = mList;
        this.mOrderListData = mListData;
        this.mOrderSate = orderState;
        this.mOrderid = orderId;
        this.mLanguageType = type;
        this.refund_state = _refund_state;
        this.refund_id = _refund_id;
        this.express_amount = _express_amount;
        this.refund_order_sn = _refund_order_sn;
        // A null context leaves the inflater null, so rows can only be created when a context is
        // given.
        if (mContext != null) inflater = LayoutInflater.from(mContext);
    }

    /**
     * Only the list used in state 1 can be replaced after construction; notifyDataSetChanged then
     * rebinds all rows from it.
     */
    public void setData(List<OrderNewDetailInfo.OrderDataBean.GoodsDataBean> mList) {
        this.mGoodsList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching applies the layout params declared on the
        // item layout's root element.
        View view = inflater.inflate(R.layout.item_goods_child, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // State 1 takes the new-detail branch and hides the service button. Every other state goes
        // through the order goods branch and its after-sales rules.
        if (mOrderSate == 1) {
            OrderNewDetailInfo.OrderDataBean.GoodsDataBean goodsInfo = mGoodsList.get(position);
            String coverUrl = goodsInfo.getCover();
            String name = goodsInfo.getName();
            String option_name = goodsInfo.getOption_name();
            String price = goodsInfo.getPrice();
            int quantity = goodsInfo.getQuantity();
            String goodsId = goodsInfo.getGoods_id();
            int is_id_discount = goodsInfo.getIs_discount();
            String discount_price = goodsInfo.getDiscount_price();
            if (holder instanceof HeadViewHolder) {
                // An is_discount of 0 clears the discount line. Any other value shows the discount
                // label followed by the price string as received.
                if (is_id_discount == 0) {
                    ((HeadViewHolder) holder).tv_goods_coupon.setText("");
                } else {
                    ((HeadViewHolder) holder).tv_goods_coupon.setText(mContext.getResources().getString(R.string.shoppin_car_discount_price) + discount_price);
                }
                HeadViewHolder viewHolder = (HeadViewHolder) holder;
                viewHolder.tv_goods_name.setText(name);
                viewHolder.tv_goods_price.setText("$" + price);
                viewHolder.tv_goods_norm.setText(mContext.getResources().getString(R.string.shop_car_spec_1) + option_name);
                viewHolder.tv_goods_num.setText("x " + quantity);
                GlideUtils.display(mContext, coverUrl, viewHolder.iv_goods_img);
                viewHolder.tv_service_state.setVisibility(View.GONE);
                // The goods id is copied into a final local so the anonymous click listener can
                // capture it. The empty-string prefix below turns it into a String even when it is
                // null.
                String finalGoodsId = goodsId;
                viewHolder.rl_goods.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("goods_id", "" + finalGoodsId);
                        ARouterUtil.goActivity("/goods/goods_detail", mBundle);
                    }
                });
            }
        } else {
            OrderDetailInfo.OrderGoodsBean goodsInfo = mOrderListData.get(position);
            String coverUrl = goodsInfo.getCover();
            String name = goodsInfo.getName();
            String option_name = goodsInfo.getOption_name();
            String price = goodsInfo.getPrice();
            int is_id_discount = goodsInfo.getIs_discount();
            // Here the discount price is a double, so concatenation prints it in Java's default
            // form; for example, 5 becomes "5.0".
            double discount_price = goodsInfo.getDiscount_price();
            int quantity = goodsInfo.getQuantity();
            String goodsId = goodsInfo.getGoods_id();
            goodsInfo.getRefund_sn();
            goodsInfo.getRefund_num();
            // Remaining refundable quantity for this item. It decides the after-sales layout below
            // and is captured for the apply button.
            int canRefund = goodsInfo.getRemaining_refund_quantit();
            if (holder instanceof HeadViewHolder) {
                if (is_id_discount == 0) {
                    ((HeadViewHolder) holder).tv_goods_coupon.setText("");
                } else {
                    ((HeadViewHolder) holder).tv_goods_coupon.setText(mContext.getResources().getString(R.string.shoppin_car_discount_price) + discount_price);
                }
                HeadViewHolder viewHolder = (HeadViewHolder) holder;
                viewHolder.tv_goods_name.setText(name);
                viewHolder.tv_goods_price.setText("$" + price);
                viewHolder.tv_goods_norm.setText(mContext.getResources().getString(R.string.shop_car_spec_1) + option_name);
                viewHolder.tv_goods_num.setText("x " + quantity);
                GlideUtils.display(mContext, coverUrl, viewHolder.iv_goods_img);

                // After-sales controls appear only in states 2, 4, 5, 7 and 8. In other states the
                // apply button is hidden.
                if (mOrderSate == 2 || mOrderSate == 4
                        || mOrderSate == 5 || mOrderSate == 7
                        || mOrderSate == 8) {
                    viewHolder.tv_service_state.setVisibility(View.VISIBLE);
                    //有申请权限
                    if (canRefund > 0) {
                        // Example: quantity 3 with 1 still refundable shows the apply button plus
                        // the partial-service note. 3 of 3 refundable shows only the button, and 0
                        // refundable shows only the in-service note.
                        if (canRefund < quantity) {
                            //有申请权限 且已有部分在售后
                            viewHolder.tv_service_state.setText(mContext.getResources().getString(R.string.order_detail_service_apply));
                            viewHolder.tv_service_des.setText(mContext.getResources().getString(R.string.order_detail_service_some_ing));
                            viewHolder.tv_service_state.setVisibility(View.VISIBLE);
                            viewHolder.tv_service_des.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.tv_service_state.setText(mContext.getResources().getString(R.string.order_detail_service_apply));
                            viewHolder.tv_service_des.setText("");
                            viewHolder.tv_service_state.setVisibility(View.VISIBLE);
                            viewHolder.tv_service_des.setVisibility(View.GONE);
                        }
                    } else {
                        //不可申请样式
                        viewHolder.tv_service_des.setText(mContext.getResources().getString(R.string.order_detail_service_ing));
                        viewHolder.tv_service_state.setVisibility(View.GONE);
                        viewHolder.tv_service_des.setVisibility(View.VISIBLE);
                    }

                    // This check runs after the refund checks, so state 2 hides the apply button
                    // whatever the refundable quantity was. The note stays visible only in the
                    // cases above that showed it.
                    if (mOrderSate == 2) {
                        //无申请按钮
                        viewHolder.tv_service_state.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.tv_service_state.setVisibility(View.GONE);
                }

                // The note opens the after-sales list route with no arguments, whatever text it
                // shows.
                viewHolder.tv_service_des.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        ARouterUtil.goActivity("/order/order_service_activity");
                    }
                });

                viewHolder.tv_service_state.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("refund_sn", refund_order_sn);
                        // The position is read when the click happens, not captured at bind time,
                        // so it follows the row if items move. canRefund, by contrast, keeps the
                        // value from this bind.
                        mBundle.putInt("refund_pos", holder.getAdapterPosition());
                        mBundle.putInt("refund_num", canRefund);
                        // The cast requires the goods list to be an ArrayList of Parcelable beans.
                        // Any other List implementation throws ClassCastException when the button
                        // is clicked.
                        mBundle.putParcelableArrayList("order_goods", (ArrayList<? extends Parcelable>) mOrderListData);
                        ARouterUtil.goActivity("/order/order_apply_after", mBundle);
                    }
                });
                // The padding values are raw pixels, so the button's spacing changes with screen
                // density.
                viewHolder.tv_service_state.setPadding(30, 12, 30, 12);
                String finalGoodsId = goodsId;
                // Unlike the state 1 path, the id goes in as it is, without the empty-string
                // prefix.
                viewHolder.rl_goods.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("goods_id", finalGoodsId);
                        ARouterUtil.goActivity("/goods/goods_detail", mBundle);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Must pick the same list as onBindViewHolder for the current state; otherwise positions
        // would index past the list being bound.
        if (mOrderSate == 1) {
            return mGoodsList == null ? 0 : mGoodsList.size();
        } else {
            return mOrderListData == null ? 0 : mOrderListData.size();
        }
    }

    /**
     * Holds the row's views, looked up once by id. Both binding branches reuse it, so any view a
     * branch leaves untouched keeps what the previous bind set.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_goods;
        ImageView iv_goods_img;
        TextView tv_goods_name;
        TextView tv_goods_norm;
        TextView tv_goods_price;
        TextView tv_goods_num;
        TextView tv_goods_coupon;
        TextView tv_service_state;
        TextView tv_service_des;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_norm = itemView.findViewById(R.id.tv_goods_norm);
            tv_goods_num = itemView.findViewById(R.id.tv_goods_num);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_service_state = itemView.findViewById(R.id.tv_service_state);
            tv_goods_coupon = itemView.findViewById(R.id.tv_goods_coupon);
            tv_service_des = itemView.findViewById(R.id.tv_service_des);
            rl_goods = itemView.findViewById(R.id.rl_goods);
        }
    }

}
