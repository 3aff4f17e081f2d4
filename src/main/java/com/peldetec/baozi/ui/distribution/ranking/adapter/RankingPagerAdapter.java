/*
 * Supplies ranking pages to a ViewPager. The page count follows the size of the title list, and
 * positions 0 and 1 each build a new DisRankingFragment from their index. FragmentPagerAdapter
 * keeps the fragments it creates in the FragmentManager, so getItem runs only for a page whose
 * fragment is not already there.
 */
package com.peldetec.baozi.ui.distribution.ranking.adapter;

import android.database.DataSetObserver;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.peldetec.baozi.ui.distribution.ranking.DisRankingFragment;

import java.util.List;

public class RankingPagerAdapter extends FragmentPagerAdapter {

    private List<String> mDataList;

    public RankingPagerAdapter(FragmentManager fm, List<String> dataList) {
        super(fm);
        mDataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment=null;
        // The position is passed unchanged to getNewInstance, and any position other than 0 or 1
        // returns null.
        switch (position) {
            case 0:
                fragment = DisRankingFragment.getNewInstance(position);
                break;
            case 1:
                fragment = DisRankingFragment.getNewInstance(position);
                break;
            default:
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // A null title list gives zero pages.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void unregisterDataSetObserver(@NonNull DataSetObserver observer) {
        // Only hands a non-null observer to the superclass.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
