/*
 * Shows the hot-sell section of the home page as one row of a vlayout list: a banner image above a
 * three-column grid of goods, drawn by a nested KhHotgiftChildAdapte. The section bean is kept in
 * mHotGoodsInfo. setData swaps the bean and notifies, and getItemCount turns it into zero or one
 * row. Taps on the banner or title report the bean's activity id, and taps inside the grid are
 * passed on by goods id, both through the listener set with setOnGoodsClickListener.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.home.adapter.childAdpter.KhHotgiftChildAdapte;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MyDividerItem;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

/**
 * 热销推荐
 */
public class IndexHomeHotSellAdapte extends DelegateAdapter.Adapter<IndexHomeHotSellAdapte.MyHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Child adapter for the goods grid. It is created on a holder's first bind and given new goods
     * lists on later binds, and it is kept on the adapter rather than on the holder.
     */
    private KhHotgiftChildAdapte shopCouponDetailAdapte;
    private HomeInfo.HotListBean mHotGoodsInfo;
    /**
     * Null until setOnGoodsClickListener is called. Each click checks it when the tap happens, so
     * the listener may be set before or after binding.
     */
    private OnGoodsClickLintener mListener = null;
    /**
     * Passed only to the child adapter's constructor, so a later change to the width does not
     * reach an existing grid.
     */
    private int mScreenWidth;


    public IndexHomeHotSellAdapte(Context context, HomeInfo.HotListBean hotGoodsInfo, int mScreenWidth) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mScreenWidth = mScreenWidth;
        this.mHotGoodsInfo = hotGoodsInfo;

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_hot_sell, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        if (mHotGoodsInfo != null) {
            String icon = mHotGoodsInfo.getApp_pic();
            // Captured as a final copy so the click listeners below report the activity id read at
            // this bind; a later setData and rebind installs new listeners carrying the new id.
            final int activity_id = mHotGoodsInfo.getActivity_id();
            List<HomeInfo.HotListBean.GoodsBeanXX> goods = mHotGoodsInfo.getGoods();
            GlideUtils.display(context,icon,holder.iv_hot_topic);
            // The grid, divider, child adapter and child listener are set up on the first bind
            // of each holder only. Later binds just push the new goods list, so the MyDividerItem
            // is never added twice and spacing does not grow.
            if (holder.rv_hot_sell.getAdapter() == null) {
                // Three goods per row, so for example seven goods fill three rows of 3, 3 and 1.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                holder.rv_hot_sell.setLayoutManager(layoutManager);
                shopCouponDetailAdapte = new KhHotgiftChildAdapte(context, goods, mScreenWidth);
                holder.rv_hot_sell.addItemDecoration(new MyDividerItem(20, 0));
                holder.rv_hot_sell.setAdapter(shopCouponDetailAdapte);
                // A goods tap in the grid is passed on as OnRankingGoodsClick with the goods id,
                // not as OnGoodsClick.
                shopCouponDetailAdapte.setOnGoodsClickListener(new KhHotgiftChildAdapte.OnGoodsClickLintener() {
                    @Override
                    public void OnGoodsClick(String id) {
                        if (null != mListener) {
                            mListener.OnRankingGoodsClick(id);
                        }
                    }
                });
            } else {
                shopCouponDetailAdapte.setData(goods);
            }

            // The title and banner listeners are replaced on every bind, so taps always report the
            // activity id of the most recently bound bean.
            holder.tv_title.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnRankingClick(activity_id);
                    }
                }
            });


            holder.iv_hot_topic.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnRankingClick(activity_id);
                    }
                }
            });
        }
    }

    /**
     * Passing null hides the section, because getItemCount then returns 0.
     */
    public void setData(HomeInfo.HotListBean hotGoodsInfo) {
            this.mHotGoodsInfo = hotGoodsInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The whole section is one row; with no bean there is nothing to draw.
        return mHotGoodsInfo == null ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper stacks the single row at full width within the vlayout list.
        return new LinearLayoutHelper();
    }


    /**
     * Finds the grid, title and banner views once per inflated row, so binds need no lookups.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        RecyclerView rv_hot_sell;
        TextView tv_title;


        RCImageView iv_hot_topic;

        public MyHolder(View itemView) {
            super(itemView);
            rv_hot_sell = (RecyclerView) itemView.findViewById(R.id.rv_hot_sell);
            iv_hot_topic = (RCImageView) itemView.findViewById(R.id.iv_hot_topic);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public void setOnGoodsClickListener(OnGoodsClickLintener mListener) {
        this.mListener = mListener;
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnGoodsClickLintener {
        void OnGoodsClick(String id);
        void OnRankingClick(int id);
        void OnRankingGoodsClick(String id);
    }
}
