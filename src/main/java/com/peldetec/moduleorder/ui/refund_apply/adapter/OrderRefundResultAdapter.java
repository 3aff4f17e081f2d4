/*
 * Lists the progress entries of a refund request, one row per RefundDetailsBean in list order.
 * Each row shows the entry's title, a status line whose label depends on content_type, the reply
 * after a notes label, and the formatted date. The list is held by reference and a null list gives
 * no rows.
 */
package com.peldetec.moduleorder.ui.refund_apply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.libdata.bean.order.ApplyResultInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

/**
 * 退款进度
 */
public class OrderRefundResultAdapter extends RecyclerView.Adapter<OrderRefundResultAdapter.ViewHolder> {
    private Context mContext;
    private List<ApplyResultInfo.RefundDetailsBean> refund_details;
    private LayoutInflater inflater;

    private int mMargin;
    private int mSingleWith;
    private String mLanguageType;

    /**
     * A null context leaves inflater null, so one is needed before rows are created or bound.
     */
    public OrderRefundResultAdapter(Context context, List<ApplyResultInfo.RefundDetailsBean> list) {
        mContext = context;
        refund_details = list;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_refund_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both the content text and the reply are read from the entry's content bean, so each
        // entry is expected to carry one.
        ApplyResultInfo.RefundDetailsBean refundDetailsBean = refund_details.get(position);
        ApplyResultInfo.RefundDetailsBean.ContentBean content = refundDetailsBean.getContent();
        String title = refundDetailsBean.getTitle();
        int content_type = refundDetailsBean.getContent_type();
        String reply = content.getReply();
        String content1 = content.getContent();
        int date_add = refundDetailsBean.getDate_add();
        holder.tv_result_title.setText(title);

        // content_type 1 puts the chargeback-reason label in front of the content; every other
        // value uses the after-sales result label.
        if (content_type == 1) {
            holder.tv_result_state.setText(mContext.getResources().getString(R.string.after_sales_apply_chargeback_reason_) + content1);
        } else {
            holder.tv_result_state.setText(mContext.getResources().getString(R.string.after_sales_apply_after_result_) + content1);
        }
        // The reply text is appended directly after the return-notes label.
        holder.tv_result_content.setText(mContext.getResources().getString(R.string.order_apply_refund_return_notes) + reply);
        // date_add is an int passed unchanged to DataUtils.formathh, which produces the displayed
        // date text.
        holder.tv_result_date.setText(DataUtils.formathh(date_add));
    }

    @Override
    public int getItemCount() {
        return refund_details == null ? 0 : refund_details.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not shared between positions.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_result_title;
        TextView tv_result_date;
        TextView tv_result_state;
        TextView tv_result_content;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_result_title = itemView.findViewById(R.id.tv_result_title);
            tv_result_date = itemView.findViewById(R.id.tv_result_date);
            tv_result_state = itemView.findViewById(R.id.tv_result_state);
            tv_result_content = itemView.findViewById(R.id.tv_result_content);
        }
    }
}
