/*
 * Shows a feed of followed forum posts below a row of recommended people, all stacked in one
 * RecyclerView by a DelegateAdapter and loaded through ForumPresenter. initView builds the list
 * and its sub-adapters, and initData sends both requests. Results come back through the
 * ForumContract.View methods showIntelligentPerson and showHomeForumHotInfo, which push new lists
 * into the adapters. pageIndex and isLoadMore are shared by the refresh listener, those callbacks
 * and showError: a refresh resets to page 1 and replaces the feed, while a load-more advances the
 * page and appends to it. Adapter clicks either open detail screens by route or send follow and
 * like requests, and send the user to login when not signed in.
 */
package com.peldetec.baozi.ui.khforum;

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
import com.peldetec.baozi.ui.khforum.adapter.ForumAttentionAdapte;
import com.peldetec.baozi.ui.khforum.adapter.ForumTalentAdapte;
import com.peldetec.baozi.ui.khforum.adapter.ForumTitleAdapte;
import com.peldetec.baozi.ui.khforum.mvp.ForumContract;
import com.peldetec.baozi.ui.khforum.mvp.ForumPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.databean.CusRebateMoneyInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.ForumHomeBannerInfo;
import com.peldetec.libdata.databean.ForumHomeInfo;
import com.peldetec.libdata.databean.ForumHomeNewInfo;
import com.peldetec.libdata.databean.ForumHotInfo;
import com.peldetec.libdata.databean.IntelligentPersonInfo;
import com.peldetec.libdata.databean.RebateOrderInfo;
import com.peldetec.libdata.dialog.Report.FollowStatusDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the View contract and three adapter click interfaces, so network results and item
 * taps all land in this fragment; View methods this screen has no use for are left empty.
 */
