/*
 * Shows a paged list of follow-type forum messages fetched through FollowfansPresenter, with
 * pull-to-refresh, load-more and a follow toggle on each row. initData loads page 1 and also asks
 * the presenter to clear the matching reminder; later pages are requested from the refresh layout.
 * Responses arrive in showForummessageList, which replaces the list on a refresh and appends on a
 * load-more, while failures arrive in showError. pageIndex, isLoadMore and loadMorePending are
 * shared between the request and response sides and must be set before each request is sent. A
 * follow tap stores the row and its state, so showfollowCustomer can update that row by payload
 * when the answer returns.
 */
package com.peldetec.baozi.ui.khforum.forumfollowfans;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.forumfollowfans.adapter.CusNewFansAdapter;
import com.peldetec.baozi.ui.khforum.forumfollowfans.mvp.FollowfansContract;
import com.peldetec.baozi.ui.khforum.forumfollowfans.mvp.FollowfansPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.MindCustomerInfo;
import com.peldetec.libdata.databean.MineFansInfo;
import com.peldetec.libdata.databean.MineFollowedInfo;

import java.util.List;
import java.util.Map;

public class CusNewFansActivity extends BaseActivity<FollowfansPresenter> implements FollowfansContract.View, CusNewFansAdapter.onFansClickListener {

    private SimpleToolBar toolBar;
    private StateView stateView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_fans;

    /**
     * 1-based page number sent as "page"; each page asks for pageSize rows.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private boolean isFirst;//第一次请求网络
    private boolean isLoadMore;//是否为加载更多
    /**
     * True only between a load-more request and its answer; it lets showError know whether to take
     * the page number back.
     */
    private boolean loadMorePending;

