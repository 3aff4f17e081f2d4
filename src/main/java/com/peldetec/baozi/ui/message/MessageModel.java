/*
 * Fetches the message summary and turns it into a three-row adapter list. requestGetMessage sends
 * the request, and initData builds the rows and the adapter. It then notifies observers with
 * GET_DATA_SUCCESS so the activity can bind this model and reach getMessageAdapter. A new adapter
 * is built on every response.
 */
package com.peldetec.baozi.ui.message;

import com.peldetec.baozi.R;
import com.peldetec.baozi.adapter.MessageAdapter;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.libdata.bean.app.MessageBean;
import com.peldetec.libdata.event.ReadMessageEvent;
import com.peldetec.libdata.net.ServiceInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageModel extends BaseViewModel {

    public static final int GET_DATA_SUCCESS = 1;
    private MessageAdapter mMessageAdapter;

    public MessageModel(BaseActivity context) {
        super(context);
    }

    public void requestGetMessage() {
        mNetRequest.requestWithDialog(ServiceInject.APP_SERVICE.getMessageBean("2"),
                bean -> initData(bean),
                false);
    }

    private void initData(MessageBean bean) {
        List<MessageBean.MessageSubBean> datas = new ArrayList<>();
        // Rows keep a fixed order of order, refund and system; a missing part is replaced by an
        // empty sub-bean, so the list always has three rows, each titled from string resources.
        MessageBean.MessageSubBean bean1 = bean.getOrder_message();
        if (bean1 == null) {
            bean1 = new MessageBean.MessageSubBean();
        }
        bean1.setTitle(mContext.getString(R.string.message_order));
        MessageBean.MessageSubBean bean2 = bean.getRefund_message();
        if (bean2 == null) {
            bean2 = new MessageBean.MessageSubBean();
        }
        bean2.setTitle(mContext.getString(R.string.refund_connection));
        MessageBean.MessageSubBean bean3 = bean.getSystem_message();
        if (bean3 == null) {
            bean3 = new MessageBean.MessageSubBean();
        }
        bean3.setTitle(mContext.getString(R.string.message_connection));
        datas.add(bean1);
        datas.add(bean2);
        datas.add(bean3);
        // 9 is the data binding variable id for each item
        mMessageAdapter = new MessageAdapter(datas,
                R.layout.item_message,
                9);
        // Any row click posts the same ReadMessageEvent; the clicked position is not used.
        mMessageAdapter.setOnClickListener(new MessageAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                EventBus.getDefault().post(new ReadMessageEvent());
            }
        });
        // Must come after the adapter assignment, since MessageActivity binds this model on this
        // notice and getMessageAdapter must already return the new adapter.
        notifyObservers(GET_DATA_SUCCESS, bean);
    }

    public MessageAdapter getMessageAdapter() {
        return mMessageAdapter;
    }

}
