/*
 * Lists a shop's goods page by page, with sorting by recommendation, price or sales, an in-stock
 * filter and a list/grid switch. It calls the goods service directly through NetRequest, with no
 * presenter. The sort and filter fields, pageIndex and isLoadMore are shared state. onClick, the
 * refresh and load-more listeners and retry set these fields and then call initNet. initNet sends
 * them as request parameters and passes the reply to setDataBean and setDatas. Those two either
 * replace the list or append to it, depending on isLoadMore. Tapping a product logs analytics
 * events and opens its detail screen; the cart button requires login and adds one unit.
 */
package com.peldetec.modulegoods.ui.merchantStore.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.http.callback.ErrorBack;
import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.CenterRadioButton;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.libdata.bean.goods.SearchGoodsBean;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.merchantStore.adapter.ShopGoodsAdapter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商铺商品
 */
public class MerchGoodsFragment extends BaseFragment implements View.OnClickListener, ShopGoodsAdapter.OnGoodsClickLintener {
    private static String TAG = "CouponContent";
    private SmartRefreshLayout refreshLayout;
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager virtualLayoutManager;
    private ShopGoodsAdapter searchGoodsAdapter;
    private RecyclerView rv_shop_goods;
    private RelativeLayout rlComplex;
    private TextView tvComplex, tvSale, tvDepot;
    private CenterRadioButton rbPrice;
    private LinearLayout llSale, llDepot, llchange;
    private ImageView ivSate;
    /**
     * Pages start at 1; every new query resets the page to 1, and load-more increments it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * isChanged tracks the grid toggle and is mirrored into showGridGoods by setShowGridGoods.
     * isLoadMore tells initNet's callbacks whether to append or replace.
     */
    private boolean showGridGoods, isLoadMore, isChanged = false, isComplex;
    private GridLayoutManager gridLayoutManager;
    private StateView stateView;
    /**
     * Stays true until the first successful reply. While true, a request shows the loading view
     * and a failure shows the retry view.
     */
    private boolean isFirst;
    /**
     * Holds every loaded page. A fresh query replaces it with the server's list, and load-more
     * appends to that same list.
     */
    private List<GoodsBean> goodsBeanList;
    private String mShopId;
    private String languageType;
    private static final int SORT_NONE = 0; //不进行排序
    private static final int SORT_TO_TOP = 1;   //向上的箭头
    private static final int SORT_TO_BOTTOM = 2;    //向下的箭头
    /**
     * Maps each sort state to the arrow drawable shown to the right of the price button. Only
     * these three keys exist.
     */
    private static final Map<Integer, Integer> SORT_DRAWABLE = new ArrayMap<>();
    static {
        SORT_DRAWABLE.put(SORT_NONE, R.drawable.ic_sort_none);
        SORT_DRAWABLE.put(SORT_TO_TOP, R.drawable.ic_sort_top);
        SORT_DRAWABLE.put(SORT_TO_BOTTOM, R.drawable.ic_sort_bottom);
    }
    /**
     * Sent as the "price" parameter: 0 means unsorted, 1 means up arrow, 2 means down arrow.
     */
    private int priceSort = SORT_NONE;
    /**
     * Sent as "new_time"; the recommended tab sets it to 1, and the price and sales tabs set it
     * back to 0.
     */
    private int new_time = 0;

