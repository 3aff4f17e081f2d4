/*
 * Renders a list of activity sections, one row per XinGoodsBean, inside a vlayout DelegateAdapter.
 * Each row shows the section's banner image through GlideUtils and a nested three-column grid of
 * that section's goods, driven by a NewsListingActiveChildAdapte. A goods click inside any nested
 * grid is relayed through this adapter to the single ItemOnClickLintener registered with
 * setOnNewsClickListener. Calling setData swaps the list and refreshes every row.
 */
package com.peldetec.baozi.ui.acitive.newListing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.newListing.adapter.child.NewsListingActiveChildAdapte;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.home.NewListingInfo.XinGoodsBean;
import com.peldetec.libdata.bean.home.NewListingInfo.XinGoodsBean.ActivityGoodsBean;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

public class IndexNewListingActiveAdapte extends DelegateAdapter.Adapter<IndexNewListingActiveAdapte.MyHolder> {

    /**
     * May be null, which getItemCount reports as zero rows; onBindViewHolder indexes it directly
     * by position.
     */
    private List<XinGoodsBean> mActiveList;
    private Context context;
    private String mLanguageType;
    private LayoutInflater inflater;
    /**
     * Stays null until setOnNewsClickListener is called; the relay checks it at click time, so
     * clicks before registration are dropped.
     */
    private ItemOnClickLintener mListener = null;

    public IndexNewListingActiveAdapte(Context context,List<XinGoodsBean> activeList,String languageType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mActiveList = activeList;
        this.mLanguageType = languageType;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_news_listing_active, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // The screen width is read on every bind and passed, together with the language type, to
        // the child adapter.
        int screenWidth = ScreenUtils.getScreenWidth();
        // Every bind creates a new three-span GridLayoutManager and a new child adapter, so a
        // recycled row drops its previous section's goods completely.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.rv_goods.setLayoutManager(gridLayoutManager);
        XinGoodsBean data = mActiveList.get(position);
        List<ActivityGoodsBean> goodsList = data.getActivity_goods();
        String appPic = data.getApp_pic();
        GlideUtils.display(context, appPic, holder.iv_banner);
        NewsListingActiveChildAdapte newsListingActiveChildAdapte = new NewsListingActiveChildAdapte(context, goodsList, screenWidth, mLanguageType);
        holder.rv_goods.setAdapter(newsListingActiveChildAdapte);
        // The relay reads mListener when the click happens, not at bind, so a listener registered
        // after binding still receives clicks.
        newsListingActiveChildAdapte.setOnGoodsClickListener(new NewsListingActiveChildAdapte.OnGoodsClickLintener() {
            @Override
            public void OnGoodsClick(String goodsId) {
                if (mListener != null){
                    mListener.OnNewsGoodsClick(goodsId);
                }
            }
        });
    }

    /**
     * Stores the given reference without copying it and triggers a full refresh, which rebuilds
     * every nested grid.
     */
    public void setData(List<XinGoodsBean> activeList){
        this.mActiveList = activeList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mActiveList == null ? 0 : mActiveList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Stacks the section rows vertically within vlayout's shared RecyclerView.
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        RecyclerView rv_goods;
        RCImageView iv_banner;
        public MyHolder(View view) {
            super(view);
            rv_goods = view.findViewById(R.id.rv_goods);
            iv_banner = view.findViewById(R.id.iv_banner);
        }
    }

    public interface ItemOnClickLintener{
        void OnNewsGoodsClick(String goodsId);
    }

    public void setOnNewsClickListener(ItemOnClickLintener listener){
        this.mListener = listener;
    }
}
