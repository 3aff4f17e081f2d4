/*
 * Supplies one fixed block, inflated from item_pay_success_bottom, as a section of a vlayout
 * DelegateAdapter, stacked by a LinearLayoutHelper. A list of strings and a symbol are held from
 * the constructor and from setData, which also asks for a rebind, and a hot-click listener can be
 * registered. The row count never depends on any of these.
 */
package com.peldetec.moduleorder.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.moduleorder.R;

import java.util.List;

public class IndexPaySuccessBottomAdapte extends DelegateAdapter.Adapter<IndexPaySuccessBottomAdapte.MyHolder>{
    private LayoutInflater inflater;
    private Context context;
    private onHotClickLintener mListener=null;
    private List<String> mHotList;
    private String mSymbol;

    public IndexPaySuccessBottomAdapte(Context context, List<String> mHotList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHotList=mHotList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pay_success_bottom, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

    }



    @Override
    public int getItemCount() {
        // The count is constant, so the section always shows exactly one row, and a null or empty
        // mHotList still produces the block.
        return 1;

    }


    public void setData(List<String> mHotList,String mSymbol) {
        this.mHotList=mHotList;
        this.mSymbol=mSymbol;
        // Rebinds every row of this section after both fields are replaced; the row count stays at
        // one.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    public void setOnHotClickListener(onHotClickLintener listener) {
        this.mListener = listener;

    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);

        }
    }

    public interface onHotClickLintener {
        void onHotClick(String hotTitle);
    }
}
