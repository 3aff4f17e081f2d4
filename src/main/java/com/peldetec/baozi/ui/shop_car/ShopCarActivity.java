/*
 * Runs the shopping cart screen as one RecyclerView whose rows come from a chain of adapters in a
 * vlayout DelegateAdapter: login prompt, empty-cart placeholder, cart contents, discount section,
 * a title row and a guess-you-like list. initData asks the presenter for recommendations and cart
 * content, and the presenter answers through the ShopCarContract.View callbacks, which refill the
 * adapters and call initChooseListener to recompute counts, money totals and the bottom bar. Edit
 * mode, toggled by editeCar, turns the bottom button from settlement into deletion and changes
 * which items the totals count. Platform coupon and promo-code state lives in shared fields that
 * actions changing the cart reset. requestSettle turns the eligible items into per-shop JSON that
 * settlement, coupon checks and promo-code checks all send.
 */
package com.peldetec.baozi.ui.shop_car;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.adapter.shop_car.OnShopChooseListener;
import com.peldetec.baozi.ui.shop_car.adapter.ShopCarContentAdapte;
import com.peldetec.baozi.ui.shop_car.adapter.ShopCarEmptyAdapter;
import com.peldetec.baozi.ui.shop_car.adapter.ShopCarLikeAdapte;
import com.peldetec.baozi.ui.shop_car.adapter.ShopCarTitleAdapte;
import com.peldetec.baozi.ui.shop_car.adapter.ShopCarUnloginAdapter;
import com.peldetec.baozi.ui.shop_car.adapter.ShopPreferentialAdapte;
import com.peldetec.baozi.ui.shop_car.mvp.ShopCarContract;
import com.peldetec.baozi.ui.shop_car.mvp.ShopcarPresenter;
import com.peldetec.lib.api.ShopCarEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.libdata.bean.app.GuessLikeBean;
import com.peldetec.libdata.bean.app.ShopCarBean2;
import com.peldetec.libdata.bean.app.ShopCarNewBean;
import com.peldetec.libdata.bean.app.ShopChooseGoodsInfo;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.bean.goods.GoodsTemporaryInfo;
import com.peldetec.libdata.bean.goods.PlatformCouponData;
import com.peldetec.libdata.bean.goods.PlatformCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCodeInfo;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.libdata.bean.order.CartShopCouponCodeInfo;
import com.peldetec.libdata.bean.order.CartShopCouponInfo;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo2;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.libdata.bean.order.VerifyCouponInfo;
import com.peldetec.libdata.bean.shopCarGoodsInfo;
import com.peldetec.libdata.dialog.coupon.PlatformCodeDialog;
import com.peldetec.libdata.dialog.coupon.PlatformCouponDialog;
import com.peldetec.libdata.dialog.coupon.ShopCouponDialog;
import com.peldetec.libdata.dialog.shopCar.ConfirmDialog;
import com.peldetec.libdata.dialog.skuDialog.SpecSelectDialog;
import com.peldetec.libdata.event.CarNumEvent;
import com.peldetec.libdata.request_bean.RequestOrderEditeBean;
import com.peldetec.libdata.request_bean.RequestOrderSureBean;
import com.peldetec.libdata.sku.ProductModel;
import com.peldetec.libdata.sku.listener.ShowGoodImgListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 购物车
 */
