/*
 * Opens HomeActivity directly and switches its tab bar by child index to check the Category tab at
 * index 1. While logged out, neither that tab nor tab 2 may ask for a log-in. The Category tab
 * must still show its lists after a trip to tab 4, and choosing a second left entry must replace
 * the right side. A sub-category must open its goods list with classify_id 211.
 */
package com.peldetec.baozi.ui.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.baozi.ui.HomeSteps;
import com.peldetec.modulegoods.ui.classify.ClassifyActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The Category tab: the left list switches the right side, a sub-category opens its goods. */
@Config(qualifiers = "w480dp-h1600dp")
public class ClassifyTabTest extends HomeSteps {

    @Test
    public void leftListSwitchesTheRightAndASubCategoryOpensItsGoodsAfterAnyTabChange() throws Exception {
        Activity home = open(new Intent(app, HomeActivity.class));
        ViewGroup tabs = home.findViewById(R.id.tabbar);
        tabs.getChildAt(1).performClick();
        settle(2000);
        tabs.getChildAt(2).performClick();
        settle(1000);
        assertFalse("logged out, the Category and Forum tabs ask for no log-in", ShadowToast.showedToast("Please log in again"));
        // the tab keeps its lists when the user comes back from a far tab
        tabs.getChildAt(4).performClick();
        settle(1000);
        tabs.getChildAt(1).performClick();
        settle(1000);
        // The visible page is read from vp_pager's current item, and it is read again after each
        // switch before anything is checked on it.
        View tab = currentPage((ViewPager) home.findViewById(R.id.vp_pager));
        assertShows(tab, "T-shirts");

        // The second left entry is Kitchen; once it is chosen, the right side must show only
        // Kitchen's entries and no longer show T-shirts.
        find(tab, R.id.ll_content, 1).performClick();
        settle(500);
        tab = currentPage((ViewPager) home.findViewById(R.id.vp_pager));
        assertShows(tab, "Kitchen");
        assertFalse(shows(tab, "T-shirts"));

        // The Mugs row must ask for ClassifyActivity with classify_id 211, and opening that intent
        // must list Ceramic Mug.
        inRow(tab, "Mugs", R.id.ll_goods_detail).performClick();
        Intent goods = next(ClassifyActivity.class);
        assertEquals("211", goods.getStringExtra("classify_id"));
        Activity list = open(goods);
        settle(1000);
        assertShows(list, "Ceramic Mug");
    }
}
