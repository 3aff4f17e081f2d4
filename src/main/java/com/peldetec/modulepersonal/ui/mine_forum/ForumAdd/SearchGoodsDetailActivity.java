/*
 * Shows a paged, filterable list of goods matching a keyword, lets the user tick some of them, and
 * sends the ticked goods back to the caller. initData reads the keyword from the launch extras and
 * calls initNet, which packs the current sort, stock and page fields into a request map for the
 * presenter. The reply comes back through showSearchFormGoodsInfo to showData and setDatas, which
 * either replace goodsBeanList or extend it. The sort buttons, the stock toggle and retry each
 * rewrite the shared filter fields, reset paging to page 1 and call initNet again. The commit
 * button rebuilds mSelctist from the items' selection flags and returns it with result code 100.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.widget.CenterRadioButton;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.libdata.bean.forum.ForumAddBean;
import com.peldetec.libdata.bean.forum.ForumBannerBean;
import com.peldetec.libdata.bean.forum.ForumCountBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.bean.forum.ForumMineBean;
import com.peldetec.libdata.bean.forum.ForumShareBean;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.bean.forum.ForumlistBean;
import com.peldetec.libdata.bean.goods.BrandListBean;
import com.peldetec.libdata.bean.goods.SearchGoodsBean;
import com.peldetec.modulepersonal.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchGoodsDetailActivity extends BaseActivity<ForumPresenter> implements SearchGoodsAdapter.OnGoodsClickLintener, ForumContract.View, View.OnClickListener {

    private static String TAG = "CouponContent";

    public static final int REQUEST_CODE_SHOP = 1;


    private LinearLayout llBack;
    private RecyclerView rv_shop_goods;
    private SmartRefreshLayout refreshLayout;

    private RelativeLayout rlComplex;
    private TextView tvComplex;
    private CenterRadioButton rbPrice;
    private LinearLayout llSale;
    private TextView tvSale;
    private TextView tvSearch;
    private GridLayoutManager gridLayoutManager;
    private StateView stateView;
    /**
     * Set to true by retry and back to false as soon as a non-null reply arrives in showData.
     */
    private boolean isFirst;
    private LinearLayout llchange;
    private ImageView ivSate;
    private LinearLayout llDepot;
    private TextView tvDepot;
    private FirebaseAnalytics mFirebaseAnalytics;
    private boolean showGridGoods;
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;

    private BrandListBean brandList;
    private LinearLayout ll_brand;
    private String category_id;
    private boolean isHome;
    private boolean isForm;
    private Disposable subscribe;
    private String mShopId;
    private String keywords;
    private String keyWords;
    /**
     * Tells showData, setDatas and showError whether the pending reply is an extra page to append
     * (true) or a fresh first page (false); every filter change sets it back to false.
     */
    private boolean isLoadMore;
    private boolean isShop;
    private static final int SORT_NONE = 0;
    private static final int SORT_TO_TOP = 1;
    private static final int SORT_TO_BOTTOM = 2;
    private boolean isComplex;
    private String languageType;
    /**
     * Page numbers start at 1; load-more raises this before requesting, and showError lowers it
     * again, so a failed request for page 4 leaves it at 3 for the next try.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean isChanged = false;
    private int stock = 0;//含有库存 0-否 1-是
    /**
     * Sales sort flag sent as sale_count: 0 when off, 2 after the sales button is pressed.
     */
    private int saleCount = 0;
    /**
     * Holds one of the SORT_ constants, since SORT_DRAWABLE has icons only for those three.
     */
    private int priceSort = SORT_NONE;
    /**
     * Sent as new_time: 1 after the recommended button, 0 after the price or sales buttons.
     */
    private int new_time = 0;
    /**
     * Holds every loaded page. On a first page it is replaced by the reply's own list, which is
     * also the list handed to the adapter, and later pages are appended to it.
     */
    private List<GoodsBean> goodsBeanList = new ArrayList<>();
    private boolean checked = false;//判断是否全选
    private SearchGoodsAdapter searchGoodsAdapter;
    private ArrayList<GoodsBean> mSelctist = new ArrayList<>();//选择的商品列表
    private TextView tv_commit;

    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_goods_detail;
    }


    @Override
    protected void initView() {
        // Views are looked up before their click listeners are set, and initRecyclerView needs
        // rv_shop_goods to exist already.
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        tvSearch = (TextView) findViewById(R.id.tv_search_content);
        StatusColorUtils.setStatusColor(this, R.color.colorffffff);
        rv_shop_goods = (RecyclerView) findViewById(R.id.rv_shop_goods);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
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
        tv_commit = (TextView) findViewById(R.id.tv_commit);

        rlComplex.setOnClickListener(this);
        rbPrice.setOnClickListener(this);
        llSale.setOnClickListener(this);
        llchange.setOnClickListener(this);
        llDepot.setOnClickListener(this);
        llBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tv_commit.setOnClickListener(this);

        initRecyclerView();
        // The language is read once here; it is passed to the adapter and also decides the
        // language of the commit label.
        languageType = GlobalUtils.getLanguageType();
        // 初始化FirebaseAnalytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Builds the search request from the current filter fields, turning every value into a string;
     * for example, page 2 of size 10 with stock on gives page=2, limit=10, stock=1. Nothing is
     * sent while offline.
     */
    private void initNet() {
        Map<String, String> map = new HashMap<>();
        map.put("t", "2");
        map.put("new_time", new_time + "");
        map.put("price", priceSort + "");
        map.put("keyword", "" + keyWords);
        map.put("sale_count", saleCount + "");
        map.put("stock", "" + stock);
        map.put("page", "" + pageIndex);
        map.put("limit", "" + pageSize);
        map.put("category_id", "" + category_id);
        if (NetWorkUtils.isNetConnected(this)) {
            mPresenter.requestSearchFormGoods(map);
        }
    }

    /**
     * Starts as a one-column list. The manager is kept in a field so that setShowGridGoods can
     * later change its span count without replacing it.
     */
    private void initRecyclerView() {
        //创建GridLayoutManager对象

        gridLayoutManager = new GridLayoutManager(this, 1);
        /*
        设置LayoutManager
         */
        rv_shop_goods.setLayoutManager(gridLayoutManager);
    }


    @Override
    public void showForumMessageInfo(ForumMessageBean bean) {

    }

    @Override
    public void showForumBannerInfo(ForumBannerBean bean) {

    }

    @Override
    protected void initData() {
        // The goods_content extra becomes the search keyword and is shown as the hint of the
        // search text; without extras keyWords stays unset. The first request follows right away,
        // and it relies on tvSearch having been found in initView.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            keyWords = mBundle.getString("goods_content", "");
            if (!FormatUtil.isNull(keyWords)) {
                tvSearch.setHint("" + keyWords);
            }
        }
        initNet();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back in showError if the
                // request fails.
                pageIndex++;
                // Marks the reply as an extra page, so that showData appends it instead of
                // replacing the list.
                isLoadMore = true;
                initNet();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry returns to page 1 with price and sales sorting cleared; stock and new_time
                // keep their current values.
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
    public void showError(String msg, boolean pullToRefresh) {
        ReminderUtils.showMessage(msg);
        // Only a failed load-more needs undoing: the page number goes back and the footer stops
        // loading. A failed first-page request only shows the message.
        if (isLoadMore) {
            pageIndex--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showReleasePost(ForumAddBean bean) {

    }

    @Override
    public void showIssueInfo(Object bean) {

    }

    @Override
    public void showforumList(ForumlistBean bean) {

    }

    @Override
    public void showForumMineList(ForumMineBean bean) {

    }

    @Override
    public void showSearchFormGoodsInfo(SearchGoodsBean bean) {
        showData(bean);
    }

    @Override
    public void showForumdDel(Object bean) {

    }

    @Override
    public void showForumdCount(ForumCountBean bean) {

    }

    /**
     * Any non-null reply switches the state view to content. For a first page, the reply's goods
     * list becomes goodsBeanList, and an empty or missing list shows the empty state instead. For
     * a load-more reply, the new items go to setDatas to be appended and the footer is closed.
     */
    private void showData(SearchGoodsBean bean) {
        if (bean != null) {
            stateView.showContent();
            isFirst = false;
            if (bean != null) {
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
                if (isLoadMore) {
                    refreshLayout.finishLoadMore();
                }
                stateView.showEmpty(R.drawable.ic_coupon_empty, getResources().getString(R.string.goods_search_empty));
            }
        }
    }


    /**
     * On a first page the list argument is not read: the adapter gets goodsBeanList, which
     * showData has already replaced. The adapter is created once, with this activity as its click
     * listener, and is refreshed with setData after that.
     */
    private void setDatas(List<GoodsBean> list) {
        if (!isLoadMore) {
            if (searchGoodsAdapter == null) {
                searchGoodsAdapter = new SearchGoodsAdapter(SearchGoodsDetailActivity.this, goodsBeanList, languageType);
                rv_shop_goods.setAdapter(searchGoodsAdapter);
                searchGoodsAdapter.setOnGoodClickListener(this);
            } else {
                searchGoodsAdapter.setData(goodsBeanList, languageType);
            }
            // Scrolling to the top and re-enabling load-more undo the state left by an earlier
            // query whose last page turned off further loading.
            rv_shop_goods.scrollToPosition(0);
            refreshLayout.setEnableLoadMore(true);
        } else {
            // An empty extra page means the end of the results: load-more is switched off until
            // the next first-page load turns it back on.
            if (list != null && list.size() > 0) {
                if (goodsBeanList != null) {
                    goodsBeanList.addAll(list);
                }
                searchGoodsAdapter.setData(goodsBeanList, languageType);
            } else {
                refreshLayout.setEnableLoadMore(false);
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            onBackPressed();
        } else if (id == R.id.tv_search_content) {
            finish();
        } else if (id == R.id.rl_complex) {
            // Recommended order clears price and sales sorting, resets the price button icon, sets
            // new_time=1 and reloads from page 1.
            setPriceSort(SORT_NONE);
            setSaleParams(SORT_NONE);
            tvComplex.setText("" + getResources().getString(R.string.goods_search_recommended));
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
            // Each press cycles the price order from NONE to TOP, TOP to BOTTOM, and BOTTOM back
            // to TOP; only the recommended or sales buttons bring it back to NONE. setSaleParams
            // updates both the button and priceSort.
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
            setPriceSort(SORT_NONE);
            setSaleParams(SORT_NONE);
            new_time = 0;
            priceSort = SORT_NONE;
            // Sales order is sent as sale_count=2, with price sorting cleared.
            saleCount = 2;
            tvComplex.setTextColor(Color.parseColor("#000000"));
            tvSale.setTextColor(Color.parseColor("#D81D40"));
            pageIndex = 1;
            isLoadMore = false;
            initNet();
        } else if (id == R.id.ll_change) {
            // Switching the layout is ignored while no goods are loaded.
            if (goodsBeanList == null || goodsBeanList.isEmpty()) {
                return;
            }
            // The icon is chosen from the state before the flip; then isChanged toggles and
            // setShowGridGoods applies it, with true giving two columns.
            if (isChanged) {
                ivSate.setBackgroundResource(R.drawable.ic_goods_change_g);
            } else {
                ivSate.setBackgroundResource(R.drawable.ic_goods_change_l);
            }
            isChanged = !isChanged;
            setShowGridGoods(isChanged);
        } else if (id == R.id.ll_depot) {
            // Toggles the in-stock filter between 0 and 1, highlights the label while the filter
            // is on, and reloads page 1.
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
        } else if (id == R.id.tv_commit) {
            //    发送列表
            OnGoodsClick(null, false);
            // OnGoodsClick first rebuilds mSelctist from the current selection flags, so the list
            // sent under goods_list with code 100 matches what is ticked right now.
            setResult(100, new Intent().putExtra("goods_list", mSelctist));
            finish();
        }
    }

    public boolean isShowGridGoods() {
        return showGridGoods;
    }

    /**
     * Changes the column count on the existing manager and tells the adapter, if one exists yet,
     * to switch its item style to match.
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

    // 0 无不排序 1 从低到高 2 从高到低
    private void setSaleParams(int sortType) {
        // sortType must be one of the three SORT_ constants; for any other value SORT_DRAWABLE.get
        // returns null, and unboxing it into the int argument would throw.
        rbPrice.setTextColor(ContextCompat.getColor(this, sortType == SORT_NONE ? R.color.color_black : R.color.tv_red));
        rbPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, SORT_DRAWABLE.get(sortType), 0);
        setPriceSort(sortType);
    }


    public void setPriceSort(int priceSort) {
        this.priceSort = priceSort;
    }

    public int getPriceSort() {
        return priceSort;
    }

    /**
     * Maps each sort state to the arrow icon shown to the right of the price button.
     */
    private static final Map<Integer, Integer> SORT_DRAWABLE = new ArrayMap<Integer, Integer>();

    static {
        SORT_DRAWABLE.put(SORT_NONE, R.drawable.ic_sort_none);
        SORT_DRAWABLE.put(SORT_TO_TOP, R.drawable.ic_sort_top);
        SORT_DRAWABLE.put(SORT_TO_BOTTOM, R.drawable.ic_sort_bottom);
    }

    /**
     * Both arguments are ignored: the whole list is scanned and mSelctist is rebuilt from scratch,
     * so repeated calls never add duplicates. The label then shows the count; for example, three
     * ticked goods give 已选择(3) when the language contains zh and Selected (3) otherwise.
     */
    @Override
    public void OnGoodsClick(String sup_id, boolean selector) {
        mSelctist.clear();
        if (goodsBeanList == null) {
            return;
        }
        for (int i = 0; i < goodsBeanList.size(); i++) {
            GoodsBean goodsBean = goodsBeanList.get(i);
            if (goodsBean.isIs_select()) {
                mSelctist.add(goodsBean);
            }
        }
        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
            tv_commit.setText("已选择(" + mSelctist.size() + ")");
        } else {
            tv_commit.setText("Selected (" + mSelctist.size() + ")");
        }
    }

    @Override
    public void showfabulousInfo(ForumfabulousInfo bean) {

    }

    @Override
    public void showshareInfo(ForumShareBean bean) {

    }

    @Override
    public void showshareSucInfo(Object bean) {

    }
}
