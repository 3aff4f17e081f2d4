/*
 * Shows a paged list of post likes fetched through ForumMessagePresenter. initData sends a request
 * for the page held in pageIndex, and the presenter answers through showCustomerLikePage or
 * showError. Pull-to-refresh and the StateView retry both go back to page 1, while load-more moves
 * on to the next page. The isLoadMore flag decides whether a result replaces the list or is
 * appended to fabulous_list. Taps in the list route to other screens via ARouter paths.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumLike;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.forum.CustomerCommentPageInfo;
import com.peldetec.libdata.bean.forum.CustomerContantPageInfo;
import com.peldetec.libdata.bean.forum.CustomerLikePageInfo;
import com.peldetec.libdata.bean.forum.FormTopicSearchInfo;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.ForumLikeBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.bean.forum.MessageCenterInfo;
import com.peldetec.libdata.bean.forum.MyRewardPageInfo;
import com.peldetec.libdata.databean.ForumComResultInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp.ForumMessageContract;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp.ForumMessagePresenter;

import java.util.List;
import java.util.Map;

/**
 * 水友点赞界面
 */
public class ForumLikeActivity extends BaseActivity<ForumMessagePresenter> implements ForumMessageContract.View, ForumLikeAdapter.OnDetailClickListener {

    private SimpleToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvkhForum;
    private StateView stateView;

    private ForumLikeAdapter forumLikeAdapter;
    /**
     * isLoadMore marks the pending request as a following page to append (true) or page 1 to
     * replace (false). isFirst stays true until a non-null page arrives; while it is true,
     * initData shows the loading view and showError falls back to the retry view.
     */
    private boolean isLoadMore, isFirst;
    /**
     * A 1-based page number sent as "page". Load-more raises it before requesting, and failures
     * roll it back: a failed request for page 3 returns it to 2, so the next load-more asks for 3
     * again.
     */
    private int pageIndex = 1;

    /**
     * Rows shown so far. It is set from the first page's data, which is the same list object first
     * handed to the adapter, and it grows in place on each load-more.
     */
    private List<CustomerLikePageInfo.DataDTO> fabulous_list;

    @Override
    protected ForumMessagePresenter createPresenter() {
        return new ForumMessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_like;
    }

