/*
 * Builds one checkbox row that offers to pay part of an order from a balance, and reports the
 * chosen deduction to a listener. The constructor and setData hold the balance and the order
 * amount. Each bind hides the row when the balance is exactly 0. Otherwise it writes the offer
 * text and wires a row tap that toggles the box and reports the amount, or 0 when unchecked. On
 * the first bind that shows the row with an order above 0, a delayed task ticks the box and
 * reports the amount once, guarded by isFirst. The language value "en" selects a string resource;
 * any other value, null included, gets a dollar amount with a Chinese suffix.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.moduleorder.R;

/**
 * Single-row vlayout adapter for the balance deduction option. Rule: offer the order amount when
 * the balance covers it. Otherwise offer the balance, unless it falls short by less than 0.5, in
 * which case offer the order minus 0.5, but never less than 0. Example with order 10: balance 12 gives 10, balance 8
 * gives 8, balance 9.7 gives 9.5.
 */
public class SureOfferAdapte2 extends DelegateAdapter.Adapter<SureOfferAdapte2.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Balance and order amount. setData replaces both, and every bind, tap and delayed task reads
     * them at the moment it runs, so a tap after setData uses the new values.
     */
    private double mIntegral;
    private double mOrderMoney;
    /**
     * Compared with "en" on every text update. There is no setter, so the language is fixed for
     * the adapter's lifetime.
     */
    private String mLanguageType;

    public SureOfferAdapte2(Context context, double mIntegral, double mOrderMoney, String LanguageType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mIntegral = mIntegral;
        this.mOrderMoney = mOrderMoney;
        this.mLanguageType = LanguageType;


    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params take effect.
        View view = inflater.inflate(R.layout.item_sure_order_offer2, parent, false);
        return new MyHolder(view);
    }


    /**
     * Single listener slot. Each report is skipped if this is null at the moment of reporting, so
     * a deduction made before setOnOfferClickListener is not delivered.
     */
    private OnOfferClickLintener mListener = null;
    /**
     * Stays true until the first bind that shows the row with an order above 0. A bind with
     * balance 0 leaves it true, so a later setData with a non-zero balance still triggers the one
     * automatic check.
     */
    private boolean isFirst = true;

    /**
     * Runs again after every setData through notifyDataSetChanged, rewriting the text and
     * replacing the tap listener; the delayed auto-check still fires at most once per adapter.
     */
    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // Exact comparison with 0, so a balance of 0.001 still shows the row.
        if (mIntegral == 0) {
            holder.rlscore.setVisibility(View.GONE);
        } else {
            holder.rlscore.setVisibility(View.VISIBLE);
            // The balance covers the order. Example: balance 12 and order 10 shows 10, not the
            // full balance.
            if (mIntegral >= mOrderMoney) {
                if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                    holder.tvScore.setText( context.getResources().getString(R.string.shop_order_deduction_des)+ NumberUtils.doubleToMoney(mOrderMoney));
                } else {
                    holder.tvScore.setText("$" + NumberUtils.doubleToMoney(mOrderMoney) + "可用资产");
                }

            } else {
                //当前中央余额小于订单金额，
                // 判断中央余额和订单余额是否相差0.5以上，
                //相差则显示中央余额，没相差则显示订单金额-0.5；
                if (mOrderMoney - mIntegral >= 0.5) {
                    // Reached when the shortfall is at least 0.5. Example: order 10 and balance
                    // 9.5 leave a gap of exactly 0.5, so the balance 9.5 is shown.
                    if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                        holder.tvScore.setText(  context.getResources().getString(R.string.shop_order_deduction_des)+ NumberUtils.doubleToMoney(mIntegral));
                    } else {
                        holder.tvScore.setText("$" + NumberUtils.doubleToMoney(mIntegral) + "可用资产");
                    }
                } else {
                    if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                        // Gap under 0.5. Example: order 10 and balance 9.7 show 9.5. Order 0.3 and
                        // balance 0.1 give 0.3 - 0.5 = -0.2, which Math.max lifts to 0.
                        holder.tvScore.setText(  context.getResources().getString(R.string.shop_order_deduction_des)+ NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)));
                    } else {
                        holder.tvScore.setText("$" + NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)) + "可用资产");
                    }
                }
            }
            // An order of 0 is never auto-checked. isFirst is cleared before posting, so a rebind
            // within the 200 ms cannot queue a second task.
            if (mOrderMoney > 0 && isFirst) {
                isFirst = false;
                // new Handler() uses the looper of the thread running the bind, so the task runs
                // on that thread 200 ms later against this captured holder. Its selected branch
                // repeats the tap path's three-way rule using the field values at run time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Forces the box checked rather than toggling it, then reads the state
                        // back; if the box is not checked, the else branch reports 0.
                        holder.cbScore.setChecked(true, true);
                        boolean isSelect = holder.cbScore.isChecked();
                        if (isSelect) {
                            if (mIntegral >= mOrderMoney) {
                                if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                                    holder.tvScore.setText( context.getResources().getString(R.string.shop_order_deduction_des)+ NumberUtils.doubleToMoney(mOrderMoney));
                                } else {
                                    holder.tvScore.setText("$" + NumberUtils.doubleToMoney(mOrderMoney) + "可用资产");
                                }
                                if (mListener != null) {
                                    mListener.OnIntegralClick(mOrderMoney, isSelect);
                                }
                            } else {
                                //当前中央余额小于订单金额，
                                // 判断中央余额和订单余额是否相差0.5以上，
                                //相差则显示中央余额，没相差则显示订单金额-0.5；
                                if (mOrderMoney - mIntegral >= 0.5) {
                                    if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                                        holder.tvScore.setText( context.getResources().getString(R.string.shop_order_deduction_des)+ NumberUtils.doubleToMoney(mIntegral));
                                    } else {
                                        holder.tvScore.setText("$" + NumberUtils.doubleToMoney(mIntegral) + "可用资产");
                                    }
                                    if (mListener != null) {
                                        mListener.OnIntegralClick(mIntegral, isSelect);

                                    }
                                } else {
                                    if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                                        holder.tvScore.setText( context.getResources().getString(R.string.shop_order_deduction_des)+ NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)));
                                    } else {
                                        holder.tvScore.setText("$" + NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)) + "可用资产");
                                    }
                                    if (mListener != null) {
                                        mListener.OnIntegralClick(Math.max(0, mOrderMoney - 0.5), isSelect);

                                    }
                                }

                            }


                        } else {
                            if (mListener != null) {
                                mListener.OnIntegralClick(0, isSelect);

                            }
                        }

                    }
                }, 200);

            }

        }

        // Set on every bind, so the whole rl_score container takes the tap, not just the checkbox.
        holder.rlscore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the box's current state. Unchecking reports 0 with isSelect false,
                // so the caller can drop the deduction it applied.
                holder.cbScore.setChecked(!holder.cbScore.isChecked(), true);
                boolean isSelect = holder.cbScore.isChecked();
                if (isSelect) {
                    if (mIntegral >= mOrderMoney) {
                        if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                            holder.tvScore.setText( context.getResources().getString(R.string.shop_order_deduction_des)+ NumberUtils.doubleToMoney(mOrderMoney));
                        } else {
                            holder.tvScore.setText("$" + NumberUtils.doubleToMoney(mOrderMoney) + "可用资产");
                        }
                        if (mListener != null) {
                            mListener.OnIntegralClick(mOrderMoney, isSelect);

                        }
                    } else {
                        //当前中央余额小于订单金额，
                        // 判断中央余额和订单余额是否相差0.5以上，
                        //相差则显示中央余额，没相差则显示订单金额-0.5；
                        if (mOrderMoney - mIntegral >= 0.5) {
                            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                                holder.tvScore.setText( context.getResources().getString(R.string.shop_order_deduction_des)+ NumberUtils.doubleToMoney(mIntegral));
                            } else {
                                holder.tvScore.setText("$" + NumberUtils.doubleToMoney(mIntegral) + "可用资产");
                            }
                            if (mListener != null) {
                                mListener.OnIntegralClick(mIntegral, isSelect);

                            }
                        } else {
                            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                                holder.tvScore.setText( context.getResources().getString(R.string.shop_order_deduction_des)+ NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)));
                            } else {
                                holder.tvScore.setText("$" + NumberUtils.doubleToMoney(Math.max(0, mOrderMoney - 0.5)) + "可用资产");
                            }
                            if (mListener != null) {
                                mListener.OnIntegralClick(Math.max(0, mOrderMoney - 0.5), isSelect);

                            }
                        }

                    }


                } else {
                    if (mListener != null) {
                        mListener.OnIntegralClick(0, isSelect);

                    }
                }
            }
        });

    }

    /**
     * Only the two amounts change; language, listener and isFirst are kept. No report is made
     * here, so a checked box leaves the caller with the old amount until the next tap, unless the
     * pending first auto-check runs.
     */
    public void setData(double Integral, double OrderMoney) {
        mIntegral = Integral;
        mOrderMoney = OrderMoney;
        notifyDataSetChanged();
    }


    /**
     * Caches the three views, looked up once per inflated row.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvScore;
        BCheckBox cbScore;
        RelativeLayout rlscore;


        public MyHolder(View itemView) {
            super(itemView);
            tvScore = itemView.findViewById(R.id.tv_score);
            cbScore = itemView.findViewById(R.id.cb_score);
            rlscore = itemView.findViewById(R.id.rl_score);

        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper is enough because the adapter always has exactly one item.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one row, even when the balance is 0; in that case only the rl_score view is
        // hidden.
        return 1;
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setOnOfferClickListener(OnOfferClickLintener listener) {
        this.mListener = listener;
    }

    public interface OnOfferClickLintener {
        /**
         * Integral is the amount from the three-way rule, or 0 when isSelect is false.
         */
        void OnIntegralClick(double Integral, boolean isSelect);

    }
}
