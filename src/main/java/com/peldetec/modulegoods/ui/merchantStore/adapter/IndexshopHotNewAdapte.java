/*
 * Renders HeatGoodsDTO items as a two-column staggered grid section in a vlayout DelegateAdapter,
 * using the same card layout and holder lookups as IndexshopHot2Adapte. Binding makes both the
 * cover and the sold-out badge the same square. It loads the cover with Glide and shows the badge
 * when stock is zero. The sales count is shown for every item, and the main and old prices are
 * chosen from promotionPrice and price. Card and cart-icon taps go to the listener registered
 * through setOnNewHotClickListener. setData replaces the list and refreshes every card.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideHelper;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.ShopDecorationInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

/**
 * 店铺装修热销
 */
public class IndexshopHotNewAdapte extends DelegateAdapter.Adapter<IndexshopHotNewAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<ShopDecorationInfo.HeatGoodsDTO> mHotList;
    private String mLanguageType;

    private onHotClickLintener mListener = null;

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        TextView tv_sale;
        ImageView ivJoinCar;
        ImageView iv_goods_empty;
        LinearLayout llGoods;
        TextView tv_old_price;

        public MyHolder(View view) {
            super(view);
            ivGoods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_sale = (TextView) itemView.findViewById(R.id.tv_sale);
            ivJoinCar = (ImageView) itemView.findViewById(R.id.iv_join_car);
            iv_goods_empty = (ImageView) itemView.findViewById(R.id.iv_goods_empty);
            llGoods = (LinearLayout) itemView.findViewById(R.id.ll_goods);
            tv_old_price = (TextView) itemView.findViewById(R.id.tv_old_price);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Same geometry as the other hot grid: two lanes 15 px apart with 15 px side margins,
        // which the 45 in onBindViewHolder accounts for.
        StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper(2, 15);
        staggeredGridLayoutHelper.setMargin(15, 10, 15, 10);
        return staggeredGridLayoutHelper;
    }

    public IndexshopHotNewAdapte(Context context, List<ShopDecorationInfo.HeatGoodsDTO> hotList, String mLanguageType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHotList = hotList;
        this.mLanguageType = mLanguageType;
    }

    @Override
    public IndexshopHotNewAdapte.MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = inflater.inflate(R.layout.item_shop_goods_hotdetail, viewGroup, false);
        return new IndexshopHotNewAdapte.MyHolder(mView);
    }

    public void setData(List<ShopDecorationInfo.HeatGoodsDTO> list) {
        this.mHotList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mHotList == null ? 0 : mHotList.size();
    }


    public void setOnNewHotClickListener(onHotClickLintener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onBindViewHolder(IndexshopHotNewAdapte.MyHolder holder, final int position) {
        final ShopDecorationInfo.HeatGoodsDTO bean = mHotList.get(position);
        String cover = bean.getCover();
        // goods_id and default_option are final so the click listeners below can capture them.
        final String goods_id = bean.getGoodsId();
        String name = bean.getName();
        final String default_option = bean.getDefault_option();
        // Here the promotion price is the selling price, and the plain price becomes the
        // crossed-out old price.
        String price = bean.getPromotionPrice();
        String market_price = bean.getPrice();
        int stock = bean.getStock();
        ViewGroup.LayoutParams params = holder.ivGoods.getLayoutParams();
        ViewGroup.LayoutParams lp_empty = holder.iv_goods_empty.getLayoutParams();
        // The badge gets the same square size as the cover; for example, a 720 px screen gives
        // (720 - 45) / 2 = 337 px for both.
        int itemSize = (ScreenUtils.getScreenWidth() - 45) / 2;
        RequestOptions options = GlideHelper.getNormalOptions(context);
        params.height = itemSize;
        params.width = itemSize;
        lp_empty.height = itemSize;
        lp_empty.width = itemSize;
        // The Glide load is skipped when ActivityUtils.isDestroy reports the context destroyed,
        // because Glide.with rejects a destroyed activity.
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context).load(cover).apply(options).into(holder.ivGoods);
        }
        // Only stock exactly zero shows the badge. A language containing "zh" picks
        // ic_goods_empty, anything else picks icon_en_sold_out, and the badge is hidden again for
        // recycled cards.
        if (stock == 0) {
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                holder.iv_goods_empty.setBackgroundResource(R.drawable.ic_goods_empty);
            } else {
                holder.iv_goods_empty.setBackgroundResource(R.drawable.icon_en_sold_out);
            }
            holder.iv_goods_empty.setVisibility(View.VISIBLE);
        } else {
            holder.iv_goods_empty.setVisibility(View.GONE);
        }
        GlideUtils.display(context, cover, holder.ivGoods);
        holder.tvGoodsName.setText(name);
        // The sale count is shown for every item, with no status switch. The English label needs
        // mLanguageType to equal "en" exactly, and the compound drawables are cleared so no icon
        // stays on the view.
        int goods_show_number = bean.getSale_count();
        if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
            holder.tv_sale.setText("Sold：" + goods_show_number);
        } else {
            holder.tv_sale.setText("销量：" + goods_show_number);
        }
        holder.tv_sale.setCompoundDrawables(null, null, null, null);

        // With a promotion price, that price is the main price and price is struck through as the
        // old one; for example, "9.9" and "12" show "$9.9" and a crossed "$12". Without one, price
        // is the main price and the old-price text is blanked.
        if (!FormatUtil.isNull(price)) {
            holder.tvGoodsPrice.setText("$" + price);
            holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.tv_old_price.setText("$" + market_price);
        } else {
            holder.tvGoodsPrice.setText("$" + market_price);
            holder.tv_old_price.setText("");
        }
        // mListener is read when the tap happens, so a listener set after binding still gets the
        // tap, and a null listener drops it.
        holder.llGoods.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    mListener.OnGoodsClick(goods_id);
                }
            }
        });

        holder.ivJoinCar.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    mListener.OnJoinCarClick(goods_id, default_option);
                }
            }
        });


    }

    /**
     * Callbacks for a card tap, which passes the goods id, and an ivJoinCar tap, which passes the
     * goods id plus the default option.
     */
    public interface onHotClickLintener {

        void OnGoodsClick(String goods_id);

        void OnJoinCarClick(String goods_id, String default_option);

    }
}
