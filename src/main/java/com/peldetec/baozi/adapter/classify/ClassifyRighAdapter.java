/*
 * Fills the right column of the category screen with one section per second-level
 * ChildCategoryBeanX, each showing a title and a nested three-column grid driven by
 * ClassifyGoodDetailAdapte. The header fields describe the top-level category currently shown and
 * come from the constructor or the six-argument setData; only the first section displays the
 * banner image and the search bar. Banner taps report the stored action id and jump data, grid
 * taps are forwarded through the same OnClassifyGoodsClickListener, and the search bar opens the
 * goods search screen for the category.
 */
package com.peldetec.baozi.adapter.classify;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.databean.ClassifyCateoryInfo;

import java.util.List;

/**
 * 消费者 分类 右侧
 */

public class ClassifyRighAdapter extends RecyclerView.Adapter<ClassifyRighAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ClassifyCateoryInfo.CategoryListBean.ChildCategoryBeanX> mConsumeList;
    /**
     * The header fields belong to the whole list, not to a section; the one-argument setData
     * leaves them unchanged.
     */
    private String mTitleId;
    private String mTitleIcon;
    private String mCategoryName;
    private int mAction_id;
    private JumpValueBean mCategory_jump;

    public ClassifyRighAdapter(Context mContext, String title_id, String topicPicture, String topicName, List<ClassifyCateoryInfo.CategoryListBean.ChildCategoryBeanX> mConsumeList, int action_id, JumpValueBean category_jump) {
        this.mContext = mContext;
        this.mConsumeList = mConsumeList;
        this.mTitleId = title_id;
        this.mTitleIcon = topicPicture;
        this.mCategoryName = topicName;
        this.mAction_id = action_id;
        this.mCategory_jump = category_jump;
        if (mContext != null)
            inflater = LayoutInflater.from(mContext);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_classify_m_right, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        ClassifyCateoryInfo.CategoryListBean.ChildCategoryBeanX categoryListBean2 = mConsumeList.get(position);
        String name = categoryListBean2.getName();
        // The banner icon is loaded on every row, including rows whose banner is hidden below.
        GlideUtils.display(mContext, mTitleIcon, holder.ivTitle);
        // Only the first section shows the banner and search bar; GONE removes them from layout
        // elsewhere, and both branches are needed because holders are recycled between positions.
        if (position == 0) {
            holder.ll_search.setVisibility(View.VISIBLE);
            holder.ivTitle.setVisibility(View.VISIBLE);
            holder.tv_search.setText(mCategoryName);
        } else {
            holder.ivTitle.setVisibility(View.GONE);
            holder.ll_search.setVisibility(View.GONE);
        }
        holder.ivTitle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // A banner tap does nothing unless both a listener and jump data are present.
                if (mListener != null && mCategory_jump != null) {
                    mListener.onTopicActiveClick(mAction_id, mCategory_jump);
                }
            }
        });
        holder.tv_search.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                // The category name is sent both as the search keyword and as category_name, with
                // the top-level id as category_id.
                bundle.putString("keyword", mCategoryName);
                bundle.putString("category_name", mCategoryName);
                bundle.putString("category_id", mTitleId);
                ARouterUtil.goActivity("/goods/search_activity", bundle);
            }
        });
        holder.tvTitle.setText(name);
        List<ClassifyCateoryInfo.CategoryListBean.ChildCategoryBeanX.ChildCategoryBean> categoryData = categoryListBean2.getChild_category();
        // A new nested adapter and layout manager are created on every bind; with 3 columns, a
        // section with 7 children lays out as rows of 3, 3 and 1.
        ClassifyGoodDetailAdapte classifyGoodDetailAdapte = new ClassifyGoodDetailAdapte(mContext, categoryData);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 3);
        holder.rvGoods.setLayoutManager(mGridLayoutManager);
        holder.rvGoods.setAdapter(classifyGoodDetailAdapte);
        classifyGoodDetailAdapte.setOnTypeListener(new ClassifyGoodDetailAdapte.OnClassifyClickListener() {
            @Override
            public void onTopicGoodsClick(String category_id, String name) {
                // Grid clicks pass up only if this adapter's listener is set when the tap happens.
                if (mListener != null) {
                    mListener.onTopicGoodsClick(category_id, name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    /**
     * Replaces the sections and every header field together, then rebinds all rows.
     */
    public void setData(String title_id, String topicPicture, String topicName, List<ClassifyCateoryInfo.CategoryListBean.ChildCategoryBeanX> categoryBeanXIList, int action_id, JumpValueBean category_jump) {
        this.mConsumeList = categoryBeanXIList;
        this.mTitleId = title_id;
        this.mTitleIcon = topicPicture;
        this.mCategoryName = topicName;
        this.mAction_id = action_id;
        this.mCategory_jump = category_jump;
        notifyDataSetChanged();
    }

    /**
     * 商品跳转点击监听
     */
    private OnClassifyGoodsClickListener mListener;

    public void setOnGoodsListener(OnClassifyGoodsClickListener listener) {
        // Receives both grid-tile clicks and banner clicks for every section.
        mListener = listener;
    }

    /**
     * Replaces only the sections; banner icon, title, id and jump data keep their earlier values.
     */
    public void setData(List<ClassifyCateoryInfo.CategoryListBean.ChildCategoryBeanX> categoryBeanXIList) {
        this.mConsumeList = categoryBeanXIList;
        notifyDataSetChanged();
    }

    /**
     * 商品跳转点击回调
     */
    public interface OnClassifyGoodsClickListener {
        /**
         * 商品右侧列表点击
         * @param category_id
         * @param name
         */
        void onTopicGoodsClick(String category_id, String name);

        /**
         * 专题广告位点击回调
         *
         * @param action_id     专题点击事件ID
         * @param category_jump 专题点击事件跳转参数
         */
        void onTopicActiveClick(int action_id, JumpValueBean category_jump);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvGoods;
        TextView tvTitle;
        AutoFixImageView ivTitle;
        TextView tv_search;
        LinearLayout ll_search;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused for every section it later shows.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_classift_right_name);
            rvGoods = (RecyclerView) itemView.findViewById(R.id.rv_goods);
            ivTitle = itemView.findViewById(R.id.iv_title);
            tv_search = itemView.findViewById(R.id.tv_search);
            ll_search = itemView.findViewById(R.id.ll_search);
        }
    }
}
