/*
 * Binds a topic's goods into grid cells, each showing a cover image, a name, a price prefixed with
 * the currency symbol and an out-of-stock marker when stock is 0. A tap on a cell reports the
 * goods id to the TopicGoodsClickListener set through setOnTopicListener. A single view type is
 * used, so every position gets a HeadViewHolder inflated from the same layout.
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

public class IndexHomeTopicDetailAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<Homebanner.TopicBean.GoodsBean> mKhCommodityList;
    private static final int HEAD_VIEWTYPE = 0;
    private Context mContext;
    private String mSymbol;

    /**
     * The context must be non-null for the adapter to create cells, since onCreateViewHolder uses
     * the inflater assigned here.
     */
    public IndexHomeTopicDetailAdapte(Context context, List<Homebanner.TopicBean.GoodsBean> khCommodityList, String symbol) {
        this.mContext = context;
        this.mSymbol=symbol;
        this.mKhCommodityList = khCommodityList;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_kh_topic, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType returns one constant, so every holder created here is a HeadViewHolder
        // and this check passes for them.
        if (holder instanceof HeadViewHolder) {
            String image = mKhCommodityList.get(position).getCover();
            String name = mKhCommodityList.get(position).getName();
            // The price is shown after the symbol with no separator: symbol "$" and price "12.50"
            // become "$12.50".
            String price = mKhCommodityList.get(position).getPrice_exchange();
            GlideUtils.displaySquare(mContext, image, ((HeadViewHolder) holder).ivGoods);
            ((HeadViewHolder) holder).tvGoodsName.setText(name);
            ((HeadViewHolder) holder).tvPrice.setText(mSymbol + price);
            final String goods_id = mKhCommodityList.get(position).getGoods_id();
            // Both branches set visibility because cells are recycled; without the else, a cell
            // reused from an out-of-stock item would keep its marker.
            if (mKhCommodityList.get(position).getStock() == 0) {
                ((HeadViewHolder) holder).ivGoodEmpty.setVisibility(View.VISIBLE);
            } else {
                ((HeadViewHolder) holder).ivGoodEmpty.setVisibility(View.GONE);
            }

            ((HeadViewHolder) holder).llGoodsDetail.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The listener is read when the cell is tapped, so one set after binding still
                    // receives goods_id, which is captured per bind.
                    if (mTopicClickListener != null) {
                        mTopicClickListener.onTopicGoodsClick(goods_id);
                    }
                }
            });


        }
    }


    @Override
    public int getItemCount() {
        // A null list yields no cells rather than failing.
        return mKhCommodityList == null ? 0 : mKhCommodityList.size();
    }


    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llGoodsDetail;
        ImageView ivGoods;
        ImageView ivGoodEmpty;
        TextView tvGoodsName;
        TextView tvPrice;


        public HeadViewHolder(View itemView) {
            super(itemView);
            llGoodsDetail = (LinearLayout) itemView.findViewById(R.id.ll_goods_detail);
            ivGoods = (ImageView) itemView.findViewById(R.id.iv_goods);
            ivGoodEmpty = (ImageView) itemView.findViewById(R.id.iv_goods_empty);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);

        }
    }


    /**
     * The single receiver of goods taps; it stays null until setOnTopicListener is called, and
     * taps are ignored until then.
     */
    private TopicGoodsClickListener mTopicClickListener;

    public void setOnTopicListener(final TopicGoodsClickListener topicClickListener) {
        this.mTopicClickListener = topicClickListener;
    }

    public interface TopicGoodsClickListener {

        void onTopicGoodsClick(String goodsId);
    }
}
