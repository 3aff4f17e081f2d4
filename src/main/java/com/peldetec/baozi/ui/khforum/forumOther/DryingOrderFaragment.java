/*
 * Shows one category's share-order posts as a list that supports pull-to-refresh and load-more.
 * Instances come from getFragmentInstance, which stores the category id; initData reads it into
 * parentId, and getDryData sends it with the page number and page size. initView must run first:
 * it builds the VirtualLayoutManager and the DelegateAdapter, registers a ForumDryOrderAdapte in
 * it, and finds the views that initData relies on. Replies arrive in showshareOrderList, which
 * passes the page to setDatas to replace or extend postList, or in showError, which closes the
 * pending refresh or load-more. Tapping a post opens the detail screen, and tapping like sends a
 * request whose reply reaches showfabulousForumPost.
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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.adapter.ForumDryOrderAdapte;
import com.peldetec.baozi.ui.khforum.forumOther.mvp.ForumOtherContract;
import com.peldetec.baozi.ui.khforum.forumOther.mvp.ForumOtherPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.forum.ForumLikeNum;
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

public class DryingOrderFaragment extends BaseFragment<ForumOtherPresenter> implements ForumOtherContract.View, ForumDryOrderAdapte.onHotClickLintener {

    private StateView stateView;
    private DelegateAdapter delegateAdapter;
    private RecyclerView rvForumnewest;
    /**
     * pageIndex is 1-based and names the page the next getDryData asks for. For example, after one
     * load-more the request carries page=2 and limit=10.
     */
    private int pageIndex = 1, pagesize = 10;
    private SmartRefreshLayout refreshLayout;
    private boolean isLoadMore;
    /**
     * Set in initView. While it is true, initData shows the loading view and showError switches
     * back to the content view.
     */
    private boolean isFirst;
    private ForumDryOrderAdapte forumHotAdapte;
    /**
     * Holds every post shown so far. A refresh replaces it with the new first page, and load-more
     * appends to it.
     */
    private List<ForumShareOrderInfo.ShareOrderListBean> postList;
    /**
     * Position of the last like tap, kept only for the log line in showfabulousForumPost.
     */
    private int followPos;
    private int screenWidth;
    private String languageType;

    @Override
    protected void initView(View v) {
        stateView = v.findViewById(R.id.stateView);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        rvForumnewest = v.findViewById(R.id.rv_forum_newest);
        initRecyclerView();
        languageType = GlobalUtils.getLanguageType();
        screenWidth = ScreenUtils.getScreenWidth();
        // Must follow initRecyclerView, which creates the delegateAdapter that this step adds to.
        setDelegateAdapter();
        isFirst = true;
    }

    private String parentId;

    /**
     * This is the only place in this class that sets the parentId argument. A fragment created any
     * other way has null arguments, and initData would then throw on getArguments().
     */
    public static DryingOrderFaragment getFragmentInstance(String id) {
        DryingOrderFaragment fragment = new DryingOrderFaragment();
        Bundle bundle = new Bundle();
        bundle.putString("parentId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setDelegateAdapter() {
        // postList is still null at this point, so the adapter starts with no data; rows arrive
        // later through setData.
        forumHotAdapte = new ForumDryOrderAdapte(getActivity(), postList, screenWidth, languageType);
        delegateAdapter.addAdapter(forumHotAdapte);
        forumHotAdapte.setOnHotClickListener(this);
    }

    @Override
    public void initData() {
        parentId = getArguments().getString("parentId");
        if (NetWorkUtils.isNetConnected(getContext())) {
            if (isFirst) {
                // The full loading view is shown only while isFirst is set.
                stateView.showLoading();
            }
            getDryData();
        } else {
            // When offline, the retry state is shown and no request is sent.
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }


    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);
        rvForumnewest.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvForumnewest.setAdapter(delegateAdapter);
    }

    @Override
    protected ForumOtherPresenter createPresenter() {
        return new ForumOtherPresenter();
    }

    private void getDryData() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t",  "2");
        map.put("page", "" + pageIndex);
        map.put("limit", "" + pagesize);
        // String concatenation turns a null parentId into the text "null" instead of dropping the
        // key.
        map.put("category_id", "" + parentId);
        mPresenter.requestForumShareOrderData(map);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The flag tells showshareOrderList to append rather than replace. pageIndex
                // advances before the request; it is rolled back on failure but not on an empty page.
                isLoadMore = true;
                pageIndex++;
                getDryData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Load-more is switched on at each refresh so the footer works again for the new
                // first page.
                refreshLayout.setEnableLoadMore(true);
                // Posting to the layout's view queue runs the reset and the request on the main
                // thread after this callback returns.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        // A refresh always restarts at page 1 and discards how far load-more had
                        // got.
                        pageIndex = 1;
                        getDryData();
                    }
                });
            }
        });
    }

    @Override
    public void showError(String message, boolean isNetWorkError) {
        ReminderUtils.showMessage(message);
        // Replaces the loading view shown by initData so an error does not leave the spinner up.
        if (isFirst) {
            stateView.showContent();
        }
        // The layout's state tells which request failed. Loading means a load-more, so its page is
        // undone: a failed request for page 3 puts pageIndex back to 2, and the next pull asks for
        // page 3 again. Any other state is treated as a failed refresh.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showCustomerCommentInfo(CustomerCommentInfo customerPostInfo) {

    }

    @Override
    public void showCustomerLikeInfo(CustomerLikeInfo customerPostInfo) {

    }

    @Override
    public void showCustomerPostInfo(CustomerPostInfo customerPostInfo) {

    }

    @Override
    public void showCustomerIssueInfo(CustomerIssueInfo customerIssueInfo) {

    }

    @Override
    public void showfabulousForumPost(FollowPostInfo info) {
        if (info != null) {
            String is_follow = info.getIs_fabulous();
            if (!FormatUtil.isNull(is_follow)) {
                // Integer.parseInt throws NumberFormatException if is_fabulous is not a whole
                // number; only values that FormatUtil.isNull rejects are skipped before it.
                int flag = Integer.parseInt(is_follow);
                if (forumHotAdapte != null) {
                    // The flag goes into a new ForumLikeNum and is logged with followPos; the
                    // adapter's rows are not changed here.
                    ForumLikeNum follow = new ForumLikeNum();
                    follow.setIs_fabulous(flag);
                    KLog.info("HomeRankingInfo", "is_follow  " + is_follow + "  followPos:" + followPos);
                }

            }
        }
    }

    @Override
    public void showshareOrderList(ForumShareOrderInfo info) {
        // Content is shown before the null check, so a null reply still hides the loading view. In
        // that case neither finishRefresh nor finishLoadMore is called.
        stateView.showContent();
        if (info != null) {
            if (!isLoadMore) {
                // A refresh makes the returned list the new postList, which later load-more pages
                // are added to.
                postList = info.getShare_order_list();
                setDatas(postList);
                refreshLayout.finishRefresh();
            } else {
                List<ForumShareOrderInfo.ShareOrderListBean> orderList = info.getShare_order_list();
                setDatas(orderList);
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showForumdDel(Object info) {

    }

    @Override
    public void showShareOtherOrderList(ShareOtherOrderInfo info) {

    }

    @Override
    public void showPersonalCenterHeadData(ForumHeadInfo info) {

    }

    @Override
    public void showDelForumCustomerFans(Object info) {

    }

    @Override
    public void showfollowCustomer(Object info) {

    }

    @Override
    public void showOtherPostInfo(CustomerOtherPostInfo info) {

    }

    /**
     * A refresh hands the list to the adapter as is, even when it is empty or null. Load-more
     * appends only non-empty pages to postList, starting a new list if the earlier first page
     * gave none. An empty page just shows the no-more message.
     */
    private void setDatas(List<ForumShareOrderInfo.ShareOrderListBean> datas) {
        if (!isLoadMore) {
            if (forumHotAdapte != null) {
                forumHotAdapte.setData(datas);
            }
        } else {
            if (datas != null && datas.size() > 0) {
                if (postList == null) {
                    postList = new ArrayList<>();
                }
                if (datas != null) {
                    postList.addAll(datas);
                }
                forumHotAdapte.setData(postList);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void showShieldPost(Object info) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_drying_ordert;
    }

    @Override
    public void showOrderCategoryInfo(OrderCategoryInfo info) {

    }


    @Override
    public void onHotForumClick(String postId, String nickname, String portrait, int isFabulous, String customerId) {
        Bundle bundle = new Bundle();
        // Only the post id is passed to the detail screen; the nickname, portrait, like flag and
        // customer id from the row go unused.
        bundle.putString("postId", postId);
        ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
    }

    @Override
    public void onHotFollowClick(String postId, int childPos) {
        // The row position is kept so that the like reply in showfabulousForumPost can be logged
        // against it.
        this.followPos = childPos;
        Map<String, String> map = new ArrayMap<>();
        // Sends the shared AppConstants.T value and the post id; the reply is delivered to
        // showfabulousForumPost.
        map.put("t", AppConstants.T);
        map.put("post_id", postId);
        mPresenter.requestfabulousPostData(map);
    }
}
