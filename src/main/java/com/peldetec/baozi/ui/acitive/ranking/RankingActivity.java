/*
 * Shows a ranking screen made of three stacked sections: an activity header, a tab strip of hot
 * lists and a paged goods list, all in one RecyclerView. The first request fetches the ranking
 * list. showRankingList fills the first two sections, then asks for page one of goods for the
 * chosen activity. Pull-to-refresh, load-more and tab clicks all go through the same goods
 * request. The isLoadMore flag and pageindex, set before each request, tell showActivityGoods,
 * setDatas and showError whether to replace the list, append to it or roll the page back.
 */
package com.peldetec.baozi.ui.acitive.ranking;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.ranking.adapter.IndexRankingCategoryAdapte;
import com.peldetec.baozi.ui.acitive.ranking.adapter.IndexRankingCenterAdapte;
import com.peldetec.baozi.ui.acitive.ranking.adapter.IndexRankingGoodsAdapte;
import com.peldetec.baozi.ui.acitive.ranking.mvp.RankingContract;
import com.peldetec.baozi.ui.acitive.ranking.mvp.RankingfPresenter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.app.ShareBean;
import com.peldetec.libdata.bean.home.RankingListInfo;
import com.peldetec.libdata.bean.home.SpikeGoods;
import com.peldetec.libdata.dialog.share.ShareDialog;

import java.util.List;
import java.util.Map;

/**
 * 排行榜界面
 */
