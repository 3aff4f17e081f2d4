/*
 * Shows a paged product search result list for the coupon passed in the launch extras, and lets
 * the user re-sort or filter it. The activity's fields hold the current query: sort flags, stock
 * filter, price bounds, coupon ids and page number. `initNet` reads them all into one request.
 * Each sort or filter control changes those fields, resets paging to page 1, clears `isLoadMore`
 * and calls `initNet` again. Load-more instead advances the page. `setDataBean` and `setDatas`
 * then either replace the list or append to it, depending on `isLoadMore`. The list/grid switch
 * only changes the span count and the adapter's item style.
 */
package com.peldetec.modulegoods.ui.search_goods;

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
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.CenterRadioButton;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.goods.MakeUpGoodsInfo;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.dialog.GoodsSortDialog;
import com.peldetec.modulegoods.ui.search_goods.adapter.SearchMakegoodsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * titile : 搜索结果
 *
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener, SearchMakegoodsAdapter.OnGoodsClickLintener {
    /**
     * Maps each price sort state to the arrow icon on the price button; `setSaleParams` looks its
     * argument up here, so only the three SORT_ values below have an entry.
     */
    private static final Map<Integer, Integer> SORT_DRAWABLE = new ArrayMap<>();
    /**
     * The chosen state is sent unchanged as the "price" request parameter, so 0 means no price
     * ordering.
     */
    private static final int SORT_NONE = 0;
    private static final int SORT_TO_TOP = 1;
    private static final int SORT_TO_BOTTOM = 2;

    static {
        SORT_DRAWABLE.put(SORT_NONE, R.drawable.ic_sort_none);
        SORT_DRAWABLE.put(SORT_TO_TOP, R.drawable.ic_sort_top);
        SORT_DRAWABLE.put(SORT_TO_BOTTOM, R.drawable.ic_sort_bottom);
    }

    /**
     * Holds the current results: a fresh search replaces it with the server's list, load-more
     * appends each new page into it, and the adapter is given this list.
     */
    private List<MakeUpGoodsInfo.GoodsBean> goodsBeanList;
    private SimpleToolBar toolBar;
    protected NetRequest mNetRequest;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvGoodsShop;
    private RelativeLayout rlComplex;
    private TextView tvComplex;
    private CenterRadioButton rbPrice;
    private LinearLayout llSale;
    private TextView tvSale;
    private StateView stateView;
    private SearchMakegoodsAdapter searchGoodsAdapter;
    private GridLayoutManager gridLayoutManager;
    private boolean showGridGoods;
    /**
     * True while the recommended/new dropdown is the active ordering; it decides whether that
     * control's arrow is drawn red or black.
     */
    private boolean isComplex;
    /**
     * One-based page number: every filter change resets it to 1, load-more adds one, and a failed
     * load-more takes it back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Selects append rather than replace in `setDataBean` and `setDatas`, and whether a failed
     * request rolls back `pageIndex`.
     */
    private boolean isLoadMore;
    private boolean isFirst;

    private LinearLayout llchange;
    private ImageView ivSate;
    /**
     * Mirrors the list/grid choice toggled by the `ll_change` button; true means two columns.
     */
    private boolean isChanged = false;
    private String languageType;
    private LinearLayout llBrand;
    private TextView tvBrand;

    private String brandIds = "";
    /**
     * Stock filter sent as "stock"; the `ll_brand` button flips it between 0 and 1.
     */
    private int stock = 0;
    /**
     * Sent as "sale_count"; the sales button sets it to 2 and every other ordering resets it to 0.
     */
    private int saleCount = 0;
    private int priceSort = SORT_NONE;
    /**
     * Flag returned by the sort dialog, sent as "new_time"; the price and sales buttons reset it
     * to 0.
     */
    private int new_time = 0;
    private boolean checked = false;//选中状态
    /**
     * Read from the launch extras in `initData`; they stay null when the activity starts without
     * extras.
     */
    private String coupon_id;
    private String customer_coupon_id;
    private boolean automatic;
    /**
     * Not assigned anywhere in this activity, so both price bounds are sent as "0".
     */
    private int minPrice;
    private int maxPrice;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        refreshLayout = findViewById(R.id.refreshLayout);
        rvGoodsShop = findViewById(R.id.rv_goods_shop);
        rlComplex = findViewById(R.id.rl_complex);
        tvComplex = findViewById(R.id.tv_complex);
        rbPrice = findViewById(R.id.rb_price);
        llSale = findViewById(R.id.ll_sale);
        tvSale = findViewById(R.id.tv_sale);
        stateView = findViewById(R.id.stateView);

        llchange = findViewById(R.id.ll_change);
        ivSate = findViewById(R.id.iv_state);
        llBrand = findViewById(R.id.ll_brand);
        tvBrand = findViewById(R.id.tv_brand);

        rlComplex.setOnClickListener(this);
        rbPrice.setOnClickListener(this);
        llSale.setOnClickListener(this);
        llchange.setOnClickListener(this);
        llBrand.setOnClickListener(this);
        // The layout manager must exist before `setShowGridGoods` can change its span count.
        // `initData` must come before `initNet` because it creates `mNetRequest` and reads the
        // coupon extras that the request sends.
        initRecyclerView();
        initData();
        initNet();

        languageType = GlobalUtils.getLanguageType();

    }

    @Override
    protected void initData() {
        // Created before the extras are read so that `initNet` always has a request helper.
        mNetRequest = new NetRequest(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            coupon_id = extras.getString("coupon_id","");
            customer_coupon_id = extras.getString("customer_coupon_id","");
            automatic = extras.getBoolean("automatic",false);
        }
        // Starts with no price ordering and with the dropdown as the active, red-arrowed ordering.
        setPriceSort(SORT_NONE);
        isFirst = true;
        isComplex = true;
        initComplex();
    }

    private void initRecyclerView() {
        // A span count of 1 shows the list layout; `setShowGridGoods` later switches between 1 and
        // 2.
        gridLayoutManager = new GridLayoutManager(this, 1);
        rvGoodsShop.setLayoutManager(gridLayoutManager);
    }

    private void initNet() {
        // Each query field goes in as a string; on the first load, for example, page is "1", limit
        // is "10", and price, sale_count, stock and new_time are all "0".
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("t", "2");
        paramsMap.put("sale_count", saleCount + "");
        paramsMap.put("price", priceSort + "");
        paramsMap.put("coupon_id",coupon_id);
        paramsMap.put("page", pageIndex + "");
        paramsMap.put("limit", pageSize + "");
        paramsMap.put("stock", stock + "");
        paramsMap.put("new_time", new_time + "");
        paramsMap.put("min_price",minPrice + "");
        paramsMap.put("max_price",maxPrice + "");
        paramsMap.put("customer_coupon_id",customer_coupon_id + "");
        // The boolean extra is sent as "1" or "0".
        if (automatic){
            paramsMap.put("is_automatic_search","1");
        }else{
            paramsMap.put("is_automatic_search","0");
        }

        KLog.info("HomeRankingInfo", "coupon_id "+ coupon_id + " sale_count: " + saleCount + " brand_ids:" + brandIds + " price:" + priceSort +"new_time: "+new_time +" stock:"+stock
        +" min_price:" + minPrice + " maxPrice"+maxPrice);
        // A successful response goes to `setDataBean`. On failure the server message is shown, or
        // the generic network error if there is no response.
        mNetRequest.requestWithDialog(ServiceInject.GOODS_SERVICE.getMakeUpGoodsList(paramsMap), info -> {
            setDataBean(info);
        }, response -> {
            ReminderUtils.showMessage(response != null ? response.getMessage() : getResources().getString(R.string.net_error));
            // Undoes the increment from the load-more listener; for example, a failed request for
            // page 3 sets the index back to 2, so the next pull asks for page 3 again.
            if (isLoadMore) {
                pageIndex--;
            }
            refreshLayout.finishLoadMore();
        }, true);
    }

    private void setDataBean(MakeUpGoodsInfo info) {
        isFirst = false;
        if (info != null) {
            stateView.showContent();
            // A fresh search replaces the whole list; an empty result shows the empty state
            // instead of touching the adapter.
            if (!isLoadMore) {
                goodsBeanList = info.getGoods();
                if (goodsBeanList == null || goodsBeanList.size() <= 0) {
                    stateView.showEmpty(R.drawable.view_empty_data, getResources().getString(R.string.goods_search_empty));
                } else {
                    setDatas(goodsBeanList);
                    refreshLayout.finishRefresh();
                }
            } else {
                // Load-more passes only the new page; `setDatas` appends it to `goodsBeanList`.
                setDatas(info.getGoods());
                refreshLayout.finishLoadMore();
            }
        } else {
            // A null body shows the empty state on either path, and also ends the load-more
            // animation if one is running.
            if (isLoadMore) {
                refreshLayout.finishLoadMore();
            }
            stateView.showEmpty(R.drawable.view_empty_data, getResources().getString(R.string.goods_search_empty));
        }
    }

    private void setDatas(List<MakeUpGoodsInfo.GoodsBean> list) {
        // On a fresh search the adapter is built once, with its click listener, and later searches
        // only swap its data. The list scrolls to the top, and load-more is re-enabled because an
        // earlier search may have switched it off at its last page.
        if (!isLoadMore) {
            if (searchGoodsAdapter == null) {
                searchGoodsAdapter = new SearchMakegoodsAdapter(this, goodsBeanList, languageType);
                rvGoodsShop.setAdapter(searchGoodsAdapter);
                searchGoodsAdapter.setOnGoodClickListener(this);
            } else {

                searchGoodsAdapter.setData(goodsBeanList, languageType);
            }
            rvGoodsShop.scrollToPosition(0);
            refreshLayout.setEnableLoadMore(true);
        } else {
            // An empty page means the end of the results: load-more is switched off until the next
            // fresh search, and the user is told.
            if (list == null || list.size() <= 0) {
                refreshLayout.setEnableLoadMore(false);
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            } else {
                if (goodsBeanList != null) {
                    goodsBeanList.addAll(list);
                }
                searchGoodsAdapter.setData(goodsBeanList, languageType);
            }
        }
    }

    private void initComplex() {
        // The red down arrow marks the dropdown as the active ordering; a padding of 5 keeps the
        // arrow off the text.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_red_down);
        tvComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvComplex.setCompoundDrawablePadding(5);

    }

    public boolean isShowGridGoods() {
        return showGridGoods;
    }

    /**
     * `ll_change` only calls this when results exist, and results are only stored once `setDatas`
     * has built the adapter, so the null checks mainly cover other callers.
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
     * Colours the price button black for no ordering and red otherwise, sets the matching arrow
     * from `SORT_DRAWABLE`, then stores the state.
     */
    private void setSaleParams(int priceSortSel) {
        rbPrice.setTextColor(ContextCompat.getColor(this, priceSortSel == SORT_NONE ? R.color.color_black : R.color.tv_red));
        rbPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, SORT_DRAWABLE.get(priceSortSel), 0);

        setPriceSort(priceSortSel);
    }

    /**
     * Stores the state only; callers that also need the price button redrawn use `setSaleParams`.
     */
    public void setPriceSort(int priceSort) {
        this.priceSort = priceSort;
    }

    public int getPriceSort() {
        return priceSort;
    }

    @Override
    public void onDestroy() {
        // Releases the request helper after the base teardown, if `initData` created one.
        super.onDestroy();
        if (mNetRequest != null) {
            mNetRequest.onDestroy();
        }
    }

    @Override
    protected void initListener() {
        // Advances one page and marks the request as an append, reusing the current sort and
        // filter fields unchanged.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex += 1;
                isLoadMore = true;
                initNet();
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Resets sales and price ordering, colours and paging, then reloads. `new_time`
                // and `stock` keep their values.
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

        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    public void showError(String msg, boolean isFinish) {

    }

    @Override
    public void onClick(View v) {
        // Every branch that reloads first sets `pageIndex` to 1 and clears `isLoadMore`, so the
        // response replaces the list rather than appending to it.
        int id = v.getId();
        if (id == R.id.rl_complex) {
            // The arrow shows red-down while the dropdown is active and black-up otherwise. The
            // dialog opens anchored to `rlComplex`, and is passed `new_time` as the current
            // choice.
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
            GoodsSortDialog sortDialog = new GoodsSortDialog(this, list,new_time);
            sortDialog.show(rlComplex);
            sortDialog.setOnChoseListener(new GoodsSortDialog.OnChooseBrandListener() {
                @Override
                public void onChooseOk(int flag, String brand) {
                    // The chosen flag becomes "new_time", and the price and sales orderings are
                    // cleared, so that only one ordering is active at a time.
                    new_time = flag;
                    tvComplex.setText(brand);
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
                    // Restores the down arrow when the dialog closes: red if the dropdown ordering
                    // is active, black if it is not.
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
            // Makes price the active ordering and clears the dropdown and sales orderings.
            isComplex = false;
            tvComplex.setText(getResources().getString(R.string.goods_search_recommended));
            tvComplex.setTextColor(Color.parseColor("#000000"));
            tvSale.setTextColor(Color.parseColor("#000000"));
            // Cycles NONE→TOP→BOTTOM→TOP; this button never returns to NONE, which only the other
            // controls or retry restore.
            if (getPriceSort() == SORT_NONE) {
                setSaleParams(SORT_TO_TOP);
            } else if (getPriceSort() == SORT_TO_TOP) {
                setSaleParams(SORT_TO_BOTTOM);
            } else if (getPriceSort() == SORT_TO_BOTTOM) {
                setSaleParams(SORT_TO_TOP);
            }
            saleCount = 0;
            new_time = 0;
            Drawable drawable = getResources().getDrawable(R.drawable.icon_black_down);
            tvComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvComplex.setCompoundDrawablePadding(5);
            pageIndex = 1;
            isLoadMore = false;
            initNet();
        } else if (id == R.id.ll_sale) {
            // Sales ordering sends "sale_count" as 2 and clears the price and new_time orderings.
            isComplex = false;
            setPriceSort(SORT_NONE);
            setSaleParams(SORT_NONE);
            tvComplex.setText(getResources().getString(R.string.goods_search_recommended));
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
            // The toggle is ignored until results are shown. The icon is chosen from the old value
            // before `isChanged` flips, and the new value sets the span count.
            if (goodsBeanList == null || goodsBeanList.isEmpty()) {
                return;
            }
            if (isChanged) {
                ivSate.setBackgroundResource(R.drawable.ic_goods_change_g);
            } else {
                ivSate.setBackgroundResource(R.drawable.ic_goods_change_l);
            }
            isChanged = !isChanged;
            setShowGridGoods(isChanged);
        }else if (id == R.id.ll_brand){
            // Toggles the stock filter, red when on and grey when off; the current orderings are
            // kept.
            if (stock == 0){
                stock = 1;
                tvBrand.setTextColor(Color.parseColor("#D81D40"));
            }else{
                stock = 0;
                tvBrand.setTextColor(Color.parseColor("#333333"));
            }

            pageIndex = 1;
            isLoadMore = false;
            initNet();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go through `mNetRequest` directly.
        return null;
    }

    @Override
    public void OnGoodsClick(String goods_id) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);

    }



}
