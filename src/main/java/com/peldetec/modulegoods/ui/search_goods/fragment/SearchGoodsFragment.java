/*
 * Runs a keyword goods search against the goods service and shows the paged results in a one- or
 * two-column list with sort, filter and layout controls. initView binds the views, sets up the
 * grid, reads the arguments in initData and fires the first request through initNet. Every later
 * sort tab, brand/price/stock filter, retry or load-more first changes the shared query fields
 * (pageIndex, saleCount, priceSort, new_time, brandIds, minPrice, maxPrice, stock) and then calls
 * initNet again. Responses go through setDataBean and setDatas, where isLoadMore decides whether
 * the result list is replaced or extended.
 */
package com.peldetec.modulegoods.ui.search_goods.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.CenterRadioButton;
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
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.dialog.GoodsBrandDialogFragment;
import com.peldetec.modulegoods.dialog.GoodsSortDialog;
import com.peldetec.modulegoods.ui.merchantStore.mvp.ShopSearchContract;
import com.peldetec.modulegoods.ui.merchantStore.mvp.ShopSearchPresenter;
import com.peldetec.modulegoods.ui.search_goods.SearchGoodsActivity;
import com.peldetec.modulegoods.ui.search_goods.adapter.SearchGoodsAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter's View contract, but only showSearchGoodsInfo and showError act on
 * their input; the search itself is sent through mNetRequest in initNet.
 */
public class SearchGoodsFragment extends BaseFragment<ShopSearchPresenter> implements ShopSearchContract.View, View.OnClickListener, SearchGoodsAdapter.OnGoodsClickLintener {

    /**
     * One-based page number sent as "page". Load-more raises it before the request, a failed
     * load-more lowers it again, and every new query resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Sent as "limit", so each page asks for 10 goods.
     */
    private int pageSize = 10;
    /**
     * List/grid toggle state; false means one column, which matches the span count set in
     * initRecyclerView.
     */
    private boolean isChanged = false;
    /**
     * True while the recommended/new sort tab is the active one; it picks a red arrow instead of a
     * black one for tvComplex.
     */
    private boolean isComplex;
    private LinearLayout llchange;
    private CenterRadioButton rbPrice;
    private LinearLayout llSale;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvGoodsShop;

    private RelativeLayout rlComplex;
    private List<GoodsBean> goodsBeanList;
    private String keywords;
    private TextView tvComplex;
    private SearchGoodsAdapter searchGoodsAdapter;
    protected NetRequest mNetRequest;
    /**
     * Chooses between appending and replacing in setDataBean and setDatas, and whether a failed
     * request rolls back pageIndex; every new-query path sets it to false before calling initNet.
     */
    private boolean isLoadMore;
    /**
     * Read from the arguments and sent as is_automatic_search, "1" when true and "0" otherwise.
     */
    private boolean automatic;
    private boolean isFirst;

    private String languageType;
    private ImageView ivSate;
    private StateView stateView;
    private TextView tvSale;

    private LinearLayout llBrand;
    private TextView tvBrand;
    /**
     * Filled by the first brand request and then reused, so later taps on the brand control open
     * the dialog without another request.
     */
    private BrandListBean brandList;
    /**
     * Stock checkbox state from the brand dialog, handed back to the dialog so it reopens with the
     * same choice.
     */
    private boolean checked = false;

    /**
     * Sent as brand_ids exactly as the brand dialog returned it; an empty value counts as no brand
     * filter when the brand label is coloured.
     */
    private String brandIds = "";
    private int minPrice;
    private int maxPrice;
    /**
     * Sent as "stock": 1 when the dialog's checkbox is ticked, otherwise 0.
     */
    private int stock = 0;
    private GridLayoutManager gridLayoutManager;
    private boolean showGridGoods;
    /**
     * Sent as sale_count: 0 for no sales sort, 2 after the sales tab is tapped.
     */
    private int saleCount = 0;
    /**
     * These values are both the "price" query value and the keys of SORT_DRAWABLE.
     */
    private static final int SORT_NONE = 0x00;
    private static final int SORT_TO_TOP = 0x01;
    private static final int SORT_TO_BOTTOM = 0x02;

    /**
     * Maps each price sort state to the arrow icon on the price button; the static block fills all
     * three keys, so a lookup with any of the three constants finds an icon.
     */
    private static final Map<Integer, Integer> SORT_DRAWABLE = new ArrayMap<>();

    private int priceSort = SORT_NONE;
    /**
     * Sort type chosen in GoodsSortDialog and sent as new_time; the price and sales tabs reset it
     * to 0.
     */
    private int new_time = 0;

