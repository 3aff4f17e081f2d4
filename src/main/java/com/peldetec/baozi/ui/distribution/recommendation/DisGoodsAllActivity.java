/*
 * Shows a paged, sortable and filterable list of goods. initData turns the current page, sort and
 * filter fields into one request map and sends it through the presenter. Results come back through
 * showDisListGoodsInfo or showDisListGoodsnInfo, which either replace the adapter's rows or append
 * to them, depending on isLoadMore. The sort tabs, the filter dialog, pull-to-refresh and
 * load-more each change those shared fields and then call initData again. The brand list used by
 * the filter dialog is fetched on the first tap of the filter area and kept for later taps.
 */
package com.peldetec.baozi.ui.distribution.recommendation;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.distribution.recommendation.adapter.IndexDistributiinGoodsAdapte;
import com.peldetec.baozi.ui.distribution.recommendation.mvp.DisGoodsContract;
import com.peldetec.baozi.ui.distribution.recommendation.mvp.DisGoodsPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.databean.DisBrandsInfo;
import com.peldetec.libdata.databean.DisListGoodsInfo;
import com.peldetec.libdata.databean.DisRecommendGoodsInfo;

import java.util.List;
import java.util.Map;

/**
 * The activity is the presenter's view: list and brand results arrive through the
 * DisGoodsContract.View callbacks, and item taps arrive through the adapter's click listener
 * interface.
 */
public class DisGoodsAllActivity extends BaseActivity<DisGoodsPresenter> implements DisGoodsContract.View, IndexDistributiinGoodsAdapte.onHotgoodsClickLintener{
    private SimpleToolBar simple_toolbar;
    private RecyclerView rv_all_goods;
    private SmartRefreshLayout refreshLayout;
    private DelegateAdapter delegateAdapter;
    private String languageType;
    private StateView stateView;

    private boolean isFirst;
    /**
     * Decides, in the result callbacks and in setDatas, whether a returned page replaces the shown
     * rows or is appended to them. Every sort, refresh and filter path sets it to false before
     * requesting.
     */
    private boolean isLoadMore;
    /**
     * One-based page number, sent as the "page" parameter. Load-more increments it before
     * requesting, and showError steps it back when a load-more fails.
     */
    private int pageIndex = 1;
    private IndexDistributiinGoodsAdapte indexDistributiinGoodsAdapte;
    /**
     * Holds the shown rows. A first-page result replaces this reference with the returned list,
     * and later pages are appended into that same list object.
     */
    private List<DisListGoodsInfo.DataBean> disGoodList;

    private String keyword;

    private LinearLayout ll_back;
    private RelativeLayout rl_dis_layout;
    private TextView tv_content;

    private Toolbar toolBar;

    /**
     * Filter values sent with every list request. They start empty or zero and change only through
     * the filter dialog's confirm callback.
     */
    private String brand_id="";
    private int max_commission;
    private int min_commission;
    private int max_price;
    private int min_price;
    /**
     * Read from the intent extras. When non-empty, it is added to the requests and routes them to
     * requestDisListGoodsnInfo and requestDisBrandsnInfo instead of the other two presenter
     * methods.
     */
    private String top_id;

    // 综合排序
    private int multiple_sort=1;
    /**
     * Kept after the first brand result arrives, so later taps on the filter area open the dialog
     * without a new request.
     */
    private List<DisBrandsInfo> brandList;

    /**
     * True while any brand, price or commission filter is active. The sort tabs read it to keep
     * the filter label red after they recolour the other tabs.
     */
    private boolean brandcheck=false;


    private LinearLayout ll_dis_commission;

    private TextView tv_dis_screen;

    private TextView tv_dis_sales;

    private TextView tv_dis_commission;

    private TextView tv_dis_synthesize;

    /**
     * Sort flags sent as request parameters, with 0 meaning no order. commission_sort holds
     * SORT_NONE, SORT_TO_TOP or SORT_TO_BOTTOM, sale_sort is set to 2 by the sales tab, and
     * price_sort is reset to 0 by every sort tab.
     */
    private int commission_sort;
    private int sale_sort;
    private int price_sort;

    @Override
    protected DisGoodsPresenter createPresenter() {
        return new DisGoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dis_goods_all;
    }

