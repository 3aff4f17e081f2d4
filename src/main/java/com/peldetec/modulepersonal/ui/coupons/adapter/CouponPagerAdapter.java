/*
 * Supplies the coupon tab fragments to a pager: position 0 gives the unused list, 1 the used list
 * and 2 the expired list. Each fragment is created with its own position. The tab count is the
 * size of the title list, and getItem returns null for any position beyond 2.
 */
package com.peldetec.modulepersonal.ui.coupons.adapter;

import android.database.DataSetObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.peldetec.modulepersonal.ui.coupons.CouponExpiredFragment;
import com.peldetec.modulepersonal.ui.coupons.CouponUnusedFragment;
import com.peldetec.modulepersonal.ui.coupons.CouponUsedFragment;

import java.util.List;

public class CouponPagerAdapter extends FragmentPagerAdapter {

    private List<String> mDataList;

    public CouponPagerAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        this.mDataList = list;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return CouponUnusedFragment.getNewInstance(position);
            case 1:
                return CouponUsedFragment.getNewInstance(position);
            case 2:
                return CouponExpiredFragment.getNewInstance(position);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Null observers are dropped here instead of being passed on to the superclass.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
