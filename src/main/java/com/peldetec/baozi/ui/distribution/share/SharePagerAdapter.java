/*
 * Supplies the two pages of ShareDistributionActivity from a title list and three product values.
 * getItem builds a fresh DisImgFragment at position 0 or DisTextFragment at position 1, both with
 * the same goods, option and price values. getCount follows the title list's size, so the list
 * must hold at most two entries.
 */
package com.peldetec.baozi.ui.distribution.share;

import android.database.DataSetObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SharePagerAdapter extends FragmentPagerAdapter {
    private List<String> mDataList;
    /**
     * Passed unchanged to both page fragments, which send them in their own requests.
     */
    private String goods_id, option_id, distribution_price;

    public SharePagerAdapter(@NonNull FragmentManager fm, List<String> mDataList, String goods_id, String option_id, String distribution_price) {
        super(fm);
        this.mDataList = mDataList;
        this.goods_id = goods_id;
        this.option_id = option_id;
        this.distribution_price = distribution_price;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 are handled, so any other position returns null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = DisImgFragment.getNewInstance(goods_id, option_id, distribution_price);
                break;
            case 1:
                fragment = DisTextFragment.getNewInstance(goods_id, option_id, distribution_price);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return mDataList == null ? 0 : mDataList.size();
    }
    @Override
    public void unregisterDataSetObserver(@Nullable DataSetObserver observer) {
        // A null observer is skipped instead of being passed to the superclass.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
