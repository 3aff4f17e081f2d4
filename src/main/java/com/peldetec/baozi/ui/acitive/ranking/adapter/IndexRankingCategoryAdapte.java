/*
 * Shows one block for a ranking activity: a topic image from the activity's app_pic above a
 * three-column grid of its goods, which IndexCategoryChildAdapte draws. The block exists only
 * while an ActivityBean is held, and setData swaps the bean and redraws. A goods tap in the child
 * grid is passed up by goods id to the listener registered with setOnNewsClickListener.
 */
package com.peldetec.baozi.ui.acitive.ranking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.ranking.adapter.child.IndexCategoryChildAdapte;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.home.RankingListInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

public class IndexRankingCategoryAdapte extends DelegateAdapter.Adapter<IndexRankingCategoryAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private IndexCategoryChildAdapte categoryChildAdapte;
    /**
     * Source of both the topic image and the goods list; null means the adapter shows nothing.
     */
    private RankingListInfo.ActivityBean mActivityBean;
    public IndexRankingCategoryAdapte(Context context, RankingListInfo.ActivityBean mActivityBean) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mActivityBean = mActivityBean;
    }

    /**
     * Read when a goods cell is tapped, not when bound, so it may be set before or after binding;
     * while null, taps are dropped.
     */
    private ItemOnClickLintener mListener = null;

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ranking_category, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Screen width is read fresh on each bind and handed to the child adapter.
        int screenWidth = ScreenUtils.getScreenWidth();
        String app_pic = mActivityBean.getApp_pic();
        GlideUtils.display(context, app_pic, holder.iv_topic);
        // A new three-column manager and a new child adapter are built on every bind, so after
        // setData the grid shows the new bean's goods; categoryChildAdapte only refers to the
        // latest one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.rv_goods.setLayoutManager(gridLayoutManager);
        List<RankingListInfo.ActivityBean.GoodsBean> goods = mActivityBean.getGoods();
        categoryChildAdapte = new IndexCategoryChildAdapte(context,goods,screenWidth);
        holder.rv_goods.setAdapter(categoryChildAdapte);
        //监听
        categoryChildAdapte.setOnGoodsClickListener(new IndexCategoryChildAdapte.OnGoodsClickLintener() {
            @Override
            public void OnGoodsClick(String goodsId) {
                if (mListener != null){
                    mListener.OnNewsGoodsClick(goodsId);
                }
            }
        });



    }

    public void setData(RankingListInfo.ActivityBean activityBean) {
        this.mActivityBean = activityBean;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Zero rows without a bean, otherwise one row holding the whole block, so onBindViewHolder
        // only ever sees position 0 and does not read it.
        return mActivityBean == null ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout's LinearLayoutHelper places this single block as a plain row in the page.
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_goods;
        RCImageView iv_topic;
        public MyHolder(View itemView) {
            super(itemView);
            rv_goods = itemView.findViewById(R.id.rv_goods);
            iv_topic = itemView.findViewById(R.id.iv_topic);

        }
    }

    //监听子项点击
    public void setOnNewsClickListener(ItemOnClickLintener listener){
        this.mListener = listener;
    }


    /**
     * 自定义监听接口
     */

    public interface ItemOnClickLintener{

        void OnNewsGoodsClick(String goodsId);
    }


}
