/*
 * Shows the user's exchange history in pages, grouped under pinned date headers, with data
 * requested through SignPresenter. initData checks the network, shows a loading state on the first
 * load and asks for page 1. Pull-to-refresh resets to page 1 and load-more advances pageIndex;
 * both call getData with a page size of 5. The presenter answers through
 * showCustomerExchangeDetail, which turns each history entry into an expanded group via changeList
 * and hands the accumulated dataList to PatrolGroupAdapter, or through showError. The isLoadMore
 * flag, set just before each request, tells those callbacks whether the response rebuilds or
 * extends the list.
 */
package com.peldetec.baozi.ui.signIn;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.signIn.adapter.PatrolGroupAdapter;
import com.peldetec.baozi.ui.signIn.mvp.SignContract;
import com.peldetec.baozi.ui.signIn.mvp.SignPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.PinnedHeaderRecyclerView.PinnedHeaderItemDecoration;
import com.peldetec.lib.widget.PinnedHeaderRecyclerView.PinnedHeaderRecyclerView;
import com.peldetec.lib.widget.PinnedHeaderRecyclerView.expand.ExpandGroupItemEntity;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.home.KhExchangeGoodsInfo;
import com.peldetec.libdata.bean.home.KhGoodsRecordInfo;
import com.peldetec.libdata.bean.home.KhSignDetailInfo;
import com.peldetec.libdata.bean.home.SignCouponList;
import com.peldetec.libdata.bean.home.SignCusInfo;
import com.peldetec.libdata.bean.home.SignDayInfo;
import com.peldetec.libdata.bean.home.SignInfo;
import com.peldetec.libdata.bean.home.SignKhCoinInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SignRecordActivity extends BaseActivity<SignPresenter> implements SignContract.View {

    private SmartRefreshLayout refreshLayout;
    private StateView stateView;
    private PinnedHeaderRecyclerView rv_sign_recording;
    private SimpleToolBar toolBar;
    private PatrolGroupAdapter mGoodsRecordAdapter;
    /**
     * True until the first response arrives; it decides whether initData shows the loading state
     * and whether showError switches back to the content view.
     */
    private boolean isFirst;
    private String languageType;
    /**
     * 1-based page number sent as "page"; onLoadMore increases it, refresh and initData reset it,
     * and showError steps it back after a failed load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 5;
    /**
     * Set before each request so showCustomerExchangeDetail knows whether the response replaces
     * dataList or appends to it, and showError knows whether to roll back pageIndex.
     */
    private boolean isLoadMore;

    /**
     * Grows across load-more pages, because changeList appends to it; a refresh that returns data
     * replaces it with a new empty list before refilling.
     */
    private List<ExpandGroupItemEntity<String, KhGoodsRecordInfo.ExchangeHistoryBean.ExchangeListBean>> dataList = new ArrayList<>();

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_record;
    }

    @Override
    protected void initView() {
        toolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        stateView = (StateView) findViewById(R.id.stateView);
        rv_sign_recording = (PinnedHeaderRecyclerView) findViewById(R.id.rv_sign_recording);
        isFirst = true;
        languageType = GlobalUtils.getLanguageType();

        iniRecyclerView();
    }

    private void iniRecyclerView() {
        rv_sign_recording.setLayoutManager(new LinearLayoutManager(this));
        rv_sign_recording.addItemDecoration(new PinnedHeaderItemDecoration());
    }

    @Override
    protected void initData() {
        // Without a connection no request is sent: the retry state is shown along with a
        // no-network message.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }

            pageIndex = 1;
            isLoadMore = false;

            getData();

        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * Sends the current page and the page size as strings, for example page "3" with limit "5",
     * plus AppConstants.T under "t"; the result arrives later in showCustomerExchangeDetail or
     * showError.
     */
    private void getData() {
        Map<String, String> params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        params.put("page", pageIndex + "");
        params.put("limit", pageSize + "");
        mPresenter.requestKhGoodsRewardData(params);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the request fails, showError
                // decrements it so the next load-more asks for the same page again.
                pageIndex++;
                isLoadMore = true;
                getData();
                // Closes the load-more indicator as soon as the request is sent; the list updates
                // separately when the response arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 and marks the response as a replacement for
                // dataList.
                pageIndex = 1;
                isLoadMore = false;
                getData();
                refreshLayout.finishRefresh();
            }
        });

        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    /**
     * This screen leaves the remaining SignContract.View callbacks empty; only
     * showCustomerExchangeDetail and showError act on presenter results.
     */
    @Override
    public void showCusSignInfo(SignCusInfo customerSignInfo) {
    }

    @Override
    public void showsignData(SignInfo signInfo) {
    }

    @Override
    public void showAddShareNumInfo(Object addedReward) {
    }

    @Override
    public void showAddedReward(Object addedReward) {
    }

    @Override
    public void showSignCouponList(SignCouponList signCouponList) {
    }

    @Override
    public void showSignexchangeCoupon(Object signCouponList) {
    }

    @Override
    public void showcustomerSign(SignDayInfo signDayInfo) {
    }

    @Override
    public void showCustomerExchangeDetail(KhGoodsRecordInfo khGoodsRecordInfo) {
        // Any response, even a null one, ends the first-load state.
        stateView.showContent();
        isFirst = false;

        if (khGoodsRecordInfo != null) {
            stateView.showContent();
            //刷新
            if (!isLoadMore) {
                // On refresh a non-empty history rebuilds dataList from scratch, while an empty or
                // null one switches to the empty state.
                List<KhGoodsRecordInfo.ExchangeHistoryBean> exchangeHistoryBeans = khGoodsRecordInfo.getExchange_history();
                if (exchangeHistoryBeans != null && exchangeHistoryBeans.size() > 0) {
                    //数据处理
                    dataList = new ArrayList<>();
                    // The adapter is created and attached on the first non-empty response, and
                    // later responses reuse it.
                    if (mGoodsRecordAdapter == null) {
                        mGoodsRecordAdapter = new PatrolGroupAdapter(this, languageType);
                        rv_sign_recording.setAdapter(mGoodsRecordAdapter);
                        changeList(exchangeHistoryBeans);
                        mGoodsRecordAdapter.setData(dataList);

                    } else {
                        changeList(exchangeHistoryBeans);
                        mGoodsRecordAdapter.setData(dataList);
                    }

                } else {
                    stateView.showEmpty();
                }
            } else {
                //加载
                List<KhGoodsRecordInfo.ExchangeHistoryBean> exchangeHistoryBeans = khGoodsRecordInfo.getExchange_history();
                // Load-more appends the new page's groups to the existing dataList and passes the
                // whole list to the adapter again; an empty page only shows the no-more-data
                // message.
                if (exchangeHistoryBeans != null && exchangeHistoryBeans.size() > 0) {
                    if (mGoodsRecordAdapter == null) {
                        mGoodsRecordAdapter = new PatrolGroupAdapter(this, languageType);
                        rv_sign_recording.setAdapter(mGoodsRecordAdapter);
                    }
                    changeList(exchangeHistoryBeans);
                    mGoodsRecordAdapter.setData(dataList);
                } else {
                    ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
                }
            }
        } else {
            stateView.showEmpty();
        }
    }

    @Override
    public void showPlatformCusExchange(SignKhCoinInfo platformCurrencyInfoBean) {
    }

    @Override
    public void showPlatformCurrencyInfo(KhSignDetailInfo platformCurrencyInfoBean) {
    }

    @Override
    public void showPlatformExchangeInfo(KhExchangeGoodsInfo khExchangeGoodsInfo) {
    }

    @Override
    public void showError(String error, boolean isRetry) {
        if (isFirst) {
            stateView.showContent();
        }
        // Undoes the increment from onLoadMore, so a failed request for page 3 leaves pageIndex at
        // 2.
        if (isLoadMore) {
            pageIndex--;
        }
    }


    /**
     * Appends one expanded group per history entry to dataList, in the order received; each
     * group's header is a date label and its children are that entry's exchange list.
     */
    private void changeList(List<KhGoodsRecordInfo.ExchangeHistoryBean> exchangeHistoryBeans) {
        for (int i = 0; i < exchangeHistoryBeans.size(); i++) {
            ExpandGroupItemEntity<String, KhGoodsRecordInfo.ExchangeHistoryBean.ExchangeListBean> entity = new ExpandGroupItemEntity<>();
            entity.setExpand(true);

            KhGoodsRecordInfo.ExchangeHistoryBean bean = exchangeHistoryBeans.get(i);
            long date = bean.getDate();
            List<KhGoodsRecordInfo.ExchangeHistoryBean.ExchangeListBean> exchange_list = bean.getExchange_list();

            // The date is multiplied by 1000 before being passed to checkData, while formatMData
            // receives the raw value as text; when checkData returns true the header is the fixed
            // label "本月", otherwise it is the formatted date.
            if (DataUtils.checkData(date * 1000)) {
                entity.setParent("本月");
            } else {
                entity.setParent("" + DataUtils.formatMData(date + ""));
            }

            // The child list is stored as returned, so an entry with no exchanges still adds a
            // group header.
            entity.setChildList(exchange_list);

            if (dataList != null) {
                dataList.add(entity);
            }
        }
    }
}
