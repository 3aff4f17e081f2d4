/*
 * Shows category entries, each as an image and a title, and forwards taps to a listener set from
 * outside. onCreateViewHolder inflates a row and attaches one click handler per holder, and
 * onBindViewHolder later fills that holder from the list entry at the given position. The list is
 * kept by reference, so changes made to it elsewhere show only after the adapter is notified.
 */
package com.peldetec.baozi.ui.home_new.adapter.child;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeNewBean;

import java.util.List;

/**
 * 首页分类适配类
 */
public class HomeNewCategoryChildAdapter extends RecyclerView.Adapter<HomeNewCategoryChildAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private final List<HomeNewBean.CategoryListBean> mList;

    public HomeNewCategoryChildAdapter(List<HomeNewBean.CategoryListBean> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here and reused by onBindViewHolder for image
        // loading, so binding relies on a holder having been created first.
        mContext = parent.getContext();
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_new_category_child, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read from the holder when the tap happens, not when the
                    // holder is created, so a recycled holder reports the row it currently shows.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeNewBean.CategoryListBean bean = mList.get(position);
        GlideUtils.display(mContext, bean.getPic(), holder.ivCover);
        holder.tvTitle.setText(bean.getTitle());
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so onBindViewHolder never indexes into a null list.
        return (mList == null || mList.isEmpty()) ? 0 : mList.size();
    }

    /**
     * Looks up the two views once per inflated row so that binding only has to set values.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivCover;
        private final TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }

    /**
     * recyclerView 点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
