/*
 * Drives the account manager and each screen reached from it through real activities against the
 * stub server, checking both what each screen shows and what the server then holds. Most steps go
 * through tap, which clicks and then settles 1500 ms so server calls and UI updates finish before
 * the next assertion. Server state is read back through me() or by reopening a screen, and the
 * login state and token in GlobalUtils link the screens: tests set them by logging in, by an OAuth
 * call, or by hand. The private helpers at the end search the view tree depth first and build the
 * intents and the picked image file the tests need.
 */
package com.peldetec.modulepersonal.ui.account_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.peldetec.baozi.R;
import com.peldetec.baozi.modulelogin.AccountSteps;
import com.peldetec.baozi.modulelogin.ui.account_manager.BindEmailActivity;
import com.peldetec.baozi.modulelogin.ui.account_manager.ChangePwdActivity;
import com.peldetec.baozi.modulelogin.ui.login.LoginActivity;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.baozi.ui.SplashActivity;
import com.peldetec.baozi.ui.web.WebIndexActivity;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.libdata.net.LoginService;
import com.peldetec.modulepersonal.ui.black_list.BlackListActivity;
import com.peldetec.modulepersonal.ui.setting.AboutUsActivity;
import com.peldetec.stubserver.ShopServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/** The account manager and the screens it opens: profile, email, phone, password, feedback, language, about, block list, log-out. */
public class AccountManagerJobsTest extends AccountSteps {

