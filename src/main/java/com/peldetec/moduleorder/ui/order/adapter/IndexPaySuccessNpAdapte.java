/*
 * Supplies a fixed grid of seven cells, each inflated from item_pay_success_np, as a section of a
 * vlayout DelegateAdapter. The layout comes from a four-lane StaggeredGridLayoutHelper with outer
 * margins. setData stores a string list and a symbol and asks for a rebind, while the cell count
 * stays constant.
 */
package com.peldetec.moduleorder.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.peldetec.moduleorder.R;

import java.util.List;

public class IndexPaySuccessNpAdapte extends DelegateAdapter.Adapter<IndexPaySuccessNpAdapte.MyHolder>{
    private LayoutInflater inflater;
    private Context context;
    private onHotClickLintener mListener=null;
    private List<String> mHotList;
    private String mSymbol;

    public IndexPaySuccessNpAdapte(Context context, List<String> mHotList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHotList=mHotList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pay_success_np, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

    }



    @Override
    public int getItemCount() {
        // The count is seven regardless of the size of mHotList. With equal cell heights, the four
        // lanes fill a row of four and then a row of three.
        return 7;
    }


    public void setData(List<String> mHotList,String mSymbol) {
        this.mHotList=mHotList;
        this.mSymbol=mSymbol;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        StaggeredGridLayoutHelper helper;
        // Four lanes with a gap of 10 between items. setMargin takes left, top, right and bottom,
        // so the whole grid gets 20 on each side and 10 above and below.
        helper = new StaggeredGridLayoutHelper(4, 10);
        helper.setMargin(20, 10, 20, 10);

        return helper;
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
