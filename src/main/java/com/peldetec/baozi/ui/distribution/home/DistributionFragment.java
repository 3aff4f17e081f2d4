/*
 * Builds a home page as one vertical RecyclerView whose VirtualLayoutManager and DelegateAdapter
 * stack four sub-adapters: banner and buttons, category picks, a title row, and a paged
 * recommendation list. initData sends two presenter requests, home data and one recommendation
 * page, and their results come back through the showHomeDistribution and showRecommendDistribution
 * callbacks. The pageIndex and isLoadMore fields are shared by the refresh listener, the request
 * builder and those callbacks, and they decide whether a page replaces or extends the list.
 * showError rolls pageIndex back after a failed load more. isFirst keeps the state view on loading
 * or retry until the first home data arrives.
 */
package com.peldetec.baozi.ui.distribution.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.distribution.home.adapter.IndexBannerAdapte;
import com.peldetec.baozi.ui.distribution.home.adapter.IndexDistributiinGuessAdapte;
import com.peldetec.baozi.ui.distribution.home.adapter.IndexDistributionTitleAdapte;
import com.peldetec.baozi.ui.distribution.home.adapter.IndexPickAdapte;
import com.peldetec.baozi.ui.distribution.home.mvp.DistributionContract;
import com.peldetec.baozi.ui.distribution.home.mvp.DistributionPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.Unicorn.UnicornManager;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.databean.DisCustomerInfo;
import com.peldetec.libdata.databean.DisHomeInfo;
import com.peldetec.libdata.databean.DisRecommendInfo;
import com.peldetec.libdata.databean.DisRecordInfo;
import com.peldetec.libdata.databean.DisShareInfo;
import com.peldetec.libdata.databean.DisrankingListInfo;
import com.peldetec.libdata.router.JumpRouterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DistributionFragment extends BaseFragment<DistributionPresenter> implements DistributionContract.View,IndexDistributiinGuessAdapte.onHotgoodsClickLintener, IndexBannerAdapte.ItemOnClickLintener {

    private SimpleToolBar tool_bar;
    private SmartRefreshLayout refreshLayout;
    private StateView stateView;
    private RecyclerView rv_distribution_content;
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager virtualLayoutManager;
    private IndexBannerAdapte indexBannerAdapte;
    private IndexPickAdapte indexPickAdapte;
    private IndexDistributionTitleAdapte indexDistributionTitleAdapte;
    private IndexDistributiinGuessAdapte indexDistributiinGuessAdapte;
    /**
     * Set in onAttach by casting the host, so this fragment can only live in a
     * DistributionActivity; any other host makes the cast throw.
     */
    private DistributionActivity activity;
    /**
     * True until the first home response. While it is true the state view shows loading and retry
     * screens; after that, errors only show a message.
     */
    private boolean isFirst;
    private String languageType;
    /**
     * Page number sent with recommendation requests. It starts at 1, is reset by refresh, rises on
     * load more and is stepped back when a request fails.
     */
    private int pageIndex = 1;
    /**
     * Tells showRecommendDistribution and setDatas whether a response replaces the list (false) or
     * is appended to it (true).
     */
    private boolean isLoadMore;
    private List<DisHomeInfo.BannerBean> bannerList = new ArrayList<>();
    private List<DisHomeInfo.ButtonsBean> buttonsList = new ArrayList<>();
    private List<DisHomeInfo.ListBean> categorylist = new ArrayList<>();
    /**
     * Backing list of the recommendation adapter. A refresh reassigns it to the response list, and
     * load more appends to it in place.
     */
    private List<DisRecommendInfo.DataBean> recommenddLsit = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distribution;
    }

    @Override
    protected void initView(View mContentView) {
        tool_bar = ((SimpleToolBar)mContentView. findViewById(R.id.tool_bar));
        refreshLayout = ((SmartRefreshLayout) mContentView.findViewById(R.id.refreshLayout));
        stateView = ((StateView) mContentView.findViewById(R.id.stateView));
        rv_distribution_content = ((RecyclerView) mContentView.findViewById(R.id.rv_distribution_content));
        ImmersionBar.with(getActivity())
                .titleBar(tool_bar)
                .statusBarDarkFont(true)
                .init();
        isFirst = true;
        languageType = GlobalUtils.getLanguageType();
        // initRecyclerView must run before initDelegateAdapter, because it creates the
        // delegateAdapter that the sub-adapters are added to.
        initRecyclerView();
        initDelegateAdapter();

    }

    @Override
    public void initData() {
        // With no network no request is sent; only the retry view and a message are shown.
        if (NetWorkUtils.isNetConnected(getContext())) {
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> params = new ArrayMap<>();
            params.put("t", AppConstants.T);
            mPresenter.requestHomeDisData(params);
            // Both requests are independent. The recommendation request reads the current
            // pageIndex, which is 1 after a refresh.
            getRecomendData();

        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (DistributionActivity) getActivity();
    }

    @Override
    protected DistributionPresenter createPresenter() {
        return new DistributionPresenter();
    }

    @Override
    protected void initListener() {

        tool_bar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                if (activity!=null){
                    activity.onCloseWindow();
                }

            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. The loading footer is closed
                // right away, and showRecommendDistribution closes it again when the data arrives.
                pageIndex++;
                isLoadMore = true;
                refreshLayout.finishLoadMore();
                getRecomendData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh returns to page 1 and re-enables load more, which setDatas turns off
                // after an empty page. initData then re-requests both sections; once isFirst is
                // false no loading overlay appears.
                pageIndex = 1;
                isLoadMore = false;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.finishRefresh();
                initData();
            }
        });

        tool_bar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                ARouterUtil.goActivity("/app/dis_search_activity");
            }
        });

    }

    /**
     * 获取推荐分销商品
     */
    private void getRecomendData() {
        Map<String, String> lastParams = new ArrayMap<>();
        lastParams.put("t", AppConstants.T);
        // The page number travels as a string, for example "3" on the third page.
        lastParams.put("page", pageIndex + "");
        mPresenter.requestRecommendDisData(lastParams);
    }

    @Override
    public void getDisShareInfo(DisShareInfo disShareInfo) {

    }

    @Override
    public void showError(String msg, boolean isDomain) {
        if (isFirst) {
            stateView.showRetry(false);
        }
        // Undoes the increment from onLoadMore for any error reported while isLoadMore is set.
        // Example: load more moves pageIndex from 2 to 3, the request fails, pageIndex returns to
        // 2, and the next load more asks for page 3 again.
        if (isLoadMore && pageIndex > 1) {
            pageIndex--;
        }
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void getDisRecordinfo(DisRecordInfo mData) {

    }

    /**
     * 初始化刷新布局
     */
    private void initRecyclerView() {
        virtualLayoutManager = new VirtualLayoutManager(this.getActivity(), VirtualLayoutManager.VERTICAL);
        rv_distribution_content.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rv_distribution_content.setAdapter(delegateAdapter);
        refreshLayout.autoLoadMore();
        refreshLayout.setEnableAutoLoadMore(true);

        rv_distribution_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the top edge of the first attached child. If the list is scrolled 40px into
                // that child, top is -40 and nested scrolling for the refresh layout is disabled;
                // at the top, or with no children, the offset is 0 and it stays enabled.
                int offset = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setNestedScrollingEnabled(offset >= 0);
            }
        });
    }


    /**
     * 初始化VlayoutAdapter
     */
    private void initDelegateAdapter() {
        // Adapters are added in display order. Each receives the fragment's current list objects;
        // later data is pushed through setBannerData or setData.
        indexBannerAdapte = new IndexBannerAdapte(getActivity(), bannerList, buttonsList);
        delegateAdapter.addAdapter(indexBannerAdapte);
        indexBannerAdapte.setOnBannerClickListener(this);

        indexPickAdapte = new IndexPickAdapte(getActivity(), categorylist);
        delegateAdapter.addAdapter(indexPickAdapte);

        // The title row takes only the language type, no server data.
        indexDistributionTitleAdapte = new IndexDistributionTitleAdapte(getActivity(), languageType);
        delegateAdapter.addAdapter(indexDistributionTitleAdapte);

        indexDistributiinGuessAdapte = new IndexDistributiinGuessAdapte(getActivity(), recommenddLsit,languageType);
        delegateAdapter.addAdapter(indexDistributiinGuessAdapte);
        indexDistributiinGuessAdapte.setOnHotClickListener(this);

    }


    @Override
    public void onHotGoodsClick(String goodListBean) {
        Bundle bundle = new Bundle();
        // The clicked item's id is opened in the goods detail screen with goods_type fixed at 1.
        bundle.putString("goods_id",goodListBean);
        bundle.putInt("goods_type",1);
        ARouterUtil.goActivity("/goods/goods_detail",bundle);
    }

    @Override
    public void onShareGoodsClick(String goodsId, String goodsPrice) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id",goodsId);
        // The share screen receives both the goods id and the price string exactly as the adapter
        // passed them.
        bundle.putString("distribution_price",goodsPrice);
        ARouterUtil.goActivity("/app/distribution_share_activity",bundle);
    }

    @Override
    public void showCustomerInfo(DisCustomerInfo disCustomerInfo) {

    }

    @Override
    public void showHomeDistribution(DisHomeInfo disHomeInfo) {
        // Switches to content and clears isFirst even when disHomeInfo is null, so later failures
        // leave the content visible.
        stateView.showContent();
        isFirst = false;
        if (disHomeInfo != null){
            // Each list field is replaced by the response's list and then handed to its adapter;
            // the adapters are null-checked but the lists are not.
            bannerList = disHomeInfo.getBanner();
            buttonsList = disHomeInfo.getButtons();
            categorylist = disHomeInfo.getList();
            if (indexBannerAdapte != null) {
                indexBannerAdapte.setBannerData(bannerList,buttonsList);
            }
            if (indexPickAdapte != null) {
                indexPickAdapte.setData(categorylist);
            }

        }
    }

    @Override
    public void showRankinglist(List<DisrankingListInfo> list) {

    }

    @Override
    public void showRecommendDistribution(DisRecommendInfo recommendDistributionList) {
        if (recommendDistributionList != null){
           // On refresh, a null or empty page leaves the adapter unchanged and skips
           // finishRefresh.
           if (!isLoadMore){
               // The field now refers to the response's own list, so later load-more pages are
               // appended into that list.
               recommenddLsit = recommendDistributionList.getData();
               if (recommenddLsit != null && recommenddLsit.size() > 0){
                   setDatas(recommenddLsit);
                   refreshLayout.finishRefresh();
               }
           }else {
               // Load-more pages go to setDatas even when empty, so the end-of-list case is
               // handled there.
               setDatas(recommendDistributionList.getData());
               refreshLayout.finishLoadMore();
           }
        }
    }

    /**
     * The parameter shadows the field: the parameter holds the new page, and this.recommenddLsit
     * holds the accumulated list.
     */
    private void setDatas(List<DisRecommendInfo.DataBean> recommenddLsit) {
        if (!isLoadMore) {
            //首页
            indexDistributiinGuessAdapte.setData(recommenddLsit);
        }else {
            //加载更多
            if (recommenddLsit != null && recommenddLsit.size() > 0) {
                // New items are appended only when an accumulated list exists, and the adapter is
                // then given the whole accumulated list.
                if (this.recommenddLsit != null) {
                    this.recommenddLsit.addAll(recommenddLsit);
                }
                indexDistributiinGuessAdapte.setData(this.recommenddLsit);
            }else {
                // An empty page, for example page 4 with no items, turns off load more until the
                // next refresh turns it back on.
                refreshLayout.setEnableLoadMore(false);
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void OnBanerClick(int type, int position, String title, JumpValueBean value) {
        // A user who is not logged in is sent to login whatever the banner type.
        if (!GlobalUtils.isLogin()){
            ARouterUtil.goActivity("/login/login_activity");
        }else {
            // Type 22 goes to UnicornManager; every other type is routed by JumpRouterUtils with
            // the banner's jump value.
            if (type == 22) {
                UnicornManager.setUiCustomization();
                UnicornManager.inToUnicorn(getActivity());
            } else {
                JumpRouterUtils.jumpType(type, value);
            }
        }
    }

    @Override
    public void onFunctionKeyClick(int type, JumpValueBean value, String url) {

    }
}
