/*
 * Shows a read-only list of goods, each row with a cover image, name, option name, price and
 * quantity. The list comes from the constructor or setData, and each bind copies one
 * GoodsListBean's fields straight into the row views, with no click handling.
 */
package com.peldetec.libdata.dialog.shopCar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;

import java.util.List;

public class ShopCarGoodsTipsAdapter extends RecyclerView.Adapter<ShopCarGoodsTipsAdapter.ViewHolder> {

    private OnCouponClickLintener mListener;
    private Context mContext;
    private List<GoodsBalanceInfo3.GoodsListBean> mGoodsList;
    private LayoutInflater inflater;
    private int screenWidth;
    private String mLanguageType;


    /**
     * Rows can only be created when a non-null context was given, because the inflater is made
     * only then.
     */
    public ShopCarGoodsTipsAdapter(Context mContext, List<GoodsBalanceInfo3.GoodsListBean> mGoodsList) {
        this.mContext = mContext;
        this.mGoodsList = mGoodsList;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_car_goods_tips, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the list reference and redraws every row, so a new list appears at once.
     */
    public void setData(List<GoodsBalanceInfo3.GoodsListBean> goodsList) {
        this.mGoodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GoodsBalanceInfo3.GoodsListBean goodsListBean = mGoodsList.get(position);
        String cover = goodsListBean.getCover();
        String name = goodsListBean.getName();
        int quantity = goodsListBean.getQuantity();
        String price = goodsListBean.getPrice();
        String option_name = goodsListBean.getOption_name();

        // The cover is passed to GlideUtils together with the adapter's context and this row's
        // image view.
        GlideUtils.display(mContext,cover,holder.iv_goods_pic);
        holder.tv_goods_name.setText(name);
        holder.tv_goods_opition.setText(option_name);
        // Price arrives as text and is shown unchanged after a dollar sign, so "12.50" shows as
        // $12.50; a quantity of 3 shows as x3.
        holder.tv_goods_price.setText("$"+price);
        holder.tv_goods_quantity.setText("x" + quantity);

    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows.
        return mGoodsList == null ? 0 : mGoodsList.size();
    }

    public void setOnCouponClickListener(OnCouponClickLintener listener) {
        this.mListener = listener;
    }

    public interface OnCouponClickLintener {
        void OnGoodsClick(String good_id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_goods_pic;
        TextView tv_goods_name, tv_goods_quantity, tv_goods_opition, tv_goods_price;

        public ViewHolder(View view) {
            super(view);
            iv_goods_pic = view.findViewById(R.id.iv_goods_pic);
            tv_goods_name = view.findViewById(R.id.tv_goods_name);
            tv_goods_quantity = view.findViewById(R.id.tv_goods_quantity);
            tv_goods_opition = view.findViewById(R.id.tv_goods_opition);
            tv_goods_price = view.findViewById(R.id.tv_goods_price);
        }
    }
}
