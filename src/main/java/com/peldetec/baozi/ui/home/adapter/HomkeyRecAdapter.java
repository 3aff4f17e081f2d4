/*
 * Shows a flat icon list as grid pages, one RecyclerView item per page, each holding a nested
 * five-column grid driven by an IndexKeyAdapte. The page count comes from the caller's pageSize
 * and is never derived from the list, and each bind cuts that page's slice from the shared list.
 * setData swaps the list and page count together and redraws every page.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.home.adapter.childAdpter.IndexKeyAdapte;
import com.peldetec.libdata.bean.home.HomeInfo;

import java.util.ArrayList;
import java.util.List;

public class HomkeyRecAdapter extends RecyclerView.Adapter<HomkeyRecAdapter.ViewHolder> {
    private List<HomeInfo.IconBean> mIconList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Page count reported by getItemCount; it is never checked against the icon count, so any
     * position from 1 upward shows the same second slice.
     */
    private int pageSize;

    public HomkeyRecAdapter(Context mContext, List<HomeInfo.IconBean> mIconList, int pageSize) {
        this.mIconList = mIconList;
        this.mContext = mContext;
        this.pageSize = pageSize;
        // With a null context the inflater stays null, so the adapter must be given a real context
        // before onCreateViewHolder runs.
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }


    @Override
    public HomkeyRecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = inflater.inflate(R.layout.item_home_rec_key, parent, false);
        return new ViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null or empty list leaves the page's grid as it was, including any adapter from an
        // earlier bind of a recycled holder.
        if (mIconList == null || mIconList.size() <= 0) {
            return;
        }
        List<HomeInfo.IconBean> childList = new ArrayList<>();
        // Position 0 takes icons 0–9 and every other position takes icons 10–19; for example 23
        // icons give 10 on page 0 and 10 on page 1, and icons 20–22 are not shown.
        if (position == 0) {
            for (int i = 0; i < mIconList.size(); i++) {
                HomeInfo.IconBean bean = mIconList.get(i);
                if (i < 10) {
                    childList.add(bean);
                }
            }
        } else {
            if (mIconList.size() > 10) {
                for (int i = 10; i < mIconList.size(); i++) {
                    HomeInfo.IconBean bean = mIconList.get(i);
                    if (i < 20) {
                        childList.add(bean);
                    }
                }
            }
        }

        // A fresh child adapter and grid manager are built on each bind, so a recycled page always
        // shows its own slice; 10 icons in 5 columns fill two rows.
        IndexKeyAdapte indexKeyAdapte = new IndexKeyAdapte(mContext, childList, 0);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        holder.rv_functionKey.setLayoutManager(layoutManager);
        holder.rv_functionKey.setAdapter(indexKeyAdapte);
    }

    @Override
    public int getItemCount() {
        return pageSize;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rv_functionKey;

        public ViewHolder(View itemView) {
            super(itemView);
            rv_functionKey = itemView.findViewById(R.id.rv_functionKey);
        }
    }


    public void setData(List<HomeInfo.IconBean> mIconList, int pageSize) {
        this.mIconList = mIconList;
        this.pageSize = pageSize;
        notifyDataSetChanged();
    }
}
