/*
 * Shows saved cards in a RecyclerView, one row per card, and reports taps on a row to a registered
 * listener. The card list and a selection string are shared state: setData and selectCard replace
 * them and force a full rebind, and onBindViewHolder restyles each row from that string. A row
 * counts as selected when the string contains its card id. A tap passes the row's position, id,
 * number and expiry to the CardClickListener set through setOnCardListener.
 */
package com.peldetec.modulepersonal.ui.my_bank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.personal.BankBean;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class StripeCardAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Selection string that is tested with contains(), so it can hold one card id or several ids
     * joined together.
     */
    private String mSelectId;
    private List<BankBean.CardBean> mCardBeanList;
    private CardClickListener mListener;

    /**
     * The inflater is created once here and reused by onCreateViewHolder for every row.
     */
    public StripeCardAdapte(Context context, List<BankBean.CardBean> cardBeanList, String seleId) {
        this.mContext = context;
        this.mSelectId = seleId;
        this.mCardBeanList = cardBeanList;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever the viewType, so every holder is a
        // HeadViewHolder.
        View view = inflater.inflate(R.layout.item_bank_card_stripe, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeadViewHolder){
            BankBean.CardBean cardBean = mCardBeanList.get(position);
            // The text from getNumbers() is what the row displays, while getNumber() is what gets
            // passed to the listener on click.
            String numbers = cardBean.getNumbers();


            String card_Num = cardBean.getNumber();
            String card_id = cardBean.getCardId();
            String exp_month = cardBean.getExpMonth();
            String exp_year = cardBean.getExpYear();
            // This is a substring test. With mSelectId "a,b", rows with id "a" or "b" are
            // highlighted. When FormatUtil.isNull reports the selection empty, no row is
            // highlighted. Both branches set every styled view because recycled holders keep the
            // look of the row they last showed.
            if(FormatUtil.isNull(mSelectId)||!mSelectId.contains(card_id)){
                ((HeadViewHolder)holder).iv_card_select.setVisibility(View.GONE);
                ((HeadViewHolder)holder).rlCardBg.setBackgroundResource(R.drawable.shape_gray_white_5);
                ((HeadViewHolder)holder).iv_card_type.setBackgroundResource(R.drawable.icon_stripe_gray);
                ((HeadViewHolder)holder).tvCardDate.setTextColor(Color.parseColor("#999999"));
                ((HeadViewHolder)holder).tv_cardNum.setTextColor(Color.parseColor("#999999"));
            }else{
                ((HeadViewHolder)holder).rlCardBg.setBackgroundResource(R.drawable.shape_gray_red_radius_5);
                ((HeadViewHolder)holder).iv_card_type.setBackgroundResource(R.drawable.icon_stripe_red);
                ((HeadViewHolder)holder).iv_card_select.setVisibility(View.VISIBLE);
                ((HeadViewHolder)holder).tvCardDate.setTextColor(Color.parseColor("#D81D40"));
                ((HeadViewHolder)holder).tv_cardNum.setTextColor(Color.parseColor("#D81D40"));
            }

            ((HeadViewHolder)holder).tvCardDate.setText(exp_month+"/"+exp_year);
            ((HeadViewHolder)holder).tv_cardNum.setText(numbers);
            ((HeadViewHolder)holder).rlCardBg.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The listener is read when the click happens, so one registered after binding
                    // still receives taps on rows already shown.
                    if(mListener != null) {
                        mListener.onSelListener(position,card_id,card_Num,exp_year,exp_month);
                    }
                }
            });
        }
    }

    /**
     * Keeps the given list reference and selection, then rebinds every row.
     */
    public void setData(List<BankBean.CardBean> mCardBeanList, String seleId) {
        this.mCardBeanList = mCardBeanList;
        this.mSelectId = seleId;
        notifyDataSetChanged();
    }

    /**
     * Changes only the highlighting. The full rebind re-runs the selection test on each visible
     * row.
     */
    public void selectCard(String selectId){
        this.mSelectId = selectId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mCardBeanList == null ? 0 : mCardBeanList.size();
    }

    /**
     * Looks up the row's views once so that binding does not search the view tree again.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCardSelect;
        ImageView iv_card_select;
        ImageView iv_card_type;
        TextView tvCardDate;
        TextView tv_cardNum;
        RelativeLayout rlCardBg;

        public HeadViewHolder(View view){
            super(view);
            ivCardSelect = (ImageView) view.findViewById(R.id.iv_card_select);
            tv_cardNum = (TextView) view.findViewById(R.id.tv_card_num);
            tvCardDate = (TextView) view.findViewById(R.id.tv_card_date);
            rlCardBg=view.findViewById(R.id.rl_bank_card);
            iv_card_select=view.findViewById(R.id.iv_card_select);
            iv_card_type=view.findViewById(R.id.iv_card_type);
        }
    }

    public void setOnCardListener(CardClickListener listener) {
        this.mListener = listener;
    }

    /**
     * In onSelListener, the year argument comes before the last argument, and onBindViewHolder
     * fills that last one with the expiry month.
     */
    public interface CardClickListener {
        void onSelListener(int position,String cardIds,String card_Num,String year,String mouth);
    }

}
