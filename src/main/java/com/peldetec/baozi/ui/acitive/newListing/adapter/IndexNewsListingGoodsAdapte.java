/*
 * Lists the goods of a category as vertical rows in a vlayout section, one row per GoodsBean. Each
 * bind fills in the image, name, description, price, struck-through market price and a sold-out
 * overlay from the bean, using the language type to choose the overlay image. Tapping a row's
 * detail area reports that row's goods id to the onGoodsDetailClickLintener registered with
 * setOnGoodsDetailClickListener. Calling setData replaces the list and rebinds all rows.
 */
package com.peldetec.baozi.ui.acitive.newListing.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.SpikeGoods.GoodsBean;

import java.util.List;

public class IndexNewsListingGoodsAdapte extends DelegateAdapter.Adapter<IndexNewsListingGoodsAdapte.MyHolder> {

    /**
     * A null list counts as zero rows in getItemCount. Otherwise positions index it directly.
     */
    private List<GoodsBean> mCategoryGoodsList;
    private Context context;
    /**
     * Used only to choose the sold-out overlay. Any value containing "zh" selects the Chinese
     * image.
     */
    private String mLanguageType;
    private LayoutInflater inflater;
    private onGoodsDetailClickLintener mListener = null;

    public IndexNewsListingGoodsAdapte(Context context, List<GoodsBean> categoryBeanList, String language) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = language;
        this.mCategoryGoodsList = categoryBeanList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_kh_newlisting_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        GoodsBean data = mCategoryGoodsList.get(position);
        String cover = data.getCover();
        String goodsId = data.getGoods_id();
        String price = data.getPrice();
        String marketPrice = data.getMarket_price();
        int stock = data.getStock();
        String name = data.getName();
        String detail = data.getDetail();
        // If the detail is empty, the description line falls back to the name, so a bean with name
        // "Tea" and no detail shows "Tea" on both text lines.
        if (FormatUtil.isNull(detail)){
            holder.tv_goods_des.setText(name);
        }else {
            holder.tv_goods_des.setText(detail);
        }
        holder.tv_goods_name.setText(name);
        holder.tv_goods_price.setText(price);
        // The overlay appears only when stock is exactly zero. For example, "zh_CN" contains "zh"
        // and gets ic_goods_empty, while "en" or a null language gets icon_en_sold_out.
        if (stock == 0){
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")){
                holder.iv_goods_empty.setBackgroundResource(R.drawable.ic_goods_empty);
            }else {
                holder.iv_goods_empty.setBackgroundResource(R.drawable.icon_en_sold_out);
            }
            holder.iv_goods_empty.setVisibility(View.VISIBLE);
        }else {
            // The overlay must be hidden explicitly, because a recycled holder may still be
            // showing it from an earlier sold-out item.
            holder.iv_goods_empty.setVisibility(View.GONE);
        }
        // The market price gets a "$" prefix and strike-through, so "12.50" shows as "$12.50"
        // crossed out. An empty value clears the view.
        if (!FormatUtil.isNull(marketPrice)){
            holder.tv_market_price.setText("$"+marketPrice);
            // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags, such as
            // anti-aliasing, in place.
            holder.tv_market_price.getPaint().setFlags(holder.tv_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            holder.tv_market_price.setText("");
        }
        GlideUtils.display(context, cover, holder.iv_goods_image);
        // A new listener is attached on each bind and captures this row's goodsId, so a recycled
        // row reports its current goods rather than the goods it showed before.
        holder.ll_goods_detail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The listener is read at click time, so clicks before
                // setOnGoodsDetailClickListener is called are ignored.
                if (mListener != null){
                    mListener.onGoodsDetailClick(goodsId);
                }
            }
        });
    }

    /**
     * Stores the given reference without copying it, so later changes made by the caller to the
     * same list show up on the next bind.
     */
    public void setData(List<GoodsBean> categoryBeanList){
        this.mCategoryGoodsList = categoryBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCategoryGoodsList == null ? 0 : mCategoryGoodsList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public interface onGoodsDetailClickLintener{
        void onGoodsDetailClick(String goodsId);
    }

    public void setOnGoodsDetailClickListener(onGoodsDetailClickLintener listener){
        this.mListener = listener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_image;
        ImageView iv_goods_empty;
        TextView tv_title;
        TextView tv_goods_name;
        TextView tv_goods_des;
        TextView tv_goods_price;
        TextView tv_market_price;
        /**
         * Serves as the tap target for the detail click. The other views in the row have no click
         * handling in this adapter.
         */
        LinearLayout ll_goods_detail;

        public MyHolder(View view) {
            super(view);
            ll_goods_detail = view.findViewById(R.id.ll_goods_detail);
            iv_goods_image = view.findViewById(R.id.iv_goods_image);
            iv_goods_empty = view.findViewById(R.id.iv_goods_empty);
            tv_title = view.findViewById(R.id.tv_title);
            tv_goods_name = view.findViewById(R.id.tv_goods_name);
            tv_goods_des = view.findViewById(R.id.tv_goods_des);
            tv_goods_price = view.findViewById(R.id.tv_goods_price);
            tv_market_price = view.findViewById(R.id.tv_market_price);
        }
    }
}
