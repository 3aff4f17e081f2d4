/*
 * Shows a list of activity goods as square cards. Each card's width is about a third of the screen
 * width, minus fixed margins. A card shows the goods' cover image, name and dollar price, plus a
 * sold-out overlay when stock is zero; the overlay image depends on the language tag. Tapping a
 * card sends the goods id to a listener set from outside. setData swaps in a new list and redraws
 * every row.
 */
package com.peldetec.baozi.ui.acitive.newListing.adapter.child;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.NewListingInfo;

import java.util.List;

/**
 * A single view type is used, so every row inflates the same goods layout and binds as a
 * HeadViewHolder.
 */
public class NewsListingActiveChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEAD_VIEWTYPE = 0;

    private Context mContext;
    private LayoutInflater inflater;
    private List<NewListingInfo.XinGoodsBean.ActivityGoodsBean> mActivityGoodsList;
    /**
     * Full screen width in pixels, given by the caller; it is the base for the per-card size
     * computed on each bind.
     */
    private int screenWidth;
    /**
     * Language tag that picks the sold-out image: any value containing "zh" gets the Chinese
     * image.
     */
    private String mLanguageType;

    public NewsListingActiveChildAdapte(Context context, List<NewListingInfo.XinGoodsBean.ActivityGoodsBean> activityGoodsList, int screenWidth, String languageType) {
        this.mContext = context;
        this.mActivityGoodsList = activityGoodsList;
        this.screenWidth = screenWidth;
        this.mLanguageType = languageType;
        // The inflater is only created for a non-null context, and onCreateViewHolder uses it with
        // no further check.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_news_listing_goods, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolders, int position) {
        // Subtracts 40 pixels and the pixel value of 20 from FormatUtil.dip2px, then splits the
        // rest three ways with integer division. For example, a 1080 screen and a dip2px result of
        // 60 give (1080 - 40 - 60) / 3 = 326.
        int itemImgWidth = (screenWidth - 40 - FormatUtil.dip2px(mContext, 10 * 2)) / 3;
        KLog.info("HomeRankingInfo", "itemImgWidth " + itemImgWidth);
        // RecyclerView only asks for positions below getItemCount, so the list is non-null and the
        // index is in range here.
        NewListingInfo.XinGoodsBean.ActivityGoodsBean goods = mActivityGoodsList.get(position);
        String cover = goods.getCover();
        String goods_id = goods.getGoods_id();
        String price = goods.getPrice();
        int stock = goods.getStock();
        String name = goods.getName();
        if (viewHolders instanceof HeadViewHolder) {
            HeadViewHolder viewHolder = (HeadViewHolder) viewHolders;
            // The image and its overlay get the same square size, so the sold-out image covers the
            // whole cover.
            ViewGroup.LayoutParams layoutParams = viewHolder.iv_goods.getLayoutParams();
            ViewGroup.LayoutParams layoutParamsEmpty = viewHolder.iv_goods_empty.getLayoutParams();
            layoutParams.width = itemImgWidth;
            layoutParamsEmpty.width = itemImgWidth;
            layoutParams.height = itemImgWidth;
            layoutParamsEmpty.height = itemImgWidth;

            GlideUtils.displayRadios(mContext, cover, viewHolder.iv_goods, 10);
            viewHolder.tv_goods_name.setText(name);
            viewHolder.tv_goods_price.setText("$" + price);
            // Only a stock of exactly 0 shows the overlay; every other value, negative ones
            // included, hides it.
            if (stock == 0) {
                // Any tag that FormatUtil.isNull flags is treated as non-Chinese and gets the
                // English image.
                if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                    viewHolder.iv_goods_empty.setBackgroundResource(R.drawable.ic_goods_empty);
                } else {
                    viewHolder.iv_goods_empty.setBackgroundResource(R.drawable.icon_en_sold_out);
                }
                viewHolder.iv_goods_empty.setVisibility(View.VISIBLE);
            } else {
                // Holders are reused, so the overlay must be hidden again here. Without this, a
                // card that once showed a sold-out item would keep the overlay.
                viewHolder.iv_goods_empty.setVisibility(View.GONE);
            }
            // A new listener is set on each bind and keeps this row's goods_id. mListener is read
            // at click time, so a listener registered after binding still gets the clicks.
            viewHolder.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnGoodsClick(goods_id);
                    }
                }
            });
        }
    }

    public void setData(List<NewListingInfo.XinGoodsBean.ActivityGoodsBean> activityGoodsList) {
        this.mActivityGoodsList = activityGoodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows rather than failing.
        return mActivityGoodsList == null ? 0 : mActivityGoodsList.size();
    }

    public interface OnGoodsClickLintener {
        void OnGoodsClick(String goods_id);
    }

    /**
     * Stays null until setOnGoodsClickListener is called, and until then taps are ignored.
     */
    private OnGoodsClickLintener mListener;

    public void setOnGoodsClickListener(OnGoodsClickLintener lintener) {
        this.mListener = lintener;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_content;

        ImageView iv_goods,iv_goods_empty;
        TextView tv_goods_name, tv_goods_price;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);

            iv_goods = itemView.findViewById(R.id.iv_goods);
            iv_goods_empty = itemView.findViewById(R.id.iv_goods_empty);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
        }
    }

}
