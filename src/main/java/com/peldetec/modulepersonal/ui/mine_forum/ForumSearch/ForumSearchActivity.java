/*
 * Runs a forum keyword search and shows matching customers, a section title row and matching posts
 * stacked in one RecyclerView through a vlayout DelegateAdapter. initView builds the three
 * sub-adapters in order. initData then reads the starting keyword from the intent extra
 * "tagContent" and asks the presenter for page 1; the presenter answers through showForummessearch
 * or showError. Keyboard search, pull-to-refresh, retry and RxBus forum events all rebuild the
 * request from the shared fields tagContent and pageindex. Clicks coming from the adapters either
 * call the presenter or open other screens by ARouter path.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumSearch;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.lib.api.ForumEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.forum.ForumSearchBean;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.databean.MoreCustomerInfo;
import com.peldetec.libdata.databean.MoreForumInfo;
import com.peldetec.libdata.local.LocalSource;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.adapter.ForumCusAdapte;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.adapter.ForumOrdersAdapte;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.adapter.ForumTitleAdapte;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.mvp.ForumSearchContract;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.mvp.ForumSearchPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 论坛搜索页面
 */
public class ForumSearchActivity extends BaseActivity<ForumSearchPresenter> implements ForumSearchContract.View, ForumCusAdapte.onFollowClickLintener, ForumOrdersAdapte.onHotClickLintener, ForumTitleAdapte.SearchMoreClickListener {

    private DelegateAdapter delegateAdapter;
    private TextView tvCancle;
    private Handler handler;
    private StateView stateView;
    private EditText etSearch;
    private RecyclerView rvKhForum;
    private SmartRefreshLayout refreshLayout;
    /**
     * Sent as the "page" parameter. initData, retry and refresh set it back to 1.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private int pageSort = 1;
    private ForumCusAdapte forumCusAdapte;
    private ForumOrdersAdapte forumOrderAdapte;
    private ForumTitleAdapte forumTitleAdapte;
    /**
     * isFirst stays true until the first result arrives, and while it is true, loading and errors
     * use the full-screen StateView. isLoadMore chooses whether a result replaces the lists or
     * appends to them.
     */
    private boolean isFirst, isLoadMore;
    private Disposable subscribe;
    private String tagContent;
    /**
     * Adapter position of the last follow or unfollow click, kept so the presenter's answer can
     * redraw that row.
     */
    private int followPos;
    /**
     * Search history loaded from LocalSource. New keywords are appended to it and the whole list
     * is saved back.
     */
    private List<String> historyForumList;
    /**
     * These lists start empty so the adapters built in setDelegateAdapter receive non-null lists.
     * A page-1 result replaces both with the lists from the response.
     */
    private List<ForumSearchBean.SearchCustomerListDTO> searchCusList = new ArrayList<>();
    private List<ForumSearchBean.SearchPostListDTO> searchPostList = new ArrayList<>();
    private String languageType;

    @Override
    protected ForumSearchPresenter createPresenter() {
        return new ForumSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_search;
    }

