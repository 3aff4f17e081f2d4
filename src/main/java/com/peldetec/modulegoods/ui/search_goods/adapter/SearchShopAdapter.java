/*
 * Shows shop search results as one row per ShopBean, each with the shop icon, the shop name and a
 * nested three-column grid of that shop's goods covers. Each bind builds a fresh
 * SearchShopDetailAdapte for the shop's goods and forwards its cover taps to OnGoodsClick. A tap
 * on the shop row itself calls OnShopClick with the shop id and name. One listener, set through
 * setOnShopClickListener, serves both kinds of tap, and the list comes from the constructor or
 * from setData.
 */
package com.peldetec.modulegoods.ui.search_goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.goods.SearchShopInfo;
import com.peldetec.modulegoods.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchShopAdapter extends RecyclerView.Adapter<SearchShopAdapter.ViewHolder> {

    /**
     * This single listener receives both shop taps and nested goods taps, and it is read only when
     * a tap happens.
     */
    private OnShopClickLintener mListener = null;
    private List<SearchShopInfo.ShopBean> mConsumeList;
    private Context mContext;
    private LayoutInflater inflater;

    public SearchShopAdapter(Context mContext, List<SearchShopInfo.ShopBean> mConsumeList) {
        this.mContext = mContext;
        this.mConsumeList = mConsumeList;
        if (mContext != null) {
            // The inflater exists only when a non-null context was supplied.
            inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchShopInfo.ShopBean shopBean = mConsumeList.get(position);
        String shop_name = shopBean.getShop_name();
        String icon = shopBean.getIcon();
        // icon_shop is passed to GlideUtils.displaywithErr as the fallback image for the shop
        // icon.
        GlideUtils.displaywithErr(mContext, icon, holder.iv_shop_icon, R.drawable.icon_shop);

        holder.tvShopName.setText(shop_name);
        String shop_id = shopBean.getShop_id();
        List<SearchShopInfo.ShopBean.GoodsBean> goodsList = shopBean.getGoods();
        // A new child adapter is made on every bind, replacing whatever grid a recycled holder
        // showed before.
        SearchShopDetailAdapte adapte = new SearchShopDetailAdapte(mContext, goodsList);
        adapte.setOnGoodsListener(new SearchShopDetailAdapte.GoodsClickListener() {
            @Override
            public void onTopicGoodsClick(String goodsId) {
                // The outer listener is looked up when a cover is tapped, so the child adapter
                // never holds it directly.
                if (mListener != null) {
                    mListener.OnGoodsClick(goodsId);
                }
            }
        });
        // The grid has three columns, so a shop with 7 goods fills rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        holder.rvShop.setLayoutManager(layoutManager);
        holder.rvShop.setAdapter(adapte);

        // The shop id and name are captured from this bind and reported when the row is tapped.
        holder.rlShop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnShopClick(shop_id,shop_name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_comming, tvShopName;
        RecyclerView rvShop;
        RelativeLayout rlShop;
        CircleImageView iv_shop_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvShopName = itemView.findViewById(R.id.tv_shop_name);
            tv_comming = itemView.findViewById(R.id.tv_comming);
            rvShop = itemView.findViewById(R.id.rv_goods_shop);
            rlShop = itemView.findViewById(R.id.rl_shop);
            iv_shop_icon = itemView.findViewById(R.id.iv_shop_icon);
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<SearchShopInfo.ShopBean> beanList) {
        this.mConsumeList = beanList;
        notifyDataSetChanged();
    }

    /**
     * Shop row taps carry the shop id and name, and nested cover taps carry the goods id.
     */
    public interface OnShopClickLintener {
        void OnShopClick(String shopId,String shopName);
        void OnGoodsClick(String goodsId);
    }

    public void setOnShopClickListener(OnShopClickLintener listener) {
        this.mListener = listener;
    }
}