    @Override
    protected void initView() {
        toolBar=findViewById(R.id.toolbar);
        simple_toolbar=findViewById(R.id.simple_toolbar);
        rv_all_goods=findViewById(R.id.rv_all_goods);
        refreshLayout=findViewById(R.id.refreshLayout);
        stateView=findViewById(R.id.stateView);
        ll_dis_commission=findViewById(R.id.ll_dis_commission);
        rl_dis_layout=findViewById(R.id.rl_dis_screen);
        tv_dis_screen=findViewById(R.id.tv_dis_screen);
        tv_dis_sales=findViewById(R.id.tv_dis_sales);
        tv_dis_commission=findViewById(R.id.tv_dis_commission);
        tv_dis_synthesize=findViewById(R.id.tv_dis_synthesize);
        ll_back=findViewById(R.id.ll_back);
        tv_content=findViewById(R.id.tv_content);
        languageType = GlobalUtils.getLanguageType();
        StatusColorUtils.setStatusColor(this, R.color.white);
        // inirecyclerview must run first because it creates delegateAdapter, which
        // initDelegateAdapter then adds the goods adapter to. The intent must carry extras, since
        // getExtras() is dereferenced directly.
        inirecyclerview();
        initDelegateAdapter();
        String title = getIntent().getExtras().getString("title");
        keyword = getIntent().getExtras().getString("keyword");
        top_id = getIntent().getExtras().getString("top_id");
        KLog.info("test", "title " + title);
        KLog.info("test", "top_id " + top_id);

        // With no keyword, the simple title bar shows the passed title. With a keyword, the
        // search-style toolbar shows the keyword in tv_content, and tapping it goes back to
        // search.
        if(FormatUtil.isNull(keyword)){
            toolBar.setVisibility(View.GONE);
            simple_toolbar.setVisibility(View.VISIBLE);
            simple_toolbar.setTitle(title);
        }else{
            tv_content.setText(keyword);
            toolBar.setVisibility(View.VISIBLE);
            simple_toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Every numeric field is sent as a string even when it is zero: with no filters chosen,
     * min_price, max_price, min_commission and max_commission all go out as "0". With no network,
     * only a message is shown and no request is made.
     */
    @Override
    protected void initData() {
        if (NetWorkUtils.isNetConnected(this)) {
            Map<String, String> param = new ArrayMap<>();
            param.put("t", AppConstants.T);
            // For example, after two load-more calls pageIndex is 3, and the map holds "page" ->
            // "3".
            param.put("page", pageIndex+"");
            param.put("min_commission", min_commission+"");
            param.put("max_commission", max_commission+"");
            param.put("min_price", min_price+"");
            param.put("max_price", max_price+"");
            param.put("commission_sort", commission_sort+"");
            param.put("price_sort", price_sort+"");
            param.put("sale_sort", sale_sort+"");
            param.put("brand_id",brand_id+"");
            param.put("multiple_sort", multiple_sort+"");

            if(!FormatUtil.isNull(keyword)){
                param.put("keyword", keyword+"");
            }

            // The same parameter map goes to one of two presenter methods. The choice depends only
            // on whether top_id is present, and the matching show callback handles the reply.
            if(!FormatUtil.isNull(top_id)){
                param.put("top_id", top_id+"");
                mPresenter.requestDisListGoodsnInfo(param);
            }else{
                mPresenter.requestDisListGoodsInfo(param);
            }
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * Maps each commission sort state to the arrow icon drawn to the right of the commission
     * label. setSaleParams looks up only these three keys.
     */
    private static final Map<Integer, Integer> SORT_DRAWABLE;
    private static final int SORT_NONE = 0;
    private static final int SORT_TO_TOP = 1;
    private static final int SORT_TO_BOTTOM = 2;
    static {
        SORT_DRAWABLE = new ArrayMap<>();
        SORT_DRAWABLE.put(SORT_NONE, R.drawable.icon_dis_gray_all);
        SORT_DRAWABLE.put(SORT_TO_TOP, R.drawable.icon_dis_red_up);
        SORT_DRAWABLE.put(SORT_TO_BOTTOM, R.drawable.icon_dis_red_down);
    }


    /**
     *初始化代理adapter
     */
    private void initDelegateAdapter() {
        // The adapter receives disGoodList as it stands at this call; rows are later supplied
        // through setDatas.
        indexDistributiinGoodsAdapte = new IndexDistributiinGoodsAdapte(this, disGoodList, languageType);
        delegateAdapter.addAdapter(indexDistributiinGoodsAdapte);

        // Item taps come back to this activity through onHotGoodsClick and onShareGoodsClick.
        indexDistributiinGoodsAdapte.setOnHotClickListener(this);
    }

    private void inirecyclerview() {
        // The vlayout DelegateAdapter is built with the same VirtualLayoutManager that is set on
        // the RecyclerView, so both share one layout manager.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rv_all_goods.setLayoutManager(layoutManager);

        delegateAdapter = new DelegateAdapter(layoutManager);
        rv_all_goods.setAdapter(delegateAdapter);
    }

    @Override
    protected void initListener() {
        simple_toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        //刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting and marks the request as an append. If the
                // request fails, showError undoes the increment.
                pageIndex++;
                isLoadMore=true;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 1 with the current sort and filter state, so the result
                // replaces the list instead of appending.
                pageIndex = 1;
                isLoadMore=false;
                initData();
            }
        });

        //重试
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Re-requests with the unchanged page, sort and filter values.
                isFirst = true;
                initData();
            }
        });

        tv_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Passes the current keyword to the search screen and finishes this one, so going
                // back from search does not return here.
                Bundle bundle = new Bundle();
                bundle.putString("keyword", keyword);
                ARouterUtil.goActivity("/app/dis_search_activity", bundle);
                finish();
            }
        });

        ll_back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });

        //综合
        tv_dis_synthesize.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clears the commission sort state and icon, sets multiple_sort to 1 and zeroes
                // the other sort flags, so only the combined ordering is requested. Filter values
                // are kept.
                setPriceSort(SORT_NONE);
                setSaleParams(SORT_NONE);
                multiple_sort=1;
                price_sort=0;
                sale_sort=0;
                // The chosen tab turns red and the others grey. The filter label is the exception:
                // it stays red while brandcheck is true.
                tv_dis_synthesize.setTextColor(Color.parseColor("#E7392A"));
                tv_dis_commission.setTextColor(Color.parseColor("#666666"));
                tv_dis_sales.setTextColor(Color.parseColor("#666666"));
                if(brandcheck){
                    tv_dis_screen.setTextColor(Color.parseColor("#E7392A"));
                }else{
                    tv_dis_screen.setTextColor(Color.parseColor("#666666"));
                }
                pageIndex = 1;
                isLoadMore=false;
                initData();
            }
        });

        //佣金排序
        ll_dis_commission.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Each tap cycles the commission order based on the stored commission_sort: none
                // goes to up, up goes to down, and down goes back to up. For example, three taps
                // from the start send commission_sort 1, 2, 1. setSaleParams also updates the
                // arrow icon.
                multiple_sort=0;
                price_sort=0;
                sale_sort=0;
                if (getPriceSort() == SORT_NONE) {
                    setSaleParams(SORT_TO_TOP);
                } else if (getPriceSort() == SORT_TO_TOP) {
                    setSaleParams(SORT_TO_BOTTOM);
                }else if(getPriceSort() == SORT_TO_BOTTOM){
                    setSaleParams(SORT_TO_TOP);
                }
                tv_dis_synthesize.setTextColor(Color.parseColor("#666666"));
                tv_dis_commission.setTextColor(Color.parseColor("#E7392A"));
                tv_dis_sales.setTextColor(Color.parseColor("#666666"));
                if(brandcheck){
                    tv_dis_screen.setTextColor(Color.parseColor("#E7392A"));
                }else{
                    tv_dis_screen.setTextColor(Color.parseColor("#666666"));
                }
                pageIndex = 1;
                isLoadMore=false;
                initData();
            }
        });

        //销量最高
        tv_dis_sales.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clears the commission sort and requests sale_sort 2 with multiple_sort 0.
                // Repeated taps send the same value, since this tab has no toggle.
                setPriceSort(SORT_NONE);
                setSaleParams(SORT_NONE);
                multiple_sort=0;
                price_sort=0;
                sale_sort=2;
                tv_dis_synthesize.setTextColor(Color.parseColor("#666666"));
                tv_dis_commission.setTextColor(Color.parseColor("#666666"));
                tv_dis_sales.setTextColor(Color.parseColor("#E7392A"));
                if(brandcheck){
                    tv_dis_screen.setTextColor(Color.parseColor("#E7392A"));
                }else{
                    tv_dis_screen.setTextColor(Color.parseColor("#666666"));
                }
                pageIndex = 1;
                isLoadMore=false;
                initData();
            }
        });

        //品牌
        rl_dis_layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Uses the cached brands when there are any. Otherwise it requests them, scoped by
                // the same keyword and top_id as the list, and the dialog opens from
                // showDisBrandsInfo or showDisBrandsnInfo when they arrive. An empty cached list
                // therefore triggers a new request on each tap.
                if(brandList!=null&&brandList.size()!=0){
                    showBrandDilog();
                }else{
                    if (NetWorkUtils.isNetConnected(DisGoodsAllActivity.this)) {
                        Map<String, String> brand_param = new ArrayMap<>();
                        brand_param.put("t", AppConstants.T);

                        if(!FormatUtil.isNull(keyword)){
                            brand_param.put("keyword", keyword);
                        }

                        if(!FormatUtil.isNull(top_id)){
                            brand_param.put("top_id", top_id);
                            mPresenter.requestDisBrandsnInfo(brand_param);
                        }else{
                            mPresenter.requestDisBrandsInfo(brand_param);
                        }
                    } else {
                        ReminderUtils.showMessage(getResources().getString(R.string.no_net));
                    }
                }
            }
        });
    }

    //品牌
    private void showBrandDilog() {
        // The dialog is given the cached brands and the current filter values, and its confirm
        // callback writes the chosen values back into the shared filter fields.
        final DisBrandDialogFragment fragment = new DisBrandDialogFragment();
        fragment.setBrandBean(brandList, min_price, max_price,min_commission,max_commission,brand_id);
        fragment.show(getSupportFragmentManager(), "code");
        fragment.setOnChoseListener(new DisBrandDialogFragment.OnChooseBrandListener() {
            @Override
            public void onChooseOk(int minPrice, int maxPrice, int minCommission, int maxCommission,String brandId) {
                // The bounds are swapped only when the minimum exceeds a positive maximum. For
                // example, minPrice 500 and maxPrice 100 give min_price 100 and max_price 500,
                // while minPrice 500 with maxPrice 0 is stored as given.
                if(maxPrice>0&&minPrice>maxPrice){
                    min_price=maxPrice;
                    max_price=minPrice;
                }else{
                    max_price=maxPrice;
                    min_price=minPrice;
                }

                // Same ordering rule for the commission range. For example, 30 and 10 are stored
                // as min 10 and max 30.
                if(maxCommission>0&&minCommission>maxCommission){
                    min_commission=maxCommission;
                    max_commission=minCommission;
                }else{
                    max_commission=maxCommission;
                    min_commission=minCommission;
                }

                brand_id=brandId;
                // Restarting at page 1 with isLoadMore false makes the filtered result replace the
                // list.
                pageIndex = 1;
                isLoadMore=false;
                // With no brand and every bound zero or below, the filter label returns to black
                // with the plain icon and brandcheck becomes false. Otherwise the label turns red
                // with the red icon and brandcheck becomes true.
                if(FormatUtil.isNull(brand_id)&&min_price<=0&&max_price<=0&&min_commission<=0&&max_commission<=0){
                    tv_dis_screen.setTextColor(Color.parseColor("#000000"));
                    Drawable rightDrawable2 = getResources().getDrawable(R.drawable.ic_sort_brand);
                    tv_dis_screen.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable2, null);
                    tv_dis_screen.setCompoundDrawablePadding(5);
                    brandcheck=false;
                }else{
                    tv_dis_screen.setTextColor(Color.parseColor("#D81D40"));
                    Drawable rightDrawable2 = getResources().getDrawable(R.drawable.ic_sort_red_brand);
                    tv_dis_screen.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable2, null);
                    tv_dis_screen.setCompoundDrawablePadding(5);
                    brandcheck=true;
                }
                isLoadMore = false;
                initData();
            }

        });
    }



    //设置佣金排序的颜色和图标
    private void setSaleParams(int sort) {
        // Colours the commission label grey for SORT_NONE and red otherwise, and sets the matching
        // arrow from SORT_DRAWABLE. It then stores the state in commission_sort through
        // setPriceSort. Any value outside the three keys makes the map lookup return null, and
        // unboxing it throws.
        tv_dis_commission.setTextColor(ContextCompat.getColor(DisGoodsAllActivity.this, sort == SORT_NONE ? R.color.color_666666 : R.color.color_E7392A));
        tv_dis_commission.setCompoundDrawablesWithIntrinsicBounds(0, 0, SORT_DRAWABLE.get(sort),0);
        setPriceSort(sort);
    }

    public void setPriceSort(int priceSort) {
        // Despite the method name, this writes commission_sort, the value that initData sends and
        // the commission tab cycles through.
        this.commission_sort = priceSort;
    }

    public int getPriceSort() {
        return commission_sort;
    }


    @Override
    public void showDisListGoodsInfo(DisListGoodsInfo disListGoodsInfo) {
        // For a first page, the returned data replaces disGoodList and is shown, or the empty view
        // appears if it is null or empty. For a load-more, the page is handed to setDatas to
        // append. A null response shows the empty view and stops both the refresh and load-more
        // indicators.
        isFirst=false;
        if(disListGoodsInfo!=null){
            stateView.showContent();
            if(!isLoadMore){
                disGoodList=disListGoodsInfo.getData();
                if(disGoodList!=null && disGoodList.size()>0){
                    setDatas(disGoodList);
                    refreshLayout.finishRefresh();
                }else{
                    stateView.showEmpty();
                    refreshLayout.finishRefresh();
                }
            }else{
                List<DisListGoodsInfo.DataBean> list = disListGoodsInfo.getData();
                setDatas(list);
                refreshLayout.finishLoadMore();
            }
        }else{
            stateView.showEmpty();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showDisListGoodsnInfo(DisListGoodsInfo disListGoodsInfo) {
        // Handles requests that carried top_id exactly like showDisListGoodsInfo: replace on a
        // first page, append on load-more, empty view on a null reply.
        isFirst=false;
        if(disListGoodsInfo!=null){
            stateView.showContent();
            if(!isLoadMore){
                disGoodList=disListGoodsInfo.getData();
                if(disGoodList!=null && disGoodList.size()>0){
                    setDatas(disGoodList);
                    refreshLayout.finishRefresh();
                }else{
                    stateView.showEmpty();
                    refreshLayout.finishRefresh();
                }
            }else{
                List<DisListGoodsInfo.DataBean> list = disListGoodsInfo.getData();
                setDatas(list);
                refreshLayout.finishLoadMore();
            }
        }else{
            stateView.showEmpty();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * On a first page, the list is passed straight to the adapter. On load-more, the new rows are
     * appended into disGoodList and the whole list is passed again; for example, 20 shown rows
     * plus a page of 10 give the adapter 30 rows. An empty page only shows the "no more" message
     * and leaves the rows unchanged.
     */
    private void setDatas(List<DisListGoodsInfo.DataBean> list) {
        if (!isLoadMore) {
            indexDistributiinGoodsAdapte.setData(list);
        }else {
            if (list != null && list.size() > 0) {
                if(disGoodList!=null){
                    disGoodList.addAll(list);
                }
                indexDistributiinGoodsAdapte.setData(disGoodList);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void showDisBrandsInfo(List<DisBrandsInfo> disBrandsInfoList) {
        // Caches the brands and opens the dialog. A null result is ignored, so the next tap on the
        // filter area requests again.
        if(disBrandsInfoList!=null){
            brandList=disBrandsInfoList;
            showBrandDilog();
        }
    }

    @Override
    public void showDisBrandsnInfo(List<DisBrandsInfo> disBrandsInfo) {
        // Same handling for brand requests that carried top_id.
        if(disBrandsInfo!=null){
            brandList=disBrandsInfo;
            showBrandDilog();
        }
    }

    @Override
    public void showDistributionRecommend(DisRecommendGoodsInfo disRecommendGoodsInfo) {

    }

    @Override
    public void showDisRecommendDeleteInfo(Object o) {

    }

    @Override
    public void showError(String message, boolean isNetError) {
        // Steps back only when the failure belongs to a load-more that is still in progress, so
        // the next load-more asks for the same page. For example, a failed page 3 returns
        // pageIndex to 2. The pageIndex > 1 check keeps it at least 1.
        if (isLoadMore && refreshLayout.getState() == RefreshState.Loading && pageIndex > 1) {
            pageIndex--;
        }
        // Both indicators are stopped because the failed request may have come from either refresh
        // or load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ReminderUtils.showMessage(message);
    }

    @Override
    public void onHotGoodsClick(String goodsId) {
        // Opens the goods detail route with the tapped id and goods_type 1.
        Bundle bundle=new Bundle();
        bundle.putString("goods_id",goodsId);
        bundle.putInt("goods_type",1);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }

    @Override
    public void onShareGoodsClick(String goodsId,String distribution_price) {
        // Opens the share route with the goods id and its distribution price, both as given by the
        // adapter.
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        bundle.putString("distribution_price", distribution_price);
        ARouterUtil.goActivity("/app/distribution_share_activity", bundle);
    }
}
