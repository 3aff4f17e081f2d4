/*
 * Binds group-buy order rows and runs a one-second countdown for each row with status 1 or 2. Each
 * tick writes the remaining seconds back into the row's bean, so a rebind resumes from the current
 * value and the fragment's pay check can see expiry. When a countdown finishes, the row switches
 * to the failed look. Timers are kept both on the view holder, where a rebind cancels the old one,
 * and in a SparseArray keyed by position, which clearTimer cancels and empties. Taps on the row or
 * its right-hand button go to a single listener along with the layout position.
 */
package com.peldetec.moduleorder.ui.join_group.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.order.JoinGroupBean;
import com.peldetec.moduleorder.R;

import java.util.List;

public class JoinGroupAdapter extends RecyclerView.Adapter<JoinGroupAdapter.ViewHolder> {

    /**
     * Rows to bind; setData replaces this reference, and the list may be null.
     */
    private List<JoinGroupBean.DataBean> mList;
    /**
     * Taken from the parent in onCreateViewHolder and used by every bind for strings and image
     * loading.
     */
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    // Running countdown timers keyed by adapter position
    private final SparseArray<CountDownTimer> mSparseArray;

    /**
     * Serves both clickable views of a row; the receiver tells them apart by view id.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public JoinGroupAdapter(List<JoinGroupBean.DataBean> lits) {
        mList = lits;
        mSparseArray = new SparseArray<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_join_group, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JoinGroupBean.DataBean bean = mList.get(position);
        // A recycled holder may still run the timer of the row it showed before. Cancelling it
        // stops two timers from writing into the same TextView.
        if (holder.mCountDownTimer != null) {
            holder.mCountDownTimer.cancel();
        }
        int status = bean.getStatus();
        // Status 1 (awaiting payment) shows the same wait-pay text on the state label and on the
        // button, and shows the countdown.
        if (status == 1) {
            holder.mTvOrderRight.setVisibility(View.VISIBLE);
            holder.mTvCountDownTimer.setVisibility(View.VISIBLE);
            holder.mTvOrderState.setText(mContext.getString(R.string.join_group_wait_pay_title));
            holder.mTvOrderState.setTextColor(ColorUtils.getColor(R.color.color_E7392A));
            holder.mTvOrderRight.setText(mContext.getString(R.string.join_group_wait_pay_title));

            // The duration is end_time in seconds times 1000, with a tick each second; for
            // example, an end_time of 90 gives 90000 ms. A non-positive duration makes
            // CountDownTimer call onFinish right away.
            holder.mCountDownTimer = new CountDownTimer(bean.getEnd_time() * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The whole seconds left are stored so that a later rebind starts from them
                    // rather than from the server's first value.
                    bean.setEnd_time(millisUntilFinished / 1000L);
                    String format = DataUtils.formatTime(millisUntilFinished);
                    holder.mTvCountDownTimer.setText(mContext.getString(R.string.join_group_time_limit, format));
                }

                @Override
                public void onFinish() {
                    // A zero end_time makes the fragment's pay check refuse this order. The row
                    // then looks like status 4.
                    bean.setEnd_time(0L);
                    holder.mTvOrderState.setText(mContext.getString(R.string.join_group_failure));
                    holder.mTvOrderState.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
                    holder.mTvOrderRight.setVisibility(View.GONE);
                    holder.mTvCountDownTimer.setVisibility(View.GONE);
                }
            };
            holder.mCountDownTimer.start();
            // Tracked by layout position so clearTimer can cancel it. A later bind at the same
            // position cancels and replaces the entry.
            CountDownTimer previous = mSparseArray.get(holder.getLayoutPosition());
            if (previous != null) {
                previous.cancel();
            }
            mSparseArray.put(holder.getLayoutPosition(), holder.mCountDownTimer);
        } else if (status == 2) {
            holder.mTvOrderState.setText(mContext.getString(R.string.join_group_wait));
            holder.mTvOrderState.setTextColor(ColorUtils.getColor(R.color.color_E7392A));
            holder.mTvOrderRight.setVisibility(View.VISIBLE);
            holder.mTvOrderRight.setText(mContext.getString(R.string.join_group_invite_friend));
            holder.mTvCountDownTimer.setVisibility(View.VISIBLE);

            holder.mCountDownTimer = new CountDownTimer(bean.getEnd_time() * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    bean.setEnd_time(millisUntilFinished / 1000L);
                    String format = DataUtils.formatTime(millisUntilFinished);
                    holder.mTvCountDownTimer.setText(mContext.getString(R.string.join_group_time_limit, format));
                }

                @Override
                public void onFinish() {
                    bean.setEnd_time(0L);
                    holder.mTvOrderState.setText(mContext.getString(R.string.join_group_failure));
                    holder.mTvOrderState.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
                    holder.mTvOrderRight.setVisibility(View.GONE);
                    holder.mTvCountDownTimer.setVisibility(View.GONE);
                }
            };
            holder.mCountDownTimer.start();
            CountDownTimer previous = mSparseArray.get(holder.getLayoutPosition());
            if (previous != null) {
                previous.cancel();
            }
            mSparseArray.put(holder.getLayoutPosition(), holder.mCountDownTimer);
        } else if (status == 3) {
            holder.mTvOrderState.setText(mContext.getString(R.string.join_group_success));
            holder.mTvOrderState.setTextColor(Color.parseColor("#1CC23B"));
            holder.mTvOrderRight.setVisibility(View.GONE);
            holder.mTvCountDownTimer.setVisibility(View.GONE);
        } else if (status == 4) {
            holder.mTvOrderState.setText(mContext.getString(R.string.join_group_failure));
            holder.mTvOrderState.setTextColor(ColorUtils.getColor(R.color.tv_gray_999));
            holder.mTvOrderRight.setVisibility(View.GONE);
            holder.mTvCountDownTimer.setVisibility(View.GONE);
        }

        holder.mTvTitle.setText(bean.getGoods_name());
        GlideUtils.display(mContext, bean.getCover(), holder.mIvCover);
        // The quantity is turned into a string to fill the format argument.
        String order_num = mContext.getString(R.string.join_group_goods_count, bean.getQuantity() + "");
        holder.mTvOrderNum.setText(order_num);
        String order_money = mContext.getString(R.string.join_group_goods_amount, bean.getOrg_amount());
        holder.mTvOrderMoney.setText(order_money);

        // The position is read when the click happens, not captured at bind time, so it stays
        // correct after items move.
        holder.mClContainer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        });
        holder.mTvOrderRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list so the RecyclerView shows nothing.
        return mList == null ? 0 : mList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<JoinGroupBean.DataBean> lists) {
        mList = lists;
        notifyDataSetChanged();
    }

    /**
     * Cancels every timer registered by position and empties the map; the fragment calls this from
     * onDestroyView.
     */
    public void clearTimer() {
        for (int i = 0; i < mSparseArray.size(); i++) {
            CountDownTimer timer = mSparseArray.valueAt(i);
            timer.cancel();
        }
        mSparseArray.clear();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout mClContainer;
        private final TextView mTvTitle;
        private final TextView mTvOrderState;
        private final ImageView mIvCover;
        private final TextView mTvOrderNum;
        private final TextView mTvOrderMoney;
        private final TextView mTvOrderRight;
        private final TextView mTvCountDownTimer;
        /**
         * Countdown from the current bind; it stays null until the holder shows a status 1 or 2
         * row.
         */
        private CountDownTimer mCountDownTimer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mClContainer = itemView.findViewById(R.id.cl_container);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvOrderState = itemView.findViewById(R.id.tv_order_state);
            mIvCover = itemView.findViewById(R.id.iv_cover);
            mTvOrderNum = itemView.findViewById(R.id.tv_order_num);
            mTvOrderMoney = itemView.findViewById(R.id.tv_order_money);
            mTvOrderRight = itemView.findViewById(R.id.tv_order_right);
            mTvCountDownTimer = itemView.findViewById(R.id.tv_count_down_time);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
