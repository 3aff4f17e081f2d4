/*
 * Shows the goods of one group as rows in a RecyclerView, each with a cover image, a name and a
 * price, and passes taps on a row to a ShopGoodsClickListener as the goods id in text form. Every
 * row uses one view type and the item_shop_goods_news layout. The list is the one given to the
 * constructor and is never replaced here.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.goods.ShopNewGoodsInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

public class IndexNewGoodsDetailAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {




    private List<ShopNewGoodsInfo.GoodBean.GoodsBean> mShopNewGoodsList;
    private Context mContext;
    /**
     * The only view type, returned for every position by getItemViewType.
     */
    private static final int HEAD_VIEWTYPE = 0;
    private LayoutInflater inflater;
    private ShopGoodsClickListener mlistener;



    /**
     * The inflater is created only when the context is non-null, and onCreateViewHolder relies on
     * it.
     */
    public IndexNewGoodsDetailAdapte(Context context, List<ShopNewGoodsInfo.GoodBean.GoodsBean> goodlist) {
        this.mContext = context;
        this.mShopNewGoodsList = goodlist;
        if (context!=null){
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_goods_news, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The position is within the list because getItemCount bounds it by the list size.
        ShopNewGoodsInfo.GoodBean.GoodsBean goodsBean = mShopNewGoodsList.get(position);
        String cover = goodsBean.getCover();
        int goodsId = goodsBean.getGoods_id();
        String name = goodsBean.getName();
        String price = goodsBean.getPrice();
        // The holder is always a HeadViewHolder, since onCreateViewHolder creates no other kind.
        // The price gets a "$" prefix, so "12.50" shows as "$12.50".
        if (holder instanceof HeadViewHolder) {
            GlideUtils.display(mContext,cover,((HeadViewHolder) holder).ivGoods);
            ((HeadViewHolder) holder).tvGoodsName.setText(name);
            ((HeadViewHolder) holder).tvGoodsPrice.setText("$" + price);
            ((HeadViewHolder) holder).llGoodsDetail.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // The listener is read when the tap happens, so taps before setOnGoodsListener
                    // are dropped. The int id becomes text, so 305 is sent as "305".
                    if (mlistener!=null){
                       mlistener.onGoodsClick(goodsId + "");
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
       return HEAD_VIEWTYPE;
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mShopNewGoodsList==null?0:mShopNewGoodsList.size();
    }



    /**
     * Caches the row's container, image and two text views, found by id once per created view.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder{
        LinearLayout llGoodsDetail;
        ImageView ivGoods;
        TextView tvGoodsName,tvGoodsPrice;
        public HeadViewHolder(View view) {
            super(view);
            llGoodsDetail=(LinearLayout)view. findViewById(R.id.ll_goods_detail);
            ivGoods=(ImageView)view. findViewById(R.id.iv_goods);
            tvGoodsName=(TextView)view. findViewById(R.id.tv_goods_name);
            tvGoodsPrice=(TextView)view. findViewById(R.id.tv_goods_price);
        }
    }


    /**
     * Can be called after rows are bound, because each click handler looks up this field at tap
     * time.
     */
    public void setOnGoodsListener(ShopGoodsClickListener listener) {
        this.mlistener = listener;
    }

    public interface ShopGoodsClickListener {
        void onGoodsClick(String goodsId);
    }
}
