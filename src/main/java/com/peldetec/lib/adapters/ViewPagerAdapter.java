/*
 * Binds a ViewPager's current page and its fragment pager adapter from layout attributes; a null
 * adapter is ignored so the pager keeps its current one.
 */
package com.peldetec.lib.adapters;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Description: ViewPagerAdapter
 */
public class ViewPagerAdapter {
    @BindingAdapter(value = {"app:android:setCurrentItem"})
    public static void setCurrentItem(ViewPager view, int page) {
        view.setCurrentItem(page);
    }

    @BindingAdapter(value = {"app:addViews"})
    public static void setAdapter(ViewPager view, FragmentPagerAdapter pagerAdapter) {
        if (pagerAdapter != null) {
            view.setAdapter(pagerAdapter);
        }
    }
}
