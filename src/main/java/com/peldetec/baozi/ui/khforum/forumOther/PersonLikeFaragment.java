/*
 * Shows a paged, refreshable list of forum posts fetched with type 2 through the same presenter
 * request the issue list uses, and opens a post's detail screen when one is tapped. initView
 * builds the RecyclerView and adds a single CustomerIssueAdapte. getLikeData sends the request for
 * pageIndex, and showCustomerIssueInfo or showError handle the reply. isLoadMore decides whether a
 * reply replaces the list or extends it, and isFirst limits the loading display to the time before
 * the first reply. Most other view callbacks from the contract are left empty.
 */
package com.peldetec.baozi.ui.khforum.forumOther;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.forumOther.adapter.CustomerIssueAdapte;
import com.peldetec.baozi.ui.khforum.forumOther.adapter.CustomerLikeAdapte;
import com.peldetec.baozi.ui.khforum.forumOther.mvp.ForumOtherContract;
import com.peldetec.baozi.ui.khforum.forumOther.mvp.ForumOtherPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.databean.CustomerCommentInfo;
import com.peldetec.libdata.databean.CustomerIssueInfo;
import com.peldetec.libdata.databean.CustomerLikeInfo;
import com.peldetec.libdata.databean.CustomerOtherPostInfo;
import com.peldetec.libdata.databean.CustomerPostInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.ForumHeadInfo;
import com.peldetec.libdata.databean.ForumShareOrderInfo;
import com.peldetec.libdata.databean.OrderCategoryInfo;
import com.peldetec.libdata.databean.ShareOtherOrderInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registered as the click listener of CustomerIssueAdapte only.
 */
public class PersonLikeFaragment extends BaseFragment<ForumOtherPresenter> implements ForumOtherContract.View, CustomerIssueAdapte.onIssueClickLintener {
    private StateView stateView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvForumnewest;
    private CustomerIssueAdapte customerIssueAdapte;
    private CustomerLikeAdapte customerLikeAdapte;
    private DelegateAdapter delegateAdapter;
    private String customer_id;
    /**
     * Rows on screen; a first-page reply replaces this list and load-more pages extend it in
     * place.
     */
    private List<CustomerIssueInfo.ListDTO.DataDTO> issueList;
    private int followPos;
    /**
     * One-based page number sent as "page"; it is raised before a load-more and lowered again if
     * that request fails.
     */
    private int pageIndex = 1;
    private int pagesize = 10;
    /**
     * True while a load-more request is pending; it decides how both replies and errors are
     * handled.
     */
    private boolean isLoadMore;
    /**
     * Stays true until the first list reply arrives, so initData shows the loading state only
     * before that.
     */
    private boolean isFirst;
    private String languageType;
    private int screenWidth;

