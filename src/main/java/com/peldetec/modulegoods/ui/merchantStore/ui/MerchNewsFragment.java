/*
 * Shows a shop's new goods as a vertical list with an ad block above them. The fragment is built
 * through getNewInstance with a shop id in its arguments. initView attaches a VirtualLayoutManager
 * and a DelegateAdapter that holds the ad adapter and then the goods adapter. initData reads the
 * shop id and asks the presenter for new goods, and the presenter answers through
 * showShopNewGoods, which fills both adapters and switches the state view. Pull-to-refresh
 * requests again, a tapped goods item opens the goods detail route, and the other contract
 * callbacks, apart from showError, have empty bodies.
 */
package com.peldetec.modulegoods.ui.merchantStore.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.state.StateView;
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
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.merchantStore.adapter.IndexShopAdAdapte;
import com.peldetec.modulegoods.ui.merchantStore.adapter.IndexShopNewGoodsAdapte;
import com.peldetec.modulegoods.ui.merchantStore.mvp.ShopSearchContract;
import com.peldetec.modulegoods.ui.merchantStore.mvp.ShopSearchPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for ShopSearchPresenter and as the click listener of the goods adapter, which
 * it registers on itself in setDelegateAdapter.
 */
public class MerchNewsFragment extends BaseFragment<ShopSearchPresenter> implements ShopSearchContract.View, IndexShopNewGoodsAdapte.ItemOnClickLintener {

    private RecyclerView rv_shop_news;
    private StateView stateView;
    private SmartRefreshLayout refreshLayout;

    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;

    //广告
    private IndexShopAdAdapte indexShopAdAdapte;
    /**
     * Ad text from the latest response, handed to the ad adapter together with isAdContent.
     */
    private String adcontent;
    /**
     * Set to 1 when the response carries ad text and to 0 otherwise, so the ad adapter can tell
     * the two cases apart.
     */
    private int isAdContent;

    //新品
    private IndexShopNewGoodsAdapte indexShopNewGoodsAdapte;
    /**
     * Starts as an empty list so the goods adapter gets a non-null list before any response, then
     * is replaced by the list from each response.
     */
    private List<ShopNewGoodsInfo.GoodBean> shopNewGoodsList = new ArrayList<>();

