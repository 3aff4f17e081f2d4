/*
 * Renders a vlayout delegate section where each row is one calendar group: a title plus a nested
 * vertical RecyclerView of goods driven by CalendarListChildAdapter. A group missing its year or
 * month is treated as a preview: its title becomes the "forward to" string and its child adapter
 * gets a null date, which blanks the per-item dates. Clicks in the child lists are forwarded
 * through a bridging listener to the listener given in setOnItemChildClickListener. That listener
 * is read only when a click happens, so it may be set before or after binding.
 */
package com.peldetec.baozi.ui.calendar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.peldetec.baozi.R;
import com.peldetec.libdata.bean.calendar.CalendarBean;

import java.util.List;

/**
 * @apiNote 创建日历-列表adapter
 */
public class CalendarListAdapter extends DelegateAdapter.Adapter<CalendarListAdapter.ViewHolder> {

    /**
     * Null until setData; getItemCount returns 0 in that case.
     */
    private List<CalendarBean.PublicDataBean> mList;
    private Context mContext;
    private OnItemChildClickListener mOnItemChildClickListener;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper stacks the groups one below another inside the vlayout container.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_calendar_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CalendarBean.PublicDataBean bean = mList.get(position);
        // A null group returns early, so a recycled holder keeps whatever it showed for its
        // previous position.
        if (bean == null) {
            return;
        }
        boolean isPreview = false;
        // Either field being empty marks the group as a preview, e.g. a month with an empty year.
        if (TextUtils.isEmpty(bean.getYear()) || TextUtils.isEmpty(bean.getMonth())) {
            isPreview = true;
            //以后发布
            holder.mTvTitle.setText(mContext.getString(R.string.calendar_forward_to));
        } else {
            // The title is a bold "#" at 22dp followed by "month/year" in normal text.
            holder.mTvTitle.setText(new SpanUtils().append("#")
                    .setFontSize(22, true)
                    .setBold()
                    .append(bean.getMonth() + "/" + bean.getYear())
                    .create());
        }
        // Stays null for previews; the child adapter treats null as empty and clears every date
        // line.
        String date = null;
        if (!isPreview) {
            date = bean.getMonth() + "/" + bean.getYear();
        }
        // A new layout manager and child adapter are built on every bind, so a recycled row's
        // nested list always holds only this group's goods.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CalendarListChildAdapter childAdapter = new CalendarListChildAdapter(bean.getGoods(), date);
        holder.mRecyclerView.setAdapter(childAdapter);
        // Wraps the child callbacks and maps them one to one onto this adapter's listener methods.
        childAdapter.setOnItemChildClickListener(new CalendarListChildAdapter.OnItemChildClickListener() {
            @Override
            public void onItemStatusClickListener(int status, String smallId, int activityId) {
                if (mOnItemChildClickListener != null)
                    mOnItemChildClickListener.onItemChildClick(status, smallId, activityId);
            }

            @Override
            public void onItemDetailClickListener(int activityId) {
                if (mOnItemChildClickListener != null)
                    mOnItemChildClickListener.onItemDetailClick(activityId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 填充数据
     *
     * @param items items
     */
    public void setData(List<CalendarBean.PublicDataBean> items) {
        mList = items;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param items items
     */
    public void addData(List<CalendarBean.PublicDataBean> items) {
        // Appends in place to the list given to setData, so that list must be modifiable; with no
        // list set nothing is stored and the view is still refreshed.
        if (null != mList) {
            mList.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置item子布局监听
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTvTitle;
        private final RecyclerView mRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    /**
     * Receives clicks from the nested goods rows: the status button with its status, goods id and
     * activity id, or the row itself with its activity id.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(int status, String smallId, int activityId);

        void onItemDetailClick(int activityId);
    }

}
