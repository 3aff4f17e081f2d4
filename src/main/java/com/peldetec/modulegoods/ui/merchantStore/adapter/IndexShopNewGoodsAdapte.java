/*
 * Shows new goods grouped by date as a vlayout section, one row per GoodBean with a date header
 * above a nested vertical list of that date's goods. Each bind builds an IndexNewGoodsDetailAdapte
 * for the row's goods and forwards its goods taps to ItemOnClickLintener.OnGoodsDetailClick with
 * the goods id. Unlike the other section adapters, the row count is the list size, and setData
 * replaces the list and refreshes the section.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.libdata.bean.goods.ShopNewGoodsInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

public class IndexShopNewGoodsAdapte extends DelegateAdapter.Adapter<IndexShopNewGoodsAdapte.MyHolder> {


    private Context context;
    private LayoutInflater inflater;
    /**
     * Each entry is one date group, holding its own list of goods.
     */
    private List<ShopNewGoodsInfo.GoodBean> mShopNewGoodsList;
    private ItemOnClickLintener mListener=null;

    public IndexShopNewGoodsAdapte(Context context, List<ShopNewGoodsInfo.GoodBean> newgoodlist) {
        inflater = LayoutInflater.from(context);
        this.context=context;
        this.mShopNewGoodsList=newgoodlist;
    }


    @Override
    public IndexShopNewGoodsAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_new_goods, parent, false);
        return new IndexShopNewGoodsAdapte.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexShopNewGoodsAdapte.MyHolder holder, final int position) {
        // A null or empty list leaves the row unbound.
        if (mShopNewGoodsList == null||mShopNewGoodsList.size()==0) {
            return;
        }
        // The position picks one date group, so three dates give three rows and the third row
        // shows the third date's goods.
        ShopNewGoodsInfo.GoodBean goodBean = mShopNewGoodsList.get(position);
        String date = goodBean.getDate();
        holder.tvDate.setText(date);
        List<ShopNewGoodsInfo.GoodBean.GoodsBean> goods = goodBean.getGoods();
        // A new child adapter and layout manager are made on every bind, so a recycled holder
        // always shows the goods of its current date.
        IndexNewGoodsDetailAdapte goodsDetailAdapte=new IndexNewGoodsDetailAdapte(context,goods);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        holder.rvShopGoods.setLayoutManager(manager);
        goodsDetailAdapte.setOnGoodsListener(new IndexNewGoodsDetailAdapte.ShopGoodsClickListener() {
            @Override
            public void onGoodsClick(String goodsId) {
                // The listener is read at tap time, so taps before setOnShopGoodsClickListener are
                // dropped.
                if (mListener!=null){
                    mListener.OnGoodsDetailClick(goodsId);
                }
            }
        });
        // Keeps the nested list from taking focus in touch mode.
        holder.rvShopGoods.setFocusableInTouchMode(false);
        // The listener is already attached to the child adapter when it is set on the nested list.
        holder.rvShopGoods.setAdapter(goodsDetailAdapte);

    }

    /**
     * Rebinding rebuilds every date row from the new list.
     */
    public void setData(List<ShopNewGoodsInfo.GoodBean> newgoodlist) {
        this.mShopNewGoodsList = newgoodlist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mShopNewGoodsList==null?0:mShopNewGoodsList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        RecyclerView rvShopGoods;
        public MyHolder(View view) {
            super(view);
            tvDate=(TextView)view. findViewById(R.id.tv_date);
            rvShopGoods=(RecyclerView)view. findViewById(R.id.rv_shop_goods);
        }
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    /**
     * Can be set after binding, since the forwarding callbacks read this field when a tap happens.
     */
    public void setOnShopGoodsClickListener(ItemOnClickLintener listener) {
        this.mListener = listener;
    }
    public interface ItemOnClickLintener {
        void OnGoodsDetailClick(String detailId);
    }

}
