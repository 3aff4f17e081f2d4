/*
 * Provides a single sticky row in a vlayout list holding a horizontal strip of category tabs. The
 * strip's contents come from one NewsListingTabChildAdapte, created lazily and kept for the
 * lifetime of this adapter. setData and setActivityId update the stored categories and current
 * activity id and request a rebind, which pushes the new values into that child adapter. A tab
 * click is reduced to its activity id and forwarded to the OnTabeClickLintener set through
 * setOnTabClickLintener.
 */
package com.peldetec.baozi.ui.acitive.newListing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.newListing.adapter.child.NewsListingTabChildAdapte;
import com.peldetec.libdata.bean.home.NewListingInfo;

import java.util.List;

public class IndexNewsListingCenterAdapte extends DelegateAdapter.Adapter<IndexNewsListingCenterAdapte.MyHolder> {

    private List<NewListingInfo.CategoryBean> mCategoryList;
    private Context context;
    private LayoutInflater inflater;
    private int mActivityId;
    private OnTabeClickLintener mListener = null;
    /**
     * This is the single tab adapter shared across all binds of this adapter. Keeping one instance
     * lets later updates go through setData rather than rebuilding the strip.
     */
    private NewsListingTabChildAdapte shopCouponDetailAdapte;

    public IndexNewsListingCenterAdapte(Context context, List<NewListingInfo.CategoryBean> categoryBeanList,int activeId) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mActivityId = activeId;
        this.mCategoryList = categoryBeanList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newslisting_tab, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // The tab adapter is created once, on the first bind, and kept in a field. Later binds
        // push the current category list and activity id into it, and a strip that does not
        // hold it yet gets it attached.
        if (shopCouponDetailAdapte == null){
            shopCouponDetailAdapte = new NewsListingTabChildAdapte(context, mCategoryList,mActivityId);
            shopCouponDetailAdapte.setOnTabClickListener(new NewsListingTabChildAdapte.OnTabClickLintener() {
                // Only the activity id is forwarded. The tab position given by the child is not
                // passed to the outer listener.
                @Override
                public void OnTabListener(int tabPosition, int activityId) {
                    if (mListener != null){
                        mListener.OnTabClick(activityId);
                    }
                }
            });
        }else {
            shopCouponDetailAdapte.setData(mCategoryList,mActivityId);
        }
        // Comparing by identity avoids installing a fresh layout manager and re-attaching the
        // adapter on every rebind, which would reset the strip's scroll position. It only happens
        // the first time a holder is bound.
        if (holder.rv_tab.getAdapter() != shopCouponDetailAdapte){
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rv_tab.setLayoutManager(layoutManager);
            holder.rv_tab.setAdapter(shopCouponDetailAdapte);
        }
    }

    /**
     * Only the id changes here, but notifyDataSetChanged still rebinds the row, so the else branch
     * above passes the new id and the unchanged list to the tab adapter.
     */
    public void setActivityId(int activityId){
        this.mActivityId = activityId;
        notifyDataSetChanged();
    }

    public void setData(List<NewListingInfo.CategoryBean> categoryBeanList,int activeId){
        this.mActivityId = activeId;
        this.mCategoryList = categoryBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one row, even with a null or empty category list, so the tab strip is laid out in
        // every case and its contents depend on the child adapter.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout's StickyLayoutHelper keeps this row pinned once the list scrolls it to the edge,
        // so the tabs stay visible above the goods.
        return new StickyLayoutHelper();
    }

    public interface OnTabeClickLintener{
        void OnTabClick(int activityId);
    }

    public void setOnTabClickLintener(OnTabeClickLintener listener){
        this.mListener = listener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Receives the shared tab adapter and its horizontal LinearLayoutManager on the first bind
         * of this holder.
         */
        RecyclerView rv_tab;

        public MyHolder(View view) {
            super(view);
            rv_tab = view.findViewById(R.id.rv_tab);
        }
    }
}
