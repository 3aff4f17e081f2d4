/*
 * Runs the shopping cart screen. It loads the cart's shop groups, save-for-later goods and
 * unavailable goods through the presenter, and shows them with guess-you-like goods as stacked
 * sections of one RecyclerView. It also keeps selection, edit mode and price totals in step with
 * each other. Results come back through the ShopCarContract.View methods named show…, which store
 * the lists in fields, pass them to the section adapters and recompute prices. Most server-side
 * changes (delete, quantity or spec edit, moving later goods) end by calling initData to reload.
 * Coupon ids and coupon codes picked in dialogs are kept in fields and folded into the next cart
 * request or the settle payload.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.shop_car.adapter.ShopCarContentAdapte2;
import com.peldetec.baozi.ui.shop_car.adapter.ShopCarEmptyAdapter;
import com.peldetec.baozi.ui.shop_car.adapter.ShopCarInvalidAdapte;
import com.peldetec.baozi.ui.shop_car.adapter.ShopCarLaterAdapte2;
import com.peldetec.baozi.ui.shop_car.adapter.ShopCarLikeAdapte;
import com.peldetec.baozi.ui.shop_car.adapter.ShopCarLikeAdapte2;
import com.peldetec.baozi.ui.shop_car.adapter.ShopCarTitleAdapte;
import com.peldetec.baozi.ui.shop_car.adapter.ShopCarUnloginAdapter;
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
import com.peldetec.libdata.bean.personal.ShopCarGoodsInfo2;
import com.peldetec.libdata.bean.personal.ShopCouponCodeInfo;
import com.peldetec.libdata.bean.personal.ShopCouponGoodsInfo;
import com.peldetec.libdata.dialog.coupon.PlatformCodeDialog;
import com.peldetec.libdata.dialog.coupon.ShopCouponDialog;
import com.peldetec.libdata.dialog.shopCar.ConfirmDialog;
import com.peldetec.libdata.dialog.shopCar.ShopCarCodeDialog;
import com.peldetec.libdata.dialog.shopCar.ShopCarCouponDialog;
import com.peldetec.libdata.dialog.shopCar.ShopCarMoneyDialog;
import com.peldetec.libdata.dialog.shopCar.ShopCarTipsDialog;
import com.peldetec.libdata.dialog.skuDialog.SpecSelectDialog;
import com.peldetec.libdata.event.CarNumEvent;
import com.peldetec.libdata.event.ScuessEvent;
import com.peldetec.libdata.request_bean.RequestOrderEditeBean;
import com.peldetec.libdata.request_bean.RequestOrderSureNewBean;
import com.peldetec.libdata.sku.ProductModel;
import com.peldetec.libdata.sku.listener.ShowGoodImgListener;
import com.peldetec.libdata.sku.listener.SubmitSpecCombListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * ShopCarNewActivity
 * 购物车新版
 */

