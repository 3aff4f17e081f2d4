/*
 * Supplies the pages of a pager: each page is a CouponFragment built with the coupon id at its
 * position.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamWelfare;

import android.database.DataSetObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CouponCenterPagerAdapter extends FragmentPagerAdapter {

    private List<String> mDataList;
    private List<String> mCouponIds;

    public CouponCenterPagerAdapter(FragmentManager fm, List<String> mDataList, List<String> mCouponIds) {
        super(fm);
        this.mDataList = mDataList;
        this.mCouponIds = mCouponIds;
    }

    @Override
    public Fragment getItem(int position) {

        return CouponFragment.getNewInstance(mCouponIds.get(position));
    }

    @Override
    public int getCount() {

        // The page count comes from mDataList while getItem reads mCouponIds, so mCouponIds must
        // hold at least as many entries. A null mDataList gives zero pages.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored instead of being passed to the superclass.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }


}
