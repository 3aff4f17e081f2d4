/*
 * Shows flash-sale time slots, each with a date and a status label. The slot whose activity id
 * equals the current one is highlighted by putting both its text views in the selected state. Row
 * taps go to an OnItemClickListener with the row's layout position. setActivityId moves the
 * highlight and setData replaces the slots as well; both rebind every row.
 */
package com.peldetec.baozi.ui.discount_area.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.SpikeTime;

import java.util.List;

public class LimitTimeAdapter extends RecyclerView.Adapter<LimitTimeAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Id of the highlighted slot. TextUtils.equals counts two nulls as equal, so while this is
     * null a slot with a null activity id is highlighted.
     */
    private String mActivityId;
    /**
     * May be null, in which case getItemCount reports 0.
     */
    private List<SpikeTime.ActivitysBean> mList;

    public LimitTimeAdapter(Context context, List<SpikeTime.ActivitysBean> decorationBeanList,
                            String activityId) {
        mContext = context;
        mList = decorationBeanList;
        mActivityId = activityId;
    }

    /**
     * 用于创建ViewHolder  实例并加载 item的布局
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_limit_time, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * 用于为ViewHolder 视图设置数据
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpikeTime.ActivitysBean activitysBean = mList.get(position);
        holder.tvDate.setText(activitysBean.getDate());
        // Status code mapping: 0 shows limited_sale_started, 1 or 2 show limited_sale_ongoing, and
        // any other value, such as 3 or -1, shows limited_sale_upcoming.
        final int start = activitysBean.getStart();
        if (start == 0) {
            holder.tvTitle.setText(mContext.getResources().getString(R.string.limited_sale_started));
        } else if (start == 1 || start == 2) {
            holder.tvTitle.setText(mContext.getResources().getString(R.string.limited_sale_ongoing));
        } else {
            holder.tvTitle.setText(mContext.getResources().getString(R.string.limited_sale_upcoming));
        }
        // The selected state is set in both branches, so a recycled row that was highlighted is
        // cleared when it shows another slot.
        if (TextUtils.equals(mActivityId, activitysBean.getActivity_id())) {
            holder.tvDate.setSelected(true);
            holder.tvTitle.setSelected(true);
        } else {
            holder.tvDate.setSelected(false);
            holder.tvTitle.setSelected(false);
        }

        holder.llContainer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Taps are ignored until setOnItemClickListener has been called. The position is
                // read when the tap happens.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * 会返回RecyclerView 中item 的个数
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 更新数据
     */
    public void setData(String activityId, List<SpikeTime.ActivitysBean> messageList) {
        // Changes the highlighted id and the slot list together, so the highlight is checked
        // against the new slots in one redraw.
        mActivityId = activityId;
        mList = messageList;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows so the old slot loses its highlight and the matching one gains it.
     */
    public void setActivityId(String activityId) {
        mActivityId = activityId;
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDate;
        private final TextView tvTitle;
        private final LinearLayout llContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            llContainer = itemView.findViewById(R.id.ll_container);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Null until set, and then it receives taps from every row.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped row container and the row's layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int adapterPosition);
    }
}
