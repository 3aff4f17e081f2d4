/*
 * Lists the sale sessions as horizontal tabs, one item per session. Each bind compares the
 * session's id with the selected mActivityId to choose a highlighted or a plain style, and labels
 * the tab by the session's start value. It also wires a click that reports that session's id,
 * start value and bean to the listener set by SpikeCenterAdapte. setData swaps both the list and
 * the selected id and redraws every tab.
 */
package com.peldetec.baozi.ui.acitive.spike;

import android.content.Context;
import android.graphics.Color;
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

public class SpikeTabChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<SpikeTime.ActivitysBean> mSpikeTimeList;
    private String mActivityId;
    /**
     * The only view type, so every item uses HeadViewHolder.
     */
    private static final int HEAD_VIEWTYPE = 0;
    private OnSpikeClickLintener mListener;


    public SpikeTabChildAdapte(Context context, List<SpikeTime.ActivitysBean> spikeTimeList,String activityId) {
        this.mContext = context;
        this.mSpikeTimeList = spikeTimeList;
        this.mActivityId=activityId;
        // The inflater is only created for a non-null context, and onCreateViewHolder depends on
        // it.
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ViewType) {
        View itemView = inflater.inflate(R.layout.item_spike_tab_content, viewGroup, false);
        return new HeadViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The position indexes mSpikeTimeList directly, and getItemCount keeps it in range. The
        // click listener below captures the values read here.
        final SpikeTime.ActivitysBean activitysBean = mSpikeTimeList.get(position);
        String data = activitysBean.getDate();
        String date_time = activitysBean.getDate_time();
        final String activity_id = activitysBean.getActivity_id();
        final int start = activitysBean.getStart();

        if (viewHolder instanceof HeadViewHolder) {
            // TextUtils.equals treats two nulls as equal, so while mActivityId is null an entry
            // without an id is drawn as selected. Both branches set colour, size and background,
            // so a recycled holder never keeps the other style.
            if (TextUtils.equals(mActivityId, activity_id)) {
                ((HeadViewHolder) viewHolder).tab_date.setTextColor(Color.parseColor("#FFFFFF"));
                ((HeadViewHolder) viewHolder).tv_type.setTextColor(Color.parseColor("#FF343E"));
                ((HeadViewHolder) viewHolder).tab_date.setTextSize(18);
                ((HeadViewHolder) viewHolder).tv_type.setBackgroundResource(R.drawable.shape_white_radius_5);

            } else {
                ((HeadViewHolder) viewHolder).tv_type.setBackgroundResource(R.drawable.shape_tra_radius_5);
                ((HeadViewHolder) viewHolder).tab_date.setTextColor(Color.parseColor("#FFD0D2"));
                ((HeadViewHolder) viewHolder).tv_type.setTextColor(Color.parseColor("#FFD0D2"));
                ((HeadViewHolder) viewHolder).tab_date.setTextSize(15);

            }
            ((HeadViewHolder) viewHolder).tab_date.setText(date_time);
            // A start of 0 shows limited_sale_started, 1 and 2 show limited_sale_ongoing, and any
            // other value shows limited_sale_upcoming.
            if (start == 0) {
                ((HeadViewHolder) viewHolder).tv_type.setText(mContext.getResources().getString(R.string.limited_sale_started));
            } else if (start == 1 || start == 2) {
                ((HeadViewHolder) viewHolder).tv_type.setText(mContext.getResources().getString(R.string.limited_sale_ongoing));
            } else {
                ((HeadViewHolder) viewHolder).tv_type.setText(mContext.getResources().getString(R.string.limited_sale_upcoming));
            }

            ((HeadViewHolder) viewHolder).ll_content.setOnClickListener(new OnMultiClickListener() {
                // Reports the values captured at bind time, so each tab reports the session it was
                // last bound to.
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null
                            ) {
                        mListener.OnSpikeListener(activity_id, start,activitysBean);
                    }
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;

    }

    @Override
    public int getItemCount() {
        // A null list gives no tabs; otherwise there is one tab per session.
        return mSpikeTimeList == null ? 0 : mSpikeTimeList.size();
    }


    /**
     * Swaps the list and the selection together and rebinds every tab, which moves the highlight.
     */
    public void setData(List<SpikeTime.ActivitysBean> spikeTimeList, String activityId) {
        this.mSpikeTimeList = spikeTimeList;
        this.mActivityId=activityId;
        notifyDataSetChanged();
    }


    /**
     * Holds the date label, the state badge and the clickable container of one tab.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tab_date;
        LinearLayout ll_content;
        TextView tv_type;

        public HeadViewHolder(View item) {
            super(item);
            tab_date = item.findViewById(R.id.tab_date);
            tv_type = item.findViewById(R.id.tv_type);
            ll_content = item.findViewById(R.id.ll_content);
        }

    }

    /**
     * SpikeCenterAdapte replaces this listener each time it binds its row.
     */
    public void setOnSpikeClickListener(OnSpikeClickLintener listener) {
        this.mListener = listener;
    }

    public interface OnSpikeClickLintener {
        void OnSpikeListener(String spikeId, int spikeType,SpikeTime.ActivitysBean activitysBean);
    }

}
