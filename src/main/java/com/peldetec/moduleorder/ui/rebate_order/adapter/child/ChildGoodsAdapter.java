/*
 * Binds a flat list of goods into rows showing image, name and price, with a shop header shown
 * only on items that carry a shop name. The list is used as given, and setData swaps it and
 * redraws every row.
 */
package com.peldetec.moduleorder.ui.rebate_order.adapter.child;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.databean.PubRebOrdersInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

public class ChildGoodsAdapter extends RecyclerView.Adapter<ChildGoodsAdapter.ViewHolder> {

    private Context mContext;
    private List<PubRebOrdersInfo.RebateListBean.ShopBean.GoodsBean> mRebateOrderlist;
    private LayoutInflater inflater;

    public ChildGoodsAdapter(Context context, List<PubRebOrdersInfo.RebateListBean.ShopBean.GoodsBean> rebateOrders) {
        this.mContext = context;
        this.mRebateOrderlist = rebateOrders;
        // A null context leaves the inflater null, so rows cannot be created.
        if (context != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public ChildGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_rabate_goods, parent, false);
        return new ChildGoodsAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        PubRebOrdersInfo.RebateListBean.ShopBean.GoodsBean goodsBean = mRebateOrderlist.get(position);
        String shop_name = goodsBean.getShop_name();
        String price = goodsBean.getPrice();
        String cover = goodsBean.getCover();
        String name = goodsBean.getName();
        // Visibility is set in both branches because a recycled row may still show the header from
        // an earlier item. In the parent adapter, only each shop's first item carries a name.
        if (FormatUtil.isNull(shop_name)) {
            holder.ll_shop.setVisibility(View.GONE);
        } else {
            holder.tv_shop_name.setText(shop_name);
            holder.ll_shop.setVisibility(View.VISIBLE);
        }
        holder.tv_goods_name.setText(name);
        // The price string is shown as sent with a dollar sign in front, so "12.50" becomes
        // "$12.50".
        holder.tv_goods_price.setText("$" + price);
        // The cover is loaded through GlideUtils on every bind, so a recycled row gets this item's
        // image.
        GlideUtils.displayRadios(mContext, cover, holder.iv_goods_img, 5);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mRebateOrderlist == null ? 0 : mRebateOrderlist.size();
    }

    public void setData(List<PubRebOrdersInfo.RebateListBean.ShopBean.GoodsBean> rebateOrders) {
        this.mRebateOrderlist = rebateOrders;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once, so binds only set their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_shop;
        TextView tv_shop_name;
        ImageView iv_goods_img;
        TextView tv_goods_price;
        TextView tv_goods_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_shop = (LinearLayout) itemView.findViewById(R.id.ll_shop);
            tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
            iv_goods_img = (ImageView) itemView.findViewById(R.id.iv_goods_img);
            tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
        }
    }
}