    static {
        SORT_DRAWABLE.put(SORT_NONE, R.drawable.ic_sort_none);
        SORT_DRAWABLE.put(SORT_TO_TOP, R.drawable.ic_sort_top);
        SORT_DRAWABLE.put(SORT_TO_BOTTOM, R.drawable.ic_sort_bottom);
    }
    private SearchGoodsActivity activity;
    private Disposable subscribe;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_goods;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rvGoodsShop = view.findViewById(R.id.rv_goods_shop);
        rlComplex = view.findViewById(R.id.rl_complex);
        tvComplex = view.findViewById(R.id.tv_complex);
        rbPrice = view.findViewById(R.id.rb_price);
        llSale = view.findViewById(R.id.ll_sale);
        tvSale = view.findViewById(R.id.tv_sale);
        stateView = view.findViewById(R.id.stateView);
        llchange = view.findViewById(R.id.ll_change);
        ivSate = view.findViewById(R.id.iv_state);
        llBrand = view.findViewById(R.id.ll_brand);
        tvBrand = view.findViewById(R.id.tv_brand);
        // All five controls share onClick, which branches on the view id.
        rlComplex.setOnClickListener(this);
        rbPrice.setOnClickListener(this);
        llSale.setOnClickListener(this);
        llchange.setOnClickListener(this);
        llBrand.setOnClickListener(this);

