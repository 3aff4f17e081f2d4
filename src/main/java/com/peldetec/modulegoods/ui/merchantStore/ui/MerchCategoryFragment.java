/*
 * Shows a shop's category tree as two linked lists: top-level categories on the left and the
 * selected category's sub-categories on the right. initData reads the shop id from the arguments
 * and asks ShopSearchPresenter for the categories. The result arrives through showCategotyInfo,
 * which fills both lists and opens the first category by default. Picking a left entry calls
 * onClassify, which swaps the right list to that category's sub-categories. Picking a sub-category
 * routes to the classify detail screen.
 */
package com.peldetec.modulegoods.ui.merchantStore.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.goods.BrandListBean;
import com.peldetec.libdata.bean.goods.SearchGoodsBean;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.libdata.bean.goods.ShopFlollowInfo;
import com.peldetec.libdata.bean.goods.ShopNewGoodsInfo;
import com.peldetec.libdata.bean.goods.ShopTopInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.databean.CarNumInfo;
import com.peldetec.libdata.databean.HotSearchInfo;
import com.peldetec.libdata.databean.SellerCategoryInfo;
import com.peldetec.libdata.databean.ShopDecorationInfo;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.merchantStore.adapter.IndexShopNewGoodsAdapte;
import com.peldetec.modulegoods.ui.merchantStore.adapter.classify.ClassifyLeftAdapter;
import com.peldetec.modulegoods.ui.merchantStore.adapter.classify.ClassifyRighAdapter;
import com.peldetec.modulegoods.ui.merchantStore.mvp.ShopSearchContract;
import com.peldetec.modulegoods.ui.merchantStore.mvp.ShopSearchPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商铺分类
 */
