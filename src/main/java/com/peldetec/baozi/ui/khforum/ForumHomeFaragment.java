/*
 * Builds the forum home screen: a banner carousel, a hot-topic strip and a paged post feed,
 * stacked by a DelegateAdapter in one RecyclerView and loaded through ForumPresenter. onResume
 * resets paging and calls initData, so the banner data and the first feed page are fetched again
 * each time the screen comes back into view. Banner and topic results arrive in showForumBanner
 * and posts in showHomeForumInfo, which with setDatas either replaces or appends depending on
 * isLoadMore. pageIndex, isLoadMore and isFirst are shared by the refresh listener, these
 * callbacks and showError. Item taps open other screens, open online customer service or send a
 * like request.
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
import com.peldetec.baozi.ui.khforum.adapter.ForumHotAdapte;
import com.peldetec.baozi.ui.khforum.adapter.ForumOrderTrainAdapte;
import com.peldetec.baozi.ui.khforum.adapter.ForumTitleAdapte;
import com.peldetec.baozi.ui.khforum.adapter.HomeBannerAdapte;
import com.peldetec.baozi.ui.khforum.adapter.HomeTopicAdapte;
import com.peldetec.baozi.ui.khforum.mvp.ForumContract;
import com.peldetec.baozi.ui.khforum.mvp.ForumPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.Unicorn.UnicornManager;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.databean.CusRebateMoneyInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.ForumHomeBannerInfo;
import com.peldetec.libdata.databean.ForumHomeInfo;
import com.peldetec.libdata.databean.ForumHomeNewInfo;
import com.peldetec.libdata.databean.ForumHotInfo;
import com.peldetec.libdata.databean.IntelligentPersonInfo;
import com.peldetec.libdata.databean.RebateOrderInfo;
import com.peldetec.libdata.dialog.okorCancleDialog.RebateScuDialog;
import com.peldetec.libdata.router.JumpRouterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the View contract and the click interfaces of four adapters, so network results and
 * every tap on the home list are handled in this fragment.
 */