    @Override
    protected void initView() {
        toolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rvkhForum = (RecyclerView) findViewById(R.id.rv_kh_forum);
        stateView = (StateView) findViewById(R.id.stateView);
        isFirst = true;
        isLoadMore = false;
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvkhForum.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // When offline, no request is sent. Any page bump from load-more is undone and the retry
        // view is shown instead.
        if (NetWorkUtils.isNetConnected(this)) {
            // The full-screen loading view is used only for the first load or a retry, so a
            // refresh or load-more does not hide rows already shown.
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("page", "" + pageIndex);
            mPresenter.requestCustomerLikePageData(map);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            if (isLoadMore && pageIndex > 1) {
                pageIndex--;
            }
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
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageIndex and isLoadMore must be updated before initData, because initData reads
                // them. The footer is closed here at once and again when the response arrives.
                pageIndex++;
                isLoadMore = true;
                refreshlayout.finishLoadMore();
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over from page 1 in replace mode. isFirst is untouched, so the
                // existing list stays visible while the request runs.
                pageIndex = 1;
                isLoadMore = false;
                refreshlayout.finishRefresh();
                initData();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // A retry restores the fresh-start state, so the loading view shows again and the
                // result replaces the list.
                isFirst = true;
                isLoadMore = false;
                pageIndex = 1;
                initData();
            }
        });
    }

    @Override
    public void showError(String msg, boolean error) {
        ReminderUtils.showMessage(msg);
        // This undoes the load-more page bump, as the offline branch does. Once content has loaded
        // (isFirst false), the list stays visible and only the toast appears.
        if (isLoadMore && pageIndex > 1) {
            pageIndex--;
        }
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    /**
     * This works on the adapter's data. In replace mode it creates and attaches the adapter on
     * first use, or swaps its list otherwise.
     */
    private void setDatas(List<CustomerLikePageInfo.DataDTO> list) {
        if (!isLoadMore) {
            if (forumLikeAdapter == null) {
                forumLikeAdapter = new ForumLikeAdapter(this, list);
                rvkhForum.setAdapter(forumLikeAdapter);
                forumLikeAdapter.setOnDetailClickListener(this);
            } else {
                forumLikeAdapter.setData(list);
            }
        } else {
            // In append mode, an empty page is taken as the end of the data: a "no more" toast is
            // shown and pageIndex stays advanced.
            if (list != null && list.size() > 0) {
                if (fabulous_list != null) {
                    // fabulous_list may be the adapter's own list, so addAll grows it in place.
                    // setData then triggers a full rebind.
                    fabulous_list.addAll(list);
                }
                forumLikeAdapter.setData(fabulous_list);
            } else {
                ReminderUtils.showMessage(R.string.load_normore);
            }
        }
    }

    @Override
    public void showCustomerLikePage(CustomerLikePageInfo infoList) {
        if (infoList != null) {
            stateView.showContent();
            isFirst = false;
            if (!isLoadMore) {
                // Page 1 replaces the whole buffer, so rows from earlier load-mores are dropped.
                fabulous_list = infoList.getData();
                if (fabulous_list != null && fabulous_list.size() > 0) {
                    setDatas(fabulous_list);
                } else {
                    // An empty first page shows the empty state rather than a blank list, and the
                    // adapter keeps its previous data.
                    stateView.showEmpty();
                }
                refreshLayout.finishRefresh();
            } else {
                setDatas(infoList.getData());
                refreshLayout.finishLoadMore();
            }
        } else {
            stateView.showEmpty();
        }
    }

    /**
     * Sends a clear-remind request with type "2". The response would arrive in showclearRemind,
     * which does nothing here.
     */
    public void clearMind() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("type", "2");
        mPresenter.requestClearRemind(map);
    }

    /**
     * This screen reacts only to the like-page result and errors, so the remaining contract
     * callbacks are left empty.
     */
    @Override
    public void showfabulousList(ForumLikeBean resList) {

    }

    @Override
    public void showCommentNum(ForumMessageBean resList) {

    }

    @Override
    public void showLikeNum(ForumMessageBean resList) {

    }

    @Override
    public void showMessageForFeiFei(FormationBean resList) {

    }

    @Override
    public void showUpdateCustomerPost(Object message) {

    }

    @Override
    public void showforumReplyComment(ForumComResultInfo resList) {

    }

    @Override
    public void showclearRemind(Object message) {

    }

    /**
     * Opens the forum manager screen, passing the user id under "customer_id".
     */
    @Override
    public void onCusClick(String customerId) {
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", customerId);
        ARouterUtil.goActivity("/app/forum_manager_activity", bundle);
    }

    /**
     * Opens post detail with the id and author fields as String extras. The keys here differ from
     * the "customer_id" key used in onCusClick.
     */
    @Override
    public void onDetailClick(String postId, String nickname, String portrait, String customerId) {
        //跳转详情
        Bundle bundle = new Bundle();
        bundle.putString("postId", postId);
        bundle.putString("nickname", nickname);
        bundle.putString("portrait", portrait);
        bundle.putString("customerId", customerId);
        ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
    }

    @Override
    public void showTopicList(FormTopicSearchInfo infoList) {

    }

    @Override
    public void showHotTopicList(FormTopicSearchInfo infoList) {

    }

    @Override
    public void showForummessageList(FormationBean infoList) {

    }

    @Override
    public void showMessageCenter(MessageCenterInfo infoList) {

    }

    @Override
    public void showMyRewardPage(MyRewardPageInfo infoList) {

    }

    @Override
    public void showCustomerCommentPage(CustomerCommentPageInfo infoList) {

    }

    @Override
    public void showCustomerContantPage(CustomerContantPageInfo infoList) {

    }
}
