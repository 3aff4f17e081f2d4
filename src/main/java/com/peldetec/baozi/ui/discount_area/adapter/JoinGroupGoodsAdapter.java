/*
 * Lists group-buy goods with cover, name, "$" price and an optional struck-through market price,
 * and hides the divider under the last row. Both the buy text and the join-group text pass taps to
 * the same OnItemClickListener, with the tapped view and the row's layout position. The listener
 * tells the two actions apart only by the view it receives. setData replaces the list and rebinds
 * every row.
 */
package com.peldetec.baozi.ui.discount_area.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.JoinGroupGoodsBean;

import java.util.List;

public class JoinGroupGoodsAdapter extends RecyclerView.Adapter<JoinGroupGoodsAdapter.ViewHolder> {

    /**
     * Supplied by the caller and used by GlideUtils to load covers.
     */
    private final Context mContext;
    private List<JoinGroupGoodsBean> mList;

    public JoinGroupGoodsAdapter(Context context, List<JoinGroupGoodsBean> decorationBeanList) {
        mContext = context;
        mList = decorationBeanList;
    }

    /**
     * 用于创建ViewHolder  实例并加载 item的布局
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_join_group_goods, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * 用于为ViewHolder 视图设置数据
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JoinGroupGoodsBean joinGroupGoodsBean = mList.get(position);
        GlideUtils.display(mContext, joinGroupGoodsBean.getCover(), holder.ivCover);
        holder.tvTitle.setText(joinGroupGoodsBean.getName());
        holder.tvPrice.setText("$" + joinGroupGoodsBean.getPrice());
        // An empty market price clears the text, so no stale old price stays on a recycled row.
        if (!FormatUtil.isNull(joinGroupGoodsBean.getMarket_price())) {
            holder.tvOriginPrice.setText("$" + joinGroupGoodsBean.getMarket_price());
            // The OR adds the strike-through while keeping the paint's other flags.
            holder.tvOriginPrice.getPaint().setFlags(holder.tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvOriginPrice.setText("");
        }
        // Hides the divider only on the final row; for example, with 4 items the row at position 3
        // hides it and rows 0 to 2 show it. Both branches are set because holders are reused at
        // other positions.
        if (mList.size() - 1 == holder.getLayoutPosition()) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        holder.tvBuy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Taps do nothing until setOnItemClickListener has been called.
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, so it reflects where the row sits
                    // now rather than where it was first bound.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });

        holder.tvJoinGroup.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnItemClickListener != null) {
                    // Same view and position hand-off as the buy text; only the view passed in
                    // differs.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * 会返回RecyclerView 中item 的个数
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 更新数据
     */
    public void setData(List<JoinGroupGoodsBean> messageList) {
        // Stores the given list reference and redraws all rows, which also moves the hidden
        // divider to the new last row.
        mList = messageList;
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvOriginPrice;
        TextView tvBuy;
        TextView tvJoinGroup;
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOriginPrice = itemView.findViewById(R.id.tv_origin_price);
            tvBuy = itemView.findViewById(R.id.tv_buy);
            tvJoinGroup = itemView.findViewById(R.id.tv_join_group);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }

    /**
     * Shared by both clickable texts on every row; null until set.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped view and the row's layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int adapterPosition);
    }
}
