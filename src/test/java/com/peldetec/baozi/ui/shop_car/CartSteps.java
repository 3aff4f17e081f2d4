package com.peldetec.baozi.ui.shop_car;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.start.JobTest;

import org.robolectric.shadows.ShadowToast;

/** Steps the cart, order and payment tests share: the cart tab, rows of long lists, the server's message. */
public abstract class CartSteps extends JobTest {
    protected Activity home;

    /** Logs in, opens Home and its Cart tab; returns the cart page. */
    protected View cartTab(String account, String password) throws Exception {
        logIn(account, password);
        home = open(new Intent(app, HomeActivity.class));
        ((ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(3).performClick();
        settle(2500);
        return cartPage();
    }

    /** The cart page, with the pager laid out tall enough that its lists bind all their rows. */
    protected View cartPage() {
        ViewPager pager = home.findViewById(R.id.vp_pager);
        laidOut(pager);
        pager.scrollTo(pager.getCurrentItem() * 480, 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no cart page");
    }

    /** Lays the view out tall enough that lists bind all their rows. */
    protected static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 6000);
        return view;
    }

    protected static View laidOut(Activity activity) {
        return laidOut(activity.getWindow().getDecorView());
    }

    /** The first shown view with the id whose tree shows the text, e.g. a list row by its goods name. */
    protected static View row(View root, int id, String text) {
        View found = find(root, id, text);
        if (found == null) throw new AssertionError("no row showing " + text);
        return found;
    }

    private static View find(View view, int id, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id && shows(view, text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
