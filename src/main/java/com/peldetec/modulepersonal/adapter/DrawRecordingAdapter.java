/*
 * Lists withdrawal records in a RecyclerView, one item_draw_recording row per entry, each showing
 * the time, the amount and the status text. Every bind reads the list passed in or given to
 * setData, and setData redraws all rows.
 */
package com.peldetec.modulepersonal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.libdata.databean.RecordingInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class DrawRecordingAdapter extends RecyclerView.Adapter<DrawRecordingAdapter.ViewHolder> {
    private Context mContext;
    private List<RecordingInfo.WithdrawListBean> mConsumeList;

    private LayoutInflater inflater;

    public DrawRecordingAdapter(Context context, List<RecordingInfo.WithdrawListBean> consumeList){
        this.mContext = context;
        this.mConsumeList = consumeList;
        if(mContext!=null) {
            inflater = LayoutInflater.from(mContext);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_draw_recording, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        RecordingInfo.WithdrawListBean withdrawListBean = mConsumeList.get(position);
        // DataUtils.getTimeBuySecond turns date_add into display text; joining it with an empty
        // string only makes the result a String.
        long date_add = withdrawListBean.getDate_add();
        int is_red = withdrawListBean.getIs_red();
        String status = withdrawListBean.getStatus();
        //提现金额
        String amount = withdrawListBean.getBalance();
        String timeBuySecond = DataUtils.getTimeBuySecond(date_add);
        holder.tvTime.setText(""+timeBuySecond);
        // The amount is shown as received, after a dollar sign, so "25.00" becomes $25.00,
        // whatever currency the settings hold.
        holder.tvConsume.setText("$"+amount);
        // An is_red of 1 shows the amount in red (#D81D40); any other value uses dark grey
        // (#333333).
        if(is_red == 1){
            holder.tvConsume.setTextColor(Color.parseColor("#D81D40"));
        }else{
            holder.tvConsume.setTextColor(Color.parseColor("#333333"));
        }
        holder.tvState.setText(status);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    public void setData(List<RecordingInfo.WithdrawListBean> consumeList){
        this.mConsumeList = consumeList;
        notifyDataSetChanged();
    }

    /**
     * Finds the three text views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvConsume;
        TextView tvState;
        TextView tvTime;
        public ViewHolder(View itemView) {
            super(itemView);
            tvConsume = (TextView)itemView.findViewById(R.id.tv_consume );
            tvState = (TextView)itemView.findViewById(R.id.tv_state );
            tvTime = (TextView)itemView.findViewById(R.id.tv_time );
        }
    }

}
