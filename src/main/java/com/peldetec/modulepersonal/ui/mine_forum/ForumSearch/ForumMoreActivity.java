/*
 * Lists the customers that match a keyword, page by page, and lets the user follow or unfollow a
 * customer or open their page. The keyword comes from the "keyWords" extra. getMoreCus sends it,
 * with the page index and page size, to ForumSearchPresenter. The presenter answers through
 * showMoreCustomer, showfollowCustomer, showDelForumCustomerFans or showError. isFirst decides
 * whether the full-screen StateView shows loading and retry. isLoadMore decides whether a page
 * replaces search_customer_list or extends it. Follow actions need a login; otherwise the login
 * screen opens.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumSearch;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.forum.ForumSearchBean;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.databean.MemberConsumeInfo;
import com.peldetec.libdata.databean.MoreCustomerInfo;
import com.peldetec.libdata.databean.MoreForumInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.adapter.TeamConsumeAdapter;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.adapter.MoreCustomerAdapter;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.mvp.ForumSearchContract;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.mvp.ForumSearchPresenter;

import java.util.List;
import java.util.Map;

/**
 * 客户动态-更多
 */
public class ForumMoreActivity extends BaseActivity<ForumSearchPresenter> implements ForumSearchContract.View, MoreCustomerAdapter.onFollowClickLintener {
    private SimpleToolBar toolBar;
    private RecyclerView rv_kh_forum;
    private SmartRefreshLayout refreshLayout;
    private StateView stateView;
    private TeamConsumeAdapter teamConsumeAdapter;
    private List<MemberConsumeInfo.GroupIncomeBean> groupIncomeList;
    private String keyWords;
    private MoreCustomerAdapter moreCustomerAdapter;
    /**
     * Set on each follow tap and read when the reply arrives, so it holds the row of the most
     * recent tap.
     */
    private int followPos;
    /**
     * True until the first customer reply arrives, and set again by retry. While it is true,
     * loading and errors use the full-screen StateView.
     */
    private boolean isFirst;
    /**
     * The list shown by moreCustomerAdapter: replaced by a refresh or initial load, extended in
     * place by load-more.
     */
    private List<MoreCustomerInfo.SearchCustomerListBean> search_customer_list;
    private int group_id;
    /**
     * Pages are 1-based; refresh and initData reset to 1, load-more adds 1 (a failed one gives it
     * back), with 15 items per page.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Set true by onLoadMore and false by onRefresh; showMoreCustomer uses it to choose between
     * replacing and appending.
     */
    private boolean isLoadMore;

    @Override
    protected ForumSearchPresenter createPresenter() {
        return new ForumSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_more;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        refreshLayout = findViewById(R.id.refreshLayout);
        rv_kh_forum = findViewById(R.id.rv_kh_forum);
        stateView = findViewById(R.id.stateView);
        // Makes the first initData show the full-screen loading view.
        isFirst = true;
        initRecyclerView();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras keyWords stays null, and the string concatenation in getMoreCus then
            // sends the text "null".
            keyWords = extras.getString("keyWords");
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_kh_forum.setLayoutManager(layoutManager);
    }

