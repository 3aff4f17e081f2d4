/*
 * Binds the goods rows of one calendar group: cover image, name, a dollar-prefixed price, a
 * sold-out overlay, a status button whose style and text depend on a status code from 1 to 4, a
 * sale date and a view count. The goods list and the group date are fixed at construction, and the
 * language type is read once there to choose the sold-out artwork. Each bind creates click
 * listeners that capture that row's bean, so clicks on the row or its status button report the
 * values of the item shown. Every branch that changes the overlay sets its visibility explicitly
 * because holders are recycled.
 */
package com.peldetec.baozi.ui.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.noober.background.drawable.DrawableCreator;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.calendar.CalendarBean;

import java.util.List;

/**
 * @apiNote 创建日历-列表adapter
 */
public class CalendarListChildAdapter extends RecyclerView.Adapter<CalendarListChildAdapter.ViewHolder> {

    private final List<CalendarBean.PublicDataBean.GoodsBean> mList;
    private Context mContext;
    private OnItemChildClickListener mOnItemChildClickListener;

    /**
     * mDate empty or null hides every row's date; mLanguageType containing "zh" selects the
     * Chinese sold-out image.
     */
    private final String mDate, mLanguageType;

    public CalendarListChildAdapter(List<CalendarBean.PublicDataBean.GoodsBean> items, String date) {
        mList = items;
        mDate = date;
        // Read once, so a language change takes effect only for adapters created afterwards.
        mLanguageType = GlobalUtils.getLanguageType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_calendar_list_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null bean returns early and leaves the recycled holder's previous content in place.
        CalendarBean.PublicDataBean.GoodsBean bean = mList.get(position);
        if (bean == null) return;
        GlideUtils.display(mContext, bean.getGoods_pic(), holder.mIvCover);
        holder.mTvTitle.setText(bean.getGoods_name());
        holder.mTvPrice.setText(new SpanUtils()
                .append("$")
                .setFontSize(13, true)
                .append(bean.getGoods_price())
                .create());
        // The overlay shows only for status 2 with a goods id that is neither empty nor "0" and
        // stock of zero or less, e.g. status 2, id "17", stock 0 gives a visible overlay; stock 3
        // hides it.
        if (bean.getStatus() == 2) {
            if (!TextUtils.isEmpty(bean.getGoods_id()) && !"0".equals(bean.getGoods_id())) {
                if (bean.getStock() > 0) {
                    holder.mIvEmpty.setVisibility(View.GONE);
                } else {
                    holder.mIvEmpty.setVisibility(View.VISIBLE);
                    // Any language type without "zh" falls back to the English sold-out artwork.
                    if (mLanguageType.contains("zh")) {
                        holder.mIvEmpty.setBackgroundResource(R.drawable.ic_goods_empty);
                    } else {
                        holder.mIvEmpty.setBackgroundResource(R.drawable.icon_en_sold_out);
                    }
                }
            } else {
                holder.mIvEmpty.setVisibility(View.GONE);
            }
        } else {
            holder.mIvEmpty.setVisibility(View.GONE);
        }

        // Only codes 1 to 4 restyle the button; any other code keeps the text, color and
        // background the recycled holder last had.
        if (bean.getStatus() == 1) {
            // Status 1 removes any background a recycled holder may carry and shows plain dark
            // text.
            holder.mTvState.setBackground(null);
            holder.mTvState.setText(mContext.getString(R.string.calendar_forward_to));
            holder.mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.base_333333));
        } else if (bean.getStatus() == 2) {
            // Status 2 gets a solid fill with 5dp corners and white "buy now" text.
            Drawable drawable = new DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#F66F6A"))
                    .setCornersRadius(mContext.getResources().getDimension(R.dimen.dp5))
                    .build();
            holder.mTvState.setBackground(drawable);
            holder.mTvState.setText(mContext.getString(R.string.calendar_buy_now));
            holder.mTvState.setTextColor(Color.WHITE);
        } else if (bean.getStatus() == 3) {
            // Status 3 gets a 1dp dark outline with 5dp corners and no fill.
            Drawable drawable = new DrawableCreator.Builder()
                    .setStrokeColor(ContextCompat.getColor(mContext, R.color.base_333333))
                    .setStrokeWidth(mContext.getResources().getDimension(R.dimen.dp1))
                    .setCornersRadius(mContext.getResources().getDimension(R.dimen.dp5))
                    .build();
            holder.mTvState.setBackground(drawable);
            holder.mTvState.setText(mContext.getString(R.string.calendar_cancel_tip));
            holder.mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.base_333333));
        } else if (bean.getStatus() == 4) {
            // Status 4 uses the dark text color as a solid fill, with white text on top.
            Drawable drawable = new DrawableCreator.Builder()
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.base_333333))
                    .setCornersRadius(mContext.getResources().getDimension(R.dimen.dp5))
                    .build();
            holder.mTvState.setBackground(drawable);
            holder.mTvState.setText(mContext.getString(R.string.calendar_sale_tip));
            holder.mTvState.setTextColor(Color.WHITE);
        }

        // Preview groups have no date, so the line is blanked even though each bean has its own
        // publish time.
        if (TextUtils.isEmpty(mDate)) {
            holder.mTvDate.setText("");
        } else {
            // The publish time is formatted as month/day with an empty fallback; an empty result
            // also blanks the line.
            String format = DataUtils.customFormat(bean.getPublic_time(), "MM/dd", "");
            if (TextUtils.isEmpty(format)) {
                holder.mTvDate.setText("");
            } else {
                holder.mTvDate.setText(mContext.getString(R.string.calendar_sale_date, format));
            }
        }
        // The view count is turned into a string to fill the format argument of
        // calendar_view_count.
        holder.mTvBrowse.setText(mContext.getString(R.string.calendar_view_count, String.valueOf(bean.getView_num())));

        holder.mClContainer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The listener is checked at click time, so clicks before
                // setOnItemChildClickListener are ignored.
                if (mOnItemChildClickListener != null)
                    mOnItemChildClickListener.onItemDetailClickListener(bean.getActivity_id());
            }
        });
        holder.mTvState.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The status passed is the one read at click time, together with the goods id as
                // the second argument.
                if (mOnItemChildClickListener != null)
                    mOnItemChildClickListener.onItemStatusClickListener(
                            bean.getStatus(), bean.getGoods_id(), bean.getActivity_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null goods list from the group shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 设置item子布局监听
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout mClContainer;
        private final ImageView mIvCover, mIvEmpty;
        private final TextView mTvTitle, mTvPrice, mTvState, mTvDate, mTvBrowse;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mClContainer = itemView.findViewById(R.id.cl_container);
            mIvCover = itemView.findViewById(R.id.iv_cover);
            mIvEmpty = itemView.findViewById(R.id.iv_empty);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvState = itemView.findViewById(R.id.tv_state);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvBrowse = itemView.findViewById(R.id.tv_browse);
        }
    }

    public interface OnItemChildClickListener {
        /**
         * smallId receives the goods id of the clicked row.
         */
        void onItemStatusClickListener(int status, String smallId, int activityId);

        void onItemDetailClickListener(int activityId);
    }
}
