/*
 * Walks the order confirmation screens end to end against the stub shop server, from the cart
 * checkout and from the goods detail "Buy now" dialog, and checks the totals the server computes,
 * address and coupon handling, and what follows a submit. Each test drives real activities through
 * helpers inherited from CartSteps: a click starts an activity, next(...) takes the started
 * intent, and open(...) launches it, so steps run in the order a user would take them. The account
 * balance is state shared with the server: it is deducted from each total and stays spent after a
 * paid order. readsNoIdWords and buyNow are reused by several tests.
 */
package com.peldetec.moduleorder.ui.sure_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.shop_car.CartSteps;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.net.PersonalService;
import com.peldetec.modulegoods.ui.goods.GoodsDetailActivity;
import com.peldetec.modulepersonal.ui.address.AddressManagerActivity;
import com.peldetec.modulepersonal.ui.rebate_order.RebateDetailActivity2;
import com.peldetec.moduleorder.ui.payment_platform.PayPlatformActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Order confirmation from the cart and from buying at once: address, totals from the server, submit. */
public class OrderConfirmJobTest extends CartSteps {

    @Test
    public void checkoutFromTheCartShowsTheServersTotalsAndSubmitCreatesTheOrder() throws Exception {
        // Logging in and tapping the cart's commit button sends every cart item to the multi-shop
        // confirmation screen.
        cartTab("demo@example.com", "123456").findViewById(R.id.tv_commit).performClick();
        Activity confirm = open(next(SureCarOrderNewActivity.class));
        View screen = laidOut(confirm);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_toolbar_left).getVisibility());
        assertTrue(shows(screen, "Sunny Store"));
        assertTrue(shows(screen, "Maple Home"));
        assertTrue(shows(screen, "100 Market St"));
        readsNoIdWords(screen);
        // The message field must carry the string resource as its hint, not a leftover id-word.
        assertEquals(confirm.getString(R.string.order_order_sure_message_hint), ((TextView) screen.findViewById(R.id.et_message)).getHint().toString());
        // 20.80 + 13.50 with shipping and the shop coupon, less the 25.00 balance
        assertEquals("$9.30", text(screen, R.id.tv_all_price));

        // Submitting with an amount still due leads to the payment platform screen rather than
        // straight to the result screen.
        confirm.findViewById(R.id.tv_commit).performClick();
        Intent pay = next(PayPlatformActivity.class);
        // The intent's total is the same 9.30 the screen showed: 34.30 order amount less the 25.00
        // balance.
        assertEquals(9.3, pay.getDoubleExtra("total_price", 0), 0.001);
        // The unified order number from the intent lets the test read back what the server stored:
        // one sub-order per shop, so two.
        OrderNewDetailInfo order = order(pay.getStringExtra("unified_order_sn"));
        assertEquals(2, order.getOrder_data().size());
        assertEquals("34.30", order.getTotal_order_info().getOrder_amount());
        assertEquals("25.00", order.getTotal_order_info().getBalance_amount());
        // Once the payment screen is open, the ordered goods must have left the cart, so the cart
        // page no longer lists either item.
        open(pay);
        View cart = cartPage();
        assertTrue(!shows(cart, "Cotton T-shirt") && !shows(cart, "Ceramic Mug"));
    }

    @Test
    public void buyingAtOnceFromGoodsDetailPaysWithTheBalance() throws Exception {
        logIn("demo@example.com", "123456");
        // Goods "1" with spec "M" goes through the goods detail dialog to the single-goods
        // confirmation screen.
        Activity confirm = buyNow("1", "M");
        View screen = laidOut(confirm);
        assertTrue(shows(screen, "Cotton T-shirt"));
        // the T-shirt is in the running flash sale slot: 8.90 + 5.00 shipping
        assertTrue(shows(screen, "$13.90"));
        // The 25.00 balance covers the 13.90 in full, so nothing is left to pay.
        assertEquals("$0.00", text(screen, R.id.tv_all_price));
        // the address row shows the address alone
        assertTrue(shows(screen, "100 Market St") && !shows(screen, "null"));
        readsNoIdWords(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_toolbar_left).getVisibility());

        // With nothing due, submit skips the payment platform and opens the result screen
        // directly.
        confirm.findViewById(R.id.tv_commit).performClick();
        Activity paid = open(next(RebateDetailActivity2.class));
        assertTrue(shows(paid, "$13.90") && shows(paid, "Payment successful") && shows(paid, "WeChat: SunnyShopClub"));
        ViewGroup liked = paid.findViewById(R.id.rv_recommend_goods);
        // The recommendation list must be at least as tall as its first row, otherwise that row
        // would be clipped.
        assertTrue("the recommended goods show whole", liked.getHeight() >= liked.getChildAt(0).getHeight());
        // Tapping the first recommended item must open a goods detail screen.
        seen(liked.getChildAt(0).findViewById(R.id.ll_content)).performClick();
        next(GoodsDetailActivity.class);
        // The result screen is laid out again after the tap and checked for id-words once more.
        readsNoIdWords(laidOut(paid));
        // 25.00 - 13.90 = 11.10 remains on the account after the paid order.
        assertEquals("11.10", balance());
    }

    @Test
    public void goHomeAfterPayingClosesTheScreensAboveHomeAndShowsItsFirstTab() throws Exception {
        // cartTab is called here only to log in with home running, so that home exists for the
        // checks below.
        cartTab("demo@example.com", "123456");
        Activity confirm = buyNow("1", "M");
        confirm.findViewById(R.id.tv_commit).performClick();
        Activity paid = open(next(RebateDetailActivity2.class));
        seen(laidOut(paid).findViewById(R.id.ll_go_home)).performClick();
        // Going home finishes activities asynchronously, so the test waits before checking which
        // are finishing.
        settle(500);
        // Both the result screen and the confirmation screen under it must close, while home stays
        // and its pager is back on tab 0.
        assertTrue(paid.isFinishing() && confirm.isFinishing());
        assertFalse(home.isFinishing());
        assertEquals(0, ((ViewPager) home.findViewById(R.id.vp_pager)).getCurrentItem());
    }

    @Test
    public void withoutAnAddressTheServerAsksForOneAndOnlyDeliverableOnesAreTaken() throws Exception {
        // This account starts with no address, so the submit below has nothing to deliver to.
        logIn("lee@example.com", "abc12345");
        Activity confirm = buyNow("5", null);
        View screen = laidOut(confirm);
        assertTrue(shows(screen, "Bamboo Cutting Board"));
        confirm.findViewById(R.id.tv_commit).performClick();
        settle(1000);
        // The server, not the client, rejects the order and its message arrives as a toast.
        assertEquals("Please choose a delivery address", toast());

        Map<String, String> tokyo = new HashMap<>();
        for (String[] kv : new String[][]{{"first_name", "Lee"}, {"last_name", "Park"}, {"phone", "5551234"},
                {"address1", "1 Chiyoda"}, {"city", "Tokyo"}, {"country", "3"}, {"state", "31"}, {"zipcode", "100-0001"}}) {
            tokyo.put(kv[0], kv[1]);
        }
        // The address is added straight through the API and blockingFirst waits for the reply, so
        // it exists before the address row is tapped.
        RxManager.getInstance().createApi(PersonalService.class, "https://api.shop.example/app4_0/").getAddAddress(tokyo).blockingFirst();
        // The empty text matches the address row, which shows nothing while no address is set.
        row(laidOut(confirm), R.id.ll_address, "").performClick();
        ShadowActivity.IntentForResult pick = null;
        // The address list is started for a result, possibly after other intents, so the loop
        // drains started intents, settling 100 ms between tries, until it finds the address
        // manager.
        while (pick == null || !AddressManagerActivity.class.getName().equals(pick.intent.getComponent().getClassName())) {
            settle(100);
            pick = shadowOf(confirm).getNextStartedActivityForResult();
        }
        // The request code must be the one the confirmation screen checks when the result comes
        // back.
        assertEquals(SureGoodsOrderNewActivity.REQUEST_CODE_ADDRESS, pick.requestCode);
        Activity list = open(pick.intent);
        ((View) exactText(laidOut(list), "1 Chiyoda").getParent()).findViewById(R.id.ll_content).performClick();
        // Robolectric does not deliver results between activities by itself, so the list's result
        // code and intent are handed back to the confirmation screen by hand.
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle(1500);
        assertTrue(shows(laidOut(confirm), "1 Chiyoda"));
        // With an address chosen, the server now refuses the order because of the destination
        // country, and the test expects its message.
        confirm.findViewById(R.id.tv_commit).performClick();
        settle(1000);
        assertEquals("We do not deliver to Japan yet", toast());
    }

    @Test
    public void theLargestShopCouponComesChosenAndAnotherCanBeTaken() throws Exception {
        logIn("demo@example.com", "123456");
        // Goods "2" has a single spec, so no option is tapped in the dialog.
        Activity confirm = buyNow("2", null);
        // 45.00 + 5.00 shipping - the 5.00 coupon, less the 25.00 balance
        assertEquals("$20.00", text(laidOut(confirm), R.id.tv_all_price));
        // Tapping the coupon line opens a dialog listing the shop's coupons.
        confirm.findViewById(R.id.tv_coupon_des).performClick();
        settle(1500);
        View dialog = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // After switching to the "2 off 15" coupon: 45.00 + 5.00 - 2.00 = 48.00, less the 25.00
        // balance, gives 23.00.
        row(dialog, R.id.rl_coupon, "2 off 15").performClick();
        settle(1500);
        assertEquals("$23.00", text(laidOut(confirm), R.id.tv_all_price));
    }

    @Test
    public void aShopsOverweightGoodsAreTaggedAndTheTagShowsTheShippingRules() throws Exception {
        logIn("demo@example.com", "123456");
        // Two pairs of sneakers go into the cart through the API, so the cart holds that shop's
        // heavy goods when checkout opens.
        Map<String, String> sneakers = new HashMap<>();
        sneakers.put("goods_id", "301");
        sneakers.put("option_id", "304");
        sneakers.put("quantity", "2");
        RxManager.getInstance().createApi(com.peldetec.libdata.net.GoodsService.class, "https://api.shop.example/app4_0/").getjoinToCar(sneakers).blockingFirst();
        cartTab("demo@example.com", "123456").findViewById(R.id.tv_commit).performClick();
        View screen = laidOut(open(next(SureCarOrderNewActivity.class)));
        // Sunny Store's two T-shirts (0.20 kg each) and two pairs of sneakers (1.20 kg each) pass its 2 kg; Maple Home's mug is 0.40 kg
        List<View> tags = collect(screen, v -> v.getId() == R.id.tv_express_tag);
        // Only the shop over its weight limit gets a tag: 2 × 0.20 + 2 × 1.20 = 2.80 kg passes 2
        // kg, while the other shop's 0.40 kg does not.
        assertEquals(1, tags.size());
        // The tag's grandparent is the row with the weight text, and that row's parent is the shop
        // block holding the shop name.
        View weight = (View) seen(tags.get(0)).getParent().getParent();
        assertTrue(shows((View) weight.getParent(), "Sunny Store") && shows(weight, "Overweight") && shows(weight, "2.80Kg"));
        // Tapping the tag opens a dialog that states the shop's shipping rule.
        clickText(weight, "Overweight");
        settle(500);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "small parcel of up to 2.00 kg"));
    }

    /** Texts and hints the order layouts once showed where a label belongs: their views' ids in words. */
    private static final List<String> ID_WORDS = Arrays.asList("Expree des", "Et message", "Et remark", "Choose", "Chose address",
            "Contry des", "Score", "Discount des", "Look more", "Contract service", "Copy code", "Balance amount title",
            "Step one title", "Step two title", "End goods price title", "Cancel pre sale order", "Et refund content",
            "Et refund money", "After sales type", "Refund reson", "Title");

    /** No shown text or hint of the screen is one of those id-words. */
    public static void readsNoIdWords(View screen) {
        // Every TextView in the tree is checked, including EditTexts with hints.
        for (View v : collect(screen, x -> x instanceof TextView)) {
            TextView t = (TextView) v;
            // String.valueOf turns a missing hint into the text "null", which is not in the list,
            // so views without a hint pass; the message shows the offending text and hint.
            assertFalse(t.getText() + " / " + t.getHint(), ID_WORDS.contains(t.getText().toString()) || ID_WORDS.contains(String.valueOf(t.getHint())));
        }
    }

    /** Goods detail as the app opens it, "Buy now", the spec value (a single one comes chosen), confirm: the order confirmation screen. */
    private Activity buyNow(String goodsId, String option) throws Exception {
        // The goods id is passed through the router with the same extras the app uses, so the
        // detail screen starts as in normal navigation.
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", extras);
        Activity detail = open(next(GoodsDetailActivity.class));
        detail.findViewById(R.id.tv_buy_now).performClick();
        // The spec dialog opens asynchronously after "Buy now", so the test waits before reading
        // the latest dialog.
        settle(1000);
        View dialog = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // A null option leaves the dialog's preselected spec, which works only for goods with a
        // single spec.
        if (option != null) clickText(dialog, option);
        dialog.findViewById(R.id.tv_sure).performClick();
        // Confirming the dialog starts the single-goods confirmation screen, which is launched and
        // returned.
        return open(next(SureGoodsOrderNewActivity.class));
    }
}
