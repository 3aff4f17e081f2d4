/*
 * Shows a shop's goods search results as a one- or two-column list and lets the user re-sort them,
 * filter to in-stock items, page further, open an item or add it to the cart. initData reads the
 * launch extras and calls initNet, which builds the query map from the shared sort, filter and
 * paging fields and hands it to the presenter. The presenter answers through the
 * ShopSearchContract.View callbacks, which route to showData and then setDatas. Every sort or
 * filter click sets pageIndex to 1 and isLoadMore to false before calling initNet, while load-more
 * increments pageIndex and sets isLoadMore so the new page is appended. In form mode a tapped item
 * goes back to the caller as the activity result instead of opening its detail page.
 */
package com.peldetec.modulegoods.ui.merchantStore.ui;

import android.content.Intent;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peldetec.lib.api.ShopCarEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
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
import com.peldetec.libdata.event.CarNumEvent;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.merchantStore.adapter.ShopGoodsAdapter;
import com.peldetec.modulegoods.ui.merchantStore.mvp.ShopSearchContract;
import com.peldetec.modulegoods.ui.merchantStore.mvp.ShopSearchPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own click listener for the header and sort bar, and as the adapter's listener for
 * opening goods and adding them to the cart.
 */
public class ShopSearchDetailActivity extends BaseActivity<ShopSearchPresenter> implements ShopSearchContract.View, View.OnClickListener, ShopGoodsAdapter.OnGoodsClickLintener {
    /**
     * Price sort states; the value is sent as the price parameter and also keys SORT_DRAWABLE, so
     * it must stay 0, 1 or 2.
     */
    private static final int SORT_NONE = 0;

    private static final int SORT_TO_TOP = 1;

    private static final int SORT_TO_BOTTOM = 2;

    /**
     * Maps each price sort state to the arrow icon on the price button; setSaleParams unboxes the
     * lookup, so a state missing here would throw.
     */
    private static final Map<Integer, Integer> SORT_DRAWABLE = new ArrayMap<>();
    private String keywords;
    /**
     * Page to request, starting at 1; load-more increments it and showError steps it back when a
     * load-more fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private TextView tvSearch;
    private TextView tvComplex;
    private RecyclerView rv_shop_goods;
    /**
     * Sent as new_time; it is 1 after the recommended tab is tapped, 0 after price or sales
     * sorting, and 0 before any click.
     */
    private int new_time;//综合排序
    private boolean isChanged = false;
    private RelativeLayout rlComplex;
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Tells showData and setDatas whether the pending response replaces the list (false) or is
     * appended to it (true).
     */
    private boolean isLoadMore;
    private int stock = 0;//仅显示有货 1是  0不是
    /**
     * Sent as sale_count; the sales tab sets it to 2 and the other sorts reset it to 0.
     */
    private int saleCount = 0;//销量排序
    private SmartRefreshLayout refreshLayout;
    private CenterRadioButton rbPrice;
    private LinearLayout llSale;
    private TextView tvSale;
    private boolean isComplex;
    private StateView stateView;
    private LinearLayout llchange;


    private GridLayoutManager gridLayoutManager;
    private LinearLayout llBack;
    static private String TAG = "CouponContent";
    private boolean showGridGoods;      //是否gridLayoutManager


    private String category_id; //分类ID
    /**
     * 所属店铺ID
     */
    private String mShopId;
    /**
     * 是否属于供应商模块
     */
    private boolean isShop;
    /**
     * 是否属于供应商表单跳转
     */
    private boolean isForm;
    /**
     * 搜索内容
     */
    private String keyWords;
    /**
     * 是否属于其它界面的跳转
     */
    private boolean isHome;

