/*
 * Supplies a pager with one DryingOrderFaragment per order category, keyed by category id, and
 * uses each category's name as its page title. A null list yields no pages.
 */
package com.peldetec.baozi.ui.khforum.forumOther.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.peldetec.baozi.ui.khforum.forumOther.DryingOrderFaragment;
import com.peldetec.libdata.databean.OrderCategoryInfo;

import java.util.List;

public class DryFragmentAdapter extends FragmentStatePagerAdapter {


    private List<OrderCategoryInfo.ShareOrderCategoryListBean> mTitlesList;

    public DryFragmentAdapter(FragmentManager fm, List<OrderCategoryInfo.ShareOrderCategoryListBean> mList) {
        super(fm);
        this.mTitlesList = mList;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * FragmentStatePagerAdapter calls this only when a position has no live fragment, so each call
     * builds a new instance from the category id.
     */
    @Override
    public Fragment getItem(int position) {
        return DryingOrderFaragment.getFragmentInstance(mTitlesList.get(position).getCategory_id());
    }

    @Override
    public int getCount() {
        return mTitlesList == null ? 0 : mTitlesList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitlesList.get(position).getName();
    }
}
