/*
 * Shows order notification rows from OrderMessageBean.MessageBean items. Each row's detail line is
 * a localized order-number label followed by the item's order_sn, and tapping the row passes the
 * item's action to a new ReflectSkipUtil. The three-argument constructor supplies a DiffCallBack
 * that BaseAdapter can use to compare lists: items match by message_id and count as unchanged when
 * their content is equal.
 */
package com.peldetec.baozi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetec.baozi.R;
import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.lib.adapter.callback.DiffCallBack;
import com.peldetec.libdata.bean.app.OrderMessageBean;
import com.peldetec.libdata.widget.ReflectSkipUtil;

import java.util.List;

public class OrderMessageAdapter extends BaseAdapter<OrderMessageBean.MessageBean> {

    public OrderMessageAdapter(List listData, int layoutId, int xmlId) {
        this(listData, layoutId, xmlId, new DiffCallBack<OrderMessageBean.MessageBean>() {

            @Override
            public boolean areItemsTheSame(OrderMessageBean.MessageBean messageBean, OrderMessageBean.MessageBean t1) {
                // equals is called on the first item's id, so a null message_id on that item
                // throws instead of returning false.
                return messageBean.getMessage_id().equals(t1.getMessage_id());
            }

            @Override
            public boolean areContentsTheSame(OrderMessageBean.MessageBean messageBean, OrderMessageBean.MessageBean t1) {
                // Two messages with the same id but different content count as changed, so that
                // row is rebound.
                return messageBean.getContent().equals(t1.getContent());
            }
        });
    }

    public OrderMessageAdapter(List listData, int layoutId, int xmlId, DiffCallBack callBack) {
        super(listData, layoutId, xmlId, callBack);
    }

    @Override
    protected void onBindViewListener(BaseViewHolder holder, int position) {
        // The base class's listener setup runs before this row's own text and click handling.
        super.onBindViewListener(holder, position);
        ImageView ivPic = (ImageView) holder.getView(R.id.iv_goods_pic);
        TextView tvDetail = (TextView) holder.getView(R.id.tv_detail);
        // The label and the number are joined with no separator, so any spacing must come from the
        // string resource; a label "No." and an order_sn "123" show as "No.123".
        tvDetail.setText(mContext.getResources().getString(R.string.order_order_detail_order_number) + mListData.get(position).getOrder_sn());
        ViewGroup vgRoot = (ViewGroup) holder.getView(R.id.vg_root);
        vgRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time selects the item; the ReflectSkipUtil
                // instance is built from its action and then not kept.
                new ReflectSkipUtil(mListData.get(position).getAction());
            }
        });
    }
}
