/*
 * Lists a topic's category goods and adds one trailing "more" item after them. getItemCount
 * reserves that extra slot, getItemViewType gives the first goods row the head layout, the last
 * slot the more layout and the rest the center layout, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder fills each goods row with its image, name, price,
 * struck-through market price, sold-out badge and click handler, and gives the more row only a
 * click handler. Clicks go to the TopicGoodsClickListener set through setOnTopicListener, if one
 * is set.
 */
package com.peldetec.baozi.ui.home.adapter.childAdpter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeInfo;

import java.util.List;

/**
 * describe：首页专题详情分类列表
 */
public class IndexHomeTopicDetailAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private static final int HEAD_VIEWTYPE = 0;
    private static final int CENTER_VIEWTYPE = 1;
    private static final int MORE_VIEWTYPE = 2;//more
    private List<HomeInfo.CategoryGoodsBean.GoodsBeanXXX> mCategoryGoodsList;
    /**
     * May stay null; every click handler checks it before calling, so clicks without a listener do
     * nothing.
     */
    private TopicGoodsClickListener mTopicClickListener;

    /**
     * With a null context the inflater stays null, and onCreateViewHolder needs it, so a real
     * context must be passed.
     */
    public IndexHomeTopicDetailAdapte( Context context, List<HomeInfo.CategoryGoodsBean.GoodsBeanXXX> goodsList) {
        mContext = context;
        mCategoryGoodsList = goodsList;
        if(context != null){
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The head and center layouts are both wrapped in HeadViewHolder, so both layouts must
        // contain the same view ids that its constructor looks up.
        if(viewType == HEAD_VIEWTYPE){
            View view = inflater.inflate(R.layout.item_home_topic_child, parent, false);
            viewHolder = new HeadViewHolder(view);
        }else if(viewType == CENTER_VIEWTYPE){
            View view = inflater.inflate(R.layout.item_home_topic_center, parent, false);
            viewHolder = new HeadViewHolder(view);
        }else{
            View view = inflater.inflate(R.layout.item_home_topic_more, parent, false);
            viewHolder = new MoreViewHolder(view);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The slot at index size is the extra more item. With 4 goods the count is 5: positions 0
        // to 3 are goods and position 4 is more.
        if(position == mCategoryGoodsList.size()){
            if (holder instanceof MoreViewHolder) {
                MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
                // The listener is set again on every bind because holders are recycled, and each
                // new listener replaces the old one.
                moreViewHolder.llGoodsDetail.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if(mTopicClickListener != null ){
                            mTopicClickListener.onTopicMoreClick();
                        }
                    }
                });
            }
        }else{
            // The index equals the position because the more item sits after every goods entry.
            HomeInfo.CategoryGoodsBean.GoodsBeanXXX goods = mCategoryGoodsList.get(position);
            String cover = goods.getCover();
            String name = goods.getName();
            String price = goods.getPrice();
            String goods_id = goods.getGoods_id();
            String market_price = goods.getMarket_price();
            int stock = goods.getStock();
            // Read on every bind, so a language change takes effect as rows are rebound.
            String languageType = GlobalUtils.getLanguageType();
            if(holder instanceof HeadViewHolder){
                HeadViewHolder viewHolder = (HeadViewHolder) holder;
                GlideUtils.displayRadios(mContext, cover, viewHolder.ivGoods,5);
                viewHolder.tvGoodsName.setText(name);
                viewHolder.tvPrice.setText("$"+price);
                // The old price is filled only when a market price exists. Otherwise the text is
                // cleared, so a recycled row does not keep a previous item's price.
                if(!FormatUtil.isNull(market_price)){
                    viewHolder.tv_old_price.setText("$"+market_price);
                    // ORing the strike-through flag into the current paint flags keeps any flags
                    // the view already has.
                    viewHolder.tv_old_price.getPaint().setFlags(viewHolder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }else{
                    viewHolder.tv_old_price.setText("");
                }
                // goods_id and name are captured from this bind, so a click reports the item
                // currently shown in the row.
                viewHolder.llGoodsDetail.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if(mTopicClickListener != null ){
                            mTopicClickListener.onTopicGoodsClick(goods_id,name);
                        }
                    }
                });
                // Stock of exactly 0 shows the sold-out badge. A language type containing "zh"
                // picks ic_goods_empty and any other value, or none, picks icon_en_sold_out. The
                // GONE branch hides a badge left over from a recycled row.
                if(stock == 0){
                    //售罄
                    if(!FormatUtil.isNull(languageType) && languageType.contains("zh")){
                        viewHolder.ivGoodEmpty.setBackgroundResource(R.drawable.ic_goods_empty);
                    }else{
                        viewHolder.ivGoodEmpty.setBackgroundResource(R.drawable.icon_en_sold_out);
                    }
                    viewHolder.ivGoodEmpty.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.ivGoodEmpty.setVisibility(View.GONE);
                }
            }else if(holder instanceof CenterViewHolder){
                CenterViewHolder viewHolder = (CenterViewHolder) holder;
                GlideUtils.displayRadios(mContext, cover, viewHolder.ivGoods,5);
                viewHolder.tvGoodsName.setText(name);
                viewHolder.tvPrice.setText("$"+price);
                if(!FormatUtil.isNull(market_price)){
                    viewHolder.tv_old_price.setText("$"+market_price);
                    viewHolder.tv_old_price.getPaint().setFlags(viewHolder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                viewHolder.llGoodsDetail.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if(mTopicClickListener != null ){
                            mTopicClickListener.onTopicGoodsClick(goods_id,name);
                        }
                    }
                });
                if(stock == 0){
                    //售罄
                    ((HeadViewHolder) holder).ivGoodEmpty.setVisibility(View.VISIBLE);
                }else {
                    ((HeadViewHolder) holder).ivGoodEmpty.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all. A non-null list gives its size plus one for the
        // trailing more row.
        return mCategoryGoodsList == null ? 0 : mCategoryGoodsList.size()+1;
    }

    public void setOnTopicListener(TopicGoodsClickListener listener) {
        this.mTopicClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 goods, position 0 is the head, positions 1 and 2 are center, and position 3 is
        // more. With an empty list, the single row gets the head type.
        if(mCategoryGoodsList != null && mCategoryGoodsList.size()>0){
            if (position == mCategoryGoodsList.size()) {
                return MORE_VIEWTYPE;
            }else if (position == 0) {
                return HEAD_VIEWTYPE;
            }else {
                return CENTER_VIEWTYPE;
            }
        }else {
            return HEAD_VIEWTYPE;
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llGoodsDetail;
        TextView tvGoodsName;
        TextView tvPrice,tv_old_price;
        ImageView ivGoods;
        ImageView ivGoodEmpty;
        public HeadViewHolder(View itemView) {
            super(itemView);
            llGoodsDetail = (LinearLayout) itemView.findViewById(R.id.ll_goods_detail);
            ivGoods = (ImageView) itemView.findViewById(R.id.iv_goods);
            ivGoodEmpty = (ImageView) itemView.findViewById(R.id.iv_goods_empty);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_old_price = (TextView) itemView.findViewById(R.id.tv_old_price);

        }
    }
    /**
     * Holds the same views as HeadViewHolder, with the sold-out image stored under a different
     * field name.
     */
    class CenterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llGoodsDetail;
        TextView tvGoodsName;
        TextView tvPrice,tv_old_price;
        ImageView ivGoods,iv_goods_empty;
        public CenterViewHolder(View itemView) {
            super(itemView);
            llGoodsDetail = (LinearLayout) itemView.findViewById(R.id.ll_goods_detail);
            ivGoods = (ImageView) itemView.findViewById(R.id.iv_goods);
            iv_goods_empty = (ImageView) itemView.findViewById(R.id.iv_goods_empty);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_old_price = (TextView) itemView.findViewById(R.id.tv_old_price);
        }
    }
    /**
     * The more row needs only its click container.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llGoodsDetail;
        public MoreViewHolder(View itemView) {
            super(itemView);
            llGoodsDetail = (LinearLayout) itemView.findViewById(R.id.ll_goods_detail);
        }
    }

    /**
     * A goods click reports the goods id and name, and a click on the more row reports nothing.
     */
    public interface TopicGoodsClickListener{
        void onTopicGoodsClick(String goodsId,String goodsName);
        void onTopicMoreClick();
    }

}
