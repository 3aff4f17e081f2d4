/*
 * Shows a single column of goods cards, one per SpikeGoods.GoodsBean, each with cover, optional
 * label image, name, description, price, struck-through market price and sold count.
 * mLanguageType, fixed at construction, picks the status text size and the sold-out image. A stock
 * of zero shows the sold-out image with a gray status background and removes the card's click
 * handler. Otherwise the card passes its goods id to the listener from
 * setOnGoodsDetailClickListener. setData replaces the list and redraws every row.
 */
package com.peldetec.baozi.ui.acitive.ranking.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.SpikeGoods;

import java.util.List;

public class IndexRankingGoodsAdapte extends DelegateAdapter.Adapter<IndexRankingGoodsAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<SpikeGoods.GoodsBean> mGoodsList;
    /**
     * Set once in the constructor; a value that FormatUtil.isNull accepts takes the default
     * branches below.
     */
    private String mLanguageType;
    private onGoodsDetailClickLintener mListener = null;

    public IndexRankingGoodsAdapte(Context context, List<SpikeGoods.GoodsBean> goodsList,String languageType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = languageType;
        this.mGoodsList = goodsList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_kh_ranking_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Index into mGoodsList; getItemCount keeps it below the list size.
        SpikeGoods.GoodsBean goodsBean = mGoodsList.get(position);
        //商品封面和id
        String goods_cover = goodsBean.getCover();
        String goods_id = goodsBean.getGoods_id();
        //商品名字
        String goods_name = goodsBean.getName();
        String goods_detail = goodsBean.getDetail();
        // 原价
        String market_price = goodsBean.getMarket_price();
        // The strike-through flag is ORed into the paint's existing flags so the others are kept;
        // an absent market price blanks the text.
        if (!FormatUtil.isNull(market_price)){
            holder.tv_old_price.setText("$" + market_price);
            holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
            holder.tv_old_price.setText("");
        }
        // Description falls back to the goods name when no detail is given.
        if (FormatUtil.isNull(goods_detail)){
            holder.tv_goods_des.setText(goods_name);
        }else{
            holder.tv_goods_des.setText(goods_detail);
        }
        String label = goodsBean.getLabel();
        //商品价格
        String price = goodsBean.getPrice();
        //商品库存
        int stock = goodsBean.getStock();
        if (!FormatUtil.isNull(label)){
            GlideUtils.display(context, label, holder.iv_goods_tag);
            holder.iv_goods_tag.setVisibility(View.VISIBLE);
        }else{
            holder.iv_goods_tag.setVisibility(View.GONE);
        }
        // Status text is 9sp only when the type equals "en" exactly; null and every other value,
        // such as "en_US", get 12sp.
        if (FormatUtil.isNull(mLanguageType)){
            holder.tv_goods_status.setTextSize(12);
        }else if (TextUtils.equals("en",mLanguageType)){
            holder.tv_goods_status.setTextSize(9);
        }else{
            holder.tv_goods_status.setTextSize(12);
        }
        // Sold-out image: any type containing "zh", e.g. "zh_CN", gets ic_goods_empty, while null
        // and all other values get icon_en_sold_out.
        if (stock == 0){
            //商品售空标志
            if (FormatUtil.isNull(mLanguageType)){
                holder.iv_goods_empty.setBackgroundResource(R.drawable.icon_en_sold_out);
            }else if (mLanguageType.contains("zh")){
                holder.iv_goods_empty.setBackgroundResource(R.drawable.ic_goods_empty);
            }else{

                holder.iv_goods_empty.setBackgroundResource(R.drawable.icon_en_sold_out);
            }
            holder.iv_goods_empty.setVisibility(View.VISIBLE);
            //灰色
            holder.tv_goods_status.setBackgroundResource(R.drawable.shape_goods_tag_gray);
            // Holders are recycled, so clearing the handler stops a card that was bound earlier as
            // in stock from still opening details.
            holder.ll_goods_detail.setOnClickListener(null);
        }else{
            //有货
            holder.iv_goods_empty.setVisibility(View.GONE);
            //红色
            holder.tv_goods_status.setBackgroundResource(R.drawable.shape_goods_tag_red);
            //商品点击事件
            holder.ll_goods_detail.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // goods_id is captured at bind time and mListener is read at tap time, so a
                    // listener set after binding still gets taps.
                    if (mListener != null){
                        mListener.onGoodsDetailClick(goods_id);
                    }
                }
            });
        }
        GlideUtils.display(context, goods_cover, holder.iv_goods_image);
        // Price is shown as given after a "$" prefix; the sold count follows the goods_goods_sold
        // string, so 25 sales print that string then 25.
        holder.tv_goods_price.setText("$"+price);
        int total_sale_count = goodsBean.getTotal_sale_count();
        holder.tv_sell_count.setText(context.getResources().getString(R.string.goods_goods_sold)+ total_sale_count);
        holder.tv_goods_name.setText(goods_name);
    }

    public void setData(List<SpikeGoods.GoodsBean> goodsBean) {
        this.mGoodsList = goodsBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One card per goods entry; a null list shows none.
        return mGoodsList == null ? 0 : mGoodsList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // LinearLayoutHelper stacks the cards in a single column within the vlayout page.
        return new LinearLayoutHelper();
    }

    /**
     * Looks up each card view once per inflated item_kh_ranking_goods layout so that binds reuse
     * the references.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_goods_detail;
        ImageView iv_goods_image;
        ImageView iv_goods_tag;
        ImageView iv_goods_empty;
        TextView tv_goods_name;
        TextView tv_goods_des;
        TextView tv_goods_price;
        TextView tv_goods_status;
        TextView tv_sell_count;
        TextView tv_old_price;

        public MyHolder(View itemView) {
            super(itemView);
            ll_goods_detail = itemView.findViewById(R.id.ll_goods_detail);
            iv_goods_image = itemView.findViewById(R.id.iv_goods_image);
            iv_goods_tag = itemView.findViewById(R.id.iv_goods_tag);
            iv_goods_empty = itemView.findViewById(R.id.iv_goods_empty);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_des = itemView.findViewById(R.id.tv_goods_des);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_goods_status = itemView.findViewById(R.id.tv_goods_status);
            tv_sell_count = itemView.findViewById(R.id.tv_sell_count);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
        }
    }

    //商品详情
    public void setOnGoodsDetailClickListener(onGoodsDetailClickLintener listener){
        this.mListener = listener;
    }

    public interface onGoodsDetailClickLintener{

        void onGoodsDetailClick(String goods_id);
    }
}