    @Override
    protected void initView(View view) {
        stateView = view.findViewById(R.id.stateView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rvForumnewest = view.findViewById(R.id.rv_forum_newest);
        languageType = GlobalUtils.getLanguageType();
        // Must come before setDelegateAdapter, which adds its adapter to the delegateAdapter
        // created here.
        initRecyclerView();
        customer_id = getArguments().getString("customer_id");
        setDelegateAdapter();
        isFirst = true;
        screenWidth = ScreenUtils.getScreenWidth();
    }

    public static PersonLikeFaragment newInstance(String customer_id) {
        PersonLikeFaragment fragment = new PersonLikeFaragment();
        Bundle args = new Bundle();
        args.putString("customer_id", customer_id);
        fragment.setArguments(args);
        return fragment;
    }

    private void setDelegateAdapter() {
        // The adapter receives issueList while it is still null; rows arrive later through
        // setData.
        customerIssueAdapte = new CustomerIssueAdapte(getActivity(), issueList, screenWidth, languageType, customer_id, false);
        delegateAdapter.addAdapter(customerIssueAdapte);
        customerIssueAdapte.setOnIssueClickListener(this);
    }

    @Override
    public void initData() {
        // Without a connection no request is sent; a retry state and a no-network message are
        // shown instead.
        if (NetWorkUtils.isNetConnected(getContext())) {
            if (isFirst) {
                stateView.showLoading();
            }
            getLikeData();
        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);
        rvForumnewest.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvForumnewest.setAdapter(delegateAdapter);
    }

    @Override
    protected ForumOtherPresenter createPresenter() {
        return new ForumOtherPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_like;
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                pageIndex++;
                getLikeData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turns load-more back on, since setDatas disables it once a load-more page comes
                // back empty.
                PersonLikeFaragment.this.refreshLayout.setEnableLoadMore(true);
                // The reset to page 1 and the request run later on the layout's message queue, not
                // inside the callback.
                PersonLikeFaragment.this.refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        pageIndex = 1;
                        getLikeData();
                    }
                });
            }
        });
    }

    /**
     * Sends only t, type=2 and page; no limit is included, and the customer_id read from the
     * arguments is not sent.
     */
    private void getLikeData() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("type", "2");
        map.put("page", "" + pageIndex);
        mPresenter.requestCustomerIssueData(map);
    }

    @Override
    public void showError(String msg, boolean easy) {
        ReminderUtils.showMessage(msg);
        // The loading view is cleared here only while no list reply has arrived yet.
        if (isFirst) {
            stateView.showContent();
        }
        // A failed load-more rolls the page back: a failure on page 4 leaves pageIndex at 3, so
        // the next load-more asks for page 4 again. Either indicator is closed as failed.
        if (isLoadMore) {
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showPersonalCenterHeadData(ForumHeadInfo data) {

    }

    @Override
    public void showCustomerIssueInfo(CustomerIssueInfo data) {
        // Clearing isFirst means later initData calls skip the loading state and later errors
        // leave the state view alone.
        isFirst = false;
        stateView.showContent();
        // When the response is null, only the two lines above run. Neither finishRefresh nor
        // finishLoadMore is called.
        if (data != null) {
            CustomerIssueInfo.ListDTO list = data.getList();
            if (list != null) {
                if (!isLoadMore) {
                    issueList = list.getData();
                    // An empty or null first page shows the empty state; a single row is padded
                    // with a null entry, giving the adapter two items.
                    if (issueList != null && issueList.size() > 0) {
                        if (issueList.size() == 1) {
                            issueList.add(null);
                        }
                        setDatas(issueList);
                    } else {
                        stateView.showEmpty();
                    }
                    refreshLayout.finishRefresh();
                } else {
                    // setDatas appends load-more pages and also ends load-more when a page is
                    // empty.
                    setDatas(list.getData());
                    refreshLayout.finishLoadMore();
                }
            } else {
                stateView.showEmpty();
            }
        }
    }

    @Override
    public void showCustomerPostInfo(CustomerPostInfo data) {

    }

    @Override
    public void showfollowCustomer(Object data) {

    }

    @Override
    public void showfabulousForumPost(FollowPostInfo data) {

    }

    @Override
    public void showCustomerCommentInfo(CustomerCommentInfo data) {

    }

    @Override
    public void showCustomerLikeInfo(CustomerLikeInfo data) {
        // Only clears the state view; the reply itself is not used.
        stateView.showContent();
    }

    @Override
    public void showOrderCategoryInfo(OrderCategoryInfo data) {

    }

    @Override
    public void showshareOrderList(ForumShareOrderInfo data) {

    }

    @Override
    public void showShareOtherOrderList(ShareOtherOrderInfo data) {

    }

    @Override
    public void showForumdDel(Object data) {

    }

    @Override
    public void showDelForumCustomerFans(Object data) {

    }

    @Override
    public void showOtherPostInfo(CustomerOtherPostInfo data) {

    }

    @Override
    public void showShieldPost(Object data) {

    }

    /**
     * On a first page, the list is issueList itself and goes straight to the adapter. On a
     * load-more page, a non-empty page is appended and the full list is set again; for example, 20
     * rows held plus 10 new gives 30. An empty page disables load-more and shows the no-more
     * message.
     */
    private void setDatas(List<CustomerIssueInfo.ListDTO.DataDTO> list) {
        if (!isLoadMore) {
            if (customerIssueAdapte != null)
                customerIssueAdapte.setData(list);
        } else {
            if (list != null && list.size() > 0) {
                if (issueList == null) {
                    issueList = new ArrayList<>();
                }
                issueList.addAll(list);
                customerIssueAdapte.setData(issueList);
            } else {
                refreshLayout.setEnableLoadMore(false);
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void onHotForumClick(String id, int type, String url) {
        // Type 1 opens the video detail screen with the post id and the video URL; any other type
        // opens the plain detail screen with the post id only.
        if (type == 1) {
            //视频
            Bundle bundle = new Bundle();
            bundle.putString("postId", id);
            bundle.putString("videoUrl", url);
            ARouterUtil.goActivity("/app/forum_detail_video_activity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("postId", id);
            ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
        }
    }

    @Override
    public void onDeleteIssueClick(String postId) {

    }
}
