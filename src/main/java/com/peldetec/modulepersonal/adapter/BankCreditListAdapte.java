/*
 * Lists saved credit cards in a RecyclerView, one swipeable item_bank_card_credit row per
 * CardBean, each showing the card number and an expiry line. Each row offers three actions, all
 * routed to one CardClickListener. Delete sends the position and the string card id. A tap on the
 * body sends the position and the whole bean for selection. The edit button sends the position and
 * the bean for editing. setData replaces the list and redraws all rows, and a null list shows
 * none.
 */
package com.peldetec.modulepersonal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.SwipeMenuLayout;
import com.peldetec.libdata.bean.personal.BankBean;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class BankCreditListAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<BankBean.CardBean> mCardBeanList;

    private LayoutInflater inflater;
    private CardClickListener mListener;

    public BankCreditListAdapte(Context context, List<BankBean.CardBean> cardBeanList) {
        this.mContext = context;
        this.mCardBeanList = cardBeanList;
        if (mContext != null) {
            // One inflater is made from the context and reused by every onCreateViewHolder call.
            inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so every holder is a HeadViewHolder.
        View inflate = inflater.inflate(R.layout.item_bank_card_credit, parent, false);
        return new HeadViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadViewHolder) {
            final BankBean.CardBean cardListBean = mCardBeanList.get(position);
            String numbers = cardListBean.getNumbers();
            // Here the card id is a String and is passed unchanged to onDelListener.
            final String card_id = cardListBean.getCardId();
            String expMonth = cardListBean.getExpMonth();
            String expYear = cardListBean.getExpYear();
            HeadViewHolder holder1 = (HeadViewHolder) holder;
            holder1.tv_card_num.setText(numbers);
            // Builds the expiry line from the localized label, a full-width colon, and then month
            // and year joined by a slash. Month "MM" and year "YY" give label：MM/YY.
            holder1.tv_card_date.setText(mContext.getResources().getString(R.string.address_validity_eriod) + "：" +expMonth + "/" + expYear);

            // Each handler checks for a listener at tap time, so taps before setOnCardListener are
            // ignored, and a listener set later also serves rows that are already bound.
            holder1.iv_delete.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.onDelListener(position, card_id);
                    }
                }
            });
            // The captured bean is passed whole, so the receiver gets the same object the list
            // holds.
            holder1.rl_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.onSelListener(position, cardListBean);
                    }
                }
            });
            holder1.tv_edit.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.onEditeListener(position, cardListBean);
                    }
                }
            });
        }
    }

    public void setData(List<BankBean.CardBean> cardBeanList) {
        this.mCardBeanList = cardBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 while the list is null, so no bind is attempted.
        return mCardBeanList == null ? 0 : mCardBeanList.size();
    }


    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tv_card_num;
        TextView tv_card_date;
        ImageView iv_delete;
        SwipeMenuLayout swipeMenuLayout;
        RelativeLayout rl_content;
        TextView tv_edit;

        public HeadViewHolder(View itemView) {
            super(itemView);
            tv_card_date = (TextView) itemView.findViewById(R.id.tv_card_date);
            tv_card_num = (TextView) itemView.findViewById(R.id.tv_card_num);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            swipeMenuLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipeMenuLayout);
            rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            tv_edit = (TextView) itemView.findViewById(R.id.tv_edit);
        }
    }

    public void setOnCardListener(CardClickListener listener) {
        this.mListener = listener;
    }


    /**
     * Callbacks for the three row actions; position is the adapter position at the time of
     * binding.
     */
    public interface CardClickListener {
        void onDelListener(int position, String id);

        void onSelListener(int position, BankBean.CardBean cardBean);

        void onEditeListener(int position, BankBean.CardBean cardBean);
    }
}
