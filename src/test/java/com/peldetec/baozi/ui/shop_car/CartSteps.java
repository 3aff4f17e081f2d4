package com.peldetec.baozi.ui.shop_car;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.start.JobTest;

import com.peldetec.lib.api.RxManager;
import com.peldetec.libdata.api.PersonalService;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.net.OrderService;

import org.junit.After;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import java.util.HashMap;
import java.util.Map;

/** Steps the cart, order and payment tests share: the cart tab, rows of long lists, the server's message. */
public abstract class CartSteps extends JobTest {
    protected Activity home;
    private final List<Activity> opened = new ArrayList<>();

    @Override
    protected Activity open(Intent intent) throws Exception {
        Activity activity = super.open(intent);
        opened.add(activity);
        return activity;
    }

    /** Closes the dialogs left open, as leaving their screens would: the spec dialog listens on a shared hub. */
    @After
    public void closeDialogs() {
        for (Activity activity : opened) {
            FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
            for (Fragment f : fragments.getFragments()) {
                if (f instanceof DialogFragment) ((DialogFragment) f).dismissAllowingStateLoss();
            }
            fragments.executePendingTransactions();
        }
    }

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

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** An order as the server now holds it, read through the app's order service. */
    protected static OrderNewDetailInfo order(String unifiedOrderSn) {
        Map<String, String> form = new HashMap<>();
        form.put("unified_order_sn", unifiedOrderSn);
        return RxManager.getInstance().createApi(OrderService.class, "https://api.shop.example/app4_0/")
                .getUnpayOrderDeatil(form).blockingFirst().getContent();
    }

    /** The logged-in user's balance, read through the app's personal service. */
    protected static String balance() {
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.shop.example/app4_0/")
                .getUserInfos("2").blockingFirst().getContent().getCustomer().getBalance();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the shown text view with exactly this text, as a user taps a spec value. */
    protected static void clickText(View root, String text) {
        View v = exactText(root, text);
        if (v == null) throw new AssertionError("no text " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The shown text view with exactly this text, or null. */
    protected static View exactText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = exactText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
