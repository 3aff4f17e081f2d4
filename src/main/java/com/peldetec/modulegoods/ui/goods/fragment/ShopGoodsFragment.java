/*
 * Shows one page of a shop's goods in a three-column grid. getNewInstance packs the goods list and
 * a page position into the fragment arguments, and initView attaches a GridLayoutManager to the
 * RecyclerView. initData reads both arguments back, copies the slice of at most three items that
 * belongs to the page, and binds that slice through a GoodsShopAdapter. Page 0 takes indices 0 to
 * 2, page 1 takes 3 to 5, and any other position takes 6 to 8, so items past index 8 are never
 * shown on any page.
 */
package com.peldetec.modulegoods.ui.goods.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.goods.adapter.GoodsShopAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 按页显示店家的商品，每页最多3个
 */
public class ShopGoodsFragment extends BaseFragment {
    /**
     * Assigned in initView and dereferenced in initData when the adapter is set, so initData
     * relies on initView having run first.
     */
    private RecyclerView rvGoods;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_goods;
    }

    @Override
    protected void initView(View view) {
        rvGoods = view.findViewById(R.id.rv_goods);
        // Three columns match the three-item page size, so a full page fills exactly one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvGoods.setLayoutManager(layoutManager);
    }

    /**
     * Builds the fragment for one page. The whole list is stored for every page and position only
     * selects the slice shown. The cast throws ClassCastException if the list implementation is
     * not Serializable.
     */
    public static ShopGoodsFragment getNewInstance(List<GoodsMainInfo.ShopBean.GoodsListBean> goodsList, int position){
        ShopGoodsFragment fragment = new ShopGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("goodsList", (Serializable) goodsList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // 获取一个店家的多个商品
        final List<GoodsMainInfo.ShopBean.GoodsListBean> goodsList = bundle.getParcelableArrayList("goodsList");
        // A missing position falls back to 0, the first page.
        final int position = bundle.getInt("position", 0);
        // With nothing under the key, no adapter is set and the grid stays empty.
        if (goodsList != null) {
            KLog.info("HomeRankingInfo", "GoodsListBean size" + goodsList.size());
            KLog.info("HomeRankingInfo", "position" + position);
            List<GoodsMainInfo.ShopBean.GoodsListBean> goodsListBeans = new ArrayList<>();
            // Each branch scans from its page start to the end of the list but keeps only indices
            // below start plus 3. For a list of 7 items, position 1 keeps indices 3, 4 and 5, and
            // position 2 keeps only index 6. A list no longer than the start index yields an empty
            // page.
            if (position == 0) {
                // 第一页，显示前3个商品
                for (int i = 0; i < goodsList.size(); i++) {
                    GoodsMainInfo.ShopBean.GoodsListBean goodsListBean = goodsList.get(i);
                    if (i < 3){
                        goodsListBeans.add(goodsListBean);
                    }
                }
            } else if (position == 1) {
                // 第二页，显示第4到第6个商品
                for (int i = 3; i < goodsList.size(); i++) {
                    GoodsMainInfo.ShopBean.GoodsListBean goodsListBean = goodsList.get(i);
                    if (i < 6){
                        goodsListBeans.add(goodsListBean);
                    }
                }
            } else {
                // 其余页，显示第7到第9个商品
                for (int i = 6; i < goodsList.size(); i++) {
                    GoodsMainInfo.ShopBean.GoodsListBean goodsListBean = goodsList.get(i);
                    if (i < 9){
                        goodsListBeans.add(goodsListBean);
                    }
                }
            }

            // The adapter receives the copied slice, not the full list.
            GoodsShopAdapter adapter = new GoodsShopAdapter(getContext(), goodsListBeans);
            rvGoods.setAdapter(adapter);
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this fragment.
        return null;
    }

    @Override
    public void showError(String errorMsg, boolean isNetWorkError) {

    }

    @Override
    protected void initListener() {

    }
}