public class ShopCarActivity extends BaseActivity<ShopcarPresenter> implements ShopCarContract.View, ShopCarContentAdapte.OnCouponClickLintener
        , ShopCarLikeAdapte.onHotClickLintener, ShopPreferentialAdapte.OnOfferClickLintener, PlatformCouponDialog.OnCouponClickLintener, ShopCarUnloginAdapter.OnLoginClickLintener {
    private static String TAG = "ShopCarActivity";
    private SimpleToolBar toolBar;
    private RecyclerView rvShopCar;
    private LinearLayout llchooseAll;
    private LinearLayout lltotalAccount;
    private BCheckBox bCheckBox;
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;
    private StateView stateView;
    private TextView tvCommit;
    private ConstraintLayout clBottom;
    private TextView tvOfferMoney;
    private TextView tvAllPrice;
    /**
     * Set by showSku to true only when the goods has exactly one spec holding exactly one item, so
     * that option is preselected in the spec dialog.
     */
    private boolean isFisrtOption;
    private ShopCarLikeAdapte guesslikeAdapte;
    private ShopCarContentAdapte shoCarContentAdapter;
    private ShopPreferentialAdapte preferentialAdapte;

    /**
     * Shop-grouped cart from the last cart response; null until one arrives. initChooseListener,
     * initChose and requestSettle iterate it directly, so they need that response first.
     */
    private List<ShopCarBean2.CartBean> cartBeanList;
    private List<GoodsBean> likeGoodsList;
    /**
     * Mode passed to carUnloginAdapter: 0 when the user is logged in, 1 when logged out.
     */
    private int loginmode = 0;
    private int mQuality;
    /**
     * Mode passed to carEmptyAdapterar: 1 after a response with an empty cart, 0 when the cart has
     * items or the user is logged out.
     */
    private int homemode = 0;
    private ShopCarEmptyAdapter carEmptyAdapterar;
    private ShopCarUnloginAdapter carUnloginAdapter;

    /**
     * mOpitions, mCartId and mQuantity hold the line chosen in onGoodsClassifyClick until the
     * goods detail comes back; showSku then starts the dialog at mQuantity and sends mCartId with
     * the new option.
     */
    private String mOpitions;
    private String mCartId;
    private int mQuantity;
    /**
     * Edit mode. When true the bottom button deletes checked lines and initChooseListener counts
     * every line but adds nothing to mGoodsMoney.
     */
    private boolean isEdite = false;
    /**
     * Platform coupon id sent as customer_coupon_id on settlement; set by OnCouponUseClick and
     * emptied whenever the cart is refreshed or a line is changed.
     */
    private String mplatformCouponId = "";
    /**
     * Promo code string from the last verification, possibly several codes joined by commas; sent
     * as coupon_code and emptied on every edit-mode toggle.
     */
    private String mplatformCodeId = "";
    /**
     * Kept so that verification responses can refresh the open promo-code dialog through
     * notifyList; assigned only in OnPlatFormCodeClick.
     */
    private PlatformCodeDialog postageDialog;
    /**
     * Codes split out of mplatformCodeId after a successful verification; its size becomes
     * mCodeCount.
     */
    private List<String> mplatformCouponList;
    private int mCodeCount;
    private List<ProductModel.AttributesEntity.AttributeMembersEntity> defaultAttrList = new ArrayList<>();
    /**
     * Rebuilt by initChooseListener, initChose and requestSettle, each by its own rule, so what it
     * holds depends on which of them ran last.
     */
    private List<ShopCarBean2.CartBean.GoodsBean> mChooseGoodsList = new ArrayList<>();
    private List<ShopChooseGoodsInfo> mChooseShopGoodsList;
    /**
     * Every line counted in the last initChooseListener pass, in both modes.
     */
    private List<ShopCarBean2.CartBean.GoodsBean> mAllList = new ArrayList<>();
    private List<ShopCouponInfo.CouponsBean> shopCouponsList;
    /**
     * Last select-all state applied by chooseAllGoods, used to skip a callback that repeats the
     * current state.
     */
    private boolean chooseAll;
    /**
     * Money fields: mGoodsMoney is the eligible goods total, mShopOfferMoney the sum of per-shop
     * coupon offers, and the two platform fields hold the coupon and promo-code discounts that are
     * subtracted in initChooseListener.
     */
    private double mplatformCodeMoney;
    private double mGoodsMoney;
    private double mPlatformCouponMoney;
    private double mShopOfferMoney;
    private boolean isCurrentPage;
    private String languageType;
    /**
     * One entry per shop with its chosen shop coupon id, rebuilt on each requestSettle call.
     */
    private List<shopCarGoodsInfo> stringCouponId;
    /**
     * Set by initChose just before it unchecks the select-all box itself, so the resulting
     * chooseAllGoods call returns early instead of unchecking every item.
     */
    private boolean isShopCheck;
    /**
     * True until recommendations first load (and again after a network failure or retry); while
     * true initData shows the loading state and chooseAllGoods ignores changes.
     */
    private boolean isFirst;
    /**
     * Whether the platform coupon is in use, as reported by the coupon dialog and handed back to
     * it when it is shown again.
     */
    private boolean mIsUsedCoupon = true;
    /**
     * 1 when the cart has lines and 0 when it is empty; passed to the discount section adapter.
     */
    private int mPrefenrent;
    /**
     * Number of lines counted by initChooseListener; 0 blocks the coupon, promo-code and
     * settlement actions.
     */
    private int chooseNumber;
    /**
     * Sum of quantities of the counted lines, shown on the settle button.
     */
    private int goodsCount;
    /**
     * Created on the main thread in initView; used to run RxBus events on that thread and for the
     * delayed discount-label update.
     */
    private Handler handler;
    private boolean isLogin;
    /**
     * RxBus subscription from initEvent, disposed in onDestroy.
     */
    private Disposable subscribe;
    private SmartRefreshLayout refreshLayout;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected ShopcarPresenter createPresenter() {
        return new ShopcarPresenter();
    }

    @Override
    protected void initView() {
        // Order here matters: initRecyclerView must create delegateAdapter before
        // setDelegateAdapter adds adapters to it, and languageType must be read first because the
        // adapters are built with it.
        toolBar = findViewById(R.id.toolbar);
        refreshLayout = findViewById(R.id.refreshLayout);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        rvShopCar = findViewById(R.id.rv_shop_car);
        lltotalAccount = findViewById(R.id.ll_total_account);
        llchooseAll = findViewById(R.id.ll_choose_all);
        bCheckBox = findViewById(R.id.cb_choose_all);
        stateView = findViewById(R.id.stateView);
        tvCommit = findViewById(R.id.tv_commit);
        clBottom = findViewById(R.id.cl_bottom);
        tvOfferMoney = findViewById(R.id.tv_offer_money);
        tvAllPrice = findViewById(R.id.tv_all_price);
        initRecyclerView();
        isFirst = true;
        initEvent();
        languageType = GlobalUtils.getLanguageType();
        handler = new Handler();
        setDelegateAdapter();
        initData();
        //埋点
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void initData() {
        // Without a connection nothing is requested: isFirst is set so the next successful load
        // fetches recommendations again, and the retry view is shown.
        if (NetworkUtils.isConnected(this)) {
            //请求猜你喜欢
            if (isFirst) {
                stateView.showLoading();
                mPresenter.requestGuessData(AppConstants.T, 2);
            }
            isLogin = GlobalUtils.isLogin();
            // Logged in: the login prompt is switched to its logged-in mode and the cart is
            // requested; showhoppingCarInfo handles the answer.
            if (isLogin) {
                //请求购物车内容
                if (carUnloginAdapter != null) {
                    loginmode = 0;
                    carUnloginAdapter.setData(loginmode);
                }
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                mPresenter.requestShoppingCarData(map);
            } else {
                // Logged out: the bottom bar is hidden, the cart rows are cleared, the empty
                // placeholder gets mode 0 and the discount section is zeroed.
                clBottom.setVisibility(View.GONE);
                if (carUnloginAdapter != null) {
                    loginmode = 1;
                    carUnloginAdapter.setData(loginmode);
                }
                if (shoCarContentAdapter != null) {
                    if (cartBeanList != null && cartBeanList.size() > 0) {
                        cartBeanList.clear();
                    }
                    shoCarContentAdapter.setData(cartBeanList, false, languageType);
                }
                homemode = 0;
                if (carEmptyAdapterar != null) {
                    carEmptyAdapterar.setData(homemode);
                }
                if (preferentialAdapte != null) {
                    isEdite = false;
                    mplatformCodeMoney = 0;
                    mGoodsMoney = 0;
                    mPlatformCouponMoney = 0;
                    mCodeCount = 0;
                    preferentialAdapte.setData(false, 0, mplatformCodeMoney, mPlatformCouponMoney, mGoodsMoney, 0, languageType);
                }
                toolBar.setRightText("");
            }
            // Runs in both login branches, so every reload with a connection zeroes the code count
            // and the three money totals shown in the discount section; mplatformCouponId and
            // mplatformCodeId are not touched here.
            if (preferentialAdapte != null) {
                mCodeCount = 0;
                mplatformCodeMoney = 0;
                mGoodsMoney = 0;
                mPlatformCouponMoney = 0;
                preferentialAdapte.setData(isEdite, 0, mplatformCodeMoney, mPlatformCouponMoney, mGoodsMoney, 0, languageType);
            }
        } else {
            isFirst = true;
            toolBar.setRightText("");
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * 设置适配器
     */
    private void setDelegateAdapter() {
        //未登录提示
        carUnloginAdapter = new ShopCarUnloginAdapter(this,loginmode);
        // Adapters are added in display order: login prompt, empty placeholder, cart content,
        // discount section, title, then recommendations.
        delegateAdapter.addAdapter(carUnloginAdapter);
        carUnloginAdapter.setOnLoginClickListener(this);

        carEmptyAdapterar = new ShopCarEmptyAdapter(this,homemode);
        delegateAdapter.addAdapter(carEmptyAdapterar);

        //购物车内容
        shoCarContentAdapter = new ShopCarContentAdapte(this, cartBeanList, isEdite,languageType);
        delegateAdapter.addAdapter(shoCarContentAdapter);
        // Each checkbox change inside the cart rows comes back through onChoose to initChose,
        // which rebuilds the checked list and syncs the select-all box.
        shoCarContentAdapter.setShopChooseListener(new OnShopChooseListener() {
            @Override
            public void onChoose() {
                initChose();
            }
        });
        shoCarContentAdapter.setOnShopClickListener(this);
        //优惠方式
        preferentialAdapte = new ShopPreferentialAdapte(this, isEdite, mCodeCount, mplatformCodeMoney, mPlatformCouponMoney, mGoodsMoney, mPrefenrent,languageType);
        // The discount section sends coupon and promo-code taps to OnCouponPlatformClick and
        // OnPlatFormCodeClick on this activity.
        preferentialAdapte.setOnOfferClickListener(this);
        delegateAdapter.addAdapter(preferentialAdapte);

        ShopCarTitleAdapte carTitleAdapte = new ShopCarTitleAdapte(this);
        delegateAdapter.addAdapter(carTitleAdapte);

        //猜你喜欢
        guesslikeAdapte = new ShopCarLikeAdapte(this, likeGoodsList,languageType);
        guesslikeAdapte.setOnHotClickListener(this);
        delegateAdapter.addAdapter(guesslikeAdapte);
    }

    private void initRecyclerView() {
        // Must run before setDelegateAdapter, because that method adds its adapters to the
        // delegateAdapter created here.
        virtualLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvShopCar.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvShopCar.setAdapter(delegateAdapter);
    }

    /**
     * 注册RxBus事件
     */
    private void initEvent() {
        // Listens for ShopCarEvent on RxBus; only type 1 is handled: platform coupon state is
        // cleared, the cart reloads and the screen leaves edit mode.
        subscribe = RxBus.getDefault()
                .toObservable(ShopCarEvent.class)
                .subscribe(new io.reactivex.functions.Consumer<ShopCarEvent>() {
                    @Override
                    public void accept(ShopCarEvent event) {
                        // The work is posted to handler so it runs on the main thread, since it
                        // changes views.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (event.getType() == 1) {
                                    mPlatformCouponMoney = 0;
                                    mplatformCodeMoney = 0;
                                    mplatformCouponId = "";
                                    initData();
                                    // Forcing isEdite to true before editeCar flips it makes the
                                    // result always non-edit mode: from false it goes true then
                                    // false, from true it goes straight to false, and passing true
                                    // skips requestEditCarts.
                                    if (!isEdite) {
                                        isEdite = !isEdite;
                                    }
                                    editeCar(true);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected void initListener() {
        // Retry sets isFirst so recommendations are requested again together with the cart.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                isFirst = true;
                initData();
            }
        });
        toolBar.setRightTextClickListener(new SimpleFuncListener() {

            @Override
            public void run() {
                // The toolbar right text toggles edit mode; leaving it this way passes false, so
                // the current quantities are sent with requestEditCarts.
                editeCar(false);
            }
        });

        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        llchooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the whole row flips the select-all checkbox, which then reaches
                // chooseAllGoods through the listener below.
                bCheckBox.setChecked(!bCheckBox.isChecked(), true);
            }
        });
        // The listener is removed before the initial uncheck so that reset does not call
        // chooseAllGoods, and attached again afterward.
        bCheckBox.setOnCheckedChangeListener(null);
        //全选与取消全选
        bCheckBox.setChecked(false);
        bCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            chooseAllGoods(isChecked);
        });

        tvCommit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // In edit mode the button deletes the checked lines after a confirmation dialog
                // and does nothing when none are checked; otherwise it starts settlement.
                if (isEdite) {
                    if (mChooseGoodsList != null && mChooseGoodsList.size() > 0) {
                        new AlertDialog.Builder(ShopCarActivity.this).setMessage(R.string.shop_car_del_message).setNegativeButton(R.string.dialog_cancel, null).setPositiveButton(R.string.dialog_sure, (dialogInterface, i) -> requestDelChooseGoods()).show();
                    }

                } else {
                    sureCommitOrder();
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Platform coupon money and id are cleared before reloading, and the refresh
                // indicator is closed at once rather than after the responses arrive.
                mPlatformCouponMoney = 0;
                mplatformCodeMoney = 0;
                mplatformCouponId = "";
                initData();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 编辑商品列表
     */
    public void requestEditCarts() {
        // Sends every cart line with its current quantity as a JSON array in "data", one element
        // per line across all shops; no request is made when the cart has no lines.
        // showEditCartsGoods reloads on success.
        List<RequestOrderEditeBean> beanList = new ArrayList<>();
        if (cartBeanList != null && cartBeanList.size() > 0) {
            for (ShopCarBean2.CartBean cartBean : cartBeanList) {
                List<ShopCarBean2.CartBean.GoodsBean> goods = cartBean.getGoods();
                if (goods != null && goods.size() > 0) {
                    for (ShopCarBean2.CartBean.GoodsBean goods_bean : goods) {
                        RequestOrderEditeBean editeBean = new RequestOrderEditeBean();
                        editeBean.setCart_id(goods_bean.getCart_id());
                        editeBean.setQuantity(goods_bean.getQuantity() + "");
                        beanList.add(editeBean);
                    }
                }
            }
        }
        if (beanList.isEmpty()) {
            return;
        }
        String data = new Gson().toJson(beanList);
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("data", data);
        KLog.info(TAG, "data:" +data);
        mPresenter.requestEditCartsGoods(map);
    }

    public boolean isChooseAll() {
        return chooseAll;
    }

    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
    }

    /**
     * 删除购物车中的商品
     */
    public void requestDelChooseGoods() {
        // Joins the cart ids of mChooseGoodsList with commas and drops the trailing comma, so ids
        // 11 and 12 give "11,12"; no request is sent when the list is empty. In edit mode
        // initChose fills that list with the checked lines.
        StringBuilder builder = new StringBuilder();
        for (ShopCarBean2.CartBean.GoodsBean item : mChooseGoodsList) {
            builder.append(item.getCart_id() + ",");
        }
        if (builder.length() > 0) {
            String cartIds = builder.substring(0, builder.length() - 1);
            KLog.info(TAG, "cart_ids:" + cartIds);
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("cart_ids", cartIds);
            mPresenter.requestDelCartsGoods(map);
        }

    }


    @Override
    public void showError(String msg, boolean show) {
        // The full retry view appears only while the first load has not succeeded; later errors
        // show only the message.
        if (isFirst) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(msg);
    }

    /**
     * 购物车列表
     * @param shopCarBean
     */
    @Override
    public void showhoppingCarInfo(ShopCarBean2 shopCarBean) {
        if (shopCarBean != null) {
            // A missing cart is treated as an empty list, so the checks below and
            // initChooseListener can iterate it.
            cartBeanList = shopCarBean.getCart() == null ? new ArrayList<>() : shopCarBean.getCart();
            KLog.info(TAG, "cartBeanList:" + cartBeanList.size());
            if (cartBeanList != null && cartBeanList.size() > 0) {
                homemode = 0;
                mPrefenrent = 1;
                // Outside edit mode the total bar replaces the select-all row; in edit mode the
                // row layout set by editeCar is kept.
                if (isEdite) {
                    toolBar.setRightText("" +getResources().getString(R.string.shop_car_finish));
                } else {
                    toolBar.setRightText("" +getResources().getString(R.string.shop_car_edit));
                    llchooseAll.setVisibility(View.GONE);
                    lltotalAccount.setVisibility(View.VISIBLE);
                }
                if (shoCarContentAdapter != null) {
                    shoCarContentAdapter.setData(cartBeanList, isEdite, languageType);
                }
                clBottom.setVisibility(View.VISIBLE);
                if (carEmptyAdapterar != null) {
                    carEmptyAdapterar.setData(homemode);
                }
            } else {
                // An empty cart forces edit mode off, clears the toolbar action, shows the empty
                // placeholder with mode 1 and hides the bottom bar.
                mPrefenrent = 0;
                isEdite = false;
                if (shoCarContentAdapter != null) {
                    shoCarContentAdapter.setData(cartBeanList, false, languageType);
                }
                toolBar.setRightText("");
                homemode = 1;
                if (carEmptyAdapterar != null) {
                    carEmptyAdapterar.setData(homemode);
                }
                clBottom.setVisibility(View.GONE);
            }
            // Recalculates totals for the new list.
            initChooseListener();
        }
    }

    @Override
    public void showGuessLikeInfo(GuessLikeBean guessLikeBean) {
        if (guessLikeBean != null) {
            // A successful recommendations response ends the first-load state, which lets
            // select-all changes through from now on.
            isFirst = false;
            stateView.showContent();
            likeGoodsList = guessLikeBean.getLike();
            if (guesslikeAdapte != null) {
                guesslikeAdapte.setData(likeGoodsList);
            }
        }
    }

    /**
     * 切换可编辑状态
     */
    private void editeCar(boolean isShopDel) {
        // The flag flips even when the cart adapter does not exist yet; views and the discount
        // section are updated only when it does.
        isEdite = !isEdite;
        if (shoCarContentAdapter != null) {
            if (isEdite) {
                mplatformCodeId = "";
                toolBar.setRightText("" +getResources().getString(R.string.shop_car_finish));
                llchooseAll.setVisibility(View.VISIBLE);
                lltotalAccount.setVisibility(View.GONE);
                // Entering edit mode reloads the cart, and the answer is recomputed with isEdite
                // true, so every line is counted; the delete button starts at zero.
                initData();
                tvCommit.setText(getResources().getString(R.string.shop_car_del) + "(0)");
            } else {
                llchooseAll.setVisibility(View.GONE);
                lltotalAccount.setVisibility(View.VISIBLE);
                toolBar.setRightText("" + getResources().getString(R.string.shop_car_edit));
                // Leaving by the toolbar (isShopDel false) saves quantity changes; callers that
                // pass true have already changed the cart on the server.
                if (!isShopDel) {
                    requestEditCarts();
                }
                mplatformCodeId = "";
            }
            if (preferentialAdapte != null) {
                preferentialAdapte.setData(isEdite, mCodeCount, mplatformCodeMoney, mPlatformCouponMoney, mGoodsMoney, mPrefenrent,languageType);
            }
            shoCarContentAdapter.setEdit(isEdite);
        }
    }

    @Override
    public void showHomeShopMall(ShopCouponInfo shopCouponInfo) {
        // Shows the shop coupons; picking one sends its id with the fixed values "1" for type and
        // "3" for source, and showcollarCoupon reports the result.
        if (shopCouponInfo != null) {
            shopCouponsList = shopCouponInfo.getCoupons();
            ShopCouponDialog postageDialog = new ShopCouponDialog();
            postageDialog.setPostageBean(shopCouponsList, languageType);
            postageDialog.show(getSupportFragmentManager(), "posatge");
            postageDialog.setOnCouponClickListener(new ShopCouponDialog.OnCouponClickLintener() {
                @Override
                public void OnGoodsClick(String gaccount) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("coupon_id",gaccount);
                    map.put("type", "1");
                    map.put("source", "3");
                    mPresenter.requescollarCoupon(map);
                }
            });
        }
    }

    @Override
    public void showcollarCoupon(ShopCollarCouponInfo couponInfo) {
        if (couponInfo != null) {
            // 领取优惠券 (1成功)
            if (couponInfo.getIs_collar() == 1) {
                ReminderUtils.showMessage(""+getResources().getString(R.string.shop_car_coupon_suc));
            } else {
                ReminderUtils.showMessage(""+getResources().getString(R.string.shop_car_coupon_more));
            }
        }
    }

    @Override
    public void showCarLaterGoods(GoodsTemporaryInfo info) {
        // These three callbacks follow a server change to the cart and only reload it.
        initData();
    }

    @Override
    public void showEditCartOption(Object o) {
        initData();
    }

    @Override
    public void showEditCartsGoods(Object o) {
        initData();
    }

    @Override
    public void showDelCartsGoods(Object o) {
        // CarNumEvent lets other screens refresh their cart count. Deletion is only offered in
        // edit mode, so editeCar(true) here turns edit mode off without sending quantity edits.
        ReminderUtils.showMessage(R.string.shop_car_del_success);
        EventBus.getDefault().post(new CarNumEvent());
        isCurrentPage = true;
        initData();
        editeCar(true);
    }

    /**
     * 领取优惠券
     * @param shop_id
     */
    @Override
    public void OnShopCouponClick(String shop_id) {
        // Logs the analytics event, then asks for the shop's coupons; the answer opens the dialog
        // in showHomeShopMall.
        mFirebaseAnalytics.logEvent("Cart_receive_coupon",null);
        Map<String, String> map = new HashMap<>();
        map.put("t","2");
        map.put("shop_id",shop_id);
        mPresenter.requesHomeShopMall(map);
    }

    /**
     * 列表内商品进入详情
     * @param goodId
     */
    @Override
    public void OnShopGoodsClick(String goodId) {
        // The first bundle only tags the analytics event with the source; the second carries the
        // goods id to the detail page.
        Bundle bundle = new Bundle();
        bundle.putString("from","cart");
        mFirebaseAnalytics.logEvent("Detail_to_details_from",bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putString("goods_id",goodId);
        ARouterUtil.goActivity("/goods/goods_detail",bundle1);
    }

    @Override
    public void OnShopInnerLaterClick(String card_id) {
        // If a platform coupon or promo code discount is applied, the user confirms first because
        // moving the line away discards them. Both paths clear that state, request the move, and
        // leave edit mode without sending quantity edits; showCarLaterGoods reloads.
        if ((mPlatformCouponMoney +mplatformCodeMoney) > 0) {
            new ConfirmDialog(ShopCarActivity.this,""+getResources().getString(R.string.shop_car_save_for_later),""+getResources().getString(R.string.shop_car_specification_on)).show(new ConfirmDialog.onClick() {
                @Override
                public void commit(ConfirmDialog dialog) {
                    mPlatformCouponMoney = 0;
                    mplatformCodeMoney = 0;
                    mIsUsedCoupon = true;
                    mplatformCouponId = "";
                    Map<String, String> map = new HashMap<>();
                    map.put("t", "2");
                    map.put("cart_id", card_id);
                    mPresenter.requesCarLaterGoods(map);
                    if (isEdite) editeCar(true);
                    dialog.cancel();
                }

                @Override
                public void cancel(ConfirmDialog dialog) {
                    dialog.cancel();
                }
            });

        } else {
            mPlatformCouponMoney = 0;
            mplatformCodeMoney = 0;
            mIsUsedCoupon = true;
            mplatformCouponId = "";
            Map<String, String> map = new HashMap<>();
            map.put("t", "2");
            map.put("cart_id", card_id);
            mPresenter.requesCarLaterGoods(map);
            if (isEdite) editeCar(true);
        }
    }

    /**
     * 店铺详情
     * @param shopId
     * @param shopName
     */
    @Override
    public void OnShopDetailClick(String shopId, String shopName) {
        Bundle bundle = new Bundle();
        bundle.putString("classify_name",shopName);
        bundle.putString("shop_id",shopId);
        ARouterUtil.goActivity("/goods/merchant_store",bundle);
    }

    /**
     * 重新选择属性
     * @param goods_id
     * @param quantity
     * @param opitions
     */
    @Override
    public void onGoodsClassifyClick(String goods_id, int quantity, String opitions, String cart_id) {
        // Uses the same confirmation rule as moving a line for later; both paths store quantity,
        // options and cart id, then request the goods detail, which showCarGoodsDetail turns into
        // the spec dialog.
        if ((mPlatformCouponMoney + mplatformCodeMoney) > 0) {
            new ConfirmDialog(ShopCarActivity.this,""+getResources().getString(R.string.shop_car_specification_change),""+getResources().getString(R.string.shop_car_specification_on)).show(new ConfirmDialog.onClick() {
                @Override
                public void commit(ConfirmDialog dialog) {
                    mPlatformCouponMoney = 0;
                    mplatformCodeMoney = 0;
                    mIsUsedCoupon = true;
                    mplatformCouponId = "";
                    mQuantity = quantity;
                    mOpitions = opitions;
                    mCartId = cart_id;
                    Map<String, String> map = new HashMap<>();
                    map.put("t", "2");
                    map.put("goods_id", goods_id);
                    map.put("currency", "2");
                    mPresenter.requestCarGoods(map);
                    dialog.cancel();
                }

                @Override
                public void cancel(ConfirmDialog dialog) {
                    dialog.cancel();
                }
            });

        } else {
            mPlatformCouponMoney = 0;
            mplatformCodeMoney = 0;
            mIsUsedCoupon = true;
            mplatformCouponId = "";
            mQuantity = quantity;
            mOpitions = opitions;
            mCartId = cart_id;
            Map<String, String> map = new HashMap<>();
            map.put("t", "2");
            map.put("goods_id", goods_id);
            map.put("currency", "2");
            mPresenter.requestCarGoods(map);
        }

    }

    @Override
    public void onHotClick(String goodId) {
        // Recommended goods open the detail page without the analytics event used for cart lines.
        Bundle bundle = new Bundle();
        bundle.putString("goods_id",goodId);
        ARouterUtil.goActivity("/goods/goods_detail",bundle);
    }

    /**
     * 优惠码
     */
    @Override
    public void OnPlatFormCodeClick() {
        mFirebaseAnalytics.logEvent("Cart_click_promo_code",null);
        // Nothing can be checked until initChooseListener has counted at least one line.
        if (chooseNumber == 0) {
            ReminderUtils.showMessage(getResources().getString(R.string.shop_car_plese_chose_goods)+" ");
            return;
        }
        postageDialog = new PlatformCodeDialog();
        postageDialog.setPostageBean(mplatformCouponList, mplatformCodeMoney, languageType);
        postageDialog.show(getSupportFragmentManager(), "posatge");
        postageDialog.setOnCodeClickListener(new PlatformCodeDialog.OnCodeClickLintener() {
            @Override
            public void OnCodeCommitClick(String mEtPostageGaccount) {
                // Commit sends the codes already applied in coupon_code plus the newly typed one,
                // so the server checks them together; re-commit below sends an empty coupon_code
                // so only the new code is checked. Both send the current requestSettle JSON.
                String settleInfoJson = requestSettle();
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("coupon_code", "" + mplatformCodeId);
                map.put("last_coupon_type", "2");
                map.put("last_coupon_number", "" + mEtPostageGaccount);
                map.put("data", settleInfoJson);
                KLog.info("HomeRankingInfo", "mplatformCodeId: " + mplatformCodeId);
                mPresenter.requestVerrifyInfo(map);
            }

            @Override
            public void OnCodeReCommitClick(String mEtPostageGaccount) {
                String settleInfoJson = requestSettle();
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("coupon_code", "");
                map.put("last_coupon_type", "2");
                map.put("last_coupon_number", "" + mEtPostageGaccount);
                map.put("data", settleInfoJson);
                KLog.info("HomeRankingInfo", "mplatformCodeId: " + mplatformCodeId);
                mPresenter.requestVerrifyInfo(map);
            }
            /**
             * 关闭当前页面
             */
            @Override
            public void OnCodeClsoseClick(List<String> mplatformCouponList) {
                // Closing the dialog recomputes totals so the promo-code discount now held in
                // mplatformCodeMoney shows in the price.
                initChooseListener();
            }

            @Override
            public void OnCodeEmptyClick(double total_discount_amount, int size, String code) {
                // Stores the code, count and discount the dialog reports and empties the
                // applied-code list.
                mplatformCodeId = code;
                mCodeCount = size;
                mplatformCodeMoney = total_discount_amount;
                mplatformCouponList.clear();
            }
        });
    }
    /**
     * 请求验证优惠码
     */
    @Override
    public void showVerifyCouponCode(ShopCodeInfo codeInfo) {
        if (codeInfo != null) {
            ShopCodeInfo.CouponCodeBean coupon_code = codeInfo.getCoupon_code();
            // The code and discount are stored even when is_discount is not 1; only the list,
            // dialog and count wait for a 1.
            mplatformCodeId = coupon_code.getCode();
            String msg = coupon_code.getMsg();
            ReminderUtils.showMessage(msg);
            mplatformCodeMoney = coupon_code.getTotal_discount_amount();
            int is_discount = coupon_code.getIs_discount(); //是否使用优惠券（1是，0否）
            if (is_discount == 1) {
                mplatformCouponList = new ArrayList<>();
                // A code string holding two comma-separated codes splits into a list of two and
                // mCodeCount becomes 2; a single code becomes a one-entry list.
                if (!FormatUtil.isNull(mplatformCodeId) && mplatformCodeId.contains(",")) {
                    String[] split = mplatformCodeId.split(",");
                    for (String s : split) {
                        mplatformCouponList.add(s);
                    }
                    KLog.info(TAG, "mplatformCouponList " + mplatformCouponList.toString());
                    postageDialog.notifyList(mplatformCouponList, mplatformCodeMoney);
                } else {
                    mplatformCouponList.add(mplatformCodeId);
                    postageDialog.notifyList(mplatformCouponList, mplatformCodeMoney);
                }
                mCodeCount = mplatformCouponList.size();
            }
            KLog.info(TAG, "coupon_code：" + mplatformCodeId + "    is_discount  " + is_discount);
        }
    }

    /**
     * 重新选择属性
     * @param goodsMainInfo
     */
    @Override
    public void showCarGoodsDetail(GoodsMainInfo goodsMainInfo) {
        if (goodsMainInfo != null) {
            GoodsMainInfo.GoodsBean goods = goodsMainInfo.getGoods();
            // The goods id comes from the detail itself and is sent back with the option change.
            showSku(goods,goods.getGoods_id());
        }

    }

    @Override
    public void showOrderSure(GoodsBalanceInfo2 balanceInfo) {
        //埋点
        mFirebaseAnalytics.logEvent("Cart_Settlement",null);
        // requestSettle is called again so the order page gets the goods JSON for the cart as it
        // is now, along with the platform coupon id and promo code.
        Bundle bundle = new Bundle();
        String settleInfoJson = requestSettle();
        bundle.putParcelable("order_car_info", balanceInfo);
        bundle.putString("customer_coupon_id", mplatformCouponId);
        bundle.putString("coupon_code", mplatformCodeId);
        bundle.putString("goods_data", settleInfoJson);
        ARouterUtil.goActivity("/order/order_car_activity", bundle);
    }

    /**
     * 购物车优惠码
     */
    @Override
    public void showVerifyCouponInfo(VerifyCouponInfo codeInfo) {
        if (codeInfo != null) {
            VerifyCouponInfo.ResultBean result = codeInfo.getResult();
            mplatformCodeId = result.getCode();
            String msg = result.getMsg();
            // Discount amount and success flag arrive as strings and are parsed; mplatformCodeId
            // and mplatformCodeMoney take the server values whether or not the check succeeded.
            mplatformCodeMoney = Double.parseDouble(result.getTotal_discount_amount());
            int is_success = Integer.parseInt(result.getIs_success());
            // On success (1) the code string is split on commas as in showVerifyCouponCode and the
            // open dialog is refreshed; on failure the server message is shown.
            if (is_success == 1) {
                ReminderUtils.showMessage(getResources().getString(R.string.order_order_user_cus));
                mplatformCouponList = new ArrayList<>();
                if (!FormatUtil.isNull(mplatformCodeId) && mplatformCodeId.contains(",")) {
                    String[] split = mplatformCodeId.split(",");
                    for (String s : split) {
                        mplatformCouponList.add(s);
                    }
                    KLog.info("HomeRankingInfo", "mplatformCouponList " + mplatformCouponList.toString());
                    postageDialog.notifyList(mplatformCouponList, mplatformCodeMoney);
                } else {
                    mplatformCouponList.add(mplatformCodeId);
                    postageDialog.notifyList(mplatformCouponList, mplatformCodeMoney);
                }
                mCodeCount = mplatformCouponList.size();
            } else {
                ReminderUtils.showMessage(msg);
            }
        }
    }

    /**
     * 显示平台优惠券列表
     *
     * @param platformCouponData
     */
    @Override
    public void showPlatformCoupon(PlatformCouponData platformCouponData) {
        if (platformCouponData != null) {
            List<PlatformCouponData.PlatformCouponListBean> platformCouponList = platformCouponData.getPlatform_coupon_list();
            PlatformCouponDialog postageDialog = new PlatformCouponDialog();
            // The activity is the dialog's listener, so a choice arrives in OnCouponUseClick.
            postageDialog.setPostageBean(platformCouponList, mIsUsedCoupon);
            postageDialog.setOnCouponClickListener(this);
            postageDialog.show(getSupportFragmentManager(), "posatge");
        }
    }

    /**
     * 优惠券
     */
    @Override
    public void OnCouponPlatformClick() {
        // No line counted means no settlement JSON can be built, so the request is blocked with a
        // message.
        if (chooseNumber == 0) {
            ReminderUtils.showMessage(getResources().getString(R.string.shop_car_plese_chose_goods)+" ");
            return;
        }
        mFirebaseAnalytics.logEvent("Cart_click_coupon",null);
        String settleInfoJson = requestSettle();
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("data", settleInfoJson);
        mPresenter.requestVerifyCouponInfo(map);
        KLog.info("HomeRankingInfo", "content: " + settleInfoJson);
    }

    /**
     * 选择所有商品
     * @param isChecked
     */
    public void chooseAllGoods(boolean isChecked) {
        // Skips the isShopCheck uncheck that initChose causes and any change before the first
        // load. Example: every line checked, box checked; the user unchecks one line, initChose
        // sets isShopCheck and unchecks the box, and this call only resets the flags so the other
        // lines stay checked.
        if (isShopCheck || isFirst) {
            chooseAll = false;
            isShopCheck = false;
            return;
        }
        if (cartBeanList != null) {
            // A callback equal to the state already applied changes nothing.
            if (isChecked == chooseAll) {
                return;
            }
            // Marks every shop and every line, then recomputes totals and tells the adapter to
            // redraw all checkboxes.
            for (ShopCarBean2.CartBean item : cartBeanList) {
                item.setChecked(isChecked);
                List<ShopCarBean2.CartBean.GoodsBean> goods = item.getGoods();
                for (ShopCarBean2.CartBean.GoodsBean goodsBean : goods) {
                    goodsBean.setChecked(isChecked);
                }
            }
            KLog.info(TAG, "chooseAllGoods:" + isChecked);
            setChooseAll(isChecked);
            initChooseListener();
            shoCarContentAdapter.chooseAll(chooseAll);

        }
    }

    /**
     * 重新选择商品
     */
    private void initChooseListener() {
        // Rebuilds counts, lists and money from cartBeanList; every shop entry and its goods list
        // must be non-null.
        mChooseGoodsList.clear();
        mAllList.clear();
        mGoodsMoney = 0;
        goodsCount = 0;
        chooseNumber = 0;
        mShopOfferMoney = 0;
        mChooseShopGoodsList = new ArrayList<>();
        mChooseShopGoodsList.clear();
        // In edit mode every item counts, only checked ones are kept for delete, and mGoodsMoney stays 0.
        // Otherwise only items that pass the eligibility rule count and add to the goods total.
        // Each shop entry and its goods list must be non-null.
        for (ShopCarBean2.CartBean item : cartBeanList) {
            List<ShopCarBean2.CartBean.GoodsBean> goods = item.getGoods();
            List<ShopCarBean2.CartBean.CouponBean> coupon = item.getCoupon();
            double cartGoodsTotalPrice = 0;
            // Each line's price string is parsed to a double; its subtotal counts toward that
            // shop's coupon threshold.
            for (int i = 0; i < goods.size(); i++) {
                ShopCarBean2.CartBean.GoodsBean goodsBean = goods.get(i);
                double money = Double.parseDouble(goodsBean.getPrice());
                int quantity = goodsBean.getQuantity();
                int on_sale = goodsBean.getOn_sale();
                String goods_id = goodsBean.getGoods_id();
                int temporary = goodsBean.getTemporary();
                String option_id = goodsBean.getOption_id();
                int stock = goodsBean.getStock();
                // In edit mode every line counts, only checked lines are kept for deletion, and
                // mGoodsMoney stays 0.
                if (isEdite) {
                    ShopChooseGoodsInfo cartInfo = new ShopChooseGoodsInfo();
                    mChooseShopGoodsList.add(cartInfo);
                    cartInfo.setGoods_id(goods_id);
                    cartInfo.setOption_id(option_id);
                    cartInfo.setPrice("" + money);
                    cartInfo.setQuantity(quantity);

                    cartGoodsTotalPrice = NumberUtils.doubleAdd(cartGoodsTotalPrice, money * quantity);

                    chooseNumber++;
                    goodsCount += quantity;
                    if (goodsBean.isChecked()) {
                        mChooseGoodsList.add(goodsBean);
                    }
                    mAllList.add(goodsBean);
                } else if ((!FormatUtil.isNull(option_id)) && option_id.length() > 1 && stock > 0 && on_sale == 1 && temporary == 0) {
                    ShopChooseGoodsInfo cartInfo = new ShopChooseGoodsInfo();
                    mChooseShopGoodsList.add(cartInfo);
                    cartInfo.setGoods_id(goods_id);
                    cartInfo.setOption_id(option_id);
                    cartInfo.setPrice("" + money);
                    cartInfo.setQuantity(quantity);

                    cartGoodsTotalPrice = NumberUtils.doubleAdd(cartGoodsTotalPrice,money * quantity);

                    chooseNumber++;
                    goodsCount += quantity;
                    mChooseGoodsList.add(goodsBean);
                    mAllList.add(goodsBean);
                    mGoodsMoney = NumberUtils.doubleAdd(mGoodsMoney,money * quantity);
                }
            }

            double offerMoney =0;
            if (coupon != null && coupon.size() > 0) {
                for (int i = 0; i < coupon.size(); i++) {
                    ShopCarBean2.CartBean.CouponBean couponBean = coupon.get(i);
                    String limit = couponBean.getLimit();
                    String amount = couponBean.getAmount();
                    int customer_coupon_id = couponBean.getCustomer_coupon_id();
                    // Takes the first coupon whose threshold the shop subtotal reaches, so list
                    // order decides which one wins. The limit is a money string such as "20.00",
                    // read like amount. Example: a subtotal of 58.5 with limits "100" then "50"
                    // selects the second coupon.
                    if (cartGoodsTotalPrice >= Double.parseDouble(limit)) {
                        item.setOfferMoney(Double.parseDouble(amount));
                        item.setCustomer_coupon_id(customer_coupon_id);
                        break;
                    }
                }
            }
            // Read from the shop entry, so when no coupon matches in this pass the value is
            // whatever the entry already held.
            offerMoney = item.getOfferMoney();
            KLog.info(TAG," initChooseListener  offerMoney:"+offerMoney);
            mShopOfferMoney = NumberUtils.doubleAdd(mShopOfferMoney,offerMoney);
        }

        // Example: goods 100, shop offers 10, platform coupon 5 and promo code 3 give 82; any
        // result below zero, such as 10 minus 15, is shown as $0.
        double allPirce = mGoodsMoney - mShopOfferMoney - mPlatformCouponMoney - mplatformCodeMoney;
        if (allPirce < 0) {
            tvAllPrice.setText("$" + 0);
        } else {
            tvAllPrice.setText("$" + NumberUtils.doubleToMoney(allPirce));
        }

        // In edit mode the button text is owned by editeCar and initChose, which show the delete
        // count.
        if (!isEdite) {
            tvCommit.setText(getResources().getString(R.string.shop_car_settle) + "(" + goodsCount + ")");
        }
        // The total discount is captured now, while the discount section inside the delayed task
        // reads the fields as they are when it runs 500 ms later.
        double over = mShopOfferMoney + mPlatformCouponMoney + mplatformCodeMoney;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (preferentialAdapte != null) {
                    preferentialAdapte.setData(isEdite, mCodeCount, mplatformCodeMoney, mPlatformCouponMoney, mGoodsMoney, mPrefenrent,languageType);
                }
                // An empty or "zh" language gets the Chinese prefix; any other shows the amount
                // followed by the localized suffix.
                if (FormatUtil.isNull(languageType)) {
                    tvOfferMoney.setText("优惠: $" + NumberUtils.doubleToMoney(over));

                } else {
                    if (TextUtils.equals("zh",languageType)) {
                        tvOfferMoney.setText("优惠: $" + NumberUtils.doubleToMoney(over));

                    } else {
                        tvOfferMoney.setText("$" + NumberUtils.doubleToMoney(over)+" "+getResources().getString(R.string.shop_car_discount_off));

                    }
                }
            }
        }, 500);
    }

    public void initChose() {
        // Collects the checked lines of all shops, stamping each with its shop id, whatever their
        // eligibility.
        mChooseGoodsList.clear();
        for (ShopCarBean2.CartBean item : cartBeanList) {
            List<ShopCarBean2.CartBean.GoodsBean> goods = item.getGoods();
            for (ShopCarBean2.CartBean.GoodsBean goodsBean : goods) {
                boolean isChecked = goodsBean.isChecked();
                if (isChecked) {
                    goodsBean.setShop_id(item.getShop_id());
                    mChooseGoodsList.add(goodsBean);
                }
            }
        }
        if (isEdite) {
            tvCommit.setText(getResources().getString(R.string.shop_car_del) + "(" + mChooseGoodsList.size() + ")");
        }
        // The box is checked only when the checked count equals chooseNumber and is not zero;
        // otherwise isShopCheck records whether it was checked before it is cleared.
        if (mChooseGoodsList.size() == chooseNumber && chooseNumber !=0) {
            bCheckBox.setChecked(true);
        } else {
            isShopCheck = bCheckBox.isChecked();
            bCheckBox.setChecked(false);
        }
    }

    /**
     * 使用优惠券
     * @param customer_coupon_id
     * @param amount
     * @param isChecked
     */
    @Override
    public void OnCouponUseClick(String customer_coupon_id, double amount, boolean isChecked) {
        // The chosen coupon's amount is subtracted from the total by the recomputation at once.
        mPlatformCouponMoney = amount;
        mplatformCouponId = customer_coupon_id;
        mIsUsedCoupon = isChecked;
        initChooseListener();
    }

    private void showSku(GoodsMainInfo.GoodsBean goods, String goodsId) {
        if (goods != null) {
            // A single spec with a single item cannot be left unselected, so it is preselected
            // using the item id and the first option's name.
            String imageUrl = goods.getCover();// 顶部图片
            List<GoodsMainInfo.GoodsBean.SpecsBean> specs = goods.getSpecs();
            defaultAttrList = new ArrayList<>();
            isFisrtOption = false;

            //解决默认单数据选择的问题
            if (!isFisrtOption && specs != null && specs.size() == 1) {
                List<GoodsMainInfo.GoodsBean.SpecsBean.ItemsBean> items = specs.get(0).getItems();
                if (items != null && items.size() == 1) {
                    List<GoodsMainInfo.GoodsBean.OptionsBean> options = goods.getOptions();
                    String option_name = options.get(0).getOption_name();
                    ProductModel.AttributesEntity.AttributeMembersEntity membersEntity =
                            new ProductModel.AttributesEntity.AttributeMembersEntity(items.get(0).getId(), items.get(0).getId(), option_name);
                    defaultAttrList.add(membersEntity);

                    isFisrtOption = true;
                }
            }

            // The dialog starts at mQuantity from onGoodsClassifyClick; on submit the new option
            // and quantity go to the server for mCartId, and showEditCartOption reloads the cart.
            SpecSelectDialog
                    .showDialog(ShopCarActivity.this, imageUrl,defaultAttrList,goods, mQuantity,false)
                    .setShowGoodImgListener(new ShowGoodImgListener() {
                        @Override
                        public void displayImg(ImageView imageView, String imgUrl) {
                            Glide.with(ShopCarActivity.this)
                                    .load(imgUrl)
                                    .into(imageView);
                        }
                    })
                    .setSubmitSpecCombListener((curOptionsBean, number,attrs) -> {
                        defaultAttrList = attrs;
                        mQuality = number;
                        String option_id = curOptionsBean.getId();
                        //request
                        Map<String, String> map = new HashMap<>();
                        map.put("t", "2");
                        map.put("goods_id", goodsId);
                        map.put("cart_id", mCartId);
                        map.put("option_id", option_id);
                        map.put("quantity", mQuality + "");
                        KLog.info(TAG,"goods_id："+goodsId+"cart_id ： "+mCartId+"option_id： "+option_id+" quantity:"+mQuality);
                        mPresenter.requestEditCartOption(map);
                    });
        }
    }
    /**
     * Returns "" after a message when nothing is counted. Otherwise mChooseGoodsList is rebuilt
     * from the eligible lines of every shop, ignoring checkboxes, and each line is stamped with
     * its shop id and the shop's chosen coupon id.
     */
    public String requestSettle() {
        if (chooseNumber == 0) {
            ReminderUtils.showMessage(getResources().getString(R.string.shop_car_plese_chose_goods) + " ");
            return "";
        }
        if (mChooseGoodsList != null && mChooseGoodsList.size() > 0) {
            mChooseGoodsList.clear();
        }
        //商品gid 集合
        Map<String,List<RequestOrderSureBean.GoodsBean>> shopGoodsList = new ArrayMap<>();
        //商品优惠券 集合
        Map<String,String> couponIds = new ArrayMap<>();
        List<String> shopList = new ArrayList();

        // The eligibility rule is the same as in initChooseListener outside edit mode, so the
        // lines sent match the lines totalled there.
        for (ShopCarBean2.CartBean cartBean : cartBeanList) {
            List<ShopCarBean2.CartBean.GoodsBean> goods = cartBean.getGoods();
            for (ShopCarBean2.CartBean.GoodsBean goodsBean : goods) {
                String shop_id = cartBean.getShop_id();
                int customer_coupon_id = cartBean.getCustomer_coupon_id();
                goodsBean.setCustomer_coupon_id(customer_coupon_id);
                goodsBean.setShop_id(shop_id);
                int on_sale = goodsBean.getOn_sale();
                String option_id = goodsBean.getOption_id();
                int temporary = goodsBean.getTemporary();
                int stock = goodsBean.getStock();
                if ((!FormatUtil.isNull(option_id)) && option_id.length() > 1 && stock > 0 && on_sale == 1 && temporary == 0) {
                    goodsBean.setCustomer_coupon_id(customer_coupon_id);
                    mChooseGoodsList.add(goodsBean);
                }
            }
        }
        // gids is the list of the shop first seen most recently; mChooseGoodsList is filled one
        // shop entry at a time, so consecutive lines share it.
        List<RequestOrderSureBean.GoodsBean> gids = null;
        stringCouponId = new ArrayList<>();
        for (ShopCarBean2.CartBean.GoodsBean item : mChooseGoodsList) {
            String shop_id = item.getShop_id();
            int customer_coupon_id = item.getCustomer_coupon_id();
            if (!shopList.contains(shop_id)) {
                shopList.add(shop_id);
                gids = new ArrayList<>();
                shopGoodsList.put(shop_id, gids);
                couponIds.put(shop_id, "" + customer_coupon_id);
                shopCarGoodsInfo carGoodsInfo = new shopCarGoodsInfo();
                carGoodsInfo.setShopId(shop_id);
                carGoodsInfo.setCouponId(customer_coupon_id);
                stringCouponId.add(carGoodsInfo);
            }
            RequestOrderSureBean.GoodsBean goodsBean = new RequestOrderSureBean.GoodsBean();
            goodsBean.setCart_id(item.getCart_id());
            goodsBean.setOption_id(item.getOption_id());
            goodsBean.setQuantity(item.getQuantity()+"");
            goodsBean.setGoods_id(item.getGoods_id());
            goodsBean.setPrice(Double.parseDouble(item.getPrice()));
            gids.add(goodsBean);
        }

        List<RequestOrderSureBean> sureBeanList = new ArrayList<>();
        //店铺数据
        for (String shopKey : shopGoodsList.keySet()) {
            RequestOrderSureBean sureBean = new RequestOrderSureBean();
            sureBean.setShop_id(shopKey);
            sureBean.setGoods(shopGoodsList.get(shopKey));
            sureBeanList.add(sureBean);
        }

        //店铺优惠券数据
        List<String> costomerIds = new ArrayList<>();
        // Both maps receive the same keys, so their key sets iterate in the same order and index i
        // below pairs each shop with its own coupon id.
        for (String s : couponIds.keySet()) {
            String customerID = couponIds.get(s);
            costomerIds.add(customerID);
        }

        //商品优惠数据
        if (FormatUtil.isNull(mplatformCouponId)) {
            mplatformCouponId = "";
        }
        // Each shop's coupon id string is parsed back to an int. Example: shops 7 (coupon 31) and
        // 9 (coupon 0) give two objects with those ids and their own goods lists.
        for (int i = 0;i<sureBeanList.size();i++) {
            String couponId = costomerIds.get(i);
            RequestOrderSureBean sureBean = sureBeanList.get(i);
            sureBean.setCustomer_coupon_id(Integer.parseInt(couponId));
        }


        return new Gson().toJson(sureBeanList);
    }

    /**
     * 点击确认，生成订单结算
     */
    private void sureCommitOrder() {
        // requestSettle must run first because it refills mChooseGoodsList with the eligible lines
        // that the check below looks at; showOrderSure handles the answer.
        String settleInfoJson = requestSettle();
        if (mChooseGoodsList == null || mChooseGoodsList.size() == 0) {
            return;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("customer_coupon_id", mplatformCouponId);
        map.put("coupon_code", mplatformCodeId);
        map.put("data", settleInfoJson);
        mPresenter.requestOrderSure(map);
    }

    /**
     * These contract callbacks do nothing on this screen.
     */
    @Override
    public void showNewOrderSure(GoodsBalanceInfo3 info) {

    }

    @Override
    public void showAddLaterGoodsToCartsAll(Object o) {

    }

    @Override
    public void showClearLaterGoodsToCartsAll(Object o) {

    }

    @Override
    public void showVerifyCoupon(PlatformCouponInfo info) {

    }

    @Override
    public void showReceiveCouponAction(Object o) {
    }

    @Override
    public void showExchangeCode(Object o) {
    }

    @Override
    public void showCartShopCouponList(CartShopCouponInfo info) {
    }

    @Override
    public void showCustomerCodeList(CartShopCouponCodeInfo info) {

    }

    @Override
    public void showCarNewContent(ShopCarNewBean bean) {

    }

    @Override
    public void showCarLaterNewGoods(Object o) {
    }

    @Override
    public void showAddLaterCarts(Object o) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops RxBus events from reaching a destroyed activity.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }

    }

    /**
     * 跳转登录页面
     */
    @Override
    public void OnLoginClick() {
        // Opens the login page; the login prompt row calls this.
        ARouterUtil.goActivity("/login/login_activity");
    }


    @Override
    protected int getLayoutId() {
        // Layout holding the toolbar, refresh layout, RecyclerView, state view and bottom bar that
        // initView looks up.
        return R.layout.activity_shop_car;
    }

}
