/*
 * Feeds the horizontal recommended goods strip with a list that looks endless. getItemCount
 * reports Integer.MAX_VALUE, and each position maps back into the goods list by modulo, so the
 * goods repeat while scrolling. Every position uses the same view type and cell layout, which
 * shows the cover, name, symbol-prefixed price and a sold-out badge. A tap sends the goods id to
 * the OnRecommendListener that was set when the cell was bound.
 */
package com.peldetec.baozi.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.Homebanner;

import java.util.List;

public class IndexHomeRecommendDetailAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type; getItemViewType returns it for every position.
     */
    private static final int HEAD_VIEWTYPE = 0;
    private List<Homebanner.ActivityGoodsBean.GoodsBeanX> mKhCommodityList;
    private Context mContext;
    private OnRecommendListener mListener;
    private LayoutInflater inflater;
    private String mSymbol;

    public IndexHomeRecommendDetailAdapte(Context mContext,  List<Homebanner.ActivityGoodsBean.GoodsBeanX> mKhCommodityList,String mSymbol) {
        this.mContext = mContext;
        this.mKhCommodityList = mKhCommodityList;
        this.mSymbol = mSymbol;

        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_kh_recommend, parent, false);
        return new HeadViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadViewHolder) {
            // Example with 3 goods: positions 0, 1, 2, 3, 4 map to items 0, 1, 2, 0, 1. The list
            // must be non-null and non-empty, because a size of 0 makes the modulo throw.
            final Homebanner.ActivityGoodsBean.GoodsBeanX goodsDataBean = mKhCommodityList.get(position % mKhCommodityList.size());
            final String cover = goodsDataBean.getCover();
            final String goodsName = goodsDataBean.getName();
            final String goodsPrice = goodsDataBean.getPrice_exchange();
            final String goods_id = goodsDataBean.getGoods_id();
            int stock=goodsDataBean.getStock();
            // The badge shows only for a stock of exactly 0 and is hidden otherwise, because
            // holders are recycled.
            if(stock==0){
                ((HeadViewHolder) holder).ivGoodsEmpty.setVisibility(View.VISIBLE);
            }else{
                ((HeadViewHolder) holder).ivGoodsEmpty.setVisibility(View.GONE);
            }
            ((HeadViewHolder) holder).tvPrice.setText(mSymbol + goodsPrice);
            ((HeadViewHolder) holder).tvName.setText(goodsName);
            // The cover string is loaded into the image view as a square image.
            GlideUtils.displaySquare(mContext, cover, ((HeadViewHolder) holder).ivGoods);
            // The tap handler is attached only if a listener is set when this cell binds; it holds
            // this cell's goods id.
            if (mListener != null)
                ((HeadViewHolder) holder).llGoodsDetail.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mListener.onRecomendClick(goods_id);
                    }
                });
        }
    }

    /**
     * Swaps the list and symbol, then rebinds the visible cells; positions keep mapping by modulo
     * over the new list size.
     */
    public void setData(List<Homebanner.ActivityGoodsBean.GoodsBeanX> moreActivityList,String mSymbol){
        this.mKhCommodityList = moreActivityList;
        this.mSymbol = mSymbol;
        notifyDataSetChanged();
    }
    /**
     * Must be set before cells bind, because onBindViewHolder checks mListener when it attaches
     * the tap handler.
     */
    public void setOnRecommendListener(OnRecommendListener onGoodsItemClickListener) {
        this.mListener = onGoodsItemClickListener;
    }
    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }
    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE positions make the strip scroll as if endless; onBindViewHolder wraps
        // each position with modulo.
        return Integer.MAX_VALUE;
    }
    class HeadViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llGoodsDetail;
        ImageView ivGoods, ivGoodsEmpty;
        TextView tvPrice, tvName;

        public HeadViewHolder(View itemView) {
            super(itemView);
            // The ids are looked up in the item_kh_recommend layout inflated in
            // onCreateViewHolder.
            llGoodsDetail = (LinearLayout) itemView.findViewById(R.id.ll_goods_detail);
            ivGoods = (ImageView) itemView.findViewById(R.id.iv_goods);
            ivGoodsEmpty = (ImageView) itemView.findViewById(R.id.iv_goods_empty);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
    /**
     * Receives the goods id of the tapped cell.
     */
    public interface OnRecommendListener {
        public void onRecomendClick(String id);

    }
}
