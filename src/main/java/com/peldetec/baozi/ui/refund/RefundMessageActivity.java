/*
 * Shows a paged list of refund messages backed by an injected RefundMessageModel. Each resume
 * reloads the first page when the device is online, or shows a retry state when it is offline. The
 * model reports back through update with a message code and the current list. The activity then
 * chooses between the content and empty states and ends the refresh or load-more animation on the
 * refresh layout.
 */
package com.peldetec.baozi.ui.refund;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.databinding.ActivityRefundMessageBinding;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;

import java.util.List;

public class RefundMessageActivity extends BaseActivity<ActivityRefundMessageBinding> {

    @Inject
    RefundMessageModel mRefundMessageModel;

    private StateView stateView;

    @Override
    protected void start() {
        SimpleToolBar toolbarHead = mDataBinding.toolbarHead;
        stateView = mDataBinding.stateView;
        toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                RefundMessageActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading state is shown only when a request is issued; offline, showRetry(false) is
        // shown and no request is made.
        if (NetworkUtils.isConnected(this)) {
            mRefundMessageModel.getFirstPageData();
            stateView.showLoading();
        } else {
            stateView.showRetry(false);
        }
    }

    public OnRefreshListener onRefreshListener() {
        // Pull-to-refresh resets the model to page 1 before requesting.
        return refreshLayout -> mRefundMessageModel.getFirstPageData();
    }

    public OnLoadMoreListener onLoadmoreListener() {
        // Load more requests whatever page the model's counter points to, and that counter
        // advances only after a page that returns items.
        return refreshLayout -> mRefundMessageModel.requestGetMessage();
    }

    @Override
    public void update(int what, Object obj) {
        // For FINISH_LOAD_MORE the model sends no list, and that branch never reads data.
        List data = (List) obj;
        switch (what) {
            case RefundMessageModel.GET_DATA_SUCCESS:
                // Binding variables are set only here, when the model has just created its
                // adapter; later refreshes reuse the existing bindings.
                mDataBinding.setModel(mRefundMessageModel);
                mDataBinding.setRefund(this);
                if (data != null && data.size() > 0) {
                    stateView.showContent();
                } else {
                    stateView.showEmpty();
                }
                break;
            case RefundMessageModel.FINISH_REFRESH:
                mDataBinding.refresh.finishRefresh();
                if (data != null && data.size() > 0) {
                    stateView.showContent();
                } else {
                    stateView.showEmpty();
                }
                break;
            // This only ends the load-more animation and leaves the content or empty state as it
            // was.
            case RefundMessageModel.FINISH_LOAD_MORE:
                mDataBinding.refresh.finishLoadMore();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_message;
    }
}
