package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per picture's tag editor; the pages are the caller's own fragments, in list order.
 */
public class PostTagFragmentAdapter extends FragmentPagerAdapter {

    private List<PostTagFragment> mFragments;

    public PostTagFragmentAdapter(List<PostTagFragment> fragments, FragmentManager fm) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