    /**
     * Goods currently shown; a fresh load replaces it with the response's own list, load-more
     * appends to that same list, and the adapter is handed this list.
     */
    private List<GoodsBean> goodsBeanList = new ArrayList<>();
    private ShopGoodsAdapter searchGoodsAdapter;
    private boolean checked = false;
    private Disposable subscribe;
    /**
     * Current price sort state, one of the SORT_ constants, sent as the price parameter.
     */
    private int priceSort;
    private BrandListBean brandList;
    private String languageType;
    private TextView tvDepot;
    private LinearLayout llDepot;
    private ImageView ivSate;
    private boolean isFirst;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Request code for the search screen opened from the search box; onActivityResult matches on
     * it.
     */
    public static final int REQUEST_CODE_SHOP = 1;

    static {
        SORT_DRAWABLE.put(SORT_NONE, R.drawable.ic_sort_none);
        SORT_DRAWABLE.put(SORT_TO_TOP, R.drawable.ic_sort_top);
        SORT_DRAWABLE.put(SORT_TO_BOTTOM, R.drawable.ic_sort_bottom);
    }

    public boolean isShowGridGoods() {
        return showGridGoods;
    }

    /**
     * True gives two columns and false one; it needs gridLayoutManager from initView, and an
     * adapter that already exists is switched to the matching item style.
     */
    public void setShowGridGoods(boolean showGridGoods) {
        this.showGridGoods = showGridGoods;
        if (showGridGoods) {
            gridLayoutManager.setSpanCount(2);
            if (searchGoodsAdapter != null) searchGoodsAdapter.switchStyle(true);
        } else {
            gridLayoutManager.setSpanCount(1);
            if (searchGoodsAdapter != null) searchGoodsAdapter.switchStyle(false);
        }
    }

    @Override
    protected ShopSearchPresenter createPresenter() {
        return new ShopSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search_detail;
    }

    @Override
    protected void initView() {
        llBack = findViewById(R.id.ll_back);
        tvSearch = findViewById(R.id.tv_search_content);
        StatusColorUtils.setStatusColor(this, R.color.colorffffff);
        rv_shop_goods = findViewById(R.id.rv_shop_goods);
        refreshLayout = findViewById(R.id.refreshLayout);

        rlComplex = (RelativeLayout) findViewById(R.id.rl_complex);
        tvComplex = (TextView) findViewById(R.id.tv_complex);
        rbPrice = (CenterRadioButton) findViewById(R.id.rb_price);
        llSale = (LinearLayout) findViewById(R.id.ll_sale);
        tvSale = (TextView) findViewById(R.id.tv_sale);
        stateView = (StateView) findViewById(R.id.stateView);

        llchange = (LinearLayout) findViewById(R.id.ll_change);
        ivSate = (ImageView) findViewById(R.id.iv_state);
        llDepot = (LinearLayout) findViewById(R.id.ll_depot);
        tvDepot = (TextView) findViewById(R.id.tv_depot);

        rlComplex.setOnClickListener(this);
        rbPrice.setOnClickListener(this);
        llSale.setOnClickListener(this);
        llchange.setOnClickListener(this);
        llDepot.setOnClickListener(this);
        llBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        initRecyclerView();
        languageType = GlobalUtils.getLanguageType();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

    }

    private void initRecyclerView() {
        // Starts with one column; setShowGridGoods later changes the span count without replacing
        // the layout manager.
        gridLayoutManager = new GridLayoutManager(this, 1);
        rv_shop_goods.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initData() {
        // Every extra is optional; with no bundle the fields keep their defaults and the request
        // still goes out.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            keyWords = extras.getString("keyword", "");
            category_id = extras.getString("category_id", "");
            mShopId = extras.getString("shopId", "");
            isShop = extras.getBoolean("isShop", false);
            isForm = extras.getBoolean("isForm", false);
            // Shows the incoming keyword as the search box hint so the user sees what the results
            // are for.
            if (!FormatUtil.isNull(keyWords)) {
                tvSearch.setHint("" + keyWords);
                Logger.d("keyword ==>> " + keyWords + ", shop_id ==>> " + mShopId + ", is_shop ==>> " + isShop + ", is_form ==>> " + isForm);
            }
        }
        initNet();
    }

