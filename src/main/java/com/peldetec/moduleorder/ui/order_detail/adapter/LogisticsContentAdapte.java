/*
 * Supplies a single vlayout section whose one row hosts a nested vertical RecyclerView. Each time
 * that row is bound, it hands the tracking list to a fresh LogisticsChildAdapte. setData swaps the
 * list and notifies, which rebinds the row and so rebuilds the child list with the new entries.
 */
package com.peldetec.moduleorder.ui.order_detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.libdata.bean.order.OrderLogisticsInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

public class LogisticsContentAdapte extends DelegateAdapter.Adapter<LogisticsContentAdapte.MyHolder> {
    private List<OrderLogisticsInfo.DataBean.OriginInfoBean.TrackinfoBean> mTrackinfoBeanList;
    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Both the inflater and the child adapters use this context, so it must not be null.
     */
    public LogisticsContentAdapte(Context mContext, List<OrderLogisticsInfo.DataBean.OriginInfoBean.TrackinfoBean> _mlist) {
        this.inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mTrackinfoBeanList = _mlist;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_logistics_content, parent, false);
        return new MyHolder(view);
    }

    /**
     * A new layout manager and child adapter are created on every bind, so the child always reads
     * the list current at that moment instead of updating an existing adapter.
     */
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        //配置布局
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
        linearLayoutManager3.setOrientation(RecyclerView.VERTICAL);//设置为纵向滑动
        holder.rv_order_logistics.setLayoutManager(linearLayoutManager3);
        LogisticsChildAdapte adapte = new LogisticsChildAdapte(mContext, mTrackinfoBeanList);
        holder.rv_order_logistics.setAdapter(adapte);
    }

    public void setData(List<OrderLogisticsInfo.DataBean.OriginInfoBean.TrackinfoBean> _mList) {
        this.mTrackinfoBeanList = _mList;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper stacks this section's single row in the vlayout host.
        return new LinearLayoutHelper();
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_order_logistics;

        public MyHolder(View itemView) {
            super(itemView);
            rv_order_logistics = itemView.findViewById(R.id.rv_order_logistics);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, even for a null or empty list; the child adapter decides what to show
        // inside it.
        return 1;
    }


}
