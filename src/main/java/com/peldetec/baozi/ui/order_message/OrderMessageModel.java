/*
 * Loads order messages in pages of 8 and keeps one growing list and adapter for
 * OrderMessageActivity. getFirstPageData resets the page to 1, and requestGetMessage fetches the
 * current page. disposeData replaces or extends the list, and initAdapter creates or updates the
 * adapter and notifies observers.
 */
package com.peldetec.baozi.ui.order_message;

import com.peldetec.baozi.R;
import com.peldetec.baozi.adapter.OrderMessageAdapter;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.libdata.bean.app.OrderMessageBean;
import com.peldetec.libdata.net.ServiceInject;

import java.util.List;

public class OrderMessageModel extends BaseViewModel {

    public static final int GET_DATA_SUCCESS = 1;
    public static final int FINISH_REFRESH = 2;
    public static final int FINISH_LOAD_MORE = 3;

    private List<OrderMessageBean.MessageBean> mMessageBeanList;
    private OrderMessageAdapter mOrderMessageAdapter;
    /**
     * Next page to request; it advances only after a non-empty response.
     */
    private int page = 1;

    public OrderMessageModel(BaseActivity context) {
        super(context);
    }

    public void getFirstPageData() {
        page = 1;
        requestGetMessage();
    }

    public void requestGetMessage() {
        // Captures the page at send time. If page changes before the reply, e.g. a refresh resets
        // it to 1 while page 3 is loading, the reply is dropped. A stale load-more still sends
        // FINISH_LOAD_MORE so the footer stops.
        final int requestPage = page;
        mNetRequest.requestWithDialog(ServiceInject.APP_SERVICE.getOrderMessage("2", page, 8),
                bean -> {
                    if (requestPage == page) {
                        disposeData(bean);
                    } else if (requestPage > 1) {
                        notifyObservers(FINISH_LOAD_MORE);
                    }
                },
                false);
    }

    private void disposeData(OrderMessageBean bean) {
        List<OrderMessageBean.MessageBean> datas = bean.getMessage();
        if (page == 1) {
            mMessageBeanList = datas;
            initAdapter(mMessageBeanList);
        } else {
            // Load-more appends to the list; initAdapter then also sends FINISH_REFRESH before
            // FINISH_LOAD_MORE goes out.
            mMessageBeanList.addAll(datas);
            initAdapter(mMessageBeanList);
            mOrderMessageAdapter.notifyDataSetChanged();
            notifyObservers(FINISH_LOAD_MORE);
        }
        // e.g. page 1 returning 8 items moves page to 2; an empty page leaves it unchanged, so the
        // next load-more asks for the same page.
        if (!datas.isEmpty()) {
            page++;
        }
    }

    private void initAdapter(List<OrderMessageBean.MessageBean> datas) {
        if (mOrderMessageAdapter == null) {
            // 9 is the data binding variable id for each item
            mOrderMessageAdapter = new OrderMessageAdapter(mMessageBeanList,
                    R.layout.item_order_message,
                    9);
            notifyObservers(GET_DATA_SUCCESS, datas);
        } else {
            mOrderMessageAdapter.setListData(mMessageBeanList);
            notifyObservers(FINISH_REFRESH, datas);
        }
    }

    public OrderMessageAdapter getOrderMessageAdapter() {
        return mOrderMessageAdapter;
    }
}
