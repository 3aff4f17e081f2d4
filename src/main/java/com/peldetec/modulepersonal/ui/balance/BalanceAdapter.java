/*
 * Renders balance history rows in a RecyclerView, where each BalanceListBean becomes one
 * ContentHolder row. Each row shows a signed dollar amount, the tips text and a formatted date.
 * The list reference is kept as given and replaced wholesale by setData, which redraws every row.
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

/**
 * 余额明细列表
 */

public class BalanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    private List<AssetsDetailInfo.BalanceListBean> mBalance_list;


    /**
     * A null context leaves inflater unset, so onCreateViewHolder needs a non-null context to
     * inflate rows.
     */
    public BalanceAdapter(Context context, List<AssetsDetailInfo.BalanceListBean> list) {
        mContext = context;
        mBalance_list = list;
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_balance_detail, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AssetsDetailInfo.BalanceListBean bean = mBalance_list.get(position);

        String date_add = bean.getDate_add();
        String balance = bean.getBalance();
        // 是否加款
        int is_plus = bean.getIs_plus();

        String tips = bean.getTips();
        // This check is always true here, since onCreateViewHolder only creates ContentHolder.
        if (holder instanceof ContentHolder) {
            // Only is_plus 1 counts as a credit; any other value, including 0, shows as a debit.
            // For a balance of "12.50", 1 gives "+ $12.50" and 0 gives "- $12.50"; balance is
            // shown as received, without number formatting.
            if (is_plus == 1){
                ((ContentHolder) holder).tv_withdrawal_money.setText("+ $" + balance) ;
            }else {
                ((ContentHolder) holder).tv_withdrawal_money.setText("- $"+balance);
            }
            ((ContentHolder) holder).tv_withdrawal_des.setText(tips);

            // date_add is a string that DataUtils.getTimeBySecond turns into the display text.
            String timeBySecond = DataUtils.getTimeBySecond(date_add);
            ((ContentHolder) holder).tv_withdrawal_date.setText(timeBySecond);
        }

    }

    public class ContentHolder extends RecyclerView.ViewHolder {

        TextView tv_withdrawal_money;
        TextView tv_withdrawal_des;
        TextView tv_withdrawal_date ;

        public ContentHolder(View itemView) {
            super(itemView);

            tv_withdrawal_money = itemView.findViewById(R.id.tv_withdrawal_money);
            tv_withdrawal_des = itemView.findViewById(R.id.tv_withdrawal_des);
            tv_withdrawal_date = itemView.findViewById(R.id.tv_withdrawal_date);

        }
    }


    public void setData(List<AssetsDetailInfo.BalanceListBean> list) {
        mBalance_list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setData(null) clears the rows instead of failing.
        return mBalance_list == null ? 0 : mBalance_list.size();
    }


    public void setOnInformationClickListener(OnInformationClickListener listener) {
        this.mListener = listener;

    }

    private OnInformationClickListener mListener;

    public interface OnInformationClickListener {
        void OnInformationClick(String str, String content);
    }

}
