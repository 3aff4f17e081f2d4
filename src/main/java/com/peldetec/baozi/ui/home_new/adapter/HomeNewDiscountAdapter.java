/*
 * Renders one vlayout block with two parts: a paged carousel of discounted goods, three per page,
 * with a deal countdown, and a card image that opens gift-bag or ranking content. Callers push
 * data through setData and setCountDownTime. Both record mStartTimeStamp and trigger a full
 * rebind. Each bind builds a fresh PagerAdapter whose pages read the shared goods list, countdown
 * fields and listener. The selected page is kept in mPosition so a rebind returns to it, and every
 * click or countdown end is passed to the OnItemClickListener supplied from outside.
 */
package com.peldetec.baozi.ui.home_new.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.CountdownView.CountdownView;
import com.peldetec.libdata.bean.home.HomeNewBean;

import java.util.List;

/**
 * 爆款打折商品卡片
 */
public class HomeNewDiscountAdapter extends DelegateAdapter.Adapter<HomeNewDiscountAdapter.ViewHolder> {

    /**
     * Captured in onCreateViewHolder and used later to inflate pager pages, load images and read
     * strings, so binding relies on a holder having been created first.
     */
    private Context mContext;
    private HomeNewBean.GreatDealBean mGreatDealBean;
    private HomeNewBean.GiftBagBean mGiftBagBean;
    private HomeNewBean.KouhighRankingBean mKouHighRankingBean;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Last page selected in the pager. The page listener writes it and each bind applies it at the
     * end, so a notifyDataSetChanged keeps the user on the same page instead of jumping back to
     * the first.
     */
    private int mPosition;
    /**
     * Countdown length in seconds set by setCountDownTime. Zero means the deal's end time drives
     * the countdown instead, and it is reset to zero when the countdown finishes.
     */
    private int mCountTime;
    /**
     * Wall-clock milliseconds at the last setData or setCountDownTime. Pages subtract the time
     * elapsed since then, so a rebind continues the countdown rather than restarting it at full
     * length.
     */
    private long mStartTimeStamp = 0;

    /**
     * Read once when the adapter is built. Any value containing "zh" selects the Chinese drawables
     * for the sold-out marks and the card, and every other value selects the English ones.
     */
    private final String mLanguageType = GlobalUtils.getLanguageType();

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The whole block is a single full-width item.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_new_discount, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 爆款折扣商品列表
        setDiscountData(holder);

        // The card area is hidden when neither card bean exists. Otherwise its language-specific
        // image and click handler are set.
        if (mGiftBagBean == null
                && mKouHighRankingBean == null) {
            holder.flCardContainer.setVisibility(View.GONE);
        } else {
            holder.flCardContainer.setVisibility(View.VISIBLE);
            // 切换榜单列表图片显示
            setCardBackground(holder);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 only with at least two goods and at least one card bean. For example, five
        // goods and only a ranking bean give 1, while five goods with both card beans null give 0
        // and the block disappears.
        return mGreatDealBean != null
                && mGreatDealBean.getGoods() != null
                && mGreatDealBean.getGoods().size() >= 2
                && (mGiftBagBean != null || mKouHighRankingBean != null)
                ? 1 : 0;
    }

    public void setData(HomeNewBean.GreatDealBean greatDealBean,
                        HomeNewBean.GiftBagBean giftBagBean,
                        HomeNewBean.KouhighRankingBean kouhighRankingBean) {

        mGreatDealBean = greatDealBean;
        // A new start time gives the countdown a fresh origin for the new data.
        mStartTimeStamp = System.currentTimeMillis();

        mGiftBagBean = giftBagBean;
        mKouHighRankingBean = kouhighRankingBean;

        // The full rebind rebuilds the pager adapter from the new beans.
        notifyDataSetChanged();
    }

