/*
 * Shows an empty-cart card whose button calls OnHomeClickLintener.OnHomeClick. The row count is
 * the mHomemode value itself, so 0 shows nothing and 1 shows one card, and setData changes it and
 * refreshes the section.
 */
package com.peldetec.baozi.ui.shop_car.adapter;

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
import com.peldetec.lib.view.OnMultiClickListener;

public class ShopCarEmptyAdapter extends DelegateAdapter.Adapter<ShopCarEmptyAdapter.MyHolder> {

    private int mHomemode;
    private OnHomeClickLintener mListener = null;
    private LayoutInflater inflater;
    private Context context;

    public ShopCarEmptyAdapter(Context context, int mHomemode) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHomemode = mHomemode;
    }

    public void setOnHomeClickListener(OnHomeClickLintener listener) {
        this.mListener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_car_empty, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // The click listener is reattached on each bind, and a tap does nothing while no listener
        // is registered.
        holder.tvGo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener != null) {
                    mListener.OnHomeClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHomemode;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Replacing the count redraws the section; passing 0 removes the card.
     */
    public void setData(int homemode) {
        this.mHomemode = homemode;
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tvGo;

        public MyHolder(View itemView) {
            super(itemView);
            tvGo = itemView.findViewById(R.id.tv_go);
        }
    }

    public interface OnHomeClickLintener {
        void OnHomeClick();
    }

}
