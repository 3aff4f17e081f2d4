/*
 * Shows featured goods as a horizontal strip of fixed-width cards that appears endless. The item
 * count is huge whenever the list has items, and each bound position is mapped back onto the list
 * by modulo, so the cards repeat in order. Every card uses one layout and one holder type. Tapping
 * a card opens the goods detail route with the goods id. Tapping the cart icon hands the goods id
 * and default option to the listener set through setOnGoodsListener, if there is one.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter.child;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.ShopDecorationInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

public class IndexChildFeatureAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * Used for inflation, for reading screen metrics when sizing cards, and for loading cover
     * images when binding.
     */
    private Context mContext ;
    /**
     * Created only when a non-null context is passed in, and onCreateViewHolder inflates every
     * card through it.
     */
    private LayoutInflater inflater;
    /**
     * Held by reference as passed in; its size is read on every bind and in getItemCount.
     */
    private List<ShopDecorationInfo.FeaturedGoodsDTO> mShopNewGoodsList;

    private final static int HEAD_VIEWTYPE = 0 ;


    /**
     * Optional receiver for cart taps; until setOnGoodsListener is called it stays null and cart
     * taps do nothing.
     */
    private ShopJoinClickListener mlistener;

    public IndexChildFeatureAdapte(Context context,List<ShopDecorationInfo.FeaturedGoodsDTO> shopNewGoodsList) {
        this.mContext = context;
        this.mShopNewGoodsList = shopNewGoodsList;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    /**
     * Every position returns the same type, so any recycled holder can show any card.
     */
    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    /**
     * Each card gets a third of the screen width minus margins. On a 1080 px wide screen, mWidth
     * is 1070, 1070 / 3 is 356 in integer division, and the card is 341 px wide.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        view = inflater.inflate(R.layout.item_shop_feature_child, parent, false);
        // The inflated view's params are replaced with LinearLayout params; only the width is set
        // below and the height stays wrap content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayMetrics dm= mContext.getResources().getDisplayMetrics();
        int mWidth =dm.widthPixels-10;
        layoutParams.width = mWidth/3-15;
        view.setLayoutParams(layoutParams);
        return new HeadViewHolder(view);
    }

    /**
     * Position is taken modulo the list size so the endless count maps back onto real items; with
     * three goods, position 7 binds item 1. The click listeners capture this item's id and option
     * at bind time, so a recycled card always acts for the goods it currently shows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopDecorationInfo.FeaturedGoodsDTO shopNewGoods = mShopNewGoodsList.get(position % mShopNewGoodsList.size());
        String name = shopNewGoods.getName();
        String goodsId =shopNewGoods.getGoodsId();
        String price = shopNewGoods.getPrice();
        String cover = shopNewGoods.getCover();
        String default_option = shopNewGoods.getDefault_option();
        // Logs the cover address under the tag "test" on every bind.
        KLog.info("test","cover: "+ cover);
        if (holder instanceof  HeadViewHolder){
            final HeadViewHolder headHolder = (HeadViewHolder) holder;
            headHolder.tv_goods_name.setText(name);
            // The price string is shown as is after a dollar sign, so "9.90" becomes "$9.90".
            headHolder.tv_goods_price.setText("$"+price);
            GlideUtils.display(mContext,cover,headHolder.iv_goods_pic);
            headHolder.rl_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Bundle bundle = new Bundle();
                    // The detail route receives the id under the key goods_id.
                    bundle.putString("goods_id",goodsId);
                    ARouterUtil.goActivity("/goods/goods_detail",bundle);
                }
            });
            headHolder.iv_add_car.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The listener is read at tap time, so one set after binding still receives
                    // taps.
                    if (mlistener != null){
                        mlistener.onJoinCar(goodsId,default_option);
                    }
                }
            });
        }
    }

    // endless scrolling: positions wrap around the list in onBindViewHolder
    @Override
    public int getItemCount() {
        return mShopNewGoodsList == null || mShopNewGoodsList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Replaces any earlier listener; passing null turns cart taps off again.
     */
    public void setOnGoodsListener(ShopJoinClickListener onPresetItemClickListener) {
        this.mlistener = onPresetItemClickListener;
    }

    /**
     * 头部 Item类
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_pic,iv_add_car;
        TextView tv_goods_name,tv_goods_price;
        RelativeLayout rl_content;

        /**
         * Looks up the card's views once per holder so binding only sets values on them.
         */
        public HeadViewHolder(View view) {
            super(view);
            iv_goods_pic = (ImageView) view.findViewById(R.id.iv_goods_pic);
            tv_goods_name = (TextView)  view.findViewById(R.id.tv_goods_name);
            tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
            rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
            iv_add_car = (ImageView) view.findViewById(R.id.iv_add_car);
        }
    }

    /**
     * Implemented by the host to add goods to the cart; it receives the goods id and the default
     * option id.
     */
    public interface ShopJoinClickListener {
        void onJoinCar(String id, String optionsId);
    }
}
