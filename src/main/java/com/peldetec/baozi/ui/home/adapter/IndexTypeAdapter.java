/*
 * Shows a row of shops as a horizontally paged carousel inside a vlayout DelegateAdapter. The
 * adapter reports a single item whenever it has data, and that one item hosts a ViewPager whose
 * pages each show up to three shops. setData stores the list and triggers a rebind.
 * onBindViewHolder then builds a fresh PagerAdapter over the stored list, sets up page-change
 * listeners that toggle the left and right arrow images, and makes the arrows step the pager back
 * or forward. bindShop fills or hides each of the three slots on a page.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeInfo;

import java.util.List;

/**
 * @description 商家展示
 */
public class IndexTypeAdapter extends DelegateAdapter.Adapter<IndexTypeAdapter.ViewHolder> {

    /**
     * Shop list read both by the outer binding and by the pager pages built from it; null and
     * empty both hide the section, since getItemCount then returns 0.
     */
    private List<HomeInfo.HomeShopBean> mList;
    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper is enough because this section never holds more than one item.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public IndexTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_type, parent, false);
        return new IndexTypeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Guard for binding before data arrives; getItemCount already reports zero in this case.
        if (null == mList || mList.isEmpty()) return;
        // Pages of three shops each; a partial last page is rounded up, so 7 shops give 3 pages
        // and the seventh is shown alone on the last one.
        final int size = (mList.size() + 2) / 3;
        // The left arrow starts hidden because there is no earlier page to go back to. The right
        // arrow appears only when a second page exists: 4 shops give size 2 and a visible right
        // arrow, while 3 shops give size 1 and none.
        holder.ivTurnPageLeft.setVisibility(View.GONE);
        if (size == 0 || size == 1) {
            holder.ivTurnPageRight.setVisibility(View.GONE);
        } else {
            holder.ivTurnPageRight.setVisibility(View.VISIBLE);
        }
        // A new anonymous PagerAdapter is created on every bind, so its page count and slicing
        // follow the current mList; it captures size from this call.
        holder.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return size;
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Context context = container.getContext();
                // Each page is inflated fresh with no view reuse, so the slots on a new page start
                // visible.
                View view1 = View.inflate(context, R.layout.pager_merchant_shop, null);
                ImageView left_iv = (ImageView) view1.findViewById(R.id.iv_left_merchant_cover);
                ImageView middle_iv = (ImageView) view1.findViewById(R.id.iv_middle_merchant_cover);
                ImageView right_iv = (ImageView) view1.findViewById(R.id.iv_right_merchant_cover);
                TextView tv_left = (TextView) view1.findViewById(R.id.tv_left_title);
                TextView tv_middle = (TextView) view1.findViewById(R.id.tv_middle_title);
                TextView tv_right = (TextView) view1.findViewById(R.id.tv_right_title);
                // Page n shows entries 3n, 3n+1 and 3n+2 (page 1 shows 3, 4, 5). Because getCount
                // is rounded up, the last page may hold fewer than three; empty slots are hidden.
                int count = mList.size();
                // The left slot is read without a bound check because every page below size starts
                // at an existing entry. With 7 shops, page 2 starts at index 6, which is still
                // below 7.
                HomeInfo.HomeShopBean left_bean = mList.get(position * 3);
                HomeInfo.HomeShopBean middle_bean = (position * 3) + 1 < count ? mList.get((position * 3) + 1) : null;
                HomeInfo.HomeShopBean right_bean = (position * 3) + 2 < count ? mList.get((position * 3) + 2) : null;
                bindShop(context, left_bean, left_iv, tv_left);
                bindShop(context, middle_bean, middle_iv, tv_middle);
                bindShop(context, right_bean, right_iv, tv_right);
                // ViewPager needs the page attached to the container here; the same view is
                // returned as the key that isViewFromObject compares and destroyItem removes.
                container.addView(view1);
                return view1;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages that leave the pager's retained window are detached here and are rebuilt
                // by instantiateItem if shown again.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

        });
        // The holder, and so its ViewPager, can be rebound, so listeners from earlier binds are
        // cleared first; otherwise they would pile up and act on an old page count.
        holder.viewPager.clearOnPageChangeListeners();
        holder.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }
        });

        // Arrow visibility follows the selected page. With size 3, page 0 shows only the right
        // arrow, page 1 shows both, and page 2 shows only the left.
        holder.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {// 第一页
                    holder.ivTurnPageLeft.setVisibility(View.GONE);
                    holder.ivTurnPageRight.setVisibility(View.VISIBLE);
                } else if (position == size - 1) {// 第最后页
                    holder.ivTurnPageLeft.setVisibility(View.VISIBLE);
                    holder.ivTurnPageRight.setVisibility(View.GONE);
                } else {
                    holder.ivTurnPageLeft.setVisibility(View.VISIBLE);
                    holder.ivTurnPageRight.setVisibility(View.VISIBLE);
                }
            }
        });


        // 点击上一页
        holder.ivTurnPageLeft.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Steps back one page; ViewPager clamps an index below 0 to the first page.
                int currentItem = holder.viewPager.getCurrentItem();
                holder.viewPager.setCurrentItem(currentItem - 1);
            }
        });

        // 点击下一页
        holder.ivTurnPageRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Steps one page forward from whatever page is currently showing.
                int currentItem = holder.viewPager.getCurrentItem();
                holder.viewPager.setCurrentItem(currentItem + 1);
            }
        });

    }


    /**
     * Fills one slot of a page, or hides it when the page has run out of shops. INVISIBLE rather
     * than GONE keeps the slot's space, so the remaining shops stay in their left and middle
     * positions.
     */
    private static void bindShop(Context context, HomeInfo.HomeShopBean bean, ImageView iv, TextView tv) {
        if (bean == null) {
            iv.setVisibility(View.INVISIBLE);
            tv.setVisibility(View.INVISIBLE);
            return;
        }
        GlideUtils.display(context, bean.getCover(), iv);
        tv.setText(bean.getShop_name());
    }


    @Override
    public int getItemCount() {
        // The whole section is one item whatever the shop count; 0 removes it when there is
        // nothing to show.
        return mList == null || mList.isEmpty() ? 0 : 1;
    }


    /**
     * Replaces the list by reference and rebinds, which rebuilds the pager with the new page
     * count.
     */
    public void setData(List<HomeInfo.HomeShopBean> list) {
        mList = list;
        notifyDataSetChanged();
    }


    /**
     * Holds the pager and the two arrow images from item_index_type; onBindViewHolder configures
     * all three on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewPager viewPager;
        private final ImageView ivTurnPageLeft;
        private final ImageView ivTurnPageRight;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.view_pager);
            ivTurnPageLeft = itemView.findViewById(R.id.iv_turn_page_left);
            ivTurnPageRight = itemView.findViewById(R.id.iv_turn_page_right);

        }
    }


}
