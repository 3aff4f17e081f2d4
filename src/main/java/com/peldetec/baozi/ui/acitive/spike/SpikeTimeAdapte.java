/*
 * Shows one row whose text depends on a start type: 1 hides the countdown and shows the
 * all-limited text, 2 runs a CountdownView down to the stored end time, and any other value shows
 * the reminder text. Owners change the state through setData, which stores the new values and
 * calls notifyDataSetChanged so the row rebinds. The isRefresh flag set there is cleared at the
 * end of the next bind, so only that bind recomputes the end moment.
 */
package com.peldetec.baozi.ui.acitive.spike;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.widget.CountdownView.CountdownView;

public class SpikeTimeAdapte extends DelegateAdapter.Adapter<SpikeTimeAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * mTime_news and mEnd_time are read as seconds on the same clock; their difference is the time
     * left in the sale.
     */
    private int mTime_news = 0;
    private int mEnd_time = 0;
    private int mStart_time = 0;
    private int mStartType = 0;
    private boolean isRefresh = false;
    /**
     * Wall-clock milliseconds at which the countdown reaches zero; 0 means it has not been
     * computed yet.
     */
    private long mCountdownEndAt = 0;
    /**
     * Holder that was last started; binding any other holder restarts the countdown on it from
     * mCountdownEndAt.
     */
    private MyHolder mCountingHolder;

    public SpikeTimeAdapte(Context context, int time_news, int start_time, int end_time, int startType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        mTime_news = time_news;
        mEnd_time = end_time;
        mStart_time = start_time;
        mStartType = startType;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_spike_time, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        if (mStartType == 1) {
            holder.cv_countdownView.setVisibility(View.GONE);
            holder.tv_left_verb.setText("-" + context.getResources().getString(R.string.limited_sale_all_limited));
            holder.tv_right_verb.setText(" -");
        } else if (mStartType == 2) {
            // For example, time_news 100 and end_time 160 leave 60 seconds, so the end moment
            // becomes now plus 60000 ms.
            int remainingSeconds = mEnd_time - mTime_news;
            // The countdown restarts from the stored times only on the bind that follows setData
            // with isRefresh true. A holder that is not yet counting starts with the time left;
            // rebinds of the counting holder leave the running countdown alone.
            if (isRefresh || mCountdownEndAt == 0)
                mCountdownEndAt = System.currentTimeMillis() + remainingSeconds * 1000L;
            if (isRefresh || holder != mCountingHolder) {
                // The remaining milliseconds are measured against the fixed end moment, so a newly
                // bound holder picks up where the old one was. The int cast holds up to about 24.8
                // days.
                holder.cv_countdownView.start((int) (mCountdownEndAt - System.currentTimeMillis()));
                mCountingHolder = holder;
            }
            holder.tv_left_verb.setText("- " + context.getResources().getString(R.string.limited_sale_ends_in) + " ");
            holder.tv_right_verb.setText(" -");
            holder.cv_countdownView.setVisibility(View.VISIBLE);
        } else {
            holder.cv_countdownView.setVisibility(View.GONE);
            holder.tv_left_verb.setText("- " + context.getResources().getString(R.string.limited_sale_reminder));
            holder.tv_right_verb.setText(" -");
        }
        // Cleared after every bind, so later rebinds caused by scrolling or layout do not restart
        // the countdown.
        isRefresh = false;

    }

    public void setData(int time_news, int start_time, int end_time, int startType, boolean isRefresh) {
        mTime_news = time_news;
        mEnd_time = end_time;
        mStart_time = start_time;
        this.isRefresh = isRefresh;
        mStartType = startType;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //控制单布局参数 需要使用对应的Helper
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The row always exists, whatever the start type.
        return 1;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        CountdownView cv_countdownView;
        TextView tv_left_verb;
        TextView tv_right_verb;

        public MyHolder(View itemView) {
            super(itemView);
            cv_countdownView = itemView.findViewById(R.id.cv_countdownView);
            tv_right_verb = itemView.findViewById(R.id.tv_right_verb);
            tv_left_verb = itemView.findViewById(R.id.tv_left_verb);
        }
    }
}
