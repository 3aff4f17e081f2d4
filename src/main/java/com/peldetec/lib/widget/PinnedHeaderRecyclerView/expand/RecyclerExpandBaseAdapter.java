/*
 * Flattens the groups into adapter positions once per setData call: each group takes one title
 * position, then one per child when the group is expanded and has a child list. getItemCount and
 * getItemViewType read only that map, so a change to a group's expand flag or children shows only
 * after setData runs again. The pinned-holder hooks reuse the subclass's own create and bind
 * methods, so the pinned title is built and bound the same way as a title row.
 */
package com.peldetec.lib.widget.PinnedHeaderRecyclerView.expand;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.widget.PinnedHeaderRecyclerView.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of groups: each group is a title row (view type 0) followed, when expanded,
 * by its children (view type 1). mIndexMap tells for each row its group and child index. Title
 * rows are the ones PinnedHeaderItemDecoration pins.
 */
public abstract class RecyclerExpandBaseAdapter<G, C, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {

    public static final int VIEW_TYPE_TITLE = 0;
    public static final int VIEW_TYPE_CHILD = 1;

    protected List<ExpandGroupItemEntity<G, C>> mDataList = new ArrayList<>();
    /**
     * Keys are adapter positions 0 to n-1 with no gaps; child index -1 marks a title row.
     */
    protected SparseArray<RecyclerViewData> mIndexMap = new SparseArray<>();

    public static class RecyclerViewData {
        private final int mGroupIndex;
        private final int mChildIndex;

        RecyclerViewData(int groupIndex, int childIndex) {
            mGroupIndex = groupIndex;
            mChildIndex = childIndex;
        }

        public int getGroupIndex() {
            return mGroupIndex;
        }

        public int getChildIndex() {
            return mChildIndex;
        }
    }

    public void setData(List<ExpandGroupItemEntity<G, C>> dataList) {
        // Keeps the caller's list itself; null becomes an empty list with no rows.
        mDataList = dataList == null ? new ArrayList<>() : dataList;
        mIndexMap.clear();
        int position = 0;
        for (int g = 0; g < mDataList.size(); g++) {
            // Example: group 0 open with two children and group 1 closed give positions 0 (0,-1),
            // 1 (0,0), 2 (0,1) and 3 (1,-1), four rows in all.
            mIndexMap.put(position++, new RecyclerViewData(g, -1));
            ExpandGroupItemEntity<G, C> group = mDataList.get(g);
            if (group.isExpand() && group.getChildList() != null) {
                for (int c = 0; c < group.getChildList().size(); c++) {
                    mIndexMap.put(position++, new RecyclerViewData(g, c));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mIndexMap.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mIndexMap.get(position).getChildIndex() < 0 ? VIEW_TYPE_TITLE : VIEW_TYPE_CHILD;
    }

    @Override
    public boolean isPinnedPosition(int position) {
        // The bounds check comes first because getItemViewType would fail on a position missing
        // from the map, and the decoration may pass -1 for a child that has no adapter position.
        return position >= 0 && position < getItemCount() && getItemViewType(position) == VIEW_TYPE_TITLE;
    }

    public VH onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    public void onBindPinnedViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position);
    }
}
