/*
 * Hosts the paged order-message list backed by OrderMessageModel. Resume and pull-to-refresh
 * reload page one, and load-more asks the model for its current page. update maps the model's
 * three notices onto the state view and the refresh layout. The refresh callbacks come from public
 * methods, and update puts both the model and this activity on the binding through setModel and
 * setOrder.
 */
package com.peldetec.baozi.ui.order_message;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.databinding.ActivityOrderMessageBinding;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.app.OrderMessageBean;

import java.util.List;

public class OrderMessageActivity extends BaseActivity<ActivityOrderMessageBinding> {

    @Inject
    OrderMessageModel mOrderMessageModel;
    private StateView stateView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_message;
    }

    @Override
    protected void start() {
        SimpleToolBar toolbarHead = mDataBinding.toolbarHead;
        stateView = mDataBinding.stateView;
        toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtils.isConnected(this)) {
            // Every connected resume restarts from page one, replacing whatever list was shown.
            mOrderMessageModel.getFirstPageData();
            stateView.showLoading();
        } else {
            stateView.showRetry(false);
        }
    }

    public OnRefreshListener onRefreshListener() {
        return new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mOrderMessageModel.getFirstPageData();
            }
        };
    }

    public OnLoadMoreListener onLoadmoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Calls requestGetMessage rather than getFirstPageData, so the model's page
                // counter, which advances only after a non-empty page, decides which page is
                // fetched.
                mOrderMessageModel.requestGetMessage();
            }
        };
    }

    @Override
    public void update(int type, Object data) {
        // The cast is unchecked; for FINISH_LOAD_MORE the model notifies without data, and that
        // branch never reads datas.
        List<OrderMessageBean.MessageBean> datas = (List<OrderMessageBean.MessageBean>) data;
        switch (type) {
            // Sent once, when the model first creates its adapter; the binding is set here because
            // the adapter does not exist earlier.
            case OrderMessageModel.GET_DATA_SUCCESS:
                mDataBinding.setModel(mOrderMessageModel);
                mDataBinding.setOrder(this);
                if (datas != null && datas.size() > 0) {
                    stateView.showContent();
                } else {
                    stateView.showEmpty();
                }
                break;
            // Sent whenever the adapter already exists, including after a load-more page, so the
            // content or empty state is checked again and the header is finished.
            case OrderMessageModel.FINISH_REFRESH:
                if (datas != null && datas.size() > 0) {
                    stateView.showContent();
                } else {
                    stateView.showEmpty();
                }
                mDataBinding.refresh.finishRefresh();
                break;
            case OrderMessageModel.FINISH_LOAD_MORE:
                mDataBinding.refresh.finishLoadMore();
                break;
        }
    }
}
