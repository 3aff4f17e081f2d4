/*
 * Shows a paged list of customer comments that supports pull-to-refresh and load-more, and opens
 * other screens when a commenter, reply or post is tapped. initData sends a request for the
 * current page to the forum presenter. The presenter answers through showCustomerCommentPage on
 * success or showError on failure. The fields pageIndex, isLoadMore and isFirst carry state
 * between these calls: refresh and retry go back to page 1, load-more moves to the next page, and
 * a failed load-more moves the page back. Later pages are appended to the first page's list in
 * comment_list, and the adapter is given the combined list.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.adapter.ForumCommitListAdapter;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp.ForumMessageContract;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp.ForumMessagePresenter;

import java.util.List;
import java.util.Map;

public class ForumCommitListActivity extends BaseActivity<ForumMessagePresenter> implements ForumMessageContract.View, ForumCommitListAdapter.onCusCommentClickLintener {


    private SimpleToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvkhForum;
    /**
     * Holds the list from the latest page-1 response. Load-more pages are appended to this same
     * list, so it grows in place. It stays null until a page-1 response with data arrives.
     */
    private List<CustomerCommentPageInfo.DataDTO> comment_list;
    private StateView stateView;
    private ForumCommitListAdapter messageAdapter;
    /**
     * True while the pending request is for a later page. It decides whether a response replaces
     * or appends rows, and whether an error moves pageIndex back.
     */
    private boolean isLoadMore;
    /**
     * One-based page number, sent as the "page" parameter. For example, opening the screen and
     * then loading more twice leaves it at 3.
     */
    private int pageIndex = 1;
    private TextView tvLikeCount;
    /**
     * True until the first successful response. While it is true, initData shows the loading
     * overlay and showError switches to the retry view.
     */
    private boolean isFirst;

    @Override
    protected ForumMessagePresenter createPresenter() {
        return new ForumMessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_message;
    }

    @Override
    protected void initView() {
        tvLikeCount = findViewById(R.id.tv_like_count);
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        refreshLayout = findViewById(R.id.refreshLayout);
        rvkhForum = findViewById(R.id.rv_kh_forum);
        stateView = findViewById(R.id.stateView);
        // Makes the first initData call show the loading overlay instead of an empty list.
        this.isFirst = true;
        initRecyclerView();
    }

    /***
     * 列表初始化
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvkhForum.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // When offline, no request is sent, so neither showCustomerCommentPage nor showError will
        // be called for this attempt.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            // Each request carries the "t" constant and the page number as a decimal string; for
            // example, page 2 is sent as "2".
            Map<String, String> params = new ArrayMap<>();
            params.put("t", AppConstants.T);
            params.put("page", pageIndex + "");
            mPresenter.requestCustomerCommentPageData(params);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                ForumCommitListActivity.this.onBackPressed();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page only moves forward when a request will actually be sent. Offline,
                // initData sends nothing, so showError could never move the page back.
                if (NetWorkUtils.isNetConnected(ForumCommitListActivity.this)) {
                    pageIndex++;
                }
                // Must be set before initData so that the response is appended and not used to
                // replace the list.
                isLoadMore = true;
                initData();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                // Turns load-more back on, because setDatas turns it off when a later page comes
                // back empty.
                refreshLayout.setEnableLoadMore(true);
                initData();
                refreshLayout.finishRefresh();
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry restores the state of a first open: loading overlay, page 1, replace mode.
                ForumCommitListActivity.this.isFirst = true;
                isLoadMore = false;
                pageIndex = 1;
                initData();
            }
        });

    }


    /**
     * For a failed load-more, the page is moved back so the next load-more asks for the same page.
     * For example, if page 3 fails, pageIndex returns to 2 and the next attempt requests 3 again.
     */
    @Override
    public void showError(String message, boolean check) {
        ReminderUtils.showMessage(message);
        // The retry view only replaces the screen before anything has loaded. Later failures keep
        // the list and show only the message.
        if (isFirst) {
            stateView.showRetry(false);
        }
        if (isLoadMore) {
            pageIndex--;
        }
    }


    /**
     * In replace mode, the adapter is created once and this activity is registered as its click
     * listener; later calls only swap its data. In append mode, an empty page shows a "no more"
     * toast and turns off load-more until the next refresh.
     */
    private void setDatas(List<CustomerCommentPageInfo.DataDTO> data) {
        if (!isLoadMore) {
            if (messageAdapter == null) {
                messageAdapter = new ForumCommitListAdapter(this, data);
                rvkhForum.setAdapter(messageAdapter);
                messageAdapter.setOnCusCommentClickListener(this);
            } else {
                messageAdapter.setData(data);
            }
        } else {
            //加载更多
            if (data != null && data.size() > 0) {
                // New rows are added to the kept list, and the adapter receives the whole list.
                // For example, a first page of 10 and a second page of 8 give the adapter 18 rows.
                if (comment_list != null) {
                    comment_list.addAll(data);
                }
                messageAdapter.setData(comment_list);
            } else {
                ToastUtils.showShort(R.string.load_normore);
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }


    /**
     * Clears isFirst on any success. A page-1 response replaces comment_list, and a missing or
     * empty list shows the empty view without changing the adapter.
     */
    @Override
    public void showCustomerCommentPage(CustomerCommentPageInfo data) {
        stateView.showContent();
        this.isFirst = false;
        if (data != null) {
            if (!isLoadMore) {
                comment_list = data.getData();
                if (comment_list != null && comment_list.size() > 0) {
                    setDatas(comment_list);
                } else {
                    stateView.showEmpty();
                }
                refreshLayout.finishRefresh();
            } else {
                // Only the new page is passed; setDatas merges it into comment_list.
                setDatas(data.getData());
                refreshLayout.finishLoadMore();
            }
        } else {
            stateView.showEmpty();
        }
    }


    /**
     * This screen only uses the comment-page response, so this callback and the other unrelated
     * View callbacks below are left empty.
     */
    @Override
    public void showCustomerLikePage(CustomerLikePageInfo data) {

    }

    @Override
    public void showHotTopicList(FormTopicSearchInfo data) {

    }

    @Override
    public void showForummessageList(FormationBean data) {

    }

    @Override
    public void showforumReplyComment(ForumComResultInfo data) {

    }


    @Override
    public void showfabulousList(ForumLikeBean data) {

    }

    @Override
    public void showTopicList(FormTopicSearchInfo data) {

    }

    @Override
    public void showCustomerContantPage(CustomerContantPageInfo data) {

    }

    @Override
    public void showclearRemind(Object data) {

    }

    @Override
    public void showMessageForFeiFei(FormationBean data) {

    }

    @Override
    public void showUpdateCustomerPost(Object data) {

    }

    @Override
    public void showMessageCenter(MessageCenterInfo data) {

    }

    @Override
    public void showMyRewardPage(MyRewardPageInfo data) {

    }



    @Override
    public void showLikeNum(ForumMessageBean data) {

    }

    @Override
    public void showCommentNum(ForumMessageBean data) {

    }

    /**
     * Opens the commenter's page, passing the id under "customer_id".
     */
    @Override
    public void onCusClick(String customerId) {
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", customerId);
        ARouterUtil.goActivity("/app/forum_manager_activity", bundle);
    }

    /**
     * The bundle keys are the names the reply screen reads, so they must stay as they are.
     */
    @Override
    public void onReplyClick(String postId, String commentId, String customerName) {
        Bundle bundle = new Bundle();
        bundle.putString("comment_id", commentId);
        bundle.putString("customer_name", customerName);
        bundle.putString("postId", postId);
        ARouterUtil.goActivity("/team/forum_reply_activity", bundle);
    }

    @Override
    public void onDetailClick(String postId, String customerName, String postIntroduce,String customerid) {
        Bundle bundle = new Bundle();
        bundle.putString("postId", postId);
        bundle.putString("nickname", customerName);
        bundle.putString("portrait", postIntroduce);
        bundle.putString("customerId", customerid);
        ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
    }
}