    @Test
    public void profileSavesThePickedAvatarTheNicknameAndTheCountry() throws Exception {
        logIn("demo@example.com", "123456");
        // The profile screen is opened directly, after logging in, instead of through the account
        // manager.
        Activity profile = open(new Intent(app, AccountCusActivity.class));
        assertTrue(shows(profile, "Demo Shopper"));

        tap(profile, R.id.iv_portrait);
        // The avatar tap starts the system content picker for a result, and the test answers it
        // with a local image file.
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // The upload and profile update take longer, so this wait is the longest in the file.
        settle(3000);
        assertTrue(me().getPortrait().contains("/img/upload/"));

        tap(profile, R.id.sv_nickname);
        ShadowActivity.IntentForResult rename = shadowOf(profile).getNextStartedActivityForResult();
        Activity nickname = open(rename.intent);
        type(nickname, R.id.et_nickname, "Demo Two");
        tapText(nickname.getWindow().getDecorView(), "Save");
        // The nickname screen's result is handed back by hand because Robolectric does not route
        // results between activities.
        shadowOf(profile).receiveResult(rename.intent, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        settle(1500);
        assertEquals("Demo Two", me().getNickname());
        // the scene transition to the nickname screen hides the field until it ends, which it never does here
        assertEquals("Demo Two", ((TextView) profile.findViewById(R.id.sv_nickname)).getText().toString());

        tap(profile, R.id.ll_user_country);
        View content = profile.findViewById(android.R.id.content);
        // The wheel index 2 is saved as country id "3" and shown by its name.
        find(content, WheelView.class).setCurrentItem(2);
        tapText(content, "OK");
        assertEquals("3", me().getCountry());
        assertTrue(shows(profile, "Canada"));
    }

    @Test
    public void emailScreenShowsTheBindingsAndUnlinksOne() throws Exception {
        logIn("lee@example.com", "abc12345");
        Activity email = open(new Intent(app, AccountEmailActivity.class).putExtra("userEmail", "lee@example.com"));
        assertTrue(shows(email, "lee@example.com"));
        // The phone number is shown masked to its last four digits.
        assertTrue(shows(email, "****1234"));
        assertEquals("Unlink", ((TextView) email.findViewById(R.id.tv_bind_wx)).getText().toString());

        tap(email, R.id.tv_bind_wx);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // Confirming the unlink dialog clears the binding on the server and switches the button
        // back to the add label.
        assertEquals("0", me().getIs_bind_weixin());
        assertEquals("+ Linked accounts", ((TextView) email.findViewById(R.id.tv_bind_wx)).getText().toString());
    }

    @Test
    public void phoneIsLinkedWithTheTextedCode() throws Exception {
        logIn("demo@example.com", "123456");
        Activity email = open(new Intent(app, AccountEmailActivity.class).putExtra("userEmail", "demo@example.com"));
        tap(email, R.id.tv_phone_des);
        Activity phone = open(next(AccountPhoneActivity.class));
        type(phone, R.id.et_phone, "5550000");
        tap(phone, R.id.tv_code);
        // The stub server keeps the code it sent, keyed by the number with a leading 1, so the
        // test types the same code the user would receive.
        type(phone, R.id.et_code, ShopServer.lastCode("15550000"));
        tap(phone, R.id.tv_commit);
        // A successful link closes the phone screen and marks the number verified.
        assertTrue(phone.isFinishing());
        assertEquals("5550000", me().getPhone());
        assertEquals("1", me().getIs_phone_verify());

        // the stored number comes back masked, and a code is sent to it as it stands
        Activity again = open(new Intent(app, AccountEmailActivity.class).putExtra("userEmail", "demo@example.com"));
        tap(again, R.id.tv_phone_des);
        Activity stored = open(next(AccountPhoneActivity.class));
        assertEquals("***0000", ((TextView) stored.findViewById(R.id.et_phone)).getText().toString());
        tap(stored, R.id.tv_code);
        // Asking for a code again with only the masked number shown must still send one to the
        // stored number.
        assertTrue(ShopServer.lastCode("15550000") != null);
    }

    @Test
    public void passwordIsChangedWithTheOldOne() throws Exception {
        logIn("demo@example.com", "123456");
        Activity settings = open(settings("demo@example.com"));
        tap(settings, R.id.ll_pass_word);
        Activity change = open(next(ChangePwdActivity.class));
        type(change, R.id.et_old_password, "654321");
        type(change, R.id.et_new_password, "secret99");
        tap(change, R.id.tv_commit);
        // A wrong old password is rejected by the server and the screen stays open for another
        // try.
        assertEquals("The old password is wrong", toast());
        type(change, R.id.et_old_password, "123456");
        tap(change, R.id.tv_commit);
        assertEquals("Password changed", toast());
        assertTrue(change.isFinishing());
        // Logging in with the new password shows the change reached the server.
        logIn("demo@example.com", "secret99");
    }

    @Test
    public void anAccountWithoutAVerifiedEmailBindsOne() throws Exception {
        Map<String, String> facebook = new HashMap<>();
        facebook.put("oauth", "facebook");
        facebook.put("openid", "fb-mia");
        // Logging in through the OAuth API returns a customer token that is stored by hand,
        // together with the login state, as the app would after a social login.
        GlobalUtils.putToken(RxManager.getInstance().createApi(LoginService.class, "https://api.example/app4_0/")
                .getOauthLogin(facebook).blockingFirst().getContent().getCustomer().getToken());
        GlobalUtils.putLoginState(true);
        // An empty email extra stands for an account with no verified email.
        Activity email = open(new Intent(app, AccountEmailActivity.class).putExtra("userEmail", ""));
        tap(email, R.id.tv_bind_line);
        // Linking another account is refused until an email is verified.
        assertEquals("Verify your email before linking an account", toast());
        tap(email, R.id.rl_user_eamil);
        Activity bind = open(next(BindEmailActivity.class));
        type(bind, R.id.et_account, "mia.new@example.com");
        tap(bind, R.id.tv_code);
        // The code is read from the stub server's record for the new email.
        type(bind, R.id.et_code, ShopServer.lastCode("mia.new@example.com"));
        type(bind, R.id.et_password, "miapass1");
        type(bind, R.id.et_password_again, "miapass1");
        tap(bind, R.id.tv_commit);
        assertEquals("Email bound", toast());
        assertEquals("mia.new@example.com", me().getEmail());
        // Logging in with the new email and password shows the binding took effect.
        logIn("mia.new@example.com", "miapass1");
    }

    @Test
    public void feedbackIsSentWithAPicture() throws Exception {
        logIn("demo@example.com", "123456");
        Activity feedback = open(new Intent(app, FeedbackActivity.class));
        assertEquals("Feedback", title(feedback));
        type(feedback, R.id.et_link_content, "The search is slow");
        type(feedback, R.id.et_link_type, "demo@example.com");
        tap(feedback, R.id.ll_pic_add);
        // The picture comes from the album option of the chooser dialog, answered with the
        // generated image.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Choose from album");
        ShadowActivity.IntentForResult album = shadowOf(feedback).getNextStartedActivityForResult();
        shadowOf(feedback).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        settle(1500);
        // With one picture picked the image list holds two items.
        assertEquals(2, ((RecyclerView) feedback.findViewById(R.id.rv_link_img)).getAdapter().getItemCount());
        tap(feedback, R.id.tv_commit);
        settle(2000);
        // A successful send closes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void chosenLanguageIsFollowedAndKept() throws Exception {
        // The splash screen runs first so that the app's language setup has happened before
        // settings is opened.
        open(new Intent(app, SplashActivity.class));
        Activity settings = open(settings(null));
        // Without a chosen language the settings screen shows its Chinese title.
        assertTrue(shows(settings, "设置"));
        tap(settings, R.id.ll_app_language);
        Activity language = open(shadowOf(settings).getNextStartedActivityForResult().intent);
        assertEquals("语言", title(language));
        tap(language, R.id.ll_english);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // Confirming the dialog stores "en", and a newly opened settings screen then uses English
        // text.
        assertEquals("en", GlobalUtils.getLanguageType());
        assertTrue(shows(open(settings(null)), "Settings"));

        language = open(new Intent(app, SwitchLanguageActivity.class));
        tap(language, R.id.ll_chinese);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("zh", GlobalUtils.getLanguageType());
        assertTrue(shows(open(settings(null)), "设置"));
        // Besides newly opened screens, the application's own resources resolve to Chinese again.
        assertEquals("设置", app.getString(R.string.me_settings));
    }

    @Test
    public void aboutUsOpensThePolicyPages() throws Exception {
        Activity settings = open(settings(null));
        tap(settings, R.id.ll_about_us);
        Activity about = open(next(AboutUsActivity.class));
        tap(about, R.id.ll_security_privacyo);
        // The privacy row opens the web screen with the privacy page in its link extra.
        assertTrue(next(WebIndexActivity.class).getStringExtra("urlLink").contains("Privacy.html"));
    }

    @Test
    public void blockListShowsTheBlockedUsersAndRemovesOne() throws Exception {
        logIn("demo@example.com", "123456");
        Activity settings = open(settings("demo@example.com"));
        tap(settings, R.id.ll_black_list);
        Activity blocked = open(next(BlackListActivity.class));
        assertEquals("Block list", title(blocked));
        for (String name : new String[]{"Lee", "Noah", "Olivia"}) {
            assertTrue(name, shows(blocked, name));
        }
        RecyclerView list = blocked.findViewById(R.id.recycler_view);
        // Removing the first row and confirming the dialog leaves two blocked users.
        tap(list.getChildAt(0).findViewById(R.id.tv_remove));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertFalse(shows(blocked, "Lee"));
        assertEquals(2, list.getAdapter().getItemCount());
        // A freshly opened block list also lacks the removed user, so the removal was saved on the
        // server.
        assertFalse(shows(open(new Intent(app, BlackListActivity.class)), "Lee"));
    }

    @Test
    public void aBlockListWhoseFirstLoadFailsTakesTheLoadingViewDownAndRefreshes() throws Exception {
        logIn("demo@example.com", "123456");
        // no server answers on this port: the first load fails
        System.setProperty("baozi.host", "http://127.0.0.1:1");
        Activity blocked = open(new Intent(app, BlackListActivity.class));
        settle(1500);
        // The host is set back before any retry, so the refresh below reaches the stub server.
        System.setProperty("baozi.host", server.baseUrl());
        // After the failed load the loading state view must be gone rather than cover the list.
        assertEquals(View.GONE, blocked.findViewById(R.id.state_view).getVisibility());
        // autoRefresh returns true when it starts a refresh, which then loads the list from the
        // restored host.
        assertTrue(((SmartRefreshLayout) blocked.findViewById(R.id.smart_refresh_layout)).autoRefresh());
        settle(1500);
        assertTrue(shows(blocked, "Lee"));
    }

    @Test
    public void logOutShowsTheLoggedOutMeTabAndGuardsRoutesAgain() throws Exception {
        logIn("demo@example.com", "123456");
        // Home is started with a controller so that backTo can bring it to the front again later.
        ActivityController<HomeActivity> home = start(HomeActivity.class, new Intent(app, HomeActivity.class));
        ((ViewGroup) home.get().findViewById(R.id.tabbar)).getChildAt(4).performClick();
        settle(1500);
        View me = currentPage(home.get().findViewById(R.id.vp_pager));
        // While logged in the Me page shows its logged-in block.
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_login).getVisibility());

