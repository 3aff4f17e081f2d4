/*
 * Shows the home page's shared-order posts as a single row holding a stack of swipeable cards.
 * That row's inner RecyclerView gets a ForumDetailAdapter over the whole list, an
 * OverLayCardLayoutManager and an ItemTouchHelper driven by TanTanCallback. The card adapter and
 * the helper are kept in fields. They are rebuilt only when setData has cleared the adapter or a
 * holder whose list shows another adapter is bound, and the old helper is detached first so that
 * one helper is active at a time.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.home.adapter.childAdpter.ForumDetailAdapter;
import com.peldetec.lib.widget.overLayLayoutManager.CardConfig;
import com.peldetec.lib.widget.overLayLayoutManager.OverLayCardLayoutManager;
import com.peldetec.libdata.bean.home.HomeInfo;

import java.util.List;

/**
 * Function:  首页晒单分享
 * <p>
 */
public class IndexHomeForumAdapte extends DelegateAdapter.Adapter<IndexHomeForumAdapte.MyHolder> {


    private Context context;
    private int mScreenWidth;
    private int WHAT_AUTO_PLAY = 1000;
    private int autoPlayDuration = 3000;
    private int currentIndex = 1;
    private LayoutInflater inflater;
    private ForumDetailAdapter stackAdapter;
    private ItemTouchHelper touchHelper;
    /**
     * The whole list feeds one row. getItemCount is 1 whenever the list is non-null, even when it
     * is empty, and in that case the bind does nothing.
     */
    private List<HomeInfo.ShowOffBean.ShowOffListBean> mShowOffList;
    private OnGiftClickLintener mListener = null;

    public IndexHomeForumAdapte(Context context, List<HomeInfo.ShowOffBean.ShowOffListBean> showOffBeanList, int screenWidth) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        mScreenWidth = screenWidth;
        mShowOffList = showOffBeanList;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_fourm, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        if (mShowOffList == null || mShowOffList.size() == 0) {
            return;
        }
        // 卡片列表在数据更新或 holder 变化时重新初始化
        if (stackAdapter == null || holder.rv_goods.getAdapter() != stackAdapter) {
            stackAdapter = new ForumDetailAdapter(mShowOffList, mScreenWidth);
            OverLayCardLayoutManager layoutManager = new OverLayCardLayoutManager();
            holder.rv_goods.setLayoutManager(layoutManager);
            holder.rv_goods.setAdapter(stackAdapter);
            holder.rv_goods.setNestedScrollingEnabled(false);
            ViewGroup.LayoutParams layoutParams = holder.rv_goods.getLayoutParams();
            // The card area is 1.268 times the screen width high; a 1080 px width gives 1369.
            layoutParams.height = (int) (mScreenWidth * 1.268);
            CardConfig.initConfig(context);
            TanTanCallback callback = new TanTanCallback(holder.rv_goods, stackAdapter, mShowOffList);
            // The previous helper is detached from its RecyclerView so that the replaced or reused
            // list does not keep two swipe handlers.
            if (touchHelper != null) {
                touchHelper.attachToRecyclerView(null);
            }
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(holder.rv_goods);
            touchHelper = helper;
        }


    }


    public void setData(List<HomeInfo.ShowOffBean.ShowOffListBean> list) {
        this.mShowOffList = list;
        // Clearing the cached card adapter forces the next bind to build new cards, a new layout
        // manager and a new swipe helper for the new list.
        stackAdapter = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always a single row at most, since the cards for every post live inside it.
        return mShowOffList == null ? 0 : 1;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private RecyclerView rv_goods;

        public MyHolder(View itemView) {
            super(itemView);
            rv_goods = itemView.findViewById(R.id.rv_goods);
        }
    }


    public void setOnHomeGiftClickListener(OnGiftClickLintener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewDetachedFromWindow(MyHolder holder) {
        super.onViewDetachedFromWindow(holder);

    }

    //自定义接口
    public interface OnGiftClickLintener {
        void OnGiftClick(String id);

    }


}
