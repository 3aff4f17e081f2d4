/*
 * Lists forum posts matching a keyword one page at a time, reading the keyword from the intent
 * extra "tagContent" and requesting results through the presenter's requestForumMoreData. Answers
 * arrive at showForumMore or showError. Before each request, the refresh and load-more listeners
 * set the shared fields pageindex and isLoadMore. showForumMore and setDatas then read isLoadMore
 * to decide whether the response replaces the list or is appended to it. Pull-to-refresh resets to
 * page 1 and re-enables load-more, which setDatas turns off once an empty page arrives.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumSearch;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.forum.ForumSearchBean;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.databean.MoreCustomerInfo;
import com.peldetec.libdata.databean.MoreForumInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.adapter.ForumMoreAdapte;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.mvp.ForumSearchContract;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.mvp.ForumSearchPresenter;

import java.util.List;
import java.util.Map;

/**
 * 搜索更多内容
 */
public class ForumSearchMoreActivity extends BaseActivity<ForumSearchPresenter> implements ForumSearchContract.View, ForumMoreAdapte.onHotClickLintener {

    private StateView stateView;
    private SmartRefreshLayout refreshLayout;
    private SimpleToolBar toolBar;
    private RecyclerView rvKhForum;
    /**
     * Page numbers start at 1. Load-more increments this, a failed load-more gives it back, and
     * refresh and retry reset it to 1.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private DelegateAdapter delegateAdapter;
    private String tagContent;
    /**
     * Null until the first response. A page-1 result replaces it with the response's list, and
     * later pages are added into that list object.
     */
    private List<MoreForumInfo.DataDTO> searchPostList;
    /**
     * isFirst stays true until the first answer and routes errors to the full-screen retry view.
     * isLoadMore is set by the listeners before each request.
     */
    private boolean isFirst, isLoadMore;
    private ForumMoreAdapte forumOrderAdapte;
    private int followPos;


    @Override
    protected ForumSearchPresenter createPresenter() {
        return new ForumSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_search_more;
    }

    @Override
    protected void initView() {
        StatusColorUtils.setStatusColor(this, R.color.colorffffff);
        stateView = (StateView) findViewById(R.id.stateView);
        toolBar = (SimpleToolBar) findViewById(R.id.toolBar);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rvKhForum = (RecyclerView) findViewById(R.id.rv_kh_forum);
        isFirst = true;
        // Must run before setDelegateAdapter, which adds to the DelegateAdapter created here.
        initRecyclerView();
        setDelegateAdapter();
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager1 = new VirtualLayoutManager(this, RecyclerView.VERTICAL);
        rvKhForum.setLayoutManager(layoutManager1);
        delegateAdapter = new DelegateAdapter(layoutManager1);
        rvKhForum.setAdapter(delegateAdapter);
    }

    private void setDelegateAdapter() {
        // Built with searchPostList, which is still null here, so the adapter starts without data
        // until setDatas supplies a list.
        forumOrderAdapte = new ForumMoreAdapte(this, searchPostList);
        delegateAdapter.addAdapter(forumOrderAdapte);
        forumOrderAdapte.setOnHotClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundleExtra = getIntent().getExtras();
        pageindex = 1;
        if (bundleExtra != null) {
            tagContent = bundleExtra.getString("tagContent");
        }
        //网络请求
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            getSearchData();
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }

    private void getSearchData() {
        Map<String, String> params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        // Type is always "1". The keyword goes under "keyword", and page 3 of 10 is sent as page
        // "3" and limit "10".
        params.put("type", "1");
        params.put("page", "" + pageindex);
        params.put("limit", "" + pagesize);
        params.put("keyword", "" + tagContent);
        mPresenter.requestForumMoreData(params);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        //点击重新加载
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                pageindex = 1;
                isLoadMore = false;
                getSearchData();
            }
        });
        //下拉刷新和加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sets isLoadMore before the request so the answer is appended, and moves to the
                // next page. For example, page 2 becomes 3, and showError gives it back if the
                // load fails.
                isLoadMore = true;
                pageindex++;
                getSearchData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = false;
                pageindex = 1;
                // Re-enables load-more, which setDatas disables after an empty page, so a refresh
                // can page through again.
                refreshLayout.setEnableLoadMore(true);
                getSearchData();
            }
        });
    }

    @Override
    public void showError(String msg, boolean isNetError) {
        ReminderUtils.showMessage(msg);
        // A failed like comes here too, so only a load-more under way gives its page back.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageindex--;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        // Only before the first answer does an error replace the screen with the retry view.
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void showForummessearch(ForumSearchBean bean) {

    }

    @Override
    public void showfollowCustomer(Object data) {

    }

    @Override
    public void showMoreCustomer(MoreCustomerInfo bean) {

    }

    @Override
    public void showDelForumCustomerFans(Object data) {

    }

    @Override
    public void showForumMore(MoreForumInfo bean) {
        isFirst = false;
        if (bean != null) {
            stateView.showContent();
            if (!isLoadMore) {
                searchPostList = bean.getData();
                if (searchPostList != null && searchPostList.size() > 0) {
                    setDatas(searchPostList);
                }
                refreshLayout.finishRefresh();
            } else {
                setDatas(bean.getData());
                refreshLayout.finishLoadMore();
            }
        } else {
            // A null response shows the empty view without stopping the refresh or load-more
            // animation.
            stateView.showEmpty();
        }
    }

    @Override
    public void showReportPost(Object data) {

    }

    @Override
    public void showfabulousInfo(ForumfabulousInfo data) {

    }

    /**
     * Replace mode hands the list to the adapter. Load-more mode appends a non-empty page and
     * passes the whole list, or on an empty page shows the end message and disables load-more.
     */
    private void setDatas(List<MoreForumInfo.DataDTO> list) {
        if (!isLoadMore) {
            if (forumOrderAdapte == null) {
                forumOrderAdapte = new ForumMoreAdapte(this, list);
                rvKhForum.setAdapter(forumOrderAdapte);
            } else {
                forumOrderAdapte.setData(list);
            }
        } else {
            if (list != null && list.size() > 0) {
                //往帖子列表中，新增加的数据
                if (searchPostList != null) {
                    searchPostList.addAll(list);
                }
                forumOrderAdapte.setData(searchPostList);
            } else {
                //到底提示
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
                // Keeps the footer from requesting again after the last page, until onRefresh
                // turns it back on.
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onHotForumClick(String post_id, int type, String video_url) {
        if (type == 1) {
            //视频
            Bundle bundle = new Bundle();
            bundle.putString("postId", post_id);
            bundle.putString("videoUrl", video_url);
            ARouterUtil.goActivity("/app/forum_detail_video_activity", bundle);
        } else {
            //图文
            Bundle bundle = new Bundle();
            bundle.putString("postId", post_id);
            ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
        }
    }

    @Override
    public void onHotFollowClick(String postId, int type) {
        // Logged-in users send a like request for the post. Otherwise the login screen opens, and
        // the presenter is not called.
        boolean login = GlobalUtils.isLogin();
        if (login) {
            Map<String, String> params = new ArrayMap<>();
            params.put("t", AppConstants.T);
            params.put("post_id", postId);
            mPresenter.requestdFabulousInfo(params);
        } else {
            ARouterUtil.goActivity("/login/login_activity");
        }
    }
}
