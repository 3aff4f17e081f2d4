package com.peldetec.moduleorder.ui.order_list;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.peldetec.baozi.R;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.libdata.bean.order.ApplyResultInfo;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.net.GoodsService;
import com.peldetec.libdata.net.OrderService;
import com.peldetec.start.JobTest;
import com.orhanobut.hawk.Hawk;

import org.junit.After;

import io.reactivex.Observable;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/** Steps the order screens' tests share: screens by route, rows and dialogs, pictures picked, the server's state. */
public abstract class OrderSteps extends JobTest {

    /** Leaves the app logged out, as a fresh install is: the login state is kept in a store the tests share. */
    @After
    public void logOut() {
        Hawk.deleteAll();
    }

    /** Navigates as the app's callers do and opens the screen started. */
    protected Activity route(String path, Bundle extras, Class<? extends Activity> screen) throws Exception {
        ARouterUtil.goActivity(path, extras);
        return open(next(screen));
    }

    /** The next screen of this class started, past any other started before it (such as Home for a push). */
    protected Intent started(Class<? extends Activity> type) throws Exception {
        for (int i = 0; i < 100; i++) {
            settle(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    protected static Bundle extras(String... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) b.putString(keysAndValues[i], keysAndValues[i + 1]);
        return b;
    }

    /** The row of the list (RecyclerView with this id under root) that shows the text. */
    protected static View item(View root, int listId, String text) {
        ViewGroup list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row showing " + text);
    }

    /** Taps the shown text view with exactly this text (or its nearest clickable parent). */
    protected static void clickText(View root, String text) {
        View v = exactText(root, text);
        if (v == null) throw new AssertionError("no text " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    protected static View exactText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = exactText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a view of the dialog shown last (EvaluateDialog, OrderSureDialog, ...). */
    protected void inDialog(int id) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        settle(1500);
    }

    /** The view of the dialog fragment shown on the screen. */
    protected static View dialogFragment(Activity screen) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isVisible()) return laidOut(((DialogFragment) f).getDialog().getWindow().getDecorView());
        }
        throw new AssertionError("no dialog shown");
    }

    /** Adds a picture from the album through the screen's picture chooser, as a user picks one. */
    protected void pickPicture(Activity screen, View addButton) throws Exception {
        addButton.performClick();
        settle(500);
        clickText(dialogFragment(screen), screen.getString(R.string.lib_choose_pic_album));
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        File png = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("picked", Uri.fromFile(png)));
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, picked);
        settle(500);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // --- the server's state, read through the app's own services

    /** The server's message for a call through one of the app's services ("success" when done). */
    protected static String answer(Observable<? extends BaseHttpResult<?>> call) {
        return call.blockingFirst().getMessage();
    }

    protected static Map<String, String> form(String... keysAndValues) {
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) form.put(keysAndValues[i], keysAndValues[i + 1]);
        return form;
    }

    protected static GoodsService goods() {
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/");
    }

    protected static OrderService orders() {
        return RxManager.getInstance().createApi(OrderService.class, "https://api.shop.example/app4_0/");
    }

    protected static OrderDetailInfo order(String orderSn) {
        return orders().getMineOrderDetail(form("order_sn", orderSn)).blockingFirst().getContent();
    }

    protected static ApplyResultInfo refund(String refundSn) {
        return goods().getRefundResult(form("refund_sn", refundSn)).blockingFirst().getContent();
    }
}