    /**
     * stock and saleCount are 0/1 flags sent as the "stock" and "sale_count" parameters.
     */
    private int stock = 0;
    private int saleCount = 0;
    protected NetRequest mNetRequest;
    private Disposable subscribe;
    private MerchantStoreActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_goods;
    }

    @Override
    protected void initView(View view) {
        rv_shop_goods = view.findViewById(R.id.rv_shop_goods);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rlComplex = view.findViewById(R.id.rl_complex);
        tvComplex = view.findViewById(R.id.tv_complex);
        rbPrice = view.findViewById(R.id.rb_price);
        llSale = view.findViewById(R.id.ll_sale);
        tvSale = view.findViewById(R.id.tv_sale);
        stateView = view.findViewById(R.id.stateView);
        llchange = view.findViewById(R.id.ll_change);
        ivSate = view.findViewById(R.id.iv_state);
        llDepot = view.findViewById(R.id.ll_depot);
        tvDepot = view.findViewById(R.id.tv_depot);
        rlComplex.setOnClickListener(this);
        rbPrice.setOnClickListener(this);
        llSale.setOnClickListener(this);
        llchange.setOnClickListener(this);
        llDepot.setOnClickListener(this);
        // The order matters: initData must run before initNet, because initNet needs mShopId and
        // mNetRequest. The first page is therefore requested as soon as the views exist.
        languageType = GlobalUtils.getLanguageType();
        isFirst = true;
        initRecyclerView();
        initData();
        initNet();

    }

    public static MerchGoodsFragment getNewInstance(String shopId) {
        MerchGoodsFragment mfragment = new MerchGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        mfragment.setArguments(bundle);
        return mfragment;
    }

    @Override
    public void initData() {
        // Reads the id stored by getNewInstance; it throws if the fragment was created without
        // those arguments.
        mShopId = getArguments().getString("shopId");
        mNetRequest = new NetRequest(getActivity());
        setPriceSort(SORT_NONE);
    }

    /**
     * Builds one request from the current sort, filter and page fields, so callers must update
     * those fields before calling this method.
     */
    private void initNet() {
        if (isFirst) {
            stateView.showLoading();
        }
        Map<String, String> requestNearParams = new HashMap<>();
        requestNearParams.put("t", "2");
        requestNearParams.put("new_time", "" + new_time);
        requestNearParams.put("price", "" + priceSort);
        requestNearParams.put("sale_count", "" + saleCount);
        requestNearParams.put("stock", "" + stock);
        requestNearParams.put("shop_id", mShopId);
        requestNearParams.put("page", pageIndex + "");
        requestNearParams.put("limit", pageSize + "");
        KLog.info("HomeRankingInfo", " sale_count: " + saleCount + " shop_id:" + mShopId + " price:" + priceSort +
                "new_time: " + new_time + " stock:" + stock);
        mNetRequest.requestWithDialog(ServiceInject.GOODS_SERVICE.getSearchYGoods(requestNearParams),
                result -> setDataBean(result), response -> {
                    ReminderUtils.showMessage(response != null ? response.getMessage() : getResources().getString(R.string.net_error));
                    // Rolls the page back after a failed load-more, so the next attempt asks for
                    // the same page. For example, if page 3 fails, pageIndex returns to 2, and the
                    // next load-more requests page 3 again.
                    if (isLoadMore) {
                        pageIndex--;
                    }
                    if (isFirst) {
                        stateView.showRetry(false);
                    }
                }, false);

    }

    private void initRecyclerView() {
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        rv_shop_goods.setLayoutManager(gridLayoutManager);
    }

    private void setDataBean(SearchGoodsBean goodsBean) {
        // After any successful reply, later failures only show a message and leave the list on
        // screen.
        isFirst = false;
        stateView.showContent();
        if (goodsBean != null) {
            // On a fresh query, an empty or missing goods list shows the empty view. On load-more,
            // the page is handed to setDatas, which handles an empty page itself.
            if (!isLoadMore) {
                goodsBeanList = goodsBean.getGoods();
                if (goodsBeanList != null && goodsBeanList.size() > 0) {
                    setDatas(goodsBeanList);
                } else {
                    stateView.showEmpty(R.drawable.ic_coupon_empty, getResources().getString(R.string.goods_search_empty));
                }
            } else {
                setDatas(goodsBean.getGoods());
            }
        } else {
            stateView.showEmpty(R.drawable.ic_coupon_empty, getResources().getString(R.string.goods_search_empty));
        }
    }

    private void setDatas(List<GoodsBean> dataBeans) {
        // On a fresh query, the adapter is given goodsBeanList, the list setDataBean has just
        // replaced, rather than the dataBeans argument.
        if (!isLoadMore) {
            if (searchGoodsAdapter == null) {
                searchGoodsAdapter = new ShopGoodsAdapter(getActivity(), goodsBeanList, languageType);
                rv_shop_goods.setAdapter(searchGoodsAdapter);
                searchGoodsAdapter.setOnGoodClickListener(MerchGoodsFragment.this);
            } else {
                searchGoodsAdapter.setData(goodsBeanList, languageType);
            }
            // A new query starts at the top and turns load-more back on, because an earlier query
            // may have switched it off after reaching its last page.
            rv_shop_goods.scrollToPosition(0);
            refreshLayout.setEnableLoadMore(true);
        } else {
            if (dataBeans != null && dataBeans.size() > 0) {
                if (goodsBeanList != null) {
                    goodsBeanList.addAll(dataBeans);
                }
                searchGoodsAdapter.setData(goodsBeanList, languageType);
            } else {
                // An empty extra page is taken as the end of the results, so load-more is disabled
                // until the next fresh query.
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }


    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, and initNet's failure handler
                // decrements it again. finishLoadMore runs right away, without waiting for the
                // reply.
                pageIndex++;
                isLoadMore = true;
                initNet();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh clears the price and sales sort and returns to page 1. stock and
                // new_time keep their values.
                saleCount = 0;
                priceSort = SORT_NONE;
                pageIndex = 1;
                isLoadMore = false;
                isComplex = true;
                initNet();
                refreshlayout.finishRefresh();
            }
        });
        //重新尝试
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Setting isFirst makes initNet show the loading view again and show the retry
                // view if the request fails.
                isFirst = true;
                saleCount = 0;
                priceSort = SORT_NONE;
                pageIndex = 1;
                isLoadMore = false;
                isComplex = true;
                initNet();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MerchantStoreActivity, or this cast throws; OnGoodsClick relies on the
        // same activity type.
        activity = (MerchantStoreActivity) getActivity();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_complex) { //综合
            //设置默认状态
            setPriceSort(SORT_NONE);
            setSaleParams(SORT_NONE);
            tvComplex.setText(getResources().getString(R.string.goods_search_recommended));
            new_time = 1;
            priceSort = SORT_NONE;
            saleCount = 0;
            tvComplex.setTextColor(Color.parseColor("#D81D40"));
            tvSale.setTextColor(Color.parseColor("#000000"));
            pageIndex = 1;
            isLoadMore = false;
            initNet();
        } else if (viewId == R.id.rb_price) { //价格
            new_time = 0;
            saleCount = 0;
            tvComplex.setTextColor(Color.parseColor("#000000"));
            tvSale.setTextColor(Color.parseColor("#000000"));
            // Price taps cycle NONE → up → down → up. For example, three taps send price=1, 2 and
            // 1; this button never goes back to unsorted. The recommended and sales tabs do reset
            // it.
            if (getPriceSort() == SORT_NONE) {
                // setSaleParams also stores the new state in priceSort, and initNet sends that
                // value.
                setSaleParams(SORT_TO_TOP);
            } else if (getPriceSort() == SORT_TO_TOP) {
                setSaleParams(SORT_TO_BOTTOM);
            } else if (getPriceSort() == SORT_TO_BOTTOM) {
                setSaleParams(SORT_TO_TOP);
            }
            pageIndex = 1;
            isLoadMore = false;
            initNet();
        } else if (viewId == R.id.ll_sale) { //销量
            //设置默认状态
            setPriceSort(SORT_NONE);
            setSaleParams(SORT_NONE);
            new_time = 0;
            priceSort = SORT_NONE;
            saleCount = 1;
            tvComplex.setTextColor(Color.parseColor("#000000"));
            tvSale.setTextColor(Color.parseColor("#D81D40"));
            pageIndex = 1;
            isLoadMore = false;
            initNet();
        } else if (viewId == R.id.ll_change) {
            // Switching layout is ignored until some goods are loaded.
            if (goodsBeanList == null || goodsBeanList.isEmpty()) {
                return;
            }
            // The icon shown is chosen from the state before the flip. When it goes from list to
            // grid, the _l drawable is set and the grid uses two columns.
            if (isChanged) {
                ivSate.setBackgroundResource(R.drawable.ic_goods_change_g);
            } else {
                ivSate.setBackgroundResource(R.drawable.ic_goods_change_l);
            }
            isChanged = !isChanged;
            setShowGridGoods(isChanged);
        } else if (viewId == R.id.ll_depot) { //搜索是否有货
            // Toggles the in-stock filter without touching the current sort, and reloads from page
            // 1.
            if (stock == 0) {
                stock = 1;
                tvDepot.setTextColor(Color.parseColor("#D81D40"));
            } else {
                stock = 0;
                tvDepot.setTextColor(Color.parseColor("#000000"));
            }
            pageIndex = 1;
            isLoadMore = false;
            initNet();
        }
    }

    public boolean isShowGridGoods() {
        return showGridGoods;
    }

    public void setShowGridGoods(boolean showGrid) {
        this.showGridGoods = showGrid;
        // Two columns for grid and one for list. The adapter's style is switched to match, so
        // items are drawn for the current column count.
        if (showGrid) {
            gridLayoutManager.setSpanCount(2);
            if (searchGoodsAdapter != null) {
                searchGoodsAdapter.switchStyle(true);
            }
        } else {
            gridLayoutManager.setSpanCount(1);
            if (searchGoodsAdapter != null) {
                searchGoodsAdapter.switchStyle(false);
            }
        }
    }

    //设置排列顺序
    private void setSaleParams(int sort) {
        // Black means unsorted and red means a sort is active. The arrow goes in the right-hand
        // drawable slot, and sort must be a key of SORT_DRAWABLE, or unboxing the null lookup
        // throws.
        rbPrice.setTextColor(ContextCompat.getColor(getActivity(), sort == SORT_NONE ? R.color.color_black : R.color.tv_red));
        rbPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, SORT_DRAWABLE.get(sort), 0);
        setPriceSort(sort);
    }

    /**
     * 设置当前排序方式
     */
    public void setPriceSort(int priceSort) {
        this.priceSort = priceSort;
    }

    /**
     * 获取当前排序方式
     */
    public int getPriceSort() {
        return priceSort;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets NetRequest release its pending work, since replies would otherwise call into a
        // destroyed fragment.
        if (mNetRequest != null) {
            mNetRequest.onDestroy();
        }
    }

    //商品详情
    @Override
    public void OnGoodsClick(String goodsId, String goodsIndex) {
        // Logs two analytics events through the host activity's mFirebaseAnalytics, then opens the
        // detail route with only the goods id.
        MerchantStoreActivity merchantStoreActivity = (MerchantStoreActivity) getActivity();
        Bundle bundleFire = new Bundle();
        bundleFire.putString("goods_id", goodsId);
        bundleFire.putString("shop_id", mShopId);
        merchantStoreActivity.mFirebaseAnalytics.logEvent("Shop_goods_click", bundleFire);

        Bundle bundleFrom = new Bundle();
        bundleFrom.putString("from", "store");
        merchantStoreActivity.mFirebaseAnalytics.logEvent("Detail_to_details_from", bundleFrom);

        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }

    //加入购车
    @Override
    public void OnJoinCarClick(String goodsId, String optionId) {
        // Guests are sent to the login screen, and nothing is added to the cart.
        if (!GlobalUtils.isLogin()) {
            ARouterUtil.goActivity("/login/login_activity");
        } else {
            requestJoinCar(goodsId, optionId);
        }
    }

    /**
     * 加入购车请求
     */
    public void requestJoinCar(String goodsId, String optionId) {
        Map<String, String> requestNearParams = new ArrayMap<>();
        // Uses AppConstants.T for "t", unlike the goods search, which sends the literal "2".
        // Quantity is always one unit.
        requestNearParams.put("t", AppConstants.T);
        requestNearParams.put("goods_id", goodsId);
        requestNearParams.put("option_id", optionId);
        requestNearParams.put("quantity", "1");
        mNetRequest.requestWithDialog(ServiceInject.APP_SERVICE.joinToCar(requestNearParams),
                result -> ReminderUtils.showMessage(getResources().getString(R.string.goods_goods_add_car_success)),
                new ErrorBack<Object>() {
                    @Override
                    public void onFailure(BaseResponse<Object> errorRes) {
                        // When the failure carries no response, nothing is shown.
                        if (errorRes != null) {
                            ReminderUtils.showMessage(errorRes.getMessage());
                        }
                    }
                }, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This fragment uses no presenter; all its network calls go through mNetRequest.
        return null;
    }

    /**
     * Failures are handled in the NetRequest error callbacks, so this View callback does nothing.
     */
    @Override
    public void showError(String errorMsg, boolean hideRefersh) {

    }
}
