/*
 * Shows shop goods in the same endless horizontal strip: a nonempty list reports Integer.MAX_VALUE
 * items, and onBindViewHolder wraps each position onto the list by modulo. Cards use the heat
 * child layout, and each is sized to a third of the screen width. A card tap routes to goods
 * detail with the goods id. A cart tap reports the goods id and default option to the listener set
 * through setOnGoodsListener, if there is one.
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
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.ShopDecorationInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

public class IndexChildHeatAdapte2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * Needed both for reading display metrics in onCreateViewHolder and for image loading in
     * onBindViewHolder.
     */
    private Context mContext ;
    /**
     * Left null when the constructor receives a null context; every holder is inflated through it.
     */
    private LayoutInflater inflater;
    private List<ShopDecorationInfo.ShopGoodsDTO> mShopNewGoodsList;

    private final static int HEAD_VIEWTYPE = 0 ;


    /**
     * Null until setOnGoodsListener runs; cart taps are ignored while it is null.
     */
    private ShopJoinClickListener mlistener;

    public IndexChildHeatAdapte2(Context context, List<ShopDecorationInfo.ShopGoodsDTO> shopNewGoodsList) {
        this.mContext = context;
        this.mShopNewGoodsList = shopNewGoodsList;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    /**
     * A single view type means one holder class serves every position.
     */
    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    /**
     * Width example: a 720 px screen gives mWidth 710, 710 / 3 is 236 in integer division, and the
     * card is 221 px wide. The height is left as wrap content.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        view = inflater.inflate(R.layout.item_shop_heat_child, parent, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayMetrics dm= mContext.getResources().getDisplayMetrics();
        int mWidth =dm.widthPixels-10;
        layoutParams.width = mWidth/3-15;
        view.setLayoutParams(layoutParams);
        return new HeadViewHolder(view);
    }

    /**
     * With five goods, position 12 binds item 2, because 12 % 5 is 2. The goods id and default
     * option are captured per bind, so recycled cards never act for goods they no longer show.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopDecorationInfo.ShopGoodsDTO shopNewGoods = mShopNewGoodsList.get(position % mShopNewGoodsList.size());
        String name = shopNewGoods.getName();
        String price = shopNewGoods.getPrice();
        String cover =shopNewGoods.getCover();
        String goodsId =shopNewGoods.getGoodsId();
        String default_option = shopNewGoods.getDefault_option();
        if (holder instanceof  HeadViewHolder){
            final HeadViewHolder headHolder = (HeadViewHolder) holder;
            headHolder.tv_goods_name.setText(name);
            // The raw price string is prefixed with a dollar sign, so "15" is shown as "$15".
            headHolder.tv_goods_price.setText("$"+price);
            GlideUtils.display(mContext,cover,headHolder.iv_goods_pic);
            headHolder.rl_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Bundle bundle = new Bundle();
                    // The goods id is passed under the key goods_id to the detail route.
                    bundle.putString("goods_id",goodsId);
                    ARouterUtil.goActivity("/goods/goods_detail",bundle);

                }
            });

            headHolder.iv_add_car.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Checked on each tap rather than at bind time, so a listener added later
                    // still applies.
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
     * A new call replaces the previous listener; null disables cart callbacks.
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
         * Binds the holder fields to the card's image, name, price, content area and cart icon
         * once, when the holder is created.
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
     * The host implements this to add goods to the cart using the goods id and its default option
     * id.
     */
    public interface ShopJoinClickListener {
        void onJoinCar(String id, String optionsId);
    }

}