    /**
     * Accumulated list shown by the adapter; it is set from a refresh response and grown by
     * load-more pages.
     */
    private List<FormationBean.MessageListBean> fansList;
    private CusNewFansAdapter cusFansAdapter;
    /**
     * Row and follow state of the latest follow tap. Only one pending follow is tracked, so a
     * second tap before the answer overwrites them.
     */
    private int followPos;
    private int followState;
    private int follow_count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cus_new_fans;
    }

    @Override
    protected FollowfansPresenter createPresenter() {
        return new FollowfansPresenter();
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        refreshLayout = findViewById(R.id.refreshLayout);
        rv_fans = findViewById(R.id.rv_fans);
        stateView = findViewById(R.id.stateView);
        isFirst = true;
        initRecyclerView();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The count shows in the title only when positive, e.g. 12 gives the following title
            // plus "(12)"; without extras the title is left as the layout sets it.
            follow_count = extras.getInt("follow_count", 0);
            if (follow_count > 0) {
                toolBar.setTitle(getResources().getString(R.string.forum_home_following) + "(" + follow_count + ")");
            } else {
                toolBar.setTitle(getResources().getString(R.string.forum_home_following));
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fans.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // The loading view is shown only before the first answer arrives, so a later initData
        // keeps the current content on screen.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            pageIndex = 1;
            getFans();

            // Sent alongside the first page; its answer goes to showclearRemind, which ignores it.
            Map<String, String > options = new ArrayMap<>();
            options.put("t", AppConstants.T);
            options.put("type", "3");
            mPresenter.requestClearRemind(options);
        } else {
            ToastUtils.showShort(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }

    private void getFans() {
        Map<String, String> options = new ArrayMap<>();
        options.put("t", AppConstants.T);
        options.put("page", pageIndex + "");
        options.put("limit", pageSize + "");
        options.put("type", "3");

        mPresenter.requestForummessageList(options);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and showError puts it back on failure.
                // For example, if page 2 fails, pageIndex returns to 1 so the next pull asks for
                // page 2 again.
                pageIndex++;
                isLoadMore = true;
                loadMorePending = true;
                getFans();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and clears the pending flag, so an earlier
                // failed load-more can't lower the page afterwards.
                pageIndex = 1;
                isLoadMore = false;
                loadMorePending = false;
                getFans();
                refreshLayout.finishRefresh();
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // A retry counts as a first load again, so the loading view is shown and, on
                // failure, the retry view.
                isFirst = true;
                initData();
            }
        });
    }


    @Override
    public void showError(String errorMsg, boolean isShow) {
        // A failed load-more gives its page back, so the next pull asks for it again.
        if (loadMorePending) {
            pageIndex--;
            loadMorePending = false;
        }
        ReminderUtils.showMessage(errorMsg);
        // The retry view replaces the screen only while nothing has loaded yet; after that the
        // error is shown only as a message.
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    /**
     * These contract callbacks are not used by this screen and do nothing, but the interface
     * requires them.
     */
    @Override
    public void showMindCustomer(List<MindCustomerInfo> data) {}

    @Override
    public void showOtherMindCustomer(List<MindCustomerInfo> data) {}

    @Override
    public void showAddCustomerFans(Object result) {}

    @Override
    public void showDelForumCustomerFans(Object result) {}

    @Override
    public void showclearRemind(Object result) {}

    @Override
    public void showMineFansInfo(MineFansInfo data) {}

    @Override
    public void showMineFollowedInfo(MineFollowedInfo data) {}

    @Override
    public void showOtherFans(MineFansInfo data) {}

    @Override
    public void showfollowCustomer(Object result) {
        // followState holds the state before the tap, so the payload is its opposite: 1 (followed)
        // sends 0 and any other value sends 1, applied to the row stored in followPos.
        if (result == null) return;
        if (followState == 1) {
            if (cusFansAdapter != null)
                cusFansAdapter.notifyItemChanged(followPos, 0);
        } else {
            if (cusFansAdapter != null)
                cusFansAdapter.notifyItemChanged(followPos, 1);
        }
    }

    @Override
    public void showForummessageList(FormationBean data) {
        isFirst = false;
        loadMorePending = false;
        stateView.showContent();
        if (data != null) {
            // A refresh replaces fansList with the response's own list; an empty or null list
            // shows the empty view and leaves the adapter as it was.
            if (!isLoadMore) {
                fansList = data.getFollow_list();
                if (fansList != null && fansList.size() > 0) {
                    setDatas(fansList);
                } else {
                    stateView.showEmpty();
                }
            } else {
                setDatas(data.getFollow_list());
                refreshLayout.finishLoadMore();
            }
        } else {
            stateView.showEmpty();
        }
    }

    /**
     * On a refresh the adapter gets the new list. On a load-more the page is appended to fansList
     * and the whole list is handed over again. An empty load-more page only shows the no-more
     * message and changes nothing.
     */
    private void setDatas(List<FormationBean.MessageListBean> data) {
        if (!isLoadMore) {
            if (cusFansAdapter == null) {
                cusFansAdapter = new CusNewFansAdapter(this, data);
                cusFansAdapter.setOnFansgListener(this);
                rv_fans.setAdapter(cusFansAdapter);
            } else {
                cusFansAdapter.setData(data);
            }
        } else {
            if (data != null && data.size() > 0) {
                if (fansList != null) {
                    fansList.addAll(data);
                } else {
                    fansList = data;
                }
                // A first page that was empty or failed made no adapter yet.
                if (cusFansAdapter == null) {
                    cusFansAdapter = new CusNewFansAdapter(this, fansList);
                    cusFansAdapter.setOnFansgListener(this);
                    rv_fans.setAdapter(cusFansAdapter);
                } else {
                    cusFansAdapter.setData(fansList);
                }
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void onFollowListener(String customerId, int pos, int followstate) {
        // Saved for showfollowCustomer, whose result does not say which row it belongs to.
        followPos = pos;
        followState = followstate;
        Map<String, String> options = new ArrayMap<>();
        options.put("t", "2");
        options.put("customer_id", customerId + "");
        mPresenter.requestAttentionData(options);
    }

    @Override
    public void onCusListener(String customerId) {
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", customerId);
        // Opens the routed forum manager screen for that customer, passing its id as
        // "customer_id".
        ARouterUtil.goActivity("/app/forum_manager_activity", bundle);
    }

}
