/*
 * Renders hot goods as a two-column grid section in a vlayout DelegateAdapter. Each cell shows the
 * cover, name, a price made of the currency symbol plus the exchanged price, and a sold-out badge
 * when stock is zero. Tapping a cell sends its goods id to the listener from
 * setOnHotClickListener. setData replaces the list and symbol and redraws every cell.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.HomeCategoryInfos;

import java.util.List;

/**
 * 热门
 */
public class IndexHomeHotAdapte extends DelegateAdapter.Adapter<IndexHomeHotAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<HomeCategoryInfos.GoodsBean> mHotList;
    private onHotClickLintener mListener = null;
    /**
     * Put in front of every price, for example "$" with price_exchange "9.90" shows "$9.90".
     */
    private String mSymbol;

    public IndexHomeHotAdapte(Context context, List<HomeCategoryInfos.GoodsBean> mHotList,String mSymbol) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHotList = mHotList;
        this.mSymbol = mSymbol;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_topic_goods_detail, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // getItemCount returns 0 for a null or empty list; this guards binds that arrive after the
        // list was emptied.
        if (mHotList == null || mHotList.size() == 0) {
            return;
        }
        final HomeCategoryInfos.GoodsBean mBean = mHotList.get(position);
        final String cover = mBean.getCover();
        final String name = mBean.getName();
        final String price_exchange = mBean.getPrice_exchange();
        final String goods_id = mBean.getGoods_id();
        final int stock = mBean.getStock();
        // The cover string is loaded into the image view as a square image.
        GlideUtils.displaySquare(context, cover, holder.ivGoods);

        holder.tvPrice.setText(mSymbol + price_exchange);
        holder.tvName.setText(name);
        //是否显示售罄标识
        if (stock == 0) {
            // Only a stock of exactly 0 shows the badge; any other value hides it, which a
            // recycled holder needs.
            holder.ivGoodsEmpty.setVisibility(View.VISIBLE);
        } else {
            holder.ivGoodsEmpty.setVisibility(View.GONE);
        }

        // Replaced on every bind with a handler that holds this item's goods id; mListener is
        // checked when the tap happens.
        holder.llGoodsDetail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null)
                    mListener.onHotClick(goods_id);
            }
        });

    }
    /**
     * Keeps the caller's list reference and the new symbol, then rebinds all cells so the new
     * prices show.
     */
    public void setData(List<HomeCategoryInfos.GoodsBean> mHotListNew,String symbol) {
        this.mHotList = mHotListNew;
        this.mSymbol = symbol;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mHotList==null?0:mHotList.size();
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
         // Two columns with 10 of vertical and horizontal gap between cells.
         GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        //可以设置间距
        gridLayoutHelper.setGap(10);
        gridLayoutHelper.setHGap(10);
        return gridLayoutHelper;
    }
    public class MyHolder extends RecyclerView.ViewHolder{
        LinearLayout llGoodsDetail;
        ImageView ivGoods;
        ImageView ivGoodsEmpty;
        TextView tvPrice;
        TextView tvName;

        public MyHolder(View itemView) {
            super(itemView);
            // The ids are looked up in the inflated item_topic_goods_detail layout.
            llGoodsDetail = (LinearLayout) itemView.findViewById(R.id.ll_goods_detail);
            ivGoods = (ImageView) itemView.findViewById(R.id.iv_goods);
            ivGoodsEmpty=itemView.findViewById(R.id.iv_goods_empty);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Can be set before or after binding, because the click handlers read mListener only at tap
     * time.
     */
    public void setOnHotClickListener(onHotClickLintener listner){
        this.mListener = listner;
    }

    public interface onHotClickLintener{
        public void onHotClick(String id);

    }
}
