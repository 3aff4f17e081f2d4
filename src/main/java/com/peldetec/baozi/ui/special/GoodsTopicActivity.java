/*
 * Shows the goods of one topic as a paged list with an optional header image, and lets the user
 * open a product or add it to the cart. initView reads the topic name, id and type from the intent
 * extras and sets up the list. initData requests page 1 when the network is up. Pull-to-refresh,
 * load-more and retry send the same request through the presenter with a changed page number. The
 * presenter answers through showTopicGoodInfo or showError. The shared flag isLoadMore decides
 * whether a response replaces the list or is appended to it. Add-to-cart clicks go either to login
 * or to the presenter.
 */
package com.peldetec.baozi.ui.special;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.home.GoodsTopicDetailAdapte;
import com.peldetec.baozi.home.GoodsTopicHeadAdapte;
import com.peldetec.lib.api.ShopCarEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.libdata.bean.app.TopicBean;
import com.peldetec.libdata.event.CarNumEvent;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 精选专题
 */
public class GoodsTopicActivity extends BaseActivity<GoodsTopicPresenter> implements GoodsTopicContract.View, GoodsTopicDetailAdapte.onTopicClickLintener {


    /**
     * Hosts both the pull-to-refresh and the load-more indicators; showError reads its state to
     * tell a failed load-more from other failures.
     */
    private SmartRefreshLayout smartRefresh;
    private RecyclerView rvGoodTopic;
    private StateView stateView;
    private SimpleToolBar tbTopic;
    /**
     * One-based page sent with each topic request. Refresh and retry reset it to 1 and load-more
     * increments it, so after two load-mores page 3 is requested.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Set with each topic request and read when the response arrives: false means the response
     * replaces the list, true means it is appended.
     */
    private boolean isLoadMore;
    private String topicName;
    private String topicId;//专题id
    private DelegateAdapter delegateAdapter;
    private GoodsTopicHeadAdapte titleAdapte;
    private GoodsTopicDetailAdapte goodsTopicContentAdapte;
    /**
     * The list the content adapter shows. A first-page response replaces it and a load-more
     * response extends it in place.
     */
    private List<GoodsBean> goodsList;
    private int type;//专题类型
    private String languageType;
    /**
     * Read once in initData with a default of 1, then reused by refresh and load-more requests.
     */
    private int currencyId;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected GoodsTopicPresenter createPresenter() {
        return new GoodsTopicPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mspecial;
    }

    @Override
    protected void initView() {
        tbTopic = findViewById(R.id.tb_topic);
        smartRefresh = findViewById(R.id.refreshLayout);
        rvGoodTopic = findViewById(R.id.rv_goods_topic);
        stateView = findViewById(R.id.stateView);
        languageType = GlobalUtils.getLanguageType();
        // Stays in the loading state until showTopicGoodInfo switches to content or showError
        // switches to retry.
        stateView.showLoading();
        ImmersionBar.with(this)
                .titleBar(tbTopic)
                .statusBarDarkFont(true)
                .init();
        Bundle extras = getIntent().getExtras();
        // With no extras, topicId and topicName stay null and type stays 0. The default of 1 for
        // type applies only when a bundle is present but lacks that key.
        if (extras != null && extras.size() > 0) {
            topicName = extras.getString("special_name");
            topicId = extras.getString("special_topic_id");
            type = extras.getInt("stopic_type", 1);
            tbTopic.setTitle(topicName);
        }
        initRecyclerView();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        tbTopic.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        currencyId = GlobalUtils.get(AppConstants.CURRENCY_ID, 1);
        // The network is checked only here; refresh and load-more send their requests without
        // checking.
        if (NetWorkUtils.isNetConnected(this)) {
            mPresenter.requestTopicData(AppConstants.T, topicId, currencyId, type, pageIndex, pageSize);
            // Cleared so that this first-page response replaces the list rather than being
            // appended to it.
            isLoadMore = false;
        } else {
            ToastUtils.showShort(getResources().getString(R.string.no_net));
            // The retry view's click resets the page to 1 and runs initData again.
            stateView.showRetry(false);
        }
    }

