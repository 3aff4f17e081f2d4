/*
 * Binds a list of GoodsBean into RecyclerView rows, using either a two-column-style layout or a
 * one-line layout chosen by the isTable flag. Each bind sets the cover image, name, price,
 * struck-through market price, a sold-out image when stock is zero, and a sales or views count
 * chosen by goods_show_status. Taps on the row and on the join-cart icon are forwarded to the
 * listener with that item's goods id, plus the name or the default option. setData replaces both
 * the list and the language string before redrawing.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.modulegoods.R;

import java.util.List;

public class ShopGoodsAdapter extends RecyclerView.Adapter<ShopGoodsAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<GoodsBean> mGoodsBeanList;
    private OnGoodsClickLintener mListener = null;
    /**
     * TYPE_1 selects item_shop_goods_double and TYPE_2 selects item_shop_goods_line in
     * onCreateViewHolder.
     */
    private int TYPE_1 = 1;
    private int TYPE_2 = 2;
    private boolean isTable = false;
    private String mLanguageType;

    public ShopGoodsAdapter(Context context, List<GoodsBean> data, String languageType) {
        this.mContext = context;
        this.mGoodsBeanList = data;
        this.mLanguageType = languageType;
        if (null != mContext) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    /**
     * Only stores the flag and does not refresh the list; getItemViewType and onCreateViewHolder
     * read it when rows are next bound or created.
     */
    public void switchStyle(boolean isTable) {
        this.isTable = isTable;
    }

    public interface OnGoodsClickLintener {
        void OnGoodsClick(String costomerLibraryId, String goodsName);

        void OnJoinCarClick(String costomerLibraryId, String spCode);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is passed in as the position, but getItemViewType ignores the position and
        // depends only on isTable, so the layout follows the current flag.
        int itemViewType = getItemViewType(viewType);
        View view = null;
        if (itemViewType == TYPE_1) {
            view = inflater.inflate(R.layout.item_shop_goods_double, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_shop_goods_line, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (isTable) {
            return TYPE_1;
        } else {
            return TYPE_2;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsBean goodsInfo = mGoodsBeanList.get(position);
        String iconUrl = goodsInfo.getCover();
        String costomerLibraryId = goodsInfo.getGoods_id();
        String goodsName = goodsInfo.getName();
        String price = goodsInfo.getPrice();
        int stock = goodsInfo.getStock();
        String market_price = goodsInfo.getMarket_price();
        String spCode = goodsInfo.getDefault_option();

        // A zero stock shows a sold-out image chosen by language; other stock values hide it,
        // which also clears the image left by a recycled row.
        if(stock == 0){
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {//中文
                holder.ivGoodsEmpty.setBackgroundResource(R.drawable.ic_goods_empty);
            } else {//英文
                holder.ivGoodsEmpty.setBackgroundResource(R.drawable.icon_en_sold_out);

            }
            holder.ivGoodsEmpty.setVisibility(View.VISIBLE);
        }else {
            holder.ivGoodsEmpty.setVisibility(View.GONE);
        }

        // An empty market price clears the old-price text so a recycled row does not show the
        // previous item's price.
        if (!FormatUtil.isNull(market_price)) {
            holder.tv_old_price.setText("$" + market_price);
            // Strike-through is added to the paint's existing flags (中划线).
            holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {
            holder.tv_old_price.setText("");
        }

        GlideUtils.display(mContext, iconUrl, holder.ivGoodsPic);
        holder.tvGoodsName.setText(goodsName);
        holder.tvGoodsPrice.setText("$" + price);

        int goods_show_number = goodsInfo.getGoods_show_number();
        int goods_show_status = goodsInfo.getGoods_show_status();
        // Status 1 shows a labelled sales count, status 2 shows a view icon with the bare number,
        // and any other value clears both text and icon.
        if (goods_show_status == 1) {//销量
            // Only a language string exactly equal to "en" gets the English label; null, empty or
            // any other value, including ones containing "zh", gets the Chinese label.
            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                holder.tv_sale.setText("Sold：" + goods_show_number);
            } else {
                holder.tv_sale.setText("销量：" + goods_show_number);
            }
            holder.tv_sale.setCompoundDrawables(null, null, null, null);

        } else if (goods_show_status == 2) {//浏览
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_goods_look);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first or the icon would not appear at its size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_sale.setCompoundDrawables(drawable, null, null, null);

            holder.tv_sale.setText(goods_show_number + "");

        } else {//不显示
            holder.tv_sale.setText("");
            holder.tv_sale.setCompoundDrawables(null, null, null, null);
        }

        // Listeners are set again on every bind, so a recycled holder reports the id and name of
        // the item it now shows; mListener is read at tap time.
        holder.llContent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnGoodsClick(costomerLibraryId, goodsName);
                }
            }
        });
        // Sends the default option as the spCode along with the goods id.
        holder.ivJoinCar.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnJoinCarClick(costomerLibraryId, spCode);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mGoodsBeanList == null ? 0 : mGoodsBeanList.size();
    }

    /**
     * The new language string takes effect on the redraw triggered here, for both the sold-out
     * image and the sales label.
     */
    public void setData(List<GoodsBean> data, String languageType) {
        mGoodsBeanList = data;
        this.mLanguageType = languageType;
        notifyDataSetChanged();//刷新数据
    }

    public void setOnGoodClickListener(OnGoodsClickLintener listener) {
        this.mListener = listener;
    }

    /**
     * Both layouts must contain every view id looked up here, since onBindViewHolder uses each
     * field for every row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivGoodsPic;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        TextView tv_sale;

        LinearLayout llContent;
        ImageView ivJoinCar;
        TextView tv_old_price;
        ImageView ivGoodsEmpty;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGoodsPic = itemView.findViewById(R.id.iv_goods_pic);
            ivGoodsEmpty = itemView.findViewById(R.id.iv_goods_empty);

            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tv_sale = itemView.findViewById(R.id.tv_shop_sell);

            llContent = itemView.findViewById(R.id.ll_content);
            ivJoinCar = itemView.findViewById(R.id.iv_join_car);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
        }
    }
}