    /**
     * Starts at 1, is reset to 1 on refresh and grows by one on each load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String mShopId;
    private boolean isLoadMore;
    /**
     * Set to true in initData; while it is true, a request shows the loading view and an error
     * switches back to content.
     */
    private boolean isFirst;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_news;
    }

    @Override
    protected void initView(View view) {
        rv_shop_news = (RecyclerView) view.findViewById(R.id.rv_shop_news);
        stateView = (StateView) view.findViewById(R.id.stateView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        initRecyclerView();
        setDelegateAdapter();
    }

    /**
     * Stores the shop id under "shopId", the key initData reads back, so the fragment must be made
     * here for getArguments to return it.
     */
    public static MerchNewsFragment getNewInstance(String mShopId) {
        MerchNewsFragment merchNewsFragment = new MerchNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId",mShopId);
        merchNewsFragment.setArguments(bundle);
        return merchNewsFragment;
    }


    @Override
    public void initData() {
        mShopId = getArguments().getString("shopId");
        isFirst = true;
        getShopNews();
    }

    /**
     * When offline, only a no-network message is shown: no request is sent and the state view
     * keeps its current state.
     */
    private void getShopNews() {
        if (NetWorkUtils.isNetConnected(getActivity())) {
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> map = new HashMap<>();
            map.put("shop_id", mShopId);
            map.put("t", "2");
            mPresenter.requestShopNewGoods(map);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    private void initRecyclerView() {
        // The layout manager is set on the RecyclerView before the DelegateAdapter is built on it,
        // and that adapter is then attached.
        virtualLayoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);
        rv_shop_news.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rv_shop_news.setAdapter(delegateAdapter);
    }

    private void setDelegateAdapter() {
        // Adapters show in the order they are added, so the ad block comes above the goods. The ad
        // adapter starts with a null text and a flag of 0 because no response has arrived yet.
        indexShopAdAdapte = new IndexShopAdAdapte(getActivity(), adcontent, isAdContent,false);
        delegateAdapter.addAdapter(indexShopAdAdapte);

        //新品
        indexShopNewGoodsAdapte = new IndexShopNewGoodsAdapte(getActivity(), shopNewGoodsList);
        delegateAdapter.addAdapter(indexShopNewGoodsAdapte);
        indexShopNewGoodsAdapte.setOnShopGoodsClickListener(this);
    }

    @Override
    protected ShopSearchPresenter createPresenter() {
        return new ShopSearchPresenter();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Bumps the page and ends the load-more animation right away.
                pageIndex++;
                isLoadMore = true;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                getShopNews();
                // The refresh animation ends as soon as the request is sent, not when the response
                // arrives.
                refreshLayout.finishRefresh();
            }
        });

    }

    @Override
    public void showSearchGoodsInfo(SearchGoodsBean bean) {

    }

    @Override
    public void showHotSearch(HotSearchInfo bean) {

    }

    @Override
    public void showShopYGoods(SearchGoodsBean bean) {

    }

    @Override
    public void showShopSearch(SearchGoodsBean bean) {

    }

    @Override
    public void showSearchFormGoodsInfo(SearchGoodsBean bean) {

    }

    @Override
    public void showCusCartsNum(CarNumInfo num) {

    }

    @Override
    public void showBrandNewList(final BrandListBean brandBean) {
    }

    @Override
    public void showHomeShopMall(ShopCouponInfo bean) {

    }

    @Override
    public void showCategotyInfo(List<SellerCategoryInfo> sellerCategoryInfo) {

    }

    @Override
    public void showShopNewGoods(ShopNewGoodsInfo bean) {
        // Switching to content first clears the loading view even when the response bean is null.
        stateView.showContent();
        if (bean != null) {
            adcontent = bean.getNew_ad();
            shopNewGoodsList = bean.getGood();
            KLog.info("HomeRankingInfo", "adcontent  " + adcontent);
            if (indexShopNewGoodsAdapte != null) {
                // A null or empty goods list shows the empty state, and the adapter keeps whatever
                // it showed before; for example, a response with no goods shows the empty view.
                if (shopNewGoodsList != null && shopNewGoodsList.size() > 0) {
                    //正常情况
                    stateView.showContent();
                    indexShopNewGoodsAdapte.setData(shopNewGoodsList);
                } else {
                    stateView.showEmpty();
                }
            }
            if (indexShopAdAdapte != null) {
                // The flag is 0 when FormatUtil.isNull reports the ad text, otherwise 1, and both
                // values go to the ad adapter together.
                if (FormatUtil.isNull(adcontent)) {  //广告
                    isAdContent = 0;
                } else {
                    isAdContent = 1;
                }
                indexShopAdAdapte.setData(adcontent, isAdContent);
            }
        }
    }

    @Override
    public void showShopTopInfo(ShopTopInfo bean) {

    }

    @Override
    public void showShopDecorationDetail(ShopDecorationInfo info) {

    }

    @Override
    public void showShopFollow(ShopFlollowInfo bean) {

    }

    @Override
    public void showJoinCar(Object object) {

    }

    @Override
    public void showcollarCoupon(ShopCollarCouponInfo bean) {

    }

    @Override
    public void showError(String msg,boolean stopLoadMore) {
        // Only while isFirst is true does an error replace the loading view with content, so the
        // spinner from getShopNews does not stay up.
        if (isFirst) {
            stateView.showContent();
        }
    }

    @Override
    public void OnGoodsDetailClick(String sId) {
        // The detail screen receives the tapped goods id under "goods_id".
        Bundle bundle=new Bundle();
        bundle.putString("goods_id",sId);
        ARouterUtil.goActivity("/goods/goods_detail",bundle);
    }
}
