/*
 * RecyclerView adapter for balance records. Each record fills one row with a signed dollar amount,
 * its tips text and a date converted by DataUtils.getTimeBySecond. The list is held by reference.
 * setData replaces it and redraws every row, so the owner can add to the list and call setData
 * again.
 */
package com.peldetec.modulepersonal.ui.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.libdata.bean.home.AssetsDetailInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class BalanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private OnInformationClickListener mListener;
    /**
     * Held as given, not copied. Changes the caller makes to this list appear on the next redraw.
     */
    private List<AssetsDetailInfo.BalanceListBean> mBalanceList;

    public BalanceListAdapter(Context context, List<AssetsDetailInfo.BalanceListBean> balanceList) {
        mContext = context;
        mBalanceList = balanceList;
        // The inflater is only created when a context is given. onCreateViewHolder uses it without
        // a check, so a null context fails once rows are created.
        if(mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_balance_list, parent, false);
        return new ContentHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssetsDetailInfo.BalanceListBean info = mBalanceList.get(position);
        String date_add = info.getDate_add();
        String balance = info.getBalance();
        int is_plus = info.getIs_plus();
        String tips = info.getTips();

        if(holder instanceof ContentHolder) {
            // is_plus of 1 shows a plus sign; any other value, including 0, shows a minus. For
            // example, balance "12.50" with is_plus 1 shows "+ $12.50".
            if(is_plus == 1) {
                ((ContentHolder) holder).tv_withdrawal_money.setText("+ $" + balance);
            }else {
                ((ContentHolder) holder).tv_withdrawal_money.setText("- $" + balance);
            }
            ((ContentHolder) holder).tv_withdrawal_des.setText(tips);
            // date_add is passed as a string to DataUtils.getTimeBySecond, and the string it
            // returns is shown as-is.
            String time = DataUtils.getTimeBySecond(date_add);
            ((ContentHolder) holder).tv_withdrawal_date.setText(time);
        }
    }

    public void setData(List<AssetsDetailInfo.BalanceListBean> balanceall) {
        mBalanceList = balanceall;
        // Redraws every row, since no single changed range is known.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, for example one passed to setData, shows zero rows instead of failing.
        return mBalanceList == null ? 0 : mBalanceList.size();
    }

    public class ContentHolder extends RecyclerView.ViewHolder {
        private TextView tv_withdrawal_date;
        private TextView tv_withdrawal_money;
        private TextView tv_withdrawal_des;

        public ContentHolder(View view) {
            super(view);
            tv_withdrawal_money = view.findViewById(R.id.tv_withdrawal_money);
            tv_withdrawal_des = view.findViewById(R.id.tv_withdrawal_des);
            tv_withdrawal_date = view.findViewById(R.id.tv_withdrawal_date);
        }
    }

    public void setOnInformationClickListener(OnInformationClickListener listener) {
        mListener = listener;
    }

    public interface OnInformationClickListener {
        void OnInformationClick(String moment_id, String type);
    }

}
