/*
 * Fills a two-column staggered grid with recommended entries, each either a goods card or a topic
 * banner, depending on whether its goods_id is empty. A goods card shows a square cover, name,
 * price, an optional struck-through market price, a coupon line, a sales or views counter, and a
 * sold-out overlay when stock is zero; a tap calls onHotClick with the goods id. A topic banner
 * shows only its image, sized from the URL, and a tap calls onHotActivityClick. Cells are recycled
 * between both kinds, so each bind resets the visibility, sizes and click handlers that the other
 * kind sets.
 */
package com.peldetec.baozi.ui.home.adapter;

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
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideHelper;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeLike;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

/**
 * @desc   为你推荐
 */
public class IndexHomeGuessAdapte extends DelegateAdapter.Adapter<IndexHomeGuessAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private int mScreenWidth;
    /**
     * Compared with "en" for the counter label and searched for "zh" for the sold-out image, so
     * the two checks read the same value in different ways.
     */
    private String mLanguageType;
    private List<HomeLike.GoodsBean> mLikegoodsList;
    /**
     * Receives both kinds of taps; while it is null, taps are ignored.
     */
    private onHotClickLintener mListener = null;
    private String mSymbol ;

    public IndexHomeGuessAdapte(Context context, List<HomeLike.GoodsBean> like_goods, int screenWidth,String languageType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = languageType;
        this.mScreenWidth = screenWidth;
        this.mLikegoodsList = like_goods;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_gusee_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        if (mLikegoodsList == null || mLikegoodsList.size() == 0) return;
        final HomeLike.GoodsBean goodsBean = mLikegoodsList.get(position);
        String cover = goodsBean.getCover();
        final String goods_id = goodsBean.getGoods_id();
        String name = goodsBean.getName();
        String price = goodsBean.getPrice();
        String market_price = goodsBean.getMarket_price();
        // Picks the counter style: 1 shows a sales label with the count and no icon, 2 shows an
        // icon followed by the bare count, and any other value blanks both the text and the icon.
        int number = goodsBean.getGoods_show_status();
        int goods_show_number = goodsBean.getGoods_show_number();
        if(number==1){
            // Only the exact value "en" gets the English label; "en-US" or a null type falls
            // through to the Chinese one.
            if(!FormatUtil.isNull(mLanguageType)&&TextUtils.equals("en",mLanguageType)){
                holder.tv_likes.setText("Sold："+goods_show_number);
            }else{
                holder.tv_likes.setText("销量："+goods_show_number);
            }
            // Clears any icon that a recycled cell kept from a style-2 bind.
            holder.tv_likes.setCompoundDrawables(null,null,null,null);
        }else if(number==2){
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_goods_look);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; with empty bounds the icon would not show.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            holder.tv_likes.setCompoundDrawables(drawable,null,null,null);
            holder.tv_likes.setText(""+goods_show_number);
        }else{
            holder.tv_likes.setCompoundDrawables(null,null,null,null);
            holder.tv_likes.setText("");
        }

        String image = goodsBean.getImage();
        int stock = goodsBean.getStock();

        holder.tvGoodsName.setText(name);
        /** 设置商品原价，划线 */
        if (!FormatUtil.isNull(market_price)) {
            holder.tv_old_price.setText("$" + market_price);
            // The strike-through flag is ORed into the existing paint flags so the text's other
            // paint flags stay set.
            holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tv_old_price.setText("");
        }

        String coupon_name = goodsBean.getCoupon_name();
        // An entry with no coupon name hides the whole coupon row rather than leaving an empty
        // label.
        if(FormatUtil.isNull(coupon_name)){
            holder.ll_coupon.setVisibility(View.GONE);
        }else {
            holder.tv_coupon_des.setText(coupon_name);
            holder.ll_coupon.setVisibility(View.VISIBLE);
        }

        holder.tvGoodsPrice.setText("$" + price);
        RequestOptions normalOptions = GlideHelper.getNormalOptions(context);

        final ViewGroup.LayoutParams goodslp = holder.ivGoods.getLayoutParams();
        final ViewGroup.LayoutParams layoutParams = holder.iv_goods_empty.getLayoutParams();
        // Both image views start at half the screen width. The goods branch overrides both sizes,
        // and the topic branch overrides the image size only when the URL parse succeeds.
        int screenWidth = ScreenUtils.getScreenWidth();
        layoutParams.width = screenWidth/2;
        goodslp.width = screenWidth/2;
        // Column width is the screen width minus 45, halved; 45 equals the two 15-unit side
        // margins plus the 15-unit column gap set in onCreateLayoutHelper. For example, a
        // 1080-wide screen gives (1080 - 45) / 2 = 517.
        int width = (screenWidth - 45) / 2;

        // An empty goods_id marks a topic banner. The price block and the sold-out overlay are
        // hidden, the image keeps its own aspect ratio, and a click goes to onHotActivityClick.
        if (FormatUtil.isNull(goods_id)) {//专题
            holder.rlContent.setVisibility(View.GONE);
            holder.iv_goods_empty.setVisibility(View.GONE);
            // The image's size is read from the URL: width sits between the first "?" and the
            // first "&", and height runs to the end. For "?300&450", s_w is 300 and i is 450. If
            // div yields 1.5, the height is 517 × 1.5 = 775. A "?" with no "&" after it, or
            // non-numeric parts, leave the size as it is.
            if (!FormatUtil.isNull(image) && image.contains("?") && image.indexOf("&") > image.indexOf("?")) {
                try {
                    String substring = image.substring(image.indexOf("&") + 1, image.length());
                    int s_w = (int) Double.parseDouble(image.substring(image.indexOf("?") + 1, image.indexOf("&")));
                    int i = (int) Double.parseDouble(substring);
                    double ratio = FormatUtil.div(i, s_w, 1);
                    goodslp.height = (int) (width * ratio);
                    goodslp.width = width;
                } catch (NumberFormatException e) {
                }
            }

            // Loading is skipped when ActivityUtils.isDestroy reports the context as destroyed,
            // because Glide.with rejects a destroyed activity.
            if (!ActivityUtils.isDestroy(context)) {
                Glide.with(context)
                        .load(image)
                        .apply(normalOptions)
                        .into(holder.ivGoods);
            }
            final JumpValueBean jump_value = goodsBean.getJump_value();
            final int action_id = goodsBean.getAction_id();
            // The topic click is bound to the image, while the goods click is bound to the whole
            // content row. A reused cell drops the row's goods click.
            holder.llContent.setOnClickListener(null);
            holder.ivGoods.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (mListener != null) {
                        mListener.onHotActivityClick(action_id,jump_value);
                    }
                }
            });
        } else {//商品
            // Goods cells give the sold-out overlay a square of the column width, for example 517
            // × 517 on a 1080-wide screen, matching the cover size set further down.
            layoutParams.height = width;
            layoutParams.width = width;
            if (stock==0) {
                // Any language type containing "zh" gets the Chinese sold-out image; every other
                // value gets the English one.
                if(!FormatUtil.isNull(mLanguageType)&&mLanguageType.contains("zh")){
                    holder.iv_goods_empty.setBackgroundResource(R.drawable.ic_goods_empty);
                }else{
                    holder.iv_goods_empty.setBackgroundResource(R.drawable.icon_en_sold_out);
                }
                holder.iv_goods_empty.setVisibility(View.VISIBLE);
            } else {
                holder.iv_goods_empty.setVisibility(View.GONE);
            }
            if (!ActivityUtils.isDestroy(context)) {
                Glide.with(context)
                        .load(cover)
                        .apply(normalOptions)
                        .into(holder.ivGoods);
            }

            holder.rlContent.setVisibility(View.VISIBLE);
            goodslp.height = width;
            goodslp.width = width;
            // A reused cell drops the image's topic click, so a tap on the image reaches the row.
            holder.ivGoods.setOnClickListener(null);
            // setOnClickListener makes a view clickable even when it is given null, so clickable
            // is turned off again here; otherwise the image would take taps meant for the row.
            holder.ivGoods.setClickable(false);

            holder.llContent.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (mListener != null) {
                        mListener.onHotClick(goods_id);
                    }
                }
            });

        }
    }

    /**
     * Swaps the list and redraws all cells; each cell's kind is decided again at bind time.
     */
    public void setData(List<HomeLike.GoodsBean> like_goods) {
        this.mLikegoodsList = like_goods;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mLikegoodsList == null ? 0 : mLikegoodsList.size();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns with a 15-unit gap; the margins set below are 15 on the left and right and
        // 10 on the top and bottom.
        StaggeredGridLayoutHelper layoutHelper = new StaggeredGridLayoutHelper(2, 15);
        layoutHelper.setMargin(15, 10, 15, 10);
        return layoutHelper;
    }
    public interface onHotClickLintener {
        void onHotClick(String id);
        /**
         * type is the banner entry's action_id, passed together with its jump value.
         */
        void onHotActivityClick(int type, JumpValueBean jumpValue);
    }
    public class MyHolder extends RecyclerView.ViewHolder  {

        LinearLayout llContent;
        RCImageView ivGoods;
        RCImageView iv_goods_empty;
        TextView tvGoodsName;
        TextView tvGoodsPrice,tv_likes,tv_old_price,tv_coupon_des;
        RelativeLayout rlContent;
        LinearLayout ll_coupon;

        public MyHolder(View itemView) {
            super(itemView);
            llContent =itemView.findViewById(R.id.ll_content);
            rlContent = itemView.findViewById(R.id.rl_goods_content);
            ivGoods =  itemView.findViewById(R.id.iv_goods);
            iv_goods_empty = itemView.findViewById(R.id.iv_goods_empty);
            tvGoodsName =  itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tv_likes = itemView.findViewById(R.id.tv_likes);
            tv_coupon_des = itemView.findViewById(R.id.tv_coupon_des);
            ll_coupon = itemView.findViewById(R.id.ll_coupon);
            tv_old_price= itemView.findViewById(R.id.tv_old_price);
        }
    }

    public void setOnHotClickListener(onHotClickLintener listener){
        this.mListener = listener;
    }

}
