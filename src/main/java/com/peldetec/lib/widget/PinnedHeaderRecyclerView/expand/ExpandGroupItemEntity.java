package com.peldetec.lib.widget.PinnedHeaderRecyclerView.expand;

import java.util.List;

/**
 * One group of an expandable list: its header value (parent), its children and whether it is open.
 */
public class ExpandGroupItemEntity<G, C> {

    private G mParent;
    private List<C> mChildList;
    private boolean mExpand;

    public G getParent() {
        return mParent;
    }

    public void setParent(G parent) {
        mParent = parent;
    }

    public List<C> getChildList() {
        return mChildList;
    }

    public void setChildList(List<C> childList) {
        mChildList = childList;
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void setExpand(boolean expand) {
        mExpand = expand;
    }
}