    public void setCountDownTime(int countTime) {
        // Seconds. For example, 3600 makes each page start the countdown at 3,600,000 ms minus the
        // time elapsed since the stamp taken on the next line.
        mCountTime = countTime;
        mStartTimeStamp = System.currentTimeMillis();

        notifyDataSetChanged();
    }

    private void setDiscountData(ViewHolder holder) {
        // Shared by every pager page created in this bind. Each page indexes into it by page
        // position.
        List<HomeNewBean.GreatDealBean.GoodsBean> goodsList = mGreatDealBean.getGoods();
        // 三个为一组，2个为空
        if (mGreatDealBean != null
                && mGreatDealBean.getGoods() != null
                && mGreatDealBean.getGoods().size() >= 2) {

            holder.clDiscountContainer.setVisibility(View.VISIBLE);

            // Page count is the goods count divided by three, rounded down. For example, 8 goods
            // give 2 pages showing goods 0 to 5 while goods 6 and 7 get no page, and 2 goods give
            // 0 pages.
            int count = (goodsList.size() / 3);
            // Arrows use the selected state as an enabled flag. On the first page left is off, and
            // right is on only when a second page exists.
            holder.ivLeftArrow.setSelected(false);
            if (count == 0 || count == 1) {
                holder.ivRightArrow.setSelected(false);
            } else {
                holder.ivRightArrow.setSelected(true);
            }

            // A click moves the pager only while the arrow is selected, so a disabled arrow does
            // nothing.
            holder.ivLeftArrow.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (holder.ivLeftArrow.isSelected()) {
                        holder.vpDiscount.setCurrentItem(holder.vpDiscount.getCurrentItem() - 1);
                    }
                }
            });

            holder.ivRightArrow.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (holder.ivRightArrow.isSelected()) {
                        holder.vpDiscount.setCurrentItem(holder.vpDiscount.getCurrentItem() + 1);
                    }
                }
            });

            // A new PagerAdapter on every bind, closing over this holder, the goods list and this
            // bind's page count.
            holder.vpDiscount.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return count;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {

                    // The entry icon reports the deal's action id. The handler is set again each
                    // time a page is instantiated.
                    holder.ivEntry.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onMoreClick(mGreatDealBean.getAction_id());
                            }
                        }
                    });

                    // 限时折扣的倒计时插件设置
                    long leftTime = System.currentTimeMillis() - mStartTimeStamp;
                    // leftTime is the milliseconds elapsed since mStartTimeStamp, subtracted from
                    // the chosen total. For example, mCountTime 600 with 20 s elapsed starts the
                    // view at 600000 - 20000 = 580000 ms; with mCountTime 0 the deal's end time
                    // times 1000 is used instead.
                    if (mCountTime != 0) {
                        holder.countdownView.start(mCountTime * 1000L - leftTime);
                    } else {
                        holder.countdownView.start(mGreatDealBean.getEnd_time() * 1000 - leftTime);
                    }
                    // On finish mCountTime is cleared, so later pages and rebinds fall back to the
                    // deal end time. Then the listener is told.
                    holder.countdownView.setOnCountdownEndListener(view -> {
                        mCountTime = 0;
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onTimeCountDown();
                        }
                    });

                    // Inflated without a parent and then added to the container by hand. The
                    // returned view is the key object that isViewFromObject compares against.
                    @SuppressLint("InflateParams")
                    View itemView = View.inflate(mContext, R.layout.pager_home_new_discount, null);
                    container.addView(itemView);

                    ConstraintLayout clContainerLeft = itemView.findViewById(R.id.cl_container_left);
                    ConstraintLayout clContainerMiddle = itemView.findViewById(R.id.cl_container_middle);
                    ConstraintLayout clContainerRight = itemView.findViewById(R.id.cl_container_right);

                    ImageView ivCoverLeft = itemView.findViewById(R.id.iv_cover_left);
                    ImageView ivCoverMiddle = itemView.findViewById(R.id.iv_cover_middle);
                    ImageView ivCoverRight = itemView.findViewById(R.id.iv_cover_right);
                    ImageView ivGoodsEmptyLeft = itemView.findViewById(R.id.iv_goods_empty_left);
                    ImageView ivGoodsEmptyMiddle = itemView.findViewById(R.id.iv_goods_empty_middle);
                    ImageView ivGoodsEmptyRight = itemView.findViewById(R.id.iv_goods_empty_right);

                    TextView tvTitleLeft = itemView.findViewById(R.id.tv_title_left);
                    TextView tvTitleMiddle = itemView.findViewById(R.id.tv_title_middle);
                    TextView tvTitleRight = itemView.findViewById(R.id.tv_title_right);
                    TextView tvDiscountLeft = itemView.findViewById(R.id.tv_discount_left);
                    TextView tvDiscountMiddle = itemView.findViewById(R.id.tv_discount_middle);
                    TextView tvDiscountRight = itemView.findViewById(R.id.tv_discount_right);
                    TextView tvPriceLeft = itemView.findViewById(R.id.tv_price_left);
                    TextView tvPriceMiddle = itemView.findViewById(R.id.tv_price_middle);
                    TextView tvPriceRight = itemView.findViewById(R.id.tv_price_right);
                    TextView tvOriginPriceLeft = itemView.findViewById(R.id.tv_origin_price_left);
                    TextView tvOriginPriceMiddle = itemView.findViewById(R.id.tv_origin_price_middle);
                    TextView tvOriginPriceRight = itemView.findViewById(R.id.tv_origin_price_right);

                    ProgressBar progressBarLeft = itemView.findViewById(R.id.progress_bar_left);
                    ProgressBar progressBarMiddle = itemView.findViewById(R.id.progress_bar_middle);
                    ProgressBar progressBarRight = itemView.findViewById(R.id.progress_bar_right);
                    TextView tvStockLeft = itemView.findViewById(R.id.tv_stock_left);
                    TextView tvStockMiddle = itemView.findViewById(R.id.tv_stock_middle);
                    TextView tvStockRight = itemView.findViewById(R.id.tv_stock_right);
                    TextView tvSurplusPercentLeft = itemView.findViewById(R.id.tv_surplus_percent_left);
                    TextView tvSurplusPercentMiddle = itemView.findViewById(R.id.tv_surplus_percent_middle);
                    TextView tvSurplusPercentRight = itemView.findViewById(R.id.tv_surplus_percent_right);
                    TextView tvSalePercentLeft = itemView.findViewById(R.id.tv_sale_percent_left);
                    TextView tvSalePercentMiddle = itemView.findViewById(R.id.tv_sale_percent_middle);
                    TextView tvSalePercentRight = itemView.findViewById(R.id.tv_sale_percent_right);

                    // Page p shows goods 3p, 3p+1 and 3p+2, and because the page count is the list
                    // size divided by three these indices stay inside the list. For example, page
                    // 1 shows goods 3, 4 and 5.
                    int index = 3 * position;
                    HomeNewBean.GreatDealBean.GoodsBean goodsBeanLeft = goodsList.get(index);
                    HomeNewBean.GreatDealBean.GoodsBean goodsBeanMiddle = goodsList.get(index + 1);
                    HomeNewBean.GreatDealBean.GoodsBean goodsBeanRight = goodsList.get(index + 2);

                    // 左侧商品数据
                    GlideUtils.display(mContext, goodsBeanLeft.getCover(), ivCoverLeft);
                    tvTitleLeft.setText(goodsBeanLeft.getName());
                    // 折后价格
                    tvPriceLeft.setText(new SpanUtils().append("$ ").setFontSize(8, true)
                            .append(goodsBeanLeft.getPrice())
                            .create());
                    // 折前价格
                    String marketPriceLeft = goodsBeanLeft.getMarket_price();
                    // The original price is shown struck through only when it is not blank and not
                    // the literal "0.00". The strike flag is OR'ed into the existing paint flags.
                    if (!FormatUtil.isNull(marketPriceLeft) && !"0.00".equals(marketPriceLeft)) {
                        tvOriginPriceLeft.setText("$" + goodsBeanLeft.getMarket_price());
                        tvOriginPriceLeft.getPaint().setFlags(tvOriginPriceLeft.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    // Percent sold is 100 minus the truncated share still in stock. For example,
                    // rest 30 of total 120 gives 0.25 × 100 = 25 and so 75. The same value feeds
                    // the progress bar, the "75%" text and the "-75%" text.
                    int leftPercent = 100 - (int) ((goodsBeanLeft.getRest() * 1.0f / goodsBeanLeft.getTotal()) * 100);
                    progressBarLeft.setProgress(leftPercent);
                    tvStockLeft.setText(mContext.getString(R.string.new_home_discount_surplus, String.valueOf(goodsBeanLeft.getRest())));
                    tvSurplusPercentLeft.setText(leftPercent + "%");
                    tvSalePercentLeft.setText("-" + (leftPercent) + "%");
                    // The sold-out overlay appears only when no stock remains. Its drawable
                    // depends on the language.
                    if (goodsBeanLeft.getRest() == 0) {
                        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                            ivGoodsEmptyLeft.setImageResource(R.drawable.ic_goods_empty);
                        } else {
                            ivGoodsEmptyLeft.setImageResource(R.drawable.icon_en_sold_out);
                        }
                        ivGoodsEmptyLeft.setVisibility(View.VISIBLE);
                    } else {
                        ivGoodsEmptyLeft.setVisibility(View.GONE);
                    }

                    // The discount badge is hidden when the market price is blank or parses to
                    // zero, which also keeps the division below from using a zero divisor.
                    // Otherwise the badge shows (price − market) / market × 100, truncated toward
                    // zero: 8.00 against 10.00 gives -20, and 7.55 against 10.00 gives -24.5 and
                    // shows -24.
                    if (FormatUtil.isNull(goodsBeanLeft.getMarket_price())
                            || Double.parseDouble(goodsBeanLeft.getMarket_price()) == 0) {
                        tvDiscountLeft.setVisibility(View.GONE);
                    } else {
                        tvDiscountLeft.setVisibility(View.VISIBLE);

                        double cost = Double.parseDouble(goodsBeanLeft.getPrice());
                        double marketPrice = Double.parseDouble(goodsBeanLeft.getMarket_price());
                        double discount = (cost - marketPrice) / marketPrice * 100;
                        int result = (int) discount;

                        tvDiscountLeft.setText(String.valueOf(result));
                    }

                    // 中间商品数据
                    GlideUtils.display(mContext, goodsBeanMiddle.getCover(), ivCoverMiddle);
                    tvTitleMiddle.setText(goodsBeanMiddle.getName());
                    // 折后价格
                    tvPriceMiddle.setText(new SpanUtils().append("$ ").setFontSize(8, true)
                            .append(goodsBeanMiddle.getPrice())
                            .create());

                    // 折前价格
                    String marketPriceMiddle = goodsBeanMiddle.getMarket_price();
                    // The middle slot repeats the left slot's price, stock, sold-out and discount
                    // steps with its own goods bean.
                    if (!FormatUtil.isNull(marketPriceMiddle) && !marketPriceMiddle.equals("0.00")) {
                        tvOriginPriceMiddle.setText("$" + goodsBeanMiddle.getMarket_price());
                        tvOriginPriceMiddle.getPaint().setFlags(tvOriginPriceMiddle.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    int middlePercent = 100 - (int) ((goodsBeanMiddle.getRest() * 1.0f / goodsBeanMiddle.getTotal()) * 100);
                    progressBarMiddle.setProgress(middlePercent);
                    tvStockMiddle.setText(mContext.getString(R.string.new_home_discount_surplus, String.valueOf(goodsBeanMiddle.getRest())));
                    tvSurplusPercentMiddle.setText(middlePercent + "%");
                    tvSalePercentMiddle.setText("-" + (middlePercent) + "%");
                    if (goodsBeanMiddle.getRest() == 0) {
                        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                            ivGoodsEmptyMiddle.setImageResource(R.drawable.ic_goods_empty);
                        } else {
                            ivGoodsEmptyMiddle.setImageResource(R.drawable.icon_en_sold_out);
                        }
                        ivGoodsEmptyMiddle.setVisibility(View.VISIBLE);
                    } else {
                        ivGoodsEmptyMiddle.setVisibility(View.GONE);
                    }

                    if (FormatUtil.isNull(goodsBeanMiddle.getMarket_price())
                            || Double.parseDouble(goodsBeanMiddle.getMarket_price()) == 0) {
                        tvDiscountMiddle.setVisibility(View.GONE);
                    } else {
                        tvDiscountMiddle.setVisibility(View.VISIBLE);

                        double cost = Double.parseDouble(goodsBeanMiddle.getPrice());
                        double marketPrice = Double.parseDouble(goodsBeanMiddle.getMarket_price());
                        double discount = (cost - marketPrice) / marketPrice * 100;
                        int result = (int) discount;

                        tvDiscountMiddle.setText(String.valueOf(result));
                    }

                    // 右侧商品数据
                    GlideUtils.display(mContext, goodsBeanRight.getCover(), ivCoverRight);
                    tvTitleRight.setText(goodsBeanRight.getName());
                    // 折后价格
                    tvPriceRight.setText(new SpanUtils().append("$ ").setFontSize(8, true)
                            .append(goodsBeanRight.getPrice())
                            .create());

                    // 折前价格
                    String marketPriceRight = goodsBeanRight.getMarket_price();
                    // The right slot repeats the same steps for the third goods bean on the page.
                    if (!FormatUtil.isNull(marketPriceRight) && !marketPriceRight.equals("0.00")) {
                        tvOriginPriceRight.setText("$" + goodsBeanRight.getMarket_price());
                        tvOriginPriceRight.getPaint().setFlags(tvOriginPriceRight.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    int rightPercent = 100 - (int) ((goodsBeanRight.getRest() * 1.0f / goodsBeanRight.getTotal()) * 100);
                    progressBarRight.setProgress(rightPercent);
                    tvStockRight.setText(mContext.getString(R.string.new_home_discount_surplus, String.valueOf(goodsBeanRight.getRest())));
                    tvSurplusPercentRight.setText(rightPercent + "%");
                    tvSalePercentRight.setText("-" + (rightPercent) + "%");
                    if (goodsBeanRight.getRest() == 0) {
                        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                            ivGoodsEmptyRight.setImageResource(R.drawable.ic_goods_empty);
                        } else {
                            ivGoodsEmptyRight.setImageResource(R.drawable.icon_en_sold_out);
                        }

                        ivGoodsEmptyRight.setVisibility(View.VISIBLE);
                    } else {
                        ivGoodsEmptyRight.setVisibility(View.GONE);
                    }

                    if (FormatUtil.isNull(goodsBeanRight.getMarket_price())
                            || Double.parseDouble(goodsBeanRight.getMarket_price()) == 0) {
                        tvDiscountRight.setVisibility(View.GONE);
                    } else {
                        tvDiscountRight.setVisibility(View.VISIBLE);

                        double cost = Double.parseDouble(goodsBeanRight.getPrice());
                        double marketPrice = Double.parseDouble(goodsBeanRight.getMarket_price());
                        double discount = (cost - marketPrice) / marketPrice * 100;
                        int result = (int) discount;

                        tvDiscountRight.setText(String.valueOf(result));
                    }

                    // Each container's handler captures its own page's goods bean, so a click
                    // reports the goods shown in that slot.
                    clContainerLeft.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onGoodsItemClick(goodsBeanLeft);
                            }
                        }
                    });
                    clContainerMiddle.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onGoodsItemClick(goodsBeanMiddle);
                            }
                        }
                    });
                    clContainerRight.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onGoodsItemClick(goodsBeanRight);
                            }
                        }
                    });

                    return itemView;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    // The object is the page view returned by instantiateItem, so removing it
                    // detaches the page.
                    container.removeView((View) object);
                }
            });

            // The holder's pager is reused across binds. Without clearing, each bind would stack
            // another listener that writes mPosition and toggles the arrows.
            holder.vpDiscount.clearOnPageChangeListeners();
            holder.vpDiscount.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // First page enables only right, last page only left, and any page in between
                    // enables both. With 2 pages, selecting page 1 leaves left on and right off.
                    mPosition = position;
                    if (position == 0) {
                        holder.ivLeftArrow.setSelected(false);
                        holder.ivRightArrow.setSelected(true);
                    } else if (position == count - 1) {
                        holder.ivLeftArrow.setSelected(true);
                        holder.ivRightArrow.setSelected(false);
                    } else {
                        holder.ivLeftArrow.setSelected(true);
                        holder.ivRightArrow.setSelected(true);
                    }
                }
            });

            // Restores the page remembered from before the rebind.
            holder.vpDiscount.setCurrentItem(mPosition);
        } else {
            // Fewer than two goods hide the whole discount area.
            holder.clDiscountContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the card image by language. A click passes both card beans, either of which may be
     * null.
     */
    private void setCardBackground(ViewHolder holder) {
        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
            // 切换榜单列表图片显示
            holder.ivList.setBackgroundResource(R.drawable.ic_home_card_kou_high_list_zh);
        } else {
            // 切换榜单列表图片显示
            holder.ivList.setBackgroundResource(R.drawable.ic_home_card_kou_high_list_en);
        }

        holder.ivList.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCardItemClick(view, mGiftBagBean, mKouHighRankingBean);
                }
            }
        });
    }

    public void clearCountDownTimer() {
    }

    /**
     * Looks up the item_home_new_discount views once per inflated item so that binds reuse them.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout clDiscountContainer;
        private final CountdownView countdownView;
        private final ImageView ivEntry;
        private final ViewPager vpDiscount;
        private final ImageView ivLeftArrow;
        private final ImageView ivRightArrow;

        private final FrameLayout flCardContainer;
        private final ImageView ivList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            clDiscountContainer = itemView.findViewById(R.id.cl_discount_container);
            countdownView = itemView.findViewById(R.id.countdown_view);
            ivEntry = itemView.findViewById(R.id.iv_entry);
            vpDiscount = itemView.findViewById(R.id.vp_discount);
            ivLeftArrow = itemView.findViewById(R.id.iv_left_arrow);
            ivRightArrow = itemView.findViewById(R.id.iv_right_arrow);

            flCardContainer = itemView.findViewById(R.id.fl_card_container);
            ivList = itemView.findViewById(R.id.iv_list);
        }
    }

    /**
     * 爆款折扣商品列表点击事件
     */
    public interface OnItemClickListener {

        /**
         * Sent with the bean of the slot whose container was tapped.
         */
        void onGoodsItemClick(HomeNewBean.GreatDealBean.GoodsBean goodsBean);

        /**
         * Receives the great-deal action id when the entry icon is tapped.
         */
        void onMoreClick(int actionId);

        /**
         * Called after the countdown view reports its end, once mCountTime has been cleared.
         */
        void onTimeCountDown();

        /**
         * Receives the tapped card view together with both card beans as currently stored.
         */
        void onCardItemClick(View view,
                             HomeNewBean.GiftBagBean giftBagBean,
                             HomeNewBean.KouhighRankingBean kouhighRankingBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
