/*
 * Feeds a banner carousel from the youth banner library with hot-selling goods, one card per item,
 * each showing a cover image, a name and a price prefixed with a dollar sign. The library asks for
 * holders through onCreateHolder and fills them through onBindView, and this adapter attaches no
 * click handling.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter.child;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.databean.ShopDecorationInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

/**
 * 热销好货
 */
public class IndexChildHeatAdapter extends BannerAdapter<ShopDecorationInfo.HeatGoodsDTO, IndexChildHeatAdapter.BannerViewHolder> {

    /**
     * Used only to load cover images in onBindView.
     */
    private Context context;

    public IndexChildHeatAdapter(List<ShopDecorationInfo.HeatGoodsDTO> datas,Context context) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        this.context =context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one, reusing the heat child
        // card layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_heat_child, parent, false);
        return new BannerViewHolder(view);
    }

    /**
     * Reads the item from mDatas, the list handed to the super constructor, at the given position,
     * then fills the three views; a price of "5" shows as "$5".
     */
    @Override
    public void onBindView(BannerViewHolder holder, ShopDecorationInfo.HeatGoodsDTO data, int position, int size) {
        ShopDecorationInfo.HeatGoodsDTO heatGoodsDTO = mDatas.get(position);
        String cover = heatGoodsDTO.getCover();
        String name = heatGoodsDTO.getName();
        String price = heatGoodsDTO.getPrice();
        GlideUtils.display(context,cover,holder.iv_goods_pic);
        holder.tv_goods_name.setText(name);
        holder.tv_goods_price.setText("$"+price);
    }

    /**
     * Looks up only the image, name and price views of the card layout; no cart or content view is
     * bound here.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_pic;
        TextView tv_goods_name,tv_goods_price;
        public BannerViewHolder(View view) {
            super(view);
            iv_goods_pic = (ImageView) view.findViewById(R.id.iv_goods_pic);
            tv_goods_name = (TextView)  view.findViewById(R.id.tv_goods_name);
            tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
        }
    }
}