public class ForumFollowFaragment extends BaseFragment<ForumPresenter> implements ForumContract.View,
        ForumTitleAdapte.OnTitleClickLintener, ForumTalentAdapte.onRecommendClickLintener, ForumAttentionAdapte.onHotClickLintener {

    private StateView stateView;
    private SmartRefreshLayout refreshLayout;
    private DelegateAdapter delegateAdapter;
    private RecyclerView rvForumnewest;
    private ForumTitleAdapte orderTitleAdapte;
    private ForumTalentAdapte forumOrderTrainAdapte;
    private ForumAttentionAdapte forumHotAdapte;

    //  数据
    private List<ForumHotInfo.PostListDTO.DataDTO> postList;
    /**
     * Both lists are null when handed to the adapters in setDelegateAdapter; after that, new data
     * reaches the adapters only through their setData calls.
     */
    private List<IntelligentPersonInfo> intelligent_person_list;

    /**
     * One-based page of the follow feed; it is advanced before a load-more request and moved back
     * in showError if that request fails, so the same page is asked for again.
     */
    private int pageIndex = 1;
    private int pagesize = 10;
    /**
     * Must be set before getAttentionData runs, because setDatas and showHomeForumHotInfo read it
     * when the response arrives to choose between replacing and appending.
     */
    private boolean isLoadMore;//刷新-false  加载更多-true

    private int screenWidth;
    private String languageType;
    /**
     * True until the first response is shown; while true, initData covers the screen with the
     * loading view and showError switches to the retry view.
     */
    private boolean isFirst;
    /**
     * Position of the person whose follow button was last tapped, saved in OnAttentionClick so the
     * follow and unfollow responses can update that row.
     */
    private int fabulousPos;
    private int followPos;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_follow;
    }

    @Override
    protected void initView(View view) {
        stateView = view.findViewById(R.id.stateView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rvForumnewest = view.findViewById(R.id.rv_forum_newest);

        languageType = GlobalUtils.getLanguageType();
        screenWidth = ScreenUtils.getScreenWidth();

        // initRecyclerView must run first because it creates delegateAdapter, which
        // setDelegateAdapter then fills.
        initRecyclerView();
        setDelegateAdapter();

        isFirst = true;
        isLoadMore = false;

    }


    /**
     * Adds the sections in display order: the recommended people, then a title row carrying the
     * hot-posts heading and a #f2f2f2 colour argument, then the post feed.
     */
    private void setDelegateAdapter() {
        forumOrderTrainAdapte = new ForumTalentAdapte(getActivity(), intelligent_person_list);
        delegateAdapter.addAdapter(forumOrderTrainAdapte);
        forumOrderTrainAdapte.setOnRecommendClickListener(this);

        ForumTitleAdapte titleAdapte = new ForumTitleAdapte(getActivity(), getResources().getString(R.string.forum_home_hot_s), "", 1, "#f2f2f2");
        delegateAdapter.addAdapter(titleAdapte);

        forumHotAdapte = new ForumAttentionAdapte(getActivity(), postList, screenWidth, languageType);
        delegateAdapter.addAdapter(forumHotAdapte);
        forumHotAdapte.setOnHotClickListener(this);


    }


    @Override
    public void initData() {

        // When online, both the people request and the feed request are sent, and each response
        // calls showContent, so whichever arrives first removes the loading view. When offline,
        // the retry view is shown, and tapping it calls initData again.
        if (NetWorkUtils.isNetConnected(getContext())) {
            if (isFirst) {
                stateView.showLoading();
            }
            getRecommedData();
            getAttentionData();

        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * 智能客户经理接口
     */
    private void getRecommedData() {
        // The request always asks for page 1 with six entries, so a refresh or a title click
        // reloads the same slice and never pages further.
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("page", "1");
        map.put("num", "6");
        map.put("type", "3");

        mPresenter.requestIntelligentPersonData(map);

    }

    /**
     * 获取关注数据
     */
    private void getAttentionData() {
        // pageIndex is read when the request is built, so callers must update pageIndex and
        // isLoadMore before calling this.
        Map map = new ArrayMap();
        map.put("t", "2");
        map.put("page", pageIndex + "");
        mPresenter.requestForumAttentiontData(map);
    }

    private void initRecyclerView() {

        // DelegateAdapter is built from this VirtualLayoutManager, so the manager must exist and
        // be attached first.
        VirtualLayoutManager manager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);
        rvForumnewest.setLayoutManager(manager);

        //设置适配器
        delegateAdapter = new DelegateAdapter(manager);
        rvForumnewest.setAdapter(delegateAdapter);

    }

    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter();
    }

    @Override
    protected void initListener() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; if the request fails, showError rolls it
                // back, e.g. a failing page 3 returns pageIndex to 2.
                pageIndex++;
                isLoadMore = true;
                getAttentionData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is turned back on here because setDatas turns it off once an empty
                // page arrives. The reset and both requests are posted to the layout's view, so
                // they run after this callback returns.
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoadMore = false;
                        getAttentionData();
                        getRecommedData();

                    }
                });
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
    }


    @Override
    public void showError(String message, boolean isUI) {
        ReminderUtils.showMessage(message);
        if (isFirst) {
            stateView.showRetry(false);
        }
        // The rollback applies only while a load-more is in progress and above page 1, so page 1
        // never drops to 0. Both finish calls stop whichever indicator was running.
        if (refreshLayout.getState() == RefreshState.Loading && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showfabulousForumPost(FollowPostInfo info) {

    }

    @Override
    public void showCustomerRebateInfo(CusRebateMoneyInfo info) {

    }

    @Override
    public void showHomeForumInfo(ForumHomeInfo forumHomeInfo) {
    }

    @Override
    public void showForumMessageInfo(ForumMessageBean forumHomeInfo) {

    }

    @Override
    public void showRebateListInfo(RebateOrderInfo info) {

    }

    @Override
    public void showForumBanner(ForumHomeBannerInfo forumHomeBannerInfo) {

    }

    @Override
    public void showForumHome(ForumHomeNewInfo forumHomeNewInfo) {

    }

    /**
     * On refresh the adapter simply gets the new list. On load-more, a non-empty page is appended
     * to postList, which is created if the first refresh returned nothing, and the whole list is
     * handed over. A null or empty page shows the no-more message and turns off load-more until
     * the next pull-to-refresh.
     */
    private void setDatas(List<ForumHotInfo.PostListDTO.DataDTO> dataList) {
        if (!isLoadMore) { // 下拉刷新
            if (forumHotAdapte != null) {
                forumHotAdapte.setData(dataList);
            }
        } else { //加载更多
            if (dataList != null && dataList.size() > 0) {
                if (postList == null) {
                    postList = new ArrayList<>();
                }
                postList.addAll(dataList);
                forumHotAdapte.setData(postList);

            } else {
                //没有更多数据
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 论坛关注的数据
     *
     * @param forumHotInfo
     */
    @Override
    public void showHomeForumHotInfo(ForumHotInfo forumHotInfo) {
        // A refresh first replaces postList with the returned page, so later load-more pages
        // append to it. If the response or its post list is null, nothing is shown and this method
        // finishes neither indicator.
        stateView.showContent();
        isFirst = false;
        if (forumHotInfo != null) {
            // 论坛热门贴子数据
            ForumHotInfo.PostListDTO postListBean = forumHotInfo.getPostList();

            if (postListBean != null) {
                if (!isLoadMore) { // 下拉刷新
                    postList = postListBean.getData();
                    setDatas(postList);
                    refreshLayout.finishRefresh();
                } else {
                    setDatas(postListBean.getData());
                    refreshLayout.finishLoadMore();
                }
            }

        }

    }

    /**
     * 智能客户经理
     *
     * @param intelligentPersonList
     */
    @Override
    public void showIntelligentPerson(List<IntelligentPersonInfo> intelligentPersonList) {
        // A null list keeps the people already shown.
        stateView.showContent();
        isFirst = false;
        if (intelligentPersonList != null) {
            intelligent_person_list = intelligentPersonList;

            if (forumOrderTrainAdapte != null) {
                forumOrderTrainAdapte.setData(intelligent_person_list);
            }
        }
    }

    /**
     * 关注智能客户经理
     *
     * @param obj
     */
    @Override
    public void showfollowCustomer(Object obj) {
        // Marks row fabulousPos as followed (1); the response object is not read.
        if (forumOrderTrainAdapte != null) {
            forumOrderTrainAdapte.setNotifyData(fabulousPos, 1);
        }
    }

    /**
     * 取消关注智能客户经理
     *
     * @param obj
     */
    @Override
    public void showDelForumCustomerFans(Object obj) {
        // Marks row fabulousPos as not followed (0) once the unfollow succeeds.
        if (forumOrderTrainAdapte != null) {
            forumOrderTrainAdapte.setNotifyData(fabulousPos, 0);
        }
    }

    @Override
    public void onTitleClick() {
        getRecommedData();
    }

    /**
     * 关注智能客户经理
     */
    @Override
    public void OnAttentionClick(final String customerId, int position, int isOrNoAttention) {
        if (GlobalUtils.isLogin()) {
            fabulousPos = position;
            if (isOrNoAttention == 1) {
                FollowStatusDialog reportPicDialog = new FollowStatusDialog();
                reportPicDialog.show(getActivity().getSupportFragmentManager(), "");
                reportPicDialog.setOnReportClickListener(new FollowStatusDialog.OnReportClickLintener() {
                    @Override
                    public void OnTopClick() {

                        // The dialog is closed before the request goes out, so a slow response
                        // does not leave it on screen.
                        reportPicDialog.dismiss();

                        Map<String, String> map1 = new ArrayMap<>();
                        map1.put("t", AppConstants.T);
                        map1.put("customer_id", customerId);
                        mPresenter.requesDelForumCustomerFans(map1);

                    }

                    @Override
                    public void OnBottomClick() {
                        reportPicDialog.dismiss();
                    }
                });

            } else {

                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("customer_id", customerId);
                mPresenter.requestfollowCustomerData(map);
            }

        } else {
            ARouterUtil.goActivity("/login/login_activity");
        }
    }

    /**
     * 点击论坛热门的item
     */
    @Override
    public void onHotForumClick(String postId, int postType, String videoUrl) {
        // postType 1 opens the video detail screen and passes the video URL as well; every other
        // type opens the plain detail screen with only postId.
        if (postType == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("postId", postId);
            bundle.putString("videoUrl", videoUrl);
            ARouterUtil.goActivity("/app/forum_detail_video_activity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("postId", postId);
            ARouterUtil.goActivity("/app/forum_detail_activity", bundle);

        }
    }

    /**
     * 论坛数据点赞
     *
     * @param postId
     */
    @Override
    public void onHotFollowClick(String postId, int position) {
        // Logged-out users go to login and no request is sent; otherwise the like request is sent
        // with the tapped post's id.
        if (GlobalUtils.isLogin()) {
            followPos = position;
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("post_id", postId);
            mPresenter.requestfabulousPostData(map);
        } else {
            ARouterUtil.goActivity("/login/login_activity");
        }

    }

}
