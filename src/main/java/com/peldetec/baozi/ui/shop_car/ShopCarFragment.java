/*
 * Runs the shopping-cart screen. It stacks six sections in one RecyclerView through a
 * VirtualLayoutManager and DelegateAdapter: a login prompt, an empty-cart view, the per-shop cart
 * lines, a discount summary, a title row and a recommended-goods list. Presenter callbacks refill
 * those sections. Each cart response goes through showhoppingCarInfo to initChooseListener, which
 * recounts the lines that qualify, picks a coupon for each shop and writes the totals shown in the
 * bottom bar and the discount section. Selection, edit, coupon and settle paths share
 * mChooseGoodsList, chooseNumber and the platform coupon and code fields, so requestSettle and the
 * coupon actions depend on a prior recount. editeCar toggles edit mode, where the bottom button
 * deletes the chosen lines instead of settling, and leaving edit mode can push the edited
 * quantities to the server.
 */
package com.peldetec.baozi.ui.shop_car;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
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
import com.peldetec.baozi.ui.HomeActivity;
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
import com.peldetec.lib.nettool.base.BaseFragment;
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
import com.peldetec.libdata.sku.listener.SubmitSpecCombListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * View for ShopcarPresenter, and also the click listener for the cart adapters, the platform
 * coupon dialog and the login prompt. initView builds the adapters and the Handler that the later
 * data callbacks use.
 */
