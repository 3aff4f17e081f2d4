/*
 * Fetches refund messages page by page and keeps the merged list in a single adapter, reporting
 * progress to the activity with three message codes. A refresh resets the page to 1 and replaces
 * the list. A load-more appends to the list and stops the load-more animation. Responses whose
 * page no longer matches the current counter are dropped.
 */
package com.peldetec.baozi.ui.refund;

import com.peldetec.baozi.R;
import com.peldetec.baozi.adapter.RefundMessageAdapter;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.libdata.bean.app.RefundMessageBean;
import com.peldetec.libdata.net.ServiceInject;

import java.util.List;

public class RefundMessageModel extends BaseViewModel {

    public static final int GET_DATA_SUCCESS = 1;
    public static final int FINISH_REFRESH = 2;
    public static final int FINISH_LOAD_MORE = 3;

    private RefundMessageAdapter mRefundMessageAdapter;
    private List<RefundMessageBean.MessageBean> mMessageBeanList;
    /**
     * Next page to request; it starts at 1 and moves up only when a page returns items.
     */
    private int page = 1;

    public RefundMessageModel(BaseActivity activity) {
        super(activity);
    }

    public void getFirstPageData() {
        page = 1;
        requestGetMessage();
    }

    public void requestGetMessage() {
        // Captured so a late response can be recognised. For example, if a page 2 load-more is
        // still in flight when a refresh sets page to 1, then requestPage 2 != 1, so its data is
        // dropped and only the load-more animation is ended.
        final int requestPage = page;
        mNetRequest.requestWithDialog(ServiceInject.APP_SERVICE.getRefundMessage("2", page, 8), bean -> {
            if (requestPage == page) {
                disposeData(bean);
            } else if (requestPage > 1) {
                notifyObservers(FINISH_LOAD_MORE);
            }
        }, false);
    }

    private void disposeData(RefundMessageBean bean) {
        List<RefundMessageBean.MessageBean> list = bean.getMessage();
        // On page 1 the list is replaced, so initAdapter reports GET_DATA_SUCCESS the first time
        // and FINISH_REFRESH after that.
        if (page == 1) {
            mMessageBeanList = list;
            initAdapter(list);
        } else {
            // Appending also runs initAdapter, which sends FINISH_REFRESH with the merged list
            // before FINISH_LOAD_MORE is sent.
            mMessageBeanList.addAll(list);
            initAdapter(mMessageBeanList);
            mRefundMessageAdapter.notifyDataSetChanged();
            notifyObservers(FINISH_LOAD_MORE);
        }
        // Example: page 1 returns items and page becomes 2; if page 2 comes back empty, page stays
        // 2 and the next load-more asks for page 2 again.
        if (!list.isEmpty()) {
            page++;
        }
    }

    private void initAdapter(List<RefundMessageBean.MessageBean> list) {
        // The adapter is built once, from mMessageBeanList rather than from the argument; later
        // calls only swap its list.
        if (mRefundMessageAdapter == null) {
            mRefundMessageAdapter = new RefundMessageAdapter(mMessageBeanList,R.layout.item_refund_message,9);
            notifyObservers(GET_DATA_SUCCESS, list);
        } else {
            mRefundMessageAdapter.setListData(mMessageBeanList);
            notifyObservers(FINISH_REFRESH, list);
        }
    }

    public RefundMessageAdapter getRefundMessageAdapter() {
        return mRefundMessageAdapter;
    }
}
