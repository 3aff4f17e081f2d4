/*
 * Shows the shopping cart as one vertical RecyclerView. A vlayout DelegateAdapter stacks a login
 * prompt, an empty-cart panel, the shop lines, the buy-later lines, the invalid lines, a title and
 * a guess-you-like list. User actions and adapter callbacks become presenter requests, and the
 * answers return through the ShopCarContract.View show* methods, most of which just reload with
 * initData. showCarNewContent replaces cartBeanList, laterGoodsBeanList and
 * contentMissingGoodsList, then initChooseListener recomputes the goods, shop-coupon and
 * redeem-code totals shown in the bottom bar. The isEdite flag switches the bottom button between
 * deleting the checked lines and settling the order through requestSettle and sureCommitOrder.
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车
 */
public class ShopCarNewFragment extends BaseFragment<ShopcarPresenter> implements ShopCarContract.View , ShopCarUnloginAdapter.OnLoginClickLintener, ShopCarContentAdapte2.OnCouponClickLintener,
        ShopCarLaterAdapte2.OnGoodsLaterClickLintener,ShopCarInvalidAdapte.OnGoodsInvalidClickListener, ShopCarLikeAdapte2.onHotClickLintener, ShopCarEmptyAdapter.OnHomeClickLintener{
    /**
     * Tag passed to KLog.info for most of this fragment's log lines.
     */
    private static String TAG = "ShopCarActivity";
    /**
     * Mode handed to carUnloginAdapter.setData: initGoods sets 0 when the user is logged in and 1
     * when not.
     */
    private int mloginmode =0;
    /**
     * Mode handed to carEmptyAdapterar: showCarNewContent sets 0 when the cart has shops and 1
     * when it has none.
     */
    private int mHomemode =0;
    private ShopCarUnloginAdapter carUnloginAdapter;
    private ShopCarEmptyAdapter carEmptyAdapterar;
    private ShopCarContentAdapte2 shoCarContentAdapter;
    private ShopCarLaterAdapte2 shopCarLaterAdapte;
    private ShopCarInvalidAdapte shopCarInvalidAdapte;
    private ShopCarLikeAdapte2 guesslikeAdapte;
    private Handler handler;
    private SimpleToolBar toolBar;
    private FirebaseAnalytics firebaseAnalytics;
    private TextView tvCommit, tvOfferMoney, tvAllPrice;
    /**
     * Starts as an empty list given to the content adapter. showCarNewContent then replaces the
     * reference with the server's list, which can be null, and passes the new reference on through
     * setData.
     */
    private List<ShopCarNewBean.CartBean> cartBeanList = new ArrayList<>();
    private List<ShopCarLikeAdapte> likeGoodsList;
    private RecyclerView rvShopCar;
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;
    private BCheckBox bCheckBox;
    private LinearLayout lltotalAccount, llchooseAll;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout rl_bottom, rl_coupon_code;
    /**
     * isFirst stays true until the first cart content arrives; while it is true a load shows the
     * loading state and chooseAllGoods ignores calls. isShopCheck is set by initChose to swallow
     * the next select-all change.
     */
    private boolean isLogin, isFisrtOption, isEdite = false, isFirst, isOnShopCouponClick, isVisibleToUser, isCommitOrder;
    /**
     * shopCouponIds is the comma-joined coupon id string sent as coupon_ids. goodsAllmoney is the
     * formatted payable total handed to the money dialog.
     */
    private String shopCouponIds = "", goodsAllmoney;
    /**
     * Coupon id picked in the shop coupon dialog; getCouponId applies it to the shop held in
     * shopId.
     */
    private String shopCouponId = "";
    /**
     * goodsCount is the quantity sum of the counted lines. googsAllNum is the number of lines
     * across the cart, later and invalid sections. mQuantity carries the quantity into the spec
     * dialog, and mQuality holds the quantity submitted from it.
     */
    private int goodsCount, googsAllNum, mQuality, carSize, laterSize, missSize, mQuantity;
    /**
     * Number of lines initChooseListener counted; requestSettle refuses to build order data while
     * it is 0.
     */
    private int chooseNumber;

    /**
     * Rebuilt by getCouponId from the values of mMapCoupon before they are de-duplicated and
     * joined.
     */
    private List<String> mplatformCouponList = new ArrayList<>();
    /**
     * Maps shop_id to the coupon id used for that shop. initGoods(false) clears it; getCouponId
     * only adds or overwrites entries.
     */
    private Map<String, String> mMapCoupon = new ArrayMap<>();
    private RecyclerView rv_goods_discount;
    private LinearLayout ll_discount;
    private RelativeLayout rl_close;
    private ImageView iv_discoont;
    private String languageType; //语系标识
    /**
     * Spec members preselected in SpecSelectDialog. showSku seeds it once, and each submit
     * replaces it with the members the user chose.
     */
    private List<ProductModel.AttributesEntity.AttributeMembersEntity> defaultAttrList = new ArrayList<>();  //预设置的规格
    private List<ShopCarNewBean.CartBean.GoodsBean> mChooseGoodsList = new ArrayList<>(); //已选商品
    private List<ShopCarNewBean.LaterGoodsBean> mChooseLaterGoodsList = new ArrayList<>(); //已选商品
    private List<ShopCarNewBean.MissingGoodsListBean> mChooseInvalidGoodsList = new ArrayList<>(); //已选商品
    /**
     * Filled with the same lines as mChooseGoodsList on every initChooseListener run.
     */
    private List<ShopCarNewBean.CartBean.GoodsBean> mAllList = new ArrayList<>(); //所用的附加商品
    private List<ShopChooseGoodsInfo> mChooseShopGoodsList = new ArrayList<>();
    /**
     * Set by onGoodsCarOpitionClick before the goods detail request, so the spec dialog's submit
     * can name the cart line being changed.
     */
    private String mCartId, mOpitions;
    private List<ShopCarNewBean.LaterGoodsBean> laterGoodsBeanList = new ArrayList<>();
    private List<ShopCarNewBean.MissingGoodsListBean> contentMissingGoodsList = new ArrayList<>();
    /**
     * Last select-all state applied by chooseAllGoods; it is compared with each new checkbox value
     * to decide whether items must be rewritten.
     */
    private boolean chooseAll, isShowDiscout, isShopCheck;
    private PlatformCodeDialog postageDialog;
    private List<String> mplatformCodeList= new ArrayList<>() ;
    private boolean isOnShopCodeClick;
    /**
     * Count of checked lines across all three sections, computed by initChoseData and shown on the
     * delete button.
     */
    private int choseDeleteNum = 0;
    /**
     * Redeem codes from the last code-list response; initChooseListener looks up the chosen code
     * here to price its discount.
     */
    private List<CartShopCouponCodeInfo.AvailableListBean> availableCodelist;
    /**
     * shopCodeIds holds one chosen redeem code, not a list. shopCouPonContent is the JSON of the
     * goods of shopId, the shop whose coupon dialog was opened last. Both are reused when the
     * coupon list is re-requested.
     */
    private String shopCodeIds = "", shopCouPonContent, shopId;
    private CartShopCouponInfo shopCouponInfo;
    private List<ShopCouponInfo.CouponsBean> shopCouponsList;
    private CartShopCouponCodeInfo shopCouponCodeInfo;
    private ShopCarCodeDialog shopCarCodeDialog;
    private ShopCarCouponDialog shopCarCouponDialog;
    private boolean mIsUsedCoupon = true;
    private LinearLayout ll_total_account;
    /**
     * Last RecyclerView scroll state; initChose does nothing while it is non-zero, that is, while
     * the list is not idle.
     */
    private int mNewState;
    /**
     * mGoodsMoney sums price times quantity of the settleable lines; mShopCodeMoney is the redeem
     * code discount. Both are recomputed by initChooseListener.
     */
    private double mGoodsMoney, mShopCodeMoney;
    private List<GoodsBean> likeList;
    /**
     * Sum of every shop's coupon_count, subtracted from the goods total as the automatic shop
     * discount.
     */
    private double mShopOfferMoney;
    /**
     * Per-shop coupon records rebuilt by every requestSettle call.
     */
    private List<ShopCarGoodsInfo2> stringCouponId;
    /**
     * RxBus subscription made in initEvent and disposed in onDestroy.
     */
    private Disposable subscribe;
    private StateView stateView;

    /**
     * The base class is given this presenter; mPresenter is the instance every request below goes
     * through.
     */
    @Override
    protected ShopcarPresenter createPresenter() {
        return new ShopcarPresenter();
    }

    /**
     * The order matters: initRecyclerView creates delegateAdapter, which setDelegateAdapter needs.
     * The Handler must exist before any RxBus event or initChooseListener posts to it.
     */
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
        ll_discount = view.findViewById(R.id.ll_discount);
        rl_close = view.findViewById(R.id.rl_close);
        iv_discoont = view.findViewById(R.id.iv_discoont);
        rv_goods_discount = view.findViewById(R.id.rv_goods_discount);
        rl_coupon_code = view.findViewById(R.id.rl_coupon_code);
        ll_total_account = view.findViewById(R.id.ll_total_account);
        initRecyclerView();
        // Starting with isFirst true makes the first load show the loading state and keeps
        // chooseAllGoods inert until content arrives.
        isFirst = true;
        isShowDiscout = true;
        languageType = GlobalUtils.getLanguageType();
        initEvent();
        handler = new Handler();
        setDelegateAdapter();
        initData();
        // The host must be HomeActivity, or the cast throws. The analytics instance is read only
        // at the end, so it is set before any click or load response can use it.
        firebaseAnalytics = ((HomeActivity) getActivity()).mFirebaseAnalytics;
    }

    @Override
    public void initData() {
        initGoods(false);
    }

    /**
     * 请求数据
     * @param isRefresh 是否重新请求优惠券
     */
    private void initGoods(boolean isRefresh) {
        // Without a connection nothing is requested: isFirst goes back to true so the next load
        // shows the loading state again, the edit label is cleared and the retry view appears.
        if (NetworkUtils.isConnected(getActivity())) {

            // Guess-you-like data is requested whether or not the user is logged in.
            mPresenter.requestGuessData(AppConstants.T, 2); //猜你喜欢
            // Login state is re-read on every load, so a session cleared by showError takes the
            // logged-out branch on the next call.
            isLogin = GlobalUtils.isLogin();
            if (isLogin) {
                if (isFirst) {
                    //第一次进入显示加载状态
                    stateView.showLoading();
                }
                if (carUnloginAdapter != null) {
                    mloginmode = 0;
                    carUnloginAdapter.setData(mloginmode);
                }
                // A refresh keeps the coupons already in use: getCouponId rebuilds shopCouponIds
                // from the cart and the picked shop coupon. Any other load clears the map and
                // sends an empty coupon_ids.
                if (isRefresh) {
                    getCouponId();

                } else {
                    if (mMapCoupon != null && mMapCoupon.size() > 0) {
                        mMapCoupon.clear();
                    }
                    shopCouponIds = "";
                }
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("coupon_ids", shopCouponIds);
                KLog.info("test", "shopCouponIds: " + shopCouponIds);
                mPresenter.requestShopCarNewInfo(map);
            } else {
                rl_bottom.setVisibility(View.GONE);

                if (carUnloginAdapter != null) {
                    mloginmode = 1;
                    carUnloginAdapter.setData(mloginmode);
                }
                if (shoCarContentAdapter != null) {
                    if (cartBeanList != null && cartBeanList.size() > 0) {
                        cartBeanList.clear();
                    }
                    shoCarContentAdapter.setData(cartBeanList, false, languageType);
                }
                if (laterGoodsBeanList != null && laterGoodsBeanList.size() > 0) {
                    laterGoodsBeanList.clear();
                    // The later and invalid adapters are used without a null check because
                    // setDelegateAdapter creates them before initData first runs.
                    shopCarLaterAdapte.setData(laterGoodsBeanList, false, languageType);
                }
                if (contentMissingGoodsList != null && contentMissingGoodsList.size() > 0) {
                    contentMissingGoodsList.clear();
                    shopCarInvalidAdapte.setData(contentMissingGoodsList, false, languageType);
                }
                mHomemode = 0;
                if (carEmptyAdapterar != null) {
                    carEmptyAdapterar.setData(0);
                }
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
     * The order of addAdapter calls is the vertical order of the sections. The three cart adapters
     * share one selection callback, initChose, so checking any line in any section recounts the
     * selection.
     */
    private void setDelegateAdapter() {

        //1. 未登录适配器
        carUnloginAdapter = new ShopCarUnloginAdapter(getActivity(), mloginmode);
        delegateAdapter.addAdapter(carUnloginAdapter);
        carUnloginAdapter.setOnLoginClickListener(this);

        //2. 空购物车适配器
        carEmptyAdapterar = new ShopCarEmptyAdapter(getActivity(), mHomemode);
        delegateAdapter.addAdapter(carEmptyAdapterar);
        carEmptyAdapterar.setOnHomeClickListener(this);

        //3. 构造当前适配器
        shoCarContentAdapter = new ShopCarContentAdapte2(getActivity(), cartBeanList, isEdite, languageType);
        delegateAdapter.addAdapter(shoCarContentAdapter);
        shoCarContentAdapter.setShopChooseListener(() -> initChose());
        shoCarContentAdapter.setOnShopClickListener(this);

        //构造稍后再买适配器
        shopCarLaterAdapte = new ShopCarLaterAdapte2(getActivity(), laterGoodsBeanList, isEdite, languageType);
        delegateAdapter.addAdapter(shopCarLaterAdapte);
        shopCarLaterAdapte.setShopChooseListener(() -> initChose());
        shopCarLaterAdapte.setOnLaterClickListener(this);

        //构造失效商品适配器
        shopCarInvalidAdapte = new ShopCarInvalidAdapte(getActivity(), contentMissingGoodsList, isEdite, languageType);
        delegateAdapter.addAdapter(shopCarInvalidAdapte);
        shopCarInvalidAdapte.setShopChooseListener(() -> initChose());
        shopCarInvalidAdapte.setOnGoodsInvalidClickListener(this);

        //猜你喜欢
        ShopCarTitleAdapte titleAdapte = new ShopCarTitleAdapte(getActivity());
        delegateAdapter.addAdapter(titleAdapte);
        // likeList is still null when this adapter is built; showGuessLikeInfo supplies the list
        // later.
        guesslikeAdapte = new ShopCarLikeAdapte2(getActivity(), likeList, languageType);
        delegateAdapter.addAdapter(guesslikeAdapte);
        guesslikeAdapte.setOnHotClickListener(this);

    }

    /**
     * The DelegateAdapter is bound to the same VirtualLayoutManager the RecyclerView uses, so the
     * sub-adapters added later lay out as one list.
     */
    private void initRecyclerView() {
        /**
         * 初始化VirtualLayoutManager
         */
        virtualLayoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);
        rvShopCar.setLayoutManager(virtualLayoutManager);
        /**
         * 初始化DelegateAdapter
         */
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvShopCar.setAdapter(delegateAdapter);
    }

    /**
     * 监听购物车刷新事件
     */
    private void initEvent() {
        // Only ShopCarEvent type 1 is handled. The work is posted to the Handler made in initView
        // so that views are touched on its thread. isEdite is forced to true before
        // editeCar(true), so the event always leaves edit mode without sending quantities. For
        // example, with isEdite false it becomes true and editeCar flips it back to false.
        subscribe = RxBus.getDefault().toObservable(ShopCarEvent.class).subscribe(new Consumer<ShopCarEvent>() {
            @Override
            public void accept(ShopCarEvent shopCarEvent) throws Exception {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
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
    /**
     * Clears the shop discount, the code discount, the cached code list and the platform codes.
     * shopCodeIds is kept, but with availableCodelist emptied the next initChooseListener finds no
     * matching code and prices the code discount at 0.
     */
    private void initMoneyData() {
        //清除里面存留的参数，下次重进重新生成内容
        mShopOfferMoney = 0;//减掉自动优惠
        mShopCodeMoney = 0;//兑换码
        if(availableCodelist!=null){
            availableCodelist.clear();
        }
        mplatformCodeList.clear();

    }


    /**
     * 各个按钮的点击事件
     */
    @Override
    protected void initListener() {
        // The retry view reloads through initData, the same entry point the first load uses.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
        // The toolbar's right text toggles edit mode; leaving edit mode this way sends the edited
        // quantities.
        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                editeCar(false);
            }
        });
        // Both the arrow and the close area hide the discount detail panel and the code entry row
        // in the same way.
        iv_discoont.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ll_discount.setVisibility(View.GONE);
                iv_discoont.setVisibility(View.GONE);
                rl_coupon_code.setVisibility(View.GONE);
                iv_discoont.clearFocus();
            }
        });
        rl_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ll_discount.setVisibility(View.GONE);
                iv_discoont.setVisibility(View.GONE);
                rl_coupon_code.setVisibility(View.GONE);
                iv_discoont.clearFocus();
            }
        });
        llchooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the select-all box when its whole row is tapped.
                bCheckBox.setChecked(!bCheckBox.isChecked(), true);
            }
        });

        // Only the scroll state is stored; initChose reads it to skip recounting during a scroll.
        rvShopCar.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mNewState = newState;
            }
        });
        // The listener is removed before the box is reset so the reset does not run
        // chooseAllGoods. It is then reattached, and it hands each later change to chooseAllGoods.
        bCheckBox.setOnCheckedChangeListener(null);
        bCheckBox.setChecked(false);
        bCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> chooseAllGoods(isChecked));
        // In edit mode the checked lines are counted first, and the confirmation dialog only
        // appears when at least one line is checked. Outside edit mode the same button settles the
        // order.
        tvCommit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isEdite) {
                    initChoseData();
                    if (choseDeleteNum > 0) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage(R.string.shop_car_del_message)
                                .setNegativeButton(R.string.dialog_cancel, null)
                                .setPositiveButton(R.string.dialog_sure, (dialog, which) -> {
                                    //删除选中的购物车
                                    requestDelChooseGoods();
                                })
                                .show();
                    }
                } else {
                    //结算提交订单
                    sureCommitOrder();
                }
            }
        });
        // A pull refresh clears the cached discounts, then reloads while keeping the picked
        // coupons. The spinner is finished at once rather than when the response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                initMoneyData();
                initGoods(true);
                refreshLayout.finishRefresh();
            }
        });
        // Setting isOnShopCodeClick makes the next code-list response open a new code dialog
        // instead of updating an existing one.
        rl_coupon_code.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                isOnShopCodeClick = true;
                getCodeContent();
            }
        });
        // Totals are recomputed before the dialog is filled so it shows current values.
        // ll_total_account and lltotalAccount are looked up by the same id.
        ll_total_account.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                initChooseListener(false);
                ShopCarMoneyDialog dialog = new ShopCarMoneyDialog();
                dialog.show(getFragmentManager(), "moneyShow");
                dialog.setContentInfo(availableCodelist, mGoodsMoney,mShopOfferMoney, mShopCodeMoney,goodsAllmoney );
            }
        });
    }

    //点击兑换码回调
    private void getCodeContent() {
        // Builds one entry per shop with each line's quantity, price, shop coupon amount and goods
        // type as strings, and sends it as JSON to fetch the redeem codes. With no shops in the
        // cart no request is made.
        List<ShopCouponCodeInfo> list = new ArrayList();
        if (cartBeanList != null && cartBeanList.size() > 0) {
            for (ShopCarNewBean.CartBean cartBean : cartBeanList) {
                ShopCouponCodeInfo couponInfo = new ShopCouponCodeInfo();
                couponInfo.setShop_id(cartBean.getShop_id());
                //商品信息
                List<ShopCarNewBean.CartBean.GoodsBean> goodsList = cartBean.getGoods();
                List<ShopCouponCodeInfo.ShopCodeBean> shopCodeBeans = new ArrayList<>();
                for (ShopCarNewBean.CartBean.GoodsBean goodsBean : goodsList) {
                    ShopCouponCodeInfo.ShopCodeBean shopCodeBean = new ShopCouponCodeInfo.ShopCodeBean();
                    shopCodeBean.setQuantity(goodsBean.getQuantity() + "");
                    shopCodeBean.setGoods_id(goodsBean.getGoods_id());
                    shopCodeBean.setPrice(goodsBean.getPrice() + "");
                    shopCodeBean.setGoods_coupon_preferential(goodsBean.getShop_coupon_amount() + "");
                    shopCodeBean.setGoods_type(goodsBean.getCart_goods_type() + "");
                    shopCodeBeans.add(shopCodeBean);
                }
                couponInfo.setGoods(shopCodeBeans);
                list.add(couponInfo);
            }
            String couponJson = new Gson().toJson(list);
            KLog.info(TAG, "shopCouPonCodeContent " + couponJson);
            //请求兑换码
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("data", couponJson);

            mPresenter.requestCustomerCodeListInfo(map);


        }


    }

    /**
     * Sends each cart line's cart_id with its current quantity, skipping shops with no goods. For
     * example, shops holding 2 and 1 lines give a 3-entry list. No request is made when the cart
     * or the list is empty. The answer arrives in showEditCartsGoods, which reloads.
     */
    public void requestEditCarts() {
        List<RequestOrderEditeBean> list = new ArrayList<>();
        if (cartBeanList != null && cartBeanList.size() > 0) {
            for (ShopCarNewBean.CartBean cartBean : cartBeanList) {
                List<ShopCarNewBean.CartBean.GoodsBean> goodsBeanList = cartBean.getGoods();
                if (goodsBeanList == null || goodsBeanList.size() <= 0) {
                    continue;
                }
                for (ShopCarNewBean.CartBean.GoodsBean goodsBean : goodsBeanList) {
                    RequestOrderEditeBean requestOrderBean = new RequestOrderEditeBean();
                    requestOrderBean.setCart_id(goodsBean.getCart_id());
                    requestOrderBean.setQuantity(goodsBean.getQuantity() + "");
                    list.add(requestOrderBean);
                }
            }
        } else {
            return;
        }
        if (list.isEmpty()) {
            return;
        }
        String data = new Gson().toJson(list);
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("data", data);
        KLog.info(TAG, "data:" + data);
        mPresenter.requestEditCartsGoods(map);
    }

    public boolean isChooseAll() {
        return chooseAll;
    }

    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;

    }

    /**
     * 删除选中的购物车
     */
    public void requestDelChooseGoods() {
        // Joins the cart ids of the checked cart, later and invalid lines, which initChoseData has
        // just collected. For ids 11 and 12 the builder holds "11,12," and the substring drops the
        // trailing comma to give "11,12". With nothing checked it returns before sending.
        StringBuilder delBuilder = new StringBuilder();
        for (ShopCarNewBean.CartBean.GoodsBean goodsBean : mChooseGoodsList) {
            delBuilder.append(goodsBean.getCart_id() + ",");
        }
        for (ShopCarNewBean.LaterGoodsBean laterGoodsBean : mChooseLaterGoodsList) {
            delBuilder.append(laterGoodsBean.getCart_id() + ",");
        }
        for (ShopCarNewBean.MissingGoodsListBean invalidGoodsBean : mChooseInvalidGoodsList) {
            delBuilder.append(invalidGoodsBean.getCart_id() + ",");
        }
        if (FormatUtil.isNull(delBuilder.toString()) || delBuilder.length() <= 0) {
            return;
        }
        String cartIds = delBuilder.substring(0, delBuilder.length() - 1);
        KLog.info(TAG, " 删除的购物车 cart_ids:" + cartIds);


        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("cart_ids", cartIds);
        mPresenter.requestDelCartsGoods(map);
    }

    @Override
    public void showError(String msg, boolean isLoginFailure) {
        if (isLoginFailure) {
            //登录失效，清除登录状态
            GlobalUtils.putLoginState(false);
            GlobalUtils.putToken("");
            stateView.showContent();
            initData();
        } else if (isFirst) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void showGuessLikeInfo(GuessLikeBean guessLikeBean) {
        // The list is stored as well as pushed, so the field always holds the latest
        // guess-you-like data.
        likeList = guessLikeBean.getLike();
        if(guesslikeAdapte !=null){
            guesslikeAdapte.setData(likeList);

        }
    }

       /*
        显示领取优惠券
        */

    @Override
    public void showHomeShopMall(ShopCouponInfo shopCouponInfo) {
        // A null result shows nothing. Otherwise each coupon tapped in the dialog is claimed with
        // type 1 and source 3, and the outcome is reported in showcollarCoupon.
        if (shopCouponInfo == null) {
            return;
        } else {
            shopCouponsList = shopCouponInfo.getCoupons();
            ShopCouponDialog couponDialog = new ShopCouponDialog();
            couponDialog.setPostageBean(shopCouponsList, languageType);
            couponDialog.show(getActivity().getSupportFragmentManager(), "posatge");
            couponDialog.setOnCouponClickListener(new ShopCouponDialog.OnCouponClickLintener() {
                @Override
                public void OnGoodsClick(String couponId) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("coupon_id", couponId);
                    map.put("type", "1");
                    map.put("source", "3");
                    mPresenter.requescollarCoupon(map);
                }
            });
        }
    }

    /*
    领取优惠券结果
    */
    @Override
    public void showcollarCoupon(ShopCollarCouponInfo shopcusShopCollarCouponInfo) {
        // is_collar 1 shows the success message; any other value shows the shop_car_coupon_more
        // message.
        if (shopcusShopCollarCouponInfo != null) {
            if (shopcusShopCollarCouponInfo.getIs_collar() == 1) {
                ReminderUtils.showMessage("" + getResources().getString(R.string.shop_car_coupon_suc));
            } else {
                ReminderUtils.showMessage("" + getResources().getString(R.string.shop_car_coupon_more));
            }
        }
    }

    /**
     * showCarLaterNewGoods, showEditCartOption and showEditCartsGoods all answer cart changes by
     * reloading the whole cart.
     */
    @Override
    public void showCarLaterNewGoods(Object o) {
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

    /**
     * Deleting is only offered in edit mode, so isEdite is true here. editeCar(true) flips it to
     * false, returning to normal mode without sending quantities. CarNumEvent lets other screens
     * update the cart count.
     */
    @Override
    public void showDelCartsGoods(Object o) {
        ReminderUtils.showMessage(R.string.shop_car_del_success);
        EventBus.getDefault().post(new CarNumEvent());//删除购物车商品后更新商品数量event
        initData();
        editeCar(true);
    }

    @Override
    public void showCarLaterGoods(GoodsTemporaryInfo goodsTemporaryInfo) {
    }

    /**
     * Toggles edit mode. Entering it reloads the cart and resets the delete count. Leaving it
     * sends the edited quantities unless isRefresh is true. Every selection list is cleared either way.
     */
    private void editeCar(boolean isRefresh) {
        // The flip happens first, so every branch below tests the new mode. The mode-dependent
        // views are only changed when the content adapter exists. Leaving edit mode through
        // requestEditCarts ends in showEditCartsGoods, which reloads.
        isEdite = !isEdite;
        initMoneyData();
        if (shoCarContentAdapter != null) {
            if (isEdite) {
                rl_coupon_code.setVisibility(View.GONE);
                firebaseAnalytics.logEvent("Cart_edit", null);
                toolBar.setRightText("" + getResources().getString(R.string.shop_car_finish));
                llchooseAll.setVisibility(View.VISIBLE);
                lltotalAccount.setVisibility(View.GONE);
                // Entering edit mode reloads the cart and resets the delete label to a count of 0.
                initData();
                tvCommit.setText(getResources().getString(R.string.shop_car_del) + "(0)");
            } else {
                rl_coupon_code.setVisibility(View.VISIBLE);

                //点完成提交购物车数据
                llchooseAll.setVisibility(View.GONE);
                lltotalAccount.setVisibility(View.VISIBLE);
                toolBar.setRightText("" + getResources().getString(R.string.shop_car_edit));
                if (!isRefresh) {
                    requestEditCarts();
                }
            }
            shoCarContentAdapter.setEdit(isEdite);
        }
        // The selections are dropped on every switch, so lines picked in one mode are never
        // deleted or settled in the other.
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
    public void showCarGoodsDetail(GoodsMainInfo goodsMainInfo) {
        // This answers the goods detail request sent by onGoodsCarOpitionClick and opens the spec
        // dialog for that goods.
        if (goodsMainInfo != null) {
            GoodsMainInfo.GoodsBean goodsBean = goodsMainInfo.getGoods();
            showSku(goodsBean, goodsBean.getGoods_id());
        }

    }

    /**
     * 全选商品
     */
    public void chooseAllGoods(boolean isChecked) {

        // isShopCheck is true only after initChose unchecks a box that was checked, so a call that
        // reaches here from that uncheck only resets the flags and does not clear every item.
        // During the first load the box is also ignored.
        if (isShopCheck || isFirst) {
            setChooseAll(false);
            isShopCheck = false;
            return;
        }
        // Items are rewritten only when the box disagrees with chooseAll. For the later and
        // invalid sections the select-all flag is stored on the first element, and every element's
        // checked flag is set as well.
        if (isChecked != chooseAll) {

            if (laterGoodsBeanList != null && laterGoodsBeanList.size() > 0) {
                laterGoodsBeanList.get(0).setChekedAll(isChecked);
                for (ShopCarNewBean.LaterGoodsBean laterGoodsBean : laterGoodsBeanList) {
                    laterGoodsBean.setChecked(isChecked);
                }
                shopCarLaterAdapte.chooseAll(isChecked);
            }
            if (contentMissingGoodsList != null && contentMissingGoodsList.size() > 0) {
                contentMissingGoodsList.get(0).setChekedAll(isChecked);
                for (ShopCarNewBean.MissingGoodsListBean missingGoodsBean : contentMissingGoodsList) {
                    missingGoodsBean.setChecked(isChecked);
                }
                shopCarInvalidAdapte.chooseAll(isChecked);
            }
            if (cartBeanList != null && cartBeanList.size() > 0) {
                for (ShopCarNewBean.CartBean cartBean : cartBeanList) {
                    cartBean.setChecked(isChecked);
                    List<ShopCarNewBean.CartBean.GoodsBean> goodsBeans = cartBean.getGoods();
                    for (ShopCarNewBean.CartBean.GoodsBean goodsBean1 : goodsBeans) {
                        goodsBean1.setChecked(isChecked);
                    }
                }
                shoCarContentAdapter.chooseAll(isChecked);
            }

        }
        // The totals, the delete label and the selection lists are refreshed even when no item had
        // to change.
        setChooseAll(isChecked);
        initChooseListener(true);
        initChoseData();
    }

    //全选监听
    private void initChooseListener(boolean isDelete) {
        //初始化已选择的状态
        mChooseGoodsList.clear();
        // Every accumulator starts at zero, so each call recomputes the totals from the current
        // lists rather than adjusting earlier results.
        mAllList.clear();
        mGoodsMoney = 0;
        goodsCount = 0;
        mShopOfferMoney = 0;
        chooseNumber = 0;
        mChooseShopGoodsList.clear();
        mShopCodeMoney =0;
        //计算已选兑换码的优惠
        if(!FormatUtil.isNull(shopCodeIds)){
            for (CartShopCouponCodeInfo.AvailableListBean codeAvailableListBean :availableCodelist) {
                String code = codeAvailableListBean.getCode();
                if(TextUtils.equals(shopCodeIds,code)){
                    //如果匹配上，计算这一个code的优惠
                    String preferential_amount = codeAvailableListBean.getPreferential_amount();
                    double promoUpperAmount = codeAvailableListBean.getPromo_upper_amount();
                    int type = codeAvailableListBean.getType();//1：折扣 2固定金额 3满减
                    int useRestrictions = codeAvailableListBean.getUse_restrictions();
                    double useTotalAmount = codeAvailableListBean.getUse_total_amount();
                    // For type 1 the code discount is the computed one, at most promo_upper_amount.
                    if (type == 1) {
                        if (!FormatUtil.isNull(preferential_amount)) {
                            //计算折后售价
                            float payPercent = (float) (100.0 - Double.parseDouble(preferential_amount));
                            double payRatio = payPercent / 100f;
                            double yPrice = NumberUtils.keep2Upmoney(useTotalAmount * payRatio).doubleValue();
                            double codeDiscount = Math.min(useTotalAmount - yPrice, promoUpperAmount);
                            mShopCodeMoney=mShopCodeMoney+codeDiscount;
                            codeAvailableListBean.setCoupon_money(codeDiscount);
                        }
                    } else if (type == 2) {
                        // preferential_amount must be a whole-number string here; Integer.parseInt
                        // throws on anything else. The fixed amount is added to the running code
                        // discount.
                        int fixPrice = Integer.parseInt(preferential_amount);
                        mShopCodeMoney = mShopCodeMoney + fixPrice;
                        codeAvailableListBean.setCoupon_money(mShopCodeMoney);
                    } else if (type == 3) {
                        int fixPrice = Integer.parseInt(preferential_amount);
                        // Type 3 applies the fixed amount once per full threshold. With a total of
                        // 250, use_restrictions 100 and an amount of 10: floor(2.5) is 2, so the
                        // discount is 20.
                        double yPrice = Math.floor(useTotalAmount / useRestrictions);
                        double finalPrice = yPrice * (double) fixPrice;
                        mShopCodeMoney = mShopCodeMoney + finalPrice;
                        codeAvailableListBean.setCoupon_money(finalPrice);
                    }
                }
            }
        }
        // A null cart is treated as empty.
        for (ShopCarNewBean.CartBean cartBean : cartBeanList != null ? cartBeanList : new ArrayList<ShopCarNewBean.CartBean>()) {
            // The shop's coupon_count joins mShopOfferMoney once per shop, whatever lines are
            // counted in it.
            double couponCount = cartBean.getCoupon_count();//商铺优惠券
            List<ShopCarNewBean.CartBean.GoodsBean> goodsBeans = cartBean.getGoods();
            //商品总金额
            double shopOfferMoney = 0;
            for (int i = 0; i < goodsBeans.size(); i++) {
                ShopCarNewBean.CartBean.GoodsBean goodsBean = goodsBeans.get(i);
                //商品单价
                double goodsPrice = goodsBean.getPrice();
                int goodsQuality = goodsBean.getQuantity();
                int isOffer = goodsBean.getOn_sale();
                String goodsId = goodsBean.getGoods_id();
                int temporary = goodsBean.getTemporary();
                String goodsOption = goodsBean.getOption_id();
                int stock = goodsBean.getStock();
                // In edit mode every line is counted without the stock, sale or option checks, and
                // mGoodsMoney is never added to, so it stays 0 there.
                if (isEdite) {
                    ShopChooseGoodsInfo shopChooseGoodsInfo = new ShopChooseGoodsInfo();
                    mChooseShopGoodsList.add(shopChooseGoodsInfo);
                    shopChooseGoodsInfo.setGoods_id(goodsId);
                    shopChooseGoodsInfo.setOption_id(goodsOption);
                    shopChooseGoodsInfo.setPrice(goodsPrice + "");
                    shopChooseGoodsInfo.setQuantity(goodsQuality);
                    shopOfferMoney = NumberUtils.doubleAdd(shopOfferMoney, goodsPrice * goodsQuality);
                    chooseNumber++;
                    goodsCount += goodsQuality;
                    mChooseGoodsList.add(goodsBean);
                    mAllList.add(goodsBean);


                } else {
                    // Outside edit mode a line counts only if its option id is longer than one
                    // character, stock is positive, on_sale is 1 and temporary is 0. The checked
                    // flag is not consulted, so every eligible line is counted.
                    if (!FormatUtil.isNull(goodsOption) && goodsOption.length() > 1) {
                        if (stock > 0 && isOffer == 1 && temporary == 0) {
                            ShopChooseGoodsInfo shopChooseGoodsInfo = new ShopChooseGoodsInfo();
                            mChooseShopGoodsList.add(shopChooseGoodsInfo);
                            shopChooseGoodsInfo.setGoods_id(goodsId);
                            shopChooseGoodsInfo.setOption_id(goodsOption);
                            shopChooseGoodsInfo.setPrice(goodsPrice + "");
                            shopChooseGoodsInfo.setQuantity(goodsQuality);
                            shopOfferMoney = NumberUtils.doubleAdd(shopOfferMoney, goodsPrice * goodsQuality);
                            chooseNumber++;
                            goodsCount += goodsQuality;
                            mChooseGoodsList.add(goodsBean);
                            mAllList.add(goodsBean);
                            mGoodsMoney = NumberUtils.doubleAdd(mGoodsMoney, goodsPrice * goodsQuality);
                        }
                    }

                }
            }
            //总优惠
            mShopOfferMoney = NumberUtils.doubleAdd(mShopOfferMoney, couponCount);
        }
        // The payable total is goods minus shop discounts minus the code discount. For 120 - 15 -
        // 10 it shows "$" plus NumberUtils.doubleToMoney(95). A negative result shows "$0" and
        // stores "0".
        double total = mGoodsMoney - mShopOfferMoney - mShopCodeMoney;
        if (total < 0) {
            tvAllPrice.setText("$0");
            goodsAllmoney ="0";
        }else {
            goodsAllmoney = NumberUtils.doubleToMoney(total);
            tvAllPrice.setText("$" + goodsAllmoney);
        }
        // The settle label counts quantities, not lines: lines with quantities 2 and 3 show 5.
        if (!isEdite) {
            tvCommit.setText(getResources().getString(R.string.shop_car_settle) + "(" + goodsCount + ")");
        } else {
            // With isDelete false in edit mode the label is left unchanged.
            if (isDelete) {
                // When called with isDelete set, the delete label shows every line if select-all is on,
                // else 0. initChose later replaces it with the real selection count.
                if (chooseAll) {
                    tvCommit.setText(getResources().getString(R.string.shop_car_del) + "(" + googsAllNum + ")");
                } else {
                    tvCommit.setText(getResources().getString(R.string.shop_car_del) + "(0)");
                }
            }
        }
        //计算可用优惠多少

        double sharePrice = mShopOfferMoney + mShopCodeMoney;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A language type containing "zh" gets the Chinese wording; any other language
                // gets the English one.
                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                    tvOfferMoney.setText("优惠: $" + NumberUtils.doubleToMoney(sharePrice) + "  优惠明细");

                } else {
                    tvOfferMoney.setText("$" + NumberUtils.doubleToMoney(sharePrice) + " Discount");
                }

            }
        }, 500);
    }

    /**
     * 是否选中商品，全部选中即全选
     */
    public void initChose() {
        // Nothing is recounted while the list scrolls. Otherwise the delete label is updated in
        // edit mode and the select-all box is synced in either mode.
        if (mNewState > 0) {
            return;
        }
        initChoseData();
        if (isEdite) {
            tvCommit.setText(getResources().getString(R.string.shop_car_del) + "(" + choseDeleteNum + ")");
        }
        boolean checked = bCheckBox.isChecked();
        KLog.info(TAG, "choseDeleteNum List:" + choseDeleteNum + "  allNUm:" + googsAllNum + " checked:" + checked);
        // The box is checked only when every line of all three sections is checked. For example, 3
        // cart lines, 1 later and 1 invalid give googsAllNum 5, and picking all 5 checks it.
        // Otherwise isShopCheck records whether the box was checked before it is cleared, which
        // lets chooseAllGoods tell this uncheck apart from the user's.
        if (choseDeleteNum == googsAllNum) {
//                全选按钮可选中状态
            bCheckBox.setChecked(true);
        } else {

//                全选按钮非选中状态
            isShopCheck = bCheckBox.isChecked();
            bCheckBox.setChecked(false);
        }
    }

    /*
     *初始化已选择的商品数据
     */
    public void initChoseData() {
        // Rebuilds the three selection lists from each item's checked flag and stamps the owning
        // shop_id on each checked cart line. A selection list is rebuilt only when its source list
        // has entries; otherwise it keeps what it held.
        if (cartBeanList != null && cartBeanList.size() > 0) {
            mChooseGoodsList.clear();
            for (ShopCarNewBean.CartBean cartBean : cartBeanList) {
                for (ShopCarNewBean.CartBean.GoodsBean goodsBean : cartBean.getGoods()) {
                    if (goodsBean.isChecked()) {
                        goodsBean.setShop_id(cartBean.getShop_id());

                        mChooseGoodsList.add(goodsBean);
                    }
                }
            }
        }
        if (laterGoodsBeanList != null && laterGoodsBeanList.size() > 0) {
            mChooseLaterGoodsList.clear();
            for (ShopCarNewBean.LaterGoodsBean goodsBean : laterGoodsBeanList) {
                if (goodsBean.isChecked()) {
                    mChooseLaterGoodsList.add(goodsBean);
                }
            }
        }
        if (contentMissingGoodsList != null && contentMissingGoodsList.size() > 0) {
            mChooseInvalidGoodsList.clear();
            for (ShopCarNewBean.MissingGoodsListBean mGoods : contentMissingGoodsList) {
                if (mGoods.isChecked()) {
                    mChooseInvalidGoodsList.add(mGoods);
                }
            }
        }
        // The sum of all three selections is the delete count shown and compared with googsAllNum.
        choseDeleteNum = mChooseGoodsList.size() + mChooseLaterGoodsList.size() + mChooseInvalidGoodsList.size();
        KLog.info(TAG, "mChooseGoodsList :" + mChooseGoodsList.size() + "  mChooseLaterGoodsList  :" + mChooseLaterGoodsList.size() +
                "  mChooseInvalidGoodsList:" + mChooseInvalidGoodsList.size());
    }

    //自定义sku
    private void showSku(GoodsMainInfo.GoodsBean goodsBean, String goodsId) {

        // When the goods has a single spec with a single item, that item is preselected using the
        // first option's name. isFisrtOption limits this to once per fragment; afterwards
        // defaultAttrList carries the last submitted choice.
        if (goodsBean == null) {
            return;
        }
        List<GoodsMainInfo.GoodsBean.SpecsBean> specsBean = goodsBean.getSpecs();
        String urlImage = goodsBean.getCover();
        //只有一个规格项时默认选中第一项
        if (!isFisrtOption && specsBean != null && specsBean.size() == 1) {
            List<GoodsMainInfo.GoodsBean.SpecsBean.ItemsBean> itemsBeans = specsBean.get(0).getItems();
            if (itemsBeans != null && itemsBeans.size() == 1) {
                List<GoodsMainInfo.GoodsBean.OptionsBean> optionsBeans = goodsBean.getOptions();
                GoodsMainInfo.GoodsBean.OptionsBean optionsBean = optionsBeans.get(0);
                String name = optionsBean.getOption_name();
                ProductModel.AttributesEntity.AttributeMembersEntity attributeMem = new ProductModel.AttributesEntity.AttributeMembersEntity(itemsBeans.get(0).getId(), itemsBeans.get(0).getId(), name);
                defaultAttrList.add(attributeMem);
                isFisrtOption = true;
            }
        }
        // The dialog opens with the quantity saved by onGoodsCarOpitionClick. A submit sends the
        // new option for mCartId, and the answer in showEditCartOption reloads the cart.
        SpecSelectDialog.showDialog(getActivity(), urlImage, defaultAttrList, goodsBean, mQuantity, false)
                .setShowGoodImgListener(new ShowGoodImgListener() {
                    @Override
                    public void displayImg(ImageView iv, String imgUrl) {
                        Glide.with(ShopCarNewFragment.this).load(imgUrl).into(iv);
                    }
                })
                .setSubmitSpecCombListener(new SubmitSpecCombListener() {
                    @Override
                    public void onSubmit(GoodsMainInfo.GoodsBean.OptionsBean stocksEntity, int quality, List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembers) {
                        defaultAttrList = attributeMembers;
                        mQuality = quality;
                        String id = stocksEntity.getId();
                        Map<String, String> map = new HashMap<>();
                        map.put("t", "2");
                        map.put("goods_id", goodsId);
                        map.put("cart_id", mCartId);
                        map.put("option_id", id);
                        map.put("quantity", mQuality + "");
                        KLog.info(TAG, "goods_id：" + goodsId + "cart_id ： " + mCartId + "option_id： " + id + " quantity:" + mQuality);
                        mPresenter.requestEditCartOption(map);
                    }
                });

    }

    /**
     * 点击结算按钮处理
     */
    private void sureCommitOrder() {
        // requestSettle returns an empty string, after showing a message, when no line was
        // counted, and nothing is sent. coupon_code is only added when a redeem code was chosen.
        // The answer arrives in showNewOrderSure.
        firebaseAnalytics.logEvent("购物车结算按钮", null);
        String data = requestSettle();
        if (TextUtils.isEmpty(data)) {
            return;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        if (!FormatUtil.isNull(shopCodeIds)) {
            map.put("coupon_code", shopCodeIds);
        }
        map.put("data", data);
        KLog.info(TAG, "结算数据：" + data);
        KLog.info(TAG, "coupon_code：" + shopCodeIds);

        //订单确认
        mPresenter.requestNewOrderSure(map);
    }

    @Override
    public void showNewOrderSure(GoodsBalanceInfo3 goodsBalanceInfo) {
        // Status 1 rebuilds the same settle data and opens the order page with it, the chosen
        // code, the warning text and the parcelled result. Any other status lists the problem
        // goods, and tapping the tips dialog re-requests the cart with isCheck set and no
        // coupon_ids.
        if (goodsBalanceInfo != null) {
            int goods_status = goodsBalanceInfo.getStatus();
            String edition_waring = goodsBalanceInfo.getEdition_waring();
            if (goods_status == 1) {
                //结算成功
                String data = requestSettle();
                firebaseAnalytics.logEvent("Cart_Settlement", null);
                Bundle bundle = new Bundle();
                bundle.putString("coupon_code", shopCodeIds);
                bundle.putString("goods_data", data);
                bundle.putString("edition_waring", edition_waring);
                bundle.putParcelable("order_car_info", goodsBalanceInfo);
                ARouterUtil.goActivity("/order/order_car_activity", bundle);
            } else {
                List<GoodsBalanceInfo3.GoodsListBean> goodTipsList = goodsBalanceInfo.getGoods_list();
                ShopCarTipsDialog tipsDialog = new ShopCarTipsDialog();
                tipsDialog.setContentInfo(goodTipsList);
                tipsDialog.show(getActivity().getSupportFragmentManager(), "goodstips");
                tipsDialog.setOnGoodsTipsClickListener(new ShopCarTipsDialog.OnGoodsTipsClickListener() {
                    @Override
                    public void OnGoodsClick() {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        map.put("isCheck", "1");
                        KLog.info("test", "shopCouponIds: " + shopCouponIds);
                        mPresenter.requestShopCarNewInfo(map);
                    }
                });
            }
        }
    }

    /*
        购物车数据
        */
    @Override
    public void showCarNewContent(ShopCarNewBean shopCarNewBean) {
        // Clearing isFirst here lets chooseAllGoods act from now on.
        stateView.showContent();
        isFirst = false;
        if (shopCarNewBean != null) {
            // The three lists are replaced by the server's references, which can be null. The
            // adapters receive the new references through setData below.
            cartBeanList = shopCarNewBean.getCart();
            laterGoodsBeanList = shopCarNewBean.getLater_goods();
            contentMissingGoodsList = shopCarNewBean.getMissing_goods_list();


            if (cartBeanList == null) {
                carSize = 0;
            } else {
                // carSize counts goods lines across all shops. Shops with 2 and 3 lines plus 1
                // later line and no invalid lines give googsAllNum 6.
                carSize = 0;
                for (int i = 0; i < cartBeanList.size(); i++) {
                    int size = cartBeanList.get(i).getGoods().size();
                    carSize = carSize + size;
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
            // A cart with shops keeps the current mode and shows the bottom bar and code row. An
            // empty cart forces edit mode off and hides the toolbar text, the bottom bar and the
            // code row, while the later and invalid sections are still refreshed.
            if (cartBeanList != null && cartBeanList.size() > 0) {

                mHomemode = 0;
                if (isEdite) {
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
                //无购物车数据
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
            if (shopCarLaterAdapte != null) {
                shopCarLaterAdapte.setData(laterGoodsBeanList, isEdite, languageType);
            }

            if (shopCarInvalidAdapte != null) {
                shopCarInvalidAdapte.setData(contentMissingGoodsList, isEdite, languageType);
            }
            // Totals are recomputed from the new lists in the current mode.
            initChooseListener(false);
        }
    }


    @Override
    public void showCartShopCouponList(CartShopCouponInfo cartShopCouponInfo) {
        // The first response after a shop's coupon tap opens a new dialog. Responses after
        // receiving a coupon reuse it through setData, so it must already exist from that first
        // tap.
        this.shopCouponInfo = cartShopCouponInfo;
        if (isOnShopCouponClick) {
            isOnShopCouponClick = false;
            shopCarCouponDialog = new ShopCarCouponDialog();
            shopCarCouponDialog.setContentInfo(cartShopCouponInfo, shopCouponId, languageType, false, false);
            shopCarCouponDialog.show(getActivity().getSupportFragmentManager(), "goodscoupon");
            //优惠券领取
            shopCarCouponDialog.setOnClickListener(new ShopCarCouponDialog.OnCouponClick() {
                @Override
                public void onCouponReceiveClick(String couponId) {
                    //领取优惠券
                    Map<String, String> map = new HashMap<>();
                    map.put("t", AppConstants.T);
                    map.put("coupon_ids", couponId);
                    mPresenter.requestReceiveCouponActionInfo(map);
                }

                @Override
                public void onCouponCheckClick(String couponId) {
                    // Choosing a coupon stores it for shopId and reloads with isRefresh true, so
                    // getCouponId substitutes it for that shop in coupon_ids.
                    shopCouponId = couponId;
                    initGoods(true);
                }

                @Override
                public void onCouponReceiveAllClick(String couponId) {
                    //领取优惠券
                    Map<String, String> map = new HashMap<>();
                    map.put("t", "2");
                    map.put("coupon_ids", couponId);
                    mPresenter.requestReceiveCouponActionInfo(map);
                }
            });

        } else {
            shopCarCouponDialog.setData(cartShopCouponInfo, shopCouponId);
        }

    }

    @Override
    public void showExchangeCode(Object o) {
        // After a code is exchanged the code list is fetched again. isOnShopCodeClick is false by
        // then, so the open dialog is updated instead of a new one opening.
        getCodeContent();
    }

    @Override
    public void showReceiveCouponAction(Object o) {
        //领取优惠券 重新刷新商铺数据
        Map<String, String> map = new HashMap<>();
        map.put("t", "2");
        map.put("shop_id", shopId);
        map.put("shop_data", shopCouPonContent + "");
        mPresenter.requestShopCarCouponInfo(map);
    }

    @Override
    public void showVerifyCoupon(PlatformCouponInfo platformBean) {
    }

    @Override
    public void showVerifyCouponCode(ShopCodeInfo shopCodeInfo) {
    }

    @Override
    public void showPlatformCoupon(PlatformCouponData mPlatformCouponDatas) {

    }

    @Override
    public void showVerifyCouponInfo(VerifyCouponInfo verifyCouponInfo) {
    }

    /**
     * Clearing, adding to the later list and moving all later goods back to the cart all end in a
     * full reload.
     */
    @Override
    public void showClearLaterGoodsToCartsAll(Object o) {
        initData();
    }

    @Override
    public void showhoppingCarInfo(ShopCarBean2 bean2) {
    }

    @Override
    public void showAddLaterCarts(Object o) {
        initData();
    }

    @Override
    public void showCustomerCodeList(CartShopCouponCodeInfo shopCouponCodeInfo) {
        // The code list is always cached for pricing. A new dialog opens only after the code row
        // was tapped; other responses update the existing one. The flag is passed to the dialog
        // before it is reset.
        this.shopCouponCodeInfo = shopCouponCodeInfo;
        if (shopCouponCodeInfo != null) {
            availableCodelist = shopCouponCodeInfo.getAvailable_list();
        }
        if (isOnShopCodeClick) {
            shopCarCodeDialog = new ShopCarCodeDialog();
            shopCarCodeDialog.setContentInfo(shopCouponCodeInfo, languageType, isOnShopCodeClick, shopCodeIds);
            shopCarCodeDialog.show(getActivity().getSupportFragmentManager(), "goodscode");
            isOnShopCodeClick = false;
            shopCarCodeDialog.setOnCouponClickListener(new ShopCarCodeDialog.OnCouponCodeClick() {
                @Override
                public void onCouponCodeExchangeClick(String exchangeCode) {
                    //输入并兑换兑换码
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("code", exchangeCode);
                    mPresenter.requestExchangeCodeInfo(map);
                }

                @Override
                public void onCouponCodeCommitClick(String couponCode, boolean isUse, Map<String, Boolean> map) {
                    //确定兑换码
                    shopCodeIds = couponCode;
                    initChooseListener(false);
                }
            });
        } else {
            shopCarCodeDialog.setCodesData(shopCouponCodeInfo, isOnShopCodeClick, shopCodeIds);
            isOnShopCodeClick = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the RxBus subscription stops cart events from reaching this fragment after it
        // is destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    @Override
    public void showAddLaterGoodsToCartsAll(Object o) {
        initData();
    }

    @Override
    public void OnLoginClick() {
        ARouterUtil.goActivity("/login/login_activity");
    }

    @Override
    public void OnShopCouponClick(String str, String addrId, List<ShopCarNewBean.CartBean.GoodsBean> goods) {
        // The flag is set before the request, so the response opens a new dialog. Each goods line
        // is copied with its shop id, quantity, prices and goods type. shopId, the current coupon
        // and the JSON are kept for later refreshes and for getCouponId. With no goods nothing is
        // requested.
        isOnShopCouponClick = true;
        List<ShopCouponGoodsInfo> goodsList = new ArrayList<>();
        if (goods != null && goods.size() > 0) {
            for (ShopCarNewBean.CartBean.GoodsBean goodsBean : goods) {
                ShopCouponGoodsInfo goodsBean1 = new ShopCouponGoodsInfo();
                goodsBean1.setShop_id(str);
                goodsBean1.setGoods_id(goodsBean.getGoods_id());
                goodsBean1.setQuantity(goodsBean.getQuantity());
                goodsBean1.setPrice(goodsBean.getPrice());
                goodsBean1.setPromotion_price(goodsBean.getPromotion_price());
                goodsBean1.setCart_goods_type(goodsBean.getCart_goods_type());
                goodsList.add(goodsBean1);
            }
            shopId = str;
            shopCouponId = addrId;


            // 使用Gson打包一次请求上的购物车数据data
            shopCouPonContent = new Gson().toJson(goodsList);
            //请求店铺优惠券
            Map<String, String> map = new HashMap<>();
            map.put("t", "2");
            map.put("shop_id", str);
            map.put("shop_data", shopCouPonContent + "");
            KLog.info(TAG, "shopContent: " + shopCouPonContent);
            KLog.info("test", "shopcoupon_id: " + addrId);
            mPresenter.requestShopCarCouponInfo(map);
        }
    }

    @Override
    public void OnShopGoodsClick(String goodsId) {
        Bundle bundle1 = new Bundle();
        bundle1.putString("from", "cart");
        firebaseAnalytics.logEvent("Detail_to_details_from", bundle1);
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }

    @Override
    public void onLaterGoodsClick(String cart_id, int cart_type, String option_id, int operation) {
        Map<String, String> map = new HashMap<>();
        map.put("t", "2");
        map.put("cart_id", cart_id);
        map.put("cart_goods_type", cart_type + "");
        map.put("option_id", option_id);
        map.put("status", operation + "");
        mPresenter.requesCarLaterNewGoods(map);
    }

    @Override
    public void OnShopDetailClick(String shopId, String title) {
        // The shop title is passed as classify_name to the shop page.
        Bundle bundle = new Bundle();
        bundle.putString("classify_name", title);
        bundle.putString("shop_id", shopId);
        ARouterUtil.goActivity("/goods/merchant_store", bundle);
    }

    @Override
    public void onAddCarClick(String cart_id, int cart_type, String option_id, int operation) {
        Map<String, String> map = new HashMap<>();
        map.put("t", "2");
        map.put("cart_id", cart_id);
        map.put("cart_goods_type", cart_type + "");
        map.put("option_id", option_id);
        map.put("status", operation + "");
        mPresenter.requestAddLaterCartsInfo(map);
    }

    @Override
    public void onGoodsDetailClick(String goods_id) {
        Bundle bundle1 = new Bundle();
        bundle1.putString("from", "cart");
        firebaseAnalytics.logEvent("Detail_to_details_from", bundle1);
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }

    @Override
    public void onGoodsAddAllClick() {
        Map<String, String> map = new HashMap<>();
        map.put("t", "2");
        mPresenter.requestAddLaterGoodsToCartsAllInfo(map);
    }

    @Override
    public void onGoodsDeleteAllClick() {
        // Joins the cart ids of every invalid line, not only the checked ones, with the trailing
        // comma removed. Nothing is sent when there are no invalid lines.
        if (contentMissingGoodsList != null && contentMissingGoodsList.size() > 0) {
            StringBuilder delBuilder = new StringBuilder();
            for (ShopCarNewBean.MissingGoodsListBean goodsBean : contentMissingGoodsList) {
                delBuilder.append(goodsBean.getCart_id() + ",");
            }
            if (FormatUtil.isNull(delBuilder.toString()) || delBuilder.length() <= 0) {
                return;
            }
            String cartIds = delBuilder.substring(0, delBuilder.length() - 1);
            KLog.info(TAG, " 一键删除 cart_ids:" + cartIds);

            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("cart_ids", cartIds);
            mPresenter.requestClearLaterGoodsToCartsAllInfo(map);
        }

    }

    @Override
    public void onGoodsDeleteClick(String cartids, int invalid_type, String opitionId, int type) {
        // Only cartids is sent; the answer in showClearLaterGoodsToCartsAll reloads.
        KLog.info(TAG, " 稍后删除 cart_ids:" + cartids);

        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("cart_ids", cartids);
        mPresenter.requestClearLaterGoodsToCartsAllInfo(map);
    }


    @Override
    public void onGoodsCarOpitionClick(String goodsId, int quantity, String opitions, String cartId, int type) {
        // When a shop discount is currently applied, the change first needs confirmation in a
        // ConfirmDialog. Either path clears the cached discounts, stores the quantity, options and
        // cart id for showSku, and requests the goods detail, which arrives in showCarGoodsDetail.
        if (mShopOfferMoney > 0) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "" + getResources().getString(R.string.shop_car_specification_change), "" + getResources().getString(R.string.shop_car_specification_on));
            confirmDialog.show(new ConfirmDialog.onClick() {
                @Override
                public void commit(ConfirmDialog dialog) {
                    //取消pop优惠规格
                    initMoneyData();
                    mQuantity = quantity;
                    mOpitions = opitions;
                    mCartId = cartId;

                    Map<String, String> map = new HashMap<>();
                    map.put("t", "2");
                    map.put("goods_id", goodsId);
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
            initMoneyData();
            mQuantity = quantity;
            mOpitions = opitions;
            mCartId = cartId;

            Map<String, String> map = new HashMap<>();
            map.put("t", "2");
            map.put("goods_id", goodsId);
            map.put("currency", "2");
            mPresenter.requestCarGoods(map);
        }


    }

    @Override
    public void onGoodsDeleteClick(String cartIds) {
        // Deletes the given cart ids through the same request the invalid-section delete uses.
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("cart_ids", cartIds);
        mPresenter.requestClearLaterGoodsToCartsAllInfo(map);
    }

    /**
     * 获取购物车内已选择的商品
     */
    public String requestSettle() {
        // Returns "" with a message when initChooseListener counted nothing. mChooseGoodsList is
        // emptied here and not refilled.
        if (chooseNumber == 0) {
            ReminderUtils.showMessage(getResources().getString(R.string.shop_car_plese_chose_goods) + " ");
            return "";
        }
        if (mChooseGoodsList != null && mChooseGoodsList.size() > 0) {
            mChooseGoodsList.clear();
        }

        //最终的数据
        String shopId;
        List<RequestOrderSureNewBean.GoodsBean> list = null;
        Map<String, List<RequestOrderSureNewBean.GoodsBean>> allMap = new ArrayMap<>();
        Map<String, String> allIdMap = new ArrayMap<>();
        stringCouponId = new ArrayList<>();
        List<String> stringNoId = new ArrayList<>();
        // Groups every line of cartBeanList by shop, not only the lines initChooseListener
        // counted. The first line of each shop creates that shop's list and records its coupon id,
        // or "" when coupon_count is 0. The shop's later lines are appended to that same list.
        for (ShopCarNewBean.CartBean cartBeanModel : cartBeanList) {
            //含多个商品
            List<ShopCarNewBean.CartBean.GoodsBean> bean = cartBeanModel.getGoods();
            String coupon_id = cartBeanModel.getCustomer_coupon_id();
            double couponCount = cartBeanModel.getCoupon_count();

            for (ShopCarNewBean.CartBean.GoodsBean goodsBean1 : bean) {
                shopId = cartBeanModel.getShop_id();
                goodsBean1.setShop_id(shopId);
                goodsBean1.setCart_id(goodsBean1.getCart_id());
                if (!stringNoId.contains(shopId)) {
                    stringNoId.add(shopId);
                    list = new ArrayList<>();
                    allMap.put(shopId, list);
                    ShopCarGoodsInfo2 shopIds = new ShopCarGoodsInfo2();
                    shopIds.setShopId(shopId);
                    if (couponCount > 0) {
                        allIdMap.put(shopId, coupon_id+"");
                        shopIds.setCouponId(coupon_id);

                    } else {
                        allIdMap.put(shopId, "");
                        shopIds.setCouponId("");
                    }
                    stringCouponId.add(shopIds);
                }
                RequestOrderSureNewBean.GoodsBean orderShopBean = new RequestOrderSureNewBean.GoodsBean();
                orderShopBean.setCart_id(goodsBean1.getCart_id());
                list.add(orderShopBean);
            }
        }
        List<RequestOrderSureNewBean> shopDataList = new ArrayList<>();
        for (String title : allMap.keySet()) {
            RequestOrderSureNewBean dataBean = new RequestOrderSureNewBean();
            dataBean.setShop_id(title);
            dataBean.setGoods(allMap.get(title));
            shopDataList.add(dataBean);
        }
        List<String> listCouponId = new ArrayList<>();

        for (String title : allIdMap.keySet()) {
            listCouponId.add(allIdMap.get(title));
        }
        //获取优惠券数据
        getCouponId();
        for (int i = 0; i < shopDataList.size(); i++) {
            String couponId = listCouponId.get(i);
            shopDataList.get(i).setCustomer_coupon_id(couponId);
        }

        // 使用Gson打包一次请求上的购物车数据data
        return new Gson().toJson(shopDataList);

    }

    @Override
    public void onHotClick(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }

    /**
     * 选择一个优惠券跟新优惠券
     */
    private void getCouponId() {
        // Maps each shop to its own shop_coupon_id, except the shop in shopId, which gets the
        // coupon picked in the dialog. The values are de-duplicated and joined. For example, A
        // mapped to "7" and B to "9" with "12" picked for B gives "7,12", in map order. Entries of
        // shops that have left the cart stay until initGoods(false) clears the map. An empty cart
        // sets shopCouponIds to "".
        if (cartBeanList != null && cartBeanList.size() > 0) {
            mplatformCouponList.clear();
            for (ShopCarNewBean.CartBean cartBean : cartBeanList) {
                String coupon_id = cartBean.getShop_coupon_id();
                String shop_id = cartBean.getShop_id();
                mMapCoupon.put(shop_id, coupon_id);
                if (!FormatUtil.isNull(shopId) && TextUtils.equals(shopId, shop_id)) {
                    mMapCoupon.put(shop_id, shopCouponId);
                }
            }

            for (Map.Entry<String, String> entry : mMapCoupon.entrySet()) {
                String value = entry.getValue();
                mplatformCouponList.add(value);
            }
            //去重复将拼凑起来的参数
            List couponIdList = NumberUtils.removeDuplicate(mplatformCouponList);
            // From here on, the name shopCouponId refers to this local builder, not to the field.
            StringBuilder shopCouponId = new StringBuilder();
            for (int i = 0; i < couponIdList.size(); i++) {
                shopCouponId.append(couponIdList.get(i).toString() + ",");
            }
            // An empty result returns early and leaves shopCouponIds as it was.
            if (FormatUtil.isNull(shopCouponId.toString()) || shopCouponId.length() <= 0) {
                return;
            }
            shopCouponIds = shopCouponId.substring(0, shopCouponId.length() - 1);
            KLog.info("test", "优惠券ID  :" + shopCouponIds);

        } else {
            shopCouponIds = "";
        }

    }

    @Override
    public void OnHomeClick() {
        // The empty-cart panel's button posts ScuessEvent(1) on EventBus instead of navigating
        // itself.
        EventBus.getDefault().post(new ScuessEvent(1));

    }

    @Override
    public void showOrderSure(GoodsBalanceInfo2 goodsBalanceInfo2) {
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide every view id that initView looks up.
        return R.layout.fragment_shop_car;
    }
}
