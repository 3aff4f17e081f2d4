/*
 * Supplies one vertical section of a vlayout DelegateAdapter list, binding each lottery history
 * DataBean into a row with a cover image, name, dollar-prefixed price, and a mask and share button
 * that depend on status. The caller fills it through setData or addData, and each of these
 * refreshes the whole section. It also registers an OnItemChildClickListener to receive taps. The
 * context is captured when the first view holder is created and is reused while binding. A row tap
 * forwards the bean's activity value, and a share tap forwards the whole bean.
 */
package com.peldetec.baozi.ui.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.LotteryHistoryBean.DataBean;

import java.util.List;

public class LotteryGoodsAdapter extends DelegateAdapter.Adapter<LotteryGoodsAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind that loads images
     * with it.
     */
    private Context mContext;
    /**
     * Rows are shown in list order, and null means an empty section. addData appends into this
     * same list object, so the list the caller handed to setData is changed as well.
     */
    private List<DataBean> mList;

    /**
     * 子项点击监听事件
     */
    private OnItemChildClickListener mOnItemChildClickListener;


    /**
     * Lays this adapter's rows out as a single linear column inside the shared vlayout layout.
     */
    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    @NonNull
    @Override
    public LotteryGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for onBindViewHolder, which has no parent from which to read a context.
        mContext = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params of the XML root apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lottery_goods, parent, false);
        return new LotteryGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LotteryGoodsAdapter.ViewHolder holder, int position) {
        // The position is always below mList.size(), because getItemCount reports that size.
        DataBean bean = mList.get(position);
        // A null entry leaves the recycled holder showing its previous content and listeners,
        // since nothing here resets it.
        if (bean != null) {
            GlideUtils.display(mContext, bean.getCover(), holder.mIvCover);
            holder.mTvTitle.setText(bean.getName());

            // Builds "$" at 13sp, where the true flag selects sp, followed by the price text at
            // the view's own size; for example, price "9.99" renders as "$9.99".
            holder.mTvPrice.setText(new SpanUtils()
                    .append("$").setFontSize(13, true)
            .append(bean.getPrice())
            .create());

            // Status 2 removes the mask and offers sharing. Any other status, including unexpected
            // values, shows the mask and makes the share icon INVISIBLE, so it keeps its space.
            // Both branches set both views because holders are recycled.
            if (bean.getStatus() == 2) {
                holder.mViewMask.setVisibility(View.GONE);
                holder.mIvShare.setVisibility(View.VISIBLE);
            } else {
                holder.mViewMask.setVisibility(View.VISIBLE);
                holder.mIvShare.setVisibility(View.INVISIBLE);
            }

            // Listeners are set again on every bind so that a recycled holder reports the bean now
            // at this position. The listener field is read at click time, so a listener registered
            // after binding still receives taps.
            holder.mClContainer.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onDetailClick(bean.getActivity());
                    }
                }
            });
            holder.mIvShare.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onShareClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the list by reference and redraws the whole section; passing null empties it.
     */
    public void setData(List<DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends only when both lists exist. If setData was never called, mList is null and the new
     * items are dropped, but a full refresh still runs.
     */
    public void addData(List<DataBean> list) {
        if (list != null && mList != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /**
     * Caches the row's child views once, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvCover;
        private final TextView mTvTitle;
        private final TextView mTvPrice;
        private final ImageView mIvShare;
        private final ConstraintLayout mClContainer;
        private final View mViewMask;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvCover = itemView.findViewById(R.id.iv_cover);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mIvShare = itemView.findViewById(R.id.iv_share);
            mClContainer = itemView.findViewById(R.id.cl_container);
            mViewMask = itemView.findViewById(R.id.view_mask);
        }
    }

    /**
     * item子项点击监听事件
     */
    public interface OnItemChildClickListener {

        /**
         * 详情点击监听事件
         * @param activityId 活动id
         */
        void onDetailClick(int activityId);

        /**
         * 分享按钮点击监听事件
         * @param dataBean dataBean
         */
        void onShareClick(DataBean dataBean);
    }
}
