/*
 * Shows a new-listing screen in one RecyclerView made of four stacked sections: a banner image, a
 * featured goods strip, category tabs and the goods of the selected category. initData asks the
 * presenter for the listing. showNewListing stores share info and lists, selects the first
 * category, then requests that category's goods, which arrive in showActivityGoods. Tab clicks
 * restart paging and request goods for the chosen category. The adapters are built once from the
 * current field values and later refreshed through setData. The toolbar's right button opens a
 * share dialog for users with a login token.
 */
package com.peldetec.baozi.ui.acitive.newListing;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.newListing.adapter.IndexNewListingActiveAdapte;
import com.peldetec.baozi.ui.acitive.newListing.adapter.IndexNewsGoodsBannerAdapte;
import com.peldetec.baozi.ui.acitive.newListing.adapter.IndexNewsListingCenterAdapte;
import com.peldetec.baozi.ui.acitive.newListing.adapter.IndexNewsListingGoodsAdapte;
import com.peldetec.baozi.ui.acitive.newListing.mvp.NewListingContract;
import com.peldetec.baozi.ui.acitive.newListing.mvp.NewListingPresenter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.home.NewListingInfo;
import com.peldetec.libdata.bean.home.SpikeGoods;
import com.peldetec.libdata.dialog.share.ShareDialog;

import java.util.List;
import java.util.Map;

public class NewsListingActivity extends BaseActivity<NewListingPresenter> implements NewListingContract.View, IndexNewsListingCenterAdapte.OnTabeClickLintener, IndexNewsListingGoodsAdapte.onGoodsDetailClickLintener, IndexNewListingActiveAdapte.ItemOnClickLintener {

