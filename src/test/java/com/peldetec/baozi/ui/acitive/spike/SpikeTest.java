/*
 * Drives the flash sale screen, which every test enters through JumpRouterUtils with an
 * activity_id of 211 parsed from JSON, and checks the screens, toasts and dialogs that its taps
 * lead to. The first test opens the screen logged out, switches to a coming slot, and logs in
 * midway so that one reminder button shows both the log-in path and the booking path. The second
 * buys from the running slot and checks that the sales stock drops by one. The third reads the
 * share dialog's private mShareBean by reflection to check which parameters its link carries.
 */
package com.peldetec.baozi.ui.acitive.spike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.peldetec.baozi.R;
import com.peldetec.baozi.modulelogin.ui.login.LoginActivity;
import com.peldetec.baozi.ui.HomeSteps;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.libdata.router.JumpRouterUtils;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.peldetec.moduleorder.ui.sure_order.SureGoodsOrderNewActivity;
import com.peldetec.modulepersonal.ui.rebate_order.RebateDetailActivity2;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The flash sale screen: the server's time slots, buying in the running one, reminders for a coming one. */
@Config(qualifiers = "w480dp-h1600dp")
public class SpikeTest extends HomeSteps {

    /**
     * Routes a jump of type 38 with a JumpValueBean built from JSON, then opens the SpikeActivity
     * intent that the jump asked for and returns it. All three tests enter the screen this way.
     */
    private Activity openFromHomeIcon() throws Exception {
        JumpRouterUtils.jumpType(38, new Gson().fromJson("{\"activity_id\": \"211\"}", JumpValueBean.class));
        return open(next(SpikeActivity.class));
    }

    @Test
    public void slotsFromTheServerBuyInTheRunningOneRemindOfAComingOne() throws Exception {
        Activity spike = openFromHomeIcon();
        assertShows(spike, "On now");
        assertShows(spike, "Upcoming");
        assertShows(spike, "Cotton T-shirt");
        // In the running slot the sell button leads to the goods detail, and the intent it asks
        // for must carry goods_id 1.
        find(spike, R.id.tv_sell_type).performClick();
        assertEquals("1", next(GoodsDetailActivity.class).getStringExtra("goods_id"));

        // The second ll_content is the coming slot's tab. After the list reloads it must show the
        // scarf and no longer show the T-shirt.
        find(spike, R.id.ll_content, 1).performClick();
        settle(1000);
        assertShows(spike, "Wool Scarf");
        assertFalse(shows(spike, "Cotton T-shirt"));
        // logged out, a reminder asks for the log-in
        find(spike, R.id.tv_sell_type).performClick();
        next(LoginActivity.class);

        // The log-in happens while the screen is already open. The same button must then book a
        // reminder on the first tap, and on the second tap show the already-reminded toast instead
        // of booking again.
        logIn("demo@example.com", "123456");
        settle(900);
        find(spike, R.id.tv_sell_type).performClick();
        assertToast(spike.getString(R.string.limited_sale_reserve));
        settle(900);
        find(spike, R.id.tv_sell_type).performClick();
        assertToast("You will already be reminded");

        // The share icon must add a ShareDialog under the tag "1" to the activity's fragment
        // manager.
        seen(find(spike, R.id.iv_share_code)).performClick();
        settle(500);
        assertTrue(((FragmentActivity) spike).getSupportFragmentManager().findFragmentByTag("1") instanceof ShareDialog);
        seen(find(spike, R.id.iv_back)).performClick();
        assertTrue(spike.isFinishing());
    }

    @Test
    public void aGoodsOfTheRunningSlotIsSoldAtTheSalePriceFromTheSalesStock() throws Exception {
        // The first goods of the running slot shows a sale price of 8.90 and a stock line ending
        // in 18 on its detail page.
        logIn("demo@example.com", "123456");
        find(openFromHomeIcon(), R.id.tv_sell_type).performClick();
        Activity detail = open(next(GoodsDetailActivity.class));
        assertShows(find(detail, R.id.ll_spike_verb), "$8.90");
        assertTrue(((TextView) find(detail, R.id.tv_pb_des_verb)).getText().toString().endsWith("18"));
        // Buy now opens a size sheet in the top window. Choosing M and confirming must lead to the
        // order confirmation, where the total includes shipping.
        seen(detail.findViewById(R.id.tv_buy_now)).performClick();
        settle(1000);
        View sku = topWindow();
        tapText(sku, "M");
        sku.findViewById(R.id.tv_sure).performClick();
        Activity confirm = open(next(SureGoodsOrderNewActivity.class));
        // 8.90 + 5.00 shipping, from the balance
        assertShows(confirm, "$13.90");
        seen(confirm.findViewById(R.id.tv_commit)).performClick();
        // After the order, goods 1 is opened again through the router path /goods/goods_detail, so
        // its stock line is read from a new detail page and must now end in 17.
        next(RebateDetailActivity2.class);
        Bundle goods = new Bundle();
        goods.putString("goods_id", "1");
        ARouterUtil.goActivity("/goods/goods_detail", goods);
        detail = open(next(GoodsDetailActivity.class));
        assertTrue(((TextView) find(detail, R.id.tv_pb_des_verb)).getText().toString().endsWith("17"));
    }

    @Test
    public void theSharedSaleLinkCarriesNoLoginToken() throws Exception {
        // logIn returns the session token, which is the string that the shared URL must not
        // contain. The URL must still carry a lang parameter.
        String token = logIn("demo@example.com", "123456");
        Activity spike = openFromHomeIcon();
        seen(find(spike, R.id.iv_share_code)).performClick();
        settle(500);
        ShareDialog share = (ShareDialog) ((FragmentActivity) spike).getSupportFragmentManager().findFragmentByTag("1");
        // mShareBean is not reachable from outside ShareDialog, so the field helper below reads it
        // by name.
        String url = ((ShareGoodsBean) field(share, "mShareBean")).getUrl();
        assertTrue(url, url.contains("lang="));
        assertFalse(url, url.contains(token));
    }

    /**
     * Looks the name up only among the fields declared on the object's runtime class, not
     * inherited ones, and lifts the access check before reading. An unknown name throws
     * NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
