package com.peldetec.modulepersonal.adapter;

import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.personal.WithdrawInfoBean;
import com.peldetec.modulepersonal.R;

import java.util.List;

/**
 * Single-choice list of withdrawal cards; currentPosition is the chosen row, or -1 while none is
 * chosen.
 */
public class DepositBankAdapter extends BaseAdapter<WithdrawInfoBean.InfoBean.CardBean> {

    private int currentPosition = -1;

    public DepositBankAdapter(List<WithdrawInfoBean.InfoBean.CardBean> listData, int layoutResId, int layoutEmptyResId) {
        super(listData, layoutResId, layoutEmptyResId);
    }

    @Override
    protected void onBindViewListener(BaseViewHolder holder, int position) {
        BCheckBox view = (BCheckBox) holder.getView(R.id.cb_choose);
        // On bind, only the row matching currentPosition is checked.
        if (currentPosition == position) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }
        view.setOnCheckedChangeListener((bCheckBox, isChecked) -> {
            // Any toggle of this row's box records this row as current.
            currentPosition = position;
        });
        holder.itemView.setOnClickListener(v -> {
            // Tapping anywhere on the row toggles the box, which fires the listener above.
            view.setChecked(!view.isChecked());
        });
    }

    /**
     * Returns -1 until a row has been toggled.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }
}
