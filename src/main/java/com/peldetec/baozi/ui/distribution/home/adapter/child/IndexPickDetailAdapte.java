/*
 * Lists the goods of one category, each row showing cover, name, original and discounted price,
 * and commission. All rows use one layout, and the divider is hidden under the last row. Tapping
 * the commission text or the share area opens the share route with the goods id and commission.
 * Tapping the goods area opens goods detail with goods_type 1. The list comes only from the
 * constructor; no method here replaces it.
 */
package com.peldetec.baozi.ui.distribution.home.adapter.child;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.DisHomeInfo;

import java.util.List;

/**
 * @Description:二级
 */
public class IndexPickDetailAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference from the constructor; getItemCount treats null as 0 items.
     */
    private List<DisHomeInfo.ListBean.GoodsListBean> mCategoryGoodsList;
    /**
     * Created only when a non-null context is given; onCreateViewHolder uses it.
     */
    private LayoutInflater inflater;

    /**
     * Stores the caller's list itself, so it is not copied.
     */
    public IndexPickDetailAdapte(Context context, List<DisHomeInfo.ListBean.GoodsListBean> categoryGoodsList){
        this.mContext=context;
        this.mCategoryGoodsList=categoryGoodsList;
        if (context != null){
            inflater = LayoutInflater.from(context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_distribution_detail_child, viewGroup, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the bean before the holder check. This needs a non-null list and an in-range
        // position, which getItemCount ensures by reporting 0 for null.
        DisHomeInfo.ListBean.GoodsListBean goodsListBean = mCategoryGoodsList.get(position);
        String cover = goodsListBean.getCover();
        String preferential_price = goodsListBean.getPreferential_price();
        String price = goodsListBean.getPrice();
        String commission = goodsListBean.getCommission();
        String goods_id = goodsListBean.getGoods_id();
        String name = goodsListBean.getName();
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headholder = (HeadViewHolder) holder;
            // Prefixes the commission with a dollar sign, e.g. "2.50" shows as "$2.50".
            headholder.tv_recommend_price.setText("$"+commission);
            // Concatenation with an empty string turns the value into text for setText.
            headholder.tv_goods_name.setText(""+name);
            headholder.tv_old_price.setText("$"+price);
            // The discounted price is shown as given, with no currency prefix, unlike the old
            // price and commission.
            headholder.tv_now_price.setText(""+preferential_price);
            // ORs the strike-through bit into the existing paint flags, so other flags are kept.
            // Repeating this on every bind leaves the flags unchanged.
            headholder.tv_old_price.getPaint().setFlags(headholder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            GlideUtils.display(mContext,cover,headholder.iv_goods);
            // Hides the divider only on the last row. With 5 goods, position 4 is hidden and 0–3
            // stay visible. INVISIBLE keeps the space, so every row has the same height.
            if(position==mCategoryGoodsList.size()-1){
                headholder.view_line.setVisibility(View.INVISIBLE);
            }else {
                headholder.view_line.setVisibility(View.VISIBLE);
            }
            // Captures goods_id and commission from this bind for the share screen.
            headholder.tv_recommend_price.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id",goods_id);
                    bundle.putString("distribution_price",commission);
                    ARouterUtil.goActivity("/app/distribution_share_activity",bundle);
                }
            });
            // goods_type 1 tells the detail route what kind of goods the id refers to.
            headholder.rl_goods_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id",goods_id);
                    bundle.putInt("goods_type",1);
                    ARouterUtil.goActivity("/goods/goods_detail",bundle);
                }
            });
            // Opens the same share route with the same data as the commission text.
            headholder.ll_share_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id",goods_id);
                    bundle.putString("distribution_price",commission);
                    ARouterUtil.goActivity("/app/distribution_share_activity",bundle);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Null gives 0, which also keeps onBindViewHolder from touching a null list.
        return mCategoryGoodsList==null ? 0 : mCategoryGoodsList.size();
    }
  
    /**
     * Finds each child view once per inflated row so binding does no lookups.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods;
        TextView tv_recommend_price;
        TextView tv_now_price;
        TextView tv_old_price;
        TextView tv_goods_name;
        ImageView iv_goods_empty;
        View view_line;
        RelativeLayout rl_goods_content;
        LinearLayout ll_share_content;
        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            iv_goods_empty = itemView.findViewById(R.id.iv_goods_empty);
            tv_now_price = itemView.findViewById(R.id.tv_now_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            tv_recommend_price= itemView.findViewById(R.id.tv_recommend_price);
            view_line = itemView.findViewById(R.id.view_line);
            rl_goods_content= itemView.findViewById(R.id.rl_goods_content);
            ll_share_content = itemView.findViewById(R.id.ll_share_content);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
        }

    }
}
