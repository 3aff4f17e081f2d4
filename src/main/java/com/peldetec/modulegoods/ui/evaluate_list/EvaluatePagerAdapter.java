/*
 * Pager adapter that builds one EvaluateFragment per entry in the title list, passing it the page
 * position and the goods id. The titles only set the page count, and every tab title is empty.
 */
package com.peldetec.modulegoods.ui.evaluate_list;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class EvaluatePagerAdapter extends FragmentStatePagerAdapter {
    private List<String> mTitlesList;
    private String mGoodsId;

    public EvaluatePagerAdapter(FragmentManager fm, List<String> detailList, String goodsId) {
        super(fm);
        mTitlesList=detailList;
        mGoodsId=goodsId;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets a new fragment built from its position and the shared goods id.
        return EvaluateFragment.getNewInstance(position,mGoodsId);
    }

    @Override
    public int getCount() {
        // A null title list gives zero pages.
        return mTitlesList == null ? 0 : mTitlesList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

}
