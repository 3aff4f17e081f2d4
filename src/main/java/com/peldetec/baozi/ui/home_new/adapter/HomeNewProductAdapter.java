/*
 * Shows a new-goods carousel as one vlayout item: a ViewPager with two products per page, left and
 * right arrows, and an entry image. setData stores the goods list and refreshes, and getItemCount
 * yields an item only for a non-empty list. Each bind builds a fresh PagerAdapter over that list,
 * resets the arrows, replaces the page listener and restores the last selected page from
 * mPosition. An arrow's selected state doubles as its enabled flag: clicks move the pager only
 * when it is set, and onPageSelected updates both flags.
 */
package com.peldetec.baozi.ui.home_new.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeNewBean;

import java.util.List;

public class HomeNewProductAdapter extends DelegateAdapter.Adapter<HomeNewProductAdapter.ViewHolder> {
    /**
     * Read once when the adapter is built; decides which sold-out image is used.
     */
    private final String mLanguageType = GlobalUtils.getLanguageType();
    private Context mContext;
    /**
     * Last selected page, written by onPageSelected and reapplied at the end of each bind so a
     * rebind keeps the page; it belongs to the adapter, not to a holder.
     */
    private int mPosition;
    /**
     * Consecutive pairs map to pages: items 2i and 2i+1 fill page i.
     */
    private List<HomeNewBean.NewGoodsBean.GoodsBean> mList;
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_new_product, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A tap on the entry image reports onRightEntry with no item data.
        holder.ivEntry.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onRightEntry();
                }

            }
        });

        // Page count from integer division; for example, 6 goods give count 3, so pages 0 to 2.
        final int count = mList.size()/2;
        holder.ivLeftArrow.setSelected(false);
        // Starting state for page 0: left is disabled, and right is enabled only when a second
        // page exists; for example, 4 goods give count 2 and an enabled right arrow.
        if(count == 0 || count == 1){
            holder.ivRightArrow.setSelected(false);
        }else {
            holder.ivRightArrow.setSelected(true);
        }

        // 左边的箭头点击
        holder.ivLeftArrow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Unselected means the first page is showing, so the tap is ignored.
                if (holder.ivLeftArrow.isSelected()){
                    holder.viewPager.setCurrentItem(holder.viewPager.getCurrentItem()-1);
                }
            }
        });


        //右边的箭头点击
        holder.ivRightArrow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (holder.ivRightArrow.isSelected()){
                    holder.viewPager.setCurrentItem(holder.viewPager.getCurrentItem()+1);
                }
            }
        });


        // A new PagerAdapter on every bind; setAdapter replaces the previous one and its pages.
        holder.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;//因为每个页面有两个数据，所以数量是总数量除以2
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without a parent; it is attached below through container.addView.
                View rootView = View.inflate(mContext, R.layout.pager_home_new_person, null);
                ImageView ivCoverLeft = (ImageView) rootView.findViewById(R.id.iv_cover_left);
                ImageView ivCoverRight = (ImageView) rootView.findViewById(R.id.iv_cover_right);
                ImageView ivGoodsEmptyLeft = (ImageView) rootView.findViewById(R.id.iv_goods_empty_left);
                ImageView ivGoodsEmptyRight = (ImageView) rootView.findViewById(R.id.iv_goods_empty_right);

                TextView tvPriceLeft = (TextView) rootView.findViewById(R.id.tv_price_left);
                TextView tvUnderlinePriceLeft = (TextView) rootView.findViewById(R.id.tv_underline_price_left);
                TextView tvPriceRight = (TextView) rootView.findViewById(R.id.tv_price_right);
                TextView tvUnderlinePriceRight = (TextView) rootView.findViewById(R.id.tv_underline_price_right);
                // Page p reads indices 2p and 2p+1; for example, page 2 shows items 4 and 5.
                final HomeNewBean.NewGoodsBean.GoodsBean leftBean = mList.get(position * 2);
                GlideUtils.display(mContext, leftBean.getCover(), ivCoverLeft);
                // INVISIBLE keeps the price's layout space, whereas a missing market price below
                // is GONE and frees its space.
                if (FormatUtil.isNull(leftBean.getPrice())){
                    tvPriceLeft.setVisibility(View.INVISIBLE);
                }else {
                    tvPriceLeft.setVisibility(View.VISIBLE);
                    tvPriceLeft.setText("$" + leftBean.getPrice());
                }
                if (FormatUtil.isNull(leftBean.getMarket_price())){
                    tvUnderlinePriceLeft.setVisibility(View.GONE);
                }else {
                    tvUnderlinePriceLeft.setVisibility(View.VISIBLE);
                    tvUnderlinePriceLeft.setText("$" + leftBean.getMarket_price());
                    // setFlags replaces the paint flags with exactly anti-aliasing plus
                    // strike-through, so the market price is drawn struck out.
                    tvUnderlinePriceLeft.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // Stock 0 shows the sold-out overlay, using the Chinese image when the language
                // type contains "zh" and the English one otherwise; any other stock hides it.
                if (leftBean.getStock() == 0){
                    if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                        ivGoodsEmptyLeft.setBackgroundResource(R.drawable.ic_goods_empty);
                    }else {
                        ivGoodsEmptyLeft.setBackgroundResource(R.drawable.icon_en_sold_out);
                    }
                    ivGoodsEmptyLeft.setVisibility(View.VISIBLE);
                }else {
                    ivGoodsEmptyLeft.setVisibility(View.GONE);
                }

                // Same rendering as the left half, applied to the odd-indexed good.
                final HomeNewBean.NewGoodsBean.GoodsBean rightBean = mList.get(position * 2 + 1);
                GlideUtils.display(mContext, rightBean.getCover(), ivCoverRight);
                if (FormatUtil.isNull(rightBean.getPrice())){
                    tvPriceRight.setVisibility(View.INVISIBLE);
                }else {
                    tvPriceRight.setVisibility(View.VISIBLE);
                    tvPriceRight.setText("$" + rightBean.getPrice());
                }
                if (FormatUtil.isNull(rightBean.getMarket_price())){
                    tvUnderlinePriceRight.setVisibility(View.GONE);
                }else {
                    tvUnderlinePriceRight.setVisibility(View.VISIBLE);
                    tvUnderlinePriceRight.setText("$" + rightBean.getMarket_price());
                    tvUnderlinePriceRight.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                if (rightBean.getStock() == 0){
                    if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                        ivGoodsEmptyRight.setBackgroundResource(R.drawable.ic_goods_empty);
                    }else {
                        ivGoodsEmptyRight.setBackgroundResource(R.drawable.icon_en_sold_out);
                    }
                    ivGoodsEmptyRight.setVisibility(View.VISIBLE);
                }else {
                    ivGoodsEmptyRight.setVisibility(View.GONE);
                }

                // Each listener captures its own final bean, so each cover reports its own good.
                ivCoverLeft.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (mOnItemClickListener != null){
                            mOnItemClickListener.onItemClick(leftBean);
                        }
                    }
                });
                ivCoverRight.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (mOnItemClickListener != null){
                            mOnItemClickListener.onItemClick(rightBean);
                        }
                    }
                });

                // The view is added and also returned as the page key, which lets isViewFromObject
                // compare by identity.
                container.addView(rootView);
                return rootView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView done in instantiateItem when the pager drops a page.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Holders are rebound, so old listeners are cleared first; otherwise every bind would add
        // one more, each capturing its own page count.
        holder.viewPager.clearOnPageChangeListeners();
        holder.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // Example with count 3: page 0 enables only the right arrow, page 2 only the left,
                // and page 1 both.
                if (position == 0){
                    holder.ivLeftArrow.setSelected(false);
                    holder.ivRightArrow.setSelected(true);
                }else if(position == count-1){
                    holder.ivLeftArrow.setSelected(true);
                    holder.ivRightArrow.setSelected(false);
                }else {
                    holder.ivLeftArrow.setSelected(true);
                    holder.ivRightArrow.setSelected(true);
                }
            }
        });
        // Returns the pager to the page stored before this rebind.
        holder.viewPager.setCurrentItem(mPosition);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no item, so onBindViewHolder only runs when there is a list
        // to read.
        if (mList != null && !mList.isEmpty()){
            return 1;
        }else {
            return 0;
        }
    }

    public void setData(List<HomeNewBean.NewGoodsBean.GoodsBean> list){
        // The reference is stored as given, so later changes by the caller show up on the next
        // bind.
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onRightEntry();
        void onItemClick(HomeNewBean.NewGoodsBean.GoodsBean bean);
    }

    /**
     * Optional; with none set, taps on covers and on the entry image do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivEntry;
        private  final ViewPager viewPager;
        private final ImageView ivLeftArrow;
        private final ImageView ivRightArrow;

        public ViewHolder(View converView) {
            super(converView);
            ivEntry = (ImageView) converView.findViewById(R.id.iv_entry);
            viewPager = (ViewPager) converView.findViewById(R.id.view_pager);
            ivLeftArrow = (ImageView) converView.findViewById(R.id.iv_left_arrow);
            ivRightArrow = (ImageView) converView.findViewById(R.id.iv_right_arrow);
        }
    }
}
