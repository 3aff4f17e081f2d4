/*
 * Shows a merchant store's home page as a vertical stack of section adapters (ad, coupons,
 * featured goods, hot goods, a divider, new goods, a paged goods list) inside one RecyclerView.
 * initData asks the presenter for the ad and coupons and for the shop's top info. The top info's
 * is_decoration value then picks one of two paths: fetch decoration data for the featured, hot and
 * new sections, or load the goods list page by page. Presenter callbacks push each result into its
 * adapter with setData. pageIndex, isLoadMore and isFirst are shared by the refresh listeners,
 * showError, showShopYGoods and setDatas, and keep paging and the state view in step.
 */
package com.peldetec.modulegoods.ui.merchantStore.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.api.ShopCarEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.libdata.bean.goods.BrandListBean;
import com.peldetec.libdata.bean.goods.SearchGoodsBean;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.libdata.bean.goods.ShopFlollowInfo;
import com.peldetec.libdata.bean.goods.ShopNewGoodsInfo;
import com.peldetec.libdata.bean.goods.ShopTopInfo;
import com.peldetec.libdata.databean.CarNumInfo;
import com.peldetec.libdata.databean.HotSearchInfo;
import com.peldetec.libdata.databean.SellerCategoryInfo;
import com.peldetec.libdata.databean.ShopDecorationInfo;
import com.peldetec.libdata.dialog.coupon.ShopCouponDialog;
import com.peldetec.libdata.event.CarNumEvent;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.merchantStore.adapter.IndexShopAdAdapte;
import com.peldetec.modulegoods.ui.merchantStore.adapter.IndexShopCouponAdapte;
import com.peldetec.modulegoods.ui.merchantStore.adapter.IndexShopFeaturedGoodsAdapte;
import com.peldetec.modulegoods.ui.merchantStore.adapter.IndexShopHeatgoodsAdapte;
import com.peldetec.modulegoods.ui.merchantStore.adapter.IndexShopLineAdapte;
import com.peldetec.modulegoods.ui.merchantStore.adapter.IndexshopHot2Adapte;
import com.peldetec.modulegoods.ui.merchantStore.adapter.IndexshopHotNewAdapte;
import com.peldetec.modulegoods.ui.merchantStore.mvp.ShopSearchContract;
import com.peldetec.modulegoods.ui.merchantStore.mvp.ShopSearchPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the click listener for five section adapters, so each tap
 * on a section comes back here and becomes a presenter request or a route change.
 */
public class MerchHomeFragment extends BaseFragment<ShopSearchPresenter> implements ShopSearchContract.View, IndexShopCouponAdapte.ItemOnClickLintener, IndexshopHot2Adapte.onHotClickLintener, IndexshopHotNewAdapte.onHotClickLintener, IndexShopFeaturedGoodsAdapte.OnFeatureCarClickListener, IndexShopHeatgoodsAdapte.OnRebateOrderClickListener {
    private RecyclerView rv_shop_home;
    private VirtualLayoutManager virtualLayoutManager;
    private IndexShopCouponAdapte indexShopCouponAdapte;
    private IndexshopHot2Adapte indexShopHotAdapte;

    private IndexshopHotNewAdapte indexshopHotNewAdapte;
    private IndexShopAdAdapte indexShopAdAdapte;
    private IndexShopHeatgoodsAdapte indexShopHeatgoodsAdapte;
    private IndexShopFeaturedGoodsAdapte indexShopFeaturedGoodsAdapte;

