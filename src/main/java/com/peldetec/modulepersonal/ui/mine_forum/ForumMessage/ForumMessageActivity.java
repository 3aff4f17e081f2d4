/*
 * Shows the user's forum messages page by page, with a like count that opens the likes screen.
 * initData asks the presenter for page 1 and sends a clear-reminder request. Results come back
 * through showForummessageList or showError, which branch on isLoadMore to replace the list or
 * append a page, and on isFirst to decide whether the loading view, retry view and counted title
 * apply. Refresh restarts at page 1; load-more advances pageIndex and rolls it back if the load
 * fails. Adapter callbacks open customer, reply and post detail screens.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage;

import android.os.Bundle;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.ForumLikeBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.databean.ForumComResultInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;
import java.util.Map;

@Route(path = "/team/forum_message_activity")
public class ForumMessageActivity extends BaseActivity<ForumMessagePresenter> implements ForumMessageContract.View, ForumMessageAdapter.onCusCommentClickLintener {
    private SmartRefreshLayout refreshLayout;
    /**
     * Holds the first page's list. Load-more pages are appended to this same list, which is then
     * handed whole to the adapter.
     */
    private List<FormationBean.MessageListBean> comment_list;
    /**
     * 1-based page to request next. Load-more increments it before the request, and refresh resets
     * it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * True while the pending response belongs to a load-more, so showForummessageList and
     * showError take the append and finishLoadMore path instead of the refresh path.
     */
    private boolean isLoadMore;
    private ForumMessageAdapter messageAdapter;
    /**
     * True until the first non-load-more page arrives, and again after a retry click. It gates the
     * loading view, the retry view, the counted title update and the clear-reminder call in
     * onResume.
     */
    private boolean isFirst;
    private RecyclerView rvkhForum;
    private StateView stateView;
    private RelativeLayout rl_like_count;
    private TextView tvLikeCount;

    @Override
    protected ForumMessagePresenter createPresenter() {
        return new ForumMessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_message;
    }

    private SimpleToolBar toolBar;

    @Override
    protected void initView() {
        tvLikeCount = findViewById(R.id.tv_like_count);
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)

                .init();
        refreshLayout = findViewById(R.id.refreshLayout);
        rvkhForum = findViewById(R.id.rv_kh_forum);
        stateView = findViewById(R.id.stateView);
        rl_like_count = findViewById(R.id.rl_like_count);
        isFirst = true;
        initRecyclerView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The caller's count seeds the title: for example, 3 gives the messages title followed
            // by (3). Zero or a missing value shows the plain title.
            int message_count = bundle.getInt("message_count", 0);
            if (message_count > 0) {
                toolBar.setTitle(getResources().getString(R.string.forum_detail_messages) + "(" + message_count + ")");
            } else {
                toolBar.setTitle(getResources().getString(R.string.forum_detail_messages));
            }
        }

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvkhForum.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initData() {
        // Offline, nothing is requested and the retry view is shown; its click sets isFirst again
        // and reruns this method.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            getMessage();
            clearMind();
        } else {
            ToastUtils.showShort(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }


    private void getMessage() {
        Map<String, String> paramsComment = new ArrayMap<>();
        paramsComment.put("t", AppConstants.T);
        paramsComment.put("page", "" + pageIndex);
        paramsComment.put("limit", "" + pageSize);
        paramsComment.put("type", "1");
        mPresenter.requestForummessageList(paramsComment);
    }

    @Override
    protected void initListener() {
        rl_like_count.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/team/forum_like_activity");
            }
        });
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // The clear-reminder request is sent before leaving the screen.
                clearMind();
                onBackPressed();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is incremented before the request, and showError undoes this if the
                // load fails.
                pageIndex++;
                isLoadMore = true;
                getMessage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                // Re-enables load-more, which setDatas turns off once an empty page shows there is
                // no more data.
                refreshLayout.setEnableLoadMore(true);
                getMessage();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                isFirst = true;
                initData();
            }
        });
    }

    /**
     * Sends the same t and type pair as the message request. Success lands in showclearRemind,
     * which drops the count from the title.
     */
    public void clearMind() {
        Map<String, String> paramsCount = new ArrayMap<>();
        paramsCount.put("t", AppConstants.T);
        paramsCount.put("type", "1");
        mPresenter.requestClearRemind(paramsCount);
    }

    @Override
    public void showError(String msg, boolean isTokenErro) {
        ReminderUtils.showMessage(msg);
        // Rolls the page back only while the layout is still Loading. For example, a failed load
        // of page 3 sets pageIndex back to 2, so the next pull asks for page 3 again.
        if (isLoadMore) {
            if (refreshLayout.getState() == RefreshState.Loading) {
                pageIndex--;
            }
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
        // Only a failure before the first successful page replaces the content with the retry
        // view; later failures just show the message.
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void showForummessageList(FormationBean info) {
        stateView.showContent();
        if (info != null) {
            if (!isLoadMore) {
                FormationBean.CountBean count = info.getCount();
                // The count arrives as a string and is parsed here. The title shows it only on the
                // first load and only when it is above zero.
                int message_count = Integer.parseInt(count.getMessage_count());
                if (isFirst && toolBar != null && message_count > 0) {

                    toolBar.setTitle(getResources().getString(R.string.forum_detail_messages) + "(" + message_count + ")");
                }
                // Cleared after the first non-load-more page, so later refreshes leave the title
                // alone and onResume starts sending clear-reminder requests.
                isFirst = false;
                String fabulous_count = count.getFabulous_count();
                if (tvLikeCount != null) {
                    tvLikeCount.setText("" + fabulous_count);
                }
                comment_list = info.getMessage_list();
                // A null or empty first page shows the empty state instead of the list.
                if (comment_list != null && comment_list.size() > 0) {
                    setDatas(comment_list);
                } else {
                    stateView.showEmpty();
                }
                refreshLayout.finishRefresh();
            } else {
                // A null or empty page here reaches setDatas, which then shows the no-more toast
                // and disables load-more.
                List<FormationBean.MessageListBean> gList = info.getMessage_list();
                setDatas(gList);
                refreshLayout.finishLoadMore();
            }
        } else {
            stateView.showEmpty();
        }
    }

    private void setDatas(List<FormationBean.MessageListBean> gList) {
        // The adapter is created once, on the first page, and registers this activity for its
        // click callbacks; later refreshes only swap its data.
        if (!isLoadMore) {
            if (messageAdapter == null) {
                messageAdapter = new ForumMessageAdapter(this, gList);
                rvkhForum.setAdapter(messageAdapter);
                messageAdapter.setOnCusCommentClickListener(this);
            } else {
                messageAdapter.setData(gList);
            }
        } else if (gList != null && gList.size() > 0) {
            // Appends to the list kept from the first page and resubmits the whole list, so the
            // adapter receives every page loaded so far.
            if(comment_list!=null) {comment_list.addAll(gList);}
            messageAdapter.setData(comment_list);

        } else {
            ToastUtils.showShort(R.string.load_normore);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while the first page has not arrived, since initData sends the clear-reminder
        // request for that first load itself.
        if (!isFirst) {
            Map<String, String> paramsCount = new ArrayMap<>();
            paramsCount.put("t", AppConstants.T);
            paramsCount.put("type", "1");
            mPresenter.requestClearRemind(paramsCount);
        }
    }

    @Override
    public void showfabulousList(ForumLikeBean info) {
    }

    @Override
    public void showclearRemind(Object info) {
        // Once reminders are cleared, the title loses its count.
        if (toolBar != null) {
            toolBar.setTitle(getResources().getString(R.string.forum_detail_messages));
        }
    }

    @Override
    public void showforumReplyComment(ForumComResultInfo info) {

    }

    @Override
    public void showMessageForFeiFei(FormationBean info) {

    }

    @Override
    public void showCommentNum(ForumMessageBean info) {
        if (info != null) {
            // As in showForummessageList, the string count is parsed to int; a value of zero or
            // less leaves the title as it is.
            int count = Integer.parseInt(info.getCount());
            if (toolBar != null && count > 0) {
                toolBar.setTitle(getResources().getString(R.string.forum_detail_messages) + "(" + count + ")");
            }
        }
    }

    @Override
    public void showLikeNum(ForumMessageBean info) {

    }

    @Override
    protected void onPause() {
        // On leaving, the title loses its count and the like count shows 0 until new data arrives.
        super.onPause();
        if (toolBar != null) {
            toolBar.setTitle(getResources().getString(R.string.forum_detail_messages));
        }
        if (tvLikeCount != null) {
            tvLikeCount.setText("0");
        }
    }

    @Override
    public void onCusClick(String customerId) {
        Bundle b = new Bundle();
        b.putString("customer_id", customerId);
        ARouterUtil.goActivity("/app/forum_manager_activity", b);
    }

    @Override
    public void onReplyClick(String postId, String comment_id, String customerName) {
        // Bundle keys are looked up by exact name on the routed screen, so their mixed spelling
        // (comment_id, customer_name, postId) must stay as written.
        Bundle b = new Bundle();
        b.putString("comment_id", comment_id);
        b.putString("customer_name", customerName);
        b.putString("postId", postId);
        ARouterUtil.goActivity("/team/forum_reply_activity", b);
    }

    @Override
    public void onDetailClick(String postId, String nickname, String portrait, String customerId) {
        // Passes the post and author details under camel-case keys for the detail screen.
        Bundle b = new Bundle();
        b.putString("postId", postId);
        b.putString("nickname", nickname);
        b.putString("portrait", portrait);
        b.putString("customerId", customerId);

        ARouterUtil.goActivity("/app/forum_detail_activity", b);
    }
}
