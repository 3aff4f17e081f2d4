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
        // A recycled box still carries the listener of the row it showed before; it is dropped so
        // that setting this row's state below does not report that row.
        view.setOnCheckedChangeListener(null);
        // On bind, only the row matching currentPosition is checked.
        if (currentPosition == position) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }
        view.setOnCheckedChangeListener((bCheckBox, isChecked) -> {
            // Checking this row's box makes it current and redraws the rows, so the box checked
            // before is cleared; unchecking the current row leaves none chosen.
            if (isChecked) {
                currentPosition = position;
                notifyDataSetChanged();
            } else if (currentPosition == position) {
                currentPosition = -1;
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // Tapping anywhere on the row toggles the box, which fires the listener above.
            view.setChecked(!view.isChecked());
        });
    }

    /**
     * Returns -1 while no row is checked.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }
}
