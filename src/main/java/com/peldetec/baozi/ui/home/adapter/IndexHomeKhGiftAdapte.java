/*
 * Shows the gift-package section of the home page as one row of a vlayout list: a topic image plus
 * a three-column grid of package goods, drawn by a nested KhgiftChildAdapte. The bean lives in
 * mBoxGoodsInfo. setData swaps it and notifies, and getItemCount makes it zero or one row. One
 * child adapter is kept for the life of this adapter and is reattached to any holder whose grid is
 * still empty. Taps on the topic image, the more label or any grid item are reported through the
 * listener set by setOnGiftPacClickListener.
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
import com.peldetec.baozi.ui.home.adapter.childAdpter.KhgiftChildAdapte;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MyDividerItem;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

/**
 * 首页礼包区的适配器
 */
public class IndexHomeKhGiftAdapte extends DelegateAdapter.Adapter<IndexHomeKhGiftAdapte.MyHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Created once on the first bind and reused for every later bind and every holder; only its
     * goods list changes.
     */
    private KhgiftChildAdapte shopCouponDetailAdapte;
    private HomeInfo.BoxGoodsBean mBoxGoodsInfo;
    /**
     * Null until setOnGiftPacClickListener is called. It is read when the tap happens, so it can
     * be set after binding.
     */
    private OnGiftPckClickLintener mListener = null;
    private int mScreenWidth;


    public IndexHomeKhGiftAdapte(Context context, HomeInfo.BoxGoodsBean boxGoodsInfo, int mScreenWidth) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mScreenWidth = mScreenWidth;
        this.mBoxGoodsInfo = boxGoodsInfo;

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_kh_gift, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        if (mBoxGoodsInfo != null) {
            String icon = mBoxGoodsInfo.getApp_pic();
            List<HomeInfo.BoxGoodsBean.GoodsBeanX> goods = mBoxGoodsInfo.getGoods();
            // The child adapter is created only on the first bind. Later binds replace the goods
            // list, and set up the grid and divider only on a holder that has no adapter yet.
            if (shopCouponDetailAdapte == null) {
                // Three package goods per row; for example, five goods fill two rows of 3 and 2.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                holder.rv_kh_gift.setLayoutManager(layoutManager);
                shopCouponDetailAdapte = new KhgiftChildAdapte(context, goods, mScreenWidth);
                holder.rv_kh_gift.addItemDecoration(new MyDividerItem(20, 0));
                holder.rv_kh_gift.setAdapter(shopCouponDetailAdapte);
                // The goods id from the grid is dropped, so any grid tap reports just
                // OnGiftGoodsClick.
                shopCouponDetailAdapte.setOnChildClickListener(new KhgiftChildAdapte.OnCouponClickLintener() {
                    @Override
                    public void OnGoodsClick(String id) {
                        if (null != mListener) {
                            mListener.OnGiftGoodsClick();
                        }
                    }
                });
            } else {
                shopCouponDetailAdapte.setData(goods);
                // A recycled or newly created holder can arrive with an empty grid while the
                // shared child adapter already exists. This branch gives that grid its layout
                // manager, divider and the same adapter, and skips a holder that already has them
                // so the divider is not stacked twice.
                if (holder.rv_kh_gift.getAdapter() == null) {
                    holder.rv_kh_gift.setLayoutManager(new GridLayoutManager(context, 3));
                    holder.rv_kh_gift.addItemDecoration(new MyDividerItem(20, 0));
                    holder.rv_kh_gift.setAdapter(shopCouponDetailAdapte);
                }
            }

            // The topic image is reloaded on every bind, after the grid is set up.
            GlideUtils.display(context,icon,holder.iv_topic);

            // The more label and the topic image both open the full package list through
            // OnGiftPacMoreClick, and both listeners are replaced on each bind.
            holder.tv_gift_package.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnGiftPacMoreClick();
                    }
                }
            });


            holder.iv_topic.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnGiftPacMoreClick();
                    }
                }
            });
        }
    }

    /**
     * A null bean hides the section, because getItemCount then returns 0.
     */
    public void setData(HomeInfo.BoxGoodsBean boxGoodsInfo) {
        this.mBoxGoodsInfo = boxGoodsInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mBoxGoodsInfo == null ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    /**
     * Caches the grid, the more label and the topic image of one inflated row.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        RecyclerView rv_kh_gift;


        TextView tv_gift_package;


        RCImageView iv_topic;

        public MyHolder(View itemView) {
            super(itemView);
            rv_kh_gift = (RecyclerView) itemView.findViewById(R.id.rv_kh_gift);
            tv_gift_package = (TextView) itemView.findViewById(R.id.tv_gift_package);
            iv_topic = (RCImageView) itemView.findViewById(R.id.iv_topic);
        }
    }

    public void setOnGiftPacClickListener(OnGiftPckClickLintener mListener) {
        this.mListener = mListener;
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnGiftPckClickLintener {
        void OnGiftPacMoreClick();
        void OnGiftGoodsClick();
    }
}
