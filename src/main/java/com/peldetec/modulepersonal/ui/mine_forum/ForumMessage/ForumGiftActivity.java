/*
 * Shows the user's reward records as a paged list with pull-to-refresh. initData sends the "t"
 * constant and the current page to the presenter's requestMyRewardPageData, and the answer comes
 * back through showMyRewardPage or showError, the only View callbacks with bodies here. The
 * listeners and the callbacks share isFirst, isLoadMore and pageIndex. The listeners set these
 * fields before calling initData, and the callbacks read them to choose between replacing and
 * appending rows and to undo a failed page step.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.GlobalUtils;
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
import com.peldetec.modulepersonal.ui.mine_forum.ForumLike.ForumLikeAdapter;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.adapter.ForumGiftAdapter;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp.ForumMessageContract;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp.ForumMessagePresenter;

import java.util.List;
import java.util.Map;

public class ForumGiftActivity extends BaseActivity<ForumMessagePresenter> implements ForumMessageContract.View {
    private StateView stateView;
    private SmartRefreshLayout refreshLayout;
    private SimpleToolBar toolBar;
    private RecyclerView rv_kh_forum_gift;

    private ForumGiftAdapter forumGiftAdapter;
    /**
     * isFirst is true only until the first response arrives, and again after a retry, so the
     * full-screen loading and retry views appear only then. isLoadMore tells the response handler
     * whether to append the new page or replace the list.
     */
    private boolean isFirst,isLoadMore;
    /**
     * Pages are numbered from 1, and this value is sent as the "page" parameter.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private List<MyRewardPageInfo.DataDTO> rewardList;
    private ForumLikeAdapter forumLikeAdapter;
    private List<FormationBean.MessageListBean> fabulous_list;
    private String languageType;

    @Override
    protected ForumMessagePresenter createPresenter() {
        return new ForumMessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_gift;
    }

    @Override
    protected void initView() {
        toolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rv_kh_forum_gift = (RecyclerView) findViewById(R.id.rv_kh_forum_gift);
        stateView = (StateView)findViewById(R.id.stateView);
        isFirst = true;
        // The language type is read once here and passed to the adapter built in setDatas.
        languageType = GlobalUtils.getLanguageType();
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_kh_forum_gift.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // When offline, no request is sent, so neither showMyRewardPage nor showError runs for
        // this call.
        if (NetWorkUtils.isNetConnected(this)) {
            if(isFirst)
                stateView.showLoading();
            Map<String, String> params = new ArrayMap<>();
            params.put("t", AppConstants.T);
            params.put("page", pageIndex+"");
            mPresenter.requestMyRewardPageData(params);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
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
                // The page number advances only when online. Offline, initData sends nothing, so
                // the index does not move past a page that was never fetched.
                if (NetWorkUtils.isNetConnected(ForumGiftActivity.this)) {
                    pageIndex++;
                }
                isLoadMore = true;
                initData();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh goes back to page 1 and clears isLoadMore, so the response replaces
                // the list instead of appending to it.
                pageIndex = 1;
                isLoadMore = false;
                initData();
                refreshLayout.finishRefresh();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // A retry restores the first-load state, so the loading view shows again and page
                // 1 is fetched from scratch.
                isFirst =true;
                isLoadMore = false;
                pageIndex = 1;
                initData();
            }
        });
    }

    @Override
    public void showMessageCenter(MessageCenterInfo info) {

    }

    @Override
    public void showfabulousList(ForumLikeBean forumLikeBean) {

    }

    @Override
    public void showCommentNum(ForumMessageBean forumLikeBean) {

    }

    @Override
    public void showLikeNum(ForumMessageBean forumLikeBean) {

    }

    @Override
    public void showclearRemind(Object o) {

    }

    @Override
    public void showForummessageList(FormationBean forumLikeBean) {

    }

    @Override
    public void showMessageForFeiFei(FormationBean info) {

    }

    @Override
    public void showMyRewardPage(MyRewardPageInfo info) {
        // Every response clears the first-load flag and shows the content view before the code
        // picks between the empty view and the rows.
        isFirst = false;
        stateView.showContent();
        if (info != null){
            if (!isLoadMore){
                // On a replace response the field holds the returned list object itself, so later
                // appends grow this same list.
                rewardList = info.getData();
                if (rewardList != null && rewardList.size() >0){
                    setDatas(rewardList);
                }else {
                    stateView.showEmpty();
                }
            }else {
                // An appended page goes straight to setDatas, which handles a null or empty page
                // by showing the no-more message instead of touching the list.
                setDatas(info.getData());
                refreshLayout.finishLoadMore();
            }

        }else {
            stateView.showEmpty();
        }
    }

    /**
     * The parameter shadows the field. In replace mode the parameter is the field's own list; in
     * append mode it is the new page, which gets merged into this.rewardList.
     */
    private void setDatas(List<MyRewardPageInfo.DataDTO> rewardList){
        if (!isLoadMore){
            if (forumGiftAdapter == null){
                forumGiftAdapter = new ForumGiftAdapter(this,rewardList,languageType);
                rv_kh_forum_gift.setAdapter(forumGiftAdapter);
            }else {
                forumGiftAdapter.setData(rewardList);
            }
        }else {
            if (rewardList != null && rewardList.size() >0 ){
                // For example, if page 1 returned 15 rows held in the field and page 2 returns 15
                // more, addAll makes the field 30 rows and the adapter receives all 30.
                if (this.rewardList != null)
                this.rewardList.addAll(rewardList);
                else
                this.rewardList = rewardList;
                // The adapter is created the first time there is data, and after that it is only
                // refreshed through setData.
                if (forumGiftAdapter == null){
                    forumGiftAdapter = new ForumGiftAdapter(this,this.rewardList,languageType);
                    rv_kh_forum_gift.setAdapter(forumGiftAdapter);
                }else {
                    forumGiftAdapter.setData(this.rewardList);
                }
            }else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }

    }

    @Override
    public void showCustomerContantPage(CustomerContantPageInfo info) {

    }

    @Override
    public void showCustomerCommentPage(CustomerCommentPageInfo info) {

    }

    @Override
    public void showCustomerLikePage(CustomerLikePageInfo info) {

    }

    @Override
    public void showforumReplyComment(ForumComResultInfo info) {

    }

    @Override
    public void showUpdateCustomerPost(Object o) {

    }

    @Override
    public void showHotTopicList(FormTopicSearchInfo info) {

    }

    @Override
    public void showTopicList(FormTopicSearchInfo info) {

    }

    @Override
    public void showError(String msg, boolean isNoNet) {
        // The retry view appears only for a first load; a failure after rows are shown leaves the
        // list in place.
        if (isFirst) {
            stateView.showRetry(false);
        }
        // This undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again. For example, a failed page 3 puts the index back to 2, and the next swipe
        // requests 3 again.
        if (isLoadMore) {
            pageIndex--;
        }
    }
}
