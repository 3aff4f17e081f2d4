/*
 * Draws a vertical tracking timeline from a list of tracking entries. Each row shows one entry's
 * status text and date beside a marker, with connector views above and below it. Row position
 * decides the marker: the first row gets a large delivery icon and a fixed top label, while the
 * last and middle rows get a small grey circle. Connectors are hidden at the ends. A null list
 * yields a single placeholder row in place of the timeline.
 */
package com.peldetec.moduleorder.ui.order_detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.bean.order.OrderLogisticsInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

public class LogisticsChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<OrderLogisticsInfo.DataBean.OriginInfoBean.TrackinfoBean> mTrackinfoBeanList;
    private int mOrderSate;
    private String mOrderid;
    private String mLanguageType;

    public LogisticsChildAdapte(Context context, List<OrderLogisticsInfo.DataBean.OriginInfoBean.TrackinfoBean> mList) {
        this.mContext = context;
        this.mTrackinfoBeanList = mList;
        // Rows can only be inflated when a non-null context is given, since the inflater is
        // created only then.
        if (mContext != null) inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<OrderLogisticsInfo.DataBean.OriginInfoBean.TrackinfoBean> mList) {
        this.mTrackinfoBeanList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_logistics_child, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            // Only a null list reaches the else branch here. getItemCount returns 1 for null and 0
            // for an empty list, so an empty list shows no rows at all.
            if (mTrackinfoBeanList != null && mTrackinfoBeanList.size() != 0) {
                HeadViewHolder viewHolder = (HeadViewHolder) holder;
                viewHolder.ll_content.setVisibility(View.VISIBLE);
                viewHolder.tv_empty.setVisibility(View.GONE);
                OrderLogisticsInfo.DataBean.OriginInfoBean.TrackinfoBean logisticsInfo = mTrackinfoBeanList.get(position);
                String time = logisticsInfo.getDate();
                String state = logisticsInfo.getStatusDescription();
                viewHolder.tv_content.setText(state);
                viewHolder.tv_date.setText(time);
                // These params are changed in place, and the widths and heights set below are raw
                // pixels.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.view_center.getLayoutParams();
                // A single entry is both first and last, so both connectors are hidden while it
                // keeps the large icon and the label.
                if (mTrackinfoBeanList.size() == 1) {
                    viewHolder.view_bottom.setVisibility(View.INVISIBLE);
                    layoutParams.height = 70;
                    viewHolder.view_top.setVisibility(View.INVISIBLE);
                    layoutParams.width = 70;
                    viewHolder.tv_top.setText("已经签收");
                    viewHolder.tv_top.setVisibility(View.VISIBLE);
                    viewHolder.view_center.setBackgroundResource(R.drawable.icon_logistics_delivery);
                } else if (position == 0) {
                    layoutParams.height = 70;
                    layoutParams.width = 70;
                    viewHolder.tv_top.setText("已经签收");
                    viewHolder.view_center.setBackgroundResource(R.drawable.icon_logistics_delivery);
                    viewHolder.view_top.setVisibility(View.INVISIBLE);
                    viewHolder.view_bottom.setVisibility(View.VISIBLE);
                    viewHolder.tv_top.setVisibility(View.VISIBLE);
                } else if (position == mTrackinfoBeanList.size() - 1) {
                    viewHolder.tv_top.setText("");
                    layoutParams.height = 30;
                    layoutParams.width = 30;
                    viewHolder.view_top.setVisibility(View.VISIBLE);
                    viewHolder.view_bottom.setVisibility(View.INVISIBLE);
                    viewHolder.tv_top.setVisibility(View.GONE);
                    viewHolder.view_center.setBackgroundResource(R.drawable.bg_circle_gray_6);
                } else {
                    viewHolder.tv_top.setText("");
                    layoutParams.height = 30;
                    layoutParams.width = 30;
                    viewHolder.view_center.setBackgroundResource(R.drawable.bg_circle_gray_6);
                    viewHolder.view_top.setVisibility(View.VISIBLE);
                    viewHolder.view_bottom.setVisibility(View.VISIBLE);
                    viewHolder.tv_top.setVisibility(View.GONE);
                }
            } else {
                // The placeholder hides the whole content block and shows a fixed text.
                HeadViewHolder viewHolder = (HeadViewHolder) holder;
                viewHolder.tv_empty.setText("暂无物流信息");
                viewHolder.tv_empty.setVisibility(View.VISIBLE);
                viewHolder.ll_content.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null list so the placeholder row can be bound.
        return mTrackinfoBeanList == null ? 1 : mTrackinfoBeanList.size();
    }

    /**
     * Caches the row's views found by id, including the marker view whose layout params the binder
     * resizes.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        View view_bottom;
        View view_top;
        View view_center;
        TextView tv_top;
        TextView tv_date;
        LinearLayout ll_content;
        TextView tv_empty;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            view_top = itemView.findViewById(R.id.view_top);
            view_center = itemView.findViewById(R.id.view_center);
            tv_top = itemView.findViewById(R.id.tv_top);
            tv_date = itemView.findViewById(R.id.tv_date);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_empty = itemView.findViewById(R.id.tv_empty);
        }
    }

}