public class MerchCategoryFragment extends BaseFragment<ShopSearchPresenter> implements ShopSearchContract.View,
        IndexShopNewGoodsAdapte.ItemOnClickLintener, ClassifyLeftAdapter.OnClassifyListener,
        ClassifyRighAdapter.OnClassifyGoodsClickListener {

    private StateView stateView;
    private RecyclerView rvClassify, rvContent;
    private ClassifyLeftAdapter classifyLeftAdapter;
    private ClassifyRighAdapter classifyRighAdapter;
    private String mShopId;
    /**
     * Backs the left list and is replaced wholesale by each non-empty response; onClassify indexes
     * it by adapter position, so it must stay in step with what the left adapter shows.
     */
    private List<SellerCategoryInfo> categoryTitleList = new ArrayList<>();
    /**
     * Holds the sub-categories of the first category, which setCategoryData shows by default.
     */
    private List<SellerCategoryInfo.DownBean> downBeanList;
    /**
     * Only decides whether getShopCategory shows the loading view; initData sets it to true before
     * the first request.
     */
    private boolean isFirst;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_category;
    }

    @Override
    protected void initView(View view) {
        stateView = view.findViewById(R.id.stateView);
        rvClassify = view.findViewById(R.id.rv_classify);
        rvContent = view.findViewById(R.id.rv_content);
        initRecylerview();
    }

    private void initRecylerview() {
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager mLinear = new LinearLayoutManager(getActivity());
        LinearLayoutManager mLinear1 = new LinearLayoutManager(getActivity());
        mLinear.setOrientation(RecyclerView.VERTICAL);
        mLinear1.setOrientation(RecyclerView.VERTICAL);
        rvClassify.setLayoutManager(mLinear);
        rvContent.setLayoutManager(mLinear1);
    }

    /**
     * Puts the shop id in the arguments under "shopId", the key initData reads. Creating the
     * fragment any other way leaves getArguments() null, and initData would then throw.
     */
    public static MerchCategoryFragment getNewInstance(String shopId) {
        MerchCategoryFragment mfragment = new MerchCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        mfragment.setArguments(bundle);
        return mfragment;
    }

    @Override
    public void initData() {
        // The shop id must be read before getShopCategory, because the request body depends on it.
        mShopId = getArguments().getString("shopId");
        isFirst = true;
        getShopCategory();
    }

    /**
     * 商铺分类列表
     */
    private void getShopCategory() {
        // When offline, no request is sent; the retry view and a no-network message are shown
        // instead.
        if (NetWorkUtils.isNetConnected(getActivity())) {
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> requestNearParams = new HashMap<>();
            // The request sends the fixed "t" value "2" together with the shop id read in
            // initData.
            requestNearParams.put("t", "2");
            requestNearParams.put("shop_id", mShopId);
            mPresenter.requestClassifyData(requestNearParams);
        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected ShopSearchPresenter createPresenter() {
        return new ShopSearchPresenter();
    }


    /**
     * The View callbacks from here on have empty bodies, apart from showError and
     * showCategotyInfo; this screen reacts only to category data and errors.
     */
    @Override
    public void showShopTopInfo(ShopTopInfo topInfo) {

    }

    @Override
    public void showShopNewGoods(ShopNewGoodsInfo goodsInfo) {

    }

    @Override
    public void showHomeShopMall(ShopCouponInfo shopCouponInfo) {

    }

    @Override
    public void showCusCartsNum(CarNumInfo carNumInfo) {

    }

    @Override
    public void showShopDecorationDetail(ShopDecorationInfo shopDecorationInfo) {

    }

    @Override
    public void showShopFollow(ShopFlollowInfo followInfo) {

    }

    @Override
    public void showcollarCoupon(ShopCollarCouponInfo collarCouponInfo) {

    }

    @Override
    public void showShopSearch(SearchGoodsBean shopSearch) {

    }

    /**
     * Called when a sub-category is tapped. The id and name go to the classify detail route as
     * classify_id and classify_name, even though the parameters are named as goods values.
     */
    @Override
    public void onTopicGoodsClick(String goodsId, String goodsName) {
        Bundle bundle = new Bundle();
        bundle.putString("classify_name", goodsName);
        bundle.putString("classify_id", goodsId);
        ARouterUtil.goActivity("/goods/classify_detail", bundle);
    }

    @Override
    public void OnGoodsDetailClick(String goodsId) {

    }

    @Override
    public void onTopicActiveClick(int position, JumpValueBean jumpValueBean) {

    }

    @Override
    public void showShopYGoods(SearchGoodsBean shopYGoods) {

    }

    @Override
    public void showBrandNewList(BrandListBean brandListBean) {

    }

    @Override
    public void showSearchGoodsInfo(SearchGoodsBean goodsInfo) {

    }

    @Override
    public void showSearchFormGoodsInfo(SearchGoodsBean searchFormGoodsInfo) {

    }

    @Override
    public void showHotSearch(HotSearchInfo goodsInfo) {

    }

    @Override
    public void showJoinCar(Object joinCarBean) {

    }

    @Override
    public void showError(String errorMsg, boolean hideRefersh) {
        // A null left adapter means no category list has been shown yet, so the full retry view
        // replaces the screen. Once a list exists, it stays visible and only the message appears.
        if (classifyLeftAdapter == null) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(errorMsg);
    }

    @Override
    public void showCategotyInfo(List<SellerCategoryInfo> categoryInfo) {
        // Content is shown first, so the empty view set below can override it. A null list changes
        // nothing after that point, and the content view stays.
        stateView.showContent();
        if (categoryInfo != null) {
            categoryTitleList = categoryInfo;
            if (categoryTitleList != null && categoryTitleList.size() > 0) {
                setCategoryData();
            } else {
                stateView.showEmpty();
            }
        }
    }

    private void setCategoryData() {
        // Adapters are created once and then refreshed through setData, so repeated responses
        // reuse the same adapters and listeners.
        if (classifyLeftAdapter == null) {
            classifyLeftAdapter = new ClassifyLeftAdapter(getActivity(), categoryTitleList);
            //商品分类点击加载详情
            classifyLeftAdapter.setOnClassifyListener(MerchCategoryFragment.this);
            rvClassify.setAdapter(classifyLeftAdapter);
        } else {
            classifyLeftAdapter.setData(categoryTitleList);
        }
        // Guards the default selection below, which reads index 0.
        if (categoryTitleList == null || categoryTitleList.size() == 0) {
            return;
        }
        //默认显示第一个分类数据
        SellerCategoryInfo classifyTitleBean = categoryTitleList.get(0);
        int id = classifyTitleBean.getId();
        // The value passed to the right adapter as name comes from getApp_cover, not from a name
        // field. onClassify passes it later in the same slot as image.
        String name = classifyTitleBean.getApp_cover();
        downBeanList = classifyTitleBean.getDown();
        if (classifyRighAdapter == null) {
            // The literal 0 matches the default selection of the first category, the same slot
            // where onClassify passes the tapped position.
            classifyRighAdapter = new ClassifyRighAdapter(getActivity(), id, name, 0, downBeanList);
            rvContent.setAdapter(classifyRighAdapter);
            classifyRighAdapter.setOnGoodsListener(this);
        } else {
            classifyRighAdapter.setData(downBeanList);
        }
    }

    //切换分类，显示对应的子分类
    @Override
    public void onClassify(int id, String image, int position) {
        // The right adapter only exists after the first successful load, so taps before then are
        // ignored. Position must be a valid index into categoryTitleList; for example, tapping the
        // third entry uses position 2 and shows categoryTitleList.get(2).getDown().
        if (classifyRighAdapter != null && categoryTitleList != null && categoryTitleList.size() > 0) {
            SellerCategoryInfo classifyBean = categoryTitleList.get(position);
            List<SellerCategoryInfo.DownBean> down = classifyBean.getDown();
            classifyRighAdapter.setData(id, image, position, down);
            // Jumps back to the top so the new sub-category list does not open at the old scroll
            // offset.
            rvContent.scrollToPosition(0);
        }
    }
}
