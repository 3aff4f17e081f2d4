/*
 * Renders a single row, laid out by vlayout's LinearLayoutHelper, that offers to pay part of an
 * order with the user's integral balance and reports the chosen deduction to a listener. The
 * integral comes from the constructor and from setData, while the order money is set only by
 * setData, so it stays 0 until that call. Each bind picks the deduction text from the integral and
 * the order money. On the first bind with a nonzero integral it also ticks the checkbox without
 * calling the listener. Tapping the row flips the checkbox and passes the deduction, or 0 when
 * unticked, to OnOfferClickLintener.OnIntegralClick.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.moduleorder.R;

public class SureOfferCarAdapte2 extends DelegateAdapter.Adapter<SureOfferCarAdapte2.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private OnOfferClickLintener mListener = null;
    /**
     * Integral balance the user may spend; a value of exactly 0 hides the deduction row on bind.
     */
    private double mIntegral;
    /**
     * Order total that caps the deduction. It stays 0 until setData is first called, so an earlier
     * bind with any positive integral shows a deduction of 0.
     */
    private double mOrderMoney;
    /**
     * Lets the bind code tick the checkbox only once, so later rebinds caused by setData keep
     * whatever state the user chose.
     */
    private boolean isFirst = true;
    /**
     * Only the exact value "en" selects the localized resource string. Any other value, including
     * null, gets the dollar amount followed by a fixed Chinese label.
     */
    private String mLanguageType;

    public SureOfferCarAdapte2(Context context, double mIntegral, String mLanguageType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mIntegral = mIntegral;
        this.mLanguageType = mLanguageType;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sure_order_car2, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The click listener below is still attached in this case, but it cannot be reached while
        // the row is gone.
        if (mIntegral == 0) {
            holder.rlscore.setVisibility(View.GONE);
        } else {
            holder.rlscore.setVisibility(View.VISIBLE);
            // The shown deduction depends on how the integral compares with the order. If the
            // integral covers the order, it is the order money. If at least 0.5 would still be
            // left to pay, it is the whole integral. Otherwise it is the order money minus 0.5, but never
            // less than 0.
            // With an order of 10: integral 12 shows 10, integral 9 shows 9, and integral 9.8 (gap
            // 0.2) shows 9.5.
            if (mIntegral >= mOrderMoney) {
                if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                    holder.tvScore.setText(context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(mOrderMoney));
                } else {
                    holder.tvScore.setText("$" + NumberUtils.doubleToMoney(mOrderMoney) + "可用资产");
                }
            } else {
                if (mOrderMoney - mIntegral >= 0.5) {
                    if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                        holder.tvScore.setText(context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(mIntegral));
                    } else {
                        holder.tvScore.setText("$" + NumberUtils.doubleToMoney(mIntegral) + "可用资产");
                    }

                } else {
                    if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                        holder.tvScore.setText(context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)));
                    } else {
                        holder.tvScore.setText("$" + NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)) + "可用资产");
                    }
                }

            }
            // The initial tick does not call the listener, so the screen that owns this adapter
            // has to apply the starting deduction itself. isFirst is cleared only here, so a first
            // bind with a zero integral leaves the tick for the first bind that has one.
            if (isFirst) {
                isFirst = false;
                holder.cbScore.setChecked(true, false);
            }
        }

        // A new listener replaces the old one on every bind, so a tap always uses the current
        // field values.
        holder.rlscore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is flipped first and then read back, so isChecked below holds the
                // new state.
                holder.cbScore.setChecked(!holder.cbScore.isChecked(), true);
                boolean isChecked = holder.cbScore.isChecked();
                // When ticked, the text and the amount sent to the listener follow the same three
                // cases as on bind. For example, order 10 with integral 9.8 reports 9.5, and with
                // integral 12 it reports 10.
                if (isChecked) {
                    if (mIntegral >= mOrderMoney) {
                        if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                            holder.tvScore.setText(context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(mOrderMoney));
                        } else {
                            holder.tvScore.setText("$" + NumberUtils.doubleToMoney(mOrderMoney) + "可用资产");
                        }
                        if (mListener != null) {
                            mListener.OnIntegralClick(mOrderMoney, isChecked);
                        }

                    } else {
                        if (mOrderMoney - mIntegral >= 0.5) {
                            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                                holder.tvScore.setText(context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(mIntegral));
                            } else {
                                holder.tvScore.setText("$" + NumberUtils.doubleToMoney(mIntegral) + "可用资产");
                            }

                            if (mListener != null) {
                                mListener.OnIntegralClick(mIntegral, isChecked);
                            }

                        } else {
                            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                                holder.tvScore.setText(context.getResources().getString(R.string.shop_order_deduction_des) + NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)));
                            } else {
                                holder.tvScore.setText("$" + NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)) + "可用资产");
                            }
                            if (mListener != null) {
                                mListener.OnIntegralClick(Math.max(0, mOrderMoney - 0.5), isChecked);
                            }
                        }

                    }
                } else {
                    // Unticking sends 0 and leaves the last deduction text on screen.
                    if (mListener != null) {
                        mListener.OnIntegralClick(0, isChecked);
                    }
                }
            }
        });

    }

    /**
     * Replaces both amounts and rebinds the one row; isFirst is not reset, so the checkbox keeps
     * its state.
     */
    public void setData(double mIntegral, double mOrderMoney) {
        this.mIntegral = mIntegral;
        this.mOrderMoney = mOrderMoney;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There is always one row, even when the integral is 0; in that case the row is hidden
        // rather than removed.
        return 1;
    }


    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    public void setOnOfferClickListener(OnOfferClickLintener mListener) {
        this.mListener = mListener;
    }

    /**
     * Receives the deduction, already capped by the order money, together with the new checkbox
     * state.
     */
    public interface OnOfferClickLintener {
        void OnIntegralClick(double integralDeduction, boolean isChecked);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tvScore;
        BCheckBox cbScore;
        RelativeLayout rlscore;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvScore = itemView.findViewById(R.id.tv_score);
            cbScore = itemView.findViewById(R.id.cb_score);
            rlscore = itemView.findViewById(R.id.rl_score);
        }
    }
}
