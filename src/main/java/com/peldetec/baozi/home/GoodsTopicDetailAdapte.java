/*
 * Shows a topic's goods as a two-column grid section inside a vlayout DelegateAdapter. Each cell
 * gets a cover image, name, dollar price, an optional struck-through market price, a sold-out
 * badge picked by language, and a sales or views counter picked by goods_show_status. Taps on the
 * cell or its cart icon go to the single listener from setOnTopicClickListener, which receives the
 * goods id and, for the cart, the default option. setData swaps the list and language and redraws
 * every cell.
 */
package com.peldetec.baozi.home;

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
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.GoodsBean;

import java.util.List;

/**
 * 专题详情
 */
public class GoodsTopicDetailAdapte extends DelegateAdapter.Adapter<GoodsTopicDetailAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<GoodsBean> mHotList;
    /**
     * Null until setOnTopicClickListener is called; the click handlers check it at tap time, so a
     * listener set after binding still receives taps.
     */
    private onTopicClickLintener mListener = null;
    /**
     * Language code: an exact "en" switches the sales label to English, and any value containing
     * "zh" picks the Chinese sold-out image.
     */
    private String mLanguageType;

    public GoodsTopicDetailAdapte(Context context, List<GoodsBean> mHotList,String mLanguageType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHotList = mHotList;
        this.mLanguageType = mLanguageType;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_topic_goods_detail, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // getItemCount already reports 0 for a null or empty list, so this only guards a bind that
        // arrives after the list has been emptied.
        if (mHotList == null || mHotList.size() == 0) {
            return;
        }
        final GoodsBean mBean = mHotList.get(position);
        // goods_id holds getCover()'s value and is used only as the image source; the id passed to
        // clicks is activity_id.
        final String goods_id = mBean.getCover();
        final String name = mBean.getName();
        final String price = mBean.getPrice();
        final int goodsShowNumber = mBean.getGoods_show_number();
        final int goodsShowStatus = mBean.getGoods_show_status();
        // Example for goodsShowNumber 12: status 1 shows "Sold：12" or "销量：12" with no icon, status
        // 2 shows an eye icon and "12", and any other status shows nothing. Each branch sets or
        // clears the drawable because holders are recycled.
        if (goodsShowStatus == 1) {//销量
            if(!FormatUtil.isNull(mLanguageType)&&TextUtils.equals("en",mLanguageType)){
                holder.tv_sale.setText("Sold："+goodsShowNumber);
            }else{
                holder.tv_sale.setText("销量："+goodsShowNumber);
            }
            holder.tv_sale.setCompoundDrawables(null, null,null, null);
        }  else if (goodsShowStatus == 2) {//浏览量
            Drawable ll_goods_praise = context.getResources().getDrawable(R.drawable.ic_goods_look);
            // setCompoundDrawables draws the drawable within its bounds, so the bounds are set to
            // its intrinsic minimum size first.
            ll_goods_praise.setBounds(0, 0, ll_goods_praise.getMinimumWidth(), ll_goods_praise.getMinimumHeight());
            holder.tv_sale.setCompoundDrawables(ll_goods_praise, null,null, null);
            holder.tv_sale.setText(""+goodsShowNumber);
        }else{//不显示任何信息
            holder.tv_sale.setText("");
            holder.tv_sale.setCompoundDrawables(null, null,null, null);
        }
        final String market_price = mBean.getMarket_price();

        final int stock = mBean.getStock();
        final String activity_id = mBean.getGoods_id();
        final String total_sale_count = mBean.getTotal_sale_count();
        final String default_option = mBean.getDefault_option();
        GlideUtils.displaySquare(context, goods_id, holder.ivGoods);

        holder.tvName.setText(name);
        //是否显示售罄标识
        if (stock == 0) {
            // Any language containing "zh" gets the Chinese sold-out art; every other value, null
            // or empty included, gets the English one.
            if(!FormatUtil.isNull(mLanguageType)&&mLanguageType.contains("zh")){
                holder.iv_goods_empty.setBackgroundResource(R.drawable.ic_goods_empty);
            }else{
                holder.iv_goods_empty.setBackgroundResource(R.drawable.icon_en_sold_out);
            }
            holder.iv_goods_empty.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly so a recycled holder does not keep a badge from an out-of-stock
            // item.
            holder.iv_goods_empty.setVisibility(View.GONE);
        }
        //设置原价
        if(!FormatUtil.isNull(market_price)){
            holder.tv_old_price.setText("$" + market_price);
            // OR adds strike-through to the paint's existing flags; the else branch masks it off
            // again so a recycled holder does not strike through an empty old price.
            holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
            holder.tv_old_price.setText("");
            holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        //详情
        holder.llGoodsDetail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null)
                    mListener.onTopicClick(activity_id);
            }
        });
        FormatUtil.isNull(total_sale_count);
        //价格
        holder.tvPrice.setText("$" + price);
        //加入购物车
        holder.iv_join_car.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null)
                    mListener.OnJoinCarClick(activity_id,default_option);
            }
        });
    }
    /**
     * Stores the caller's list reference, not a copy; later changes to that list show up only
     * after another notify call.
     */
    public void setData(List<GoodsBean> moreActivityList,String mLanguageType) {
        this.mHotList = moreActivityList;
        this.mLanguageType = mLanguageType;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mHotList==null?0:mHotList.size();
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns with 10 of vertical and horizontal gap; auto-expand is off, so a lone item
        // in the last row is not stretched across the row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setGap(10);
        gridLayoutHelper.setHGap(10);
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }
    public class MyHolder extends RecyclerView.ViewHolder{
        LinearLayout llGoodsDetail;
        ImageView ivGoods;
        ImageView iv_goods_empty;
        TextView tvPrice;
        TextView tvName;
        ImageView iv_join_car;
        TextView tv_sale;
        TextView tv_old_price;

        public MyHolder(View itemView) {
            super(itemView);
            // The views are looked up by id in item_topic_goods_detail, which onCreateViewHolder
            // inflates.
            llGoodsDetail = (LinearLayout) itemView.findViewById(R.id.ll_goods);
            ivGoods = (ImageView) itemView.findViewById(R.id.iv_goods);
            iv_goods_empty=itemView.findViewById(R.id.iv_goods_empty);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            iv_join_car =  itemView.findViewById(R.id.iv_join_car);
            tv_sale=itemView.findViewById(R.id.tv_sale);
            tv_old_price=itemView.findViewById(R.id.tv_old_price);
        }
    }

    public void setOnTopicClickListener(onTopicClickLintener listner){
        this.mListener = listner;
    }

    /**
     * Callbacks for a tap on the cell (goods id) and on the cart icon (goods id plus default
     * option).
     */
    public interface onTopicClickLintener{
        public void onTopicClick(String id);
        void OnJoinCarClick(String id,String defaultOption);

    }
}
