/*
 * Binds the message center's fixed entry list, where each row's icon and click target come from
 * its list position and not from its MessageSubBean data. Position 0 opens the order messages
 * screen, 1 the refund messages screen and 2 the system messages screen. After the screen is
 * started, every row click is also reported with its position to the listener given to
 * setOnClickListener.
 */
package com.peldetec.baozi.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.order_message.OrderMessageActivity2;
import com.peldetec.baozi.ui.order_message.RefundMessageActivity2;
import com.peldetec.baozi.ui.system.SystemMessageActivity;
import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.libdata.bean.app.MessageBean;

import java.util.List;

/**
 * 描述 ：消息中心
 */
public class MessageAdapter extends BaseAdapter<MessageBean.MessageSubBean> {

    /**
     * These positions assume the data arrives in the order order, refund, customer; reordering the
     * list without changing them gives rows the wrong icon and the wrong target screen.
     */
    public static final int POSITION_ORDER = 0;
    public static final int POSITION_REFUND = 1;
    public static final int POSITION_CUSTOMER = 2;

    public MessageAdapter(List<MessageBean.MessageSubBean> listData, int layoutId, int xmlId) {
        super(listData, layoutId, xmlId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The base binding runs first, so the icon chosen below replaces anything the base class
        // set on the image view.
        super.onBindViewHolder(holder, position, payloads);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_message_pic);
        if (position == POSITION_ORDER) {
            imageView.setImageResource(R.drawable.ic_dingdan);
        } else if (position == POSITION_CUSTOMER) {
            imageView.setImageResource(R.drawable.ic_customer_message);
        } else {
            // The refund row at position 1, and any position from 3 upward, fall through to the
            // generic message icon.
            imageView.setImageResource(R.drawable.ic_message_message);
        }
    }

    @Override
    protected void onBindViewListener(BaseViewHolder holder, int position) {
        // 列表点击事件
        holder.itemView.setOnClickListener(view -> {
            // Positions above 2 start no activity but still reach the listener call below.
            if (position == POSITION_ORDER) {
                mContext.startActivity(new Intent(mContext, OrderMessageActivity2.class));
            } else if (position == POSITION_REFUND) {
                mContext.startActivity(new Intent(mContext, RefundMessageActivity2.class));
            } else if (position == POSITION_CUSTOMER) {
                mContext.startActivity(new Intent(mContext, SystemMessageActivity.class));
            }
            // Called after any startActivity, for every position.
            MessageAdapter.this.clickListener.onClick(position);
        });

    }

    /**
     * Read on every row click with no null check, so it is expected to be set before rows become
     * clickable.
     */
    private OnClickListener clickListener;

    public interface OnClickListener {
        void onClick(int position);
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
