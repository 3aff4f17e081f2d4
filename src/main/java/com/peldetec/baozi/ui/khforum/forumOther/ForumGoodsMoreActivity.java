/*
 * Shows a paged list of share-order forum posts for one goods item, whose id arrives in the launch
 * extras under goods_id. The activity builds a vertical VirtualLayoutManager with a
 * DelegateAdapter holding one ForumGoodsMoreAdapte, then asks ForumOtherPresenter for page data.
 * Replies come back through showShareOtherOrderList or showError. Pull-to-refresh, load-more and
 * the state view's retry button all lead to getSearchData, and the isLoadMore flag set before each
 * request decides whether the reply replaces share_order_list or extends it. Tapping a post opens
 * the forum detail screen, and tapping its like control either sends a like request or opens
 * login.
 */
package com.peldetec.baozi.ui.khforum.forumOther;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.forumOther.adapter.ForumGoodsMoreAdapte;
import com.peldetec.baozi.ui.khforum.forumOther.mvp.ForumOtherContract;
import com.peldetec.baozi.ui.khforum.forumOther.mvp.ForumOtherPresenter;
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

import java.util.List;
import java.util.Map;

/**
 * 晒货单个商品更多.
 */
public class ForumGoodsMoreActivity extends BaseActivity<ForumOtherPresenter> implements ForumOtherContract.View, ForumGoodsMoreAdapte.onHotClickLintener {
    private StateView stateView;
    private SimpleToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvKhForum;
    private DelegateAdapter delegateAdapter;
    /**
     * True until the first list reply arrives. While it is set, initData shows the loading view
     * and showError switches to the retry view; after that, later failures leave existing content
     * on screen.
     */
    private boolean isFirst;
    private ForumGoodsMoreAdapte forumOrderAdapte;
    /**
     * The 1-based page to request next. Load-more raises it before sending, and showError lowers
     * it again when a load-more fails, so the same page is asked for on the next try.
     */
    private int pageindex = 1;
    private String goods_id;
    /**
     * Set before most requests: true for load-more, false for refresh and retry.
     * showShareOtherOrderList and setDatas read it to choose between replacing the list and
     * appending to it.
     */
    private boolean isLoadMore;
    /**
     * The posts shown by the adapter. Each first-page reply replaces it, and load-more pages grow
     * it in place. It is still null when setDelegateAdapter hands it to the adapter.
     */
    private List<ShareOtherOrderInfo.ForumPostBean> share_order_list;
    private int followPos;

    @Override
    protected ForumOtherPresenter createPresenter() {
        return new ForumOtherPresenter();
    }

    @Override
    protected void initView() {
        StatusColorUtils.setStatusColor(this, R.color.white);
        stateView = findViewById(R.id.stateView);
        toolBar = findViewById(R.id.toolBar);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvKhForum = findViewById(R.id.rv_kh_forum);
        isFirst = true;
        initRecyclerView();
        setDelegateAdapter();
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvKhForum.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvKhForum.setAdapter(delegateAdapter);
    }

