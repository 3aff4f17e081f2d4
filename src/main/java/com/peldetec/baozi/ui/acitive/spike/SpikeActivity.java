/*
 * Runs the limited-time sale screen: a sticky strip of sale session tabs sits above a paged list
 * of goods. initData asks the presenter for the session list. showSpikeTime then picks a session
 * id and requests its goods, and showActivityGoods replaces or appends the goods depending on
 * isLoadMore. Tab clicks, pull-to-refresh and load-more all go back through requestSpikeGoodsData
 * with the shared activityId, pageindex and pagesize fields, so those fields must be set before
 * each request. A share button opens a ShareDialog built from the session response's share data,
 * and goods rows open details or book a reminder.
 */
package com.peldetec.baozi.ui.acitive.spike;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.spike.mvp.SpikeContract;
import com.peldetec.baozi.ui.acitive.spike.mvp.SpikePresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.app.ShareBean;
import com.peldetec.libdata.bean.home.SpikeGoods;
import com.peldetec.libdata.bean.home.SpikeTime;
import com.peldetec.libdata.dialog.share.ShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description:限时抢购
 */
public class SpikeActivity extends BaseActivity<SpikePresenter> implements SpikeContract.View, SpikeCenterAdapte.OnSpikeClickLintener, SpikecontentAdapte.OnGoodsClickLintener {

    /**
     * Goods shown in the list. After a first page it is the list handed to the content adapter,
     * and later pages are added to it before it is passed again.
     */
    private List<SpikeGoods.GoodsBean> goodsList = new ArrayList<>();
    /**
     * Session tabs. showSpikeTime replaces this with the response's list, so the tab adapter built
     * in initdelegate starts with the empty list and only sees real data through setData.
     */
    private List<SpikeTime.ActivitysBean> spikeTimeList = new ArrayList<>();
    private Toolbar toolBar;
    private RecyclerView rv_spike_list, rv_spike_title;
    private StateView stateView;
    private ImageView iv_back, iv_share_code;
    private SmartRefreshLayout slRefresh;
    private DelegateAdapter delegateAdapter, delegateAdapterTitle;
    private SpikeTimeAdapte spikeTimeAdapte;
    private SpikecontentAdapte spikeContentAdapte;
    private SpikeCenterAdapte spikeCenterAdapte;

    /**
     * Page of goods currently loaded for activityId, starting at 1. Refresh and tab clicks reset
     * it to 1, load-more raises it, and showError lowers it again when that load-more fails.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    // True while a load-more's goods request is out; a failed reminder or time request leaves the page.
    private boolean loadMorePending;
    private int pos;
    private String activityId;
    /**
     * Copied from the selected session or goods response and handed to SpikeTimeAdapte; they stay
     * 0 until the first response arrives.
     */
    private int startType, end_time, start_time, time_news;
    private ShareBean shareInfo;
    private ShareDialog mShareDialog;

    /**
     * True until the first session response arrives; it gates the full-screen loading view and the
     * error fallback.
     */
    private boolean isFirst;
    /**
     * Chooses between replacing and appending in showActivityGoods and setDatas. It stays true
     * after a load-more until a refresh or a tab click clears it.
     */
    private boolean isLoadMore;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String languageType;

    @Override
    protected SpikePresenter createPresenter() {
        return new SpikePresenter();
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        rv_spike_list = findViewById(R.id.rv_spike_list);
        rv_spike_title = findViewById(R.id.rv_spike_title);
        stateView = findViewById(R.id.stateView);
        iv_back = findViewById(R.id.iv_back);
        slRefresh = findViewById(R.id.refreshLayout);
        iv_share_code = findViewById(R.id.iv_share_code);
        //初始化沉迷状态栏
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(false).init();
        // Must run before initdelegate, which adds adapters to the DelegateAdapters created here.
        initRecyclerView();
        isFirst = true;
        initdelegate();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        languageType = GlobalUtils.getLanguageType();

    }


    private void initdelegate() {
        // Built while activityId is null and the timing fields are 0; the real values arrive later
        // through setData and setActivityId.
        spikeCenterAdapte = new SpikeCenterAdapte(SpikeActivity.this, spikeTimeList, activityId);
        spikeCenterAdapte.setOnOnSpikeClickLintener(this);
        delegateAdapterTitle.addAdapter(spikeCenterAdapte);
        spikeTimeAdapte = new SpikeTimeAdapte(SpikeActivity.this, time_news, start_time, end_time, startType);
        delegateAdapterTitle.addAdapter(spikeTimeAdapte);
        spikeContentAdapte = new SpikecontentAdapte(SpikeActivity.this, goodsList,startType);
        delegateAdapter.addAdapter(spikeContentAdapte);
        spikeContentAdapte.setOnGoodsClickListener(this);
    }