public class RankingActivity extends BaseActivity<RankingfPresenter> implements RankingContract.View,
        IndexRankingGoodsAdapte.onGoodsDetailClickLintener, IndexRankingCenterAdapte.OnTabeClickLintener,
        IndexRankingCategoryAdapte.ItemOnClickLintener {


    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvRanking;
    private DelegateAdapter delegateAdapter;
    /**
     * One-based page number sent as "page". It is raised before a load-more request and lowered
     * again when that request fails or returns nothing.
     */
    private int pageindex = 1;
    /**
     * Number of goods asked for per page, sent as "limit".
     */
    private int pagesize = 10;
    //创建适配器
    private IndexRankingCategoryAdapte indexCategoryAdapte;
    private IndexRankingCenterAdapte rankingCenterAdapte;
    private IndexRankingGoodsAdapte rankingGoodsAdapte;
    private String languageType;
    private ShareBean shareInfo;
    private ShareDialog mShareDialog;
    private StateView stateView;
    /**
     * Header, hot-list and goods data start out null. The adapters are built with these nulls in
     * initView and are filled later through setData.
     */
    private RankingListInfo.ActivityBean activityBean;
    private List<RankingListInfo.HotListBean> hotListBean;
    private List<SpikeGoods.GoodsBean> goodsList;
    /**
     * Activity whose goods are requested. It comes from the launching intent, or from the first
     * hot-list entry if that is empty, and is replaced on each tab click.
     */
    private String activityId;
    private FirebaseAnalytics mFirebaseAnalytics;
    private SimpleToolBar toolBar;
    /**
     * True only while a load-more request is in flight. Response handlers use it to choose between
     * appending and replacing.
     */
    private boolean isLoadMore;
    private boolean isFirst;

    @Override
    protected RankingfPresenter createPresenter() {
        return new RankingfPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        StatusColorUtils.setStatusColor(this, R.color.white);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvRanking = findViewById(R.id.rv_ranking);
        stateView = findViewById(R.id.stateView);
        // initData shows the loading view only while this is true.
        isFirst = true;
        languageType = GlobalUtils.getLanguageType();
        // Must run before setDelegateAdapter, because that method adds adapters to the
        // DelegateAdapter created here.
        initRecyclerView();
        setDelegateAdapter();
        toolBar.setTitle(getResources().getString(R.string.home_hot_list));
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle extra = getIntent().getExtras();
        // Defaults to an empty string when the key is absent. showRankingList then picks the first
        // hot list's activity.
        activityId = extra.getString("activity_id", "");
    }

    @Override
    protected void initData() {
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            // This first request sends only "t". The activity and page parameters are added later
            // to the goods requests.
            Map<String, String> map = new ArrayMap<>();
            map.put("t", "2");
            mPresenter.requestRankingListData(map);
        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If the request fails, showError steps
                // it back; if the page is empty, setDatas does.
                pageindex++;
                isLoadMore = true;
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("activity_id", "" + activityId);
                map.put("page", "" + pageindex);
                map.put("limit", "" + pagesize);
                mPresenter.requestSpikeGoodsData(map);
                // Ends the footer animation right away. showActivityGoods calls finishLoadMore
                // again when the data arrives.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Refresh resets to page one and reloads only the goods for the current
                // activityId. The header and hot-list sections are not re-requested.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        pageindex = 1;
                        refreshlayout.finishRefresh();
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", "2");
                        map.put("activity_id", "" + activityId);
                        map.put("page", "" + pageindex);
                        map.put("limit", "" + pagesize);
                        mPresenter.requestSpikeGoodsData(map);
                    }
                });
            }
        });

        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        /**
         * 点击分享
         */
        toolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // Share data arrives only with the ranking list, so the button does nothing until
                // showRankingList has run.
                if (shareInfo == null) {
                    return;
                }
                String token = GlobalUtils.getToken();
                // Sharing needs a login, so a missing token sends the user to the login route
                // instead.
                if (FormatUtil.isNull(token)) {
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }

                String share_desc = shareInfo.getShare_desc();
                String share_title = shareInfo.getShare_title();
                String share_url = shareInfo.getShare_url();
                String share_small_image = shareInfo.getShare_small_image();

                mShareDialog = new ShareDialog();
                ShareGoodsBean goodsBean = new ShareGoodsBean();
                goodsBean.setShare_desc(share_desc);
                mShareDialog.setShowCode(false);
                mShareDialog.setShareType(0, RankingActivity.this);
                goodsBean.setShare_image(share_small_image);
                if (!FormatUtil.isNull(share_url)) {
                    // Picks the separator so the language joins any existing query. For example,
                    // "/p" becomes "/p?lang=en" and "/p?id=3" becomes "/p?id=3&lang=en".
                    if (share_url.contains("?")) {
                        goodsBean.setUrl(share_url + "&lang=" + languageType);
                    } else {
                        goodsBean.setUrl(share_url + "?lang=" + languageType);
                    }
                }

                goodsBean.setShare_title(share_title);
                mShareDialog.setShareBean(goodsBean);
                mShareDialog.show(getSupportFragmentManager(), "1");
            }
        });
    }

    /**
     * @decript 添加适配器
     * @method setDelegateAdapter
     * @return void
     */
    private void setDelegateAdapter() {
        // Adapters are added in display order: header, then hot-list tabs, then goods. This
        // activity is registered as each one's click listener.
        indexCategoryAdapte = new IndexRankingCategoryAdapte(this, activityBean);
        delegateAdapter.addAdapter(indexCategoryAdapte);
        indexCategoryAdapte.setOnNewsClickListener(this);

        rankingCenterAdapte = new IndexRankingCenterAdapte(this, hotListBean, activityId);
        delegateAdapter.addAdapter(rankingCenterAdapte);
        rankingCenterAdapte.setOnTabClickLintener(this);

        rankingGoodsAdapte = new IndexRankingGoodsAdapte(this, goodsList, languageType);
        delegateAdapter.addAdapter(rankingGoodsAdapte);
        rankingGoodsAdapte.setOnGoodsDetailClickListener(this);
    }

    /**
     * @decript 初始化列表
     * @method initRecyclerView
     * @return void
     */
    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this, RecyclerView.VERTICAL);
        rvRanking.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);

        rvRanking.setAdapter(delegateAdapter);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvRanking.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views for view type 0 in the pool shared by the list.
        viewPool.setMaxRecycledViews(0, 10);
    }

    @Override
    public void showError(String message, boolean flag) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again.
        // For example, a failed page 2 leaves pageindex at 1, and the next attempt requests 2.
        if (isLoadMore) {
            pageindex--;
        }
        // The retry view is shown only when neither header nor hot-list data has ever loaded.
        // Later failures just show a message.
        if (activityBean == null && hotListBean == null) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(message);
    }

    @Override
    public void showRankingList(RankingListInfo rankingListInfo) {

        // Content is shown even when the response is null. In that case no section is updated.
        stateView.showContent();

        if (rankingListInfo != null) {
            activityBean = rankingListInfo.getActivity();
            hotListBean = rankingListInfo.getHot_list();
            shareInfo = rankingListInfo.getShare();

            if (indexCategoryAdapte != null) {
                indexCategoryAdapte.setData(activityBean);
            }

            if (rankingCenterAdapte != null) {
                rankingCenterAdapte.setData(hotListBean, activityId);
            }

            if (hotListBean != null && hotListBean.size() > 0) {
                RankingListInfo.HotListBean bean = hotListBean.get(0);
                // An activity id from the intent takes priority. The first hot-list entry supplies
                // it only when none was given.
                if (FormatUtil.isNull(activityId)) {
                    activityId = bean.getActivity_id();
                }
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("activity_id", "" + activityId);
                // pageindex is whatever value it currently holds here, which is one on first load.
                // The goods request is made only when the hot list is non-empty.
                map.put("page", "" + pageindex);
                map.put("limit", "" + pagesize);
                mPresenter.requestSpikeGoodsData(map);
            }
        }
    }

    @Override
    public void showActivityGoods(SpikeGoods spikeGoods) {
        if (spikeGoods != null) {
            // A refresh, a tab click or the first load replaces goodsList with the new page. It
            // also tells the tab adapter which activity is now current.
            if (!isLoadMore) {
                goodsList = spikeGoods.getGoods();

                if (rankingGoodsAdapte != null) {
                    rankingGoodsAdapte.setData(goodsList);
                }
                if (rankingCenterAdapte != null) {
                    rankingCenterAdapte.setActivityId(activityId);
                }

                setDatas(goodsList);
                refreshLayout.finishRefresh();
            } else {
                // Load-more passes only the new page to setDatas, which appends it to goodsList.
                setDatas(spikeGoods.getGoods());
                refreshLayout.finishLoadMore();
            }
        }
    }

    private void setDatas(List<SpikeGoods.GoodsBean> newGoodslist) {
        if (!isLoadMore) {
            if (rankingGoodsAdapte != null) {
                rankingGoodsAdapte.setData(newGoodslist);
            }
        } else {
            // Appending needs both the existing list and the new page to be non-empty. Otherwise
            // the page counts as exhausted.
            if (goodsList != null && goodsList.size() > 0 && newGoodslist != null && newGoodslist.size() > 0) {
                if (goodsList != null) {
                    goodsList.addAll(newGoodslist);
                }
                rankingGoodsAdapte.setData(goodsList);
            } else {
                // Steps back the page so a later load-more retries it. For example, if page 3 is
                // empty, pageindex returns to 2 and the "no more" message appears.
                pageindex--;
                ReminderUtils.showMessage(R.string.load_normore);
            }
        }
    }

    @Override
    public void onGoodsDetailClick(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }

    @Override
    public void OnTabClick(String activityId) {
        // Switching tabs resets paging to page one. Clearing isLoadMore makes showActivityGoods
        // replace the list and pass the new id to the tab adapter.
        this.activityId = activityId;
        pageindex = 1;
        isLoadMore = false;
        Map<String, String> map = new ArrayMap<>();
        map.put("t", "2");
        map.put("activity_id", "" + activityId);
        map.put("page", "" + pageindex);
        map.put("limit", "" + pagesize);
        mPresenter.requestSpikeGoodsData(map);
    }

    @Override
    public void OnNewsGoodsClick(String goodsId) {
        Bundle params1 = new Bundle();
        params1.putString("from", "hot");
        // Logs an analytics event tagged "hot" before opening the same goods detail route that
        // onGoodsDetailClick uses.
        mFirebaseAnalytics.logEvent("Detail_to_details_from", params1);
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }
}
