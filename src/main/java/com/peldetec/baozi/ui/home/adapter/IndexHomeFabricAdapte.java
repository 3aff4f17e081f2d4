/*
 * Binds one home-page row per product category: a banner, a title, a horizontal list of that
 * category's goods, and a ViewPager showing the goods two per page with left and right arrows.
 * Each bind builds a new child adapter and pager adapter from the row's goods. Child clicks,
 * banner taps and "more" taps go to the ItemOnClickLintener set by setOnHomeTopicClickListener. A
 * banner tap either hands the jump data to the listener or opens a web page route with the app's
 * language appended, and setData swaps the list and rebinds every row.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.home.adapter.childAdpter.IndexHomeTopicDetailAdapte;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

/**
 * Function:  首页话题
 * <p>
 */
public class IndexHomeFabricAdapte extends DelegateAdapter.Adapter<IndexHomeFabricAdapte.MyHolder> {


    private Context context;
    private LayoutInflater inflater;
    private List<HomeInfo.CategoryGoodsBean> mCategoryGoodsList;
    /**
     * Overwritten on each bind, so it holds only the child adapter of the row bound last.
     */
    private IndexHomeTopicDetailAdapte indexHomeTopicDetailAdapte;
    private ItemOnClickLintener mListener = null;

    public IndexHomeFabricAdapte(Context context, List<HomeInfo.CategoryGoodsBean> goodsList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        mCategoryGoodsList = goodsList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_topic_selct, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        if (mCategoryGoodsList == null || mCategoryGoodsList.size() == 0) {
            return;
        }
        HomeInfo.CategoryGoodsBean categoryGoodsBean = mCategoryGoodsList.get(position);
        final List<HomeInfo.CategoryGoodsBean.GoodsBeanXXX> goodsList = categoryGoodsBean.getGoods();
        final String banner = categoryGoodsBean.getBanner();
        final String name = categoryGoodsBean.getName();
        GlideUtils.display(context, banner, holder.iv_topic);
        final int is_url = categoryGoodsBean.getIs_url();
        final String url = categoryGoodsBean.getUrl();

        // A new child adapter is made on each bind from this row's goods; the callbacks wired
        // below capture this row's category id and name.
        indexHomeTopicDetailAdapte = new IndexHomeTopicDetailAdapte(context, goodsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rvCateory.setLayoutManager(layoutManager);
        holder.rvCateory.setAdapter(indexHomeTopicDetailAdapte);
        final String category_id = categoryGoodsBean.getCategory_id();
        final int action_id = categoryGoodsBean.getAction_id();
        final JumpValueBean jump_value = categoryGoodsBean.getCategory_jump();
        // Goods taps are passed on unchanged, while the "more" tap becomes this row's category id
        // and name.
        indexHomeTopicDetailAdapte.setOnTopicListener(new IndexHomeTopicDetailAdapte.TopicGoodsClickListener() {
            @Override
            public void onTopicGoodsClick(String id, String is_recommend) {
                if (mListener != null) {
                    mListener.OnTopicGoodsClick(id, is_recommend);
                }
            }

            @Override
            public void onTopicMoreClick() {
                if (mListener != null) {
                    mListener.OnTopicMoreClick(category_id, name);
                }
            }
        });
        holder.iv_topic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    // An is_url of 0 opens an in-app activity page, but only when jump data
                    // exists; any other value opens the url in the web activity.
                    if (is_url == 0) {
                        //活动会场
                        if (jump_value != null) {
                            mListener.OnActiveMoreClick(action_id, jump_value);
                        }
                    } else {
                        String languageType = GlobalUtils.getLanguageType();
                        Bundle bundle = new Bundle();
                        // The page url gets "?lang=" plus the current language type, and the
                        // category name becomes the page title.
                        bundle.putString("urlLink", url + "?lang=" + languageType);
                        bundle.putString("title", name);
                        bundle.putBoolean("isAdvertising", false);
                        ARouterUtil.goActivity("/base/web_activity", bundle);
                    }
                }
            }
        });
        // Each page holds two goods, so an odd last item stays out of the pager: 5 goods give 2
        // pages showing items 0 to 3.
        final int size = goodsList.size()  /2;
        // A freshly set pager starts on page 0, so the left arrow is hidden and the right arrow
        // shows only when there is a second page.
        holder.ivTurnPageLeft.setVisibility(View.GONE);
        if (size == 0 || size == 1) {
            holder.ivTurnPageRight.setVisibility(View.GONE);
        } else {
            holder.ivTurnPageRight.setVisibility(View.VISIBLE);
        }
        holder.tvTitle.setText(name);
        holder.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return size;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View inflate = View.inflate(context, R.layout.pager_quality, null);
                ImageView imageView1 = inflate.findViewById(R.id.iv_left_image);
                ImageView imageView2 = inflate.findViewById(R.id.iv_right_image);
                TextView tvLeftTitle = inflate.findViewById(R.id.tv_left_title);
                TextView tvRightTitle = inflate.findViewById(R.id.tv_right_title);
                TextView tvLeftPrice = inflate.findViewById(R.id.tv_left_price);
                TextView tvRightPrice = inflate.findViewById(R.id.tv_right_price);
                TextView tvLeftMarkPrice = inflate.findViewById(R.id.tv_left_origin_price);
                TextView tvRightMarkPrice = inflate.findViewById(R.id.tv_right_origin_price);
                // Page p shows goods 2p and 2p+1, which stay in range because the page count
                // rounds down.
                HomeInfo.CategoryGoodsBean.GoodsBeanXXX leftGoods = goodsList.get(position * 2);
                HomeInfo.CategoryGoodsBean.GoodsBeanXXX rightGoods = goodsList.get(position * 2 + 1);
                GlideUtils.display(context, leftGoods.getCover(), imageView1);
                GlideUtils.display(context, rightGoods.getCover(), imageView2);
                tvLeftTitle.setText(leftGoods.getName());
                tvRightTitle.setText(rightGoods.getName());
                tvLeftPrice.setText("$" + leftGoods.getPrice());
                tvRightPrice.setText("$" + rightGoods.getPrice());
                String left_market_price = leftGoods.getMarket_price();
                if (!FormatUtil.isNull(left_market_price)) {
                    tvLeftMarkPrice.setText("$" + left_market_price);
                    // Strike-through is added to the existing paint flags. The original
                    // price is crossed out only when it is present.
                    tvLeftMarkPrice.getPaint().setFlags(tvLeftMarkPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                String right_market_price = rightGoods.getMarket_price();
                if (!FormatUtil.isNull(right_market_price)) {
                    tvRightMarkPrice.setText("$" + right_market_price);
                    tvRightMarkPrice.getPaint().setFlags(tvRightMarkPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // The inflated page is added to the container and also returned as its key;
                // isViewFromObject compares that key by identity, and destroyItem removes the
                // page.
                container.addView(inflate);
                return inflate;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Holders are recycled, so listeners left from an earlier row are removed before adding
        // this one, whose page count may differ.
        holder.viewPager.clearOnPageChangeListeners();
        holder.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The first page hides the left arrow and the last hides the right; with 3 pages,
                // page 1 shows both arrows.
                if (position == 0) {
                    holder.ivTurnPageLeft.setVisibility(View.GONE);
                    holder.ivTurnPageRight.setVisibility(View.VISIBLE);
                } else if (position == size - 1) {
                    holder.ivTurnPageLeft.setVisibility(View.VISIBLE);
                    holder.ivTurnPageRight.setVisibility(View.GONE);
                } else {
                    holder.ivTurnPageLeft.setVisibility(View.VISIBLE);
                    holder.ivTurnPageRight.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each arrow moves the pager one page from its current item.
        holder.ivTurnPageLeft.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                int item = holder.viewPager.getCurrentItem();
                holder.viewPager.setCurrentItem(item - 1);
            }
        });
        holder.ivTurnPageRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                int item = holder.viewPager.getCurrentItem();
                holder.viewPager.setCurrentItem(item + 1);
            }
        });


    }


    /**
     * Replaces the category list and rebinds every row, which rebuilds each row's child and pager
     * adapters.
     */
    public void setData(List<HomeInfo.CategoryGoodsBean> goodsList) {
        this.mCategoryGoodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCategoryGoodsList == null ? 0 : mCategoryGoodsList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
       return  new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private RecyclerView rvCateory;
        private RCImageView iv_topic;
        private TextView tvTitle;
        private ViewPager viewPager;
        private ImageView ivTurnPageLeft, ivTurnPageRight;

        public MyHolder(View itemView) {
            super(itemView);
            rvCateory = itemView.findViewById(R.id.rv_category);
            iv_topic = itemView.findViewById(R.id.iv_topic);
            tvTitle = itemView.findViewById(R.id.tv_title);
            viewPager = itemView.findViewById(R.id.view_pager);
            ivTurnPageLeft = itemView.findViewById(R.id.iv_turn_page_left);
            ivTurnPageRight = itemView.findViewById(R.id.iv_turn_page_right);
        }
    }


    public void setOnHomeTopicClickListener(ItemOnClickLintener listener) {
        this.mListener = listener;
    }


    //自定义接口
    public interface ItemOnClickLintener {
        void OnTopicGoodsClick(String id, String is_recommend);

        void OnTopicMoreClick(String category_id, String name);

        void OnActiveMoreClick(int action_id, JumpValueBean jump_value);
    }


}
