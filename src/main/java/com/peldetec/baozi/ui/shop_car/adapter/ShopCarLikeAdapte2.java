/*
 * Feeds a vlayout DelegateAdapter a section of goods cards laid out two per row, each built from
 * one GoodsBean. The constructor or setData sets the list, getItemCount reports its size (zero for
 * null), and onBindViewHolder writes name, prices, shop name, image, sales text and a sold-out
 * overlay into the card's views. Language-specific choices depend on mLanguageType, and card taps
 * report the goods_id through the listener given to setOnHotClickListener, which is checked only
 * when a tap happens.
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

public class ShopCarLikeAdapte2 extends DelegateAdapter.Adapter<ShopCarLikeAdapte2.MyHolder> {

    /**
     * Kept as the caller's own list object; a null list yields no cards.
     */
    private List<GoodsBean> mHotList;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Matched exactly against "en" for the sales label, but by substring "zh" for the sold-out
     * image, so one value can fall into different branches.
     */
    private String  mLanguageType;
    private String mSymbol;

    public ShopCarLikeAdapte2(Context context, List<GoodsBean> mHotList, String mLanguageType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHotList = mHotList;
        this.mLanguageType = mLanguageType;
    }

    @Override
    public ShopCarLikeAdapte2.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here, because RecyclerView adds the item view to its parent itself.
        View view = inflater.inflate(R.layout.item_shop_car_like_goods, parent, false);
        return new ShopCarLikeAdapte2.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopCarLikeAdapte2.MyHolder holder, int position) {
        // Safe to index because getItemCount bounds position by this list's size.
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
        // Always shown with "$" in front, e.g. "9.90" becomes "$9.90", regardless of language.
        holder.tvGoodPrice.setText("$" + price);
        // Without a non-empty market_price, the old-price text is cleared.
        if (!FormatUtil.isNull(market_price)) {
            holder.tv_old_price.setText("$" + market_price);
            Paint paint = holder.tv_old_price.getPaint();
            // Strike-through is added to the existing paint flags.
            paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tv_old_price.setText("");
        }
        holder.tvShopName.setText(shop_name);
        int goods_show_number = bean.getGoods_show_number();
        int goods_show_status = bean.getGoods_show_status();
        // Each branch resets both the text and the compound drawables, so a holder reused from
        // another status keeps no leftover icon or label.
        if (goods_show_status == 1) {
            // Exactly "en" is needed for "Sold"; "en_GB", "zh_CN" or a null value show the Chinese
            // label instead.
            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en",mLanguageType)){
                holder.tv_sale.setText("Sold："+goods_show_number);
            }else{
                holder.tv_sale.setText("销量："+goods_show_number);
            }
            holder.tv_sale.setCompoundDrawables(null, null, null, null);
        } else if (goods_show_status == 2) {
            // Bounds are set to the minimum width and height because setCompoundDrawables uses
            // them as given; without them the icon would draw at no size.
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_goods_look);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            holder.tv_sale.setCompoundDrawables(drawable, null, null, null);
            // With status 2 only the number is shown beside the icon, e.g. 37 shows as "37".
            holder.tv_sale.setText("" + goods_show_number);
        } else {
            holder.tv_sale.setText("");
            holder.tv_sale.setCompoundDrawables(null, null, null, null);
        }
        // Loads the cover image into the card's image view through GlideUtils.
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
        // The overlay appears only when stock is exactly 0; a value containing "zh" picks
        // ic_goods_empty, and "en" or null picks icon_en_sold_out.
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
        // viewBottom is visible for adapter position 3 alone; every other position hides it, which
        // also resets recycled holders.
        if (position == 3) {
            holder.viewBottom.setVisibility(View.VISIBLE);
        } else {
            holder.viewBottom.setVisibility(View.GONE);
        }

    }


    //设置数据
    public void setData(List<GoodsBean> data) {
        // Swaps in the new list and redraws all cards; null leaves the grid empty.
        this.mHotList = data;
        notifyDataSetChanged();
    }

    //获得数量
    @Override
    public int getItemCount() {

        // Returns 0 for a null list so binding is never asked for a missing item.
        return mHotList == null ? 0 : mHotList.size();

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns per row, with a gap of 10 applied through setGap and setHGap.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setGap(10);
        gridLayoutHelper.setHGap(10);
        return gridLayoutHelper;

    }


    /**
     * Child views are found once when the holder is made; the casts expect these view types in
     * item_shop_car_like_goods.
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
     * Null until registered; taps are dropped while it stays null.
     */
    private ShopCarLikeAdapte2.onHotClickLintener mListener = null;

    public void setOnHotClickListener(ShopCarLikeAdapte2.onHotClickLintener listener) {
        this.mListener = listener;
    }

    // 商品点击回调
    public interface onHotClickLintener {
        /**
         * Called with the tapped card's goods_id from its GoodsBean.
         */
        void onHotClick(String goodsId);
    }

}
