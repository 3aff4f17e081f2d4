/*
 * Exercises the cart tab and the cart screen against the test server, through the steps CartSteps
 * shares. cartTab logs in and taps the fourth tab. Tests call cartPage again after each action
 * rather than keep an old view. Each test taps as a user would, waits with settle for the server's
 * reply, and then reads totals, toasts and dialogs from the screen. Some tests read the order or
 * stock back from the server instead. One account's cart spans two shops with a coupon and a line
 * that can be cleared as invalid; the other holds a line above its stock.
 */
package com.peldetec.baozi.ui.shop_car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Cart tab and the cart screen: lines by shop at the server's prices, and what a user changes there. */
public class ShopCarJobTest extends CartSteps {

    @Test
    public void cartShowsLinesByShopWithTheServersPricesCouponAndTotal() throws Exception {
        View cart = cartTab("demo@example.com", "123456");
        // The line shows its flash-sale price of 8.9, not a list price.
        assertTrue(shows(row(cart, R.id.cl_detail, "Cotton T-shirt"), "$8.9"));
        assertTrue(shows(cart, "Sunny Store"));
        assertTrue(shows(cart, "Maple Home"));
        // 2 x 8.90 in the running flash sale + 8.50, less the shop's 2.00 coupon that 17.80 reaches
        assertEquals("$24.30", text(cart, R.id.tv_all_price));
        // The shop's 2.00 coupon is shown on the page as $2.0.
        assertTrue(shows(cart, "$2.0"));
        assertTrue(shows(row(cart, R.id.cl_detail, "Desk Lamp"), "$24.65"));
        assertTrue(shows(cart, "Sun Hat"));
    }

    @Test
    public void aFlashSaleLineIsChargedItsSalePriceAndTakesFromTheSalesStock() throws Exception {
        View cart = cartTab("demo@example.com", "123456");
        // Two commits are needed. The cart's commit starts the confirm screen, whose own commit
        // places the order and starts payment with the unified serial used to read the order back.
        seen(cart.findViewById(R.id.tv_commit)).performClick();
        Activity confirm = open(next(com.peldetec.moduleorder.ui.sure_order.SureCarOrderNewActivity.class));
        seen(confirm.findViewById(R.id.tv_commit)).performClick();
        String sn = next(com.peldetec.moduleorder.ui.payment_platform.PayPlatformActivity.class).getStringExtra("unified_order_sn");
        // Cotton T-shirt's running flash sale: 2 x 8.90 + 5.00 shipping - 2.00 coupon, 8.50 + 5.00
        assertEquals("34.30", order(sn).getTotal_order_info().getOrder_amount());
        // the two shirts took from the 18 the sale had left
        android.os.Bundle goods = new android.os.Bundle();
        // The goods detail is opened by its route with goods_id 1, and its stock text must end in
        // 18 - 2 = 16.
        goods.putString("goods_id", "1");
        ARouterUtil.goActivity("/goods/goods_detail", goods);
        Activity detail = open(next(com.peldetec.modulegoods.ui.goods.GoodsDetailActivity.class));
        // Only the end of the text is checked, so the words before the number may change.
        assertTrue(text(laidOut(detail), R.id.tv_pb_des_verb).endsWith("16"));
    }

    @Test
    public void cartScreenOpensByItsRouteWithTheSameLines() throws Exception {
        logIn("demo@example.com", "123456");
        // The same cart reached by route in its own activity is read from the window's decor view
        // and must total the same $24.30.
        ARouterUtil.goActivity("/base/act_shopcar");
        Activity screen = open(next(ShopCarNewActivity.class));
        assertTrue(shows(laidOut(screen), "Cotton T-shirt"));
        assertEquals("$24.30", text(screen.getWindow().getDecorView(), R.id.tv_all_price));
    }

