/*
 * Feeds a vlayout DelegateAdapter section that lays goods cards out in a two-column grid. Each
 * bind sizes the card image from the screen width and fills the name, prices and reward from a
 * DisListGoodsInfo.DataBean. It then picks one of three sales-count displays from the bean's show
 * status. Taps go to onHotgoodsClickLintener: the card reports the goods id, and the reward text
 * reports the id plus the commission. setData swaps the list and rebinds all cards; a null list
 * yields zero items.
 */
package com.peldetec.baozi.ui.distribution.recommendation.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.DisListGoodsInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

/**
 * 普通的 Recyclerview 的适配器
 */
public class IndexDistributiinGoodsAdapte extends DelegateAdapter.Adapter<IndexDistributiinGoodsAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private onHotgoodsClickLintener mListener = null;
    private int mScreenWidth;

    private String mSymbol;
    private List<DisListGoodsInfo.DataBean> mLikegoodsList;
    private String mLanguageType;

    /**
     * mLanguageType only switches the sales label between Chinese and English; the inflater is
     * taken from the given context once.
     */
    public IndexDistributiinGoodsAdapte(Context mContext, List<DisListGoodsInfo.DataBean> likegoodsList, String mLanguageType) {
        inflater = LayoutInflater.from(mContext);
        this.context = mContext;
        this.mLikegoodsList = likegoodsList;
        this.mLanguageType = mLanguageType;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_distribution_all_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        if (mLikegoodsList == null || mLikegoodsList.size() == 0) {
            return;
        }

        // Both image views get the same size: half the screen wide and (screenWidth - 45) / 2
        // tall. On a 1080 px screen that is 540 by 517, because integer division drops the .5.
        ViewGroup.LayoutParams layoutParams = holder.iv_goods_image.getLayoutParams();
        ViewGroup.LayoutParams layoutParams1 = holder.iv_goods_empty.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        layoutParams.width = screenWidth / 2;
        layoutParams1.width = screenWidth / 2;
        int mSingleWidth = (screenWidth - 45) / 2;

        DisListGoodsInfo.DataBean dataBean = mLikegoodsList.get(position);
        String cover = dataBean.getCover();
        final String goods_name = dataBean.getName();
        String coupon_brokerage = dataBean.getCommission();
        String goodsId = dataBean.getGoods_id();
        String now_price = dataBean.getPreferential_price();
        String old_price = dataBean.getPrice();
        int sales_num = dataBean.getGoods_show_number();

        layoutParams1.height = mSingleWidth;
        layoutParams.height = mSingleWidth;

        holder.tv_now_price.setText(now_price);
        // The old price gets a "$" prefix while the current price is shown as the bean gives it;
        // the reward line joins the localized reward string, "$" and the commission.
        holder.tv_old_price.setText("$" + old_price);
        holder.tv_recommend_price.setText(context.getResources().getString(R.string.distribution_goods_rewards) + "$" + coupon_brokerage);
        // ORs the strike-through flag into the existing paint flags so any other flags stay set;
        // repeating it on later rebinds has no further effect.
        holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        GlideUtils.display(context, cover, holder.iv_goods_image);


        holder.tv_goods_name.setText(goods_name);

        // Status 1 shows a labelled sales count, status 2 shows an icon plus the bare number, and
        // any other value clears the view. Each branch sets both the text and the compound
        // drawables, because holders are recycled and would otherwise keep another card's icon or
        // text.
        int goods_show_status = dataBean.getGoods_show_status();
        if (goods_show_status == 1) {

            // Only the exact value "en" selects the English label; null, empty or any other
            // language falls back to the Chinese one.
            if (FormatUtil.isNull(mLanguageType) || !TextUtils.equals("en", mLanguageType)) {
                holder.tv_sale_count.setText("销量：" + sales_num);

            }else{
                holder.tv_sale_count.setText("Sold：" + sales_num);
            }

            holder.tv_sale_count.setCompoundDrawables(null, null, null, null);

        } else {
            if  (goods_show_status == 2) {

                Drawable nav_up = context.getResources().getDrawable(R.drawable.ic_goods_look);
                // setCompoundDrawables draws a drawable at its current bounds, so the icon is
                // sized to its minimum width and height first.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                holder.tv_sale_count.setCompoundDrawables(nav_up, null, null, null);
                holder.tv_sale_count.setText("" + sales_num);
            } else {

                holder.tv_sale_count.setCompoundDrawables(null, null, null, null);
                holder.tv_sale_count.setText("");

            }
        }

        // goodsId and coupon_brokerage are captured per bind, so a recycled holder gets new
        // listeners for its new row; nothing is sent when no listener is registered.
        holder.rl_goods_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onHotGoodsClick(goodsId);
                }
            }
        });

        //推介金额的点击事件
        holder.tv_recommend_price.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onShareGoodsClick(goodsId, coupon_brokerage);
                }
            }
        });

    }


    public void setData(List<DisListGoodsInfo.DataBean> likegoodsList) {
        mLikegoodsList = likegoodsList;
        notifyDataSetChanged();
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_coupon;


        RCImageView iv_goods_image, iv_goods_empty;
        TextView tv_now_price, tv_old_price, tv_recommend_price;
        TextView tv_goods_name;
        TextView tv_sale_count;
        RelativeLayout rl_goods_content;

        public MyHolder(View itemView) {
            super(itemView);


            ll_coupon = itemView.findViewById(R.id.ll_coupon);
            iv_goods_image = itemView.findViewById(R.id.iv_goods_image);
            iv_goods_empty = itemView.findViewById(R.id.iv_goods_empty);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);


            tv_sale_count = itemView.findViewById(R.id.tv_sale_count);
            tv_now_price = itemView.findViewById(R.id.tv_now_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            tv_recommend_price = itemView.findViewById(R.id.tv_recommend_price);
            rl_goods_content = itemView.findViewById(R.id.rl_goods_content);


        }
    }


    @Override
    public int getItemCount() {
        return mLikegoodsList == null ? 0 : mLikegoodsList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //设置 两列
        GridLayoutHelper helper = new GridLayoutHelper(2);
        //设置各个item类型之间的间距
        helper.setGap(20);
        //设置垂直间距
        helper.setVGap(20);
        //设置水平间距
        helper.setHGap(20);

        //跟布局四周间隔
        helper.setMargin(25, 20, 25, 20);

        // Auto-expand is off, so with an odd count the last card keeps one column's width instead
        // of spanning both.
        helper.setAutoExpand(false);
        return helper;
    }


    public void setOnHotClickListener(onHotgoodsClickLintener listener) {
        mListener = listener;
    }


    /**
     * Implemented by the caller of setOnHotClickListener: onHotGoodsClick gets the goods id from a
     * card tap, and onShareGoodsClick gets the id and commission from a reward-text tap.
     */
    public interface onHotgoodsClickLintener {

        void onHotGoodsClick(String id);

        void onShareGoodsClick(String id, String coupon_brokerage);
    }

}