    private SimpleToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvNewComer;
    private StateView stateView;
    /**
     * Set to true in initView; it decides whether a loading view is shown before a request and
     * whether showError dismisses it.
     */
    private boolean isFirst;
    private DelegateAdapter delegateAdapter;
    private IndexNewsGoodsBannerAdapte newsGoodsBannerAdapte;
    /**
     * Null until a listing arrives with at least one banner, and then only the first banner's
     * image.
     */
    private String bannerImg;
    private IndexNewsListingCenterAdapte newsListingCenterAdapte;
    private List<NewListingInfo.CategoryBean> categoryList;
    /**
     * Activity id of the selected tab; it stays 0 until the first listing selects its first
     * category.
     */
    private int categoryId;
    private IndexNewsListingGoodsAdapte newsListingGoodsAdapte;
    /**
     * Goods shown for the selected category; a fresh page replaces it and a load-more page is
     * appended to it.
     */
    private List<SpikeGoods.GoodsBean> categoryGoodsList;
    /**
     * Page sent to the goods request; reset to 1 whenever a listing arrives or the tab changes.
     */
    private int pageindex = 1;
    /**
     * Goods per page, sent as the limit parameter.
     */
    private int pagesize = 10;
    /**
     * Chooses whether incoming goods replace or extend the current list; each request built in
     * this class sets it to false first.
     */
    private boolean isLoadMore;
    /**
     * Read once in initView, then passed to the adapters and appended to share links.
     */
    private String languageType;
    private List<NewListingInfo.XinGoodsBean> activeList;
    private IndexNewListingActiveAdapte newListingActiveAdapte;
    /**
     * Null until a listing arrives; while null the share button does nothing.
     */
    private NewListingInfo.ShareBean shareInfo;
    private ShareDialog mShareDialog;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected NewListingPresenter createPresenter() {
        return new NewListingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_listing;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        refreshLayout = findViewById(R.id.refreshLayout);
        rvNewComer = findViewById(R.id.rv_new_comer);
        stateView = findViewById(R.id.stateView);
        isFirst = true;
        languageType = GlobalUtils.getLanguageType();
        // initRecyclerView must run first because setDelegateAdapter adds to the DelegateAdapter
        // it creates.
        initRecyclerView();
        setDelegateAdapter();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Adds the sections in display order: banner, featured goods, category tabs, category goods.
     * At this point the data fields are still null or 0, so each adapter starts empty and is
     * filled later through setData.
     */
    private void setDelegateAdapter() {
        newsGoodsBannerAdapte = new IndexNewsGoodsBannerAdapte(this, bannerImg);
        delegateAdapter.addAdapter(newsGoodsBannerAdapte);
        newListingActiveAdapte = new IndexNewListingActiveAdapte(this, activeList, languageType);
        delegateAdapter.addAdapter(newListingActiveAdapte);
        newListingActiveAdapte.setOnNewsClickListener(this);
        newsListingCenterAdapte = new IndexNewsListingCenterAdapte(this, categoryList, categoryId);
        delegateAdapter.addAdapter(newsListingCenterAdapte);
        newsListingCenterAdapte.setOnTabClickLintener(this);
        newsListingGoodsAdapte = new IndexNewsListingGoodsAdapte(this, categoryGoodsList, languageType);
        delegateAdapter.addAdapter(newsListingGoodsAdapte);
        newsListingGoodsAdapte.setOnGoodsDetailClickListener(this);
    }

    private void initRecyclerView() {
        VirtualLayoutManager manager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvNewComer.setLayoutManager(manager);
        delegateAdapter = new DelegateAdapter(manager);
        rvNewComer.setAdapter(delegateAdapter);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rvNewComer.setRecycledViewPool(recycledViewPool);
        // Lets the shared pool keep up to 10 recycled holders of view type 0.
        recycledViewPool.setMaxRecycledViews(0, 10);
    }

    @Override
    protected void initData() {
        // Without a connection no request is sent and the state view shows its retry state.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> map = new ArrayMap<>();
            map.put("t", "2");
            // The reply comes back through showNewListing, or through showError on failure.
            mPresenter.requestNewListingData(map);
        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                NewsListingActivity.this.onBackPressed();
            }
        });
        toolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                if (shareInfo == null) {
                    return;
                }
                String token = GlobalUtils.getToken();
                // Users without a token are sent to the login route instead of seeing the dialog.
                if (FormatUtil.isNull(token)) {
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }
                String share_desc = shareInfo.getShare_desc();
                String share_title = shareInfo.getShare_title();
                final String share_url = shareInfo.getShare_url();
                String share_image = shareInfo.getShare_image();
                mShareDialog = new ShareDialog();
                ShareGoodsBean shareGoodsBean = new ShareGoodsBean();
                shareGoodsBean.setShare_desc(share_desc);
                mShareDialog.setShowCode(false);
                shareGoodsBean.setShare_image(share_image);
                // An empty or null share URL leaves the bean's url unset.
                if (!FormatUtil.isNull(share_url)) {
                    // The language is appended as a query parameter, joined with & when the URL
                    // already has a query: page?x=1 becomes page?x=1&lang= plus languageType, and
                    // page becomes page?lang= plus languageType.
                    if (share_url.contains("?")) {
                        shareGoodsBean.setUrl(share_url + "&lang=" + languageType);
                    } else {
                        shareGoodsBean.setUrl(share_url + "?lang=" + languageType);
                    }
                }
                shareGoodsBean.setShare_title(share_title);
                mShareDialog.setShareBean(shareGoodsBean);
                mShareDialog.show(getSupportFragmentManager(), "1");
            }
        });
    }

    @Override
    public void showError(String error, boolean netError) {
        // The screen has no retry listener, so a failed first load just dismisses the loading view.
        if (isFirst) {
            stateView.showContent();
        }
        ReminderUtils.showMessage(error);
    }

    @Override
    public void showNewListing(NewListingInfo newListingInfo) {
        // Content is shown before the null check, so even a null listing clears the loading view.
        stateView.showContent();
        if (newListingInfo == null) return;
        shareInfo = newListingInfo.getShare();
        List<NewListingInfo.BannerBean> bannerList = newListingInfo.getBanner();
        categoryList = newListingInfo.getCategory();
        activeList = newListingInfo.getXin_goods();
        // Goods are requested only when at least one category came back; the banner is also
        // updated only in this branch, so banners without categories leave the banner section
        // unchanged.
        if (newsGoodsBannerAdapte != null && categoryList != null && categoryList.size() > 0) {
            if (bannerList != null && bannerList.size() > 0) {
                NewListingInfo.BannerBean bannerBean = bannerList.get(0);
                bannerImg = bannerBean.getImage();
            }
            // The first category becomes the selection, and paging restarts at page 1 so its goods
            // replace whatever was shown.
            NewListingInfo.CategoryBean categoryBean = categoryList.get(0);
            newsGoodsBannerAdapte.setData(bannerImg);
            categoryId = categoryBean.getActivity_id();
            pageindex = 1;
            isLoadMore = false;

            Map<String, String> map = new ArrayMap<>();
            map.put("t", "2");
            map.put("currency", "");
            // Numbers are sent as strings: with categoryId 12 and the first page, the map holds
            // activity_id=12, page=1 and limit=10.
            map.put("activity_id", categoryId + "");
            map.put("page", pageindex + "");
            map.put("limit", pagesize + "");
            mPresenter.requestSpikeGoodsData(map);
        }
        // The featured strip and tabs are refreshed even when no categories came back; the tabs
        // then keep the previous categoryId.
        if (newListingActiveAdapte != null) {
            newListingActiveAdapte.setData(activeList);
        }

        if (newsListingCenterAdapte != null) {
            newsListingCenterAdapte.setData(categoryList, categoryId);
        }
    }

    @Override
    public void showActivityGoods(SpikeGoods spikeGoods) {
        // A null response is ignored, which leaves the refresh or load-more indicator running.
        if (spikeGoods != null) {
            // Fresh page: replace the stored list, move the tab highlight to categoryId, then stop
            // the refresh indicator.
            if (!isLoadMore) {
                categoryGoodsList = spikeGoods.getGoods();
                if (newsListingGoodsAdapte != null) {
                    newsListingGoodsAdapte.setData(categoryGoodsList);
                }
                if (newsListingCenterAdapte != null) {
                    newsListingCenterAdapte.setActivityId(categoryId);
                }
                // With isLoadMore false, setDatas hands the same list to the goods adapter.
                setDatas(categoryGoodsList);
                refreshLayout.finishRefresh();//刷新状态
            } else {
                // Load more: setDatas appends the new page, then the load-more indicator is
                // stopped.
                setDatas(spikeGoods.getGoods());
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void OnTabClick(int acitveId) {
        //新品活动回调
        this.categoryId = acitveId;
        // Without the tab adapter the id is stored but no request is sent.
        if (newsListingCenterAdapte != null) {
            newsListingCenterAdapte.setData(categoryList, categoryId);
            pageindex = 1;
            isLoadMore = false;
            Map<String, String> map = new ArrayMap<>();
            map.put("t", "2");
            map.put("currency", "");
            map.put("activity_id", categoryId + "");
            map.put("page", pageindex + "");
            map.put("limit", pagesize + "");
            mPresenter.requestSpikeGoodsData(map);
        }
    }

    /**
     * On a fresh page the adapter receives the given list as is, including null. When loading
     * more, a non-empty page is appended, so 10 stored goods plus a page of 4 give 14; an empty or
     * null page shows the no-more message instead.
     */
    public void setDatas(List<SpikeGoods.GoodsBean> goodsList) {
        if (!isLoadMore) {
            if (newsListingGoodsAdapte != null) {
                newsListingGoodsAdapte.setData(goodsList);
            }
        } else {
            // Load more: append to the current list
            if (goodsList != null && goodsList.size() > 0) {
                // When categoryGoodsList is null the new page is not stored and the adapter is
                // given null.
                if (categoryGoodsList != null) {
                    categoryGoodsList.addAll(goodsList);
                }
                newsListingGoodsAdapte.setData(categoryGoodsList);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    /**
     * Opens the goods detail route with the item id under the key goods_id, without logging an
     * event.
     */
    @Override
    public void onGoodsDetailClick(String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", itemId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }

    /**
     * Same navigation as onGoodsDetailClick, but first logs a Detail_to_details_from analytics
     * event with from set to xin.
     */
    @Override
    public void OnNewsGoodsClick(String itemId) {
        //新品首发精选页面点击商品
        Bundle bundle1 = new Bundle();
        bundle1.putString("from", "xin");
        mFirebaseAnalytics.logEvent("Detail_to_details_from", bundle1);
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", itemId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }
}