    /**
     * Ad text from the coupon response. It is null when the adapters are built, so the ad section
     * starts empty.
     */
    private String adcontent;
    /**
     * Set to 1 when adcontent has text and 0 otherwise, in showHomeShopMall, and passed with the
     * text to the ad adapter.
     */
    private int isAdContent;
    /**
     * Set to 1 when the coupon list has at least one entry and 0 otherwise.
     */
    private int isCouponContent;
    private String mShopId;
    /**
     * Latest coupon list. OnCouPonMoreClick also passes it to the coupon dialog.
     */
    private List<ShopCouponInfo.CouponsBean> couponsList;
    private DelegateAdapter delegateAdapter;
    private List<ShopDecorationInfo.FeaturedGoodsDTO> featuredGoods;
    /**
     * Holds the first page of goods. Load-more pages are appended into this same list in setDatas.
     */
    private List<GoodsBean> goodsBeanList;
    private String languageType;
    /**
     * Page number sent as "page". It is reset to 1 on refresh and retry, raised before each
     * load-more, and lowered again by showError if that load-more fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private SmartRefreshLayout refreshLayout;
    private StateView stateView;
    /**
     * True until the first goods list arrives. While true, initData shows the loading view and
     * showError swaps it back to content.
     */
    private boolean isFirst;
    /**
     * Read from the top info. While it is still 0, before that response arrives, refresh and retry
     * reload only the goods list.
     */
    private int is_decoration;
    private List<ShopDecorationInfo.ShopGoodsDTO> shopGoodsDTOList;
    private List<ShopDecorationInfo.HeatGoodsDTO> heatGoodsDTOList;
    /**
     * Marks that the pending goods request is a load-more, so its result is appended and a failure
     * gives back the page number.
     */
    private boolean isLoadMore;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_home;
    }

    @Override
    protected void initView(View root) {
        rv_shop_home = root.findViewById(R.id.rv_shop_home);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        stateView = root.findViewById(R.id.stateView);
        languageType = GlobalUtils.getLanguageType();
        isFirst = true;
        // Must run before setDelegateAdapter, because that method adds every section to the
        // delegateAdapter created here.
        initRecyclerView();
        setDelegateAdapter();

    }
    /**
     * The shop id travels in the arguments bundle under "shopId", and initData reads it back from
     * there. A fragment made any other way has no arguments for initData to read.
     */
    public static MerchHomeFragment getNewInstance(String shopId) {
        MerchHomeFragment homeFragment = new MerchHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public void initData() {
        // Read again on every initData call, which refresh and retry also make in decoration mode.
        mShopId = getArguments().getString("shopId");
        // The ad and coupon request is sent before, and apart from, the top-info request, and it
        // does its own network check.
        getCouponData();
        /* 店铺信息*/
        if (NetWorkUtils.isNetConnected(getActivity())) {
            // The loading view appears only on the first load or after a retry. A pull-to-refresh
            // relies on the refresh header instead.
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> params = new HashMap<>();
            params.put("shop_id", mShopId + "");
            params.put("t", AppConstants.T);
            params.put("type", AppConstants.T);
            // The response arrives in showShopTopInfo, which chooses the next request.
            mPresenter.requesShopTopInfo(params);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /*获取商品列表*/
    private void getHotGoods() {
        // Sends the current page and page size. For example, the second load-more after a refresh
        // sends page=3 and limit=10. The result arrives in showShopYGoods.
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", mShopId);
        map.put("t", AppConstants.T);
        map.put("sale_count", "2");
        map.put("shop_id", mShopId);
        map.put("page", pageIndex + "");
        map.put("limit", pageSize + "");
        mPresenter.requestShopYGoods(map);
    }

    private void getCouponData() {
        if (NetWorkUtils.isNetConnected(getActivity())) {
            Map<String, String> map = new HashMap<>();
            map.put("t", "2");
            map.put("shop_id", mShopId);
            // The response arrives in showHomeShopMall.
            mPresenter.requesHomeShopMall(map);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }

    }


    private void initRecyclerView() {
        // Overrides canScrollHorizontally so the stacked sections scroll only vertically.
        virtualLayoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv_shop_home.setLayoutManager(virtualLayoutManager);
        // Sections added to this adapter are laid out top to bottom in the order they are added.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rv_shop_home.setAdapter(delegateAdapter);
    }

    /**
     * Builds every section while its data fields are still null or 0, so each one starts empty and
     * is filled later through setData by the presenter callbacks.
     */
    private void setDelegateAdapter() {
        /*广告*/
        indexShopAdAdapte = new IndexShopAdAdapte(getActivity(), adcontent, isAdContent, true);
        delegateAdapter.addAdapter(indexShopAdAdapte);
        // The coupon adapter receives the screen width in pixels.
        int screenWidth = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        /*优惠券*/
        indexShopCouponAdapte = new IndexShopCouponAdapte(getActivity(), couponsList, screenWidth, isCouponContent, languageType);
        delegateAdapter.addAdapter(indexShopCouponAdapte);
        indexShopCouponAdapte.setOnCouponClickListener(this);
        /*优惠商品*/
        indexShopFeaturedGoodsAdapte = new IndexShopFeaturedGoodsAdapte(getActivity(), featuredGoods, languageType, 0);
        delegateAdapter.addAdapter(indexShopFeaturedGoodsAdapte);
        indexShopFeaturedGoodsAdapte.setOnFeatureClickListener(this);

        /*热销商品*/
        indexShopHeatgoodsAdapte = new IndexShopHeatgoodsAdapte(getActivity(), shopGoodsDTOList, languageType, 0);
        delegateAdapter.addAdapter(indexShopHeatgoodsAdapte);
        indexShopHeatgoodsAdapte.setOnHeatClickListener(this);

        /*线条*/
        IndexShopLineAdapte indexShopLineAdapte = new IndexShopLineAdapte(getActivity());
        delegateAdapter.addAdapter(indexShopLineAdapte);
        /*当季新品*/
        indexshopHotNewAdapte = new IndexshopHotNewAdapte(getActivity(), heatGoodsDTOList, languageType);
        delegateAdapter.addAdapter(indexshopHotNewAdapte);
        indexshopHotNewAdapte.setOnNewHotClickListener(this);

        indexShopHotAdapte = new IndexshopHot2Adapte(getActivity(), goodsBeanList, languageType);
        delegateAdapter.addAdapter(indexShopHotAdapte);
        indexShopHotAdapte.setOnHotClickListener(this);


    }

    @Override
    protected ShopSearchPresenter createPresenter() {
        return new ShopSearchPresenter();
    }

    @Override
    protected void initListener() {
        // Both handlers close the header or footer right after sending the request, without
        // waiting for the response.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request; showError gives it back if the
                // request fails.
                pageIndex++;
                isLoadMore = true;
                getHotGoods();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 and clearing isLoadMore makes showShopYGoods replace the
                // list instead of appending to it.
                pageIndex = 1;
                isLoadMore = false;
                // In decoration mode the whole page is reloaded through initData, which also
                // re-sends the coupon request. Otherwise only page 1 of the goods list is fetched
                // again.
                if (is_decoration == 1) {
                    initData();
                } else {
                    getHotGoods();
                }
                refreshLayout.finishRefresh();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Setting isFirst again makes initData show the loading view and lets showError
                // clear it if this retry fails.
                isFirst = true;
                pageIndex = 1;
                isLoadMore = false;
                if (is_decoration == 1) {
                    initData();
                } else {
                    getHotGoods();
                }
            }
        });
    }

    @Override
    public void showError(String errorMsg, boolean isNeedLogin) {
        ReminderUtils.showMessage(errorMsg);
        // Gives back the page number raised in onLoadMore. For example, a failed load of page 3
        // sets pageIndex back to 2, so the next load-more asks for page 3 again.
        if (isLoadMore) {
            pageIndex--;
            isLoadMore = false;
        }
        // On a first load that fails, this replaces the loading view with the content. isFirst
        // stays true, so the next initData shows loading again.
        if (isFirst) {
            stateView.showContent();
        }
    }

    @Override
    public void showShopTopInfo(ShopTopInfo mTopInfo) {
        // The loading view is cleared even when the response is null.
        stateView.showContent();
        if (mTopInfo!=null){
            // A value of 1 selects decoration mode. That mode fetches the decoration sections and
            // turns off load-more, so the paged goods list is never requested on this path.
            is_decoration = mTopInfo.getInfo().getIs_decoration();
            if (is_decoration == 1) {
                Map<String, String> map = new HashMap<>();
                map.put("shop_id", mShopId + "");
                map.put("t", AppConstants.T);
                mPresenter.requestShopDecorationData(map);
                refreshLayout.setEnableLoadMore(false);
            }else {
                // Any other value loads page 1 of the goods list.
                getHotGoods();
            }
        }
    }

    @Override
    public void showHomeShopMall(ShopCouponInfo shopCouponInfo) {
        if (shopCouponInfo != null) {
            adcontent = shopCouponInfo.getAd();
            couponsList = shopCouponInfo.getCoupons();
            /*广告*/
            if (indexShopAdAdapte != null) {
                // isAdContent becomes 1 only when FormatUtil reports the ad text as non-empty.
                if (FormatUtil.isNull(adcontent)) {
                    isAdContent = 0;
                } else {
                    isAdContent = 1;
                }
                indexShopAdAdapte.setData(adcontent, isAdContent);
            }
            /*优惠券*/
            if (indexShopCouponAdapte != null) {
                // A null or empty coupon list is passed through as it is, with flag 0.
                if (couponsList != null && couponsList.size() > 0) {
                    isCouponContent = 1;
                    indexShopCouponAdapte.setData(couponsList, 1);

                } else {
                    isCouponContent = 0;
                    indexShopCouponAdapte.setData(couponsList, 0);
                }
            }

        }
    }

    @Override
    public void showJoinCar(Object bean) {
        ReminderUtils.showMessage(getResources().getString(R.string.goods_goods_add_car_success));
        // Both event buses are notified, so listeners on either one can refresh the cart.
        RxBus.getDefault().post(new ShopCarEvent(1));
        EventBus.getDefault().post(new CarNumEvent());

    }

    @Override
    public void showcollarCoupon(ShopCollarCouponInfo shopCollarCouponInfo) {
        if (shopCollarCouponInfo != null) {
            // An is_collar value of 0 shows the success message. Any other value shows the limit
            // message.
            if (shopCollarCouponInfo.getIs_collar() == 0) {
                ReminderUtils.showMessage(getResources().getString(R.string.shop_car_coupon_suc));
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.personal_couponlimit_more));
            }
        }
    }


    @Override
    public void showShopYGoods(SearchGoodsBean bean) {
        // After the first goods response, later failures leave the state view alone and initData
        // no longer shows the loading view.
        isFirst = false;
        stateView.showContent();
        if (bean != null) {
            // For page 1 the response list becomes goodsBeanList. An empty or missing list shows
            // the empty state instead of the goods section.
            if (!isLoadMore) {
                goodsBeanList = bean.getGoods();
                if (goodsBeanList != null && goodsBeanList.size() > 0) {
                    setDatas(goodsBeanList);
                } else {
                    stateView.showEmpty(R.drawable.ic_coupon_empty, getResources().getString(R.string.goods_search_empty));
                }
            } else {
                // For a load-more, only the new page is handed to setDatas, which appends it to
                // goodsBeanList.
                List<GoodsBean> goodsInfos = bean.getGoods();
                setDatas(goodsInfos);

            }
        }
        // A later failure (add to cart, coupon) must not give back a page that did load.
        isLoadMore = false;

    }

    @Override
    public void showShopDecorationDetail(ShopDecorationInfo shopDecorationInfo) {
        if (shopDecorationInfo != null) {
            heatGoodsDTOList = shopDecorationInfo.getHeatGoods();
            featuredGoods = shopDecorationInfo.getFeaturedGoods();
            shopGoodsDTOList = shopDecorationInfo.getShopGoods();
            /*热销商品*/
            if (indexShopHeatgoodsAdapte != null) {
                // The hot and featured sections are updated only when their list has at least
                // three items. With two items, the section keeps whatever it showed before.
                if (!(shopGoodsDTOList.size() < 3)) {
                    indexShopHeatgoodsAdapte.setData(shopGoodsDTOList, 1);
                }
            }
            /*优惠商品*/
            if (indexShopFeaturedGoodsAdapte != null) {
                if (!(featuredGoods.size() < 3)) {
                    indexShopFeaturedGoodsAdapte.setData(featuredGoods, 1);
                }
            }
            /*当季新品*/
            if (indexshopHotNewAdapte != null) {
                // The new-goods section is updated with whatever list came back, with no size
                // limit.
                indexshopHotNewAdapte.setData(heatGoodsDTOList);
            }
        }
    }

    /**
     * On a first page, replaces the goods section and scrolls to the top. On a load-more, appends
     * the page to goodsBeanList and hands the whole list to the adapter again. An empty page shows
     * the no-more message, and pageIndex keeps its raised value.
     */
    public void setDatas(List<GoodsBean> goodsInfos) {
        if (!isLoadMore) {
            if (indexShopHotAdapte != null) {
                indexShopHotAdapte.setData(goodsInfos);
            }
            rv_shop_home.scrollToPosition(0);
        } else {
            if (goodsInfos != null && goodsInfos.size() > 0) {
                if (goodsBeanList != null) {
                    goodsBeanList.addAll(goodsInfos);
                }
                indexShopHotAdapte.setData(goodsBeanList);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }

    }

    @Override
    public void OnGoodsClick(String goodsId) {
        // The cast means this fragment has to be hosted by MerchantStoreActivity, because its
        // mFirebaseAnalytics field logs the click.
        MerchantStoreActivity merchantStoreActivity = (MerchantStoreActivity) getActivity();
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        bundle.putString("shop_id", mShopId);
        merchantStoreActivity.mFirebaseAnalytics.logEvent("Shop_goods_click", bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putString("from", "store");
        merchantStoreActivity.mFirebaseAnalytics.logEvent("Detail_to_details_from", bundle2);
        Bundle bundle1 = new Bundle();
        bundle1.putString("goods_id", goodsId);
        // Only goods_id is passed to the detail screen. The shop id goes to analytics only.
        ARouterUtil.goActivity("/goods/goods_detail", bundle1);
    }

    @Override
    public void OnJoinCarClick(String goodsId, String optionId) {
        // A guest is sent to the login screen and no cart request is made. A signed-in user adds
        // one unit of the chosen option, and the result arrives in showJoinCar.
        if (!GlobalUtils.isLogin()) {
            ARouterUtil.goActivity("/login/login_activity");
        } else {
            Map<String, String> map = new ArrayMap<String, String>();
            map.put("t", AppConstants.T);
            map.put("goods_id", goodsId);
            map.put("option_id", optionId);
            map.put("quantity", "1");
            mPresenter.requesJoinCar(map);
        }
    }

    @Override
    public void OnCouPonClick(String couponId) {
        MerchantStoreActivity merchantStoreActivity = (MerchantStoreActivity) getActivity();
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", mShopId);
        // The coupon-tap event is logged before the login check, so it is recorded for guests too.
        merchantStoreActivity.mFirebaseAnalytics.logEvent("Shop_receive_coupon", bundle);
        if (!GlobalUtils.isLogin()) {
            ARouterUtil.goActivity("/login/login_activity");
        } else {
            Map<String, String> map = new ArrayMap<String, String>();
            map.put("t", AppConstants.T);
            map.put("coupon_id", couponId);
            map.put("type", "1");
            map.put("source", "2");
            // The result arrives in showcollarCoupon.
            mPresenter.requescollarCoupon(map);
        }

    }

    @Override
    public void OnCouPonMoreClick() {
        ShopCouponDialog shopCouponDialog = new ShopCouponDialog();
        // The dialog lists the coupons from the latest showHomeShopMall response.
        shopCouponDialog.setPostageBean(couponsList, languageType);
        shopCouponDialog.show(getActivity().getSupportFragmentManager(), "posatge");
        shopCouponDialog.setOnCouponClickListener(new ShopCouponDialog.OnCouponClickLintener() {
            @Override
            public void OnGoodsClick(String coupon_id) {
                Map<String, String> map = new ArrayMap<String, String>();
                map.put("t", AppConstants.T);
                map.put("coupon_id", coupon_id);
                map.put("source", "2");
                map.put("type", "1");
                // A coupon claimed from the dialog uses the same request as OnCouPonClick and is
                // reported through showcollarCoupon.
                mPresenter.requescollarCoupon(map);
            }
        });
    }

    @Override
    public void onFeatureJoinCar(String goodsId, String optionId) {
        if (!GlobalUtils.isLogin()) {
            ARouterUtil.goActivity("/login/login_activity");
        } else {
            Map<String, String> map = new ArrayMap<String, String>();
            map.put("t", AppConstants.T);
            map.put("goods_id", goodsId);
            map.put("option_id", optionId);
            KLog.info("test" ,"goodsId" + goodsId );
            KLog.info("test" ,"default_option" + goodsId );

            map.put("quantity", "1");
            mPresenter.requesJoinCar(map);
        }


    }

    /**
     * This callback and the remaining contract callbacks below have empty bodies, so their results
     * are ignored on this page.
     */
    @Override
    public void showShopSearch(SearchGoodsBean bean) {

    }

    @Override
    public void showSearchFormGoodsInfo(SearchGoodsBean bean) {

    }

    @Override
    public void showHotSearch(HotSearchInfo bean) {

    }

    @Override
    public void showBrandNewList(BrandListBean mBnType) {

    }

    @Override
    public void showCategotyInfo(List<SellerCategoryInfo> mCateList) {

    }

    @Override
    public void showSearchGoodsInfo(SearchGoodsBean bean) {

    }

    @Override
    public void showCusCartsNum(CarNumInfo bean) {


    }

    @Override
    public void showShopNewGoods(ShopNewGoodsInfo bean) {


    }

    @Override
    public void showShopFollow(ShopFlollowInfo bean) {


    }
}
