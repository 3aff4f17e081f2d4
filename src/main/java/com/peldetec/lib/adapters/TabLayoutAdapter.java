/*
 * Sets up a TabLayout in one binding: it links the layout to a ViewPager, then puts bound
 * TextViews into the tabs the pager produced, and adds a tab-selected listener.
 */
package com.peldetec.lib.adapters;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Description: TabLayoutAdapte<br/>
 * com.google.android.material
 */
public class TabLayoutAdapter {
    /**
     * With requireAll false, any of the three attributes may be absent, and an absent one arrives
     * as null.
     */
    @BindingAdapter(value = {"app:setCustomView", "app:setViewPager", "app:addOnTabSelectedListener"}, requireAll = false)
    public static void setCustomView(TabLayout view, ViewPager viewPager, List<TextView> views, TabLayout.OnTabSelectedListener listener) {
        view.setupWithViewPager(viewPager);
        // A null list gives a count of zero, so the tabs keep their default look; otherwise views
        // are matched to tabs by index, so each index needs an existing tab.
        int tabCount = views == null ? 0 : views.size();
        for (int i = 0; i < tabCount; i++) {
            view.getTabAt(i).setCustomView(views.get(i));
        }
        view.addOnTabSelectedListener(listener);
    }
}