    private void getMoreCus() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        // Page and limit go as strings. After two load-more calls this sends page "3" with limit
        // "15".
        map.put("page", pageIndex + "");
        map.put("limit", pageSize + "");
        map.put("key", keyWords + "");
        mPresenter.requestMoreCustomerInfo(map);
    }

    @Override
    protected void initData() {
        // When offline no request is sent; the retry view is shown instead.
        if (NetWorkUtils.isNetConnected(this)) {
            //全屏加载只调用一次
            if (isFirst) {
                stateView.showLoading();
            }
            // Initial loads always start from page 1.
            pageIndex = 1;
            getMoreCus();
        } else {
            ToastUtils.showShort(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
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
                // The page is advanced before the request; showError takes it back if this load
                // fails.
                pageIndex++;
                isLoadMore = true;
                getMoreCus();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                // Load-more may have been turned off when an empty page arrived, so a refresh
                // turns it back on.
                refreshLayout.setEnableLoadMore(true);
                getMoreCus();
            }
        });
        //重新加载
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry counts as a first load again, so the full-screen loading view returns.
                isFirst = true;
                initData();
            }
        });
    }

    @Override
    public void showError(String msg, boolean useSuperInfo) {
        ReminderUtils.showMessage(msg);
        // The retry view replaces the screen only while nothing has loaded yet. Later failures
        // keep the list and show just the message.
        if (isFirst) {
            stateView.showRetry(false);
        }
        // A failed follow comes here too, so only a load-more under way gives its page back.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageIndex--;
        }
        // Both calls are made because the same handler serves refresh, load-more and follow
        // failures.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void showfollowCustomer(Object object) {
        if (object != null) {
            if (moreCustomerAdapter != null) {
                moreCustomerAdapter.notifyItemChanged(followPos, 1);
            }
        }
    }
    @Override
    public void showMoreCustomer(MoreCustomerInfo moreCustomerInfo) {
        // Any reply clears isFirst, so later errors no longer take over the screen.
        isFirst = false;
        if (moreCustomerInfo != null) {
            stateView.showContent();
            if (!isLoadMore) {
                // A refresh or initial load replaces the list. The adapter is created on the first
                // non-empty page and is given new data by setData after that.
                search_customer_list = moreCustomerInfo.getSearch_customer_list();
                if (search_customer_list != null && search_customer_list.size() > 0) {
                    if (moreCustomerAdapter == null) {
                        moreCustomerAdapter = new MoreCustomerAdapter(this, search_customer_list);
                        moreCustomerAdapter.setOnFollowClickListener(this);
                        rv_kh_forum.setAdapter(moreCustomerAdapter);
                    } else {
                        moreCustomerAdapter.setData(search_customer_list);
                    }
                } else {
                    // A first page with no customers shows the empty state.
                    stateView.showEmpty();
                }
                refreshLayout.finishRefresh();
            } else {
                List<MoreCustomerInfo.SearchCustomerListBean> addList = moreCustomerInfo.getSearch_customer_list();
                // An empty extra page is taken as the end of the results. For example, if page 3
                // comes back empty, pageIndex stays 3 and load-more is disabled until a refresh
                // resets the page to 1.
                if (addList != null && addList.size() > 0) {
                    if (search_customer_list != null) {
                        search_customer_list.addAll(addList);
                    }
                    moreCustomerAdapter.setData(search_customer_list);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.load_normore));
                    refreshLayout.setEnableLoadMore(false);
                }
                refreshLayout.finishLoadMore();
            }
        } else {
            // A null reply shows the empty state in both refresh and load-more mode.
            stateView.showEmpty();
        }
    }
    @Override
    public void showDelForumCustomerFans(Object object) {
        if (moreCustomerAdapter != null) {
            moreCustomerAdapter.notifyItemChanged(followPos, 0);
        }
    }

    @Override
    public void onFollowListener(String customer_id, int position, int is_attention) {
        boolean login = GlobalUtils.isLogin();
        followPos = position;
        if (login) {
            if (is_attention == 0) {
                Map<String, String> map = new ArrayMap<>();
                map.put("t",AppConstants.T);
                map.put("customer_id", customer_id);
                mPresenter.requestAttentionData(map);
            }else {
                Map<String, String> map = new ArrayMap<>();
                map.put("t",AppConstants.T);
                map.put("customer_id", customer_id);
                mPresenter.requesDelForumCustomerFans(map);
            }

        } else {
            // When not logged in, the login screen opens and no request is made.
            ARouterUtil.goActivity("/login/login_activity");
        }
    }

    @Override
    public void onCusListener(String customer_id) {
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", customer_id);
        ARouterUtil.goActivity("/app/forum_manager_activity", bundle);
    }

    @Override
    public void showForummessearch(ForumSearchBean forumSearchBean) {

    }

    @Override
    public void showReportPost(Object object) {

    }

    @Override
    public void showfabulousInfo(ForumfabulousInfo forumfabulousInfo) {

    }

    @Override
    public void showForumMore(MoreForumInfo forumInfo) {

    }
}
