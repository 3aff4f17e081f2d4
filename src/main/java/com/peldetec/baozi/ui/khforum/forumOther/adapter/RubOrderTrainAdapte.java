/*
 * Shows the rebate orders as one row that holds a horizontal RecyclerView, placed as a section of
 * a vlayout page. A single RubOrderChildAdapte is kept for the adapter's lifetime. The first bind
 * creates it with the current list. Later binds attach it to the holder's list if it is not
 * already there and push the latest list into it. Rebate-order clicks from the child are forwarded
 * to the listener set through setOnRebateClickListener.
 */
package com.peldetec.baozi.ui.khforum.forumOther.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.forumOther.adapter.child.RubOrderChildAdapte;
import com.peldetec.libdata.databean.RebateOrderInfo;

import java.util.List;

/**
 * Describe: 代付adapte
 */
public class RubOrderTrainAdapte extends DelegateAdapter.Adapter<RubOrderTrainAdapte.MyHolder> {
    /**
     * Null until the first bind. After that it is shared by every holder this adapter binds, so
     * its state outlives any one row.
     */
    private RubOrderChildAdapte choiceChildAdapte;
    private LayoutInflater inflater;
    private List<RebateOrderInfo.RebateOrderListBean> mRebateOrderList;
    private Context context;
    private String mLanguageType;
    /**
     * Read at click time, so a listener set after the first bind still receives clicks.
     */
    private OnRebateOrderClickListener mListener =null;

    public RubOrderTrainAdapte(Context context, List<RebateOrderInfo.RebateOrderListBean> mRebateOrderList, String mLanguageType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mRebateOrderList = mRebateOrderList;
        this.mLanguageType = mLanguageType;
    }

    @Override
    public RubOrderTrainAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rub_order_train, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RubOrderTrainAdapte.MyHolder holder, int position) {
        // The child adapter is kept on this adapter, not on the holder. It is built only on the
        // first bind and wired to each new holder's list.
        if (choiceChildAdapte == null) {
            // 先水平布局
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // Makes the child items scroll sideways.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rv_order_train.setLayoutManager(manager);
            // The first bind passes the current list through the constructor, so no setData call
            // is needed on this path.
            choiceChildAdapte = new RubOrderChildAdapte(context, mRebateOrderList,mLanguageType);
            holder.rv_order_train.setAdapter(choiceChildAdapte);
            choiceChildAdapte.setOnCategoryClickListener(new RubOrderChildAdapte.OnCategoryClickListener() {
                @Override
                public void OnRebateOrderClick(String rebateId) {
                    if (mListener!=null){
                        mListener.OnRebateOrder(rebateId);
                    }
                }
            });
        } else {
            // A holder created after the first one has no adapter yet, so it gets a horizontal
            // layout manager and the shared child adapter.
            if (holder.rv_order_train.getAdapter() != choiceChildAdapte) {
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rv_order_train.setLayoutManager(manager);
                holder.rv_order_train.setAdapter(choiceChildAdapte);
            }
            // Each rebind shows the child list from its first item.
            holder.rv_order_train.scrollToPosition(0);
            // Pushes the list most recently given to setData, which reaches the child only through
            // this call.
            choiceChildAdapte.setData(mRebateOrderList);
        }
    }

    /**
     * Stores the new list for the next bind. A null list removes the row, because getItemCount
     * then returns 0.
     */
    public void setData(List<RebateOrderInfo.RebateOrderListBean> mRebateOrderList) {
        this.mRebateOrderList = mRebateOrderList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The section is one row whenever the list is non-null, even when it is empty, since every
        // order is drawn inside that row's child list.
        return mRebateOrderList == null ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_order_train;
        public MyHolder(View itemView) {
            super(itemView);
            rv_order_train = itemView.findViewById(R.id.rv_order_train);
        }
    }

    public void setOnRebateClickListener(OnRebateOrderClickListener listener){
        this.mListener = listener;
    }

    public interface OnRebateOrderClickListener {
         void OnRebateOrder(String rebateId);
    }
}