    /**
     * Rebuilds the whole query from the fields on every call, so a sort, stock or page change
     * takes effect just by updating the fields first. Example: after tapping sales and then
     * loading more once, it sends sale_count 2, price 0, new_time 0, page 2 and limit 10.
     */
    private void initNet() {
        Map<String, String> map = new HashMap<>();
        map.put("t", "2");
        map.put("new_time", "" + new_time);
        map.put("price", "" + priceSort);
        map.put("keyword", "" + keyWords);
        map.put("sale_count", "" + saleCount);
        map.put("stock", "" + stock);
        map.put("page", "" + pageIndex);
        map.put("limit", "" + pageSize);
        map.put("category_id", "" + category_id);
        map.put("shop_id", "" + mShopId);
        // Form mode uses a separate presenter request, but both deliver into showData. With no
        // network nothing is sent and no callback arrives.
        if (isForm) {
            if (NetWorkUtils.isNetConnected(this))
                mPresenter.requestSearchFormGoods(map);
        } else {
            if (NetWorkUtils.isNetConnected(this))
                mPresenter.requesShopSearch(map);
        }
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Offline, the load is ended as failed before pageIndex moves, so the page number
                // stays in step with what was loaded.
                if (!NetWorkUtils.isNetConnected(ShopSearchDetailActivity.this)) {
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                pageIndex++;
                isLoadMore = true;
                initNet();
            }

        });
        // Retry starts again from page 1 with sales and price sorting cleared; new_time and the
        // stock filter keep their current values.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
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
    public void showError(String errorMsg, boolean isNetWorkError) {
        // Only a failed load-more is rolled back: a failed request for page 3 returns pageIndex to
        // 2, so the next pull asks for page 3 again.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        }
        refreshLayout.finishRefresh(false);
        ReminderUtils.showMessage(errorMsg);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            onBackPressed();
        } else if (id == R.id.tv_search_content) {
            Bundle bundle = new Bundle();
            bundle.putString("keyword", keyWords);
            bundle.putString("shopId", mShopId);
            bundle.putBoolean("isShop", true);//是供应商模块的跳转
            // Opens the search screen in shop mode with the current keyword and shop, expecting a
            // result under REQUEST_CODE_SHOP.
            ARouter.getInstance().build("/goods/search_activity").with(bundle).navigation(this, REQUEST_CODE_SHOP);
        } else if (id == R.id.rl_complex) {
            // Recommended sort clears the price arrow and sales sorting, sets new_time to 1 and
            // highlights this tab.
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
        } else if (id == R.id.rb_price) {
            new_time = 0;
            saleCount = 0;
            tvComplex.setTextColor(Color.parseColor("#000000"));
            tvSale.setTextColor(Color.parseColor("#000000"));
            // Cycles the price state: SORT_NONE goes to SORT_TO_TOP, SORT_TO_TOP to
            // SORT_TO_BOTTOM, and SORT_TO_BOTTOM back to SORT_TO_TOP, so after the first tap it
            // alternates between 1 and 2. setSaleParams stores the new state and repaints the
            // button.
            if (getPriceSort() == SORT_NONE) {
                setSaleParams(SORT_TO_TOP);
            } else if (getPriceSort() == SORT_TO_TOP) {
                setSaleParams(SORT_TO_BOTTOM);
            } else if (getPriceSort() == SORT_TO_BOTTOM) {
                setSaleParams(SORT_TO_TOP);
            }
            pageIndex = 1;
            isLoadMore = false;
            initNet();
        } else if (id == R.id.ll_sale) {
            // Sales sort clears the price state and asks for sale_count 2 with new_time 0.
            setPriceSort(SORT_NONE);
            setSaleParams(SORT_NONE);
            new_time = 0;
            priceSort = SORT_NONE;
            saleCount = 2;
            tvComplex.setTextColor(Color.parseColor("#000000"));
            tvSale.setTextColor(Color.parseColor("#D81D40"));

            pageIndex = 1;
            isLoadMore = false;
            initNet();
        } else if (id == R.id.ll_change) {
            // With no goods loaded the layout toggle is ignored, and the icon and span count stay
            // as they are.
            if (goodsBeanList == null || goodsBeanList.isEmpty()) {
                return;
            }
            // The icon is picked from the state before the flip: switching to grid (isChanged
            // false to true) sets ic_goods_change_l, and switching back to list sets
            // ic_goods_change_g.
            if (isChanged) {
                ivSate.setBackgroundResource(R.drawable.ic_goods_change_g);
            } else {
                ivSate.setBackgroundResource(R.drawable.ic_goods_change_l);
            }
            isChanged = !isChanged;
            setShowGridGoods(isChanged);
        } else if (id == R.id.ll_depot) {
            // Toggles the in-stock filter between 0 and 1 and reloads from page 1; red text marks
            // the filter as on.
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

    /**
     * index must be one of the SORT_ constants; the text is black for SORT_NONE and red otherwise,
     * with the matching arrow drawn at the button's right end.
     */
    private void setSaleParams(int index) {
        rbPrice.setTextColor(ContextCompat.getColor(this, index == SORT_NONE ? R.color.color_black : R.color.tv_red));
        rbPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, SORT_DRAWABLE.get(index), 0);
        setPriceSort(index);
    }

    public void setPriceSort(int priceSort) {
        this.priceSort = priceSort;
    }

    public int getPriceSort() {
        return priceSort;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the search screen with no result intent closes this screen as well; with
        // a result intent this screen stays open unchanged.
        if (requestCode == REQUEST_CODE_SHOP) {
            if (data == null) {
                finish();
            }
        }
    }

    @Override
    public void showShopSearch(SearchGoodsBean searchGoodsBeanInfo) {
        showData(searchGoodsBeanInfo);
    }

    @Override
    public void showJoinCar(Object carNumInfo) {
        // Tells other listeners the cart changed through two buses, RxBus with a ShopCarEvent and
        // EventBus with a CarNumEvent.
        RxBus.getDefault().post(new ShopCarEvent(1));
        ReminderUtils.showMessage(getResources().getString(R.string.goods_goods_add_car_success));

        EventBus.getDefault().post(new CarNumEvent());
    }

    @Override
    public void showSearchGoodsInfo(SearchGoodsBean searchGoodsBeanInfo) {
        showData(searchGoodsBeanInfo);

    }

    @Override
    public void showSearchFormGoodsInfo(SearchGoodsBean searchGoodsBeanInfo) {
        showData(searchGoodsBeanInfo);

    }

    @Override
    public void showBrandNewList(BrandListBean brandInfo) {
        // A null brand result leaves any earlier brandList in place.
        if (null != brandInfo) {
            brandList = brandInfo;
        }
    }

    /**
     * 数据处理
     *
     * @param searchGoodsBeanInfo
     */
    private void showData(SearchGoodsBean searchGoodsBeanInfo) {
        // A null response changes nothing on screen.
        if (searchGoodsBeanInfo != null) {
            stateView.showContent();
            isFirst = false;
            if (searchGoodsBeanInfo != null) {
                if (!isLoadMore) {
                    // The response's own list becomes goodsBeanList, so later pages are appended
                    // to it and the adapter receives that same list.
                    goodsBeanList = searchGoodsBeanInfo.getGoods();
                    // An empty first page shows the empty state in place of the list.
                    if (goodsBeanList == null || goodsBeanList.size() <= 0) {
                        stateView.showEmpty(R.drawable.ic_coupon_empty, getResources().getString(R.string.goods_search_empty));
                    } else {
                        setDatas(goodsBeanList);
                        refreshLayout.finishRefresh();
                    }
                } else {
                    // A load-more page goes through setDatas, which appends it or, when it is
                    // empty, turns further loading off.
                    setDatas(searchGoodsBeanInfo.getGoods());
                    refreshLayout.finishLoadMore();
                }

            } else {
                if (isLoadMore) {
                    refreshLayout.finishLoadMore();
                }
                stateView.showEmpty(R.drawable.ic_coupon_empty, getResources().getString(R.string.goods_search_empty));
            }
        }
    }


    /**
     * Applies one page of results. On a fresh load it shows the goodsBeanList field, which
     * showData has just replaced, and ignores the argument. On a load-more it appends the argument
     * to that same list and passes it to the adapter again. An empty or null load-more page turns
     * load-more off and shows the no-more toast; the next fresh load turns it on again.
     */
    private void setDatas(List<GoodsBean> goodsBeans) {
        if (!isLoadMore) {
            if (searchGoodsAdapter == null) {
                searchGoodsAdapter = new ShopGoodsAdapter(ShopSearchDetailActivity.this, goodsBeanList, languageType);
                rv_shop_goods.setAdapter(searchGoodsAdapter);
                searchGoodsAdapter.setOnGoodClickListener(this);
            } else {
                searchGoodsAdapter.setData(goodsBeanList, languageType);
            }
            // A fresh load from a new sort or filter scrolls back to the top and turns load-more
            // on again after an earlier end of list.
            rv_shop_goods.scrollToPosition(0);
            refreshLayout.setEnableLoadMore(true);
        } else if (goodsBeans != null && goodsBeans.size() > 0) {
            if (goodsBeanList != null) goodsBeanList.addAll(goodsBeans);
            searchGoodsAdapter.setData(goodsBeanList, languageType);
        } else {
            refreshLayout.setEnableLoadMore(false);
            ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
        }
    }

    @Override
    public void OnGoodsClick(String goodsId, String goodsName) {
        // In form mode the chosen goods id and name go back to the caller with RESULT_OK and this
        // screen closes; otherwise the goods detail page opens.
        if (isForm) {//返回给表单提交那
            Intent intent = new Intent();
            intent.putExtra("goodsName", goodsName);
            intent.putExtra("goodsId", goodsId);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", goodsId);
            ARouterUtil.goActivity("/goods/goods_detail", bundle);
        }
        // The analytics event is logged in both modes, after the result or navigation step.
        Bundle bundleTask = new Bundle();
        bundleTask.putString("from", "search");
        mFirebaseAnalytics.logEvent("Detail_to_details_from", bundleTask);
    }

    @Override
    public void OnJoinCarClick(String goodsId, String optionId) {
        requestJoinCar(goodsId, optionId);
    }


    /**
     * Adds one unit of the given goods and option to the cart; on success the presenter calls back
     * showJoinCar.
     */
    public void requestJoinCar(String goodsId, String optionId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("goods_id", goodsId);//商品ID
        map.put("option_id", optionId);//商品规格
        map.put("quantity", "1");//数量
        mPresenter.requesJoinCar(map);
    }


    /**
     * The remaining contract callbacks do nothing on this screen, so any data sent to them is
     * dropped.
     */
    @Override
    public void showHomeShopMall(ShopCouponInfo couponInfo) {

    }

    @Override
    public void showShopYGoods(SearchGoodsBean searchZhenGoodsBeanInfo) {

    }

    @Override
    public void showShopDecorationDetail(ShopDecorationInfo shopDecoration) {

    }

    @Override
    public void showCategotyInfo(List<SellerCategoryInfo> sellerCategoryInfo) {

    }

    @Override
    public void showHotSearch(HotSearchInfo hotSearch) {

    }

    @Override
    public void showShopTopInfo(ShopTopInfo shopTopBeanInfo) {

    }

    @Override
    public void showShopFollow(ShopFlollowInfo shopFlollowInfo) {

    }

    @Override
    public void showShopNewGoods(ShopNewGoodsInfo shopNewGoodsInfo) {

    }

    @Override
    public void showCusCartsNum(CarNumInfo carNumInfo) {

    }

    @Override
    public void showcollarCoupon(ShopCollarCouponInfo collarCoupon) {

    }
}
