/*
 * Lists the goods of one sale session as rows, one per item. Each row shows the item's image,
 * label, prices, description and sold progress. The shared start type decides the action button:
 * in type 3 the button asks for a reminder and the progress area is hidden; in other types the
 * text comes from the sold fraction. setData replaces both the list and the type together before a
 * full rebind. Clicks are passed to the single OnGoodsClickLintener set by the owner, and every
 * click handler ignores the click while no listener is set.
 */
package com.peldetec.baozi.ui.acitive.spike;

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

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.SpikeGoods;

import java.util.List;

public class SpikecontentAdapte extends DelegateAdapter.Adapter<SpikecontentAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<SpikeGoods.GoodsBean> mGoodsList;
    private int mStartType = 1; //  1：表示已开场，没库存，2：表示已开场状态，3：表示未开场状态
    private SpikeGoods.ActivityBean mActivityinfo;


    public SpikecontentAdapte(Context context, List<SpikeGoods.GoodsBean> GoodsList, int startType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mStartType = startType;
        this.mGoodsList = GoodsList;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_spike_goods_content, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        if (mGoodsList != null && mGoodsList.size() != 0) {
            // Position indexes the list directly; getItemCount keeps it below the list size.
            SpikeGoods.GoodsBean goodsBean = mGoodsList.get(position);
            String imageUrl = goodsBean.getCover();
            String tvGoodsName = goodsBean.getName();
            int stock = goodsBean.getStock();
            String want_buy = goodsBean.getWant_buy();
            // schedule is used as the sold fraction, where 1 means sold out. Double.parseDouble
            // throws NumberFormatException on non-numeric text and NullPointerException on null,
            // so binding fails for such an item.
            double schedule = Double.parseDouble(goodsBean.getSchedule());
            String price = goodsBean.getPrice();
            String goods_id = goodsBean.getGoods_id();
            String market_price = goodsBean.getMarket_price();


            SpikeGoods.GoodsBean.ActivityLabelBean activity_label = goodsBean.getActivity_label();
            KLog.info("HomeRankingInfo", "mStartType " + mStartType);
            if (activity_label != null) {
                String label_content = activity_label.getLabel_content();
                String label_icon = activity_label.getLabel_icon();
                holder.tv_goods_tag.setText(label_content);
                GlideUtils.display(context, label_icon, holder.iv_goods_tag);
            } else {
                holder.tv_goods_tag.setText("");
                GlideUtils.display(context, "", holder.iv_goods_tag);
            }

            // The market price gets a "$" prefix; the sale price is shown as delivered.
            holder.tvGoodsMarketPrice.setText("$" + market_price);
            holder.tvGoodsPrice.setText(price);
            // Strike-through is added to the paint's existing flags rather than replacing them.
            holder.tvGoodsMarketPrice.getPaint().setFlags(holder.tvGoodsMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


            GlideUtils.display(context, imageUrl, holder.iv_goods_image);

            holder.tvGoodsName.setText(tvGoodsName);

            String intro = goodsBean.getDetail();
            // Example: 0.456 gives 45.6 and a bar at 45. Anything under 10, such as 0.05, is drawn
            // at 10, so a low-selling item still shows a sliver.
            double progress = schedule * 100;
            if (progress < 10) {
                holder.pbSellNumer.setProgress(10);
            } else {
                holder.pbSellNumer.setProgress((int) progress);
            }
            if (mStartType == 3) {
                holder.tvSellType.setText(context.getResources().getString(R.string.limited_sale_buy_notify));
                holder.tvSellType.setBackgroundResource(R.drawable.shape_spike_radius_5_red);
                // The listener reads mStartType at click time, not bind time. If setData changes
                // the type before the row rebinds, the click goes to OnGoodsClick instead of
                // OnGoodsRemindClick.
                holder.tvSellType.setOnClickListener(new OnMultiClickListener() {

                    @Override
                    public void onMultiClick(View view) {
                        if (mListener != null) {
                            if (mStartType == 3) {
                                mListener.OnGoodsRemindClick(goods_id);
                            } else {
                                mListener.OnGoodsClick(goods_id);
                            }
                        }
                    }
                });
                holder.tv_sell_count.setText(want_buy + context.getResources().getString(R.string.limited_sale_set_notification));
                holder.tv_sell_count.setTextColor(Color.parseColor("#666666"));
                // INVISIBLE keeps the progress area's space, so rows in type 3 keep the same
                // height.
                holder.ll_pb_des.setVisibility(View.INVISIBLE);
                holder.tv_sell_count.setTextSize(12);
                holder.tv_sell_count.setPadding(0, 0, 0, 0);
            } else {
                // These style values undo the type 3 styling that a recycled holder may carry.
                holder.tv_sell_count.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tv_sell_count.setTextSize(9);
                holder.tv_sell_count.setPadding(15, 0, 0, 0);
                holder.ll_pb_des.setVisibility(View.VISIBLE);
                // The button's listener is dropped first. Only the in-progress branch below
                // attaches a new one, which also makes the view clickable again, so the sold-out
                // and nearly-gone buttons do not respond.
                holder.tvSellType.setOnClickListener(null);
                holder.tvSellType.setClickable(false);
                // The equality check is exact. 1.0 shows sold out, 0.95 shows almost gone, and 0.9
                // itself falls to the percentage branch.
                if (schedule == 1) {
                    holder.tvSellType.setText(context.getResources().getString(R.string.limited_sale_wangt_buy));
                    holder.tvSellType.setBackgroundResource(R.drawable.shape_spike_radius_5_red);
                    holder.tv_sell_count.setText(context.getResources().getString(R.string.limited_sale_sold_out));
                } else if (schedule > 0.9) {
                    holder.tvSellType.setText(context.getResources().getString(R.string.limited_sale_shop_now));
                    holder.tvSellType.setBackgroundResource(R.drawable.shape_spike_radius_5_red);
                    holder.tv_sell_count.setText(context.getResources().getString(R.string.limited_sale_will_gone));
                } else {
                    // With schedule 0.456 this reads the sold text followed by "45％"; the fraction
                    // is truncated, not rounded.
                    holder.tv_sell_count.setText(context.getResources().getString(R.string.limited_sale_buy_sold) + (int) progress + "％");
                    holder.tvSellType.setBackgroundResource(R.drawable.shape_spike_radius_5_red);
                    holder.tvSellType.setText(context.getResources().getString(R.string.limited_sale_shop_now));
                    holder.tvSellType.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            if (mListener != null) {
                                mListener.OnGoodsClick(goods_id);
                            }
                        }
                    });
                }
            }

            // When FormatUtil.isNull reports the detail as missing, the name is repeated as the
            // description.
            if (FormatUtil.isNull(intro)) {
                holder.tvGoodsDes.setText(tvGoodsName);
            } else {
                holder.tvGoodsDes.setText(intro);
            }
            // Cleared on every bind so a recycled row from an in-stock item does not keep its
            // handler.
            holder.rl_goods_content.setOnClickListener(null);
            // With zero stock, tapping the row calls no listener.
            if (stock != 0) {
                holder.rl_goods_content.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        if (mListener != null) {
                            mListener.OnGoodsClick(goods_id);
                        }
                    }
                });

            }

            // The first row gets rounded top corners, the last rounded bottom corners and no
            // divider, and middle rows square corners. A one-item list takes the first branch, so
            // that row has only top corners rounded and keeps its divider.
            if (position == 0) {
                holder.viewline.setVisibility(View.VISIBLE);
                holder.rl_goods_content.setBackgroundResource(R.drawable.shape_white_top_radius_5);
            } else if (position == mGoodsList.size() - 1) {
                holder.rl_goods_content.setBackgroundResource(R.drawable.shape_white_bottom_radius_5);
                holder.viewline.setVisibility(View.GONE);
            } else {
                holder.rl_goods_content.setBackgroundResource(R.drawable.shape_white_radius_0);
                holder.viewline.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replacing the list and the type in one call keeps rows and button behaviour consistent on
     * the rebind that follows.
     */
    public void setData(List<SpikeGoods.GoodsBean> goodsList, int startType) {
        mGoodsList = goodsList;
        this.mStartType = startType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows; rows map one-to-one onto list entries.
        return mGoodsList == null ? 0 : mGoodsList.size();
    }


    //控制布局 需要使用对应的Helper
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_image;
        TextView tvSellType;
        TextView tv_sell_count;
        TextView tvGoodsMarketPrice;
        TextView tvGoodsPrice;
        TextView tvGoodsDes;
        TextView tvGoodsName;
        RelativeLayout rl_goods_content;
        View viewline;
        ProgressBar pbSellNumer;
        ImageView iv_goods_tag;
        TextView tv_goods_tag;
        LinearLayout ll_pb_des;

        public MyHolder(View itemView) {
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
     * Null until setOnGoodsClickListener is called; until then every click is dropped.
     */
    private OnGoodsClickLintener mListener = null;

    public void setOnGoodsClickListener(OnGoodsClickLintener listener) {
        this.mListener = listener;
    }

    /**
     * OnGoodsRemindClick is called only from the type 3 reminder button. Row taps and the
     * in-progress buy button call OnGoodsClick with the item's goods_id.
     */
    public interface OnGoodsClickLintener {
        void OnGoodsClick(String goods_id);

        void OnGoodsRemindClick(String goods_id);
    }
}
