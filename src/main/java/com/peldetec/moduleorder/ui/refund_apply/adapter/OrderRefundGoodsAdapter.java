/*
 * Shows the goods of an order as a read-only list, one row per OrderGoodsBean in list order.
 * onCreateViewHolder inflates the row layout and the ViewHolder caches its six views;
 * onBindViewHolder then fills them from the bean at the same position and loads the cover through
 * GlideUtils. The list is held by reference, so edits to it appear only after the caller notifies
 * the adapter.
 */
package com.peldetec.moduleorder.ui.refund_apply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

public class OrderRefundGoodsAdapter extends RecyclerView.Adapter<OrderRefundGoodsAdapter.ViewHolder> {
    private Context mContext;
    private List<OrderDetailInfo.OrderGoodsBean> order_goods_list;
    private LayoutInflater inflater;

    private int mMargin;
    private int mSingleWith;
    private String mLanguageType;

    /**
     * A null context leaves inflater null, so a context is required before any row is created or
     * bound; a null list simply makes the adapter empty.
     */
    public OrderRefundGoodsAdapter(Context context, List<OrderDetailInfo.OrderGoodsBean> list) {
        mContext = context;
        order_goods_list = list;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_refund_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderDetailInfo.OrderGoodsBean orderGoodsBean = order_goods_list.get(position);
        String cover = orderGoodsBean.getCover();
        String name = orderGoodsBean.getName();
        String option_name = orderGoodsBean.getOption_name();
        String price = orderGoodsBean.getPrice();
        int quantity = orderGoodsBean.getQuantity();
        int is_discount = orderGoodsBean.getIs_discount();
        double discount_price = orderGoodsBean.getDiscount_price();

        holder.tv_goods_name.setText(name);
        holder.tv_goods_norms.setText(mContext.getResources().getString(R.string.shop_car_spec_1) + option_name);
        // The price string is shown exactly as received after a dollar sign, and the quantity gets
        // an x prefix, so a quantity of 2 reads x2.
        holder.tv_goods_price.setText("$" + price);
        holder.tv_goods_num.setText("x" + quantity);

        // Only is_discount equal to 1 shows the discount line, built from the localized label
        // followed by the raw double, such as the label then 12.5; any other value clears the text
        // so an earlier binding leaves nothing behind.
        if (is_discount == 1) {
            holder.tv_goods_discount.setText(mContext.getResources().getString(R.string.shoppin_car_discount_price) + discount_price);
        } else {
            holder.tv_goods_discount.setText("");
        }
        GlideUtils.display(mContext, cover, holder.iv_goods_img);
    }

    @Override
    public int getItemCount() {
        return order_goods_list == null ? 0 : order_goods_list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so RecyclerView
        // never hands a holder made for one position to another.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_goods_img;
        TextView tv_goods_name;
        TextView tv_goods_norms;
        TextView tv_goods_discount;
        TextView tv_goods_price;
        TextView tv_goods_num;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_norms = itemView.findViewById(R.id.tv_goods_norms);
            tv_goods_discount = itemView.findViewById(R.id.tv_goods_discount);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_goods_num = itemView.findViewById(R.id.tv_goods_num);

        }
    }
}