        // The layout manager must be set before results arrive, and initData must run before
        // initNet because it creates mNetRequest and reads the keyword.
        initRecyclerView();
        initData();
        initNet();
        languageType = GlobalUtils.getLanguageType();

    }

    /**
     * Builds the whole query from the current fields on every call, so each request carries every
     * sort and filter in force. Example: right after the sales tab, the query has sale_count=2,
     * price=0, new_time=0, page=1, limit=10.
     */
    private void initNet() {

        Map<String, String> params = new HashMap<>();
        params.put("t", AppConstants.T);
        params.put("keyword", keywords);
        params.put("sale_count", saleCount + "");
        params.put("price", priceSort + "");
        params.put("brand_ids", brandIds);
        params.put("page", pageIndex + "");
        params.put("limit", pageSize + "");
        params.put("stock", stock + "");
        params.put("new_time", new_time + "");
        params.put("min_price", minPrice + "");
        params.put("max_price", maxPrice + "");
        if (automatic) {
            params.put("is_automatic_search", "1");
        } else {
            params.put("is_automatic_search", "0");
        }
        KLog.info("HomeRankingInfo", "keyword " + keywords + " sale_count: " + saleCount + " brand_ids:" + brandIds + " price:" + priceSort
                + "new_time: " + new_time + " stock:" + stock + " min_price:" + minPrice + " maxPrice" + maxPrice);
        // Success passes the bean to setDataBean. Failure shows the server message, or a generic
        // network error when there is no response, and stops the load-more spinner. During
        // load-more it also steps pageIndex back, so a failed page 3 leaves pageIndex at 2 and the
        // next scroll asks for page 3 again.
        mNetRequest.requestWithDialog(ServiceInject.GOODS_SERVICE.getSearchForWord(params), bean -> setDataBean(bean), response -> {
            ReminderUtils.showMessage(response != null ? response.getMessage() : getResources().getString(R.string.net_error));
            if (isLoadMore) {
                pageIndex--;
            }
            refreshLayout.finishLoadMore();
        }, true);

    }

    /**
     * A null bean, or an empty first page, shows the empty state. A first page replaces the list
     * and stops the refresh animation. An appended page goes to setDatas and stops the load-more
     * animation.
     */
    private void setDataBean(SearchGoodsBean bean) {
        isFirst = false;

        if (bean != null) {
            stateView.showContent();
            if (!isLoadMore) {
                // The field now holds the response's own list, and later pages are added into this
                // same list object.
                goodsBeanList = bean.getGoods();

                if (goodsBeanList != null && goodsBeanList.size() > 0) {
                    setDatas(goodsBeanList);
                    refreshLayout.finishRefresh();
                } else {
                    stateView.showEmpty(R.drawable.view_empty_data, getResources().getString(R.string.goods_search_empty));
                }

            } else {
                setDatas(bean.getGoods());
                refreshLayout.finishLoadMore();
            }
        } else {
            if (isLoadMore) {
                refreshLayout.finishLoadMore();
            }
            stateView.showEmpty(R.drawable.view_empty_data, getResources().getString(R.string.goods_search_empty));
        }
    }

    /**
     * On a first page, the adapter is created once and then refilled through setData. On
     * load-more, the page is added to goodsBeanList and the whole list is pushed to the adapter
     * again.
     */
    private void setDatas(List<GoodsBean> list) {
        if (!isLoadMore) {
            if (searchGoodsAdapter == null) {
                // Uses goodsBeanList rather than the parameter; on a first page setDataBean passes
                // goodsBeanList, so both refer to the same list.
                searchGoodsAdapter = new SearchGoodsAdapter(getActivity(), goodsBeanList, languageType);
                rvGoodsShop.setAdapter(searchGoodsAdapter);
                searchGoodsAdapter.setOnGoodClickListener(this);
            } else {
                searchGoodsAdapter.setData(goodsBeanList, languageType);
            }

            // A new query starts at the top and turns load-more back on, in case an earlier empty
            // page turned it off.
            rvGoodsShop.scrollToPosition(0);
            refreshLayout.setEnableLoadMore(true);

        } else {
            if (list != null && list.size() > 0) {
                if (goodsBeanList != null) {
                    goodsBeanList.addAll(list);
                }
                searchGoodsAdapter.setData(goodsBeanList, languageType);
            } else {
                // An empty appended page turns load-more off until the next first page turns it
                // back on.
                refreshLayout.setEnableLoadMore(false);
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));

            }

        }
    }

    private void initRecyclerView() {
        // Starts with one column; setShowGridGoods switches between 1 and 2 columns on this same
        // manager.
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        rvGoodsShop.setLayoutManager(gridLayoutManager);
    }

    /**
     * initData reads the "keywords" and "automatic" keys back from this bundle.
     */
    public static SearchGoodsFragment getNewInstance(String keywords, boolean automatic) {
        SearchGoodsFragment fragment = new SearchGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        bundle.putBoolean("automatic", automatic);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Tied to the hosting activity and released in onDestroy.
        mNetRequest = new NetRequest(getActivity());
        keywords = getArguments().getString("keywords");
        automatic = getArguments().getBoolean("automatic");
        // Only sets the field; the price button's look is left as the layout defines it.
        setPriceSort(SORT_NONE);
        isFirst = true;
        isComplex = true;
        // The red down arrow marks the recommended tab as active at start, matching isComplex
        // being true.
        initComplex();
    }


    @Override
    protected ShopSearchPresenter createPresenter() {
        return new ShopSearchPresenter();
    }


    /**
     * These View callbacks do nothing here; results arrive through initNet's own callback or
     * through showSearchGoodsInfo.
     */
    @Override
    public void showcollarCoupon(ShopCollarCouponInfo collarCouponInfo) {

    }

    @Override
    public void showHomeShopMall(ShopCouponInfo couponInfo) {
    }

    @Override
    public void showShopDecorationDetail(ShopDecorationInfo decorationInfo) {
    }

    @Override
    public void showShopSearch(SearchGoodsBean searchGoodsBean) {
    }

    @Override
    public void showShopNewGoods(ShopNewGoodsInfo newGoodsInfo) {
    }

    @Override
    public void showShopFollow(ShopFlollowInfo shopFlollowInfo) {
    }

    @Override
    public void showShopTopInfo(ShopTopInfo shopTopInfo) {

    }

    @Override
    public void showShopYGoods(SearchGoodsBean searchGoodsBean) {

    }

    @Override
    public void showJoinCar(Object shopCarInfo) {

    }

    @Override
    public void showHotSearch(HotSearchInfo hotSearchInfo) {

    }

    /**
     * Sends presenter results into the same rendering path as initNet; a null result is ignored
     * and leaves the screen as it is.
     */
    @Override
    public void showSearchGoodsInfo(SearchGoodsBean searchGoodsBean) {
        if (searchGoodsBean != null) {
            setDataBean(searchGoodsBean);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be a SearchGoodsActivity; any other host throws a
        // ClassCastException here.
        activity = (SearchGoodsActivity) getActivity();

    }


    @Override
    protected void initListener() {

        // The page is raised before the request; initNet's failure branch lowers it again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex += 1;
                isLoadMore = true;
                initNet();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry clears the sales and price sort, with their labels, and paging, but keeps
                // new_time, the brand, price and stock filters.
                isFirst = true;
                saleCount = 0;
                setSaleParams(SORT_NONE);
                tvSale.setTextColor(Color.parseColor("#000000"));
                pageIndex = 1;
                isLoadMore = false;
                isComplex = true;
                initNet();
            }
        });
    }


    @Override
    public void showSearchFormGoodsInfo(SearchGoodsBean searchGoodsBean) {
    }


    /**
     * Only shows the message; paging and the refresh animations are not changed here.
     */
    @Override
    public void showError(String errorMsg, boolean connected) {
        ReminderUtils.showMessage(errorMsg);
    }

    @Override
    public void showCusCartsNum(CarNumInfo carNumInfo) {

    }


    @Override
    public void showBrandNewList(BrandListBean brandListBean) {

    }

    @Override
    public void showCategotyInfo(List<SellerCategoryInfo> categoryInfoList) {

    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_complex) {
            // While the sort dialog is open, the tab shows a red down arrow if it is already
            // active, otherwise a black up arrow. onDissMiss restores a down arrow in red or
            // black.
            if (isComplex) {
                initComplex();
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_black_up);
                tvComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvComplex.setCompoundDrawablePadding(5);
            }

            List<String> list = new ArrayList<>();
            list.add(getResources().getString(R.string.goods_search_recommended));
            list.add(getResources().getString(R.string.goods_search_new));
            // The dialog receives the current new_time so it can mark the current choice.
            GoodsSortDialog sortDialog = new GoodsSortDialog(getActivity(), list, new_time);
            sortDialog.show(rlComplex);
            sortDialog.setOnChoseListener(new GoodsSortDialog.OnChooseBrandListener() {

                @Override
                public void onChooseOk(int sortType, String sortText) {
                    // Picking a sort clears the price and sales sorts and their looks, resets
                    // paging and runs a new search. isComplex is set after initNet, which only
                    // affects the arrow colour chosen in onDissMiss.
                    new_time = sortType;
                    tvComplex.setText(sortText);
                    setPriceSort(SORT_NONE);
                    setSaleParams(SORT_NONE);
                    tvComplex.setTextColor(Color.parseColor("#D81D40"));
                    tvComplex.setCompoundDrawablePadding(5);
                    tvSale.setTextColor(Color.parseColor("#000000"));
                    saleCount = 0;
                    priceSort = SORT_NONE;

                    pageIndex = 1;
                    isLoadMore = false;
                    initNet();
                    isComplex = true;
                    sortDialog.dismiss();
                }

                @Override
                public void onDissMiss() {
                    if (!isComplex) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_black_down);
                        tvComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        tvComplex.setCompoundDrawablePadding(5);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_red_down);
                        tvComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        tvComplex.setCompoundDrawablePadding(5);
                    }

                }
            });

        } else if (id == R.id.rb_price) {
            isComplex = false;
            tvComplex.setText(getResources().getString(R.string.goods_search_recommended));
            tvComplex.setTextColor(Color.parseColor("#000000"));
            tvSale.setTextColor(Color.parseColor("#000000"));

            // The price button cycles NONE to TOP, TOP to BOTTOM, and BOTTOM back to TOP, never
            // back to NONE; three taps send price 1, 2, 1. setSaleParams stores the new value and
            // updates the button.
            if (getPriceSort() == SORT_NONE) {
                setSaleParams(SORT_TO_TOP);
            } else if (getPriceSort() == SORT_TO_TOP) {
                setSaleParams(SORT_TO_BOTTOM);
            } else if (getPriceSort() == SORT_TO_BOTTOM) {
                setSaleParams(SORT_TO_TOP);
            }
            // Price, sales and new_time sorts are exclusive, so choosing a price sort clears the
            // other two.
            saleCount = 0;
            new_time = 0;
            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_black_down);
            tvComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
            tvComplex.setCompoundDrawablePadding(5);
            pageIndex = 1;
            isLoadMore = false;
            initNet();

        } else if (id == R.id.ll_sale) {
            isComplex = false;
            setPriceSort(SORT_NONE);
            setSaleParams(SORT_NONE);
            tvComplex.setText(getResources().getString(R.string.goods_search_recommended));
            // The sales tab sends sale_count=2 with the price sort and new_time cleared.
            saleCount = 2;
            priceSort = SORT_NONE;
            new_time = 0;
            tvComplex.setTextColor(Color.parseColor("#000000"));
            tvSale.setTextColor(Color.parseColor("#D81D40"));
            pageIndex = 1;
            isLoadMore = false;
            initNet();

            Drawable drawable = getResources().getDrawable(R.drawable.icon_black_down);
            tvComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvComplex.setCompoundDrawablePadding(5);
        } else if (id == R.id.ll_change) {
            // The layout toggle does nothing until there are results to show.
            if (goodsBeanList == null || goodsBeanList.isEmpty()) {
                return;
            }
            // The icon is chosen from the state before the flip, so switching to two columns shows
            // ic_goods_change_l.
            if (isChanged) {
                ivSate.setBackgroundResource(R.drawable.ic_goods_change_g);
            } else {
                ivSate.setBackgroundResource(R.drawable.ic_goods_change_l);
            }
            isChanged = !isChanged;
            setShowGridGoods(isChanged);
        } else if (id == R.id.ll_brand) {
            // The first tap fetches brands for the keyword with t=2, caches them in brandList and
            // then opens the dialog; later taps open it at once from the cache.
            if (brandList == null) {
                Map<String, String> params = new HashMap<>();
                params.put("t", "2");
                params.put("keyword", keywords);
                mNetRequest.requestWithDialog(ServiceInject.GOODS_SERVICE.getBrandList(params), brandList -> {
                    this.brandList = brandList;
                    showBrandDilog();
                }, true);

            } else {
                showBrandDilog();
            }
        }

    }

    /**
     * The dialog is seeded with the current stock, price and brand filters. Confirming replaces
     * all of them, resets paging and reruns the search.
     */
    private void showBrandDilog() {
        GoodsBrandDialogFragment fragment = new GoodsBrandDialogFragment();
        fragment.setBrandBean(brandList, checked, minPrice, maxPrice, brandIds);
        fragment.show(getActivity().getSupportFragmentManager(), "code");
        fragment.setOnChoseListener(new GoodsBrandDialogFragment.OnChooseBrandListener() {
            @Override
            public void onChooseOk(boolean isChecked, int priceA, int priceB, String brandidList) {
                checked = isChecked;
                if (isChecked) {
                    stock = 1;
                } else {
                    stock = 0;
                }
                // Reversed bounds are swapped only when an upper bound is set. Example: 500 and
                // 100 become min 100, max 500, while 500 and 0 stay min 500, max 0.
                if (priceB > 0 && priceA > priceB) {
                    minPrice = priceB;
                    maxPrice = priceA;
                } else {
                    minPrice = priceA;
                    maxPrice = priceB;
                }
                brandIds = brandidList;
                pageIndex = 1;
                // The brand label turns red when any brand or a positive price bound is set; the
                // stock checkbox does not affect its colour.
                if (FormatUtil.isNull(brandIds) && minPrice <= 0 && maxPrice <= 0) {
                    tvBrand.setTextColor(Color.parseColor("#000000"));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_sort_brand);
                    tvBrand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvBrand.setCompoundDrawablePadding(5);
                } else {
                    tvBrand.setTextColor(Color.parseColor("#D81D40"));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_sort_red_brand);
                    tvBrand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvBrand.setCompoundDrawablePadding(5);

                }

                isLoadMore = false;
                initNet();
            }
        });
    }


    /**
     * The red down arrow marks the recommended tab as active; used at start and on tab taps while
     * it is already active.
     */
    private void initComplex() {
        Drawable drawable = getResources().getDrawable(R.drawable.icon_red_down);
        tvComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvComplex.setCompoundDrawablePadding(5);
    }


    public boolean isShowGridGoods() {
        return showGridGoods;
    }


    /**
     * Grid mode uses two columns, list mode one. The adapter style is switched only if an adapter
     * exists, and the toggle in onClick is blocked until results exist.
     */
    public void setShowGridGoods(boolean showGridGoods) {
        this.showGridGoods = showGridGoods;
        if (showGridGoods) {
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

    /**
     * Drives the price button, not the sales tab: red text with an up or down arrow for TOP or
     * BOTTOM, black with the neutral arrow for NONE, and stores the value in priceSort.
     */
    private void setSaleParams(int sortType) {
        rbPrice.setTextColor(ContextCompat.getColor(getActivity(), sortType == SORT_NONE ? R.color.color_black : R.color.tv_red));
        // The map value is unboxed, so sortType must be one of the three sort constants.
        rbPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, SORT_DRAWABLE.get(sortType), 0);
        setPriceSort(sortType);
    }


    public void setPriceSort(int priceSort) {
        this.priceSort = priceSort;
    }

    public int getPriceSort() {
        return priceSort;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the request helper created in initData.
        if (mNetRequest != null) {
            mNetRequest.onDestroy();
        }
    }

    /**
     * Opens the goods detail route with the tapped goods id under the "goods_id" key.
     */
    @Override
    public void OnGoodsClick(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }
}
