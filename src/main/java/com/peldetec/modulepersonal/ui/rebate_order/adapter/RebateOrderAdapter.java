/*
 * Turns each rebate order into a card showing the total rebate amount, the amount already earned,
 * a state label, an action button and a nested goods list driven by RebateContentAdapter. A state
 * of 1 gets a red label and a button that opens the order details; any other value gets a grey
 * delete button. Taps on the button, the card and the nested list go to the
 * OnRebataOrderClickLintener that the activity registers. Text is English when the language code
 * contains "en" and Chinese otherwise.
 */
package com.peldetec.modulepersonal.ui.rebate_order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.MineRebateOrderInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.coupons.adapter.CouponUnusedContentAdapter;
import com.peldetec.modulepersonal.ui.rebate_order.adapter.child.RebateContentAdapter;

import java.util.List;

public class RebateOrderAdapter extends RecyclerView.Adapter<RebateOrderAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private OnRebataOrderClickLintener mListener = null;
    private List<MineRebateOrderInfo.RebateListBean> mRebateOrderList;
    private String mLanguageType;
    private boolean mEditState;
    private CouponUnusedContentAdapter couponUnusedContentAdapter;
    /**
     * Child-list mode handed to RebateContentAdapter. Each bind sets it in both branches before
     * use, so no value carries over from another row.
     */
    private int type;

    /**
     * Keeps the list by reference; the activity later appends to that same list and calls setData.
     */
    public RebateOrderAdapter(Context context, List<MineRebateOrderInfo.RebateListBean> datas, String languageType) {
        mContext = context;
        mRebateOrderList = datas;
        mLanguageType = languageType;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }


    public void setEdit(boolean editState) {
        mEditState = editState;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rebate_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MineRebateOrderInfo.RebateListBean rebateListBean = mRebateOrderList.get(position);
        final String rebate_id = rebateListBean.getRebate_id();
        final List<MineRebateOrderInfo.RebateListBean.GoodsListBean> goods_list = rebateListBean.getGoods_list();
        final String total_rebate_amount = rebateListBean.getTotal_rebate_amount();
        // The state string must hold an integer, or parseInt throws and the bind fails.
        final int state = Integer.parseInt(rebateListBean.getState());
        holder.tv_order_money.setText("$" + total_rebate_amount);
        final String unified_order_sn = rebateListBean.getUnified_order_sn();
        final String total_help_amount = rebateListBean.getTotal_help_amount();
        final String balance = rebateListBean.getBalance();
        String surplusAmout = rebateListBean.getAcquired_surplus_rebate_amount();
        String unSurplusAmout = rebateListBean.getAcquired_front_part_rebate_amount();
        // The earned amount is the sum of the surplus and front-part amounts. For example, "1.5"
        // and "2.25" give 3.75 before keep2money formats it, and a null or non-numeric value makes
        // parseDouble throw.
        String totalAmount = NumberUtils.keep2money(Double.parseDouble(surplusAmout) + Double.parseDouble(unSurplusAmout));
        // A code such as "en_US" contains "en" and selects the English strings; a code that
        // FormatUtil.isNull reports as null uses the Chinese ones.
        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("en")) {
            holder.tv_earn_money.setText("You have $" + totalAmount);
        } else {
            holder.tv_earn_money.setText("已经获得了$" + totalAmount);
        }
        // State 1 is the only state whose button opens details, and it passes the same five values
        // as a card tap.
        if (state == 1) {
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("en")) {
                holder.tv_order_state.setText("In Process");
                holder.tv_earn_type.setText("Earn KHcash");
            } else {
                holder.tv_order_state.setText("蹭单中");
                holder.tv_earn_type.setText("赚美金");
            }
            holder.tv_order_state.setTextColor(Color.parseColor("#E7392A"));
            holder.tv_earn_type.setBackgroundResource(R.drawable.shape_rede7_radius_5_only);
            holder.tv_earn_type.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnRebateDetailClick(rebate_id, state, total_help_amount, balance, unified_order_sn);
                    }
                }
            });
        } else {
            // Every state other than 1 turns the button into a grey delete action. States 2 and 3
            // also get their own label text.
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("en")) {
                holder.tv_earn_type.setText("Delete");
            } else {
                holder.tv_earn_type.setText("删除记录");
            }
            holder.tv_earn_type.setBackgroundResource(R.drawable.shape_grayc_radius_5_only);
            if (state == 2) {
                if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("en")) {
                    holder.tv_order_state.setText("Bouns finish");
                } else {
                    holder.tv_order_state.setText("蹭单完成");
                }
            } else if (state == 3) {
                if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("en")) {
                    holder.tv_order_state.setText("Bouns failed");
                } else {
                    holder.tv_order_state.setText("蹭单结束");
                }
            }
            holder.tv_order_state.setTextColor(Color.parseColor("#999999"));
            holder.tv_earn_type.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnDeleteClick(rebate_id);
                    }
                }
            });
        }
        // Three or more goods show the expand button and pass type 2 to the child adapter; fewer
        // pass type 1 with the button hidden. For example, 2 goods give type 1 and 5 goods give
        // type 2.
        if (goods_list != null && goods_list.size() >= 3) {
            holder.ll_load_more.setVisibility(View.VISIBLE);
            type = 2;
        } else {
            type = 1;
            holder.ll_load_more.setVisibility(View.GONE);
        }
        // A new layout manager and child adapter are built on each bind. So a row expanded by the
        // button goes back to type 2, with the button visible, whenever it is bound again.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        holder.rv_content.setLayoutManager(manager);
        RebateContentAdapter rebateContentAdapter = new RebateContentAdapter(mContext, goods_list, type, mLanguageType);
        holder.rv_content.setAdapter(rebateContentAdapter);
        holder.ll_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding switches the child adapter to type 1, the type short lists start with,
                // and hides the button.
                List<MineRebateOrderInfo.RebateListBean.GoodsListBean> goods_list = mRebateOrderList.get(position).getGoods_list();
                rebateContentAdapter.setData(goods_list, 1);
                holder.ll_load_more.setVisibility(View.GONE);
            }
        });
        // Card taps report the order whatever its state, and the activity picks the detail or
        // failure page from state.
        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnRebateDetailClick(rebate_id, state, total_help_amount, balance, unified_order_sn);
                }
            }
        });

        // Taps on the nested goods list act as a click on the whole item
        holder.rv_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        holder.ll_content.performClick();
                        break;
                }
                // Returning false leaves the event to the nested list so it keeps its own touch
                // handling. The card click fires on every ACTION_UP, including the end of a drag.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRebateOrderList == null ? 0 : mRebateOrderList.size();
    }

    /**
     * Swaps the list reference and redraws every row; the activity calls it for new first pages
     * and after appending.
     */
    public void setData(List<MineRebateOrderInfo.RebateListBean> datas) {
        mRebateOrderList = datas;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_load_more;
        LinearLayout ll_content;
        TextView tv_order_money;
        TextView tv_order_state;
        TextView tv_earn_money;
        TextView tv_earn_type;
        RecyclerView rv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_order_money = itemView.findViewById(R.id.tv_order_money);
            tv_order_state = itemView.findViewById(R.id.tv_order_state);
            tv_earn_money = itemView.findViewById(R.id.tv_earn_money);
            tv_earn_type = itemView.findViewById(R.id.tv_earn_type);
            ll_load_more = itemView.findViewById(R.id.ll_load_more);
            rv_content = itemView.findViewById(R.id.rv_content);
            ll_content = itemView.findViewById(R.id.ll_content);
        }

    }

    public void setOnRebateClickListener(OnRebataOrderClickLintener listener) {
        mListener = listener;
    }

    /**
     * Implemented by RebateOrderActivity, which confirms deletes and picks the page to open from
     * state.
     */
    public interface OnRebataOrderClickLintener {
        void OnDeleteClick(String rebate_id);

        void OnRebateDetailClick(String rebate_id, int state, String total_help, String blance, String unified_order_sn);
    }
}
