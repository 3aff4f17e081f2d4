/*
 * Renders the home page's top section as one DelegateAdapter row: an optional banner image above
 * an optional four-column icon grid. setDate stores both parts and refreshes the adapter.
 * getItemCount drops the row entirely when neither part has content. Banner and icon taps go to
 * the single OnItemClickListener.
 */
package com.peldetec.baozi.ui.home_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.home_new.adapter.child.HomeNewIconAdapter;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeNewBean;

import java.util.List;

/**
 * description：首页banner区
 */
public class HomeNewBannerAdapter extends DelegateAdapter.Adapter<HomeNewBannerAdapter.ViewHolder> {

    /**
     * Captured in onCreateViewHolder and then used for image loading and the grid layout manager
     * during binding, which always comes after creation.
     */
    private Context mContext;
    private HomeNewBean.BannerListBean.BannerOneBean mBannerOneBean;
    private List<HomeNewBean.IconBean> mIconList;

    private OnItemClickListener mOnItemClickListener;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out exactly one full-width item, which matches the count of at
        // most 1.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_new_banner, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //top_banner
        if (mBannerOneBean != null && !FormatUtil.isNull(mBannerOneBean.getImage())) {
            holder.ivCover.setVisibility(View.VISIBLE);
            GlideUtils.display(mContext, mBannerOneBean.getImage(), holder.ivCover);
            holder.ivCover.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The click reads the field at click time, so it reports whatever bean
                        // setDate stored last.
                        mOnItemClickListener.onTopBannerClick(mBannerOneBean);
                    }
                }
            });

        } else {
            holder.ivCover.setVisibility(View.GONE);
        }

        //icon-list
        if (mIconList != null && !mIconList.isEmpty()) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            // A new child adapter and a new GridLayoutManager are attached on every bind.
            HomeNewIconAdapter adapter = new HomeNewIconAdapter(mIconList);
            holder.recyclerView.setAdapter(adapter);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            adapter.setOnItemClickListener((view, position1) -> {
                if (mOnItemClickListener != null) {
                    // position1 is the position inside the icon grid, and it indexes mIconList as
                    // held when the click happens.
                    mOnItemClickListener.onIconClick(position1, mIconList.get(position1));
                }
            });
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row exists if either part has content: an empty icon list with a banner image gives
        // 1, while a missing banner together with no icons gives 0.
        if (mIconList == null || mIconList.isEmpty()) {
            if (mBannerOneBean == null || FormatUtil.isNull(mBannerOneBean.getImage())) {
                return 0;
            }
        }

        return 1;
    }

    /**
     * Accepts null for either part, and each part is then hidden when the row binds.
     */
    public void setDate(HomeNewBean.BannerListBean.BannerOneBean bannerOneBean, List<HomeNewBean.IconBean> iconList) {
        mBannerOneBean = bannerOneBean;
        mIconList = iconList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives taps from both parts of the banner row; icon taps carry their grid position.
     */
    public interface OnItemClickListener {
        void onTopBannerClick(HomeNewBean.BannerListBean.BannerOneBean bannerOneBean);

        void onIconClick(int position, HomeNewBean.IconBean iconBean);
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivCover;
        private final RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }
}
