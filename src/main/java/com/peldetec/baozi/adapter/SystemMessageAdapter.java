/*
 * Shows system message rows and routes a tapped row through JumpRouterUtils using the item's
 * action_id and its JumpValueBean. The click handler resolves the row's current adapter position
 * when tapped, not the position from binding, so it still finds the right item after inserts or
 * removals. The three-argument constructor adds a DiffCallBack that matches items by message_id
 * and treats them as unchanged when their content is equal.
 */
package com.peldetec.baozi.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.peldetec.baozi.R;
import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.lib.adapter.callback.DiffCallBack;
import com.peldetec.libdata.bean.app.SystemMessageListBean;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.router.JumpRouterUtils;

import java.util.List;

/**
 * 描述 ：系统消息列表的adapter
 */
public class SystemMessageAdapter extends BaseAdapter<SystemMessageListBean.MessageBean> {

    public SystemMessageAdapter(List listData, int layoutId, int xmlId) {
        this(listData, layoutId, xmlId, new DiffCallBack<SystemMessageListBean.MessageBean>() {
            @Override
            public boolean areItemsTheSame(SystemMessageListBean.MessageBean messageBean, SystemMessageListBean.MessageBean t1) {
                // Identity by message id lets list diffing keep a row in place when only its
                // content changes.
                return messageBean.getMessage_id().equals(t1.getMessage_id());
            }

            @Override
            public boolean areContentsTheSame(SystemMessageListBean.MessageBean messageBean, SystemMessageListBean.MessageBean t1) {
                return messageBean.getContent().equals(t1.getContent());
            }
        });
    }

    public SystemMessageAdapter(List listData, int layoutId, int xmlId, DiffCallBack callBack) {
        super(listData, layoutId, xmlId, callBack);
    }

    @Override
    protected void onBindViewListener(BaseViewHolder holder, int position) {
        super.onBindViewListener(holder, position);
        ViewGroup vgRoot = (ViewGroup) holder.getView(R.id.vg_root);
        vgRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the holder's current position and returns -1
                // (RecyclerView.NO_POSITION) when the row has been removed or its position is not
                // yet known.
                int currentPosition = holder.getAdapterPosition();
                // Rejects both -1 and a position beyond a list that has since shrunk, so a tap at
                // that moment does nothing.
                if (currentPosition < 0 || currentPosition >= mListData.size()) {
                    return;
                }
                SystemMessageListBean.MessageBean messageBean = mListData.get(currentPosition);
                // 点击整条数据跳转
                JumpValueBean jumpValueBean = messageBean.getAction();
                // Messages without an action ignore clicks.
                if (jumpValueBean != null) {
                    JumpRouterUtils.jumpType(messageBean.getAction_id(), jumpValueBean);
                }
            }
        });
    }
}
