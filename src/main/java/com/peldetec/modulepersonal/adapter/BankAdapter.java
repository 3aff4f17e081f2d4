/*
 * Lists bank cards, where a null item acts as the add-card row: tapping it opens the add-bank
 * page. Tapping a card reports it to the selection listener. Long-pressing a card asks for
 * confirmation before reporting it to the delete listener. The adapter removes nothing itself, so
 * whatever owns the list must act on onDel. The three-argument constructor supplies a diff that
 * matches cards by card_id and compares name, numbers and date_overdue.
 */
package com.peldetec.modulepersonal.adapter;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;

import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.lib.adapter.callback.DiffCallBack;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.libdata.bean.personal.BankBean;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class BankAdapter extends BaseAdapter<BankBean.CardBean> {
    private OnSelectedBankListener selectedBankListener;

    private OnDelBankListener mOnDelBankListener;

    public void setOnDelBankListener(OnDelBankListener onDelBankListener) {
        mOnDelBankListener = onDelBankListener;
    }

    /**
     *  是否显示添加银行卡条目
     */
    private boolean isShowAdd = true;

    public BankAdapter(List<BankBean.CardBean> listData, @LayoutRes int layoutId, int brId, DiffCallBack<BankBean.CardBean> diffCallBack) {
        super(listData, layoutId, brId, diffCallBack);
    }

    public boolean isShowAdd() {
        return isShowAdd;
    }

    public void setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
    }

    public BankAdapter(List<BankBean.CardBean> listData, @LayoutRes int layoutId, int brId) {
        // Both callbacks return false whenever either item is null, so the add-card row is never
        // matched with any row, not even another null row.
        this(listData, layoutId, brId, new DiffCallBack<BankBean.CardBean>() {
            @Override
            public boolean areItemsTheSame(BankBean.CardBean oldItem, BankBean.CardBean newItem) {
                return oldItem != null && newItem != null && oldItem.getCard_id().equals(newItem.getCard_id());
            }

            @Override
            public boolean areContentsTheSame(BankBean.CardBean oldItem, BankBean.CardBean newItem) {
                return oldItem != null && newItem != null &&
                        oldItem.getName().equals(newItem.getName()) &&
                        oldItem.getNumbers().equals(newItem.getNumbers()) &&
                        oldItem.getDate_overdue().equals(newItem.getDate_overdue());
            }
        });
    }

    @Override
    protected void onBindViewListener(BaseViewHolder holder, int position) {
        // The item is captured when the row is bound, so the listeners below act on this card
        // until the row is bound again.
        final BankBean.CardBean cardBean = getItem(position);

        holder.itemView.setOnClickListener(v -> {
            if (cardBean == null) {
                ARouterUtil.goActivity("/personal/addbank_activity");
            } else if (selectedBankListener != null) {
                selectedBankListener.onSelected(cardBean);
            }
        });

        holder.itemView.setOnLongClickListener(v -> {
            if (cardBean != null) {
                new AlertDialog.Builder(mContext)
                        .setMessage(R.string.personal_my_bank_del_hint)
                        .setPositiveButton(R.string.dialog_sure, (dialog, which) -> {
                            // The listener is read when the user confirms, so a listener set after
                            // the dialog opened still receives the delete.
                            if (mOnDelBankListener != null) {
                                mOnDelBankListener.onDel(cardBean);
                            }
                        })
                        .setNegativeButton(R.string.dialog_cancel, null)
                        .show();
            }
            // The long press is reported as consumed only for a card row.
            return cardBean != null;
        });
    }

    public void setOnSelectedBankListener(OnSelectedBankListener listener) {
        this.selectedBankListener = listener;
    }

    public interface OnSelectedBankListener {
        void onSelected(BankBean.CardBean bankCard);
    }

    public interface OnDelBankListener {
        void onDel(BankBean.CardBean bankCard);
    }
}