public class ShopCarFragment extends BaseFragment<ShopcarPresenter> implements ShopCarContract.View, ShopCarContentAdapte.OnCouponClickLintener, ShopCarLikeAdapte.onHotClickLintener, ShopPreferentialAdapte.OnOfferClickLintener, PlatformCouponDialog.OnCouponClickLintener,
        ShopCarUnloginAdapter.OnLoginClickLintener {
    /**
     * Tag used for the KLog calls in this class.
     */
    private static String TAG = "ShopCarActivity";
    private SimpleToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvShopCar;
    private StateView stateView;
    private BCheckBox bCheckBox;
    private LinearLayout llchooseAll, lltotalAccount;
    private TextView tvCommit;
    private ShopCarContentAdapte shoCarContentAdapter;
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;
    private ShopCarLikeAdapte guesslikeAdapte;
    private List<GoodsBean> likeGoodsList;
    /**
     * Cart grouped by shop, replaced by each cart response. It is null until the first response
     * arrives, and initChooseListener, initChose and requestSettle loop over it without a null
     * check.
     */
    private List<ShopCarBean2.CartBean> cartBeanList;
    /**
     * Rebuilt by every initChooseListener run, with one ShopChooseGoodsInfo for each counted line.
     */
    private List<ShopChooseGoodsInfo> mChooseShopGoodsList;
    private ShopPreferentialAdapte preferentialAdapte;
    /**
     * Number of platform codes accepted, set from the size of mplatformCouponList after a
     * verification or from the code dialog; passed to the discount section.
     */
    private int mCodeCount;
    /**
     * mGoodsMoney is the sum of price × quantity over buyable lines, and mShopOfferMoney is the
     * sum of the per-shop coupon amounts. The two platform amounts come from the coupon dialog and
     * from code verification. The displayed total is goods minus all three discounts.
     */
    private double mplatformCodeMoney, mPlatformCouponMoney, mGoodsMoney, mShopOfferMoney;
    private Handler handler;
    private List<ShopCouponInfo.CouponsBean> shopCouponsList;
    private ShopCarUnloginAdapter carUnloginAdapter;
    private ShopCarEmptyAdapter carEmptyAdapterar;
    /**
     * mloginmode goes to the login-prompt section: 0 when logged in, 1 when not. mHomemode goes to
     * the empty-cart section: 1 when a loaded cart is empty, otherwise 0.
     */
    private int mloginmode = 0, mHomemode = 0;
    private boolean isLogin, isVisibleToUser;
    private boolean isEdite = false;
    /**
     * Set after showSku adds the preset attribute for a goods item with one spec and one item, so
     * that preset is added only once for the life of this fragment.
     */
    private boolean isFisrtOption;
    /**
     * True until the first recommended-goods response. While it is true, initData shows the
     * loading state and requests that list, showError shows the retry view, and chooseAllGoods
     * ignores checkbox changes.
     */
    private boolean isFirst;

    private PlatformCodeDialog postageDialog;

    private List<String> mplatformCouponList;
    /**
     * Raised by initChose just before it unchecks the select-all box in code. The next
     * chooseAllGoods call then consumes and clears it, so the lines the user checked are not all
     * unchecked.
     */
    private boolean isShopCheck;
    private boolean isCommitOrder;
    /**
     * Platform coupon id sent with the order and passed to the order screen; cleared on refresh
     * and whenever an item's spec or later-status changes.
     */
    private String mplatformCouponId = "";
    /**
     * Platform code string sent as coupon_code. A verification response can put several codes
     * here, separated by commas.
     */
    private String mplatformCodeId = "";
    /**
     * Passed to PlatformCouponDialog; set from its callback and reset to true when an item is
     * moved or its spec is changed.
     */
    private boolean mIsUsedCoupon = true;
    private String languageType;
    /**
     * Quantity of the cart line whose spec is being changed, used as the start value in the spec
     * dialog. mQuality holds the quantity picked in that dialog.
     */
    private int mQuantity;
    private int mQuality;
    private String mOpitions, mCartId;
    /**
     * Attributes preselected in the spec dialog. Submitting the dialog replaces this with the
     * returned list, so the next opening starts from the last choice.
     */
    private List<ProductModel.AttributesEntity.AttributeMembersEntity> defaultAttrList = new ArrayList<>();
    private RelativeLayout rl_bottom;
    private TextView tvOfferMoney;
    private TextView tvAllPrice;
    /**
     * Its meaning depends on the last writer. initChooseListener fills it with counted lines,
     * initChose with checked lines, and requestSettle with buyable lines. The delete and settle
     * actions read whatever it holds at that moment.
     */
    private List<ShopCarBean2.CartBean.GoodsBean> mChooseGoodsList = new ArrayList<>();
    private List<ShopCarBean2.CartBean.GoodsBean> mAllList = new ArrayList<>();
    /**
     * 1 when the loaded cart has shops, 0 when it is empty; passed to the discount section.
     */
    private int mPrefenrent;
    /**
     * Last select-all state applied to the items. chooseAllGoods acts only when the requested
     * state differs from it.
     */
    private boolean chooseAll;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Count of lines counted by the last initChooseListener run. A value of 0 blocks the coupon,
     * code and settle actions.
     */
    private int chooseNumber;

    @Override
    protected ShopcarPresenter createPresenter() {
        return new ShopcarPresenter();
    }

    @Override
    protected void initView(View view) {
        toolBar = view.findViewById(R.id.toolbar);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        ImmersionBar.setTitleBar(getActivity(), toolBar);

        rvShopCar = view.findViewById(R.id.rv_shop_car);
        lltotalAccount = view.findViewById(R.id.ll_total_account);
        llchooseAll = view.findViewById(R.id.ll_choose_all);
        bCheckBox = view.findViewById(R.id.cb_choose_all);
        stateView = view.findViewById(R.id.stateView);
        tvCommit = view.findViewById(R.id.tv_commit);
        rl_bottom = view.findViewById(R.id.rl_bottom);
        tvOfferMoney = view.findViewById(R.id.tv_offer_money);
        tvAllPrice = view.findViewById(R.id.tv_all_price);
        initRecyclerView();
        // Makes the first initData show the loading state and fetch the recommended list.
        isFirst = true;
        languageType = GlobalUtils.getLanguageType();
        initEvent();
        // Created on the main thread. The RxBus callback and the delayed discount update post to
        // it.
        handler = new Handler();
        setDelegateAdapter();
        initData();

        // Casts the host to HomeActivity to reuse its analytics instance, so this fragment only
        // works inside that activity. The analytics calls come from user actions and edit toggles.
        firebaseAnalytics = ((HomeActivity) getActivity()).mFirebaseAnalytics;
    }

    @Override
    public void initData() {
        if (NetworkUtils.isConnected(getActivity())) {
            if (isFirst) {
                stateView.showLoading();
                mPresenter.requestGuessData(AppConstants.T, 2);
            }
            // Re-read on every call, so after showError clears the stored login this call takes
            // the logged-out branch.
            isLogin = GlobalUtils.isLogin();
            if (isLogin) {
                if (carUnloginAdapter != null) {
                    mloginmode = 0;
                    carUnloginAdapter.setData(mloginmode);
                }
                Map<String, String> params = new ArrayMap<>();
                params.put("t", AppConstants.T);
                mPresenter.requestShoppingCarData(params);
            } else {
                rl_bottom.setVisibility(View.GONE);

                if (carUnloginAdapter != null) {
                    mloginmode = 1;
                    carUnloginAdapter.setData(mloginmode);
                }
                if (shoCarContentAdapter != null) {
                    // Clears the list in place, so the content section is handed the same list
                    // instance, now empty, or null if no cart has loaded yet.
                    if (cartBeanList != null && cartBeanList.size() > 0) {
                        cartBeanList.clear();
                    }
                    shoCarContentAdapter.setData(cartBeanList, false, languageType);
                }

                mHomemode = 0;
                if (carEmptyAdapterar != null) {
                    carEmptyAdapterar.setData(mHomemode);
                }
                if (preferentialAdapte != null) {
                    mCodeCount = 0;
                    isEdite = false;
                    mplatformCodeMoney = mGoodsMoney = mPlatformCouponMoney = 0;
                    preferentialAdapte.setData(false, mCodeCount, mplatformCodeMoney, mPlatformCouponMoney, mGoodsMoney, 0, languageType);
                }
                toolBar.setRightText("");
            }

            // Runs for both branches. It zeroes the code count and amounts and passes 0 as the
            // section flag; the real totals return when the cart response reaches
            // initChooseListener. mplatformCouponList is not cleared here.
            if (preferentialAdapte != null) {
                mCodeCount = 0;
                mplatformCodeMoney = mGoodsMoney = mPlatformCouponMoney = 0;
                preferentialAdapte.setData(isEdite, mCodeCount, mplatformCodeMoney, mPlatformCouponMoney, mGoodsMoney, 0, languageType);
            }
        } else {
            // Reset so the next attempt, such as a retry click, shows loading and fetches the
            // recommended list again.
            isFirst = true;
            toolBar.setRightText("");
            stateView.showRetry(false);
            ReminderUtils.showMessage(R.string.no_net);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_car;
    }

    /**
     * Adds the sections in display order: login prompt, empty cart, cart lines, discounts, title,
     * recommended goods. cartBeanList and likeGoodsList are still null here; data reaches the
     * adapters later through their setData calls.
     */
    private void setDelegateAdapter() {
        carUnloginAdapter = new ShopCarUnloginAdapter(getActivity(), mloginmode);

        delegateAdapter.addAdapter(carUnloginAdapter);
        carUnloginAdapter.setOnLoginClickListener(this);

        carEmptyAdapterar = new ShopCarEmptyAdapter(getActivity(), mHomemode);
        delegateAdapter.addAdapter(carEmptyAdapterar);

        shoCarContentAdapter = new ShopCarContentAdapte(getActivity(), cartBeanList, isEdite, languageType);

        delegateAdapter.addAdapter(shoCarContentAdapter);
        // Any change to a line's checkbox in the content section runs initChose, which recounts
        // the checked lines and syncs the select-all box.
        shoCarContentAdapter.setShopChooseListener(() -> {
                    initChose();
                }
        );
        shoCarContentAdapter.setOnShopClickListener(this);
        preferentialAdapte = new ShopPreferentialAdapte(getActivity(), isEdite, mCodeCount, mplatformCodeMoney, mPlatformCouponMoney, mGoodsMoney, mPrefenrent, languageType);
        preferentialAdapte.setOnOfferClickListener(this);
        delegateAdapter.addAdapter(preferentialAdapte);

        //title
        ShopCarTitleAdapte shopCarTitleAdapte = new ShopCarTitleAdapte(getActivity());
        delegateAdapter.addAdapter(shopCarTitleAdapte);
        guesslikeAdapte = new ShopCarLikeAdapte(getActivity(), likeGoodsList, languageType);
        guesslikeAdapte.setOnHotClickListener(this);
        delegateAdapter.addAdapter(guesslikeAdapte);
    }

    private void initRecyclerView() {
        // The DelegateAdapter is bound to this layout manager, which lays the sections out one
        // after another vertically.
        virtualLayoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);
        rvShopCar.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvShopCar.setAdapter(delegateAdapter);
    }

    /**
     * RxBus subscription created in initEvent and disposed in onDestroy.
     */
    private Disposable subscribe;

    /**
     * Listens for ShopCarEvent and posts the handling to the main-thread Handler, because initData
     * and editeCar touch views.
     */
    private void initEvent() {
        subscribe = RxBus.getDefault().toObservable(ShopCarEvent.class)
                .subscribe(new Consumer<ShopCarEvent>() {
                    @Override
                    public void accept(final ShopCarEvent event) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only type 1 events are handled. They clear the platform
                                // discounts and reload. isEdite is forced to true so that editeCar
                                // flips it back to false and takes the leave-edit path. Because
                                // the argument is true, no quantities are submitted. Either way
                                // the screen ends outside edit mode.
                                if (event.getType() == 1) {
                                    mPlatformCouponMoney = 0;
                                    mplatformCodeMoney = 0;
                                    mplatformCouponId = "";
                                    KLog.info("HomeRankingInfo", "购物车刷新");
                                    initData();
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

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                editeCar(false);
            }
        });
        llchooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets a tap anywhere in the select-all row toggle the checkbox.
                bCheckBox.setChecked(!bCheckBox.isChecked(), true);
            }
        });

        // The listener is detached first so the initial uncheck does not reach chooseAllGoods.
        bCheckBox.setOnCheckedChangeListener(null);
        bCheckBox.setChecked(false);
        bCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            chooseAllGoods(isChecked);
        });
        tvCommit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The same button deletes or settles. In edit mode it asks for confirmation and
                // deletes, but only when mChooseGoodsList has entries; otherwise it goes to
                // sureCommitOrder.
                if (isEdite) {
                    if (mChooseGoodsList != null && mChooseGoodsList.size() > 0) {
                        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                .setMessage(R.string.shop_car_del_message)
                                .setNegativeButton(R.string.dialog_cancel, null)
                                .setPositiveButton(R.string.dialog_sure, (dialog1, which) -> {
                                    requestDelChooseGoods();
                                }).show();
                    }
                } else {
                    sureCommitOrder();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh drops every platform coupon and code. finishRefresh runs right
                // away, without waiting for the reload response.
                mPlatformCouponMoney = 0;
                mplatformCodeMoney = 0;
                mplatformCouponId = "";
                initData();
                refreshlayout.finishRefresh();
                if(mplatformCouponList !=null && mplatformCouponList.size() >0){
                    mplatformCouponList.clear();
                }
                mplatformCodeId = "";

            }
        });
    }

    //提交编辑后的商品数量
    public void requestEditCarts() {
        List<RequestOrderEditeBean> orderEditeList = new ArrayList<>();
        if (cartBeanList != null && cartBeanList.size() > 0) {
            for (ShopCarBean2.CartBean cartBean : cartBeanList) {
                List<ShopCarBean2.CartBean.GoodsBean> goods = cartBean.getGoods();
                if (goods != null && goods.size() > 0) {
                    for (ShopCarBean2.CartBean.GoodsBean bean : goods) {
                        RequestOrderEditeBean orderEdite = new RequestOrderEditeBean();
                        orderEdite.setCart_id(bean.getCart_id());
                        orderEdite.setQuantity(bean.getQuantity() + "");
                        orderEditeList.add(orderEdite);
                    }
                }
            }
        }

        if (orderEditeList.isEmpty()) {
            return;
        }

        Gson gson = new Gson();
        String data = gson.toJson(orderEditeList);
        Map<String, String> params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        params.put("data", data);
        KLog.info(TAG, "data:" + data);
        mPresenter.requestEditCartsGoods(params);
    }

    /**
     * Accessors for the select-all state that chooseAllGoods compares against.
     */
    public boolean isChooseAll() {
        return chooseAll;
    }

    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
    }

    //删除选中的商品
    public void requestDelChooseGoods() {
        StringBuilder sb = new StringBuilder();
        for (ShopCarBean2.CartBean.GoodsBean bean : mChooseGoodsList) {
            String cart_id = bean.getCart_id();
            sb.append(cart_id + ",");
        }
        if (!FormatUtil.isNull(sb.toString()) && sb.length() > 0) {
            String cartId = sb.substring(0, sb.length() - 1);
            KLog.info(TAG, "cart_ids:" + cartId);
            Map<String, String> params = new ArrayMap<>();
            params.put("t", AppConstants.T);
            params.put("cart_ids", cartId);
            mPresenter.requestDelCartsGoods(params);
        }
    }

    @Override
    public void showError(String errorMsg, boolean flag) {
        if (flag) {
            GlobalUtils.putLoginState(false);
            GlobalUtils.putToken("");
            initData();
        } else if (isFirst) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(errorMsg);
    }

    @Override
    public void showhoppingCarInfo(ShopCarBean2 shopCarBean2) {
        if (shopCarBean2 != null) {
            cartBeanList = shopCarBean2.getCart() == null ? new ArrayList<>() : shopCarBean2.getCart();
            KLog.info(TAG, "cartBeanList:" + cartBeanList.size());
            if (cartBeanList == null || cartBeanList.size() <= 0) {
                isEdite = false;
                mPrefenrent = 0;
                //购物车无数据
                if (shoCarContentAdapter != null) {
                    shoCarContentAdapter.setData(cartBeanList, false, languageType);
                }
                toolBar.setRightText("");
                mHomemode = 1;
                if (carEmptyAdapterar != null) {
                    carEmptyAdapterar.setData(mHomemode);
                }
                rl_bottom.setVisibility(View.GONE);
            } else {
                mHomemode = 0;
                mPrefenrent = 1;
                if (isEdite) {
                    toolBar.setRightText("" + getResources().getString(R.string.shop_car_finish));
                } else {
                    toolBar.setRightText("" + getResources().getString(R.string.shop_car_edit));
                    // Outside edit mode the bottom bar shows totals instead of the select-all row.
                    // In edit mode the row visibility is left as editeCar set it.
                    llchooseAll.setVisibility(View.GONE);
                    lltotalAccount.setVisibility(View.VISIBLE);
                }
                if (shoCarContentAdapter != null) {
                    shoCarContentAdapter.setData(cartBeanList, isEdite, languageType);
                }
                rl_bottom.setVisibility(View.VISIBLE);
                if (carEmptyAdapterar != null) {
                    carEmptyAdapterar.setData(mHomemode);
                }
            }
            // Runs for an empty cart too; its loops then do nothing, and every total and count
            // drops to zero.
            initChooseListener();
        }
    }

    @Override
    public void showGuessLikeInfo(GuessLikeBean guessLikeBean) {
        if (guessLikeBean != null) {
            isFirst = false;
            stateView.showContent();
            likeGoodsList = guessLikeBean.getLike();
            if (guesslikeAdapte != null) {
                guesslikeAdapte.setData(likeGoodsList);
            }
        }
    }

    @Override
    public void showHomeShopMall(ShopCouponInfo couponInfo) {
        if (couponInfo != null) {
            shopCouponsList = couponInfo.getCoupons();
            ShopCouponDialog postageDialog = new ShopCouponDialog();
            postageDialog.setPostageBean(shopCouponsList, languageType);
            postageDialog.show(getActivity().getSupportFragmentManager(), "posatge");
            postageDialog.setOnCouponClickListener(new ShopCouponDialog.OnCouponClickLintener() {
                @Override
                public void OnGoodsClick(String couponId) {
                    Map<String, String> params = new ArrayMap<>();
                    params.put("t", AppConstants.T);
                    params.put("coupon_id", couponId);
                    params.put("type", "1");
                    params.put("source", "3");
                    mPresenter.requescollarCoupon(params);
                }
            });
        }
    }

    @Override
    public void showcollarCoupon(ShopCollarCouponInfo couponInfo) {
        if (couponInfo != null) {
            // is_collar equal to 1 shows the success text; any other value shows the other
            // message.
            if (couponInfo.getIs_collar() == 1) {
                ReminderUtils.showMessage("" + getResources().getString(R.string.shop_car_coupon_suc));
            } else {
                ReminderUtils.showMessage("" + getResources().getString(R.string.shop_car_coupon_more));
            }
        }
    }

    @Override
    public void showCarLaterGoods(GoodsTemporaryInfo goodsMainInfo) {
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
        ReminderUtils.showMessage(R.string.shop_car_del_success);
        EventBus.getDefault().post(new CarNumEvent());
        initData();
        editeCar(false);
    }

    /**
     * Flips isEdite and updates the screen for the new mode. Entering edit mode clears the code,
     * shows select-all, sets the button to a delete count of 0 and reloads. Leaving shows totals
     * and, when isdate is false, submits quantities through requestEditCarts.
     */
    private void editeCar(boolean isdate) {
        // The flag flips before the adapter check, so it changes even if the content adapter is
        // missing.
        isEdite = !isEdite;
        if (shoCarContentAdapter != null) {
            if (isEdite) {
                mplatformCodeId = "";
                firebaseAnalytics.logEvent("Cart_edit",null);
                toolBar.setRightText("" + getResources().getString(R.string.shop_car_finish));
                llchooseAll.setVisibility(View.VISIBLE);
                lltotalAccount.setVisibility(View.GONE);
                // Reloading lets initChooseListener rebuild the lists under the edit-mode rule,
                // where every line counts, once the cart returns.
                initData();
                tvCommit.setText(getResources().getString(R.string.shop_car_del) + "(" + 0 + ")");
            } else {
                llchooseAll.setVisibility(View.GONE);
                lltotalAccount.setVisibility(View.VISIBLE);
                toolBar.setRightText("" + getResources().getString(R.string.shop_car_edit));
                if (!isdate) {
                    requestEditCarts();
                }
                mplatformCodeId = "";
            }
            // Passes the current amounts to the discount section. initData zeroes them if it ran
            // above.
            if (preferentialAdapte != null) {
                preferentialAdapte.setData(isEdite, mCodeCount, mplatformCodeMoney, mPlatformCouponMoney, mGoodsMoney, mPrefenrent, languageType);
            }
            shoCarContentAdapter.setEdit(isEdite);
        }
    }

    @Override
    public void OnShopCouponClick(String shopId) {
        firebaseAnalytics.logEvent("Cart_receive_coupon",null);
        Map<String, String> params = new HashMap<>();
        params.put("t", "2");
        params.put("shop_id", shopId);
        mPresenter.requesHomeShopMall(params);
    }

    @Override
    public void OnShopGoodsClick(String goodId) {

        // Logs that the goods detail was opened from the cart, then routes to the detail screen
        // with the goods id.
        Bundle bundle = new Bundle();
        bundle.putString("from","cart");
        firebaseAnalytics.logEvent("Detail_to_details_from",bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putString("goods_id", goodId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle2);
    }

    @Override
    public void OnShopInnerLaterClick(String card_id) {
        //稍后再购买
        if (mPlatformCouponMoney + mplatformCodeMoney > 0) {
            new ConfirmDialog(getActivity(), "" + getResources().getString(R.string.shop_car_save_for_later),
                    "" + getResources().getString(R.string.shop_car_specification_on)).show(new ConfirmDialog.onClick() {
                @Override
                public void commit(ConfirmDialog dialog) {
                    mPlatformCouponMoney = 0;
                    mplatformCodeMoney = 0;
                    mplatformCouponId = "";
                    mIsUsedCoupon = true;
                    Map<String, String> params = new HashMap<>();
                    params.put("t", "2");
                    params.put("cart_id", card_id);
                    mPresenter.requesCarLaterGoods(params);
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
            Map<String, String> params = new HashMap<>();
            params.put("t", "2");
            params.put("cart_id", card_id);
            mPresenter.requesCarLaterGoods(params);
        }
        editeCar(false);
    }

    @Override
    public void OnShopDetailClick(String shop_id, String classify_name) {
        Bundle bundle = new Bundle();
        bundle.putString("classify_name", classify_name);
        bundle.putString("shop_id", shop_id);
        ARouterUtil.goActivity("/goods/merchant_store", bundle);
    }

    @Override
    public void onGoodsClassifyClick(final String goods_id, final int quantity, String opitions, String cart_id) {
        //规格选择
        if (mPlatformCouponMoney + mplatformCodeMoney > 0) {
            new ConfirmDialog(getActivity(), "" + getResources().getString(R.string.shop_car_specification_change), "" + getResources().getString(R.string.shop_car_specification_on)).show(new ConfirmDialog.onClick() {
                @Override
                public void commit(ConfirmDialog dialog) {
                    mPlatformCouponMoney = 0;
                    mplatformCodeMoney = 0;
                    mIsUsedCoupon = true;
                    mplatformCouponId = "";
                    // Kept in fields because showSku and its submit callback run later, after the
                    // async detail response.
                    mQuantity = quantity;
                    mOpitions = opitions;
                    mCartId = cart_id;
                    Map<String, String> params = new HashMap<>();
                    params.put("t", "2");
                    params.put("goods_id", goods_id);
                    params.put("currency", "2");
                    mPresenter.requestCarGoods(params);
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
            Map<String, String> params = new HashMap<>();
            params.put("t", "2");
            params.put("goods_id", goods_id);
            params.put("currency", "2");
            mPresenter.requestCarGoods(params);
        }
    }

    /**
     * The callbacks from here to showCarNewContent do nothing on this screen.
     */
    @Override
    public void showCarLaterNewGoods(Object o) {

    }

    @Override
    public void showCartShopCouponList(CartShopCouponInfo info) {

    }

    @Override
    public void showCustomerCodeList(CartShopCouponCodeInfo infos) {

    }

    @Override
    public void showExchangeCode(Object o) {

    }

    @Override
    public void showCarNewContent(ShopCarNewBean bean) {
    }

    @Override
    public void onHotClick(String goodId) {
        Bundle bundle2 = new Bundle();
        bundle2.putString("goods_id", goodId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle2);
    }


    @Override
    public void OnPlatFormCodeClick() {
        firebaseAnalytics.logEvent("Cart_click_promo_code",null);
        //平台卷码
        if (chooseNumber == 0) {
            ReminderUtils.showMessage(getResources().getString(R.string.shop_car_plese_chose_goods) + " ");
            return;
        }
        postageDialog = new PlatformCodeDialog();
        postageDialog.setPostageBean(mplatformCouponList, mplatformCodeMoney, languageType);
        postageDialog.show(getActivity().getSupportFragmentManager(), "posatge");
        postageDialog.setOnCodeClickListener(new PlatformCodeDialog.OnCodeClickLintener() {
            @Override
            public void OnCodeCommitClick(String coutnt) {
                //平台码提交
                String data = requestSettle();
                Map<String, String> params = new ArrayMap<>();
                params.put("t", AppConstants.T);
                params.put("coupon_code", mplatformCodeId + "");
                params.put("last_coupon_type", "2");
                params.put("last_coupon_number", coutnt + "");
                params.put("data", data);

                KLog.info("HomeRankingInfo", "mplatformCodeId: " + mplatformCodeId);
                KLog.info("HomeRankingInfo", "couponId: " + coutnt);
                KLog.info("HomeRankingInfo", "content: " + data);

                mPresenter.requestVerrifyInfo(params);
            }

            @Override
            public void OnCodeReCommitClick(String coutnt) {
                //平台码已使用
                String data = requestSettle();
                Map<String, String> params = new ArrayMap<>();
                params.put("t", AppConstants.T);
                // Same request with an empty coupon_code, so only the code from the dialog is sent
                // with the settle data.
                params.put("coupon_code", "");
                params.put("last_coupon_type", "2");
                params.put("last_coupon_number", coutnt + "");
                params.put("data", data);

                KLog.info("HomeRankingInfo", "mplatformCodeId: " + mplatformCodeId);
                mPresenter.requestVerrifyInfo(params);
            }

            @Override
            public void OnCodeClsoseClick(List<String> mplatformCodeList) {
                //关闭按钮
                initChooseListener();
            }

            @Override
            public void OnCodeEmptyClick(double codeMoney, int couponUsed, String mplatformCode) {
                // The dialog reports the remaining code string, count and amount. They replace the
                // local values and the code list is emptied.
                mplatformCodeId = mplatformCode;
                mCodeCount = couponUsed;
                mplatformCodeMoney = codeMoney;
                mplatformCouponList.clear();
            }
        });
    }

    @Override
    public void showVerifyCouponCode(ShopCodeInfo codeInfo) {
        if (codeInfo != null) {
            ShopCodeInfo.CouponCodeBean coupon_code = codeInfo.getCoupon_code();
            mplatformCodeId = coupon_code.getCode();
            ReminderUtils.showMessage(coupon_code.getMsg());
            mplatformCodeMoney = coupon_code.getTotal_discount_amount();
            int is_discount = coupon_code.getIs_discount();
            if (is_discount == 1) {
                mplatformCouponList = new ArrayList<>();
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

    @Override
    public void showCarGoodsDetail(GoodsMainInfo goodsMainInfo) {
        if (goodsMainInfo != null) {
            GoodsMainInfo.GoodsBean goods = goodsMainInfo.getGoods();
            showSku(goods, goods.getGoods_id());
        }
    }

    @Override
    public void OnCouponPlatformClick() {
        //平台卷
        if (chooseNumber == 0) {
            ReminderUtils.showMessage(getResources().getString(R.string.shop_car_plese_chose_goods) + " ");
            return;
        }
        firebaseAnalytics.logEvent("Cart_click_coupon",null);
        String content = requestSettle();
        Map<String, String> params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        params.put("data", content);
        mPresenter.requestVerifyCouponInfo(params);
        KLog.info("HomeRankingInfo", "content: " + content);
    }

    @Override
    public void showOrderSure(GoodsBalanceInfo2 goodsBalanceInfo) {
        String data = requestSettle();
        firebaseAnalytics.logEvent("Cart_Settlement", null);
        Bundle bundle = new Bundle();
        bundle.putString("customer_coupon_id", mplatformCouponId);
        bundle.putString("coupon_code", mplatformCodeId);
        bundle.putString("goods_data", data);
        bundle.putParcelable("order_car_info", goodsBalanceInfo);
        ARouterUtil.goActivity("/order/order_car_activity", bundle);
    }

    @Override
    public void showVerifyCouponInfo(VerifyCouponInfo verifyCouponInfo) {
        if (verifyCouponInfo != null) {
            VerifyCouponInfo.ResultBean result = verifyCouponInfo.getResult();
            mplatformCodeId = result.getCode();
            String msg = result.getMsg();
            mplatformCodeMoney = Double.parseDouble(result.getTotal_discount_amount());
            if (Integer.parseInt(result.getIs_success()) == 1) {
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

    @Override
    public void showReceiveCouponAction(Object o) {

    }

    @Override
    public void showNewOrderSure(GoodsBalanceInfo3 goodsBalanceInfo2) {

    }

    /**
     * Applies the select-all box to every shop and line. It returns early, resetting chooseAll and
     * isShopCheck, when initChose caused the change or before the first load. For example,
     * initChose unchecks the box because 2 of 3 lines are checked; the call that follows returns
     * here and those 2 lines stay checked.
     */
    public void chooseAllGoods(boolean isChecked) {
        //全选
        if (isShopCheck || isFirst) {
            chooseAll = false;
            isShopCheck = false;
            return;
        }
        //不等于全选时
        if (cartBeanList != null && isChecked != chooseAll) {
            for (ShopCarBean2.CartBean cartBean : cartBeanList) {
                cartBean.setChecked(isChecked);
                List<ShopCarBean2.CartBean.GoodsBean> goods = cartBean.getGoods();
                for (ShopCarBean2.CartBean.GoodsBean bean : goods) {
                    bean.setChecked(isChecked);
                }
            }
            KLog.info(TAG, "全选了");
            setChooseAll(isChecked);
            initChooseListener();
            // Totals are recounted before the content section redraws its checkboxes.
            shoCarContentAdapter.chooseAll(isChecked);
        }
    }

    /**
     * Total quantity of the counted lines, shown on the settle button.
     */
    private int goodsCount;

    /**
     * Recomputes selection and money from cartBeanList. In edit mode every line counts. Otherwise
     * only buyable lines count, and only they add to mGoodsMoney. For each shop it sums the
     * counted lines and picks a coupon from that subtotal, then adds the shop's offer to
     * mShopOfferMoney. Last, it writes the total and the settle count, and after 500 ms the
     * discount text and section.
     */
    private void initChooseListener() {
        mChooseGoodsList.clear();
        mGoodsMoney = 0;
        goodsCount = 0;
        chooseNumber = 0;
        mShopOfferMoney = 0;
        mChooseShopGoodsList = new ArrayList<>();
        mChooseShopGoodsList.clear();
        for (ShopCarBean2.CartBean cartBean : cartBeanList) {
            List<ShopCarBean2.CartBean.GoodsBean> goods = cartBean.getGoods();
            List<ShopCarBean2.CartBean.CouponBean> couponBean = cartBean.getCoupon();
            double typeUnitePrice = 0;
            for (int i = 0; i < goods.size(); i++) {
                ShopCarBean2.CartBean.GoodsBean goodsBean = goods.get(i);
                // Price arrives as a string; a non-numeric value throws here.
                double unitePrice = Double.parseDouble(goodsBean.getPrice());
                int quantity = goodsBean.getQuantity();
                int on_sale = goodsBean.getOn_sale();
                String goods_id = goodsBean.getGoods_id();
                int temporary = goodsBean.getTemporary();
                String option_id = goodsBean.getOption_id();
                int stock = goodsBean.getStock();
                // In edit mode unbuyable lines count as well, so the delete and select-all counts
                // cover the whole cart; mGoodsMoney stays 0.
                if (isEdite) {
                    ShopChooseGoodsInfo shopChooseGoodsInfo = new ShopChooseGoodsInfo();
                    mChooseShopGoodsList.add(shopChooseGoodsInfo);
                    shopChooseGoodsInfo.setGoods_id(goods_id);
                    shopChooseGoodsInfo.setOption_id(option_id);
                    shopChooseGoodsInfo.setPrice(unitePrice + "");
                    shopChooseGoodsInfo.setQuantity(quantity);
                    typeUnitePrice = NumberUtils.doubleAdd(typeUnitePrice, unitePrice * quantity);
                    chooseNumber++;
                    goodsCount += quantity;
                    mChooseGoodsList.add(goodsBean);
                    mAllList.add(goodsBean);
                } else {
                    // A line is skipped when it has no option id or one only a single character
                    // long, no stock, on_sale other than 1, or temporary other than 0. Such a line
                    // adds nothing to counts, lists or money.
                    if (FormatUtil.isNull(option_id) || option_id.length() <= 1 || stock <= 0 || on_sale != 1 || temporary != 0) {

                    } else {
                        ShopChooseGoodsInfo shopChooseGoodsInfo = new ShopChooseGoodsInfo();
                        mChooseShopGoodsList.add(shopChooseGoodsInfo);
                        shopChooseGoodsInfo.setGoods_id(goods_id);
                        shopChooseGoodsInfo.setOption_id(option_id);
                        shopChooseGoodsInfo.setPrice(unitePrice + "");
                        shopChooseGoodsInfo.setQuantity(quantity);
                        // Example: price "12.5" and quantity 2 give 25.0, added both to this
                        // shop's subtotal and to mGoodsMoney.
                        double linePrice = unitePrice * quantity;
                        typeUnitePrice = NumberUtils.doubleAdd(typeUnitePrice, linePrice);
                        chooseNumber++;
                        goodsCount += quantity;
                        mChooseGoodsList.add(goodsBean);
                        mAllList.add(goodsBean);
                        mGoodsMoney = NumberUtils.doubleAdd(mGoodsMoney, linePrice);
                    }
                }

            }
            if (couponBean != null && couponBean.size() > 0) {
                for (int i = 0; i < couponBean.size(); i++) {
                    ShopCarBean2.CartBean.CouponBean couponBean1 = couponBean.get(i);
                    String limit = couponBean1.getLimit();
                    String amount = couponBean1.getAmount();
                    int customer_coupon_id = couponBean1.getCustomer_coupon_id();
                    // Coupons are scanned in list order, and the first one whose limit the shop
                    // subtotal reaches is applied, then the loop stops. Example: 2 items at 12.5
                    // give a subtotal of 25. With limits "30" then "20", the second coupon
                    // applies. limit is a money string such as "20.00", read like amount.
                    if (typeUnitePrice >= Double.parseDouble(limit)) {
                        cartBean.setOfferMoney(Double.parseDouble(amount));
                        cartBean.setCustomer_coupon_id(customer_coupon_id);
                        break;
                    }
                }
            }
            // The shop's offer is read from the bean, where the coupon loop above may just have
            // set it, and summed across shops.
            double offerMoney = cartBean.getOfferMoney();
            KLog.info(TAG, " initChooseListener  offerMoney:" + offerMoney);
            mShopOfferMoney = NumberUtils.doubleAdd(mShopOfferMoney, offerMoney);
        }
        // Example: goods 100, shop offers 10, platform coupon 5, code 3 give 82. A negative result
        // shows as $0.
        double totalPrice = mGoodsMoney - mShopOfferMoney - mPlatformCouponMoney - mplatformCodeMoney;
        if (totalPrice < 0) {
            tvAllPrice.setText("$" + "0");
        } else {
            tvAllPrice.setText("$" + NumberUtils.doubleToMoney(totalPrice));
        }
        // In edit mode the button shows the delete count, set by editeCar and initChose.
        if (!isEdite) {
            tvCommit.setText(getResources().getString(R.string.shop_car_settle) + "(" + goodsCount + ")");
        }
        KLog.info(TAG, " mGoodsMoney " + mGoodsMoney);
        // Captured now for the delayed label. The section update reads the fields again when the
        // task runs.
        final double offMoney = mShopOfferMoney + mPlatformCouponMoney + mplatformCodeMoney;
        // Runs 500 ms later on the main thread. onDestroy removes it if the fragment is destroyed
        // first. The label keeps its own Chinese text when languageType is empty or "zh", and
        // otherwise uses the localized suffix.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (preferentialAdapte != null) {
                    preferentialAdapte.setData(isEdite, mCodeCount, mplatformCodeMoney, mPlatformCouponMoney, mGoodsMoney, mPrefenrent, languageType);
                }
                if (FormatUtil.isNull(languageType)) {
                    tvOfferMoney.setText("优惠: $" + NumberUtils.doubleToMoney(offMoney));
                } else if (TextUtils.equals("zh", languageType)) {
                    tvOfferMoney.setText("优惠: $" + NumberUtils.doubleToMoney(offMoney));
                } else {
                    tvOfferMoney.setText("$" + NumberUtils.doubleToMoney(offMoney) + " " + getResources().getString(R.string.shop_car_discount_off));
                }
            }
        }, 500);
    }

    //选中的商品
    public void initChose() {
        mChooseGoodsList.clear();
        for (ShopCarBean2.CartBean cartBean : cartBeanList) {
            List<ShopCarBean2.CartBean.GoodsBean> goods = cartBean.getGoods();
            for (ShopCarBean2.CartBean.GoodsBean bean : goods) {
                boolean checked = bean.isChecked();
                if (checked) {
                    bean.setShop_id(cartBean.getShop_id());
                    mChooseGoodsList.add(bean);
                }
            }
        }
        if (isEdite) {
            tvCommit.setText(getResources().getString(R.string.shop_car_del) + "(" + mChooseGoodsList.size() + ")");
        }
        int choseSize = mChooseGoodsList.size();
        KLog.info(TAG, "choseSize List:" + choseSize + "  chooseNumber:" + chooseNumber);
        if (chooseNumber != 0) {
            if (choseSize == chooseNumber) {
                bCheckBox.setChecked(true);
            } else {
                isShopCheck = true;
                bCheckBox.setChecked(false);
            }
        } else {
            isShopCheck = true;
            bCheckBox.setChecked(false);
        }
    }

    @Override
    public void OnCouponUseClick(String couponId, double plaformCouponMoney, boolean isUsedCoupon) {
        //是否使用平台卷
        mPlatformCouponMoney = plaformCouponMoney;
        mplatformCouponId = couponId;
        mIsUsedCoupon = isUsedCoupon;
        initChooseListener();
    }

    /**
     * Opens the spec dialog for the line saved in onGoodsClassifyClick. Goods with exactly one
     * spec holding one item get that item preselected, once for this fragment, titled with the
     * first option's name. Submitting sends the new option and quantity for mCartId; the response
     * reaches showEditCartOption, which reloads.
     */
    private void showSku(GoodsMainInfo.GoodsBean goodsBean, String goodId) {
        if (goodsBean == null) {
            return;
        }
        String goodsImg = goodsBean.getCover();
        List<GoodsMainInfo.GoodsBean.SpecsBean> specsBeanList = goodsBean.getSpecs();
        if (!isFisrtOption && specsBeanList != null && specsBeanList.size() == 1) {
            GoodsMainInfo.GoodsBean.SpecsBean specsBean = specsBeanList.get(0);
            List<GoodsMainInfo.GoodsBean.SpecsBean.ItemsBean> items = specsBean.getItems();
            if (items != null && items.size() == 1) {
                String title = goodsBean.getOptions().get(0).getOption_name();
                ProductModel.AttributesEntity.AttributeMembersEntity entity = new ProductModel.AttributesEntity.AttributeMembersEntity(items.get(0).getId(), items.get(0).getId(), title);
                defaultAttrList.add(entity);
                isFisrtOption = true;
            }
        }
        SpecSelectDialog.showDialog(getActivity(), goodsImg, defaultAttrList, goodsBean, mQuantity, false).setShowGoodImgListener(new ShowGoodImgListener() {
            @Override
            public void displayImg(ImageView imageView, String imgUrl) {
                Glide.with(ShopCarFragment.this).load(imgUrl).into(imageView);
            }
        }).setSubmitSpecCombListener(new SubmitSpecCombListener() {
            @Override
            public void onSubmit(GoodsMainInfo.GoodsBean.OptionsBean skuEntity
                    , int quality, List<ProductModel.AttributesEntity.AttributeMembersEntity> attrList) {
                // Kept so the next spec dialog opens with this choice preselected.
                defaultAttrList = attrList;
                //点击规格回调
                mQuality = quality;
                String option_id = skuEntity.getId();
                //规格修改
                Map<String, String> params = new HashMap<>();
                params.put("t", "2");
                params.put("goods_id", goodId);
                params.put("cart_id", mCartId);
                params.put("option_id", option_id);
                params.put("quantity", mQuality + "");
                KLog.info(TAG, "goods_id：" + goodId + "cart_id ： " + mCartId + "option_id： " + option_id + " quantity:" + mQuality);
                mPresenter.requestEditCartOption(params);
            }
        });
    }

    /**
     * Builds the JSON sent as "data": one entry per shop with its shop_id, its goods and its
     * customer_coupon_id. It returns "" with a message when nothing is counted. It also refills
     * mChooseGoodsList with the buyable lines, using the same rule as initChooseListener, after
     * copying each shop's id and coupon id onto them.
     */
    public String requestSettle() {
        if (chooseNumber == 0) {
            ReminderUtils.showMessage(getResources().getString(R.string.shop_car_plese_chose_goods) + " ");
            return "";
        }

        if (mChooseGoodsList != null && mChooseGoodsList.size() > 0) {
            mChooseGoodsList.clear();
        }

        Map<String, List<RequestOrderSureBean.GoodsBean>> orerGoodslistGroup = new ArrayMap<>();
        Map<String, String> shopMap = new ArrayMap<>();
        List<RequestOrderSureBean.GoodsBean> goodsBeanList = null;
        List<String> shopIdList = new ArrayList<>();
        for (ShopCarBean2.CartBean cartBean : cartBeanList) {
            List<ShopCarBean2.CartBean.GoodsBean> goods = cartBean.getGoods();
            for (ShopCarBean2.CartBean.GoodsBean bean : goods) {
                String shop_id = cartBean.getShop_id();
                int customer_coupon_id = cartBean.getCustomer_coupon_id();
                bean.setCustomer_coupon_id(customer_coupon_id);
                bean.setShop_id(shop_id);
                bean.setCart_id(bean.getCart_id());
                int on_sale = bean.getOn_sale();
                String option_id = bean.getOption_id();
                int temporary = bean.getTemporary();
                int stock = bean.getStock();
                if (FormatUtil.isNull(option_id) || option_id.length() <= 1 || stock <= 0 || on_sale != 1 || temporary != 0) {
                } else {
                    bean.setCustomer_coupon_id(customer_coupon_id);
                    mChooseGoodsList.add(bean);
                }
            }
        }
        // Collects one shop id and coupon id pair for each shop that has a buyable line.
        stringCouponId = new ArrayList<>();
        // Groups lines by shop. The first line of a shop creates its list, and later lines go to
        // the most recently created list. That works because the lines arrive shop by shop: shop A
        // lines a1 and a2, then shop B line b1, give two groups.
        for (ShopCarBean2.CartBean.GoodsBean mChooseGoods : mChooseGoodsList) {
            String shop_id = mChooseGoods.getShop_id();
            int customer_coupon_id = mChooseGoods.getCustomer_coupon_id();
            if (!shopIdList.contains(shop_id)) {
                shopIdList.add(shop_id);
                goodsBeanList = new ArrayList<>();
                orerGoodslistGroup.put(shop_id, goodsBeanList);
                shopMap.put(shop_id, customer_coupon_id + "");
                shopCarGoodsInfo shopCarGoodsInfo = new shopCarGoodsInfo();
                shopCarGoodsInfo.setShopId(shop_id);
                shopCarGoodsInfo.setCouponId(customer_coupon_id);
                stringCouponId.add(shopCarGoodsInfo);
            }
            RequestOrderSureBean.GoodsBean goodsBean = new RequestOrderSureBean.GoodsBean();
            goodsBean.setCart_id(mChooseGoods.getCart_id());
            goodsBean.setOption_id(mChooseGoods.getOption_id());
            goodsBean.setQuantity(mChooseGoods.getQuantity() + "");
            goodsBean.setGoods_id(mChooseGoods.getGoods_id());
            goodsBean.setPrice(Double.parseDouble(mChooseGoods.getPrice()));
            goodsBeanList.add(goodsBean);
        }
        List<RequestOrderSureBean> orderSureBeanList = new ArrayList<>();
        Set<String> keySet = orerGoodslistGroup.keySet();
        for (String s : keySet) {
            List<RequestOrderSureBean.GoodsBean> goodsBeans = orerGoodslistGroup.get(s);
            RequestOrderSureBean orderSureBean = new RequestOrderSureBean();
            orderSureBean.setShop_id(s);
            orderSureBean.setGoods(goodsBeans);
            orderSureBeanList.add(orderSureBean);
        }
        List<String> couponidList = new ArrayList<>();
        Set<String> couponId = shopMap.keySet();
        for (String s : couponId) {
            String customer_coupon_id = shopMap.get(s);
            couponidList.add(customer_coupon_id);
        }
        // A null or empty coupon id is normalized to "" before it goes into request params and the
        // order bundle.
        if (FormatUtil.isNull(mplatformCouponId)) {
            mplatformCouponId = "";
        }
        // Pairs by index. Both ArrayMaps receive the same shop ids in the same order, so their key
        // sets iterate alike and couponidList.get(i) belongs to the shop of
        // orderSureBeanList.get(i).
        for (int i = 0; i < orderSureBeanList.size(); i++) {
            String couponid = couponidList.get(i);
            orderSureBeanList.get(i).setCustomer_coupon_id(Integer.parseInt(couponid));
        }
        Gson gson = new Gson();
        return gson.toJson(orderSureBeanList);
    }

    private List<shopCarGoodsInfo> stringCouponId;

    /**
     * Submits the order check. requestSettle refills mChooseGoodsList first, so the method stops
     * when no line is buyable. The response reaches showOrderSure, which opens the order screen.
     */
    private void sureCommitOrder() {
        String data = requestSettle();
        if (mChooseGoodsList == null || mChooseGoodsList.size() == 0) {
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        params.put("customer_coupon_id", mplatformCouponId);
        params.put("coupon_code", mplatformCodeId);
        params.put("data", data);
        KLog.info(TAG, "data：" + data);
        mPresenter.requestOrderSure(params);
    }

    @Override
    public void showVerifyCoupon(PlatformCouponInfo couponInfo) {

    }

    @Override
    public void showAddLaterCarts(Object o) {

    }

    @Override
    public void showAddLaterGoodsToCartsAll(Object o) {

    }

    @Override
    public void showClearLaterGoodsToCartsAll(Object o) {
    }

    @Override
    public void showPlatformCoupon(PlatformCouponData platformCouponData) {
        if (platformCouponData != null) {
            List<PlatformCouponData.PlatformCouponListBean> platform_coupon_list = platformCouponData.getPlatform_coupon_list();
            PlatformCouponDialog postageDialog = new PlatformCouponDialog();
            postageDialog.setPostageBean(platform_coupon_list, mIsUsedCoupon);
            postageDialog.setOnCouponClickListener(this);
            postageDialog.show(getActivity().getSupportFragmentManager(), "posatge");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(subscribe!= null && !subscribe.isDisposed()){
            subscribe.dispose();
            subscribe = null;
        }
        // Posted tasks, such as the delayed discount text, would otherwise run on a detached
        // fragment.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void OnLoginClick() {
        ARouterUtil.goActivity("/login/login_activity");
    }
}