    @Override
    protected void initView() {
        StatusColorUtils.setStatusColor(this, R.color.colorffffff);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvCancle = (TextView) findViewById(R.id.tv_cancel);
        stateView = (StateView) findViewById(R.id.stateView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rvKhForum = (RecyclerView) findViewById(R.id.rv_kh_forum);
        // Bound to the looper of the thread running initView, and initEvent posts each RxBus event
        // onto it, so it must exist before initEvent subscribes.
        handler = new Handler();
        isFirst = true;
        languageType = GlobalUtils.getLanguageType();
        KeyboardUtils.hideSoftInput(this);
        initEvent();
        // initRecyclerView must run before setDelegateAdapter, because setDelegateAdapter adds to
        // delegateAdapter, which is null until then.
        initRecyclerView();
        setDelegateAdapter();
        isFirst = true;
    }

    /**
     * The order of addAdapter calls fixes the vertical order on screen: customers first, then the
     * title row, then posts.
     */
    private void setDelegateAdapter() {
        forumCusAdapte = new ForumCusAdapte(this, searchCusList, 0);
        delegateAdapter.addAdapter(forumCusAdapte);
        forumCusAdapte.setOnFollowClickListener(this);

        forumTitleAdapte = new ForumTitleAdapte(this, 0);
        delegateAdapter.addAdapter(forumTitleAdapte);
        forumTitleAdapte.setOnTopicListener(this);

        forumOrderAdapte = new ForumOrdersAdapte(this, searchPostList);
        forumOrderAdapte.setOnHotClickListener(this);
        delegateAdapter.addAdapter(forumOrderAdapte);
    }

    private void initRecyclerView() {
        // DelegateAdapter needs the vlayout VirtualLayoutManager, and one DelegateAdapter hosts
        // all three sub-adapters.
        VirtualLayoutManager layoutManager1 = new VirtualLayoutManager(this, RecyclerView.VERTICAL);
        rvKhForum.setLayoutManager(layoutManager1);
        delegateAdapter = new DelegateAdapter(layoutManager1);
        rvKhForum.setAdapter(delegateAdapter);
    }

    /**
     * Runs at start and again on each RxBus forum event, so every call rereads the keyword from
     * the intent and restarts at page 1.
     */
    @Override
    protected void initData() {
        historyForumList = LocalSource.getHistoryForumList();
        Bundle bundleExtra = getIntent().getExtras();
        pageindex = 1;
        if (bundleExtra != null) {
            tagContent = bundleExtra.getString("tagContent");
            if (etSearch != null) {
                etSearch.setText(tagContent);
                if (!FormatUtil.isNull(tagContent)) {
                    // The cursor moves to the end only for keywords of at most 10 characters. For
                    // example, "phone" puts the cursor at 5, while an 11-character keyword keeps
                    // the default cursor.
                    if (tagContent.length() <= 10) {
                        etSearch.setSelection(tagContent.length());
                    }
                }
            }
        }
        //网络请求
        if (NetWorkUtils.isNetConnected(this)) {
            // Only the first load shows the full-screen spinner. Reloads caused by events leave
            // the current content on screen.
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
        params.put("page", "" + pageindex);
        params.put("limit", "" + pagesize);
        // The string concatenation turns a null tagContent into the text null in the request.
        params.put("key", "" + tagContent);
        mPresenter.requestdForumSearch(params);
    }

    @Override
    protected void initListener() {
        //关闭搜索
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(ForumSearchActivity.this);
                finish();
            }
        });
        //点击重新加载
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry always restarts from the first page in replace mode.
                pageindex = 1;
                isLoadMore = false;
                getSearchData();
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = false;
                pageindex = 1;
                getSearchData();
            }
        });
        //搜索按钮事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                String content = view.getText().toString();
                if ((actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()))) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        if (!FormatUtil.isNull(content)) {
                            if (historyForumList != null) {
                                // A keyword already in the history is neither added nor saved
                                // again, so the history holds no duplicates.
                                if (!historyForumList.contains(content)) {
                                    historyForumList.add(content);
                                    LocalSource.saveForumHistory(historyForumList);
                                }
                            }
                            // The typed text becomes the shared keyword used by getSearchData and
                            // passed on by onLoadMoreListener and onSearchMoreClick.
                            tagContent = content;
                            getSearchData();
                            KeyboardUtils.hideSoftInput(ForumSearchActivity.this);
                        } else {
                            ReminderUtils.showMessage(getResources().getString(R.string.forum_search_empty));
                        }
                    } else {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void showError(String msg, boolean isNetError) {
        ReminderUtils.showMessage("" + msg);
        refreshLayout.finishRefresh();
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void showForummessearch(ForumSearchBean bean) {
        isFirst = false;
        if (bean != null) {
            stateView.showContent();
            if (!isLoadMore) {
                searchCusList = bean.getSearchCustomerList();
                int countSearchTag = bean.getCount().getCountSearchCustomer();
                if (forumCusAdapte != null) {
                    // The adapter flag depends on the total customer count, not the list size. For
                    // example, a count of 5 passes 1 and a count of 2 passes 0.
                    if (countSearchTag > 2) {
                        forumCusAdapte.setData(searchCusList, 1);
                    } else {
                        forumCusAdapte.setData(searchCusList, 0);
                    }
                }
                searchPostList = bean.getSearchPostList();
                // The empty view appears only when both customers and posts are null or empty.
                if ((searchCusList == null || searchCusList.isEmpty())
                        && (searchPostList == null || searchPostList.isEmpty())) {
                    stateView.showEmpty();
                }
                if (searchPostList != null && searchPostList.size() > 0) {
                    // The title row gets 1 when there are posts to show under it and 0 otherwise.
                    forumTitleAdapte.setData(1);
                    setDatas(searchPostList);
                } else {
                    forumTitleAdapte.setData(0);
                }
                refreshLayout.finishRefresh();
            } else {
                setDatas(bean.getSearchPostList());
                refreshLayout.finishLoadMore();
            }
        } else {
            // A null response shows the empty view and leaves the refresh animation running.
            stateView.showEmpty();
        }
    }

    @Override
    public void showfollowCustomer(Object data) {
        if (forumCusAdapte != null) {
            // Payload 1 tells the customer adapter to redraw the row at followPos as followed. The
            // unfollow answer below sends 0 for the same row.
            forumCusAdapte.notifyItemChanged(followPos, 1);
        }
    }

    @Override
    public void showMoreCustomer(MoreCustomerInfo bean) {

    }

    @Override
    public void showDelForumCustomerFans(Object data) {
        if (forumCusAdapte != null) {
            forumCusAdapte.notifyItemChanged(followPos, 0);
        }
    }

    @Override
    public void showForumMore(MoreForumInfo bean) {

    }

    @Override
    public void showReportPost(Object data) {

    }

    @Override
    public void showfabulousInfo(ForumfabulousInfo data) {

    }

    /**
     * 订阅论坛事件，登录状态或论坛内容变化时重新加载
     */
    private void initEvent() {
        subscribe = RxBus.getDefault().toObservable(ForumEvent.class)
                .subscribe(new Consumer<ForumEvent>() {
                    @Override
                    public void accept(final ForumEvent event) {
                        // Each event is posted to the handler, so initData and its view updates
                        // run on the handler's thread. onDestroy drops any posts still waiting.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                String type = event.getType();
                                // Events without a type are ignored, and both known types trigger
                                // the same full reload.
                                if (FormatUtil.isNull(type)) {
                                    return;
                                }
                                if (type.equals(AppConstants.FORUM_LOGIN_CHANGE)) {
                                    initData();
                                } else if (type.equals(AppConstants.FORUM_CHANGE)) {
                                    initData();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Replace mode hands the list to the post adapter. Load-more mode appends the page to
     * searchPostList and hands back the whole list, or on an empty page shows the end message and
     * turns off load-more.
     */
    private void setDatas(List<ForumSearchBean.SearchPostListDTO> list) {
        if (!isLoadMore) {
            if (forumOrderAdapte == null) {
                forumOrderAdapte = new ForumOrdersAdapte(this, list);
                rvKhForum.setAdapter(forumOrderAdapte);
            } else {
                forumOrderAdapte.setData(list);
            }
        } else {
            if (list != null && list.size() > 0) {
                //往帖子列表中，新增加的数据
                if (searchPostList != null) {
                    // Appends into the list object taken from the last page-1 response.
                    searchPostList.addAll(list);
                }
                forumOrderAdapte.setData(searchPostList);
            } else {
                //到底提示
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the RxBus subscription and clearing the handler stop event-driven reloads from
        // touching views after destroy.
        if (subscribe != null) {
            if (!subscribe.isDisposed()) {
                subscribe.dispose();
                subscribe = null;
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onFollowListener(String userId, int pos, int state) {
        boolean login = GlobalUtils.isLogin();
        followPos = pos;
        if (login) {
            if (state == 0) {
                //关注
                Map<String, String> params = new ArrayMap<>();
                params.put("t", AppConstants.T);
                params.put("customer_id", userId);
                mPresenter.requestAttentionData(params);
            } else {
                //取消关注
                Map<String, String> params = new ArrayMap<>();
                params.put("t", AppConstants.T);
                params.put("customer_id", userId);
                mPresenter.requesDelForumCustomerFans(params);
            }
        } else {
            //跳登录
            ARouterUtil.goActivity("/login/login_activity");
        }
    }

    @Override
    public void onLoadMoreListener() {
        //更多客户
        Bundle bundle = new Bundle();
        bundle.putString("keyWords", tagContent);
        ARouterUtil.goActivity("/team/forum_morecus_activity", bundle);
    }

    @Override
    public void onCusListener(String customerId) {
        //跳转客户管理客户帖子
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", customerId);
        ARouterUtil.goActivity("/app/forum_manager_activity", bundle);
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
        // Sends a like request for the post when logged in, otherwise opens the login screen.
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

    @Override
    public void onSearchMoreClick() {
        //跳标签更多
        Bundle bundle = new Bundle();
        bundle.putString("tagContent", tagContent);
        ARouterUtil.goActivity("/team/forum_more_activity", bundle);
    }
}
