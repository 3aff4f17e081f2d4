/*
 * Shows shop search results for a keyword as a paged list, with three sort tabs and pull-up
 * paging. getNewInstance stores the keyword in the fragment arguments. initView reads them through
 * initData and then sends the first request through initNet. Each request is built from shared
 * fields (keywords, saleCount, commitSort, pageIndex, pageSize). Its result goes through
 * setDataBean, which picks the empty or content state, and then into setDatas, which either
 * replaces the list or appends to it. isLoadMore chooses between those two paths; the load-more
 * listener sets it and the sort tabs clear it.
 */
package com.peldetec.modulegoods.ui.search_goods.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.goods.BrandListBean;
import com.peldetec.libdata.bean.goods.SearchShopInfo;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.search_goods.SearchGoodsActivity;
import com.peldetec.modulegoods.ui.search_goods.adapter.SearchShopAdapter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's click callback, so taps on a shop or on a goods item come back to
 * OnShopClick and OnGoodsClick.
 */
public class SearchShopFragment extends BaseFragment implements View.OnClickListener , SearchShopAdapter.OnShopClickLintener{

    protected NetRequest mNetRequest;
    private String keywords;

    private static String TAG = "CouponContent";
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView rvGoodsShop;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llcheckBox;

    private boolean chooseAll;
    private SearchShopAdapter searchGoodsAdapter;

    private StateView stateView;

    private ImageView ivSate;
    private TextView  tvDelete;
    private LinearLayout llBrand;
    private TextView tvBrand;
    private LinearLayout llSale;
    private TextView tvSale; // 销量
    private LinearLayout llchange;
    private TextView tvComplex;
    private TextView tvCommit;

    /**
     * Page numbers start at 1. The load-more listener raises this before a request, and the
     * failure callback lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Sent as limit on every request, so each page asks for up to 10 shops.
     */
    private int pageSize = 10;

    private SearchGoodsActivity activity;

    private boolean isComplex;
    private int couponCount = 0;
    private int new_time = 0;
    /**
     * saleCount and commitSort are sort flags sent as sale_count and high_praise. After any tab
     * click at most one of them is 1, and both at 0 selects the complex order.
     */
    private int saleCount = 0;
    private int commitSort = 0;
    private boolean isFirst;


    /**
     * Holds the first page's list as the server returned it. Later pages are appended to this same
     * list, and the adapter is given it again.
     */
    private List<SearchShopInfo.ShopBean> goodsBeanList;

    private boolean checked =true;
    private BrandListBean brandList;
    private String mChooseFootId;
    private Disposable subscribe;
    /**
     * Set true by a load-more and cleared only by a sort tab click. It decides whether a response
     * replaces the list or extends it.
     */
    private boolean isLoadMore;  // 是否加载更多
    private boolean automatic;
    private boolean isVisibleToUser;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_shop;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View  view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rvGoodsShop = view.findViewById(R.id.rv_goods_shop);
        tvComplex = view.findViewById(R.id.tv_complex);
        tvSale = view.findViewById(R.id.tv_sale);
        tvCommit = view.findViewById(R.id.tv_comment);
        stateView = view.findViewById(R.id.stateView);


        tvSale.setOnClickListener(this);
        tvComplex.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        // The layout manager must be set before setDatas attaches the adapter to the RecyclerView.
        initRecyclerView();

        // initData must run before initNet, because it creates mNetRequest and reads the keywords
        // that the request uses.
        initData();

