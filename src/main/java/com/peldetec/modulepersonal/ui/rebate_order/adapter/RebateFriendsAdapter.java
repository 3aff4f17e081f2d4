/*
 * Shows the portraits of the customers who helped with a rebate order, one circular image per
 * HelpCustomerBean, loaded through GlideUtils.display. setData swaps the whole list and redraws
 * every row.
 */
package com.peldetec.modulepersonal.ui.rebate_order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.databean.RebateOrderDetailInfo;
import com.peldetec.modulepersonal.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RebateFriendsAdapter extends RecyclerView.Adapter<RebateFriendsAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<RebateOrderDetailInfo.RebateInfoBean.HelpCustomerBean> mConsumeList;

    /**
     * Keeps the given list by reference; a null list shows no rows.
     */
    public RebateFriendsAdapter(Context context, List<RebateOrderDetailInfo.RebateInfoBean.HelpCustomerBean> datas) {
        mContext = context;
        mConsumeList = datas;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rebate_friends, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each row shows only the portrait; no other HelpCustomerBean field is read here.
        String portrait = mConsumeList.get(position).getPortrait();
        GlideUtils.display(mContext, portrait, holder.iv_rebate_friends);
    }

    @Override
    public int getItemCount() {
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    /**
     * Stores the passed list itself rather than a copy, so later changes to it appear on the next
     * redraw.
     */
    public void setData(List<RebateOrderDetailInfo.RebateInfoBean.HelpCustomerBean> datas) {
        this.mConsumeList = datas;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView iv_rebate_friends;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_rebate_friends = itemView.findViewById(R.id.iv_rebate_friends);
        }

    }
}