    @Test
    public void quantityAboveTheServersStockIsRefusedWithItsMessageAndALowerOneIsSaved() throws Exception {
        // This account's pin line holds 3 while the server has only 2 in stock.
        View cart = cartTab("lee@example.com", "abc12345");
        assertEquals("3", text(row(cart, R.id.cl_detail, "Enamel Pin"), R.id.tv_goods_num));
        // The toolbar's right button enters edit mode. Tapping it again leaves edit mode and saves
        // the changed quantity, which the server refuses with its own message.
        cart.findViewById(R.id.tv_toolbar_right).performClick();
        settle(1500);
        row(cartPage(), R.id.cl_detail, "Enamel Pin").findViewById(R.id.iv_add).performClick();
        settle(300);
        // The plus already refuses going above the stock of 2, before anything is saved.
        assertEquals("Stock left: 2 (not enough stock)", toast());
        cartPage().findViewById(R.id.tv_toolbar_right).performClick();
        settle(1500);
        assertEquals("Not enough stock: only 2 left of Enamel Pin", toast());

        // In the second round the minus lowers 3 to 2, and leaving edit mode saves it.
        cart = cartPage();
        cart.findViewById(R.id.tv_toolbar_right).performClick();
        settle(1500);
        row(cartPage(), R.id.cl_detail, "Enamel Pin").findViewById(R.id.iv_sub).performClick();
        cartPage().findViewById(R.id.tv_toolbar_right).performClick();
        settle(2000);
        assertEquals("2", text(row(cartPage(), R.id.cl_detail, "Enamel Pin"), R.id.tv_goods_num));
        assertEquals("$17.90", text(cartPage(), R.id.tv_all_price));
    }

