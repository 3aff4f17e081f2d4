/*
 * Shows saved bank cards in a RecyclerView as swipeable rows, one row per CardBean, all built from
 * the item_bank_card_head layout. Every bind and count reads the list passed in or later given to
 * setData, so the caller owns that list. Taps go out through one CardClickListener set with
 * setOnCardListener. The delete action reports the row position and card id, and a tap on the card
 * body reports the card id and its number. Until a listener is set, taps do nothing.
 */
package com.peldetec.modulepersonal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.SwipeMenuLayout;
import com.peldetec.libdata.databean.BankCardInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class BankCardListAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<BankCardInfo.CardBean> mBankList;

    /**
     * Built once from the context and reused for every row that is inflated.
     */
    private LayoutInflater inflater;
    private CardClickListener mListener;

    public BankCardListAdapte(Context context, List<BankCardInfo.CardBean> bankList){
        this.mContext = context;
        this.mBankList = bankList;
        if(mContext!=null) {
            inflater = LayoutInflater.from(mContext);
        }
    }
    /**
     * Every row uses the same view type, so viewType is ignored and each holder is a
     * HeadViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_bank_card_head, parent,false);
        return new HeadViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof HeadViewHolder){
            // The id and number are read here and captured by the click handlers below, so each
            // tap reports the card this row showed when it was bound.
            final BankCardInfo.CardBean cardListBean = mBankList.get(position);
            final int card_id = cardListBean.getCard_id();
            String numbers = cardListBean.getNumbers();
            final String card_num = cardListBean.getNumber();
            HeadViewHolder holder1 = (HeadViewHolder) holder;
            // The row displays getNumbers, while the select callback receives getNumber; these are
            // two separate getters.
            holder1.tv_cardNum.setText(numbers);
            holder1.tvDelete.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if(mListener!=null){
                        mListener.onDelListener(position,card_id);
                    }
                }
            });
            holder1.llContent.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if(mListener!=null){
                        mListener.onSelListener(card_id,card_num);
                    }
                }
            });
        }
    }

    /**
     * Swaps in the new list and redraws every row, since no per-item change is reported.
     */
    public void setData(List<BankCardInfo.CardBean> bankList){
        this.mBankList = bankList;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return mBankList == null ? 0:mBankList.size();
    }


    /**
     * Looks up the row's views once, when the row is inflated, so binding only sets text and
     * handlers.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvCardName;
        ImageView ivCardIcon;
        TextView tv_cardType;
        TextView tv_cardNum;
        RelativeLayout rlCardBg;
        TextView tvDelete;
        SwipeMenuLayout swipeMenuLayout;
        LinearLayout llContent;
        public HeadViewHolder(View itemView) {
            super(itemView);
            tvCardName = (TextView)itemView.findViewById(R.id.tv_card_name );
            tv_cardType = (TextView)itemView.findViewById(R.id.tv_card_type );
            tv_cardNum = (TextView)itemView.findViewById(R.id.tv_card_num );
            ivCardIcon = (ImageView)itemView.findViewById(R.id.iv_card_icon );
            rlCardBg = (RelativeLayout)itemView.findViewById(R.id.rl_content );
            tvDelete = (TextView)itemView.findViewById(R.id.tv_delete );
            swipeMenuLayout = (SwipeMenuLayout)itemView.findViewById(R.id.swipeMenuLayout);
            llContent = (LinearLayout)itemView.findViewById(R.id.ll_content);
        }
    }

    public void setOnCardListener(CardClickListener listener){
        this.mListener = listener;
    }


    public interface CardClickListener {
        void onDelListener(int position,int id);
        void onSelListener(int cardId,String cardNum);
    }
}
