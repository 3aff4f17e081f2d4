/*
 * Binds a list of GoodsBean into search result rows, using either a two-column card layout or a
 * single-line layout chosen through switchStyle. Each bind fills in the name, shop, cover and
 * price, an optional struck-through market price, a sold-out badge when stock is zero, and a sales
 * or view count whose label depends on the language code. The list and language code come from the
 * constructor and can be replaced together through setData, which redraws every row. Row taps pass
 * the goods id to the listener set through setOnGoodClickListener.
 */
package com.peldetec.modulegoods.ui.search_goods.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.modulegoods.R;

import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.ViewHolder> {

    /**
     * The listener is read when a row is tapped rather than when it is bound, so a listener set
     * after binding still receives the taps.
     */
    private OnGoodsClickLintener mListener = null;
    private List<GoodsBean> mGoodsBeanList;
    private String mLanguageType;
    /**
     * TYPE_1 selects the double-column layout and TYPE_2 the single-line layout, and
     * getItemViewType returns one of the two for every position.
     */
    private int TYPE_1 = 1, TYPE_2 = 2;
    private boolean isTable = false; //是否双列
    private Context mContext;
    /**
     * The inflater is created only when the constructor receives a non-null context, and
     * onCreateViewHolder relies on it.
     */
    private LayoutInflater inflater;

    public SearchGoodsAdapter(Context mContext, List<GoodsBean> mGoodsBeanList, String languageType) {
        this.mContext = mContext;
        this.mGoodsBeanList = mGoodsBeanList;
        this.mLanguageType = languageType;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    /**
     * 切换显示样式
     */
    public void switchStyle(boolean isTable) {
        // Changes the type that getItemViewType reports from now on; this method requests no
        // rebind by itself.
        this.isTable = isTable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // getItemViewType ignores its argument and reads only isTable, so passing viewType here
        // still picks the layout for the current style.
        if (getItemViewType(viewType) == TYPE_1) {
            view = inflater.inflate(R.layout.item_search_goods_double, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_search_goods_line, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (isTable) {
            return TYPE_1;
        }
        return TYPE_2;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsBean goodsBean = mGoodsBeanList.get(position);
        String cover = goodsBean.getCover();
        String goods_id = goodsBean.getGoods_id();
        String name = goodsBean.getName();
        int goods_show_number = goodsBean.getGoods_show_number(); //销量 或者是浏览量
        int goods_show_status = goodsBean.getGoods_show_status(); //显示浏览量还是销量
        // Status 1 shows a sales label, status 2 shows the bare number after an eye icon, and any
        // other status blanks the field. Every branch sets both the text and the drawable, because
        // a recycled holder keeps whatever the previous row set.
        if (goods_show_status == 1) {
            //销量显示
            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                holder.tvShopSell.setText("Sold：" + goods_show_number);
            } else {
                holder.tvShopSell.setText("销量：" + goods_show_number);
            }
            holder.tvShopSell.setCompoundDrawables(null, null, null, null);
        } else if (goods_show_status == 2) {
            //浏览量
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_goods_look);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are first
            // set to its minimum size; without them the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvShopSell.setCompoundDrawables(drawable, null, null, null);
            holder.tvShopSell.setText("" + goods_show_number);
        } else {
            holder.tvShopSell.setText("");
            holder.tvShopSell.setCompoundDrawables(null, null, null, null);
        }
        String shop_name = goodsBean.getShop_name(); //店铺名
        String price = goodsBean.getPrice();//商品价格
        String market_price = goodsBean.getMarket_price();

        // When stock is zero the sold-out badge is shown. Any language code containing "zh" picks
        // the Chinese image; every other code, and any code for which FormatUtil.isNull is true,
        // picks the English image.
        if (goodsBean.getStock() == 0) {
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                holder.ivGoodsEmpty.setBackgroundResource(R.drawable.ic_goods_empty);
            } else {
                holder.ivGoodsEmpty.setBackgroundResource(R.drawable.icon_en_sold_out);
            }
            holder.ivGoodsEmpty.setVisibility(View.VISIBLE);
        } else {
            holder.ivGoodsEmpty.setVisibility(View.GONE);
        }

        holder.tvShopName.setText(shop_name);
        GlideUtils.display(mContext, cover, holder.ivGoodsPic);
        holder.tvGoodsName.setText(name);
        // The price is shown as given with a "$" prefix, so "9.90" becomes "$9.90".
        holder.tvMarketPrice.setText("$" + price);
        // When a market price is present it goes into tv_old_price, and the strike-through flag is
        // added to that view's paint.
        if (FormatUtil.isNull(market_price)) {
            holder.tv_old_price.setText("");
        } else {
            holder.tv_old_price.setText("$" + market_price);
            holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // goods_id is captured on each bind, so each listener reports the id of the row it was
        // bound with.
        holder.llContent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnGoodsClick(goods_id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mGoodsBeanList == null ? 0 : mGoodsBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivGoodsPic, ivGoodsEmpty;
        TextView tvGoodsName, tvGoodsPrice, tvShopName, tvShopSell, tvMarketPrice,tv_old_price;
        LinearLayout llContent;

        /**
         * The same ids are looked up whichever row layout was inflated.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivGoodsPic = itemView.findViewById(R.id.iv_goods_pic);
            ivGoodsEmpty = itemView.findViewById(R.id.iv_goods_empty);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tvMarketPrice = itemView.findViewById(R.id.tv_market_price);
            tvShopName = itemView.findViewById(R.id.tv_shop_name);
            tvShopSell = itemView.findViewById(R.id.tv_shop_sell);
            llContent = itemView.findViewById(R.id.ll_content);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
        }
    }

    /**
     * Replaces the list reference and the language code together, then redraws every row. Because
     * view types are queried again, this also applies an earlier switchStyle call.
     */
    public void setData(List<GoodsBean> beanList, String languageType) {
        this.mGoodsBeanList = beanList;
        this.mLanguageType = languageType;
        notifyDataSetChanged();
    }

    /**
     * Receives the goods id of a tapped row.
     */
    public interface OnGoodsClickLintener {
        void OnGoodsClick(String goodsId);
    }

    public void setOnGoodClickListener(OnGoodsClickLintener listener) {
        this.mListener = listener;
    }
}
