/*
 * A FragmentPagerAdapter that serves pages and tab titles from two caller-owned lists matched by
 * index. The fragment list alone sets the page count; the title list only labels pages.
 */
package com.peldetec.moduleorder.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of fragments with one title per page, for the tab strips above the pager.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    public FragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.mFragmentList = fragmentList;
        this.mTitleList = titleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than pages. With 3 fragments and 2 titles, page 2 gets a null
        // title instead of an exception.
        return mTitleList == null || position >= mTitleList.size() ? null : mTitleList.get(position);
    }
}
