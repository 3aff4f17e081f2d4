/*
 * Binds block-list entries to rows that show an avatar, a nickname and a remove control, and
 * reports remove taps to one listener set by the screen. setData replaces the backing list and
 * addData appends to it, and both redraw the whole list.
 */
package com.peldetec.modulepersonal.ui.black_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.BlackListBean;
import com.peldetec.libdata.widget.helper.RCImageView;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used for image loading when a row is bound.
     */
    private Context mContext;
    /**
     * Null until setData is called, and getItemCount reports 0 while it is null.
     */
    private List<BlackListBean.DateBean> mList;
    private OnItemChildClickListener mOnItemChildClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_black_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BlackListBean.DateBean bean = mList.get(position);
        GlideUtils.display(mContext, bean.getPortrait(), holder.ivAvatar);
        holder.tvName.setText(bean.getNickname());
        // A new listener is set on each bind, so a recycled row reports the entry it now shows
        // rather than an earlier one.
        holder.tvRemove.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
//                移除黑名单
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<BlackListBean.DateBean> data) {
        // The caller's list object is kept rather than copied, so later addData calls add to that
        // same list.
        mList = data;
        notifyDataSetChanged();
    }

    public void addData(List<BlackListBean.DateBean> data) {
        // Appends only after setData has supplied a list, and a null page is ignored.
        if (mList != null && data != null) {
            mList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final RCImageView ivAvatar;
        private final TextView tvName;
        private final TextView tvRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvRemove = itemView.findViewById(R.id.tv_remove);
        }
    }

    /**
     * Receives the bound entry itself rather than its position.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BlackListBean.DateBean item);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }
}
