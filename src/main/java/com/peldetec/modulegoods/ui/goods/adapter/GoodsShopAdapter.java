/*
 * Lists a shop's goods as rows with a cover image and a name. The adapter keeps a reference to the
 * given list and binds each row from the item at its position. The whole row opens the goods
 * detail route with that item's goods_id. setData replaces the list and refreshes every row.
 */
package com.peldetec.modulegoods.ui.goods.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

public class GoodsShopAdapter extends RecyclerView.Adapter<GoodsShopAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsMainInfo.ShopBean.GoodsListBean> mConsumeList;

    private LayoutInflater inflater;


    public GoodsShopAdapter(Context context, List<GoodsMainInfo.ShopBean.GoodsListBean> list) {
        this.mContext = context;
        this.mConsumeList = list;
        // The inflater is built once here and reused for each row. With a null context it stays
        // unset.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_goods_shop, parent, false);
        ViewHolder holder = new ViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount returns zero for a null list, so binding only runs when the list has an
        // item at this position.
        final GoodsMainInfo.ShopBean.GoodsListBean bean = mConsumeList.get(position);


        final String name = bean.getName();
        // goods_id is kept as a final local so the click handler opens the goods bound here, even
        // after the holder is reused for another item.
        final String goods_id = bean.getGoods_id();
        final String cover = bean.getCover();

        GlideUtils.display(mContext, cover, holder.iv_good_img);
        holder.tv_goods_name.setText(name);

        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                //  商品详情页面
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goods_id);

                ARouterUtil.goActivity("/goods/goods_detail", bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    public void setData(List<GoodsMainInfo.ShopBean.GoodsListBean> list) {
        // Swapping the list alone does not redraw anything. The notify call is what makes
        // RecyclerView rebind every visible row.
        this.mConsumeList = list;
        notifyDataSetChanged();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_goods_name;
        ImageView iv_good_img;

        LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            iv_good_img = (ImageView) itemView.findViewById(R.id.iv_good_img);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
        }
    }
}