        me.findViewById(R.id.tv_cus_all_setting).performClick();
        Activity settings = open(next(AccountMangerActivity.class));
        tap(settings, R.id.tv_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming log-out opens the login screen and clears the login state.
        next(LoginActivity.class);
        assertFalse(GlobalUtils.isLogin());

        backTo(home);
        // Back on home the same Me page view now shows the logged-out block and hides the
        // logged-in one.
        assertEquals(View.VISIBLE, me.findViewById(R.id.rl_unlogin).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_login).getVisibility());
        ARouterUtil.goActivity("/personal/black_list");
        // A route needing login opens the login screen again once logged out.
        next(LoginActivity.class);
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLogsTheAppOut() throws Exception {
        GlobalUtils.putLoginState(true);
        // The stored token is one the stub server has never issued.
        GlobalUtils.putToken("a-token-from-before");
        ActivityController<HomeActivity> home = start(HomeActivity.class, new Intent(app, HomeActivity.class));
        ((ViewGroup) home.get().findViewById(R.id.tabbar)).getChildAt(4).performClick();
        settle(1500);
        // The Me page's server call is rejected, and the app then clears its login state by
        // itself.
        assertFalse(GlobalUtils.isLogin());
        backTo(home);
        assertEquals(View.VISIBLE, currentPage(home.get().findViewById(R.id.vp_pager)).findViewById(R.id.rl_unlogin).getVisibility());
    }

