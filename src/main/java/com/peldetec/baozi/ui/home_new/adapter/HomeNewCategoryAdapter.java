/*
 * Renders the home page's category section as one DelegateAdapter row: an optional banner image
 * above an optional three-column grid of categories. setData stores both parts and refreshes the
 * adapter. getItemCount hides the row when both parts are empty. Banner and category taps go to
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
import com.peldetec.baozi.ui.home_new.adapter.child.HomeNewCategoryChildAdapter;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeNewBean;

import java.util.List;

/**
 * description：首页分类区
 */
public class HomeNewCategoryAdapter extends DelegateAdapter.Adapter<HomeNewCategoryAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder and then used during binding for image loading and the grid layout
     * manager, so creation must come first.
     */
    private Context mContext;
    private HomeNewBean.BannerListBean.BannerFiveBean mBannerFiveBean;
    private List<HomeNewBean.CategoryListBean> mList;

    private OnItemClickListener mOnItemClickListener;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out one full-width item, which matches the count of at most 1.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_new_category, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The banner shows only when the bean exists and FormatUtil.isNull rejects its image;
        // otherwise the view is hidden with GONE, so it takes no space.
        if (mBannerFiveBean != null && !FormatUtil.isNull(mBannerFiveBean.getImage())) {
            holder.ivCover.setVisibility(View.VISIBLE);
            GlideUtils.display(mContext, mBannerFiveBean.getImage(), holder.ivCover);

            holder.ivCover.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // The bean is checked again at click time because setData can replace it with
                    // null after the row was bound.
                    if (mBannerFiveBean != null && mOnItemClickListener != null) {
                        mOnItemClickListener.onCategoryBannerClick(mBannerFiveBean);
                    }
                }
            });
        } else {
            holder.ivCover.setVisibility(View.GONE);
        }

        if (mList != null && !mList.isEmpty()) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            // A new child adapter and a three-column GridLayoutManager are attached on every bind.
            HomeNewCategoryChildAdapter adapter = new HomeNewCategoryChildAdapter(mList);
            holder.recyclerView.setAdapter(adapter);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

            adapter.setOnItemClickListener((view, position1) -> {
                if (mOnItemClickListener != null) {
                    // position1 is the position inside the category grid, and it indexes mList as
                    // held when the tap happens.
                    mOnItemClickListener.onCategoryClick(position1, mList.get(position1));
                }
            });

        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row exists if either part has content: no banner image but a non-empty list gives 1,
        // while no banner image and a null or empty list gives 0.
        if (mBannerFiveBean == null || FormatUtil.isNull(mBannerFiveBean.getImage())) {
            if (mList == null || mList.isEmpty()) {
                return 0;
            }
        }

        return 1;
    }

    /**
     * Either argument may be null, and the matching part is then hidden when the row binds.
     */
    public void setData(HomeNewBean.BannerListBean.BannerFiveBean bannerFiveBean,
                        List<HomeNewBean.CategoryListBean> list) {
        mBannerFiveBean = bannerFiveBean;
        mList = list;
        // Needed because the row count can change between 0 and 1 when the data changes.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives banner taps and category taps, and category taps carry their grid position.
     */
    public interface OnItemClickListener {
        void onCategoryBannerClick(HomeNewBean.BannerListBean.BannerFiveBean bannerFiveBean);

        void onCategoryClick(int position, HomeNewBean.CategoryListBean categoryListBean);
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
