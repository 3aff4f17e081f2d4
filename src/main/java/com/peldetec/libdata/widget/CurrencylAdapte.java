/*
 * RecyclerView adapter that lists currencies, highlights the one whose id matches the saved id,
 * and reports taps. Each row shows the name, a flag drawable picked from the name text, and a
 * click handler that captures that row's id, name and symbol. Taps go to the OnRecommendListener
 * set by the owner; in this package, that owner is the currency popup window.
 */
package com.peldetec.libdata.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.databean.CurrencyInfo;

import java.util.List;

/**
 * 币种列表
 */
public class CurrencylAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CurrencyInfo> mCurrencyInfoList;
    private LayoutInflater inflater;
    private int mCurrencyId;

    /**
     * currencyId picks the highlighted row; the list is held by reference.
     */
    public CurrencylAdapte(Context context, List<CurrencyInfo> list, int currencyId) {
        this.mContext = context;
        this.mCurrencyInfoList = list;
        this.mCurrencyId = currencyId;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_currency, parent, false);
        return new HeadViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CurrencyInfo currencyInfo = mCurrencyInfoList.get(position);

        final int currency_id = currencyInfo.getCurrency_id();
        final String name = currencyInfo.getName();
        final String symbol = currencyInfo.getSymbol();

        if (holder instanceof HeadViewHolder) {
            // The matching currency gets the red highlight color and every other row is drawn in
            // black.
            if (currency_id == mCurrencyId) {
                ((HeadViewHolder) holder).tvCurrency.setTextColor(Color.parseColor("#DF2707"));
            } else {
                ((HeadViewHolder) holder).tvCurrency.setTextColor(Color.parseColor("#000000"));
            }

            ((HeadViewHolder) holder).tvCurrency.setText(name);
            //美元 () 英镑 欧元
            if (name.contains("欧元")) {
                // The checks run in order: a name containing the euro text uses the euro image,
                // otherwise a name with the pound text uses the pound image, and any other name
                // uses the bg_money_us image.
                GlideUtils.displayFile(mContext, R.drawable.bg_money_ua, ((HeadViewHolder) holder).ivCountry);
            } else if (name.contains("英镑")) {
                GlideUtils.displayFile(mContext, R.drawable.bg_money_gbp, ((HeadViewHolder) holder).ivCountry);
            } else {
                GlideUtils.displayFile(mContext, R.drawable.bg_money_us, ((HeadViewHolder) holder).ivCountry);
            }

            ((HeadViewHolder) holder).llContent.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The listener is read at tap time, so one set after binding still receives
                    // this row's captured id, name and symbol.
                    if (mListener != null) {
                        mListener.onRecomendClick(currency_id, name, symbol);
                    }
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView binds nothing.
        return mCurrencyInfoList == null ? 0 : mCurrencyInfoList.size();
    }

    /**
     * Holds the three row views, found once per inflated row so that binding does no lookups.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvCurrency;
        LinearLayout llContent;
        ImageView ivCountry;

        public HeadViewHolder(View itemView) {
            super(itemView);
            tvCurrency = itemView.findViewById(R.id.tv_currency);
            ivCountry = itemView.findViewById(R.id.iv_country);
            llContent = itemView.findViewById(R.id.ll_content);


        }


    }


    public interface OnRecommendListener {
        void onRecomendClick(int currencyId, String name, String symbol);
    }

    private OnRecommendListener mListener;

    public void setOnCListener(OnRecommendListener listener) {
        this.mListener = listener;
    }
}
