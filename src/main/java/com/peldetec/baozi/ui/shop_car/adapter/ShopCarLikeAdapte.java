/*
 * Supplies a two-column grid section of goods cards for a vlayout DelegateAdapter, filled from a
 * list of GoodsBean. The list comes from the constructor or setData, getItemCount reports its
 * size, and onBindViewHolder fills one card per position, choosing texts and images by
 * mLanguageType, stock and goods_show_status. A tap on a card hands that card's goods_id to the
 * listener registered through setOnHotClickListener, which is read only at tap time and so may be
 * set or replaced after binding.
 */
package com.peldetec.baozi.ui.shop_car.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.GoodsBean;

import java.util.List;

public class ShopCarLikeAdapte extends DelegateAdapter.Adapter<ShopCarLikeAdapte.MyHolder> {

    /**
     * Held as passed in, not copied; null gives a grid with zero cards.
     */
    private List<GoodsBean> mHotList;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Compared two ways below: an exact match with "en" picks the sales label, while containing
     * "zh" picks the sold-out image.
     */
    private String  mLanguageType;
    private String mSymbol;

    public ShopCarLikeAdapte(Context context, List<GoodsBean> mHotList, String mLanguageType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHotList = mHotList;
        this.mLanguageType = mLanguageType;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.item_shop_car_like_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // position always lies inside mHotList because getItemCount returns that list's size.
        GoodsBean bean = mHotList.get(position);
        String cover = bean.getCover();
        String name = bean.getName();
        String price = bean.getPrice();
        String shop_name = bean.getShop_name();
        String market_price = bean.getMarket_price();
        int stock = bean.getStock();
        String goods_id = bean.getGoods_id();
        //设置数据
        holder.tvGoodsName.setText(name);
        // The "$" prefix is fixed whatever mLanguageType is, so a price of "12.50" shows as
        // "$12.50".
        holder.tvGoodPrice.setText("$" + price);
        if (!FormatUtil.isNull(market_price)) {
            holder.tv_old_price.setText("$" + market_price);
            Paint paint = holder.tv_old_price.getPaint();
            // The strike-through flag is added to the existing paint flags.
            paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tv_old_price.setText("");
        }
        holder.tvShopName.setText(shop_name);
        int goods_show_number = bean.getGoods_show_number();
        int goods_show_status = bean.getGoods_show_status();
        // Status 1 shows a labelled count, status 2 an icon with the bare number, and any other
        // value a blank; every branch sets both text and compound drawables so a recycled holder
        // keeps nothing from its previous item.
        if (goods_show_status == 1) {
            // Only exactly "en" gives the English label; "en_US", "zh" or null all get the Chinese
            // one.
            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en",mLanguageType)){
                holder.tv_sale.setText("Sold："+goods_show_number);
            }else{
                holder.tv_sale.setText("销量："+goods_show_number);
            }
            holder.tv_sale.setCompoundDrawables(null, null, null, null);
        } else if (goods_show_status == 2) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_goods_look);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without them the icon would have no size.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            holder.tv_sale.setCompoundDrawables(drawable, null, null, null);
            holder.tv_sale.setText("" + goods_show_number);
        } else {
            holder.tv_sale.setText("");
            holder.tv_sale.setCompoundDrawables(null, null, null, null);
        }
        GlideUtils.display(context,cover,holder.ivGoods);
        //添加监听
        holder.llGoodsDetail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onHotClick(goods_id);
                }
            }
        });
        // Only a stock of exactly 0 shows the overlay; "zh_CN" selects ic_goods_empty, while "en"
        // or null selects icon_en_sold_out.
        if (stock == 0) {
            holder.ivGoodsEmpty.setVisibility(View.VISIBLE);
            if(!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")){
                holder.ivGoodsEmpty.setBackgroundResource(R.drawable.ic_goods_empty);
            }else{
                holder.ivGoodsEmpty.setBackgroundResource(R.drawable.icon_en_sold_out);
            }
        } else {
            holder.ivGoodsEmpty.setVisibility(View.GONE);
        }
        // Only the card at adapter position 3 shows viewBottom; the else branch hides it again on
        // recycled holders.
        if (position == 3) {
            holder.viewBottom.setVisibility(View.VISIBLE);
        } else {
            holder.viewBottom.setVisibility(View.GONE);
        }

    }


    //设置数据
    public void setData(List<GoodsBean> data) {
        // Replaces the whole list and redraws every card; passing null empties the grid.
        this.mHotList = data;
        notifyDataSetChanged();
    }

    //获得数量
    @Override
    public int getItemCount() {

        // Null-safe, so the adapter can be created before any data arrives.
        return mHotList == null ? 0 : mHotList.size();

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns, with a gap of 10 set through both setGap and setHGap.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setGap(10);
        gridLayoutHelper.setHGap(10);
        return gridLayoutHelper;

    }


    /**
     * Looks up each child view once per holder; the casts assume the layout's views have these
     * types.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        // 商品image
        ImageView ivGoods;
        // 商品名称
        TextView tvGoodsName;
        // 商品价格
        TextView tvGoodPrice;
        // 商品原价
        TextView tv_old_price;
        // 商品背景布局
        LinearLayout llGoodsDetail;
        // 商品店铺名称
        TextView tvShopName;
        // 商品无货标识
        ImageView ivGoodsEmpty;
        //商品销量
        TextView tv_sale;

        View viewBottom;

        public MyHolder(View itemView) {
            super(itemView);
            viewBottom = itemView.findViewById(R.id.view_bottom);
            llGoodsDetail = (LinearLayout) itemView.findViewById(R.id.ll_goods_detail);
            ivGoods = (ImageView) itemView.findViewById(R.id.iv_goods);
            ivGoodsEmpty = (ImageView) itemView.findViewById(R.id.iv_goods_empty);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_old_price = (TextView) itemView.findViewById(R.id.tv_old_price);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tv_sale = (TextView) itemView.findViewById(R.id.tv_sale_count);
        }
    }


    /**
     * Stays null until setOnHotClickListener is called, and taps are ignored while it is null.
     */
    private onHotClickLintener mListener = null;

    public void setOnHotClickListener(onHotClickLintener listener) {
        this.mListener = listener;
    }

    // 商品点击回调
    public interface onHotClickLintener {
        /**
         * Receives the goods_id of the tapped card, as read from GoodsBean.getGoods_id when the
         * card was bound.
         */
        void onHotClick(String goodsId);
    }

}