    private void setDelegateAdapter() {
        // The adapter starts with the still-null list and gets real rows later through setData.
        // setDatas reuses this same instance on every reply.
        forumOrderAdapte = new ForumGoodsMoreAdapte(this, share_order_list);
        forumOrderAdapte.setOnHotClickListener(this);
        delegateAdapter.addAdapter(forumOrderAdapte);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Reset so that each run of initData starts again from the first page.
        pageindex=1;
        if (bundle != null) {
            goods_id = bundle.getString("goods_id");
        }
        // Without a connection no request is sent and the retry view is shown; its click handler
        // sends the request directly later.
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
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("t",AppConstants.T);
        // The page number and goods id are sent as strings, and the presenter receives the whole
        // map.
        map.put("page", pageindex + "");
        map.put("goods_id", goods_id + "");
        mPresenter.requestShareOtherOrderData(map);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry always restarts from page 1 in replace mode, whichever request failed.
                pageindex = 1;
                isLoadMore = false;
                getSearchData();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Raised before the request; if the request fails, showError lowers it again.
                // Example: page 2 fails, pageindex goes back to 1, and the next pull asks for page
                // 2 again.
                pageindex++;
                getSearchData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = false;
                pageindex = 1;
                // Re-enabled because setDatas turns load-more off once an empty page arrives, and
                // a refresh starts the paging over.
                refreshLayout.setEnableLoadMore(true);
                getSearchData();
            }
        });
    }

    @Override
    public void showError(String msg, boolean type) {
        ReminderUtils.showMessage(msg);
        if (isFirst) {
            stateView.showRetry(false);
        }
        // The refresh layout's state shows which gesture failed. Loading means a load-more, whose
        // page number is rolled back; Refreshing means a pull-to-refresh.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageindex--;
            refreshLayout.finishLoadMore(false);
        } else if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh(false);
        }
    }


    @Override
    public void showShareOtherOrderList(ShareOtherOrderInfo shareOtherOrder) {
        // Cleared on any reply, even a null one, so later failures no longer replace content with
        // the retry view.
        isFirst=false;
        if (shareOtherOrder != null) {
            stateView.showContent();
            if (!isLoadMore) {
                // A first page replaces the list reference. setDatas hands this same object to the
                // adapter, and later load-more pages are added to it.
                share_order_list = shareOtherOrder.getForum_post();
                if (share_order_list != null && share_order_list.size() > 0) {
                    //如果数量为1，默认填一个空数据占位
                    if (share_order_list.size() == 1) {
                        // Example: one post comes back, so the list becomes [post, null], with
                        // size 2, before setDatas runs.
                        share_order_list.add(null);
                    }
                    setDatas(share_order_list);
                } else {
                    stateView.showEmpty();
                }
                // The refresh is finished on both branches, including the empty one.
                refreshLayout.finishRefresh();
            } else {
                //加载的时候添加数据
                setDatas(shareOtherOrder.getForum_post());
                refreshLayout.finishLoadMore();
            }
        } else {
            // A null reply shows the empty view in both refresh and load-more mode.
            stateView.showEmpty();
        }

    }

    /**
     * Replace mode gives the page to the adapter as its data. The branch that builds a new adapter
     * and sets it on the RecyclerView directly runs only when forumOrderAdapte is null, which does
     * not happen once setDelegateAdapter has run.
     */
    private void setDatas(List<ShareOtherOrderInfo.ForumPostBean> forum_post) {
        if (!isLoadMore) {
            if (forumOrderAdapte == null) {
                forumOrderAdapte = new ForumGoodsMoreAdapte(this, forum_post);
                rvKhForum.setAdapter(forumOrderAdapte);
                forumOrderAdapte.setOnHotClickListener(this);
            } else {
                forumOrderAdapte.setData(forum_post);

            }
        } else {
            // In append mode, a non-empty page is added to share_order_list and the full list is
            // handed back to the adapter. An empty or null page shows the no-more message and
            // disables load-more until the next refresh.
            if (forum_post != null && forum_post.size() > 0) {
                if (share_order_list != null) {
                    share_order_list.addAll(forum_post);
                }
                forumOrderAdapte.setData(share_order_list);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onHotForumClick(String postId, String nickName, String portrait, int isFabulous, String customerId) {
        Bundle bundle = new Bundle();
        bundle.putString("postId", postId);
        bundle.putString("nickname", nickName);
        bundle.putString("portrait", portrait);
        bundle.putString("customerId", customerId);
        ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
    }

    @Override
    public void onHotFollowClick(String postId, int position) {
        // A like request, keyed by post_id, is sent only for a logged-in user; otherwise the login
        // screen opens instead.
        if (GlobalUtils.isLogin()) {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("post_id",postId);
            mPresenter.requestfabulousPostData(map);

        } else {
            ARouterUtil.goActivity("/login/login_activity");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_goods_more;
    }

    /**
     * These contract callbacks have empty bodies, so replies of these kinds cause no change on
     * this screen.
     */
    @Override
    public void showCustomerPostInfo(CustomerPostInfo customerPostInfo) {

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
    public void showPersonalCenterHeadData(ForumHeadInfo data) {

    }

    @Override
    public void showfollowCustomer(Object info) {

    }

    @Override
    public void showDelForumCustomerFans(Object info) {

    }

    @Override
    public void showOrderCategoryInfo(OrderCategoryInfo orderCategoryInfo) {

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
}