public class ForumHomeFaragment extends BaseFragment<ForumPresenter> implements ForumContract.View, HomeTopicAdapte.OnForumOrderClickLintener,
        ForumHotAdapte.onHotClickLintener, ForumTitleAdapte.OnTitleClickLintener, ForumOrderTrainAdapte.OnRebateOrderClickListener
        , HomeBannerAdapte.ItemOnClickLintener {

    private StateView stateView;
    private SmartRefreshLayout refreshLayout;
    private DelegateAdapter delegateAdapter;
    private RecyclerView rvForumnewest;
    private HomeBannerAdapte homeBannerAdapte;
    private ForumTitleAdapte orderTitleAdapte;
    private HomeTopicAdapte homeTopicAdapte;
    private ForumOrderTrainAdapte forumOrderTrainAdapte;
    private ForumHotAdapte forumHotAdapte;


    //  数据
    private List<ForumHomeInfo.PostDTO.DataDTO> postList;
    /**
     * Starts as an empty list and is replaced by the server's list in showRebateListInfo.
     */
    private List<RebateOrderInfo.RebateOrderListBean> rebateOrderList = new ArrayList<>();
    private List<ForumHomeBannerInfo.ForumBannerDTO> bannerList;
    private List<ForumHomeBannerInfo.ForumHotTopicListDTO> newTopicList;

    /**
     * One-based feed page: incremented before a load-more, reset to 1 on refresh and in onResume,
     * and rolled back in showError when a load-more fails.
     */
    private int pageIndex = 1;
    private int pagesize = 10;
    private boolean isLoadMore;//刷新-false  加载更多-true

    private int screenWidth;
    private String languageType;
    /**
     * True until the first feed response; while true, initData shows the loading view and
     * showError shows the retry view.
     */
    private boolean isFirst;

    /**
     * Parsed from the count string in the rebate response and passed to the rebate success dialog.
     */
    private int rebate_count;
    private String rebate_help_amount;
    /**
     * When true, the next rebate response opens the success dialog once and clears the flag, so
     * the dialog is not shown again on later responses.
     */
    private boolean isLine;
    private boolean isRebateOrder;
    private int followPos;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_home;
    }

    @Override
    protected void initView(View view) {
        stateView = view.findViewById(R.id.stateView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rvForumnewest = view.findViewById(R.id.rv_forum_newest);

        languageType = GlobalUtils.getLanguageType();
        screenWidth = ScreenUtils.getScreenWidth();

        // delegateAdapter is created in initRecyclerView, so it has to run before
        // setDelegateAdapter adds sections to it.
        initRecyclerView();
        setDelegateAdapter();

        isFirst = true;

    }


    /**
     * Sections are added top to bottom: banners, the topic strip (ForumOrderTrainAdapte fed with
     * newTopicList), then the post feed; all three lists are still null here.
     */
    private void setDelegateAdapter() {
        homeBannerAdapte = new HomeBannerAdapte(getActivity(), bannerList);
        delegateAdapter.addAdapter(homeBannerAdapte);
        homeBannerAdapte.setOnHomeClickListener(this);

        forumOrderTrainAdapte = new ForumOrderTrainAdapte(getActivity(), newTopicList,languageType);
        delegateAdapter.addAdapter(forumOrderTrainAdapte);
        forumOrderTrainAdapte.setOnFormMoreClickListener(this);

        forumHotAdapte = new ForumHotAdapte(getActivity(), postList, screenWidth, languageType);
        delegateAdapter.addAdapter(forumHotAdapte);
        forumHotAdapte.setOnHotClickListener(this);

    }


    @Override
    public void initData() {

        // When online, the banner/topic request and the feed request are both sent with the same t
        // and type values. When offline, the retry view is shown and its button calls initData
        // again.
        if (NetWorkUtils.isNetConnected(getContext())) {
            if (isFirst) {
                stateView.showLoading();
            }

            Map<String, String> map = new ArrayMap<>();
            map.put("t", "2");
            map.put("type", "1");
            mPresenter.requestFormHomeBannerData(map);
            getHotData();
        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the screen, so paging is reset and load-more re-enabled
        // before reloading. Otherwise a feed that had reached its end would stay unable to load
        // more.
        isLoadMore = false;
        pageIndex = 1;
        refreshLayout.setEnableLoadMore(true);
        initData();

    }

    private void initRecyclerView() {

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
                // The page is advanced before the request, e.g. from 1 to 2; showError moves it
                // back if page 2 fails.
                pageIndex++;
                isLoadMore = true;
                getHotData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads only the feed. Banners and topics are fetched again only
                // through initData, on resume or retry. The reset is posted to the layout's view
                // so it runs after this callback returns.
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        pageIndex = 1;
                        getHotData();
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

    /**
     * Reads pageIndex when the map is built, so the paging fields must be set before calling this.
     */
    private void getHotData() {

        Map map = new ArrayMap();
        map.put("t", "2");
        map.put("type", "1");
        map.put("page", pageIndex + "");
        mPresenter.requestForumHomeData(map);
    }


    @Override
    public void showError(String message, boolean isUI) {
        ReminderUtils.showMessage(message);
        if (isFirst) {
            stateView.showRetry(false);
        }
        // The rollback needs both a load-more flag and the Loading state, e.g. a failing page 2
        // returns to 1, so the next swipe asks for page 2 again.
        if (isLoadMore && refreshLayout.getState() == RefreshState.Loading) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showfabulousForumPost(FollowPostInfo info) {

    }

    @Override
    public void showHomeForumInfo(ForumHomeInfo forumHomeInfo) {
        // A non-null response always finishes the matching indicator, even when its post data is
        // null. A null response finishes neither.
        stateView.showContent();
        isFirst = false;
        if (forumHomeInfo != null) {
            // 论坛帖子数据
            ForumHomeInfo.PostDTO postBean = forumHomeInfo.getPost();

            if (!isLoadMore) { // 下拉刷新
                if (postBean != null) {
                    postList = postBean.getData();
                    setDatas(postList);
                }
                refreshLayout.finishRefresh();

            } else {//加载更多
                if (postBean != null) {
                    setDatas(postBean.getData());
                }
                refreshLayout.finishLoadMore();
            }
        }

    }

    @Override
    public void showRebateListInfo(RebateOrderInfo info) {
        if (info != null) {
            rebateOrderList = info.getRebate_order_list();

            // Integer.parseInt throws NumberFormatException if the count is not a plain integer
            // string, so the dialog depends on the server sending a numeric count.
            rebate_count = Integer.parseInt(info.getCount().getRebate_count());
            if (isLine) {
                isLine = false;
                RebateScuDialog dialog = new RebateScuDialog(getActivity());
                dialog.setContent(languageType, rebate_help_amount, rebate_count);
                dialog.show();
            }
        }
    }

    @Override
    public void showForumMessageInfo(ForumMessageBean forumHomeInfo) {

    }

    @Override
    public void showCustomerRebateInfo(CusRebateMoneyInfo info) {

    }


    /**
     * On refresh the new list goes straight to the adapter. On load-more, a non-empty page is
     * appended to postList, which is created if needed, and the full list is resent. A null or
     * empty page shows the no-more message and disables load-more until the next refresh or
     * resume.
     */
    private void setDatas(List<ForumHomeInfo.PostDTO.DataDTO> dataList) {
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

    @Override
    public void onLeftDayingClick() {
        // Left button of the topic section; opens its screen by route with no arguments.
        ARouterUtil.goActivity("/app/forum_dryingorder_activity");
    }

    @Override
    public void onRightRubClick() {
        ARouterUtil.goActivity("/app/forum_ruborder_activity");
    }

    /**
     * 点击论坛热门的item
     */
    @Override
    public void onHotForumClick(String postId, int postType, String videoUrl) {
        // postType 1 opens the video detail screen and also passes videoUrl; any other value opens
        // the plain detail screen with only postId.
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
    public void onHotFollowClick(String postId, int position, int isFabulous) {
        // Records the tapped position and sends the like request for postId. The response goes to
        // showfabulousForumPost, which is empty on this screen, and isFabulous is not sent.
        followPos = position;
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("post_id", postId);
        mPresenter.requestfabulousPostData(map);
    }


    @Override
    public void showHomeForumHotInfo(ForumHotInfo forumHotInfo) {

    }

    @Override
    public void showIntelligentPerson(List<IntelligentPersonInfo> intelligentPersonList) {

    }

    @Override
    public void showfollowCustomer(Object obj) {

    }

    @Override
    public void showDelForumCustomerFans(Object obj) {

    }

    /**
     * 首页广告数据
     *
     * @param forumHomeBannerInfo
     */
    @Override
    public void showForumBanner(ForumHomeBannerInfo forumHomeBannerInfo) {

        // A null response leaves both sections as they were. Otherwise both lists are replaced,
        // even with null, and passed to their adapters.
        if (forumHomeBannerInfo != null) {
            bannerList = forumHomeBannerInfo.getForumBanner();
            newTopicList = forumHomeBannerInfo.getForumHotTopicList();

            if (homeBannerAdapte != null) {
                homeBannerAdapte.setData(bannerList);
            }

            if (forumOrderTrainAdapte != null) {
                forumOrderTrainAdapte.setData(newTopicList);
            }

        }

    }

    @Override
    public void showForumHome(ForumHomeNewInfo forumHomeNewInfo) {

    }

    @Override
    public void onTitleClick() {
        // Asks for rebate order info; the result is handled in showRebateListInfo.
        Map<String, String> map = new ArrayMap<>();
        map.put("t", "2");
        mPresenter.requestRebateOrderInfo(map);

    }

    @Override
    public void OnBanerClick(int indexType, String titleName, JumpValueBean jumpValueBean) {

        // Logged-out users are sent to login whatever banner was tapped. indexType 22 opens online
        // customer service after its UI is customised, and every other type is passed to
        // JumpRouterUtils along with its jump values.
        if (!GlobalUtils.isLogin()) {
            ARouterUtil.goActivity("/login/login_activity");
        } else {
            if (indexType == 22) {
                UnicornManager.setUiCustomization();
                UnicornManager.inToUnicorn(getActivity()); // 在线客服
            } else { // 其他跳转
                JumpRouterUtils.jumpType(indexType, jumpValueBean);
            }
        }
    }

    @Override
    public void OnLoadmoreListener() {
        // The topic strip's more action opens the full topic list screen.
        ARouterUtil.goActivity("/team/forum_topic_activity");
    }
}
