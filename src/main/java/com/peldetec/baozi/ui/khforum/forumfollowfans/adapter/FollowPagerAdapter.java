/*
 * Supplies the two pages of a fragment pager. Page 0 is a follow-list fragment built with type 1,
 * the customer id, the showFans flag and the select id; page 1 is a fans fragment built with type
 * 2 and the customer id. The page count follows the size of the title list, while getItem builds
 * pages only for positions 0 and 1.
 */
package com.peldetec.baozi.ui.khforum.forumfollowfans.adapter;

import android.database.DataSetObserver;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.peldetec.baozi.ui.khforum.forumfollowfans.FormFansFragment;
import com.peldetec.baozi.ui.khforum.forumfollowfans.FormFollowFragment;

import java.util.List;

public class FollowPagerAdapter extends FragmentPagerAdapter {
    /**
     * Only its size is used, as the page count.
     */
    private List<String> mDataList;
    private String customer_id;
    private String select_id;
    private boolean showFans;

    public FollowPagerAdapter(FragmentManager supportFragmentManager, List<String> mDataList, String customer_id, boolean showFans,String select) {
        super(supportFragmentManager);
        this.mDataList = mDataList;
        this.customer_id = customer_id;
        this.showFans = showFans;
        // select_id is passed only to the follow page.
        this.select_id=select;
    }


    @Override
    public Fragment getItem(int position) {
        // 关注
        switch (position) {
            case 0:
                return FormFollowFragment.getFragment(1, customer_id, showFans,select_id);
            case 1:
                return FormFansFragment.getFragment(2, customer_id);
        }
        // Any position other than 0 or 1 gets no fragment, so the list should hold at most two
        // entries.
        return null;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void unregisterDataSetObserver(@Nullable DataSetObserver observer) {
        // A null observer is skipped rather than passed to the superclass.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