    /** The account manager as the Me tab's settings row opens it (null email: logged out). */
    private static String title(Activity screen) {
        // Reads the toolbar title text the screens share.
        return ((TextView) screen.findViewById(R.id.tv_toolbar_name)).getText().toString();
    }

    /**
     * Builds the intent the account manager is opened with; a null email leaves out the profile
     * extras, as for a logged-out user.
     */
    private Intent settings(String email) {
        Intent intent = new Intent(app, AccountMangerActivity.class);
        if (email != null) {
            intent.putExtra("userImg", "/img/avatar-1.png").putExtra("userName", "Demo Shopper").putExtra("userEmail", email)
                    .putExtra("userGender", "1").putExtra("userBirthday", "641520000").putExtra("country", "1");
        }
        return intent;
    }

    /** A picture the system picker hands back. */
    private File picture() throws Exception {
        // The image is written to the app's cache directory so the screens can read it through a
        // file URI.
        File file = new File(app.getCacheDir(), "picked.png");
        // try-with-resources closes the stream, so the PNG is fully written before the file is
        // returned.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Every click waits 1500 ms so the server calls and UI updates it triggers finish before the
     * next step.
     */
    private void tap(View view) throws Exception {
        view.performClick();
        settle(1500);
    }

    /**
     * Unlike a contains match, the text must equal the whole label, and the matched view itself is
     * tapped, not a clickable parent.
     */
    private void tapText(View root, String text) throws Exception {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        tap(view);
    }

    private static View findText(View view, String text) {
        // contentEquals compares the CharSequence as it is, so styled text is matched by its
        // characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search goes depth first in child order and returns the first match, so a tree
            // with two equal labels always yields the earlier one.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The root itself counts, and a null result means no view of that type is in the tree.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
