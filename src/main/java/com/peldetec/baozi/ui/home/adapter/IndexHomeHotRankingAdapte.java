/*
 * Shows hot-ranking activity images in a two-column grid, one image per list entry. Each bind
 * loads the entry's picture and wires a tap that passes the entry's activity id to the listener
 * set through setOnRankingClickListener. setData swaps the list and redraws all cells.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

public class IndexHomeHotRankingAdapte extends DelegateAdapter.Adapter<IndexHomeHotRankingAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<HomeInfo.HotListBean.HotTopBean> mHotTopList;
    /**
     * Null until a listener is set; taps made before then do nothing.
     */
    private onRankingClickLintener mListener = null;

    public IndexHomeHotRankingAdapte(Context context, List<HomeInfo.HotListBean.HotTopBean> topList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHotTopList = topList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_home_hot_ranking, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        if (mHotTopList == null || mHotTopList.size() == 0) return;
        final HomeInfo.HotListBean.HotTopBean hotTopBean = mHotTopList.get(position);

        // A null entry in the list is skipped without binding.
        if(hotTopBean==null) return;
        String image = hotTopBean.getApp_pic();
        // Captured as final so the tap handler forwards the id of the entry bound at that time; a
        // rebind installs a new handler.
        final String activity_id = hotTopBean.getActivity_id();

        GlideUtils.display(context, image, holder.ivAction);
        holder.ivAction.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    mListener.onRankingClick(activity_id);
                }
            }
        });
    }

    public void setData(List<HomeInfo.HotListBean.HotTopBean> hotTopList) {
        this.mHotTopList = hotTopList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Zero for a null list, so no cell binds until data arrives.
        return mHotTopList == null ? 0 : mHotTopList.size();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two equal columns; setGap sets both spacings to 10, and the two calls below set them
        // again to the same value.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            // 设置固定的布局间隙
            layoutHelper.setGap(10);
            // 设置垂直间隙
            layoutHelper.setVGap(10);
            // 设置水平间隙
            layoutHelper.setHGap(10);
            // Margins are 25 on the left and right and 15 on the top and bottom, applied around
            // the whole grid.
            layoutHelper.setMargin(25, 15, 25, 15);

        return layoutHelper;
    }
    /**
     * 将点击逻辑交给业务处理
     */
    public interface onRankingClickLintener {
        /**
         * Called with the tapped entry's activity id.
         */
        void onRankingClick(String jump_type);
    }


    public class MyHolder extends RecyclerView.ViewHolder  {

        RCImageView ivAction;

        public MyHolder(View itemView) {
            super(itemView);
            ivAction = itemView.findViewById(R.id.iv_action);
        }
    }

    public void setOnRankingClickListener(onRankingClickLintener listener){
        this.mListener = listener;
    }
}
