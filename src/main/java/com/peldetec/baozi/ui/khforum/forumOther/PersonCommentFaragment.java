/*
 * Shows a paged list of comment entries in a pull-to-refresh list backed by a DelegateAdapter. The
 * adapter holds one CustomerCommentAdapte, built with the current language type. Each request goes
 * through ForumOtherPresenter.requestCustomerPostInfo with fixed t and type values and the current
 * page. Results come back in showCustomerPostInfo and failures in showError. The isLoadMore flag,
 * set before each load-more or refresh, decides whether a page replaces commentList or is added to
 * it, and pageIndex is rolled back when a load-more fails.
 */
package com.peldetec.baozi.ui.khforum.forumOther;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.forumOther.adapter.CustomerCommentAdapte;
import com.peldetec.baozi.ui.khforum.forumOther.mvp.ForumOtherContract;
import com.peldetec.baozi.ui.khforum.forumOther.mvp.ForumOtherPresenter;
import com.peldetec.lib.nettool.base.BaseFragment;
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
 * 用户中心 - 用户评论
 */

public class PersonCommentFaragment extends BaseFragment<ForumOtherPresenter> implements ForumOtherContract.View {
    private StateView stateView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvForumnewest;
    private DelegateAdapter delegateAdapter;
    private CustomerCommentAdapte customerCommentAdapte;
    /**
     * The 1-based page sent with the next request. Load-more raises it first, and showError lowers
     * it again on failure.
     */
    private int pageIndex = 1;
    /**
     * Set true in initView. While it is true, initData shows the loading view before it requests
     * data.
     */
    private boolean isFirst;
    /**
     * True during and after a load-more, until the next refresh sets it false. It decides replace
     * versus append in showCustomerPostInfo and setDatas, and which finish call showError makes.
     */
    private boolean isLoadMore;
    private String languageType;
    private int pagesize = 10;
    private int screenWidth;
    /**
     * The comments gathered across pages. It stays null until the first non-load-more reply, and
     * each such reply replaces it.
     */
    private List<CustomerPostInfo.ListDTO.DataDTO> commentList;

    @Override
    protected void initView(View root) {
        stateView = root.findViewById(R.id.stateView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        rvForumnewest = root.findViewById(R.id.rv_forum_newest);
        languageType = GlobalUtils.getLanguageType();
        screenWidth = ScreenUtils.getScreenWidth();
        initRecyclerView();
        setDelegateAdapter();
        isFirst = true;
    }


    private void setDelegateAdapter() {
        // Built with commentList while it is still null; rows arrive later through setData.
        customerCommentAdapte = new CustomerCommentAdapte(getActivity(), commentList, languageType);
        delegateAdapter.addAdapter(customerCommentAdapte);
    }

    @Override
    public void initData() {
        // Offline, no request is sent; the retry view and a no-network message appear instead.
        if (NetWorkUtils.isNetConnected(getContext())) {
            if (isFirst) {
                stateView.showLoading();
            }
            getCommentData();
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
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                isLoadMore = true;
                // Raised before the request and lowered by showError on failure. Example: page 3
                // fails, pageIndex goes back to 2, and the next pull asks for page 3 again.
                pageIndex++;
                getCommentData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Re-enabled because setDatas disables load-more after an empty page.
                refreshLayout.setEnableLoadMore(true);
                //在下一次布局循环中重新加载
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // The reset and the request run together inside the posted Runnable, so
                        // isLoadMore and pageIndex change only when the request is actually sent.
                        isLoadMore = false;
                        pageIndex = 1;
                        getCommentData();
                    }
                });
            }
        });
    }

    private void getCommentData() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("t", "2");
        map.put("type", "3");
        // Only the page changes between requests; t and type are fixed strings.
        map.put("page", pageIndex + "");
        mPresenter.requestCustomerPostInfo(map);
    }

    @Override
    public void showError(String msg, boolean type) {
        ReminderUtils.showMessage(msg);
        // The content view is shown even on failure, which replaces the loading view from
        // initData. A failed load-more rolls pageIndex back and ends the load-more as failed;
        // otherwise the refresh is ended as failed.
        stateView.showContent();
        if (isLoadMore) {
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }


    @Override
    public void showCustomerPostInfo(CustomerPostInfo customerPostInfo) {
        stateView.showContent();
        // A null reply or a null list only ends the running refresh or load-more and leaves the
        // shown list as it is.
        if (customerPostInfo == null || customerPostInfo.getList() == null) {
            if (isLoadMore) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
            return;
        }
        if (customerPostInfo != null) {
            CustomerPostInfo.ListDTO customerPostInfoList = customerPostInfo.getList();
            if (customerPostInfoList == null) {
                return;
            }
            if (!isLoadMore) {
                // A first page replaces commentList. An empty or null page shows the empty view,
                // but the refresh is finished either way.
                commentList = customerPostInfoList.getData();
                if (commentList != null && commentList.size() > 0) {
                    setDatas(commentList);
                } else {
                    stateView.showEmpty();
                }
                refreshLayout.finishRefresh();
            } else {
                //加载的时候添加数据
                setDatas(customerPostInfoList.getData());
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Refresh mode hands the page to the adapter as it is. Load-more mode adds a non-empty page to
     * commentList, creating the list if the first page was null, and gives the adapter the whole
     * list. An empty or null page disables load-more and shows the no-more message until the next
     * refresh turns it back on.
     */
    private void setDatas(List<CustomerPostInfo.ListDTO.DataDTO> data) {
        if (!isLoadMore) {
            if (customerCommentAdapte != null) {
                customerCommentAdapte.setData(data);
            }
        } else {
            if (data != null && data.size() > 0) {
                if (commentList == null) {
                    commentList = new ArrayList<>();
                }
                commentList.addAll(data);
                customerCommentAdapte.setData(commentList);
            } else {
                refreshLayout.setEnableLoadMore(false);
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_comment;
    }

    /**
     * The other contract callbacks have empty bodies; this fragment reacts only to comment-list
     * results and errors.
     */
    @Override
    public void showOrderCategoryInfo(OrderCategoryInfo orderCategory) {

    }

    @Override
    public void showPersonalCenterHeadData(ForumHeadInfo data) {

    }

    @Override
    public void showCustomerCommentInfo(CustomerCommentInfo customerCommentInfo) {

    }

    @Override
    public void showCustomerLikeInfo(CustomerLikeInfo customerLikeInfo) {

    }

    @Override
    public void showCustomerIssueInfo(CustomerIssueInfo customerIssueInfo) {

    }

    @Override
    public void showOtherPostInfo(CustomerOtherPostInfo customerOtherPostInfo) {

    }

    @Override
    public void showShieldPost(Object postshield) {

    }

    @Override
    public void showfollowCustomer(Object info) {

    }

    @Override
    public void showDelForumCustomerFans(Object info) {

    }

    @Override
    public void showshareOrderList(ForumShareOrderInfo forumShareOrder) {

    }

    @Override
    public void showForumdDel(Object forumStatusPost) {

    }


    @Override
    public void showfabulousForumPost(FollowPostInfo followPostInfo) {

    }

    @Override
    public void showShareOtherOrderList(ShareOtherOrderInfo shareOtherOrder) {

    }
}