        initNet();

    }

    /**
     * Sends one search request built from the current fields, and t is always "2". Example: after
     * tapping the sales tab the query carries sale_count=1, high_praise=0, page=1 and limit=10.
     */
    private void initNet() {

        Map<String, String> urlMap = new HashMap<>();
        urlMap.put("t", "2");
        urlMap.put("keyword", keywords);
        urlMap.put("sale_count",saleCount+"");
        urlMap.put("high_praise",commitSort+"");
        urlMap.put("page", pageIndex + "");
        urlMap.put("limit", pageSize + "");
        mNetRequest.requestWithDialog(ServiceInject.GOODS_SERVICE.getSearchShop(urlMap), info -> {
            setDataBean(info);
        }, response -> {
            // Shows the server's message when a response object exists, and the generic network
            // error string otherwise.
            ReminderUtils.showMessage(response != null ? response.getMessage() : getResources().getString(R.string.net_error));
            if (isLoadMore) {
                // Undoes the increment made by the load-more listener, so the next pull asks for
                // the same page. A failed page 3 leaves pageIndex at 2, and the next pull requests
                // 3 again.
                pageIndex--;
            }
            refreshLayout.finishLoadMore();
        }, false);

    }

    /**
     * Routes a response in four ways. A null response shows the empty state. A first page with no
     * shops shows the empty state. A first page with shops replaces the list. Any load-more page
     * goes to setDatas to be appended.
     */
    private void setDataBean(SearchShopInfo info) {
        isFirst = false;
        stateView.showContent();
        if (info != null) {
            if (!isLoadMore) {
                //搜索first return
                goodsBeanList = info.getShop();
                KLog.info("HomeRankingInfo", "1");
                // goodsBeanList must be assigned before setDatas is called, because the first-page
                // branch there reads this field rather than its argument.
                if (goodsBeanList != null && goodsBeanList.size() > 0) {
                    KLog.info("HomeRankingInfo", "2");
                    setDatas(goodsBeanList);
                    refreshLayout.finishRefresh();
                } else {
                    KLog.info("HomeRankingInfo", "3");
                    stateView.showEmpty(R.drawable.view_empty_data, getResources().getString(R.string.goods_search_empty));
                }
            }  else {
                //上拉加载更多return
                setDatas(info.getShop());
                refreshLayout.finishLoadMore();
            }
        }  else {
            // A null load-more response still finishes the footer's loading state before the empty
            // view is shown.
            if (isLoadMore) {
                refreshLayout.finishLoadMore();
            }
            stateView.showEmpty(R.drawable.view_empty_data, getResources().getString(R.string.goods_search_empty));
        }
    }

    /**
     * A first page creates the adapter once, then only resets its data, scrolls to the top and
     * turns load-more on. An empty load-more page turns it off and shows a message. A non-empty page is
     * appended in place to goodsBeanList, which the adapter is then given again.
     */
    private void setDatas(List<SearchShopInfo.ShopBean> list) {
        if (!isLoadMore) {
            if (searchGoodsAdapter == null) {
                searchGoodsAdapter = new SearchShopAdapter(getActivity(), goodsBeanList);
                rvGoodsShop.setAdapter(searchGoodsAdapter);
                searchGoodsAdapter.setOnShopClickListener(this);
            } else {
                searchGoodsAdapter.setData(goodsBeanList);
            }
            rvGoodsShop.scrollToPosition(0);  //RecyclerView滚动到顶部
            refreshLayout.setEnableLoadMore(true);
        } else {
            // An empty load-more page turns off further pull-ups until the next first page turns
            // them back on.
            if (list == null || list.size() <= 0 ) {
                refreshLayout.setEnableLoadMore(false);
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            } else {
                if (goodsBeanList != null) {
                    goodsBeanList.addAll(list);
                }
                searchGoodsAdapter.setData(goodsBeanList);
            }
        }
    }

    /**
     * 初始化 RecyclerView 样式
     */
    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvGoodsShop.setLayoutManager(linearLayoutManager);
    }


    /**
     * 实例化 SearchShopFragment
     * @param keywords : 搜索关键字
     * @param automatic : 是否是自动搜索
     */
    public static SearchShopFragment getNewInstance(String keywords, boolean automatic) {
        // Creates the fragment with the arguments it needs. initData reads the keywords and
        // automatic keys back from this bundle, and getArguments would be null without it.
        SearchShopFragment shopFragment = new SearchShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keywords",keywords);
        bundle.putBoolean("automatic",automatic);
        shopFragment.setArguments(bundle);
        return shopFragment;
    }


    @Override
    public void initData() {
        mNetRequest = new NetRequest(getActivity());
        Bundle bundle = getArguments();
        keywords = bundle.getString("keywords");
        automatic = bundle.getBoolean("automatic");
        isFirst = true;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host, so the fragment can only be attached to a SearchGoodsActivity; any other
        // host throws ClassCastException.
        activity = (SearchGoodsActivity) getActivity();

    }

    @Override
    protected void initListener() {

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent, and the failure callback in
                // initNet steps it back.
                pageIndex++;
                isLoadMore = true;
                initNet();
            }
        });


        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry sends the current query again with the same page and sort flags.
                isFirst = true;
                initNet();
            }
        });
    }


    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
    }

    @Override
    public void showError(String message, boolean needFinish) {
        ReminderUtils.showMessage(message);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each sort tab clears the other flag, colours itself red and the other two black, and
        // starts over from page 1 as a new list.
        if (id == R.id.tv_complex) {
            saleCount = 0;
            commitSort = 0;
            tvComplex.setTextColor(Color.parseColor("#D81D40"));
            tvSale.setTextColor(Color.parseColor("#000000"));
            tvCommit.setTextColor(Color.parseColor("#000000"));
            pageIndex = 1;
            isLoadMore = false;
            initNet();
        } else if (id == R.id.tv_sale) {
            saleCount = 1;
            commitSort = 0;
            tvComplex.setTextColor(Color.parseColor("#000000"));
            tvSale.setTextColor(Color.parseColor("#D81D40"));
            tvCommit.setTextColor(Color.parseColor("#000000"));
            pageIndex = 1;

            isLoadMore = false;
            initNet();

        } else if (id == R.id.tv_comment) {
            saleCount = 0;
            commitSort = 1;
            tvComplex.setTextColor(Color.parseColor("#000000"));
            tvSale.setTextColor(Color.parseColor("#000000"));
            tvCommit.setTextColor(Color.parseColor("#D81D40"));

            pageIndex = 1;
            isLoadMore = false;
            initNet();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mNetRequest is only created in initData, so it can still be null if the view was never
        // built.
        if(mNetRequest!=null){
            mNetRequest.onDestroy();
        }
    }

    @Override
    public void OnShopClick(String shopId , String title) {
        Bundle bundle = new Bundle();
        bundle.putString("classify_name" , title);
        bundle.putString("shop_id" , shopId);
        ARouterUtil.goActivity("/goods/merchant_store",bundle);
    }

    @Override
    public void OnGoodsClick(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id" , id);
        ARouterUtil.goActivity("/goods/goods_detail",bundle);
    }


}