    @Override
    protected void initListener() {
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                pageIndex = 1;
                initData();
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; showError gives the page back if this load-more
                // fails.
                pageIndex++;
                isLoadMore = true;
                mPresenter.requestTopicData(AppConstants.T, topicId, currencyId, type, pageIndex, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always goes back to page 1 in replace mode, dropping pages loaded
                // before.
                pageIndex = 1;
                isLoadMore = false;
                mPresenter.requestTopicData(AppConstants.T, topicId, currencyId, type, pageIndex, pageSize);
            }
        });
    }

    /**
     * The DelegateAdapter stacks the header adapter and the goods adapter as sections in one list;
     * setDatas adds them later.
     */
    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvGoodTopic.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvGoodTopic.setAdapter(delegateAdapter);
    }


    /**
     * Called when either the topic request or the add-to-cart request fails, and ends both
     * indicators. Example: loading page 3 fails while the indicator is in Loading, so pageIndex
     * drops back to 2 and the next load-more asks for page 3 again.
     */
    @Override
    public void showError(String msg, boolean showRetry) {
        stateView.showRetry(true);
        smartRefresh.finishRefresh();
        // Only a load-more still running gives back its page; a failed add-to-cart leaves it.
        if (isLoadMore && smartRefresh.getState() == RefreshState.Loading) {
            pageIndex--;
        }
        smartRefresh.finishLoadMore();
    }

    @Override
    public void showTopicGoodInfo(TopicBean topicBean) {
        // Content is shown even when topicBean is null; in that case neither indicator is finished
        // here.
        stateView.showContent();
        if (topicBean != null) {
            String symbol = topicBean.getSymbol();
            List<String> images = topicBean.getImages();
            // Only the first image is used, for the header; a response without images has none.
            String image = null;
            if (images != null && images.size() > 0) {
                image = images.get(0);
            }
            // Each branch finishes only the indicator that matches the kind of request that
            // produced this response.
            if (!isLoadMore) {
                goodsList = topicBean.getGoods();
                setDatas(goodsList, image, symbol);
                smartRefresh.finishRefresh();
            } else {
                List<GoodsBean> goods = topicBean.getGoods();
                setDatas(goods, image, symbol);
                smartRefresh.finishLoadMore();
            }
        }
    }

    @Override
    public void showJoinCar(Object content) {
        // Posts a ShopCarEvent with value 1 on RxBus and a CarNumEvent on EventBus, for the
        // subscribers of each bus.
        ReminderUtils.showMessage(getResources().getString(R.string.goods_goods_add_car_success));
        RxBus.getDefault().post(new ShopCarEvent(1));
        EventBus.getDefault().post(new CarNumEvent());
    }

    /**
     * On a first page, it builds the adapters the first time and afterwards hands the adapter the
     * new list. On load-more, it appends the page to goodsList and passes the whole list back.
     * Example: 10 goods plus a page of 10 gives 20. An empty or null page shows the no-more toast
     * and leaves the list as it is.
     */
    private void setDatas(List<GoodsBean> goods, String image, String symbol) {
        if (!isLoadMore) {
            // Adapters are created once. The header, when there is an image, is added first so it
            // renders above the goods.
            if (goodsTopicContentAdapte == null) {
                if (image != null) {
                    titleAdapte = new GoodsTopicHeadAdapte(this, image);
                    delegateAdapter.addAdapter(titleAdapte);
                }
                // Gets the goodsList field, which showTopicGoodInfo set from the response just
                // before calling this method.
                goodsTopicContentAdapte = new GoodsTopicDetailAdapte(this, goodsList, languageType);
                goodsTopicContentAdapte.setOnTopicClickListener(this);
                delegateAdapter.addAdapter(goodsTopicContentAdapte);
            } else {
                goodsTopicContentAdapte.setData(goodsList, languageType);
            }
        } else {
            if (goods != null && goods.size() > 0) {
                if (goodsList != null) goodsList.addAll(goods);
                goodsTopicContentAdapte.setData(goodsList, languageType);
            } else {
                ToastUtils.showShort(getResources().getString(R.string.load_normore));
            }
        }
    }

    /**
     * Logs an analytics event that marks this screen as the source before it opens the product
     * detail page for the clicked id.
     */
    @Override
    public void onTopicClick(String goodId) {
        Bundle bundle1 = new Bundle();
        bundle1.putString("from", "excellent");
        mFirebaseAnalytics.logEvent("Detail_to_details_from", bundle1);

        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }

    @Override
    public void OnJoinCarClick(String goodId, String optionId) {
        // A user who is not logged in is sent to the login screen and no request is made.
        if (!GlobalUtils.isLogin()) {
            ARouterUtil.goActivity("/login/login_activity");
        } else {
            // Form fields for the add-to-cart request; the quantity is always one item.
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("goods_id", goodId);
            map.put("option_id", optionId);
            map.put("quantity", "1");
            mPresenter.requesJoinCar(map);
        }
    }
}