public class ShopCarNewActivity extends BaseActivity<ShopcarPresenter> implements ShopCarContract.View, ShopCarUnloginAdapter.OnLoginClickLintener, ShopCarContentAdapte2.OnCouponClickLintener,
        ShopCarLaterAdapte2.OnGoodsLaterClickLintener,ShopCarInvalidAdapte.OnGoodsInvalidClickListener,ShopCarLikeAdapte2.onHotClickLintener,ShopCarEmptyAdapter.OnHomeClickLintener {
    private static String TAG = "ShopCarActivity";
    private VirtualLayoutManager virtualLayoutManager;
    private RecyclerView rvShopCar,rv_goods_discount;
    private SimpleToolBar toolBar;
    /**
     * Quantity of the line whose spec is being changed. onGoodsCarOpitionClick stores it, and
     * showSku passes it to the spec dialog as the starting quantity.
     */
    private int mQuantity;
    /**
     * Quantity returned by the spec dialog on submit; it is sent as quantity in the edit-option
     * request.
     */
    private int mQuality;
    /**
     * Cart line whose spec is being changed. It is set before the goods detail is requested, so
     * the spec dialog's submit, which runs later, edits the right line.
     */
    private String mCartId;
    private String mOpitions;
    private StateView stateView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llchooseAll,lltotalAccount,ll_discount,ll_total_account;
    private RelativeLayout rl_bottom ,rl_coupon_code;
    private BCheckBox bCheckBox;
    private TextView tvCommit,tvOfferMoney,tvAllPrice;
    private DelegateAdapter delegateAdapter;
    private ShopCarUnloginAdapter carUnloginAdapter;
    private ShopCarEmptyAdapter carEmptyAdapterar;
    private ShopCarContentAdapte2 shoCarContentAdapter;
    private ShopCarLaterAdapte2 shopCarLaterAdapte;
    private ShopCarInvalidAdapte shopCarInvalidAdapte;
    private ShopCarLikeAdapte2 guesslikeAdapte;
    private List<ShopCarLikeAdapte> likeGoodsList;
    /**
     * Guess-you-like goods. The field is still null when the like adapter is built, and
     * showGuessLikeInfo fills it later.
     */
    private List<GoodsBean> likeList;
    /**
     * Mode values handed to the login-prompt and empty-cart adapters. mloginmode is 1 when logged
     * out and 0 otherwise; mHomemode is 1 when the cart has no shop groups and 0 otherwise.
     */
    private int mloginmode = 0, mHomemode = 0;
    /**
     * Shop groups of the cart. showCarNewContent replaces this list with the server's list, so the
     * adapters, which were built with the first instance, get each new list through setData.
     */
    private List<ShopCarNewBean.CartBean> cartBeanList = new ArrayList<>();
    /**
     * True while the cart is in edit (delete) mode. Only editeCar flips it, except that an empty
     * cart response forces it back to false.
     */
    private boolean isEdite = false;
    private boolean isLogin;
    private boolean chooseAll;
    private ImageView iv_discoont;
    private CartShopCouponInfo shopCouponInfo;
    private List<ShopCouponInfo.CouponsBean> shopCouponsList;
    /**
     * shopCouponIds is the comma-joined id string sent as coupon_ids when the cart loads.
     * shopCouponId is the coupon picked in the shop coupon dialog for the shop held in shopId.
     */
    private String shopCouponIds = "", shopCouponId = "";
    private boolean mIsUsedCoupon = true;
    /**
     * Shop whose coupon dialog was opened last. getCouponId puts shopCouponId in place of the
     * server's coupon for this shop.
     */
    private String shopId;
    /**
     * shopCouPonContent is the goods JSON sent with the last shop coupon request; it is reused to
     * refresh the list after coupons are received. goodsAllmoney is the payable total as shown, in
     * string form.
     */
    private String shopCouPonContent, goodsAllmoney;
    private List<String> mplatformCouponList = new ArrayList<String>();
    /**
     * Maps shop id to chosen coupon id. getCouponId fills it, and initGoods(false) clears it.
     */
    private Map<String, String> mMapCoupon = new ArrayMap<>();
    private ShopCarCouponDialog shopCarCouponDialog;
    /**
     * chooseNumber counts the lines included in the last price pass, and goodsCount sums their
     * quantities. requestSettle stops when chooseNumber is 0.
     */
    private int chooseNumber, goodsCount;
    private PlatformCodeDialog postageDialog;
    private List<String> mplatformCodeList = new ArrayList<String>();
    /**
     * Spec attributes preselected in the spec dialog. They are seeded once for single-option goods
     * and replaced by the user's selection on each submit.
     */
    private List<ProductModel.AttributesEntity.AttributeMembersEntity> defaultAttrList = new ArrayList();
    /**
     * Chosen cart lines. initChoseData rebuilds this list from checked flags, and
     * initChooseListener rebuilds it from its price rules; each overwrites what the other left.
     */
    private List<ShopCarNewBean.CartBean.GoodsBean> mChooseGoodsList = new ArrayList<>();
    private List<ShopCarNewBean.LaterGoodsBean> mChooseLaterGoodsList = new ArrayList<>();
    private List<ShopCarNewBean.MissingGoodsListBean> mChooseInvalidGoodsList = new ArrayList<>();
    private List<ShopCarNewBean.CartBean.GoodsBean> mAllList = new ArrayList<>();
    private List<ShopChooseGoodsInfo> mChooseShopGoodsList = new ArrayList<>();
    private List<ShopCarNewBean.LaterGoodsBean> laterGoodsBeanList = new ArrayList<>();
    private List<ShopCarNewBean.MissingGoodsListBean> contentMissingGoodsList = new ArrayList<>();
    /**
     * Line counts from the last cart response: goods summed over every shop group, later goods,
     * and unavailable goods.
     */
    private int laterSize, missSize, carSize, allGoodsListsize;
    private boolean isVisibleToUser, isCommitOrder;
    /**
     * Sum of carSize, laterSize and missSize. initChose compares the selection count with it to
     * decide whether select-all is checked.
     */
    private int googsAllNum;
    private ShopCarCodeDialog shopCarCodeDialog;
    /**
     * Coupon code chosen in the code dialog; empty means no code. initMoneyData clears it.
     */
    private String shopCodeIds;
    /**
     * Last RecyclerView scroll state, where 0 means idle. initChose ignores selection callbacks
     * while this is non-zero.
     */
    private int mNewState;
    /**
     * Discount from the chosen coupon code, recomputed on every price pass.
     */
    private double mShopCodeMoney;
    private CartShopCouponCodeInfo shopCouponCodeInfo;
    /**
     * Codes usable with the current cart, kept by showCustomerCodeList. initChooseListener looks
     * up shopCodeIds in this list.
     */
    private List<CartShopCouponCodeInfo.AvailableListBean> availableCodelist;
    /**
     * Set when the user taps to open a dialog, so the next coupon or code response creates a
     * dialog; responses that arrive without the flag only refresh the open dialog.
     */
    private boolean isOnShopCouponClick;
    private boolean isOnShopCodeClick;
    /**
     * isFirst stays true until the first cart response is shown. While isFirst or isShopCheck is
     * set, chooseAllGoods does not push the checkbox state to the items.
     */
    private boolean isFirst, isShopCheck;
    private RelativeLayout rl_close;
    /**
     * Number of chosen lines across all three sections. It is shown on the delete button, and
     * deleting requires it to be above 0.
     */
    private int choseDeleteNum = 0;
    /**
     * RxBus subscription for ShopCarEvent, disposed in onDestroy.
     */
    private Disposable subscribe;
    private Handler handler;
    private String languageType;
    /**
     * isFisrtOption is set once the single-option preselection has been added to defaultAttrList,
     * so the entry is not added twice.
     */
    private boolean isFisrtOption, isShowDiscout;
    /**
     * Sum of price times quantity over the lines counted outside edit mode.
     */
    private double mGoodsMoney;
    /**
     * Sum of each shop group's coupon_count from the server. When it is above 0, a spec change
     * must be confirmed first.
     */
    private double mShopOfferMoney;
    /**
     * Per-shop coupon entries built by requestSettle. Each entry holds the shop's customer coupon
     * when coupon_count is positive, and an empty id otherwise.
     */
    private List<ShopCarGoodsInfo2> stringCouponId;

    @Override
    public void OnHomeClick() {
        // Closes the cart and posts a ScuessEvent carrying 1 on EventBus.
        finish();
        EventBus.getDefault().post(new ScuessEvent(1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        refreshLayout = findViewById(R.id.refreshLayout);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        rvShopCar = findViewById(R.id.rv_shop_car);
        lltotalAccount = findViewById(R.id.ll_total_account);
        llchooseAll = findViewById(R.id.ll_choose_all);
        bCheckBox = findViewById(R.id.cb_choose_all);
        stateView = findViewById(R.id.stateView);
        tvCommit = findViewById(R.id.tv_commit);
        rl_bottom = findViewById(R.id.rl_bottom);
        tvOfferMoney = findViewById(R.id.tv_offer_money);
        tvAllPrice = findViewById(R.id.tv_all_price);
        ll_discount = findViewById(R.id.ll_discount);
        rl_close = findViewById(R.id.rl_close);
        iv_discoont = findViewById(R.id.iv_discoont);
        rv_goods_discount = findViewById(R.id.rv_goods_discount);
        rl_coupon_code = findViewById(R.id.rl_coupon_code);
        ll_total_account = findViewById(R.id.ll_total_account);
        // initRecyclerView must run before setDelegateAdapter, because it creates the
        // DelegateAdapter that the sections are added to.
        initRecyclerView();
        // isFirst makes the first load show the loading state, and it keeps chooseAllGoods from
        // acting on the initial checkbox state.
        isFirst = true;
        isShowDiscout = true;
        // Read before setDelegateAdapter, because the section adapters are built with it.
        languageType = GlobalUtils.getLanguageType();
        // initEvent subscribes before handler is assigned. The subscriber reads the handler field
        // only when an event arrives, so the handler must exist before the first event.
        initEvent();
        handler = new Handler();
        setDelegateAdapter();
        // Runs after setDelegateAdapter, so the logged-out and empty-cart branches find their
        // adapters.
        initData();
    }

    @Override
    public void initData() {
        // A plain load. initGoods(false) drops the chosen shop coupons, unlike the pull-to-refresh
        // path.
        initGoods(false);
    }

    /**
     * 刷新购物车数据
     */
    private void initGoods(boolean isRefresh) {
        // When offline, this sets isFirst again so the next load shows the loading state, then
        // shows the retry view and a no-network message.
        if (NetworkUtils.isConnected(this)) {
            //猜你喜欢
            mPresenter.requestGuessData(AppConstants.T, 2);
            // Guess-you-like goods are requested whether or not the user is logged in. The login
            // state is then read fresh on each call.
            isLogin = GlobalUtils.isLogin();
            if (isLogin) {
                // The loading view appears only before the first cart response, so later reloads
                // do not show it.
                if (isFirst){
                    stateView.showLoading();
                }
                if (carUnloginAdapter != null) {
                    mloginmode = 0;
                    carUnloginAdapter.setData(0);
                }
                // On refresh, getCouponId rebuilds shopCouponIds from the current cart and the
                // coupon chosen in the dialog. Otherwise the map and id string are emptied, so
                // coupon_ids is sent as an empty string.
                if (isRefresh) {
                    getCouponId();
                } else {
                    if (mMapCoupon != null && mMapCoupon.size() > 0) {
                        mMapCoupon.clear();
                    }
                    shopCouponIds = "";
                }
                Map<String, String> mapCarContent = new ArrayMap<>();
                mapCarContent.put("t", AppConstants.T);
                mapCarContent.put("coupon_ids", shopCouponIds);
                KLog.info("test", "shopCouponIds: " + shopCouponIds);
                mPresenter.requestShopCarNewInfo(mapCarContent);


            } else {
                //未登录

                rl_bottom.setVisibility(View.GONE);
                // Logged out: the login-prompt section is turned on and the cart sections are
                // emptied, so goods from an earlier session stop showing. The bottom bar was
                // already hidden above.
                if (carUnloginAdapter != null) {
                    mloginmode = 1;
                    carUnloginAdapter.setData(1);
                }
                if (shoCarContentAdapter != null) {
                    if (cartBeanList != null && cartBeanList.size() > 0) cartBeanList.clear();
                    shoCarContentAdapter.setData(cartBeanList, false, languageType);
                }
                // The later and unavailable adapters are reset only when their lists had entries;
                // an already empty list needs no update.
                if (laterGoodsBeanList != null && laterGoodsBeanList.size() > 0) {
                    laterGoodsBeanList.clear();
                    shopCarLaterAdapte.setData(laterGoodsBeanList, false, languageType);

                }
                if (contentMissingGoodsList != null && contentMissingGoodsList.size() > 0) {
                    contentMissingGoodsList.clear();
                    shopCarInvalidAdapte.setData(contentMissingGoodsList, false, languageType);

                }
                mHomemode = 0;
                if (carEmptyAdapterar != null) {
                    carEmptyAdapterar.setData(mHomemode);
                }


                // Clearing the right text hides the edit entry while there is no cart to edit.
                toolBar.setRightText("");
            }
        } else {
            isFirst = true;
            toolBar.setRightText("");
            stateView.showRetry(false);
            ReminderUtils.showMessage(R.string.no_net);
        }

    }

    /**
     * 添加adapter
     */

    private void setDelegateAdapter() {
        //未登录
        carUnloginAdapter = new ShopCarUnloginAdapter(this, mloginmode);
        // Sections are added in display order: login prompt, empty-cart notice, cart goods,
        // save-for-later goods, unavailable goods, a title row, then guess-you-like goods. Each
        // adapter starts from the current field values.
        delegateAdapter.addAdapter(carUnloginAdapter);
        carUnloginAdapter.setOnLoginClickListener(this);

        //无产品
        carEmptyAdapterar = new ShopCarEmptyAdapter(this, mHomemode);
        delegateAdapter.addAdapter(carEmptyAdapterar);
        carEmptyAdapterar.setOnHomeClickListener(this);

        //购物车内容
        shoCarContentAdapter = new ShopCarContentAdapte2(this, cartBeanList, isEdite, languageType);
        delegateAdapter.addAdapter(shoCarContentAdapter);
        // Every checkbox change inside the cart, later and unavailable sections calls initChose,
        // which recounts the selection and syncs the select-all box.
        shoCarContentAdapter.setShopChooseListener(() -> {
            initChose();
        });
        shoCarContentAdapter.setOnShopClickListener(this);

        //稍后购买
        shopCarLaterAdapte = new ShopCarLaterAdapte2(this, laterGoodsBeanList, isEdite, languageType);
        delegateAdapter.addAdapter(shopCarLaterAdapte);
        shopCarLaterAdapte.setShopChooseListener(() -> {
            initChose();
        });
        shopCarLaterAdapte.setOnLaterClickListener(this);

        //失效商品
        shopCarInvalidAdapte = new ShopCarInvalidAdapte(this , contentMissingGoodsList , isEdite,languageType);
        delegateAdapter.addAdapter(shopCarInvalidAdapte);
        shopCarInvalidAdapte.setShopChooseListener(() -> {
            initChose();
        });
        shopCarInvalidAdapte.setOnGoodsInvalidClickListener(this);

        //标题
        ShopCarTitleAdapte titleAdapte = new ShopCarTitleAdapte(this);
        delegateAdapter.addAdapter(titleAdapte);
        //猜你喜欢
        guesslikeAdapte = new ShopCarLikeAdapte2(this, likeList , languageType);
        delegateAdapter.addAdapter(guesslikeAdapte);
        guesslikeAdapte.setOnHotClickListener(this);

    }

    private void initRecyclerView() {
        // A VirtualLayoutManager paired with a DelegateAdapter lets several section adapters share
        // one vertical list.
        virtualLayoutManager = new VirtualLayoutManager(this, LinearLayoutManager.VERTICAL);
        rvShopCar.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvShopCar.setAdapter(delegateAdapter);


    }

    private void initEvent() {
        //所有事件处理
        subscribe = RxBus.getDefault().toObservable(ShopCarEvent.class).subscribe(new Consumer<ShopCarEvent>() {
            @Override
            public void accept(ShopCarEvent shopCarEvent) throws Exception {
                // handler was created on the main thread in initView, so posting to it runs the UI
                // update on the main thread, whatever thread the event came from.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Type 1 resets the code money, reloads the cart and leaves edit mode.
                        // isEdite is forced to true so that editeCar(true) flips it to false, and
                        // the true argument skips sending quantity edits. Other event types are
                        // ignored.
                        if (shopCarEvent.getType() == 1) {
                            initMoneyData();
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

    private void initMoneyData() {
        // Clears the coupon-code choice, its discount and the shop offer sum. Callers then reload
        // or recompute, so the totals are rebuilt from zero.
        mShopOfferMoney = 0.00;
        mShopCodeMoney = 0.00;
        shopCodeIds = "";
        if (availableCodelist != null) {
            availableCodelist.clear();
        };
        mplatformCodeList.clear();
    }

    @Override
    protected ShopcarPresenter createPresenter() {
        return new ShopcarPresenter();
    }

    @Override
    protected void initListener() {
        // Retry reloads through initData, the same path as the first load.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });

        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        // The right toolbar text toggles edit mode. editeCar(false) saves changed quantities when
        // edit mode is left.
        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                editeCar(false);
            }
        });
        //隐藏 优惠
        iv_discoont.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //隐藏价格明细
                ll_discount.setVisibility(View.GONE);
                // The close icon and rl_close do the same thing: each hides the price breakdown,
                // the icon itself and the coupon code row.
                iv_discoont.setVisibility(View.GONE);
                rl_coupon_code.setVisibility(View.GONE);
                iv_discoont.clearFocus();
            }
        });

        rl_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //隐藏价格明细
                ll_discount.setVisibility(View.GONE);
                iv_discoont.setVisibility(View.GONE);
                rl_coupon_code.setVisibility(View.GONE);
                iv_discoont.clearFocus();
            }
        });

        //全选
        llchooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling the box fires the checked-change listener set below, which runs
                // chooseAllGoods.
                bCheckBox.setChecked(!bCheckBox.isChecked(), true);
            }
        });

        //记录列表滚动状态
        rvShopCar.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Stored so initChose can ignore selection callbacks fired while the list is being
                // dragged or is settling.
                mNewState = newState;
            }
        });
        //全选框
        bCheckBox.setOnCheckedChangeListener(null);
        // The listener is removed while the box is forced to unchecked, so this initial reset
        // never reaches chooseAllGoods.
        bCheckBox.setChecked(false);
        bCheckBox.setOnCheckedChangeListener((v, isChecked) -> {

            chooseAllGoods(isChecked);
        });
        //点击提交购物车
        tvCommit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // In edit mode the button deletes the chosen lines after a confirmation, and does
                // nothing when none are chosen. Outside edit mode it starts the settle check.
                if (isEdite) {
                    if (choseDeleteNum > 0) {
                        new AlertDialog.Builder(ShopCarNewActivity.this)
                                .setMessage(R.string.shop_car_del_message)
                                .setNegativeButton(R.string.dialog_cancel, null)
                                .setPositiveButton(R.string.dialog_sure, (dialog, which) -> requestDelChooseGoods())
                                .show();
                    }
                } else {
                    //确认下单
                    sureCommitOrder();
                }

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the coupon code but keeps the chosen shop coupon through
                // initGoods(true). The spinner closes at once instead of waiting for the reply.
                initMoneyData();
                initGoods(true);
                refreshLayout.finishRefresh();
            }
        });

        //优惠码点击
        rl_coupon_code.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With this flag set, showCustomerCodeList opens a new code dialog for the coming
                // response.
                isOnShopCodeClick = true;
                getCodeContent();
            }
        });

        //价格点击
        ll_total_account.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Prices are recomputed first, so the money dialog gets current goods, shop offer
                // and code amounts.
                initChooseListener(false);
                ShopCarMoneyDialog dialog = new ShopCarMoneyDialog();
                dialog.show(getSupportFragmentManager(), "moneyShow");
                dialog.setContentInfo(availableCodelist, mGoodsMoney,mShopOfferMoney,mShopCodeMoney ,goodsAllmoney);

            }
        });


    }

    /**
     * 获取优惠码数据
     */
    private void getCodeContent() {
        // Builds one entry per shop group holding each line's quantity, goods id, price, shop
        // coupon amount and cart goods type. The list is serialized with Gson and sent to fetch
        // usable codes; when the cart is empty nothing is sent.
        List<ShopCouponCodeInfo> shopCouponCodeInfoList = new ArrayList<>();
        if (cartBeanList != null && cartBeanList.size() > 0) {
            for (ShopCarNewBean.CartBean bean : cartBeanList) {
                ShopCouponCodeInfo codeInfo = new ShopCouponCodeInfo();
                String shop_id = bean.getShop_id();
                codeInfo.setShop_id(shop_id);
                List<ShopCarNewBean.CartBean.GoodsBean> goods = bean.getGoods();
                List<ShopCouponCodeInfo.ShopCodeBean> shopCodeBeans = new ArrayList<>();
                for (ShopCarNewBean.CartBean.GoodsBean goodsBean : goods) {
                    ShopCouponCodeInfo.ShopCodeBean shopCodeBean = new ShopCouponCodeInfo.ShopCodeBean();
                    shopCodeBean.setQuantity(goodsBean.getQuantity() + "");
                    shopCodeBean.setGoods_id(goodsBean.getGoods_id());
                    shopCodeBean.setPrice(goodsBean.getPrice() + "");
                    shopCodeBean.setGoods_coupon_preferential(goodsBean.getShop_coupon_amount() + "");
                    shopCodeBean.setGoods_type(goodsBean.getCart_goods_type() + "");
                    shopCodeBeans.add(shopCodeBean);
                }
                codeInfo.setGoods(shopCodeBeans);
                shopCouponCodeInfoList.add(codeInfo);
            }
            String codeList = new Gson().toJson(shopCouponCodeInfoList);
            KLog.info(TAG, "shopCouPonCodeContent " + codeList);
            Map<String, String> shopCodeInfo = new ArrayMap<>();
            shopCodeInfo.put("t", AppConstants.T);
            shopCodeInfo.put("data", codeList);
            mPresenter.requestCustomerCodeListInfo(shopCodeInfo);
        }
    }

    /**
     * 修改购物车商品数量 (完成按钮)
     */
    public void requestEditCarts() {
        // Sends every cart line's id with its current quantity, not only the changed lines. Groups
        // with no goods are skipped, and when nothing is collected no request is made.
        List<RequestOrderEditeBean> carGoods = new ArrayList<>();
        if (cartBeanList != null && cartBeanList.size() > 0) {
            for (ShopCarNewBean.CartBean bean : cartBeanList) {
                List<ShopCarNewBean.CartBean.GoodsBean> goods = bean.getGoods();
                if (goods != null && goods.size() > 0) {
                    for (ShopCarNewBean.CartBean.GoodsBean goodsBean : goods) {
                        RequestOrderEditeBean editeBean = new RequestOrderEditeBean();
                        editeBean.setCart_id(goodsBean.getCart_id());
                        editeBean.setQuantity(goodsBean.getQuantity() + "");
                        carGoods.add(editeBean);
                    }

                }
            }
        }
        if (carGoods.isEmpty()) return;
        String data = new Gson().toJson(carGoods);
        Map<String, String> params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        params.put("data", data);
        KLog.info(TAG, "data:" + data);
        mPresenter.requestEditCartsGoods(params);

    }

    public boolean isChooseAll() {
        return chooseAll;
    }

    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
    }

    /**
     * 删除商品 (加上失效，稍后购买)
     */
    public void requestDelChooseGoods() {
        // Joins the cart ids of all three chosen lists with commas. For example, cart lines a and
        // b plus later line c give a,b,c once the substring cuts the trailing comma.
        StringBuilder stringBuilder = new StringBuilder();
        for (ShopCarNewBean.CartBean.GoodsBean goodsBean : mChooseGoodsList) {
            stringBuilder.append(goodsBean.getCart_id() + ",");
        }
        for (ShopCarNewBean.LaterGoodsBean laterGoodsBean : mChooseLaterGoodsList) {
            stringBuilder.append(laterGoodsBean.getCart_id() + ",");
        }
        for (ShopCarNewBean.MissingGoodsListBean missingGoodsListBean : mChooseInvalidGoodsList) {
            stringBuilder.append(missingGoodsListBean.getCart_id() + ",");
        }
        // The builder stays empty when nothing is chosen, and then no request is made.
        if (!FormatUtil.isNull(stringBuilder.toString()) && stringBuilder.length() > 0) {
            String cart_ids = stringBuilder.substring(0, stringBuilder.length() - 1);
            KLog.info(TAG, " 删除的购物车 cart_ids:" + cart_ids);
            Map<String, String> shopParams = new ArrayMap<>();
            shopParams.put("t", AppConstants.T);
            shopParams.put("cart_ids", cart_ids);
            mPresenter.requestDelCartsGoods(shopParams);
        }

    }


    @Override
    public void showError(String errorMsg, boolean isShowErrorState) {
        // When isShowErrorState is set, the stored login and token are cleared and the cart
        // reloads, so initGoods sees the logged-out state. Otherwise the retry view appears only
        // before the first cart response. The message is shown in both cases.
        if (isShowErrorState) {
            GlobalUtils.putLoginState(false);
            GlobalUtils.putToken("");
            stateView.showContent();
            initData();
        } else if (isFirst) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(errorMsg);
    }

    @Override
    public void showGuessLikeInfo(GuessLikeBean data) {
        // Replaces the guess-you-like list and hands it to its section adapter.
        likeList = data.getLike();
        if (guesslikeAdapte != null) {
            guesslikeAdapte.setData(likeList);
        }
    }

    @Override
    public void showHomeShopMall(ShopCouponInfo data) {
        if (data != null) {
            // Shows the store's coupons in a dialog. Tapping one asks to collect it with type 1
            // and source 3.
            shopCouponsList = data.getCoupons();
            ShopCouponDialog shopCouponDialog = new ShopCouponDialog();
            shopCouponDialog.setPostageBean(shopCouponsList, languageType);
            shopCouponDialog.show(getSupportFragmentManager(), "posatge");
            shopCouponDialog.setOnCouponClickListener(new ShopCouponDialog.OnCouponClickLintener() {
                @Override
                public void OnGoodsClick(String CouponId) {

                    Map<String, String> collarCoupon = new ArrayMap<>();
                    collarCoupon.put("t", AppConstants.T);
                    collarCoupon.put("coupon_id", CouponId);
                    collarCoupon.put("type", "1");
                    collarCoupon.put("source", "3");
                    mPresenter.requescollarCoupon(collarCoupon);
                }
            });

        }
    }

    @Override
    public void showcollarCoupon(ShopCollarCouponInfo data) {
        if (data != null) {
            //领取成功
            if (data.getIs_collar() == 1) {
                // An is_collar of 1 means the coupon was collected; any other value shows the
                // alternate message.
                ReminderUtils.showMessage("" + getResources().getString(R.string.shop_car_coupon_suc));
            } else {
                ReminderUtils.showMessage("" + getResources().getString(R.string.shop_car_coupon_more));
            }

        }
    }

    @Override
    public void showCarLaterGoods(GoodsTemporaryInfo data) {

    }

    @Override
    public void showCarLaterNewGoods(Object data) {
        // Moving a later line back into the cart ends with a full reload.
        initData();
    }

    @Override
    public void showEditCartOption(Object data) {
        // After a spec change the cart reloads, so prices and options come from the server.
        initData();

    }

    @Override
    public void showEditCartsGoods(Object data) {
        // After quantities are saved, the cart is reloaded from the server.
        initData();
    }

    @Override
    public void showDelCartsGoods(Object data) {
        // After a delete, CarNumEvent refreshes the total count, the cart reloads, and
        // editeCar(true) leaves edit mode without sending quantity edits. Deletes only start in
        // edit mode, so the toggle always exits it.
        ReminderUtils.showMessage(R.string.shop_car_del_success);
        //刷新总数量
        EventBus.getDefault().post(new CarNumEvent());
        initData();
        editeCar(true);

    }

    /**
     * 点击编辑
     */
    private void editeCar(boolean isRefresh) {
        // Toggles edit mode and resets the code money. Entering edit mode hides the code row and
        // totals, shows select-all, reloads, and labels the button as deleting 0. Leaving restores
        // the totals and, when isRefresh is false, saves quantities through requestEditCarts.
        isEdite = !isEdite;
        initMoneyData();
        if (shoCarContentAdapter != null) {
            if (isEdite) {
                rl_coupon_code.setVisibility(View.GONE);
                //编辑状态
                toolBar.setRightText("" + getResources().getString(R.string.shop_car_finish));
                llchooseAll.setVisibility(View.VISIBLE);
                lltotalAccount.setVisibility(View.GONE);
                initData();
                tvCommit.setText(getResources().getString(R.string.shop_car_del) + "(" + 0 + ")");
            } else {
                rl_coupon_code.setVisibility(View.VISIBLE);
                llchooseAll.setVisibility(View.GONE);
                lltotalAccount.setVisibility(View.VISIBLE);
                toolBar.setRightText("" + getResources().getString(R.string.shop_car_edit));
                //完成提交修改的商品
                if (!isRefresh) requestEditCarts();

            }
            shoCarContentAdapter.setEdit(isEdite);

        }
        // Selections never carry across a mode switch: the three chosen lists are emptied, and
        // every section adapter is told the new mode.
        mChooseGoodsList.clear();
        mChooseInvalidGoodsList.clear();
        mChooseLaterGoodsList.clear();
        if (shopCarLaterAdapte != null) {
            shopCarLaterAdapte.setEdit(isEdite);
        }
        if (shopCarInvalidAdapte != null) {
            shopCarInvalidAdapte.setEdit(isEdite);
        }

    }

    @Override
    public void showCarGoodsDetail(GoodsMainInfo data) {
        // Opens the spec dialog for the goods in the response. The cart line and quantity come
        // from what onGoodsCarOpitionClick stored.
        if (data != null) {
            GoodsMainInfo.GoodsBean goodsBean = data.getGoods();
            showSku(goodsBean, goodsBean.getGoods_id());
        }
    }


    /**
     * 选中所有的商店和产品
     */
    public void chooseAllGoods(boolean isChecked) {

        // Before the first cart response, or when the uncheck came from a single item, only the
        // flags are reset and no item changes.
        if (isShopCheck || isFirst) {
            isShopCheck = false;
            chooseAll = false;
        } else {
            // Items are rewritten only when the box state differs from chooseAll. Each non-empty
            // section has every entry's checked flag set and its first entry's setChekedAll set,
            // and then its adapter's chooseAll is called.
            if (isChecked != chooseAll) {
                if (laterGoodsBeanList != null && laterGoodsBeanList.size() > 0) {
                    laterGoodsBeanList.get(0).setChekedAll(isChecked);
                    for (ShopCarNewBean.LaterGoodsBean laterGoodsBean : laterGoodsBeanList)
                        laterGoodsBean.setChecked(isChecked);
                    shopCarLaterAdapte.chooseAll(isChecked);
                }
                if (contentMissingGoodsList != null && contentMissingGoodsList.size() > 0) {
                    contentMissingGoodsList.get(0).setChekedAll(isChecked);
                    for (ShopCarNewBean.MissingGoodsListBean missingGoodsListBean : contentMissingGoodsList) {
                        missingGoodsListBean.setChecked(isChecked);
                    }
                    shopCarInvalidAdapte.chooseAll(isChecked);
                }
                if (cartBeanList != null && cartBeanList.size() > 0) {
                    for (ShopCarNewBean.CartBean cartBean : cartBeanList) {
                        cartBean.setChecked(isChecked);
                        List<ShopCarNewBean.CartBean.GoodsBean> goods = cartBean.getGoods();
                        for (ShopCarNewBean.CartBean.GoodsBean goodsBean : goods)
                            goodsBean.setChecked(isChecked);
                    }
                    shoCarContentAdapter.chooseAll(isChecked);
                }
            }
            // Prices are then recomputed with isDelete true, so the delete button shows either the
            // total line count or 0, and the chosen lists are rebuilt from the new flags.
            setChooseAll(isChecked);
            initChooseListener(true);
            initChoseData();
        }

    }

    /**
     * 计算价格
     */
    private void initChooseListener(boolean isDelete) {
        // Recomputes from zero. Counters and sums are cleared, the discount for the chosen code is
        // worked out, then each shop group's lines and coupon_count are summed. isDelete only
        // decides whether the edit-mode button label is rewritten.
        mChooseGoodsList.clear();
        mAllList.clear();
        mGoodsMoney = 0.00;
        goodsCount = 0;
        mShopOfferMoney = 0.00;
        chooseNumber = 0;
        mChooseShopGoodsList.clear();
        mShopCodeMoney = 0.00;
        //优惠码
        if (!FormatUtil.isNull(shopCodeIds)) {
            // Only the entry whose code equals shopCodeIds counts. availableCodelist is iterated
            // directly, so it must be filled whenever shopCodeIds is set.
            for (CartShopCouponCodeInfo.AvailableListBean codeBean : availableCodelist) {
                String code = codeBean.getCode();
                if (TextUtils.equals(shopCodeIds, code)) {
                    //使用
                    String preferential_amount = codeBean.getPreferential_amount();
                    double promo_upper_amount = codeBean.getPromo_upper_amount();
                    int type = codeBean.getType();
                    int use_restrictions = codeBean.getUse_restrictions();
                    double use_total_amount = codeBean.getUse_total_amount();
                    //固定折扣
                    if (type == 1) {
                        // Type 1 takes a percentage off use_total_amount, capped by
                        // promo_upper_amount. Example: preferential_amount 20 and use_total_amount
                        // 50 give a factor of 0.8, a payable amount of 40.00 and a discount of 10,
                        // unless the cap is lower.
                        if (!FormatUtil.isNull(preferential_amount)) {
                            float zhekou = (float) (100 - Double.parseDouble(preferential_amount)) / 100;
                            //实付金额
                            double amount = NumberUtils.keep2Upmoney(use_total_amount * zhekou).doubleValue();
                            double codeDiscount = Math.min(use_total_amount - amount, promo_upper_amount);
                            mShopCodeMoney += codeDiscount;
                            codeBean.setCoupon_money(codeDiscount);
                        }

                    } else if (type == 2) {
                        //固定金额
                        double moneyAmount = Integer.parseInt(preferential_amount);
                        // Type 2 is a fixed amount. preferential_amount must be a whole-number
                        // string, or parseInt throws NumberFormatException.
                        mShopCodeMoney += moneyAmount;
                        codeBean.setCoupon_money(mShopCodeMoney);
                    } else if (type == 3) {
                        //每满减
                        int fullAmount = Integer.parseInt(preferential_amount);
                        // Type 3 takes a fixed amount off for each full threshold reached.
                        // Example: use_restrictions 100, preferential_amount 5 and
                        // use_total_amount 250 give floor(2.5) = 2 thresholds, so a discount of
                        // 10.
                        double fullTotalMoney = Math.floor(use_total_amount / use_restrictions);
                        double discountAmount = fullTotalMoney * fullAmount;
                        mShopCodeMoney += discountAmount;
                        codeBean.setCoupon_money(discountAmount);
                    }


                }
            }
        }
        if (cartBeanList != null) {
            for (ShopCarNewBean.CartBean bean : cartBeanList) {
                double coupon_count = bean.getCoupon_count();
                List<ShopCarNewBean.CartBean.GoodsBean> goods = bean.getGoods();
                double money = 0;
                for (int k = 0; k < goods.size(); k++) {
                    ShopCarNewBean.CartBean.GoodsBean goodsBean = goods.get(k);
                    double price = goodsBean.getPrice();
                    int quantity = goodsBean.getQuantity();
                    int on_sale = goodsBean.getOn_sale();
                    String goods_id = goodsBean.getGoods_id();
                    int temporary = goodsBean.getTemporary();
                    String option_id = goodsBean.getOption_id();
                    int stock = goodsBean.getStock();
                    // In edit mode every line is counted, so chooseNumber and goodsCount cover the
                    // whole cart, while mGoodsMoney stays at 0.
                    if (isEdite) {
                        ShopChooseGoodsInfo shopChooseGoodsInfo = new ShopChooseGoodsInfo();
                        mChooseShopGoodsList.add(shopChooseGoodsInfo);
                        shopChooseGoodsInfo.setGoods_id(goods_id);
                        shopChooseGoodsInfo.setOption_id(option_id);
                        shopChooseGoodsInfo.setPrice(price + "");
                        shopChooseGoodsInfo.setQuantity(quantity);
                        money = NumberUtils.doubleAdd(money, quantity * price);
                        chooseNumber++;
                        goodsCount += quantity;
                        mChooseGoodsList.add(goodsBean);
                        mAllList.add(goodsBean);
                    } else {
                        //只计算已上架、有库存且非临时的商品
                        if (!FormatUtil.isNull(option_id) && (option_id.length() > 1 && stock > 0 && on_sale == 1 && temporary == 0)) {
                            // Beyond the rule in the comment above, the option id must be
                            // non-empty and longer than one character. Skipped lines add nothing
                            // to the totals, the counts or the chosen lists.
                            ShopChooseGoodsInfo shopChooseGoodsInfo = new ShopChooseGoodsInfo();
                            mChooseShopGoodsList.add(shopChooseGoodsInfo);
                            shopChooseGoodsInfo.setGoods_id(goods_id);
                            shopChooseGoodsInfo.setOption_id(option_id);
                            shopChooseGoodsInfo.setPrice(price + "");
                            shopChooseGoodsInfo.setQuantity(quantity);
                            money = NumberUtils.doubleAdd(money, quantity * price);
                            chooseNumber++;
                            goodsCount += quantity;
                            mChooseGoodsList.add(goodsBean);
                            mAllList.add(goodsBean);
                            mGoodsMoney = NumberUtils.doubleAdd(mGoodsMoney, quantity * price);

                        }

                    }
                }
                // Each shop group's coupon_count is added whether or not any of its lines
                // qualified.
                mShopOfferMoney = NumberUtils.doubleAdd(mShopOfferMoney, coupon_count);
            }
        }
        // Payable = goods - shop offers - code discount, shown as 0 when negative. Example: 120.00
        // of goods, 15.00 of shop offers and a 10.00 code discount give 95.00.
        double itenDalMoney = mGoodsMoney - mShopOfferMoney - mShopCodeMoney;
        if (itenDalMoney < 0.00) {
            tvAllPrice.setText("$" + 0);
            goodsAllmoney = 0 + "";
        } else {
            goodsAllmoney = NumberUtils.doubleToMoney(itenDalMoney);
            tvAllPrice.setText("$" + goodsAllmoney);
        }
        // Outside edit mode the settle count is the total quantity. For example, 2 units of one
        // line and 3 of another read 5.
        if (!isEdite) {
            tvCommit.setText(getResources().getString(R.string.shop_car_settle) + "(" + goodsCount + ")");
        } else {
            // With isDelete set, the delete count is googsAllNum when chooseAll is true and 0
            // otherwise. Without isDelete, the edit-mode label is left for initChose to set.
            if (isDelete){
                if (chooseAll) {
                    tvCommit.setText(getResources().getString(R.string.shop_car_del) + "(" + googsAllNum + ")");
                } else {
                    tvCommit.setText(getResources().getString(R.string.shop_car_del) + "(" + 0 + ")");
                }
            }
        }
        double finalMoney = mShopOfferMoney + mShopCodeMoney;
        // The discount text is set 500 ms later, using the value captured now. An empty language
        // type or zh uses the fixed Chinese label; any other language uses the localized string.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //优惠明细
                if (FormatUtil.isNull(languageType)){
                    tvOfferMoney.setText("优惠: $" + NumberUtils.doubleToMoney(finalMoney) + "  优惠明细");
                }else if (TextUtils.equals("zh",languageType)){
                    tvOfferMoney.setText("优惠: $" + NumberUtils.doubleToMoney(finalMoney) + "  优惠明细");

                }else {
                    tvOfferMoney.setText("$"+ NumberUtils.doubleToMoney(finalMoney) +" " +getResources().getString(R.string.shop_car_discount_off));

                }
            }
        },500);


    }

    public void initChose() {
        // Selection callbacks that arrive while the list scrolls are dropped. Otherwise the chosen
        // lists are rebuilt, the delete label is updated in edit mode, and the box is checked when
        // every line is chosen. Example: with googsAllNum 8, 8 chosen lines check it and 7 uncheck
        // it.
        if (mNewState > 0) return;
        initChoseData();
        if (isEdite) {
            tvCommit.setText(getResources().getString(R.string.shop_car_del) + "(" + choseDeleteNum + ")");
        }
        boolean checked = bCheckBox.isChecked();
        KLog.info(TAG, "choseDeleteNum List:" + choseDeleteNum + "  allNUm:" + googsAllNum + " checked:" + checked);
        // Setting the box to true fires chooseAllGoods(true), which marks every item checked.
        if (choseDeleteNum == googsAllNum) {
            bCheckBox.setChecked(true);
        } else {
            // Marks an uncheck of a checked box as coming from a single item. chooseAllGoods then only clears
            // chooseAll instead of unchecking every line.
            isShopCheck = bCheckBox.isChecked();
            bCheckBox.setChecked(false);
        }
    }

    public void initChoseData() {
        // Rebuilds the three chosen lists from each item's checked flag and stamps chosen cart
        // lines with their group's shop_id. A chosen list is cleared only when its source list has
        // entries.
        if (cartBeanList != null && cartBeanList.size() > 0) {
            mChooseGoodsList.clear();
            //筛选有选中的数据
            for (ShopCarNewBean.CartBean bean : cartBeanList) {
                List<ShopCarNewBean.CartBean.GoodsBean> goods = bean.getGoods();
                for (ShopCarNewBean.CartBean.GoodsBean goodsBean : goods) {
                    if (goodsBean.isChecked()) {
                        goodsBean.setShop_id(bean.getShop_id());
                        mChooseGoodsList.add(goodsBean);
                    }
                }
            }
        }
        if (laterGoodsBeanList != null && laterGoodsBeanList.size() > 0) {
            mChooseLaterGoodsList.clear();
            for (ShopCarNewBean.LaterGoodsBean laterGoodsBean : laterGoodsBeanList) {
                if (laterGoodsBean.isChecked()) {
                    mChooseLaterGoodsList.add(laterGoodsBean);
                }
            }
        }
        if (contentMissingGoodsList != null && contentMissingGoodsList.size() > 0) {
            mChooseInvalidGoodsList.clear();
            for (ShopCarNewBean.MissingGoodsListBean missingGoodsListBean : contentMissingGoodsList) {
                if (missingGoodsListBean.isChecked()) {
                    mChooseInvalidGoodsList.add(missingGoodsListBean);
                }
            }
        }
        // Example: 3 chosen cart lines, 1 later line and 0 unavailable lines give 4.
        choseDeleteNum = mChooseGoodsList.size() + mChooseLaterGoodsList.size() + mChooseInvalidGoodsList.size();
        KLog.info(TAG, "mChooseGoodsList :" + mChooseGoodsList.size() + "  mChooseLaterGoodsList  :" + mChooseLaterGoodsList.size() + "  mChooseInvalidGoodsList:" + mChooseInvalidGoodsList.size());

    }

    private void showSku(GoodsMainInfo.GoodsBean itemsBean, String goods_id) {
        // Returns at once when there is no goods data.
        if (itemsBean == null) return;
        String cover = itemsBean.getCover();
        List<GoodsMainInfo.GoodsBean.SpecsBean> specs = itemsBean.getSpecs();
        // For goods with exactly one spec that holds one item, that item is preselected the first
        // time, named by the first option's option name. isFisrtOption stops the entry from being
        // added again.
        if (!isFisrtOption && specs != null && specs.size() == 1) {
            List<GoodsMainInfo.GoodsBean.SpecsBean.ItemsBean> items = specs.get(0).getItems();
            if (items != null && items.size() == 1) {
                List<GoodsMainInfo.GoodsBean.OptionsBean> options = itemsBean.getOptions();
                String spec_ids = options.get(0).getOption_name();
                ProductModel.AttributesEntity.AttributeMembersEntity entity = new ProductModel.AttributesEntity.AttributeMembersEntity(items.get(0).getId(), items.get(0).getId(), spec_ids);
                defaultAttrList.add(entity);
                isFisrtOption = true;
            }
        }

        // The dialog opens with the line's quantity and the attributes from the last submit.
        SpecSelectDialog.showDialog(this, cover, defaultAttrList, itemsBean, mQuantity, false)
                .setShowGoodImgListener(new ShowGoodImgListener() {
                    @Override
                    public void displayImg(ImageView ivGoodImg, String specPic) {
                        Glide.with(ShopCarNewActivity.this).load(specPic).into(ivGoodImg);
                    }
                })
                .setSubmitSpecCombListener(new SubmitSpecCombListener() {
                    @Override
                    public void onSubmit(GoodsMainInfo.GoodsBean.OptionsBean specComb, int quality, List<ProductModel.AttributesEntity.AttributeMembersEntity> selectClassifyAttrs) {
                        // The submit keeps the selection for next time, then sends the goods id,
                        // the cart line stored in mCartId, the chosen option id and the quantity.
                        defaultAttrList = selectClassifyAttrs;
                        mQuality = quality;
                        String option_id = specComb.getId();
                        Map<String, String> carContent = new HashMap<>();
                        carContent.put("t", "2");
                        carContent.put("goods_id", goods_id);
                        carContent.put("cart_id", mCartId);
                        carContent.put("option_id", option_id);
                        carContent.put("quantity", mQuality + "");
                        KLog.info(TAG, "goods_id：" + goods_id + "cart_id ： " + mCartId + "option_id： " + option_id + " quantity:" + mQuality);
                        mPresenter.requestEditCartOption(carContent);

                    }
                });
    }

    /**
     * 点击确定提交
     */
    private void sureCommitOrder() {
        // When no line is counted, requestSettle shows a prompt and returns an empty string, which
        // ends the flow here. The chosen coupon code is added only when one is set.
        String showList = requestSettle();
        if (TextUtils.isEmpty(showList)) return;
        Map<String, String> codeParams = new ArrayMap<>();
        codeParams.put("t", AppConstants.T);
        if (!FormatUtil.isNull(shopCodeIds)){
            codeParams.put("coupon_code", shopCodeIds);
        }
        codeParams.put("data", showList);
        KLog.info(TAG, "结算数据：" + showList);
        KLog.info(TAG, "coupon_code：" + shopCodeIds);
        mPresenter.requestNewOrderSure(codeParams);
    }

    @Override
    public void showNewOrderSure(GoodsBalanceInfo3 data) {
        if (data != null) {
            int status = data.getStatus();
            String edition_waring = data.getEdition_waring();
            // Status 1 opens the order confirmation page with the code, a fresh settle payload,
            // the warning text and the response itself. Any other status lists the flagged goods,
            // and confirming reloads the cart with isCheck 1 and without coupon_ids.
            if (status == 1) {
                //跳转确认订单
                String shopRequert = requestSettle();
                Bundle isBundle = new Bundle();
                isBundle.putString("coupon_code",shopCodeIds);
                isBundle.putString("goods_data",shopRequert);
                isBundle.putString("edition_waring",edition_waring);
                isBundle.putParcelable("order_car_info",data);
                ARouterUtil.goActivity("/order/order_car_activity",isBundle);
            } else {
                List<GoodsBalanceInfo3.GoodsListBean> goodsLists = data.getGoods_list();
                ShopCarTipsDialog goodsDialog = new ShopCarTipsDialog();
                goodsDialog.setContentInfo(goodsLists);
                goodsDialog.show(getSupportFragmentManager(), "goodstips");
                goodsDialog.setOnGoodsTipsClickListener(new ShopCarTipsDialog.OnGoodsTipsClickListener() {
                    @Override
                    public void OnGoodsClick() {
                        Map<String, String> mapCarContent = new ArrayMap<>();
                        mapCarContent.put("t", AppConstants.T);
                        mapCarContent.put("isCheck", "1");
                        KLog.info("test", "shopCouponIds: " + shopCouponIds);
                        mPresenter.requestShopCarNewInfo(mapCarContent);


                    }
                });

            }
        }

    }

    @Override
    public void showCarNewContent(ShopCarNewBean data) {
        // The first response ends the loading state and clears isFirst, which lets chooseAllGoods
        // act from then on. A null response changes nothing else.
        stateView.showContent();
        isFirst = false;
        if (data != null) {
            cartBeanList = data.getCart();
            laterGoodsBeanList = data.getLater_goods();
            contentMissingGoodsList = data.getMissing_goods_list();
            // These counts feed googsAllNum. Example: two shops with 3 and 2 lines, 1 later line
            // and 2 unavailable lines give 5 + 1 + 2 = 8.
            if (cartBeanList == null) {
                carSize = 0;
            } else {
                carSize = 0;
                for (int j = 0; j < cartBeanList.size(); j++) {
                    List<ShopCarNewBean.CartBean.GoodsBean> goods = cartBeanList.get(j).getGoods();
                    carSize += goods.size();
                }
            }
            if (laterGoodsBeanList == null) {
                laterSize = 0;
            } else {
                laterSize = laterGoodsBeanList.size();
            }
            if (contentMissingGoodsList == null) {
                missSize = 0;
            } else {
                missSize = contentMissingGoodsList.size();
            }
            googsAllNum = carSize + laterSize + missSize;

            // With at least one shop group, the bottom bar and code row show and the empty notice
            // is off. With none, edit mode is forced off, the notice shows, and the bottom bar and
            // code row hide.
            if (cartBeanList != null && cartBeanList.size() > 0) {
                mHomemode = 0;
                if (isEdite) {
                    //编辑状态
                    toolBar.setRightText("" + getResources().getString(R.string.shop_car_finish));
                } else {
                    toolBar.setRightText("" + getResources().getString(R.string.shop_car_edit));
                    llchooseAll.setVisibility(View.GONE);
                    lltotalAccount.setVisibility(View.VISIBLE);
                }
                if (shoCarContentAdapter != null) {
                    shoCarContentAdapter.setData(cartBeanList, isEdite, languageType);

                }
                rl_bottom.setVisibility(View.VISIBLE);
                rl_coupon_code.setVisibility(View.VISIBLE);
                if (carEmptyAdapterar != null) {
                    carEmptyAdapterar.setData(mHomemode);
                }

            } else {
                //无产品
                isEdite = false;
                if (shoCarContentAdapter != null) {
                    shoCarContentAdapter.setData(cartBeanList, false, languageType);
                }
                toolBar.setRightText("");
                mHomemode = 1;
                if (carEmptyAdapterar != null) {
                    carEmptyAdapterar.setData(1);
                }
                rl_bottom.setVisibility(View.GONE);
                rl_coupon_code.setVisibility(View.GONE);

            }

            // The later and unavailable sections get the new lists in either case, and then prices
            // are recomputed with isDelete false.
            if (shopCarLaterAdapte != null) {
                shopCarLaterAdapte.setData(laterGoodsBeanList, isEdite, languageType);

            }
            if (shopCarInvalidAdapte != null) {
                shopCarInvalidAdapte.setData(contentMissingGoodsList, isEdite, languageType);
            }
            //初始化价格
            initChooseListener(false);
        }


    }


    @Override
    public void showCartShopCouponList(CartShopCouponInfo data) {
        // The first response after a tap opens a new dialog. A response without the flag, as
        // requested after coupons are received, refreshes the dialog that is already open.
        shopCouponInfo = data;
        if (isOnShopCouponClick) {
            isOnShopCouponClick = false;
            shopCarCouponDialog = new ShopCarCouponDialog();
            shopCarCouponDialog.setContentInfo(data, shopCouponId, languageType, false, false);
            shopCarCouponDialog.show(getSupportFragmentManager(), "goodscoupon");
            shopCarCouponDialog.setOnClickListener(new ShopCarCouponDialog.OnCouponClick() {
                @Override
                public void onCouponReceiveClick(String couponId) {
                    // Receiving shows the coupon id. showReceiveCouponAction then requests the
                    // coupon list again.
                    ReminderUtils.showMessage("" + couponId);
                    Map<String, String> exchangeInfo = new HashMap<>();
                    exchangeInfo.put("t", "2");
                    exchangeInfo.put("coupon_ids", couponId);
                    mPresenter.requestReceiveCouponActionInfo(exchangeInfo);
                }

                @Override
                public void onCouponCheckClick(String couponId) {
                    // Choosing a coupon reloads the cart with initGoods(true), where getCouponId
                    // uses this id in place of the server's coupon for shopId.
                    shopCouponId = couponId;
                    initGoods(true);
                }

                @Override
                public void onCouponReceiveAllClick(String receiveList) {
                    ReminderUtils.showMessage("" + receiveList);
                    Map<String, String> exchangeInfo = new HashMap<>();
                    exchangeInfo.put("t", "2");
                    exchangeInfo.put("coupon_ids", receiveList);
                    mPresenter.requestReceiveCouponActionInfo(exchangeInfo);
                }
            });
        } else {
            // This refresh path needs the dialog that an earlier tap created.
            shopCarCouponDialog.setData(data, shopCouponId);
        }

    }

    @Override
    public void showExchangeCode(Object data) {
        // Fetches the usable codes again. With isOnShopCodeClick false, showCustomerCodeList then
        // refreshes the open dialog rather than creating one.
        getCodeContent();

    }

    @Override
    public void showReceiveCouponAction(Object data) {
        // Repeats the coupon list request with the shop id and goods JSON saved by
        // OnShopCouponClick, so the list reflects the newly received coupons.
        Map<String, String> shopCarContent = new HashMap<>();
        shopCarContent.put("t", "2");
        shopCarContent.put("shop_id", shopId);
        shopCarContent.put("shop_data", shopCouPonContent + "");
        KLog.info(TAG, "领取成功 刷新: " + shopCouPonContent);
        mPresenter.requestShopCarCouponInfo(shopCarContent);
    }

    @Override
    public void showVerifyCoupon(PlatformCouponInfo data) {

    }

    @Override
    public void showClearLaterGoodsToCartsAll(Object data) {
        // The removals from both the later section and the unavailable section use
        // requestClearLaterGoodsToCartsAllInfo; this callback reloads the cart.
        initData();
    }

    @Override
    public void showAddLaterCarts(Object data) {
        initData();
    }

    @Override
    public void showAddLaterGoodsToCartsAll(Object data) {
        initData();
    }

    @Override
    public void showCustomerCodeList(CartShopCouponCodeInfo data) {
        // availableCodelist is kept even when no dialog opens, because initChooseListener reads it
        // to price the chosen code.
        shopCouponCodeInfo = data;
        if (data != null) {
            availableCodelist = shopCouponCodeInfo.getAvailable_list();
        }
        if (isOnShopCodeClick) {
            // A tap on the code row creates the dialog with the current choice. The flag is
            // cleared right after, so later replies only refresh the dialog.
            shopCarCodeDialog = new ShopCarCodeDialog();
            shopCarCodeDialog.setContentInfo(shopCouponCodeInfo, languageType, isOnShopCodeClick, shopCodeIds);
            shopCarCodeDialog.show(getSupportFragmentManager(), "goodscode");
            isOnShopCodeClick = false;
            shopCarCodeDialog.setOnCouponClickListener(new ShopCarCodeDialog.OnCouponCodeClick() {
                @Override
                public void onCouponCodeExchangeClick(String code) {
                    Map<String, String> exchangeMap = new ArrayMap<>();
                    exchangeMap.put("t", AppConstants.T);
                    exchangeMap.put("code", code);
                    mPresenter.requestExchangeCodeInfo(exchangeMap);
                }

                @Override
                public void onCouponCodeCommitClick(String codeIds, boolean shopIsUsed, Map<String, Boolean> selectedMap) {
                    // Committing stores the chosen code and reprices at once. sureCommitOrder
                    // sends the code later as coupon_code.
                    shopCodeIds = codeIds;
                    initChooseListener(false);

                }
            });
        } else {
            // Refresh path, used after an exchange; it needs the dialog that an earlier tap
            // created.
            shopCarCodeDialog.setCodesData(shopCouponCodeInfo, isOnShopCodeClick, shopCodeIds);
            isOnShopCodeClick = false;
        }

    }

    @Override
    public void showhoppingCarInfo(ShopCarBean2 data) {

    }

    @Override
    public void showOrderSure(GoodsBalanceInfo2 data) {


    }

    @Override
    public void showVerifyCouponCode(ShopCodeInfo data) {

    }

    @Override
    public void showVerifyCouponInfo(VerifyCouponInfo data) {

    }

    @Override
    public void showPlatformCoupon(PlatformCouponData data) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops RxBus events from reaching the activity after it is destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    @Override
    public void OnLoginClick() {
        //点击登录
        ARouterUtil.goActivity("/login/login_activity");

    }

    @Override
    public void OnShopCouponClick(String id,String couponId, List<ShopCarNewBean.CartBean.GoodsBean> goods) {
        //获取店铺优惠券
        isOnShopCouponClick = true;
        // Sends one entry per line of the tapped shop, with price, promotion price, quantity and
        // cart goods type; with no goods, nothing is stored or requested. shopId, shopCouponId and
        // the JSON are kept for showReceiveCouponAction and getCouponId.
        List<ShopCouponGoodsInfo> shopCouponGoodsList = new ArrayList<>();
        if (goods != null && goods.size() > 0) {
            for (ShopCarNewBean.CartBean.GoodsBean goodsBean : goods) {
                ShopCouponGoodsInfo shopCouponGoods = new ShopCouponGoodsInfo();
                shopCouponGoods.setShop_id(id);
                shopCouponGoods.setGoods_id(goodsBean.getGoods_id());
                shopCouponGoods.setQuantity(goodsBean.getQuantity());
                shopCouponGoods.setPrice(goodsBean.getPrice());
                shopCouponGoods.setPromotion_price(goodsBean.getPromotion_price());
                shopCouponGoods.setCart_goods_type(goodsBean.getCart_goods_type());
                shopCouponGoodsList.add(shopCouponGoods);
            }
            shopId = id;
            shopCouponId = couponId;
            shopCouPonContent = new Gson().toJson(shopCouponGoodsList);
            Map<String, String> couponInfo = new HashMap<>();
            couponInfo.put("t", "2");
            couponInfo.put("shop_id", id);
            couponInfo.put("shop_data", shopCouPonContent + "");
            KLog.info(TAG, "shopContent: " + shopCouPonContent);
            KLog.info("test", "shopcoupon_id: " + shopCouponId);
            mPresenter.requestShopCarCouponInfo(couponInfo);

        }

    }

    @Override
    public void OnShopGoodsClick(String goods_id) {
        // Opens the goods detail route for the tapped goods id.
        Bundle bundle = new Bundle();
        bundle.putString("from","cart");
        Bundle bundleGoods = new Bundle();
        bundleGoods.putString("goods_id", goods_id);
        ARouterUtil.goActivity("/goods/goods_detail", bundleGoods);

    }

    @Override
    public void onLaterGoodsClick(String cart_id, int type, String option_id, int position) {
        //稍后购买商品 >添加购物车
        Map<String, String> carContent = new HashMap<>();
        // The position argument is sent as status, together with the cart line, its cart goods
        // type and its option.
        carContent.put("t", "2");
        carContent.put("cart_id", cart_id);
        carContent.put("cart_goods_type", type + "");
        carContent.put("option_id", option_id);
        carContent.put("status", position + "");
        mPresenter.requesCarLaterNewGoods(carContent);

    }

    @Override
    public void OnShopDetailClick(String shop_id, String shopName) {
        //点击店铺首页
        Bundle bundleShop = new Bundle();
        // Opens the store page with the shop's id and name.
        bundleShop.putString("classify_name", shopName);
        bundleShop.putString("shop_id", shop_id);
        ARouterUtil.goActivity("/goods/merchant_store", bundleShop);
    }

    @Override
    public void onAddCarClick(String cart_id, int type, String option_id, int position) {
        //添加购物车
        Map<String, String> carContent = new HashMap<>();
        // Sends the same fields as onLaterGoodsClick, but through requestAddLaterCartsInfo.
        carContent.put("t", "2");
        carContent.put("cart_id", cart_id);
        carContent.put("cart_goods_type", type + "");
        carContent.put("option_id", option_id);
        carContent.put("status", position + "");
        mPresenter.requestAddLaterCartsInfo(carContent);
    }

    @Override
    public void onGoodsDetailClick(String goods_id) {
        Bundle bundle = new Bundle();
        bundle.putString("from","cart");
        Bundle bundleGoods = new Bundle();
        bundleGoods.putString("goods_id", goods_id);
        ARouterUtil.goActivity("/goods/goods_detail", bundleGoods);
    }

    @Override
    public void onGoodsAddAllClick() {
        //全部添加购物车
        Map<String, String> carContent = new HashMap<>();
        // Moves every later line back into the cart in one request that carries only t.
        carContent.put("t", "2");
        mPresenter.requestAddLaterGoodsToCartsAllInfo(carContent);
    }

    @Override
    public void onGoodsDeleteAllClick() {
        //一键删除
        if (contentMissingGoodsList != null && contentMissingGoodsList.size() > 0) {
            // Joins every unavailable line's cart id (x and y give x,y) and removes them in one
            // request. An empty section sends nothing.
            StringBuilder stringBuilder = new StringBuilder();
            for (ShopCarNewBean.MissingGoodsListBean missingGoodsListBean : contentMissingGoodsList) {
                stringBuilder.append(missingGoodsListBean.getCart_id() + ",");
            }
            if (!FormatUtil.isNull(stringBuilder.toString()) && stringBuilder.length() > 0) {
                String cart_ids = stringBuilder.substring(0, stringBuilder.length() - 1);
                KLog.info(TAG, " 一键删除 cart_ids:" + cart_ids);
                Map<String, String> shopParams = new ArrayMap<>();
                shopParams.put("t", AppConstants.T);
                shopParams.put("cart_ids", cart_ids);
                mPresenter.requestClearLaterGoodsToCartsAllInfo(shopParams);
            }
        }

    }

    @Override
    public void onGoodsDeleteClick(String cart_ids, int type, String option_id, int position) {
        //稍后删除
        KLog.info(TAG, " 稍后删除 cart_ids:" + cart_ids);
        // Only cart_ids goes into the request; type, option and position are not part of it.
        Map<String, String> shopParams = new ArrayMap<>();
        shopParams.put("t", AppConstants.T);
        shopParams.put("cart_ids", cart_ids);
        mPresenter.requestClearLaterGoodsToCartsAllInfo(shopParams);
    }

    @Override
    public void onGoodsCarOpitionClick(String goodsid, int quantity, String opitions, String cart_id, int position) {
        //已有优惠金额时先确认
        if (mShopOfferMoney > 0.00) {
            // When shop offers are applied, the change waits for confirmation. Both paths then
            // clear the code money, store quantity, options and cart id, and request goods detail
            // with currency 2. showSku reads the stored values when the spec dialog is submitted.
            new ConfirmDialog(ShopCarNewActivity.this, "" + getResources().getString(R.string.shop_car_specification_change), "" + getResources().getString(R.string.shop_car_specification_on)).show(new ConfirmDialog.onClick() {
                @Override
                public void commit(ConfirmDialog dialog) {
                    //修改数据
                    initMoneyData();
                    mQuantity = quantity;
                    mOpitions = opitions;
                    mCartId = cart_id;
                    //获取sku商品数据
                    Map<String, String> commodityDetail = new HashMap<>();
                    commodityDetail.put("t", "2");
                    commodityDetail.put("goods_id", goodsid);
                    commodityDetail.put("currency", "2");
                    mPresenter.requestCarGoods(commodityDetail);
                    dialog.cancel();
                }

                @Override
                public void cancel(ConfirmDialog dialog) {
                    // Cancel closes the dialog and leaves the line unchanged.
                    dialog.cancel();
                }
            });

        } else {
            //修改数据
            initMoneyData();
            // Same steps as the confirmed path, without asking first.
            mQuantity = quantity;
            mOpitions = opitions;
            mCartId = cart_id;
            //获取sku商品数据
            Map<String, String> commodityDetail = new HashMap<>();
            commodityDetail.put("t", "2");
            commodityDetail.put("goods_id", goodsid);
            commodityDetail.put("currency", "2");
            mPresenter.requestCarGoods(commodityDetail);

        }

    }

    @Override
    public void onGoodsDeleteClick(String cart_ids) {
        //删除失效商品
        Map<String, String> shopParams = new ArrayMap<>();
        // Removes one unavailable line through the same request used for later goods.
        shopParams.put("t", AppConstants.T);
        shopParams.put("cart_ids", cart_ids);
        mPresenter.requestClearLaterGoodsToCartsAllInfo(shopParams);

    }

    @Override
    public void onHotClick(String goods_id) {
        Bundle bundleGoods = new Bundle();
        bundleGoods.putString("goods_id", goods_id);
        ARouterUtil.goActivity("/goods/goods_detail", bundleGoods);
    }

    /**
     * 组装结算数据
     */
    public String requestSettle() {
        // chooseNumber from the last price pass gates the payload. With 0 counted lines the user
        // is prompted and an empty string is returned, which callers treat as a stop.
        if (chooseNumber == 0) {
            ReminderUtils.showMessage(getResources().getString(R.string.shop_car_plese_chose_goods) + " ");
            return "";
        }
        // mChooseGoodsList is emptied here and is not refilled in this method.
        if (mChooseGoodsList != null && mChooseGoodsList.size() > 0) mChooseGoodsList.clear();
        Map<String, List<RequestOrderSureNewBean.GoodsBean>> mapGoods = new ArrayMap<>();
        Map<String, String> mapCoupons = new ArrayMap<>();
        stringCouponId = new ArrayList<>();
        List<String> shopIds = new ArrayList<>();
        List<RequestOrderSureNewBean.GoodsBean> goodsBeanList = null;
        // Lines are grouped by shop id. A shop's first line creates its goods list and coupon
        // entry; later lines of the same group append to goodsBeanList, which still points at that
        // shop's list.
        for (ShopCarNewBean.CartBean bean : cartBeanList) {
            List<ShopCarNewBean.CartBean.GoodsBean> goods = bean.getGoods();
            String customer_coupon_id = bean.getCustomer_coupon_id();
            double coupon_count = bean.getCoupon_count();
            for (ShopCarNewBean.CartBean.GoodsBean goodsBean : goods) {
                String shop_id = bean.getShop_id();
                goodsBean.setShop_id(shop_id);
                goodsBean.setCart_id(goodsBean.getCart_id());

                if (!shopIds.contains(shop_id)) {
                    shopIds.add(shop_id);
                    goodsBeanList = new ArrayList<>();
                    mapGoods.put(shop_id, goodsBeanList);
                    ShopCarGoodsInfo2 goodsInfo2 = new ShopCarGoodsInfo2();
                    //优惠券大于0 填写优惠券id
                    if (coupon_count > 0) {
                        // A shop uses its customer_coupon_id only when coupon_count is above 0;
                        // otherwise an empty id is sent.
                        mapCoupons.put(shop_id, customer_coupon_id + "");
                        goodsInfo2.setCouponId(customer_coupon_id);
                    } else {
                        mapCoupons.put(shop_id, "");
                        goodsInfo2.setCouponId("");
                    }
                    goodsInfo2.setShopId(shop_id);
                    stringCouponId.add(goodsInfo2);
                }
                RequestOrderSureNewBean.GoodsBean goodsBeanCart = new RequestOrderSureNewBean.GoodsBean();
                goodsBeanCart.setCart_id(goodsBean.getCart_id());
                goodsBeanList.add(goodsBeanCart);
            }

        }
        //商品数据
        List<RequestOrderSureNewBean> orderSureNewBeans = new ArrayList<>();
        // Each shop becomes one object holding its shop id and the cart ids of its lines.
        for (String shop_id : mapGoods.keySet()) {
            RequestOrderSureNewBean orderSureNewBean = new RequestOrderSureNewBean();
            orderSureNewBean.setShop_id(shop_id);
            orderSureNewBean.setGoods(mapGoods.get(shop_id));
            orderSureNewBeans.add(orderSureNewBean);
        }
        //优惠券
        List<String> couponShopList = new ArrayList<>();
        for (String shop_id : mapCoupons.keySet()) {
            String couponIds = mapCoupons.get(shop_id);
            couponShopList.add(couponIds);
        }
        // Called for its side effect of refreshing mMapCoupon and shopCouponIds from the cart.
        getCouponId();
        // Both maps hold the same shop ids, and ArrayMap orders entries by key hash. So index k of
        // couponShopList is the coupon for the shop of orderSureNewBeans entry k.
        for (int k = 0; k < orderSureNewBeans.size(); k++) {
            String customer_coupon_id = couponShopList.get(k);
            orderSureNewBeans.get(k).setCustomer_coupon_id(customer_coupon_id);
        }
        // This JSON becomes the data parameter of the settle check and the goods_data entry of the
        // confirmation bundle.
        return new Gson().toJson(orderSureNewBeans);

    }

    /**
     * 计算优惠券ID
     */

    private void getCouponId() {
        // Starts from each shop's shop_coupon_id as the server returned it, then replaces the
        // entry for shopId, the shop whose coupon dialog was used, with shopCouponId.
        if (cartBeanList != null && cartBeanList.size() > 0) {
            mplatformCouponList.clear();
            for (ShopCarNewBean.CartBean cartBean : cartBeanList) {
                String shop_coupon_id = cartBean.getShop_coupon_id();
                // This local shopId shadows the field; this.shopId below is the shop from the
                // dialog.
                String shopId = cartBean.getShop_id();
                mMapCoupon.put(shopId, shop_coupon_id);
                if (!FormatUtil.isNull(this.shopId)) {
                    //判断是否相等
                    if (TextUtils.equals(this.shopId, shopId)) {
                        mMapCoupon.put(shopId, shopCouponId);
                    }
                }
            }
            // Every map value is collected, including entries kept from earlier loads, since only
            // initGoods(false) clears mMapCoupon.
            Iterator<Map.Entry<String, String>> iterator = mMapCoupon.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String platFormValue = entry.getValue();
                mplatformCouponList.add(platFormValue);
            }
            // The list returned by NumberUtils.removeDuplicate is joined with commas and the
            // trailing comma is cut, so ids 11 and 12 become 11,12.
            List<String> couponList = NumberUtils.removeDuplicate(mplatformCouponList);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < couponList.size(); i++) {
                stringBuilder.append(couponList.get(i).toString() + ",");
            }
            if (!FormatUtil.isNull(stringBuilder.toString()) && stringBuilder.length() > 0) {
                shopCouponIds = stringBuilder.substring(0, stringBuilder.length() - 1);
                KLog.info("test", "优惠券ID  :" + shopCouponIds);
            }
        } else {
            // With no shop groups the id string is emptied, but mMapCoupon is left as it is.
            shopCouponIds = "";
        }

    }


}
