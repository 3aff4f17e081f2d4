/*
 * Lists group-buy participants, each row showing an avatar, a nickname and a join button. The
 * constructor's type chooses between two row layouts. Taps on the join button go to an optional
 * listener, set through setOnItemClickListener, together with the row's position.
 */
package com.peldetec.modulegoods.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

public class GoodsJoinGroupAdapter extends RecyclerView.Adapter<GoodsJoinGroupAdapter.ViewHolder> {

    private Context mContext;
    private final List<GoodsMainInfo.CollageBean> mList;
    private final int mType;
    private OnItemClickListener mOnItemClickListener;

    public GoodsJoinGroupAdapter(List<GoodsMainInfo.CollageBean> list, int type) {
        this.mList = list;
        this.mType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent when a holder is created, and onBindViewHolder uses it
        // for image loading. Binding always follows creation, so the context is set by then.
        mContext = parent.getContext();
        int resId;
        // Type 1 uses item_goods_join_group; any other value, including 0, uses
        // item_goods_join_group2.
        if (mType == 1) {
            resId = R.layout.item_goods_join_group;
        } else {
            resId = R.layout.item_goods_join_group2;
        }
        View inflate = LayoutInflater.from(mContext).inflate(resId, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GoodsMainInfo.CollageBean item = mList.get(position);
        Logger.d("url ==>> " + item.getPortrait());
        GlideUtils.displayRectangle(mContext, item.getPortrait(), holder.mIvAvatar);
        holder.mTvName.setText(item.getNickname());
        holder.mTvJoinGroup.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Taps are ignored until a listener is set.
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, not captured at bind time. It
                    // therefore stays correct after rows are inserted or removed above this one.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvAvatar;
        private final TextView mTvName;
        private final TextView mTvJoinGroup;

        public ViewHolder(View view) {
            super(view);
            mIvAvatar = view.findViewById(R.id.iv_avatar);
            mTvName = view.findViewById(R.id.tv_name);
            mTvJoinGroup = view.findViewById(R.id.tv_join_group);
        }
    }


    /**
     * 定义一个设置点击监听的接口
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * 设置监听器的方法
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


}
