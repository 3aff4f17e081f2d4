/*
 * Shows goods as a two-column staggered grid section inside a vlayout DelegateAdapter, with one
 * card per GoodsBean. Binding sizes the cover as a square from the screen width and loads it with
 * Glide. It overlays a language-dependent sold-out badge when stock is zero. It then fills the
 * name, a sales or views line chosen by goods_show_status, the dollar price and a struck-through
 * market price. Taps on the card and on the cart icon go to the registered onHotClickLintener with
 * the goods id, and the cart tap also passes default_option. setData swaps the list and refreshes
 * every card.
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
import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.modulegoods.R;

import java.util.List;

public class IndexshopHot2Adapte extends DelegateAdapter.Adapter<IndexshopHot2Adapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<GoodsBean> mHotList;
    private String mLanguageType;

    private onHotClickLintener mListener = null;

    /**
     * Caches the card's views once at inflation. IndexshopHotNewAdapte uses the same
     * item_shop_goods_hotdetail layout with the same lookups.
     */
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
        // Two lanes with a 15-pixel gap between them. Together with the 15-pixel left and right
        // margins below, this is the 45 subtracted from the screen width when covers are sized.
        StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper(2, 15);
        staggeredGridLayoutHelper.setMargin(15, 10, 15, 10);
        return staggeredGridLayoutHelper;
    }

    public IndexshopHot2Adapte(Context context, List<GoodsBean> hotList, String mLanguageType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHotList = hotList;
        this.mLanguageType = mLanguageType;
    }

    @Override
    public IndexshopHot2Adapte.MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = inflater.inflate(R.layout.item_shop_goods_hotdetail, viewGroup, false);
        return new IndexshopHot2Adapte.MyHolder(mView);
    }

    public void setData(List<GoodsBean> list) {
        this.mHotList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mHotList == null ? 0 : mHotList.size();
    }

    public void setOnHotClickListener(onHotClickLintener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onBindViewHolder(IndexshopHot2Adapte.MyHolder holder, final int position) {
        // Values are read up front. goods_id and default_option are final so the click listeners
        // created below can capture them.
        final GoodsBean bean = mHotList.get(position);
        String cover = bean.getCover();
        final String goods_id = bean.getGoods_id();
        String name = bean.getName();
        final String default_option = bean.getDefault_option();
        String price = bean.getPrice();
        String market_price = bean.getMarket_price();
        int stock = bean.getStock();
        ViewGroup.LayoutParams params = holder.ivGoods.getLayoutParams();
        ViewGroup.LayoutParams lp_empty = holder.iv_goods_empty.getLayoutParams();
        // Both views first get half the screen width. The cover's width is then overwritten by
        // itemSize below, so only the badge keeps the half-screen width.
        int screenWidth = ScreenUtils.getScreenWidth();
        params.width = screenWidth / 2;
        lp_empty.width = screenWidth / 2;
        // The square side is (screen width - 45) / 2 with integer division; for example, a 1080 px
        // screen gives (1080 - 45) / 2 = 517 px.
        int itemSize = (screenWidth - 45) / 2;
        RequestOptions options = GlideHelper.getNormalOptions(context);
        params.height = itemSize;
        params.width = itemSize;
        // Skips the Glide load when ActivityUtils.isDestroy reports that the context is destroyed,
        // because Glide.with rejects a destroyed activity.
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context).load(cover).apply(options).into(holder.ivGoods);
        }
        // Only an exact zero counts as sold out. A language containing "zh" picks ic_goods_empty,
        // while null or any other value picks icon_en_sold_out. The else branch hides the badge so
        // a recycled card does not keep it.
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
        int goods_show_number = bean.getGoods_show_number();
        int goods_show_status = bean.getGoods_show_status();
        // Status 1 shows a sales count, status 2 shows ic_goods_look before the bare number, and
        // any other value clears both text and icon. The English label needs mLanguageType to
        // equal "en" exactly: "en" gives "Sold：12", but "en-US" gets the Chinese label.
        if (goods_show_status == 1) {
            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                holder.tv_sale.setText("Sold：" + goods_show_number);
            } else {
                holder.tv_sale.setText("销量：" + goods_show_number);
            }
            holder.tv_sale.setCompoundDrawables(null, null, null, null);
        } else if (goods_show_status == 2) {
            Drawable ic_goods_look = context.getResources().getDrawable(R.drawable.ic_goods_look);
            // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon
            // would have zero size.
            ic_goods_look.setBounds(0, 0, ic_goods_look.getMinimumWidth(), ic_goods_look.getMinimumHeight());
            holder.tv_sale.setCompoundDrawables(ic_goods_look, null, null, null);
            holder.tv_sale.setText("" + goods_show_number);
        } else {
            holder.tv_sale.setText("");
            holder.tv_sale.setCompoundDrawables(null, null, null, null);
        }
        holder.tvGoodsPrice.setText("$" + price);
        // A market price that FormatUtil.isNull does not reject is struck through by OR-ing
        // STRIKE_THRU_TEXT_FLAG into the paint flags. Otherwise the text is blanked so a recycled
        // card shows no old price.
        if (!FormatUtil.isNull(market_price)) {
            holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.tv_old_price.setText("$" + market_price);
        } else {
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
     * goods id plus the item's default option.
     */
    public interface onHotClickLintener {

        void OnGoodsClick(String goods_id);

        void OnJoinCarClick(String goods_id, String default_option);

    }

}
