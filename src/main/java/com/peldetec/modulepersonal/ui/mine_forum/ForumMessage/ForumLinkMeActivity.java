/*
 * Shows the customer's contact-related entries as a paged list with pull-to-refresh. initData
 * sends the "t" constant and the current page to the presenter's requestCustomerContantPageData,
 * and the reply arrives in showCustomerContantPage or showError, the only View callbacks with
 * bodies here. The listeners set isFirst, isLoadMore and pageIndex before each request, and the
 * callbacks read them back to pick replace or append and to roll back a failed page.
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
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.adapter.ForumLinkMeAdapter;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp.ForumMessageContract;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp.ForumMessagePresenter;

import java.util.List;
import java.util.Map;

public class ForumLinkMeActivity extends BaseActivity<ForumMessagePresenter> implements ForumMessageContract.View {
    private StateView stateView;
    private SmartRefreshLayout refreshLayout;
    private SimpleToolBar toolBar;
    private RecyclerView rv_kh_forum_me;

    private ForumLinkMeAdapter forumGiftAdapter;
    /**
     * isFirst limits the loading and retry views to the first fetch and to fetches after a retry.
     * isLoadMore makes the response append instead of replace.
     */
    private boolean isFirst,isLoadMore;
    /**
     * This 1-based value is sent as the "page" parameter on each request.
     */
    private int pageIndex = 1;
    /**
     * This field holds the accumulated rows across pages; setDatas appends each further page to
     * it.
     */
    private List<CustomerContantPageInfo.DataDTO> contantList;

    @Override
    protected ForumMessagePresenter createPresenter() {
        return new ForumMessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_link_me;
    }

    @Override
    protected void initView() {
        toolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rv_kh_forum_me = (RecyclerView) findViewById(R.id.rv_kh_forum_me);
        stateView = (StateView)findViewById(R.id.stateView);
        isFirst = true;
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_kh_forum_me.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // Without a network connection, only a message is shown and no callback follows, so the
        // paging fields keep whatever the listener set.
        if (NetWorkUtils.isNetConnected(this)) {
            if(isFirst)
                stateView.showLoading();
            Map<String, String> params = new ArrayMap<>();
            params.put("t", AppConstants.T);
            params.put("page", pageIndex+"");
            mPresenter.requestCustomerContantPageData(params);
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
                // The page number is raised only when a request will actually be sent, which keeps
                // the index in step with pages really fetched.
                if (NetWorkUtils.isNetConnected(ForumLinkMeActivity.this)) {
                    pageIndex++;
                }
                isLoadMore = true;
                initData();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down starts over at page 1 in replace mode.
                pageIndex = 1;
                isLoadMore = false;
                initData();
                refreshLayout.finishRefresh();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // The retry button resets all three fields to their first-load values before
                // fetching page 1 again.
                isFirst =true;
                pageIndex = 1;
                isLoadMore = false;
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

    }

    @Override
    public void showCustomerContantPage(CustomerContantPageInfo info) {
        // Any reply ends the first-load phase and swaps the loading or retry view for content
        // before the rows are checked.
        isFirst = false;
        stateView.showContent();
        if (info != null){
            if (!isLoadMore){
                // A replace reply stores the returned list itself in the field, so later pages are
                // added to this same object.
                contantList = info.getData();
                if (contantList != null && contantList.size() >0){
                    setDatas(contantList);
                }else {
                    stateView.showEmpty();
                }
            }else {
                // A load-more reply passes the raw page to setDatas, which shows the no-more
                // message when the page is null or empty.
                setDatas(info.getData());
                refreshLayout.finishLoadMore();
            }

        }else {
            stateView.showEmpty();
        }
    }
    /**
     * The parameter name matches the field. In replace mode the parameter already is the field's
     * list; in append mode it is only the new page.
     */
    private void setDatas(List<CustomerContantPageInfo.DataDTO> contantList){
        if (!isLoadMore){
            if (forumGiftAdapter == null){
                forumGiftAdapter = new ForumLinkMeAdapter(this,contantList);
                rv_kh_forum_me.setAdapter(forumGiftAdapter);
            }else {
                forumGiftAdapter.setData(contantList);
            }
        }else {
            if (contantList != null && contantList.size() >0 ){
                // For example, 15 stored rows plus a 15-row page become 30 rows, and the adapter
                // is handed the whole 30-row list, not just the new page.
                if (this.contantList != null)
                this.contantList.addAll(contantList);
                else this.contantList = contantList;
                // The adapter is built on the first data and afterwards only has its data reset.
                if (forumGiftAdapter == null){
                    forumGiftAdapter = new ForumLinkMeAdapter(this,this.contantList);
                    rv_kh_forum_me.setAdapter(forumGiftAdapter);
                }else {
                    forumGiftAdapter.setData(this.contantList);
                }
            }else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }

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
        // The full-screen retry view is used only while nothing has loaded yet; later failures
        // keep the current rows visible.
        if (isFirst) {
            stateView.showRetry(false);
        }
        // This reverses the load-more increment, so a failed page is requested again. For example,
        // a failed page 2 sets the index back to 1, and the next load-more asks for page 2.
        if (isLoadMore) {
            pageIndex--;
        }
    }
}
