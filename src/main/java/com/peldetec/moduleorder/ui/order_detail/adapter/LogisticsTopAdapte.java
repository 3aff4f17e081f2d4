/*
 * Renders a single logistics header row inside a vlayout DelegateAdapter. It shows a cover image,
 * the status, the courier name and the tracking number from an OrderLogisticsInfo. When the copy
 * area is clicked, it passes the tracking number to a registered listener. Data can come from the
 * constructor or be replaced later through setData, which triggers a full rebind.
 */
package com.peldetec.moduleorder.ui.order_detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.order.OrderLogisticsInfo;
import com.peldetec.moduleorder.R;

public class LogisticsTopAdapte extends DelegateAdapter.Adapter<LogisticsTopAdapte.MyHolder> {
    private Context mContext;
    private OrderLogisticsInfo mOrderData;
    private LayoutInflater inflater;
    /**
     * Stays null until setOnTopClickListener is called. The click handler reads it only at click
     * time, so the listener can be set after the row is bound.
     */
    private OnTopClickLintener mListener = null;

    public LogisticsTopAdapte(Context context, OrderLogisticsInfo orderData) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mOrderData = orderData;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_logistics_top, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // With null data nothing is written and no copy listener is attached, so the inflated
        // layout shows its default content.
        if (mOrderData != null) {
            String cover = mOrderData.getCover();
            String status = mOrderData.getStatus();
            GlideUtils.display(mContext, cover, holder.iv_logistics_company);
            String express_name = mOrderData.getExpress_name();
            // Captured as an effectively final local, so a click hands over the number shown at
            // bind time rather than rereading mOrderData.
            String express_sn = mOrderData.getExpress_sn();

            holder.tv_logistics_state.setText("物流状态：" + status);
            holder.tv_logistics_company.setText("快递公司：" + express_name);
            holder.tv_logistics_code.setText("快递单号：" + express_sn);

            // Each bind replaces the previous click listener on the copy area.
            holder.ll_copy.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnCopyClick(express_sn);
                    }
                }
            });
        }
    }

    public void setData(OrderLogisticsInfo orderData) {
        this.mOrderData = orderData;
        // Rebinds the single row so the new cover, status and numbers replace the old ones.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The count is one even when mOrderData is null, so this section always takes one slot in
        // the DelegateAdapter.
        return 1;
    }

    public void setOnTopClickListener(OnTopClickLintener l) {
        this.mListener = l;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_logistics_company;
        TextView tv_logistics_state, tv_logistics_company, tv_logistics_code;
        LinearLayout ll_copy;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_logistics_company = itemView.findViewById(R.id.iv_logistics_company);
            tv_logistics_state = itemView.findViewById(R.id.tv_logistics_state);
            tv_logistics_company = itemView.findViewById(R.id.tv_logistics_company);
            tv_logistics_code = itemView.findViewById(R.id.tv_logistics_code);
            ll_copy = itemView.findViewById(R.id.ll_copy);
        }
    }

    /**
     * Gets the tracking number string that was bound to the row when the copy area was clicked.
     */
    public interface OnTopClickLintener {
        public void OnCopyClick(String con);
    }
}
