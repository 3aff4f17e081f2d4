package com.peldetec.baozi.ui.home.adapter;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.widget.overLayLayoutManager.CardConfig;
import com.peldetec.libdata.bean.home.HomeInfo;

import java.util.List;

/**
 * Swipe handling of the home card stack: the top card can be thrown left, right, up or down, and
 * a thrown card goes to the back of the list, so the stack loops. While the top card moves, the
 * cards below it grow towards the next level.
 */
public class TanTanCallback extends ItemTouchHelper.SimpleCallback {

    private RecyclerView mRv;
    private RecyclerView.Adapter mAdapter;
    private List<HomeInfo.ShowOffBean.ShowOffListBean> mDatas;

    public TanTanCallback(RecyclerView rv, RecyclerView.Adapter adapter, List<HomeInfo.ShowOffBean.ShowOffListBean> datas) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        mRv = rv;
        mAdapter = adapter;
        mDatas = datas;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only the top card (position 0) can be swiped.
        return viewHolder.getAdapterPosition() == 0 ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        mDatas.add(mDatas.remove(position));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        double threshold = mRv.getWidth() * getSwipeThreshold(viewHolder);
        if (threshold <= 0) {
            return;
        }
        double fraction = Math.min(1, Math.sqrt(dX * dX + dY * dY) / threshold);
        // Children are added bottom card first, so the top card is the last child.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            int level = childCount - i - 1;
            // The bottom card of a full stack already sits at the level above it and stays there.
            if (level > 0 && level < CardConfig.MAX_SHOW_COUNT - 1) {
                child.setScaleX((float) (1 - CardConfig.SCALE_GAP * level + fraction * CardConfig.SCALE_GAP));
                child.setScaleY((float) (1 - CardConfig.SCALE_GAP * level + fraction * CardConfig.SCALE_GAP));
                child.setTranslationY((float) (CardConfig.TRANS_Y_GAP * level - fraction * CardConfig.TRANS_Y_GAP));
            }
        }
    }
}