    @Override
    protected void initData() {
        // Without a network only the retry view and a message are shown, and no request is made.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> paramers = new ArrayMap<>();
            paramers.put("t", AppConstants.T);
            // Answered through showSpikeTime on success or showError on failure.
            mPresenter.requestSpikeTimeData(paramers);

        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));

        }

    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, LinearLayoutManager.VERTICAL);
        VirtualLayoutManager layoutManager2 = new VirtualLayoutManager(this, LinearLayoutManager.VERTICAL);
        rv_spike_list.setLayoutManager(layoutManager);
        rv_spike_title.setLayoutManager(layoutManager2);
        delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapterTitle = new DelegateAdapter(layoutManager2);
        rv_spike_list.setAdapter(delegateAdapter);
        rv_spike_title.setAdapter(delegateAdapterTitle);

        // One pool serves both lists so holders can be reused across them; view type 0 keeps up to
        // 10 spare holders.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        rv_spike_list.setRecycledViewPool(pool);
        rv_spike_title.setRecycledViewPool(pool);
        pool.setMaxRecycledViews(0, 10);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spike;
    }


    @Override
    protected void initListener() {

        slRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // The page goes up before the request and showError rolls it back on failure. For
                // example, if page 2 fails, pageindex returns to 1 and the next load-more asks for
                // page 2 again.
                pageindex++;
                isLoadMore=true;
                loadMorePending = true;
                Map<String, String> paramers = new ArrayMap<>();
                paramers.put("t", "2");
                paramers.put("activity_id", activityId + "");
                paramers.put("page", pageindex + "");
                paramers.put("limit", pagesize + "");
                mPresenter.requestSpikeGoodsData(paramers);

                // Ends the footer animation right away; showActivityGoods calls finishLoadMore
                // again once the page arrives.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Posted to the layout's view, so the state reset and first-page request run on
                // the UI thread after the refresh callback returns.
                slRefresh.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore=false;
                        loadMorePending = false;
                        pageindex = 1;
                        refreshlayout.finishRefresh();
                        Map<String, String> paramers = new ArrayMap<>();
                        paramers.put("t", "2");
                        paramers.put("activity_id", activityId + "");
                        paramers.put("page", pageindex + "");
                        paramers.put("limit", pagesize + "");
                        mPresenter.requestSpikeGoodsData(paramers);

                    }
                });
            }
        });
        iv_share_code.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View view) {

                // Share data comes only from the session response, so the button does nothing
                // until showSpikeTime has stored it.
                if (shareInfo == null) {
                    return;
                }
                String token = GlobalUtils.getToken();
                // Sharing needs a logged-in user; with no token the login screen opens instead.
                if (FormatUtil.isNull(token)) {
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }
                String share_desc = shareInfo.getShare_desc();
                String share_title = shareInfo.getShare_title();
                String share_url = shareInfo.getShare_url();
                String share_small_image = shareInfo.getShare_small_image();
                mShareDialog = new ShareDialog();
                ShareGoodsBean shareBean = new ShareGoodsBean();
                shareBean.setShare_desc(share_desc);

                mShareDialog.setShowCode(false);
                shareBean.setShare_image(share_small_image);
                // The language is added as a query parameter. A URL that already has a query, such
                // as p?id=3, becomes p?id=3&lang= plus languageType, while p becomes p?lang= plus
                // languageType. An empty URL leaves the bean's URL unset.
                if (!FormatUtil.isNull(share_url)) {
                    if (share_url.contains("?")) {
                        share_url = share_url + "&lang=" + languageType;
                    } else {
                        share_url = share_url + "?lang=" + languageType;
                    }
                    shareBean.setUrl(share_url);
                }


                shareBean.setShare_title(share_title);
                mShareDialog.setShareBean(shareBean);
                mShareDialog.show(getSupportFragmentManager(), "1");


            }
        });

        iv_back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void showError(String msg, boolean isToShowUi) {
        // Undoes the page bump of a failed load-more so that the same page is requested next time.
        if (loadMorePending) {
            pageindex--;
            loadMorePending = false;
        }
        // The screen has no retry listener, so a failed first load just dismisses the loading view.
        if (isFirst) {
            stateView.showContent();
        }
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void showSpikeTime(SpikeTime response) {
        //展示数据 加载商品数据
        stateView.showContent();
        isFirst = false;
        // A null session list leaves the screen as it is and requests no goods.
        List<SpikeTime.ActivitysBean> activitys = response.getActivitys();
        if (activitys != null) {
            spikeTimeList = activitys;
            shareInfo = response.getShare();
            // Sets activityId and startType from the first entry that FormatUtil.isNull does not
            // reject. If every entry is rejected, activityId ends as the last entry's id and
            // startType is unchanged.
            for (int i = 0; i < spikeTimeList.size(); i++) {
                SpikeTime.ActivitysBean activitysBean = spikeTimeList.get(i);
                activityId = activitysBean.getActivity_id();
                if (FormatUtil.isNull(activityId)){
                    continue;
                }
                if(TextUtils.equals(activityId,activityId)){
                    startType = activitysBean.getStart();
                    break;
                }

            }

            if (spikeCenterAdapte != null) {
                spikeCenterAdapte.setData(spikeTimeList, activityId);
            }

            // Requests the chosen session's goods using the current pageindex.
            Map<String, String> paramers = new ArrayMap<>();
            paramers.put("t", "2");
            paramers.put("activity_id", activityId + "");
            paramers.put("page", pageindex + "");
            paramers.put("limit", pagesize + "");
            mPresenter.requestSpikeGoodsData(paramers);

        }
    }

    @Override
    public void showActivityGoods(SpikeGoods response) {
        //展示Tab商品列表
        loadMorePending = false;
        // Any goods response clears the pending load-more, so a later error no longer rolls back
        // the page. The timing fields are refreshed from each response before the list is replaced
        // or appended.
        if (response != null) {
            SpikeGoods.ActivityBean activity = response.getActivity();
            end_time = activity.getEnd_time();
            start_time = activity.getStart_time();
            time_news = response.getTime_news();
            // On a first page, the response list becomes goodsList and the tab strip re-highlights
            // the selected session; later pages go through setDatas to be appended.
            if (!isLoadMore) {
                goodsList = response.getGoods();
                if (spikeCenterAdapte != null) {
                    spikeCenterAdapte.setActivityId(activityId);
                }
                setDatas(goodsList);
                slRefresh.finishRefresh();
            } else {
                setDatas(response.getGoods());
                slRefresh.finishLoadMore();
            }

        }
    }

    @Override
    public void showComplainGoodsg(Object response) {
        // Answer to the reminder request sent by OnGoodsRemindClick; only a confirmation message
        // is shown.
        ReminderUtils.showMessage(getResources().getString(R.string.limited_sale_reserve)+"");
    }

    private void setDatas(List<SpikeGoods.GoodsBean> goodsList) {
        // The parameter shadows the field. In the first-page branch both refer to the same list,
        // while in the append branch the parameter holds only the new page.
        if (!isLoadMore) {
            if (spikeTimeAdapte != null) {
                spikeTimeAdapte.setData(time_news, start_time, end_time, startType,true);
            }
            if (spikeContentAdapte != null) {
                spikeContentAdapte.setData(goodsList, startType);
            }
            KLog.info("HomeRankingInfo", "showComplainGoodsg :" + startType);
        } else {
            // An empty or null page only shows a no-more message and leaves the list as it is. If
            // the field is null, for example when the first page had no list, the new goods are
            // not kept and the adapter receives null.
            if (goodsList != null && goodsList.size() > 0) {
                if (this.goodsList != null) {
                    this.goodsList.addAll(goodsList);
                }
                spikeContentAdapte.setData(this.goodsList, startType);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }

        }


    }

    @Override
    public void OnSpikeClick(int pos, String activityId, int startType, SpikeTime.ActivitysBean activitysBean) {
        // Switches to the tapped session: it stores the id and state, resets to page 1, takes the
        // session's timing fields and fetches the first page, which showActivityGoods then shows
        // as a replacement.
        this.activityId = activityId;
        this.startType = startType;
        this.pos = pos;
        pageindex = 1;

        KLog.info("HomeRankingInfo", "OnSpikeClick :" + startType);
        // A null bean keeps the previous session's timing fields.
        if (activitysBean != null) {
            end_time = activitysBean.getEnd_time();
            start_time = activitysBean.getStart_time();
            time_news = activitysBean.getTime_news();

        }
        isLoadMore = false;
        loadMorePending = false;
        Map<String, String> paramers = new ArrayMap<>();
        paramers.put("t", "2");
        paramers.put("activity_id", activityId + "");
        paramers.put("page", pageindex + "");
        paramers.put("limit", pagesize + "");
        mPresenter.requestSpikeGoodsData(paramers);
    }


    @Override
    public void OnGoodsClick(String goodsId) {
        // Logs an analytics event that tags the detail visit as coming from this screen, then
        // opens goods detail.
        Bundle bundle1 = new Bundle();
        bundle1.putString("from", "limit");
        mFirebaseAnalytics.logEvent("Detail_to_details_from", bundle1);

        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }

    @Override
    public void OnGoodsRemindClick(String goods_id) {

        // Booking a reminder requires login. The request carries the current activityId and the
        // tapped goods id, and on success showComplainGoodsg shows the reserve message.
        if (!GlobalUtils.isLogin()) {
            ARouterUtil.goActivity("/login/login_activity");
        } else {
            Map<String, String> paramers = new ArrayMap<>();
            paramers.put("t", "2");
            paramers.put("activity_id", activityId + "");
            paramers.put("goods_id", goods_id);
            mPresenter.requestComplainGoodsData(paramers);
        }

    }
}
