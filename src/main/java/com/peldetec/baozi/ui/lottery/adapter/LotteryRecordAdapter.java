/*
 * A plain RecyclerView adapter that lists a user's lottery record DataBeans as rows with a cover,
 * name, dollar-prefixed price, and an image badge picked from the record's status and win flag.
 * Each badge drawable comes in a Chinese and an English variant, chosen from a language type read
 * once when the adapter is constructed. Data arrives through setData or addData, and getData
 * exposes the backing list. A tap on a row passes the record's activity sign id to the registered
 * OnItemClickListener.
 */
package com.peldetec.baozi.ui.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.lottery.LotteryRecordBean.DataBean;

import java.util.List;

public class LotteryRecordAdapter extends RecyclerView.Adapter<LotteryRecordAdapter.ViewHolder> {

    private Context mContext;
    private List<DataBean> mList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Final and read once at construction, so a later language change does not alter this
     * adapter's badges. Any value containing "zh" selects the Chinese drawables; every other value
     * selects the English ones.
     */
    private final String mLanguageType = GlobalUtils.getLanguageType();



    @NonNull
    @Override
    public LotteryRecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for image loading in onBindViewHolder; it is always set before the first bind.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lottery_record, parent, false);
        return new LotteryRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LotteryRecordAdapter.ViewHolder holder, int position) {
        // Safe indexing relies on getItemCount reporting mList.size().
        DataBean bean = mList.get(position);
        if (bean != null) {
            GlideUtils.display(mContext, bean.getCover(), holder.mIvCover);
            holder.mTvTitle.setText(bean.getName());

            // Same price format as the goods rows: a 13sp "$" followed by the price text, such as
            // "$9.99".
            holder.mTvPrice.setText(new SpanUtils()
                    .append("$").setFontSize(13, true)
                    .append(bean.getPrice())
                    .create());

            // Statuses 2 and 3 show the start image and hide the stamp; for example, status 3 with
            // language "zh-CN" shows ic_lottery_start_zh.
            if (bean.getStatus() == 2 || bean.getStatus() == 3) {
                holder.mIvStart.setVisibility(View.VISIBLE);
                holder.mIvState.setVisibility(View.GONE);

                if (mLanguageType.contains("zh")) {
                    holder.mIvStart.setImageResource(R.drawable.ic_lottery_start_zh);
                } else {
                    holder.mIvStart.setImageResource(R.drawable.ic_lottery_start_en);
                }
            } else if (bean.getStatus() == 4) {
                // Status 4 hides the start image and shows a stamp chosen by is_win. The stamp is
                // set as mIvState's background, not its image source.
                holder.mIvStart.setVisibility(View.GONE);
                holder.mIvState.setVisibility(View.VISIBLE);

                if (bean.getIs_win() == 0) {  //未中奖
                    if (mLanguageType.contains("zh")) {
                        holder.mIvState.setBackgroundResource(R.drawable.ic_lottery_lose_zh);
                    } else {
                        holder.mIvState.setBackgroundResource(R.drawable.ic_lottery_lose_en);
                    }
                } else if (bean.getIs_win() == 1){  //已中奖
                    holder.mIvState.setVisibility(View.VISIBLE);
                    if (mLanguageType.contains("zh")) {
                        holder.mIvState.setBackgroundResource(R.drawable.ic_lottery_win_zh);
                    } else {
                        holder.mIvState.setBackgroundResource(R.drawable.ic_lottery_win_en);
                    }
                } else {
                    // An is_win value other than 0 or 1 leaves a status 4 row with no badge at
                    // all.
                    holder.mIvState.setVisibility(View.GONE);
                }
            } else {
                // For any other status both the start badge and the stamp are hidden here.
                holder.mIvStart.setVisibility(View.GONE);
                holder.mIvState.setVisibility(View.GONE);
            }

            // Rebound on every bind so a recycled row reports its current record; the listener is
            // looked up only when the tap happens.
            holder.mClContainer.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Passes the activity sign id, not the activity id that the goods adapter
                        // sends.
                        mOnItemClickListener.onItemClick(bean.getActivity_sign_id());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setData(List<DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Requires setData to have been called first: with mList still null, addAll throws a
     * NullPointerException. The new items join the same list object the caller passed in.
     */
    public void addData(List<DataBean> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list rather than a copy; changes made through it appear only after
     * a notify call.
     */
    public List<DataBean> getData() {
        return mList;
    }

    /**
     * Looks up the six row views once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout mClContainer;
        private final ImageView mIvCover;
        private final TextView mTvTitle;
        private final TextView mTvPrice;
        private final ImageView mIvState;
        private final ImageView mIvStart;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mClContainer = itemView.findViewById(R.id.cl_container);
            mIvCover = itemView.findViewById(R.id.iv_cover);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mIvState = itemView.findViewById(R.id.iv_state);
            mIvStart = itemView.findViewById(R.id.iv_start);
        }
    }

    /**
     * item子项点击监听事件
     */
    public interface OnItemClickListener {

        /**
         * item的点击监听事件
         * @param id 活动报名id
         */
        void onItemClick(int id);
    }
}
