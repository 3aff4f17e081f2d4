/*
 * Shows a single row with an auto-playing image banner above a four-column grid of function
 * buttons. onBindViewHolder sets the banner height from the screen width. It fills the URL list
 * mBanner from mBannerList when that list is empty, hands the URLs to MZBannerView, and creates or
 * refreshes one shared IndexDistributionKeyAdapte for the grid. setBannerData swaps both lists,
 * clears mBanner so the next bind rebuilds it, and asks for a rebind. Banner-page and grid-button
 * taps go to the one ItemOnClickLintener set through setOnBannerClickListener, and are dropped
 * while none is set.
 */
package com.peldetec.baozi.ui.distribution.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.distribution.home.adapter.child.IndexDistributionKeyAdapte;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.databean.DisHomeInfo;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IndexBannerAdapte extends DelegateAdapter.Adapter<IndexBannerAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Banner entries; a null or empty list hides the banner view. Page-click positions index into
     * this list.
     */
    private List<DisHomeInfo.BannerBean> mBannerList;
    /**
     * Built on the first bind and reused afterwards, so later binds only push new icon data into
     * it.
     */
    private IndexDistributionKeyAdapte indexKeyAdapte;
    private List<DisHomeInfo.ButtonsBean> mIconList;

    /**
     * Stays null until setOnBannerClickListener is called; each click handler checks it first.
     */
    private ItemOnClickLintener mListener = null;
    /**
     * Image URLs copied from mBannerList in the same order. This order lets a clicked page index
     * map straight back to its BannerBean.
     */
    private List<String> mBanner = new ArrayList<>();




    public IndexBannerAdapte(Context context, List<DisHomeInfo.BannerBean> bannerList, List<DisHomeInfo.ButtonsBean> iconList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mBannerList = bannerList;
        this.mIconList = iconList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_distribution_banner, parent, false);
        return new MyHolder(view);
    }

    /**
     * With no payloads, this falls back to a full bind. With any payload, it only restarts banner
     * playback when there are banners, and skips the heavier rebind.
     */
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position, @NonNull List<Object> payloads) {
        if(payloads.isEmpty()){
            this.onBindViewHolder(holder,position);
        }else{
            if(mBannerList != null && mBannerList.size()!= 0 ){
                holder.mNormalBanner.start();
            }
        }
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        int windth = ScreenUtils.getScreenWidth();
        //设置banner的高度
        ViewGroup.LayoutParams banerListLayoutParams = holder.mNormalBanner.getLayoutParams();
        double bannerWidth = 0.43;
        // Height is 43% of the screen width, truncated to an int; for example, a 1080 px screen
        // gives 1080 * 0.43 = 464.4, so 464 px.
        banerListLayoutParams.height = (int) (windth * bannerWidth);
        if(mBannerList != null && mBannerList.size() !=0 ){
            holder.mNormalBanner.setVisibility(View.VISIBLE);
        }else{
            holder.mNormalBanner.setVisibility(View.GONE);
        }

        // URLs are copied only while the cache is empty, so repeated binds don't append duplicate
        // pages; setBannerData clears the cache to force a rebuild from the new list.
        if((mBanner == null || mBanner.size() == 0) && mBannerList != null){
            for(int i = 0; i< mBannerList.size() ; i++){
                String paht = mBannerList.get(i).getImage();
                mBanner.add(paht);
            }
        }

        holder.mNormalBanner.setIndicatorVisible(false);
        // Each URL becomes one page rendered by a BannerPaddingViewHolder.
        holder.mNormalBanner.setPages(mBanner, new MZHolderCreator<BannerPaddingViewHolder>() {
            @Override
            public BannerPaddingViewHolder createViewHolder() {
                return new BannerPaddingViewHolder();
            }
        });
        holder.mNormalBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if(mListener != null){
                    // The page position is used directly as an index into mBannerList, which only
                    // works because mBanner mirrors that list.
                    DisHomeInfo.BannerBean bannerBean = mBannerList.get(position);
                    JumpValueBean jumpValueBean = bannerBean.getJump_value();
                    int  action_id = bannerBean.getAction_id();//动作id
                    int need_login = bannerBean.getNeed_login();//是否需要登录
                    String name = bannerBean.getName();
                    // The banner's action id is passed in the listener parameter named position.
                    mListener.OnBanerClick(action_id,need_login,name,jumpValueBean);
                }
            }
        });
        holder.mNormalBanner.start();

        //绑定 功能按钮
        if(indexKeyAdapte == null){
            indexKeyAdapte = new IndexDistributionKeyAdapte(context,mIconList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context,4);
            holder.rv_functionKey.setLayoutManager(gridLayoutManager);
            indexKeyAdapte.setOnNewsListener(new IndexDistributionKeyAdapte.OnNewsClickLintener() {
                @Override
                public void onFunctionKeyClick(int position, JumpValueBean jumpValue, String name) {
                    if(mListener != null){
                    mListener.onFunctionKeyClick(position,jumpValue,name);
                    }
                }
            });
            holder.rv_functionKey.setAdapter(indexKeyAdapte);
        }else{
            indexKeyAdapte.setData(mIconList);
            // A recreated holder's RecyclerView may not carry the shared adapter yet, so it gets a
            // new four-column layout manager and the adapter again.
            if(holder.rv_functionKey.getAdapter() != indexKeyAdapte){
                holder.rv_functionKey.setLayoutManager(new GridLayoutManager(context,4));
                holder.rv_functionKey.setAdapter(indexKeyAdapte);
            }
        }
    }

    public void setBannerData(List<DisHomeInfo.BannerBean> bannerList,List<DisHomeInfo.ButtonsBean> iconList){
        mBannerList = bannerList;

        // Emptying the URL cache makes the next onBindViewHolder reload URLs from the new banner
        // list.
        if(mBanner != null && mBanner.size() >0 ) {
            mBanner.clear();
        }
        mIconList = iconList;
        notifyDataSetChanged();
    }

    public void setKeyIocnData(List<String> iconList){
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder{

        MZBannerView mNormalBanner;
        RecyclerView rv_functionKey;
        LinearLayout ll_content;
        public MyHolder(View itemView) {
            super(itemView);
            mNormalBanner = itemView.findViewById(R.id.banner_normal);
            rv_functionKey = itemView.findViewById(R.id.rv_functionKey);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }

    @Override
    public int getItemCount() {
        // This section is always exactly one row, holding both the banner and the button grid.
        return 1;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Banner page holder: createView inflates the page and keeps its image view, and onBind loads
     * the URL into it with a corner radius of 10.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<String> {
        private AutoFixImageView mImageView;
        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            if (!ActivityUtils.isDestroy(context)) {
                // The image loads only while the context is still alive, so no image request is
                // made for a destroyed screen.
                GlideUtils.displayRadios(context, data, mImageView,10);
            }
        }
    }

    /**
     * Receives banner taps (action id, login flag, name, jump target) and function-button taps
     * (position, jump target, name).
     */
    public interface ItemOnClickLintener{
        void OnBanerClick(int position, int need_login, String name, JumpValueBean jumpValue);
        void onFunctionKeyClick(int position, JumpValueBean jumpValue, String name);
    }

    public void setOnBannerClickListener(ItemOnClickLintener mListener) {
        this.mListener = mListener;
    }
}
