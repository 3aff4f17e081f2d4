/*
 * Colours the amount text of each balance row in a list of FinanceBean entries, built on the
 * shared BaseAdapter, which supplies the context, the list and the row holder.
 */
package com.peldetec.modulepersonal.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.libdata.bean.personal.FinanceBean;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class BalanceAdapter extends BaseAdapter<FinanceBean> {

    private NetRequest mNetRequest;
    public BalanceAdapter(List<FinanceBean> listData, int layoutResId, int layoutEmptyResId) {
        super(listData, layoutResId, layoutEmptyResId);
    }

    @Override
    public void onBindViewListener(BaseViewHolder holder, int position) {
        if (mNetRequest == null){
            mNetRequest = new NetRequest(mContext);
        }
        TextView view = holder.getView(R.id.tv_amount);
        // An is_plus of 1 paints the amount red; any other value, 0 included, paints it green.
        if (mListData.get(position).getIs_plus()==1) {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.personal_small_red));
        }else {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.personal_little_green));
        }
    }
}