    @Test
    public void checkoutOfALineAboveStockShowsTheServersList() throws Exception {
        View cart = cartTab("lee@example.com", "abc12345");
        // With a line above stock, checkout shows the server's dialog naming that line, and
        // getNextStartedActivity being null proves no screen was started.
        cart.findViewById(R.id.tv_commit).performClick();
        settle(1500);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Enamel Pin"));
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void saveForLaterThenBackToTheCart() throws Exception {
        View cart = cartTab("demo@example.com", "123456");
        // Saving the mug for later drops the total from $24.30 to $15.80, so the mug counted 8.50.
        // Moving it back restores $24.30.
        row(cart, R.id.cl_detail, "Ceramic Mug").findViewById(R.id.tv_buy_later).performClick();
        settle(1500);
        assertEquals("$15.80", text(cartPage(), R.id.tv_all_price));
        row(cartPage(), R.id.cl_detail, "Ceramic Mug").findViewById(R.id.tv_add_car).performClick();
        settle(1500);
        assertEquals("$24.30", text(cartPage(), R.id.tv_all_price));
    }

    @Test
    public void changeSpecMovesTheLineToTheChosenOption() throws Exception {
        View cart = cartTab("demo@example.com", "123456");
        row(cart, R.id.cl_detail, "Cotton T-shirt").findViewById(R.id.tv_goods_classify).performClick();
        // the shop's coupon may change with the spec: the app asks first
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle(1500);
        // The spec dialog is laid out first so that clickText can find the exact text M and tap
        // its nearest clickable parent.
        View dialog = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        clickText(dialog, "M");
        dialog.findViewById(R.id.tv_sure).performClick();
        settle(1500);
        assertEquals("M", text(row(cartPage(), R.id.cl_detail, "Cotton T-shirt"), R.id.tv_goods_classify));
        // the line keeps its quantity of 2
        assertEquals("2", text(row(cartPage(), R.id.cl_detail, "Cotton T-shirt"), R.id.tv_goods_num));
        // The total does not change with the spec.
        assertEquals("$24.30", text(cartPage(), R.id.tv_all_price));
    }

    @Test
    public void deleteALineAndClearTheInvalidOnes() throws Exception {
        View cart = cartTab("demo@example.com", "123456");
        row(cart, R.id.cl_detail, "Cotton T-shirt").findViewById(R.id.tv_buy_delete).performClick();
        settle(1500);
        // The page is fetched again after the delete before it is searched.
        cart = cartPage();
        assertFalse(shows(cart, "Cotton T-shirt"));
        // Clear all removes the lapsed line. The remaining 8.50 does not reach the 15 the shop's
        // coupon needs, so no 2.00 comes off and the total is $8.50.
        row(cart, R.id.tv_shop_all, "Clear all").performClick();
        settle(1500);
        assertFalse(shows(cartPage(), "Sun Hat"));
        assertEquals("$8.50", text(cartPage(), R.id.tv_all_price));
    }

    @Test
    public void selectAllInEditModeAndDeleteEmptiesTheCart() throws Exception {
        View cart = cartTab("demo@example.com", "123456");
        cart.findViewById(R.id.tv_toolbar_right).performClick();
        settle(1500);
        cartPage().findViewById(R.id.ll_choose_all).performClick();
        // Select all marks every line, and the commit button turns into a delete that counts them,
        // 4 here.
        assertEquals("Delete(4)", text(cartPage(), R.id.tv_commit));
        cartPage().findViewById(R.id.tv_commit).performClick();
        // The delete asks first, and its positive button confirms. An emptied cart hides the
        // bottom bar.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(2000);
        assertEquals(View.GONE, cartPage().findViewById(R.id.rl_bottom).getVisibility());
        assertFalse(shows(cartPage(), "Cotton T-shirt"));
    }

    @Test
    public void shopCouponsListTheShopsCouponsByWhatTheLinesReach() throws Exception {
        View cart = cartTab("demo@example.com", "123456");
        cart.findViewById(R.id.tv_shop_coupon).performClick();
        settle(1500);
        View dialog = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // 17.80 reaches 2 off 15 but not 5 off 30, and the sheet lists both.
        assertTrue(shows(dialog, "2 off 15"));
        assertTrue(shows(dialog, "5 off 30"));
    }

    @Test
    public void shopCouponSheetShowsItsCloseRowAndItsTapClosesTheSheet() throws Exception {
        cartTab("demo@example.com", "123456").findViewById(R.id.tv_shop_coupon).performClick();
        settle(1500);
        // The sheet is held before the tap so that it can be checked as no longer showing once its
        // close row is tapped.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        seen(sheet.findViewById(R.id.rl_close)).performClick();
        settle(300);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void couponCodesExchangedAndChosenTakeTheirAmountOff() throws Exception {
        View cart = cartTab("demo@example.com", "123456");
        cart.findViewById(R.id.rl_coupon_code).performClick();
        settle(1500);
        View dialog = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shows(dialog, "WELCOME3"));
        assertTrue(shows(dialog, "SPRING2"));
        ((android.widget.EditText) dialog.findViewById(R.id.et_car_code)).setText("NOSUCH");
        // An unknown code is refused with the server's message, and the dialog stays open for the
        // next code.
        dialog.findViewById(R.id.tv_exchange_code).performClick();
        settle(1000);
        assertEquals("This coupon code does not exist", toast());
        ((android.widget.EditText) dialog.findViewById(R.id.et_car_code)).setText("SUNNY5");
        settle(900);
        dialog.findViewById(R.id.tv_exchange_code).performClick();
        settle(1500);
        // The dialog is fetched and laid out again after the exchange, so the new SUNNY5 row can
        // be found.
        dialog = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shows(dialog, "SUNNY5"));

        // Choosing WELCOME3 takes 3.00 off once the sheet closes: 24.30 - 3.00 = 21.30.
        row(dialog, R.id.rl_coupon_code, "WELCOME3").performClick();
        dialog.findViewById(R.id.rl_close).performClick();
        settle(1000);
        assertEquals("$21.30", text(cartPage(), R.id.tv_all_price));
        cartPage().findViewById(R.id.tv_commit).performClick();
        Activity confirm = open(next(com.peldetec.moduleorder.ui.sure_order.SureCarOrderNewActivity.class));
        // 34.30 less the 3.00 code, less the 25.00 balance
        assertEquals("$6.30", text(laidOut(confirm), R.id.tv_all_price));
    }

    @Test
    public void aCartThatFailsToLoadOffersARetryThatLoadsIt() throws Exception {
        logIn("demo@example.com", "123456");
        // no server answers on this port: the cart's first load fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        home = open(new android.content.Intent(app, com.peldetec.baozi.ui.HomeActivity.class));
        ((android.view.ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(3).performClick();
        settle(2500);
        // The host is put back before the retry, so only the first load fails. The retry is found
        // among the state view's shown text views by the app's own retry string, and exactly one
        // must match.
        System.setProperty("baozi.host", server.baseUrl());
        String retry = app.getString(R.string.lib_state_retry);
        java.util.List<View> shown = collect(cartPage().findViewById(R.id.stateView),
                v -> v.isShown() && v instanceof android.widget.TextView && retry.equals(((android.widget.TextView) v).getText().toString()));
        assertEquals("the retry shown", 1, shown.size());
        seen(shown.get(0)).performClick();
        settle(2500);
        // The retry brings the same row a normal first load shows.
        assertTrue(shows(row(cartPage(), R.id.cl_detail, "Cotton T-shirt"), "$8.9"));
    }
}
