/*
 * Shows a list of strings as text rows whose text size depends on the dialog flag set at
 * construction. setList replaces the list and redraws all rows. The context is taken from the
 * parent when rows are created and is then used while binding.
 */
package com.peldetec.modulegoods.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.modulegoods.R;

import java.util.List;

public class IntroduceAdapter extends RecyclerView.Adapter<IntroduceAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    private boolean mIsDialog;

    public IntroduceAdapter(boolean isDialog) {
        mIsDialog = isDialog;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is cached here because onBindViewHolder needs resources, and binding only
        // happens after at least one row has been created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.goods_item_introduce, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mIsDialog) {
            // getDimension returns pixels, so the size is set in pixel units so that it is not
            // scaled a second time.
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp14));
        } else {
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp10));
        }
        // Binding only happens while getItemCount is above zero, which means mList is non-null by
        // then.
        holder.tvTitle.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setList(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;        private final View viewSequence;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            viewSequence = itemView.findViewById(R.id.view_sequence);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
