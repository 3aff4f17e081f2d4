/*
 * Binds a list of SpikeGoods.GoodsBean items to item_limit_time_buy rows in a RecyclerView. Each
 * bind reads one bean by position and fills the image, name, prices, tag and description. It then
 * picks a layout from mStartType. The value 3 shows a reservation count and a notify button with
 * the progress area hidden. Any other value shows a progress bar with sold-out, almost-gone or
 * percent-sold text. Clicks go to one optional OnItemClickListener, and setData swaps the list and
 * start type together before rebinding every row.
 */
package com.peldetec.baozi.ui.discount_area.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.SpikeGoods;

import java.util.List;

/**
 * desc   :限时抢购列表
 */
public class LimitTimeBuyAdapter extends RecyclerView.Adapter<LimitTimeBuyAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. It may be null, which getItemCount treats as an empty list.
     */
    private List<SpikeGoods.GoodsBean> mList;

    /**
     * Read on every bind: 3 selects the reservation layout, and any other value selects the
     * on-sale layout.
     */
    private int mStartType;

    /**
     * Used for string resources and as the image loader's context on every bind.
     */
    private final Context context;


    public LimitTimeBuyAdapter(Context context,List<SpikeGoods.GoodsBean> list,int startType) {
        mList = list;
        this.context =  context;
        mStartType = startType;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_limit_time_buy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        SpikeGoods.GoodsBean goodsBean = mList.get(position);
        String cover = goodsBean.getCover();//图片地址
        String name = goodsBean.getName();//名字
        int stock = goodsBean.getStock();//当前数量 0为售罄
        String want_buy = goodsBean.getWant_buy();//预约数量
        // The schedule string must parse as a number such as 0.37. Double.parseDouble throws on
        // null or non-numeric text, and the bind then fails.
        double schedule = Double.parseDouble(goodsBean.getSchedule());//进度
        String price = goodsBean.getPrice();
        goodsBean.getGoods_id();
        String market_price = goodsBean.getMarket_price();//原价
        SpikeGoods.GoodsBean.ActivityLabelBean activity_label = goodsBean.getActivity_label();
        // Both branches write the tag text because rows are recycled. Without the else branch, a
        // bean with no label would show the previous bean's tag text.
        if (activity_label!=null){
            String label_content = activity_label.getLabel_content();
            String label_icon = activity_label.getLabel_icon();
            holder.tv_goods_tag.setText(label_content);
            GlideUtils.display(context,label_icon, holder.iv_goods_tag);
        }else{
            holder.tv_goods_tag.setText("");
            GlideUtils.display(context,"", holder.iv_goods_tag);
        }

        holder.tvGoodsPrice.setText(price);
        if (!FormatUtil.isNull(market_price)) {
            holder.tvGoodsMarketPrice.setText("$" + market_price);
            // The strike-through flag is OR-ed onto the existing paint flags, so any other flags
            // already set stay set.
            holder.tvGoodsMarketPrice.getPaint().setFlags(holder.tvGoodsMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvGoodsMarketPrice.setText("");
        }

        GlideUtils.display(context,cover, holder.iv_goods_image);
        holder.tvGoodsName.setText(name);

        String detail = goodsBean.getDetail();//描述

        // Scales the fraction to a percentage, so 0.37 becomes 37.0. The sold-percent text below
        // uses this value even when the bar is raised.
        double realProgress = schedule*100;//商品实际正常进度值

        // Any value under 10 shows as 10 on the bar. For example, 0.05 gives 5.0 and the bar gets
        // 10, while 0.37 gives 37 after the cast.
        if (schedule*100<10){
            holder.pbSellNumer.setProgress(10);//进度小于10置为10
        }else {
            holder.pbSellNumer.setProgress((int) realProgress);
        }

        // The color, size and padding of tv_sell_count and the visibility of ll_pb_des are set in
        // both branches. A recycled row may have been bound under the other start type.
        if (mStartType==3){
            //准备阶段
            holder.tvSellType.setText(context.getResources().getString(R.string.limited_sale_buy_notify));
            holder.tvSellType.setBackgroundResource(R.drawable.shape_spike_radius_5_red);

            // The position is read with getLayoutPosition at click time, not captured at bind
            // time, so it stays correct if rows move after binding.
            holder.tvSellType.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
            // The text is the raw want_buy value followed by the notification string, for example
            // "25" plus that string.
            holder.tv_sell_count.setText(want_buy + context.getResources().getString(R.string.limited_sale_set_notification));
            holder.tv_sell_count.setTextColor(Color.parseColor("#666666"));
            // INVISIBLE rather than GONE keeps the progress area's space in the layout.
            holder.ll_pb_des.setVisibility(View.INVISIBLE);
            // setTextSize(float) takes scaled pixels, while setPadding takes raw pixels.
            holder.tv_sell_count.setTextSize(12);
            holder.tv_sell_count.setPadding(0,0,0,0);

        }else{
            holder.tv_sell_count.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_sell_count.setTextSize(9);
            holder.tv_sell_count.setPadding(15,0,0,0);
            holder.ll_pb_des.setVisibility(View.VISIBLE);
            // This is an exact comparison: only a schedule that parses to exactly 1.0 counts as
            // sold out, and 0.999 falls through. Clearing the listener stops a recycled row from
            // keeping an earlier buy click.
            if (schedule == 1) {//已售完
                holder.tvSellType.setText(context.getResources().getString(R.string.limited_sale_wangt_buy));
                holder.tvSellType.setBackgroundResource(R.drawable.shape_spike_radius_5_red);
                holder.tv_sell_count.setText(context.getResources().getString(R.string.limited_sale_sold_out));
                holder.tvSellType.setOnClickListener(null);
            } else  if (schedule > 0.9) {//即将售完
                holder.tvSellType.setText(context.getResources().getString(R.string.limited_sale_shop_now));
                holder.tvSellType.setBackgroundResource(R.drawable.shape_spike_radius_5_red);
                holder.tv_sell_count.setText(context.getResources().getString(R.string.limited_sale_will_gone));
            } else {
                // For example, a schedule of 0.379 gives a realProgress of 37.9, which is shown as
                // 37 because the cast truncates.
                holder.tv_sell_count.setText(context.getResources().getString(R.string.limited_sale_buy_sold) + ((int) realProgress) + "％");
                holder.tvSellType.setBackgroundResource(R.drawable.shape_spike_radius_5_red);
                holder.tvSellType.setText(context.getResources().getString(R.string.limited_sale_shop_now));
                holder.tvSellType.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                        }
                    }
                });
            }
        }

        // When FormatUtil.isNull reports no detail, the name fills the description line instead.
        if (FormatUtil.isNull(detail)) {
            holder.tvGoodsDes.setText(name);
        } else {
            holder.tvGoodsDes.setText(detail);
        }
        // Whether the row can be clicked is decided by stock alone, independent of the schedule
        // branch above.
        if (stock!=0){
            //不为售罄状态可点击
            holder.rl_goods_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
        } else {
            //复用的条目清除之前的点击
            holder.rl_goods_content.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never called against it.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up every view once when the row is created, so binds do not repeat the findViewById
     * calls.
     */
    public  static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_image;//商品图片
        TextView tvGoodsMarketPrice;//商品原价
        TextView tvGoodsPrice;//商品价格
        TextView tvGoodsDes;//商品描述
        TextView tvGoodsName;//商品名称
        RelativeLayout rl_goods_content;
        TextView tvSellType;
        View viewline;
        ProgressBar pbSellNumer;
        TextView tv_sell_count;
        ImageView iv_goods_tag;//商品标签
        TextView tv_goods_tag;//商品标签
        LinearLayout ll_pb_des;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_goods_image = itemView.findViewById(R.id.iv_goods_image);
            tvSellType = itemView.findViewById(R.id.tv_sell_type);
            tvGoodsMarketPrice = itemView.findViewById(R.id.tv_goods_market_price);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tvGoodsDes = itemView.findViewById(R.id.tv_goods_des);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            rl_goods_content = itemView.findViewById(R.id.rl_goods_content);
            viewline = itemView.findViewById(R.id.view_line);
            pbSellNumer = itemView.findViewById(R.id.pb_sell_number);
            tv_sell_count = itemView.findViewById(R.id.tv_sell_count);
            iv_goods_tag = itemView.findViewById(R.id.iv_goods_tag);
            tv_goods_tag = itemView.findViewById(R.id.tv_goods_tag);
            ll_pb_des = itemView.findViewById(R.id.ll_pb_des);
        }
    }

    /**
     * Optional. Every click path checks it for null, so clicks before setOnItemClickListener do
     * nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the clicked view, which is the sell button or the row container, and the layout
         * position, passed in as id.
         */
        void onItemClick(View view, int id);
    }

    /**
     * Sets both fields before notifyDataSetChanged, which rebinds every row so the new start type
     * applies to all of them.
     */
    public void setData(int startType,List<SpikeGoods.GoodsBean> list) {
        mStartType = startType;
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
