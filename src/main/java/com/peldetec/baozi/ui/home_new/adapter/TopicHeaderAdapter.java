/*
 * Renders the header of a topic page as one vlayout row: an optional banner image above a
 * ViewPager that shows the topic's activity goods two at a time. setData supplies the banner URL
 * and the goods list, then refreshes. Each bind rebuilds the PagerAdapter, where page n holds list
 * items 2n and 2n+1, and keeps the left and right arrow icons in step with the current page. The
 * selected page index is kept in mPosition across binds, so a refresh returns to the same page. A
 * tap on either half of a page passes that half's goods object to the OnItemClickListener.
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
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.TopicBean;

import java.util.List;

public class TopicHeaderAdapter extends DelegateAdapter.Adapter<TopicHeaderAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder from the parent, so binding and page creation depend on a holder
     * having been created first, which RecyclerView's create-then-bind order ensures.
     */
    private Context mContext;
    private String mCover;
    private List<TopicBean.ActivityGoodsListBean> mList;
    /**
     * The last selected page index. The page-change listener writes it, and setCurrentItem
     * reapplies it at the end of each bind.
     */
    private int mPosition;
    private OnItemClickListener mOnItemClickListener;

    public TopicHeaderAdapter() {
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_topic_header, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An empty banner URL hides the image view with GONE, so it takes no space.
        if (FormatUtil.isNull(mCover)) {
            holder.ivCover.setVisibility(View.GONE);
        } else {
            holder.ivCover.setVisibility(View.VISIBLE);
            GlideUtils.display(mContext, mCover, holder.ivCover);
        }
        // Each page holds two items, and integer division drops an odd last item. For example, 5
        // goods give 2 pages showing items 0-1 and 2-3, and item 4 is not shown; a single item
        // gives 0 pages.
        int count = mList == null ? 0 : mList.size() / 2;
        // The starting arrow state for the first page: nothing to the left, and the right arrow
        // selected only when there are at least 2 pages.
        holder.ivLeftArrow.setSelected(false);
        if (count == 0 || count == 1) {
            holder.ivRightArrow.setSelected(false);
        }else {
            holder.ivRightArrow.setSelected(true);
        }
        // With no full page the pager is hidden. The banner can still show, because getItemCount
        // counts the row whenever a cover exists.
        if (count == 0) {
            holder.viewPager.setVisibility(View.GONE);
        } else {
            holder.viewPager.setVisibility(View.VISIBLE);
            // A fresh PagerAdapter is set on every bind and captures count from this bind, so
            // later changes to the list need setData to take effect.
            holder.viewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return count;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // instantiateItem returns the page view itself as the page key, so comparing
                    // identity is enough.
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // Pages are inflated without a parent and attached by the addView call below,
                    // which pairs with the removeView in destroyItem.
                    View itemView = View.inflate(mContext, R.layout.pager_top_header, null);
                    ImageView ivLeftCover = itemView.findViewById(R.id.iv_left_cover);
                    ImageView ivRightCover = itemView.findViewById(R.id.iv_right_cover);
                    TextView tvLeftPrice = itemView.findViewById(R.id.tv_left_price);
                    TextView tvRightPrice = itemView.findViewById(R.id.tv_right_price);
                    TextView tvLeftOriginPrice = itemView.findViewById(R.id.tv_left_origin_price);
                    TextView tvRightOriginPrice = itemView.findViewById(R.id.tv_right_origin_price);
                    TextView tvLeftTitle = itemView.findViewById(R.id.tv_left_title);
                    TextView tvRightTitle = itemView.findViewById(R.id.tv_right_title);

                    //左边
                    TopicBean.ActivityGoodsListBean leftBean = mList.get(position * 2);
                    // The left half shows list index 2·position; for example, page 2 shows index 4
                    // here and index 5 on the right.
                    GlideUtils.display(mContext, leftBean.getCover(), ivLeftCover);
                    // A missing price makes the text INVISIBLE rather than GONE, so the view still
                    // takes its space and the half's layout does not shift.
                    if (FormatUtil.isNull(leftBean.getPrice())) {
                        tvLeftPrice.setVisibility(View.INVISIBLE);
                    } else {
                        tvLeftPrice.setVisibility(View.VISIBLE);
                        tvLeftPrice.setText("$" + leftBean.getPrice());
                    }
                    if (FormatUtil.isNull(leftBean.getMarket_price())) {
                        tvLeftOriginPrice.setVisibility(View.INVISIBLE);
                    } else {
                        tvLeftOriginPrice.setVisibility(View.VISIBLE);
                        tvLeftOriginPrice.setText("$" + leftBean.getMarket_price());
                        tvLeftOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                    tvLeftTitle.setText(leftBean.getName());

                    //右边
                    TopicBean.ActivityGoodsListBean rightBean = mList.get(position * 2 + 1);
                    // The right half reads index 2·position+1. That index exists for every page
                    // because count was computed as size/2.
                    GlideUtils.display(mContext, rightBean.getCover(), ivRightCover);
                    if (FormatUtil.isNull(rightBean.getPrice())) {
                        tvRightPrice.setVisibility(View.INVISIBLE);
                    } else {
                        tvRightPrice.setVisibility(View.VISIBLE);
                        tvRightPrice.setText("$" + rightBean.getPrice());
                    }
                    if (FormatUtil.isNull(rightBean.getMarket_price())) {
                        tvRightOriginPrice.setVisibility(View.INVISIBLE);
                    } else {
                        tvRightOriginPrice.setVisibility(View.VISIBLE);
                        tvRightOriginPrice.setText("$" + rightBean.getMarket_price());
                        tvRightOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                    tvRightTitle.setText(rightBean.getName());

                    //点击
                    itemView.findViewById(R.id.cl_container_left).setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // The listener field is read at tap time, so a listener registered
                            // after the page was built still receives taps.
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(v, leftBean);
                            }
                        }
                    });
                    itemView.findViewById(R.id.cl_container_right).setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(v, rightBean);
                            }
                        }
                    });

                    container.addView(itemView);
                    return itemView;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Removes the view that instantiateItem added, since that same view is the
                    // page key.
                    container.removeView((View) object);
                }

            });

            // Removes the listener from the previous bind. Without this, each rebind would add
            // another listener updating the same arrows and mPosition.
            holder.viewPager.clearOnPageChangeListeners();
            holder.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mPosition = position;
                    // On the first page only the right arrow is selected, on the last page only
                    // the left one, and on any middle page both.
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

            // Restores the page that was selected before this rebind; mPosition stays 0 until the
            // user changes page.
            holder.viewPager.setCurrentItem(mPosition);
        }
    }

    @Override
    public int getItemCount() {
        // The row is dropped only when there is neither a goods list nor a banner. A list with
        // items or a cover keeps it, even if the list is too short to fill a page.
        if ((mList == null || mList.isEmpty()) && FormatUtil.isNull(mCover)){
            return 0;
        }else {
            return 1;
        }
    }

    public void setData(String cover, List<TopicBean.ActivityGoodsListBean> list) {
        mCover = cover;
        mList = list;
        // The refresh rebinds the row, which rebuilds the pager and its pages from the new list.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivCover;
        private final ViewPager viewPager;
        private final ImageView ivLeftArrow;
        private final ImageView ivRightArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            viewPager = itemView.findViewById(R.id.view_pager);
            ivLeftArrow = itemView.findViewById(R.id.iv_left_arrow);
            ivRightArrow = itemView.findViewById(R.id.iv_right_arrow);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the goods object of the tapped half directly, because the page position and the
         * list index differ.
         */
        void onItemClick(View view, TopicBean.ActivityGoodsListBean data);
    }
}
