/*
 * Lists the goods of one category, or of one shop category when the "isShop" extra is set, fetched
 * page by page from the goods search service. The sort bar (recommended or newest, price up or
 * down, sales), the brand and price-range dialog and the stock toggle each write shared filter
 * fields, reset pageIndex to 1, clear isLoadMore and call initNet, which reads all of those fields
 * when it builds the request. setDataBean then routes the response: a first page replaces
 * goodsBeanList and the adapter data, and a load-more page is appended to it. A failed load-more
 * lowers pageIndex again, so the same page is asked for on the next scroll. The layout button
 * switches the same RecyclerView between one and two columns through the grid span count.
 */
package com.peldetec.modulegoods.ui.classify;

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
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.CenterRadioButton;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.libdata.bean.goods.BrandListBean;
import com.peldetec.libdata.bean.goods.SearchGoodsBean;
import com.peldetec.libdata.databean.MemberConsumeInfo;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.dialog.GoodsBrandDialogFragment;
import com.peldetec.modulegoods.dialog.GoodsSortDialog;
import com.peldetec.modulegoods.ui.search_goods.SearchGoodsActivity;
import com.peldetec.modulegoods.ui.search_goods.adapter.SearchGoodsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyActivity extends BaseActivity implements View.OnClickListener, SearchGoodsAdapter.OnGoodsClickLintener {


    /**
     * The three price-sort states, sent as the "price" parameter: 0 for none, 1 and 2 for the two
     * directions.
     */
    private static final int SORT_NONE = 0;
    private static final int SORT_TO_TOP = 1;
    private static final int SORT_TO_BOTTOM = 2;
    /**
     * Maps each price-sort state to the arrow icon of the price button; it is filled in the static
     * block near the end of the class.
     */
    private static final Map<Integer, Integer> SORT_DRAWABLE = new ArrayMap<>();

    // 用于2种状态的切换
    private boolean isComplex;
    // 第一次加载数据
    private boolean isFirst;
    // 是否为加载更多
    private boolean isLoadMore;
    // 页码
    private int pageIndex = 1;
    // 每页加载的数量
    private int pageSize = 10;
    private SearchGoodsActivity activity;
    //空白页
    private StateView stateView;
    //综合排序
    private TextView tvComplex;
    private RelativeLayout rlComplex;
    //价格排序
    private CenterRadioButton rbPrice;
    //销量排序
    private LinearLayout llSale;
    //销量最高
    private TextView tvSale;
    //搜索内容列表
    private RecyclerView rvSearchClassify;
    /**
     * Created on the first non-empty first page and reused after that; every later page goes
     * through setData.
     */
    private SearchGoodsAdapter searchGoodsAdapter;
    //RecyclerView布局排列方式
    private GridLayoutManager gridLayoutManager;

    /**
     * Created in initData and released in onDestroy; it sends both the goods search and the brand
     * list requests.
     */
    protected NetRequest mNetRequest;
    //搜索内容列表中的商品实体类
    private List<GoodsBean> goodsBeanList;
    //选择布局样式
    private LinearLayout llchange;
    /**
     * Its icon is chosen from the layout state that held before each toggle.
     */
    private ImageView ivSate;
    //语言类别
    private String languageType;
    //布局样式的标识（false 竖着显示）
    private boolean showGridGoods;
    //是否为店铺分类
    private boolean isShop;
    //分类名称
    private String keywords;
    /**
     * Sent as "seller_category_id" in shop mode and as "category_id" otherwise, including in the
     * brand list request.
     */
    private String category_id;
    private SimpleToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    private List<MemberConsumeInfo.GroupIncomeBean> groupIncomeList;
    private LinearLayout llBrand;
    private TextView tvBrand;
    /**
     * Brand list fetched once on the first brand tap and reused for every later dialog.
     */
    private BrandListBean brandList;
    //是否切换为网格布局
    private boolean isChanged = false;
    //筛选条件
    private String brandIds = "";
    /**
     * 0 or 1, set by the stock button or by the check box in the brand dialog, and sent as
     * "stock".
     */
    private int stock = 0;
    /**
     * 0 normally, 2 while the sales sort is active; sent as "sale_count".
     */
    private int saleCount = 0;
    /**
     * Holds one of the SORT_ constants and is sent as "price".
     */
    private int priceSort = SORT_NONE;
    /**
     * Price bounds from the brand dialog, 0 when unset; they are sent only outside shop mode.
     */
    private int maxPrice;
    private int minPrice;
    /**
     * Index of the entry picked in the two-item sort dialog, 0 for the recommended entry, sent as
     * "new_time".
     */
    private int new_time = 0;
    private TextView tv_has;
    private LinearLayout ll_has;
    /**
     * Last check-box state from the brand dialog, passed back in when the dialog opens again.
     */
    private boolean checked = false;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is supplied; requests go straight through mNetRequest.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    public void showError(String msg, boolean isNetError) {

    }

    /**
     * Request failures are handled in the error callback inside initNet instead.
     */
    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        refreshLayout = findViewById(R.id.refreshLayout);
        //内容列表
        rvSearchClassify = findViewById(R.id.rv_search_classify);
        //空白页
        stateView = findViewById(R.id.stateView);
        refreshLayout = findViewById(R.id.refreshLayout);
        //综合排序
        rlComplex = findViewById(R.id.rl_complex);
        tvComplex = findViewById(R.id.tv_complex);
        rbPrice = findViewById(R.id.rb_price);
        //销量排序
        llSale = findViewById(R.id.ll_sale);
        tvSale = findViewById(R.id.tv_sale);
        stateView = findViewById(R.id.stateView);
        //选择布局样式
        llchange = findViewById(R.id.ll_change);
        ivSate = findViewById(R.id.iv_state);
        llBrand = findViewById(R.id.ll_brand);
        tvBrand = findViewById(R.id.tv_brand);
        tv_has = findViewById(R.id.tv_has);
        ll_has = findViewById(R.id.ll_has);
        rlComplex.setOnClickListener(this);
        rbPrice.setOnClickListener(this);
        llSale.setOnClickListener(this);
        llchange.setOnClickListener(this);
        llBrand.setOnClickListener(this);
        ll_has.setOnClickListener(this);
        languageType = GlobalUtils.getLanguageType();
        // Marks the first load, so a failure shows the retry view instead of just a message.
        isFirst = true;
        initRecyclerView();
    }

    /**
     * 初始化内容
     */
    private void initRecyclerView() {
        // A span count of 1 gives a single-column list; setShowGridGoods raises it to 2 for the
        // grid.
        gridLayoutManager = new GridLayoutManager(this, 1);
        rvSearchClassify.setLayoutManager(gridLayoutManager);//RecyclerView布局方式 竖着显示
    }

    /**
     * Reads the category from the intent, sets the filter bar for shop or non-shop mode and starts
     * the first page.
     */
    @Override
    protected void initData() {
        mNetRequest = new NetRequest(this);
        keywords = getIntent().getStringExtra("classify_name");
        category_id = getIntent().getStringExtra("classify_id");
        isShop = getIntent().getBooleanExtra("isShop", false);
        toolBar.setTitle(keywords);
        // Shop mode shows the stock toggle and hides the brand filter, and non-shop mode does the
        // reverse.
        if (isShop) {
            ll_has.setVisibility(View.VISIBLE);
            llBrand.setVisibility(View.GONE);
        } else {
            ll_has.setVisibility(View.GONE);
            llBrand.setVisibility(View.VISIBLE);
        }
        setPriceSort(SORT_NONE);
        isFirst = true;
        isComplex = true;
        initComplex();
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst)
                stateView.showLoading();
            initNet();
            isLoadMore = false;
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }

    /**
     * Every value is turned into a string by concatenation, so the integers go out as their
     * decimal text, such as "1" for page one.
     */
    private void initNet() {//搜索内容列表
        Map<String, String> paramsInfo = new HashMap<>();//搜索内容所需参数的集合
        paramsInfo.put("t", "2");
        paramsInfo.put("sale_count", saleCount + "");
        paramsInfo.put("price", priceSort + "");
        paramsInfo.put("brand_ids", brandIds);
        paramsInfo.put("page", pageIndex + "");
        paramsInfo.put("limit", pageSize + "");
        paramsInfo.put("stock", stock + "");
        paramsInfo.put("new_time", new_time + "");
        // The shop request leaves out keyword and the price bounds, so the brand dialog's range
        // does not filter it.
        if (isShop) {
            paramsInfo.put("seller_category_id", category_id + "");
        } else {
            paramsInfo.put("keyword", "");
            paramsInfo.put("min_price", minPrice + "");
            paramsInfo.put("max_price", maxPrice + "");
            paramsInfo.put("category_id", category_id);
        }
        // Success goes to setDataBean; failure shows the server message, or the generic network
        // text when there is no response body.
        mNetRequest.requestWithDialog(ServiceInject.GOODS_SERVICE.getSearchSearchGoods(paramsInfo), this::setDataBean, response -> {
            ReminderUtils.showMessage(response != null ? response.getMessage() : getResources().getString(R.string.net_error));
            if (isFirst) {
                stateView.showRetry(false);
            }
            // Undoes the increment made in onLoadMore: if page 3 fails, pageIndex goes back to 2
            // and the next scroll asks for 3 again.
            if (isLoadMore) {
                pageIndex--;
            }
            refreshLayout.finishLoadMore();
        }, false);
    }

    /**
     * 搜索内容数据
     *
     * @param bean 数据
     */
    private void setDataBean(SearchGoodsBean bean) {
        // Cleared first, so a failure after any reply only shows a message and does not cover the
        // list with the retry view.
        isFirst = false;
        if (bean != null) {
            stateView.showContent();
            // A first page replaces goodsBeanList outright, and an empty one shows the empty view.
            if (!isLoadMore) {
                goodsBeanList = bean.getGoods();
                if (goodsBeanList != null && goodsBeanList.size() > 0) {
                    setDatas(goodsBeanList);
                    refreshLayout.finishRefresh();
                } else {
                    stateView.showEmpty(R.drawable.ic_coupon_empty, getResources().getString(R.string.goods_search_empty));
                }
            } else {
                setDatas(bean.getGoods());
                refreshLayout.finishLoadMore();
            }
        } else {
            // A null reply shows the empty view even during load-more, which hides the list
            // already shown.
            if (isLoadMore)
                refreshLayout.finishLoadMore();
            stateView.showEmpty(R.drawable.ic_coupon_empty, getResources().getString(R.string.goods_search_empty));
        }
    }

    /**
     * 代入列表数据
     *
     * @param list 数据
     */
    private void setDatas(List<GoodsBean> list) {
        // The adapter gets the goodsBeanList reference; load-more appends to that list and hands
        // it back through setData.
        if (!isLoadMore) {
            if (searchGoodsAdapter == null) {
                searchGoodsAdapter = new SearchGoodsAdapter(this, goodsBeanList, languageType);
                rvSearchClassify.setAdapter(searchGoodsAdapter);
                searchGoodsAdapter.setOnGoodClickListener(this);
            } else {
                searchGoodsAdapter.setData(goodsBeanList, languageType);
            }
            // A new first page starts at the top and turns load-more back on after a past empty
            // page turned it off.
            rvSearchClassify.scrollToPosition(0);
            refreshLayout.setEnableLoadMore(true);
        } else {
            // Load-more assumes a first page has already created the adapter.
            if (list != null && list.size() > 0) {
                if (goodsBeanList != null)
                    goodsBeanList.addAll(list);
                searchGoodsAdapter.setData(goodsBeanList, languageType);
            } else {
                // An empty page marks the end; load-more stays off until the next first page.
                refreshLayout.setEnableLoadMore(false);
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    /**
     * Each filter branch resets pageIndex to 1 and isLoadMore to false before initNet, because the
     * request reads them.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_complex) {
            // A red down arrow marks the recommended sort as active; a black up arrow shows the
            // dropdown is open while another sort is active.
            if (isComplex) {
                initComplex();
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_black_up);
                tvComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvComplex.setCompoundDrawablePadding(5);
            }
            List<String> list = new ArrayList<>();
            list.add(getResources().getString(R.string.goods_search_recommended));
            list.add(getResources().getString(R.string.forum_tab_new));
            // The current new_time is passed in along with the two entries.
            GoodsSortDialog sortDialog = new GoodsSortDialog(this, list, new_time);
            sortDialog.show(rlComplex);
            sortDialog.setOnChoseListener(new GoodsSortDialog.OnChooseBrandListener() {
                @Override
                public void onChooseOk(int index, String str) {
                    // Picking an entry clears the price and sales sorts, highlights the label and
                    // reloads from page 1.
                    new_time = index;
                    tvComplex.setText(str);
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
                    // isComplex is already true when dismiss runs, so onDissMiss, if called, picks
                    // the red arrow.
                    isComplex = true;
                    sortDialog.dismiss();
                }

                @Override
                public void onDissMiss() {
                    // Closing without a choice brings back a down arrow, black if another sort is
                    // active and red if this one is.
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
        } else if (v.getId() == R.id.rb_price) {
            isComplex = false;
            tvComplex.setText(getResources().getString(R.string.goods_search_recommended));
            tvComplex.setTextColor(Color.parseColor("#000000"));
            tvSale.setTextColor(Color.parseColor("#000000"));
            // Tapping cycles none to 1, 1 to 2 and 2 back to 1, so once it is set the price sort
            // is never cleared by this button; only the other sorts and retry reset it.
            if (getPriceSort() == SORT_NONE) {
                setSaleParams(SORT_TO_TOP);
            } else if (getPriceSort() == SORT_TO_TOP) {
                setSaleParams(SORT_TO_BOTTOM);
            } else if (getPriceSort() == SORT_TO_BOTTOM) {
                setSaleParams(SORT_TO_TOP);
            }
            // The sales and newest sorts are cleared, since only one sort is sent at a time.
            saleCount = 0;
            new_time = 0;
            Drawable drawable = getResources().getDrawable(R.drawable.icon_black_down);
            tvComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvComplex.setCompoundDrawablePadding(5);
            pageIndex = 1;
            isLoadMore = false;
            initNet();
        } else if (v.getId() == R.id.ll_sale) {
            isComplex = false;
            setPriceSort(SORT_NONE);
            setSaleParams(SORT_NONE);
            tvComplex.setText(getResources().getString(R.string.goods_search_recommended));
            // Choosing the sales sort clears the price sort and new_time and sends sale_count 2.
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
        } else if (v.getId() == R.id.ll_change) {
            // The layout switch is ignored until some goods have loaded.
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
        } else if (v.getId() == R.id.ll_brand) {
            // The brand list request uses the same category and an empty keyword; the lambda
            // parameter hides the field, so the reply is stored through this.brandList.
            if (brandList == null) {
                Map<String, String> map = new HashMap<>();
                map.put("t", "2");
                map.put("category_id", category_id);
                map.put("keyword", "");
                mNetRequest.requestWithDialog(ServiceInject.GOODS_SERVICE.getBrandList(map), brandList -> {
                    this.brandList = brandList;
                    showBrandDilog();
                }, true);
            } else {
                showBrandDilog();
            }
        } else if (v.getId() == R.id.ll_has) {
            // Toggles stock between 0 and 1 and shows the active state in the highlight color.
            if (stock == 0) {
                stock = 1;
                tv_has.setTextColor(Color.parseColor("#D81D40"));
            } else {
                stock = 0;
                tv_has.setTextColor(Color.parseColor("#333333"));
            }
            pageIndex = 1;
            isLoadMore = false;
            initNet();
        }
    }

    /**
     * Opens the brand dialog with the current check box, price bounds and brand ids so earlier
     * choices appear again.
     */
    private void showBrandDilog() {
        GoodsBrandDialogFragment fragment = new GoodsBrandDialogFragment();
        fragment.setBrandBean(brandList, checked, minPrice, maxPrice, brandIds);
        fragment.show(getSupportFragmentManager(), "code");
        fragment.setOnChoseListener(new GoodsBrandDialogFragment.OnChooseBrandListener() {
            @Override
            public void onChooseOk(boolean chk, int min, int max, String brandIds) {
                checked = chk;
                if (chk) {
                    stock = 1;
                } else {
                    stock = 0;
                }
                // Swaps reversed bounds only when an upper bound is set: min 500 and max 100
                // become 100 to 500, while min 500 and max 0 stay as is, since 0 means no upper
                // bound.
                if (max > 0 && min > max) {
                    minPrice = max;
                    maxPrice = min;
                } else {
                    minPrice = min;
                    maxPrice = max;
                }
                ClassifyActivity.this.brandIds = brandIds;
                pageIndex = 1;
                // The brand label is highlighted when any brand or a positive price bound is set,
                // and shown plainly otherwise.
                if (FormatUtil.isNull(ClassifyActivity.this.brandIds) && minPrice <= 0 && maxPrice <= 0) {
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
     * 设置RadioButton选择状态
     *
     * @param sort 排序方式
     */
    private void setSaleParams(int sort) {
        // Despite its name this sets the price button: black text for none and red otherwise, the
        // matching arrow, and priceSort.
        rbPrice.setTextColor(ContextCompat.getColor(this, sort == SORT_NONE ? R.color.color_black : R.color.tv_red));
        // sort must be one of the three SORT_ constants, since the map result is unboxed to an
        // int.
        rbPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, SORT_DRAWABLE.get(sort), 0);
        setPriceSort(sort);
    }

    private void initComplex() {
        Drawable drawable = getResources().getDrawable(R.drawable.icon_red_down);
        tvComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvComplex.setCompoundDrawablePadding(5);
    }

    public boolean isShowGridGoods() {
        return showGridGoods;
    }

    /**
     * Switches between two columns and one column on the shared layout manager, and tells the
     * adapter, if present, to use the matching item style.
     */
    public void setShowGridGoods(boolean gridLayout) {
        this.showGridGoods = gridLayout;
        if (showGridGoods) {
            gridLayoutManager.setSpanCount(2);
            if (searchGoodsAdapter != null)
                searchGoodsAdapter.switchStyle(true);
        } else {
            gridLayoutManager.setSpanCount(1);
            if (searchGoodsAdapter != null)
                searchGoodsAdapter.switchStyle(false);
        }
    }

    static {
        // Runs once when the class loads, so the map is filled before any instance exists.
        SORT_DRAWABLE.put(SORT_NONE, R.drawable.ic_sort_none);
        SORT_DRAWABLE.put(SORT_TO_TOP, R.drawable.ic_sort_top);
        SORT_DRAWABLE.put(SORT_TO_BOTTOM, R.drawable.ic_sort_bottom);
    }

    public void setPriceSort(int type) {
        this.priceSort = type;
    }

    private static String TAG = "CouponContent";

    @Override
    protected void initListener() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Next page, appended by setDatas; a failure lowers pageIndex again in initNet.
                pageIndex++;
                isLoadMore = true;
                initNet();
            }

        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry resets the price and sales sorts and the page but keeps brand, stock,
                // price range and new_time.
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

    public int getPriceSort() {
        return priceSort;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mNetRequest exists only once initData has run, hence the null check.
        if (mNetRequest != null) mNetRequest.onDestroy();
    }

    @Override
    public void OnGoodsClick(String goodsId) {
        // Opens the goods detail screen through its route path with the goods id in the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }
}
