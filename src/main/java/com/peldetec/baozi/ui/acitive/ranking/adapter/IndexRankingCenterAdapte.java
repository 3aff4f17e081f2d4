/*
 * Shows a sticky strip of horizontal tabs, one per HotListBean, drawn by IndexTabChildAdapte
 * together with the current activity id. The strip is a single row that exists whenever the hot
 * list is non-null. setData and setActivityId store new values and trigger a rebind. The first
 * bind builds the child adapter, and later binds push the new list and id into it, reattaching it
 * when a holder's RecyclerView holds another adapter. Tab taps pass an activity id up to the
 * listener from setOnTabClickLintener.
 */
package com.peldetec.baozi.ui.acitive.ranking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.ranking.adapter.child.IndexTabChildAdapte;
import com.peldetec.libdata.bean.home.RankingListInfo;

import java.util.List;

public class IndexRankingCenterAdapte extends DelegateAdapter.Adapter<IndexRankingCenterAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Created on the first bind and kept for the life of this adapter, so its tab click hook is
     * set up once.
     */
    private IndexTabChildAdapte indexTabChildAdapte;
    private List<RankingListInfo.HotListBean> mHotListBean;
    /**
     * Handed to the child adapter together with the list on every bind.
     */
    private String mActivityId;

    public IndexRankingCenterAdapte(Context context,List<RankingListInfo.HotListBean> hotListBean,String activityId) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mActivityId = activityId;
        this.mHotListBean = hotListBean;
    }

    private OnTabeClickLintener mListener = null;

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ranking_tab, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // First bind: give the holder's RecyclerView a horizontal manager and the new child
        // adapter, and route tab taps to mListener, which is read only when a tab is tapped.
        if (indexTabChildAdapte == null){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rv_tab.setLayoutManager(linearLayoutManager);
            indexTabChildAdapte = new IndexTabChildAdapte(context,mHotListBean,mActivityId);
            holder.rv_tab.setAdapter(indexTabChildAdapte);
            indexTabChildAdapte.setOnTabClickListener(new IndexTabChildAdapte.OnTabClickLintener() {
                @Override
                public void OnTabListener(String activityId) {
                    if (mListener != null){
                        mListener.OnTabClick(activityId);
                    }
                }
            });
        }else{
            // Later binds reuse the child adapter and push the current list and id into it.
            indexTabChildAdapte.setData(mHotListBean,mActivityId);
            // A holder whose RecyclerView holds no adapter or a different one, such as a newly
            // inflated holder, needs its own horizontal manager and the shared child adapter;
            // without this its tab strip would stay empty.
            if (holder.rv_tab.getAdapter() != indexTabChildAdapte){
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                holder.rv_tab.setLayoutManager(linearLayoutManager);
                holder.rv_tab.setAdapter(indexTabChildAdapte);
            }
        }

    }

    /**
     * Changes only the id and keeps the list; the rebind passes the id to the child adapter
     * through its setData.
     */
    public void setActivityId(String activityId) {
        this.mActivityId = activityId;
        notifyDataSetChanged();
    }

    public void setData(List<RankingListInfo.HotListBean> mHotListBean, String mActivityId) {
        this.mActivityId = mActivityId;
        this.mHotListBean = mHotListBean;
        notifyDataSetChanged();
    }





    @Override
    public int getItemCount() {
        // One row whenever a list is set, even an empty one; a null list hides the strip.
        return mHotListBean == null ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // StickyLayoutHelper keeps this row pinned in view while the page scrolls.
        return new StickyLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_tab;

        public MyHolder(View itemView) {
            super(itemView);
            rv_tab = itemView.findViewById(R.id.rv_tab);

        }
    }


    //监听子项点击
    public void setOnTabClickLintener(OnTabeClickLintener listener){
        this.mListener = listener;
    }


    /**
     * 自定义监听接口
     */

    public interface OnTabeClickLintener{
        void OnTabClick(String activityId);
    }

}
