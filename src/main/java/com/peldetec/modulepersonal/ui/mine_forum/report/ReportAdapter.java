/*
 * Renders each reason string as a row with a radio button and keeps one row checked, tracked by
 * index. Selecting a row, by tapping the row or by checking its radio button, records the
 * position, passes that row's text to the listener and rebinds every row so the previous one
 * unchecks. The isBind flag is set during each bind, so the setChecked calls made while binding do
 * not re-enter the selection logic.
 */
package com.peldetec.modulepersonal.ui.mine_forum.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.MyViewHolder> {

    private Context context;

    private List<String> firstList;

    /**
     * True only while onBindViewHolder runs; both listeners check it to ignore events raised by
     * the binding itself.
     */
    private boolean isBind;

    private OnReportClickListener mListener;
    /**
     * Position of the checked row; it starts at 0, so the first reason is selected by default.
     */
    private int index = 0;

    public ReportAdapter(Context context, List<String> firstList) {

        this.context = context;

        this.firstList = firstList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout parameters from the RecyclerView are not applied
        // to the item's root view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_content, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        isBind = true;
        final String reportName = firstList.get(position);

        holder.tv_question_radio.setText(reportName);
        holder.rl_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!isBind) {
                    index = position;
                    if (null != mListener)
                        mListener.OnReportClick(reportName);
                    ReportAdapter.this.notifyDataSetChanged();
                }
            }
        });
        // Installed before the setChecked calls below, so on a recycled holder the old listener is
        // replaced first; the change event that setChecked raises then reaches this listener while
        // isBind is still true and is ignored.
        holder.rb_question_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !isBind) {
                    index = position;
                    if (null != mListener)
                        mListener.OnReportClick(reportName);
                    ReportAdapter.this.notifyDataSetChanged();
                }
            }
        });
        // Example: after tapping row 2, index becomes 2 and notifyDataSetChanged rebinds every
        // row, which checks row 2 and unchecks row 0.
        if (index == position) {
            holder.rb_question_item.setChecked(true);
        } else {
            holder.rb_question_item.setChecked(false);
        }
        // Cleared at the end of the bind so that real taps after binding pass the !isBind checks.
        isBind = false;
    }

    @Override
    public int getItemCount() {
        return firstList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_question_radio;//问题
        RadioButton rb_question_item;
        RelativeLayout rl_content;

        public MyViewHolder(View view) {
            super(view);
            tv_question_radio = (TextView) view.findViewById(R.id.tv_question_item);
            rb_question_item = (RadioButton) view.findViewById(R.id.rb_question_item);
            rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
        }
    }

    /**
     * 设置列表项点击事件
     */
    public void setOnReportListener(OnReportClickListener listener) {
        this.mListener = listener;
    }

    public interface OnReportClickListener {
        void OnReportClick(String reportName);
    }

}
