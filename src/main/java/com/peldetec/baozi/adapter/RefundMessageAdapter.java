/*
 * Shows refund notification rows from RefundMessageBean.MessageBean items. The detail line is the
 * fixed text "订单号: " followed by the item's refund_sn, and tapping a row passes that item's action
 * to a new ReflectSkipUtil. The three-argument constructor builds a DiffCallBack that matches
 * items by message_id and treats them as unchanged when their content is equal.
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
import com.peldetec.libdata.bean.ActionBean;
import com.peldetec.libdata.bean.app.RefundMessageBean;
import com.peldetec.libdata.widget.ReflectSkipUtil;

import java.util.List;

/**
 * 描述 ：消息退款
 */
public class RefundMessageAdapter extends BaseAdapter<RefundMessageBean.MessageBean> {

    public RefundMessageAdapter(List listData, int layoutId, int xmlId) {
        this(listData, layoutId, xmlId, new DiffCallBack<RefundMessageBean.MessageBean>() {
            @Override
            public boolean areItemsTheSame(RefundMessageBean.MessageBean messageBean, RefundMessageBean.MessageBean t1) {
                // Identity is the message id, so a refund message whose content is edited stays
                // the same row and is only rebound.
                return messageBean.getMessage_id().equals(t1.getMessage_id());
            }

            @Override
            public boolean areContentsTheSame(RefundMessageBean.MessageBean messageBean, RefundMessageBean.MessageBean t1) {
                // Content equality alone decides whether a matched row needs rebinding; other
                // field changes are not detected.
                return messageBean.getContent().equals(t1.getContent());
            }
        });
    }

    public RefundMessageAdapter(List listData, int layoutId, int xmlId, DiffCallBack callBack) {
        super(listData, layoutId, xmlId, callBack);
    }

    @Override
    protected void onBindViewListener(BaseViewHolder holder, int position) {
        super.onBindViewListener(holder, position);
        ImageView ivPic = (ImageView) holder.getView(R.id.iv_goods_pic);
        TextView tvDetail = (TextView) holder.getView(R.id.tv_detail);
        // The prefix is a literal and not a string resource, so it does not follow the app
        // language; a refund_sn "R88" shows as "订单号: R88".
        tvDetail.setText("订单号: " + mListData.get(position).getRefund_sn());
        ViewGroup vgRoot = (ViewGroup) holder.getView(R.id.vg_root);
        vgRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is read from the list when the click happens, at the position
                // captured when the row was bound.
                ActionBean actionBean = mListData.get(position).getAction();
                new ReflectSkipUtil(actionBean);
            }
        });
    }
}
