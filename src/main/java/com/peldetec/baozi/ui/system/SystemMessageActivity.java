/*
 * Shows the system message list with pull-to-refresh and load-more, and leaves paging and network
 * work to the injected SystemMessageModel. Each resume asks the model for page one when the device
 * is online. The model reports back through update() with one of its three event codes, and
 * update() turns these into state-view changes (content or empty) and into ending the refresh or
 * load-more animation.
 */
package com.peldetec.baozi.ui.system;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.databinding.ActivitySystemMessageBinding;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.app.SystemMessageListBean;

import java.util.List;

public class SystemMessageActivity extends BaseActivity<ActivitySystemMessageBinding> {

    @Inject
    SystemMessageModel mSystemMessageModel;
    private StateView stateView;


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

    /**
     * Reloads on every resume, not only the first one, and getFirstPageData resets paging, so
     * coming back to the screen replaces any pages that load-more appended.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(NetworkUtils.isConnected(this)){
            mSystemMessageModel.getFirstPageData();
            stateView.showLoading();
        }else {
            stateView.showRetry(false);
        }
    }

    public OnRefreshListener onRefreshListener(){
        return new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mSystemMessageModel.getFirstPageData();
            }
        };
    }

    public OnLoadMoreListener onLoadmoreListener(){
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mSystemMessageModel.requestGetMessage();
            }
        };
    }

    /**
     * FINISH_LOAD_MORE ignores the list, while the other two cases test it for null or empty
     * before choosing between the content view and the empty view.
     */
    @Override
    public void update(int type, Object data) {
        List<SystemMessageListBean.MessageBean> list = (List<SystemMessageListBean.MessageBean>) data;
        switch (type){
            case SystemMessageModel.GET_DATA_SUCCESS:
                // The model's adapter getter returns null until the first response arrives, so the
                // model and the activity are handed to the binding only here, once the adapter
                // exists.
                mDataBinding.setModel(mSystemMessageModel);
                mDataBinding.setSystem(this);
                if(list != null && list.size() > 0){
                    stateView.showContent();
                }else {
                    stateView.showEmpty();
                }
                break;
            // The model sends this after each response once its adapter exists, including
            // load-more responses, which then also get FINISH_LOAD_MORE.
            case SystemMessageModel.FINISH_REFRESH:
                mDataBinding.refresh.finishRefresh();
                if(list != null && list.size() > 0){
                    stateView.showContent();
                }else {
                    stateView.showEmpty();
                }
                break;
            case SystemMessageModel.FINISH_LOAD_MORE:
                mDataBinding.refresh.finishLoadMore();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }
}
