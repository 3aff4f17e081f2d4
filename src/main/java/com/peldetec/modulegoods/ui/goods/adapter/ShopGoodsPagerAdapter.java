/*
 * Supplies a pager with shop-goods fragments. The page count is the pageSize given at
 * construction, not a value derived from the list. Each page's fragment is created from the whole
 * list plus its page index, leaving any split of the list to ShopGoodsFragment.
 */
package com.peldetec.modulegoods.ui.goods.adapter;

import android.database.DataSetObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.modulegoods.ui.goods.fragment.ShopGoodsFragment;

import java.util.List;

public class ShopGoodsPagerAdapter extends FragmentPagerAdapter {

    private List<GoodsMainInfo.ShopBean.GoodsListBean> mDataList;
    private int mPageSize;

    public ShopGoodsPagerAdapter(FragmentManager fm, List<GoodsMainInfo.ShopBean.GoodsListBean> dataList, int pageSize) {
        super(fm);

        mDataList = dataList;
        mPageSize = pageSize;

    }


    @Override
    public Fragment getItem(int i) {
        return ShopGoodsFragment.getNewInstance(mDataList, i);
    }

    @Override
    public int getCount() {
        // Changing the list later does not change how many pages there are.
        return mPageSize;
    }

    // Ignore null observers instead of passing them on to the base class
    @Override
    public void unregisterDataSetObserver(DataSetObserver
                                                  observer) {
        if (observer != null)
            super.unregisterDataSetObserver(observer);
    }
}
