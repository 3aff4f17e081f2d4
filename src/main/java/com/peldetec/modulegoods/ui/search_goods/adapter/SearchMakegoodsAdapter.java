/*
 * Binds MakeUpGoodsInfo.GoodsBean items into search result rows, using the double-column or
 * single-line layout that switchStyle selects. A row shows the name, shop, cover and "$" price, a
 * sales or view count chosen by the show status, and a sold-out badge at zero stock. The
 * struck-through slot holds the activity price rather than a market price. The list and language
 * code are set in the constructor or replaced by setData, which redraws all rows, and a tap sends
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
import com.peldetec.libdata.bean.goods.MakeUpGoodsInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

public class SearchMakegoodsAdapter extends RecyclerView.Adapter<SearchMakegoodsAdapter.ViewHolder> {

    /**
     * This field is checked at tap time, so setting a listener after rows are bound still takes
     * effect.
     */
    private OnGoodsClickLintener mListener = null;
    private List<MakeUpGoodsInfo.GoodsBean> mGoodsBeanList;
    private String mLanguageType;
    /**
     * TYPE_1 selects the item_search_goods_double layout and TYPE_2 selects the
     * item_search_goods_line layout.
     */
    private int TYPE_1 = 1, TYPE_2 = 2;
    private boolean isTable = false; //是否双列
    private Context mContext;
    /**
     * The inflater stays null unless the constructor is given a context.
     */
    private LayoutInflater inflater;

    public SearchMakegoodsAdapter(Context mContext, List<MakeUpGoodsInfo.GoodsBean> mGoodsBeanList, String languageType) {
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
        // Only the value returned by getItemViewType changes; nothing is rebound here.
        this.isTable = isTable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // The viewType argument is passed where a position is expected, which gives the right
        // result because getItemViewType depends only on isTable.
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
        MakeUpGoodsInfo.GoodsBean goodsBean = mGoodsBeanList.get(position);
        String cover = goodsBean.getCover();
        String goods_id = goodsBean.getGoods_id();
        String name = goodsBean.getName();
        int goods_show_number = goodsBean.getGoods_show_number(); //销量 或者是浏览量
        int goods_show_status = goodsBean.getGoods_show_status(); //显示浏览量还是销量
        // There are three cases: status 1 shows a sales text, status 2 shows an eye icon followed
        // by the number, and anything else shows nothing. Text and drawable are both reset in each
        // case, so a recycled holder carries nothing over from its last row.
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
            // Bounds must be set before calling setCompoundDrawables, which does not size the
            // drawable itself; they are set here to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvShopSell.setCompoundDrawables(drawable, null, null, null);
            holder.tvShopSell.setText("" + goods_show_number);
        } else {
            holder.tvShopSell.setText("");
            holder.tvShopSell.setCompoundDrawables(null, null, null, null);
        }
        String shop_name = goodsBean.getShop_name(); //店铺名
        String price = goodsBean.getPrice();//商品价格
        String activity_price = goodsBean.getActivity_price();

        // At zero stock the badge is shown. A code containing "zh" uses the Chinese image; any
        // other code, including one FormatUtil.isNull rejects, uses the English image.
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
        // The regular price goes into tvMarketPrice with a "$" prefix.
        holder.tvMarketPrice.setText("$" + price);
        // The activity price, when present, is written to tv_old_price with strike-through added
        // to the flags already on that paint.
        if (FormatUtil.isNull(activity_price)) {
            holder.tv_old_price.setText("");
        } else {
            holder.tv_old_price.setText("$" + activity_price);
            holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Each bind installs a new click listener that captures that row's goods_id.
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
        // Returns zero when the list is null.
        return mGoodsBeanList == null ? 0 : mGoodsBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivGoodsPic, ivGoodsEmpty;
        TextView tvGoodsName, tvGoodsPrice, tvShopName, tvShopSell, tvMarketPrice, tv_old_price;
        LinearLayout llContent;

        /**
         * Both row layouts are searched for the same set of ids.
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
     * Swaps in the new list and language code, then redraws every row through
     * notifyDataSetChanged.
     */
    public void setData(List<MakeUpGoodsInfo.GoodsBean> beanList, String languageType) {
        this.mGoodsBeanList = beanList;
        this.mLanguageType = languageType;
        notifyDataSetChanged();
    }

    /**
     * Called with the id of the tapped goods item.
     */
    public interface OnGoodsClickLintener {
        void OnGoodsClick(String goodsId);
    }

    public void setOnGoodClickListener(OnGoodsClickLintener listener) {
        this.mListener = listener;
    }
}
