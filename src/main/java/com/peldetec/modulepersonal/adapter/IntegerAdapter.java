/*
 * Colours each finance row's amount text by its is_plus value; other row content is left to the
 * base adapter.
 */
package com.peldetec.modulepersonal.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.lib.adapter.callback.DiffCallBack;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.libdata.bean.personal.FinanceBean;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class IntegerAdapter extends BaseAdapter<FinanceBean> {
    /**
     * 网络请求
     */
    private NetRequest mNetRequest;

    /**
     * @param list            适配器数据源
     * @param layoutId        Recycler 的 layout item id
     * @param layoutEmptyView 数据为空显示
     */
    public IntegerAdapter(List<FinanceBean> list, int layoutId, int layoutEmptyView, DiffCallBack<FinanceBean> diffCallBack) {
        super(list, layoutId, layoutEmptyView);
    }

    @Override
    public void onBindViewListener(final BaseViewHolder holder, final int position) {
        // Created lazily on the first bind and kept for later binds.
        if (mNetRequest == null) {
            mNetRequest = new NetRequest(mContext);
        }
        TextView amountText = (TextView) holder.getView(R.id.tv_amount);
        // Example: is_plus 1 gives the red colour; 0 or any other value gives green.
        int is_plus = mListData.get(position).getIs_plus();
        if (is_plus == 1) {
            amountText.setTextColor(ContextCompat.getColor(mContext, R.color.personal_small_red));
        } else {
            amountText.setTextColor(ContextCompat.getColor(mContext, R.color.personal_little_green));
        }
    }

}
