/*
 * Supplies the two pages of a search screen: position 0 builds a goods-search fragment and
 * position 1 builds a shop-search fragment. Both pages get the keywords and automatic flag given
 * to the constructor. The number of pages is the size of the title list, or zero when that list is
 * null.
 */
package com.peldetec.modulegoods.ui.search_goods.adapter;

import android.database.DataSetObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.peldetec.modulegoods.ui.search_goods.fragment.SearchGoodsFragment;
import com.peldetec.modulegoods.ui.search_goods.fragment.SearchShopFragment;

import java.util.List;

public class GoodsPagerAdapter extends FragmentPagerAdapter {

    private List<String> mDataList;
    private String mKeyWords;
    private boolean mAutomatic;

    /**
     * The list is stored by reference and only its size is read, in getCount.
     */
    public GoodsPagerAdapter(FragmentManager fm, List<String> mDataList,
                             String KeyWords, boolean automatic) {
        super(fm);
        this.mDataList = mDataList;
        this.mKeyWords = KeyWords;
        this.mAutomatic = automatic;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Only positions 0 and 1 are matched; for any other position the method returns null.
        switch (position) {
            case 0:
                fragment = SearchGoodsFragment.getNewInstance(mKeyWords,mAutomatic);
                break;
            case 1:
                fragment = SearchShopFragment.getNewInstance(mKeyWords,mAutomatic);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Only a non-null observer is passed on to the superclass; a null one is ignored.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
