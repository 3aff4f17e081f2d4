/*
 * Supplies rows built from the item_exchange_recording layout to a RecyclerView, one row per
 * WithdrawListBean in the list it holds. setData replaces the list and redraws every row, and a
 * null list gives no rows. Each row's holder keeps four text views, found once when the row is
 * inflated.
 */
package com.peldetec.modulepersonal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.databean.RecordingInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class ExchangeRecordingAdapter extends RecyclerView.Adapter<ExchangeRecordingAdapter.ViewHolder> {
    private Context mContext;
    private List<RecordingInfo.WithdrawListBean> mConsumeList;

    private LayoutInflater inflater;

    /**
     * The inflater is made only when a context is passed, once, and is then reused for every row.
     */
    public ExchangeRecordingAdapter(Context context, List<RecordingInfo.WithdrawListBean> consumeList){
        this.mContext = context;
        this.mConsumeList = consumeList;
        if(mContext!=null) {
            inflater = LayoutInflater.from(mContext);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_exchange_recording, parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        RecordingInfo.WithdrawListBean withdrawListBean = mConsumeList.get(position);
    }

    @Override
    public int getItemCount() {
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    public void setData(List<RecordingInfo.WithdrawListBean> consumeList){
        this.mConsumeList = consumeList;
        notifyDataSetChanged();
    }

    /**
     * Holds the consume, state, earnings and time views, so that binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvConsume;
        TextView tvState;
        TextView tvTime;
        TextView tvEarnMoney;
        public ViewHolder(View itemView) {
            super(itemView);
            tvConsume = (TextView)itemView.findViewById(R.id.tv_consume );
            tvState = (TextView)itemView.findViewById(R.id.tv_state );
            tvEarnMoney = (TextView)itemView.findViewById(R.id.tv_earn_money );
            tvTime = (TextView)itemView.findViewById(R.id.tv_time );
        }
    }

}
