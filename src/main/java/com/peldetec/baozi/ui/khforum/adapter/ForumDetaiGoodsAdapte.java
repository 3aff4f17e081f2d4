/*
 * Shows a related-goods strip on the post detail page as a vlayout section whose row count is the
 * load type given by the caller, so 0 shows no row and 1 shows one. Each row holds a horizontal
 * list driven by one shared RecommendGoodsChildAdapte, created on the first bind and fed the
 * current goods list on later binds. Goods taps from that child adapter pass through to an
 * optional outer listener as a goods id, and setData changes the list and the row count together.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.adapter.child.RecommendGoodsChildAdapte;
import com.peldetec.libdata.databean.ForumDetialNewInfo;

import java.util.List;

public class ForumDetaiGoodsAdapte extends DelegateAdapter.Adapter<ForumDetaiGoodsAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<ForumDetialNewInfo.RelevantGoodsListDTO> mForumGoodsList;
    private OnForumGoodsClickLintener mListener = null;
    /**
     * Returned directly as the item count and not read anywhere else.
     */
    private int mLoadType;
    /**
     * Shared by all rows; null until the first bind.
     */
    private RecommendGoodsChildAdapte forumGoodsAdapter;

    public ForumDetaiGoodsAdapte(Context context, List<ForumDetialNewInfo.RelevantGoodsListDTO> mForumGoodsList, int mLoadType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLoadType = mLoadType;
        this.mForumGoodsList = mForumGoodsList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_detail_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The child adapter and click forwarding are set up only on the first bind; each holder's
        // list gets a layout manager and the child adapter when it lacks them. Later binds just
        // push the current list into the existing child adapter.
        if (forumGoodsAdapter == null) {
            forumGoodsAdapter = new RecommendGoodsChildAdapte(context, mForumGoodsList);
            forumGoodsAdapter.setOnGoodsClickListener(new RecommendGoodsChildAdapte.OnGoodsClickListener() {
                @Override
                public void OnGoodsClick(String goods_id) {
                    if (mListener != null) {
                        mListener.onGoodsDetailClick(goods_id);
                    }
                }
            });
        } else {
            // setData's new list reaches the child adapter only here, when a row is rebound.
            forumGoodsAdapter.setData(mForumGoodsList);

        }
        // Reference comparison: a holder already showing the shared adapter is left alone, and any
        // other holder first gets a new horizontal layout manager, which RecyclerView needs before
        // it can lay out items.
        if (holder.rv_detail_goods.getAdapter() != forumGoodsAdapter) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            //设置水平方向
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rv_detail_goods.setLayoutManager(mLayoutManager);
            holder.rv_detail_goods.setAdapter(forumGoodsAdapter);
        }
    }

    /**
     * Changes list and row count together; (list, 0) removes the row and (list, 1) shows it again.
     */
    public void setData(List<ForumDetialNewInfo.RelevantGoodsListDTO> mForumGoodsList, int mLoadType) {
        this.mForumGoodsList = mForumGoodsList;
        this.mLoadType = mLoadType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mLoadType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Null until set; goods taps are dropped while it is null.
     */
    public void setOnForumGoodsClickListener(OnForumGoodsClickLintener mListener) {
        this.mListener = mListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_detail_goods;

        public MyHolder(View itemView) {
            super(itemView);
            rv_detail_goods = (RecyclerView) itemView.findViewById(R.id.rv_detail_goods);
        }
    }

    /**
     * Receives the id of the goods item tapped in the strip.
     */
    public interface OnForumGoodsClickLintener {
        void onGoodsDetailClick(String goods_id);
    }
}
