/*
 * A FragmentPagerAdapter over a list of fragments supplied by the caller. getItem returns the
 * fragment at that position, and getCount reports the list size, or 0 for a null list.
 */
package com.peldetec.modulegoods.ui.purchase.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per goods type, each a PurchaseContentFragment built by PurchaseActivity.
 */
public class PurchasePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;

    public PurchasePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        // The list is held by reference, not copied, so changes the caller makes to it change the
        // pages.
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
