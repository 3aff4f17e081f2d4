/*
 * Lists confirmed-order goods from GoodsBalanceInfo3, whose prices and quantities are numbers.
 * When an item carries a coupon, the row adds its discounted per-unit price. onBindViewHolder
 * loads the cover and writes the name and quantity. It then either shows the discount line and
 * greys the original price, or hides that line and keeps the price red. The spec label language
 * follows the same "en" check as the other goods adapters, and setData replaces the list and
 * rebinds every row.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.moduleorder.R;

import java.util.List;

/**
 * 确认订单商品列表
 */
public class SureCarContentGoodsAdapter2 extends RecyclerView.Adapter<SureCarContentGoodsAdapter2.ViewHolder> {

    private List<GoodsBalanceInfo3.GoodsDataBean.GoodsBean> mGoodsList;
    private LayoutInflater inflater;
    private Context mContext;
    private String mLanguaeType;

    public SureCarContentGoodsAdapter2(Context context, List<GoodsBalanceInfo3.GoodsDataBean.GoodsBean> list, String languaeType) {
        mContext = context;
        mGoodsList = list;
        mLanguaeType = languaeType;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_sure_car_goods2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        GoodsBalanceInfo3.GoodsDataBean.GoodsBean bean = mGoodsList.get(position);
        String picUrl = bean.getCover();
        GlideUtils.display(mContext, picUrl, viewHolder.ivPic);

        String goodsNmae = bean.getName();
        String choseSpecId = bean.getOption_name();
        double goodsPrice = bean.getPrice();
        /* 商品总优惠*/
        double goods_coupon_preferential = bean.getGoods_coupon_preferential();
        int count = bean.getQuantity();

        viewHolder.tvGoodsName.setText(goodsNmae);
        viewHolder.tvNumber.setText("x " + count);

        /*优惠*/
        if (goods_coupon_preferential > 0) {
            // Spreads the total coupon over each unit. For price 10.0, quantity 3 and coupon 6,
            // the result is (30 - 6) / 3 = 8.0 before keep2Upmoney. The float cast applies to the
            // difference, so the division by count runs in float arithmetic.
            double actualPrice = NumberUtils.keep2Upmoney((float) (goodsPrice * count-goods_coupon_preferential) / count);
            // The discounted unit price is appended to the localized discount label string.
            viewHolder.tv_coupon_money.setText(mContext.getResources().getString(R.string.shoppin_car_discount_price) + actualPrice);
            // Dark grey makes the original price secondary while the discount line is visible.
            viewHolder.tvPrice.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_coupon_money.setVisibility(View.VISIBLE);
        } else {
            // Both color and visibility are set in each branch because rows are recycled between
            // discounted and plain goods. Without a coupon, the price turns red again and the
            // discount line leaves the layout.
            viewHolder.tvPrice.setTextColor(Color.parseColor("#E7392A"));
            viewHolder.tv_coupon_money.setVisibility(View.GONE);
        }

        // Any language string containing "en" gets the English spec label; every other value gets
        // the Chinese one.
        if (!FormatUtil.isNull(mLanguaeType) && mLanguaeType.contains("en")) {
            //英语
            viewHolder.tvSpec.setText("Specification ："+choseSpecId);
        } else {
            viewHolder.tvSpec.setText("规格："+choseSpecId);
        }

        // goodsPrice is a double, so Java's default conversion produces the text; for example,
        // 10.0 prints as "$10.0".
        viewHolder.tvPrice.setText("$"+goodsPrice);

    }

    public void setData(List<GoodsBalanceInfo3.GoodsDataBean.GoodsBean> list) {
        this.mGoodsList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return (mGoodsList == null) ? 0 : mGoodsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvGoodsName;
        TextView tvSpec;
        TextView tvPrice;
        TextView tvNumber;
        /**
         * Discount line, shown only for items with a coupon greater than zero.
         */
        TextView tv_coupon_money;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvSpec = (TextView) itemView.findViewById(R.id.tv_spec);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);

            tv_coupon_money = itemView.findViewById(R.id.tv_coupon_money);
        }
    }
}
