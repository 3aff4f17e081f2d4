/*
 * Runs the account flows end to end against the stub shop server: logging in from the Me tab or a
 * guarded route, and registering with an emailed code. Also covers the two social sign-in paths,
 * chosen by whether the email is new or already verified. The rest cover resetting a password, the
 * agreement pages, and the social buttons and password eye icon. Codes are read from
 * `ShopServer.lastCode` after the screen asks for them, and results are checked through
 * `GlobalUtils.isLogin` and the profile that `me` fetches. Screens kept by controllers are brought
 * back with `backTo`, so a page keeps the same views across the login.
 */
package com.peldetec.baozi.modulelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.modulelogin.ui.LoginEmail.LoginEmailActivity;
import com.peldetec.baozi.modulelogin.ui.LoginEmail.VeritfyEmailActivity;
import com.peldetec.baozi.modulelogin.ui.LoginEmail.VeritfyLoginActivity;
import com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordActivity;
import com.peldetec.baozi.modulelogin.ui.login.LoginActivity;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.baozi.ui.web.WebIndexActivity;
import com.peldetec.baozi.wxapi.WXEntryActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.modulepersonal.ui.black_list.BlackListActivity;
import com.peldetec.stubserver.ShopServer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Log-in, register, log-in by email code, find password, the agreement pages and the social sign-in buttons. */
public class LoginJobsTest extends AccountSteps {

    @Test
    public void logInFromTheMeTabShowsTheUserThere() throws Exception {
        // Home is started through a controller so it can be paused and resumed later. Child 4 is
        // the fifth tab, the Me page.
        ActivityController<HomeActivity> home = start(HomeActivity.class, new Intent(app, HomeActivity.class));
        ((ViewGroup) home.get().findViewById(R.id.tabbar)).getChildAt(4).performClick();
        settle(1500);
        View me = currentPage(home.get().findViewById(R.id.vp_pager));
        // While logged out, the Me page shows its not-logged-in row, and tapping it leads to the
        // login screen.
        assertEquals(View.VISIBLE, me.findViewById(R.id.rl_unlogin).getVisibility());
        me.findViewById(R.id.rl_unlogin).performClick();

        Activity login = open(next(LoginActivity.class));
        type(login, R.id.et_account, "demo@example.com");
        type(login, R.id.et_password, "123456");
        tap(login, R.id.tv_commit);
        // A good login finishes the login screen and stores the logged-in state.
        assertTrue(login.isFinishing());
        assertTrue(GlobalUtils.isLogin());

        // Resuming Home is what lets the same Me page view switch to its logged-in row and show
        // the nickname.
        backTo(home);
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_login).getVisibility());
        assertTrue(shows(me, "Demo Shopper"));
    }

    @Test
    public void guardedRouteAsksForLoginThenOpensTheRoute() throws Exception {
        // The black list route is guarded: it first opens login, and after a good login the route
        // itself opens with the server's list.
        ARouterUtil.goActivity("/personal/black_list");
        Activity login = open(next(LoginActivity.class));
        type(login, R.id.et_account, "demo@example.com");
        type(login, R.id.et_password, "123456");
        tap(login, R.id.tv_commit);
        Activity blackList = open(next(BlackListActivity.class));
        assertTrue(shows(blackList, "Olivia"));
    }

    @Test
    public void registerWithTheEmailedCode() throws Exception {
        Activity login = open(new Intent(app, LoginActivity.class));
        // The type switch turns the login screen into the form that asks for an emailed code, so
        // the code button and the code field apply.
        tap(login, R.id.tv_login_type);
        type(login, R.id.et_account, "newbie@example.com");
        tap(login, R.id.tv_email_code);
        // The stub server keeps the last code it issued per email, which stands in for reading the
        // mail.
        String code = ShopServer.lastCode("newbie@example.com");
        assertNotNull(code);
        type(login, R.id.et_password, "abcdef1");

        tap(login, R.id.tv_commit);
        // Submitting without a code sets an error on the code field instead of calling the server.
        assertNotNull("a missing code is asked for", error(login, R.id.et_email_code));
        // Picks a six-digit value that surely differs from the issued code. If the server sent
        // "000000", then "111111" is typed; otherwise "000000".
        type(login, R.id.et_email_code, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.tv_commit);
        assertEquals("Verification code is wrong or expired", toast());
        assertFalse(GlobalUtils.isLogin());

        type(login, R.id.et_email_code, code);
        tap(login, R.id.tv_commit);
        assertTrue(GlobalUtils.isLogin());
        assertEquals("newbie@example.com", me().getEmail());
        assertTrue(login.isFinishing());
    }

    @Test
    public void newSocialAccountLogsInWithTheEmailedCode() throws Exception {
        // Tag 1 with an openid the server has not seen, and an email it does not know, leads to
        // the code-login screen rather than the password one.
        Activity verify = open(socialVerify(1, "fb-new"));
        type(verify, R.id.et_account, "fresh@example.com");
        tap(verify, R.id.tv_commit);
        Activity codeLogin = open(next(VeritfyLoginActivity.class));
        assertTrue(shows(codeLogin, "fresh@example.com"));
        tap(codeLogin, R.id.tv_code);
        // "12" has two characters, under the minimum of four, so the screen refuses it before any
        // request.
        type(codeLogin, R.id.et_code, "12");
        tap(codeLogin, R.id.tv_commit);
        assertEquals("The verification code needs at least 4 characters", toast());
        type(codeLogin, R.id.et_code, ShopServer.lastCode("fresh@example.com"));
        type(codeLogin, R.id.et_password, "abcdef1");
        tap(codeLogin, R.id.tv_commit);
        assertTrue(GlobalUtils.isLogin());
        assertEquals("fresh@example.com", me().getEmail());
        // The new account is bound to the social tag it came in with; tag 1 maps to the Facebook
        // flag.
        assertEquals("1", me().getIs_bind_facebook());
        // Logging in with the password chosen during the code login shows that the password was
        // stored as well.
        logIn("fresh@example.com", "abcdef1");
    }

    @Test
    public void socialAccountWithAVerifiedEmailLogsInWithItsPassword() throws Exception {
        // Tag 3 with an email that already has a verified account leads to the password screen
        // instead of the code screen.
        Activity verify = open(socialVerify(3, "wb-lee"));
        type(verify, R.id.et_account, "lee@example.com");
        tap(verify, R.id.tv_commit);
        Activity withPassword = open(next(LoginEmailActivity.class));
        type(withPassword, R.id.et_password, "abc12345");
        tap(withPassword, R.id.tv_commit);

        assertTrue(GlobalUtils.isLogin());
        assertEquals("lee@example.com", me().getEmail());
        assertEquals("1", me().getIs_bind_weibo());
    }

    @Test
    public void findPasswordSetsANewOneWithTheEmailedCode() throws Exception {
        Activity login = open(new Intent(app, LoginActivity.class));
        // The forgotten-password link opens the find-password screen, where the code goes to the
        // email typed there.
        tap(login, R.id.tv_forget_pwd);
        Activity find = open(next(FindPasswordActivity.class));
        type(find, R.id.et_email, "lee@example.com");
        tap(find, R.id.tv_code);
        type(find, R.id.et_code, ShopServer.lastCode("lee@example.com"));
        type(find, R.id.et_password, "newpass1");
        tap(find, R.id.tv_commit);
        // Logging in with the new password, and reading back the existing nickname, shows the
        // reset changed the old account rather than making a new one.
        logIn("lee@example.com", "newpass1");
        assertEquals("Lee", me().getNickname());
    }

    @Test
    public void agreementAndPrivacyOpenAsWebPages() throws Exception {
        Activity login = open(new Intent(app, LoginActivity.class));
        tap(login, R.id.tv_agreement);
        Intent agreement = next(WebIndexActivity.class);
        // The agreement and privacy links both start the same web screen and differ only in the
        // page named in "urlLink".
        assertTrue(agreement.getStringExtra("urlLink").contains("UserRule.html"));
        assertTrue(shows(open(agreement), "User Agreement"));
        tap(login, R.id.tv_privacy);
        assertTrue(next(WebIndexActivity.class).getStringExtra("urlLink").contains("Privacy.html"));
    }

    @Test
    public void socialSignInButtonsEndInTheStandInsFailure() throws Exception {
        Activity login = open(new Intent(app, LoginActivity.class));
        // The toast is reset before each tap, so `toast()` reads that button's own message and not
        // the previous button's.
        for (int button : new int[]{R.id.iv_facebook, R.id.iv_wx, R.id.iv_wb}) {
            org.robolectric.shadows.ShadowToast.reset();
            tap(login, button);
            assertEquals("failure", toast());
        }
        assertFalse(GlobalUtils.isLogin());
        // Started directly, without a sign-in reply, the WeChat callback screen finishes itself
        // straight away.
        Activity callback = open(new Intent(app, WXEntryActivity.class));
        assertTrue(callback.isFinishing());
    }

    /** The verify screen as the login screen opens it after a social sign-in (1 Facebook, 2 WeChat, 3 Weibo). */
    private Intent socialVerify(int oauthTag, String openid) {
        // Both "portrait" and "oauth" carry the same picture path. A value of 0 in
        // "is_havePassword" marks the social account as having no password yet.
        return new Intent(app, VeritfyEmailActivity.class)
                .putExtra("nickname", "Fresh").putExtra("portrait", "/img/fresh.png")
                .putExtra("openid", openid).putExtra("oauth", "/img/fresh.png")
                .putExtra("oauthTag", oauthTag).putExtra("is_havePassword", 0);
    }

    @Test
    public void socialRowAndEyeShowPicturesWithWordsAndStillWork() throws Exception {
        Activity login = open(new Intent(app, LoginActivity.class));
        // Four buttons are checked here, including the Line one; the earlier failure test taps
        // only three.
        for (int button : new int[]{R.id.iv_facebook, R.id.iv_line, R.id.iv_wx, R.id.iv_wb}) {
            assertTrue(login.findViewById(button).getBackground() instanceof BitmapDrawable);
        }
        org.robolectric.shadows.ShadowToast.reset();
        tap(login, R.id.iv_facebook);
        assertEquals("failure", toast());
        type(login, R.id.et_password, "123456");
        EditText password = login.findViewById(R.id.et_password);
        BitmapDrawable show = (BitmapDrawable) login.findViewById(R.id.iv_eyes).getBackground();
        tap(login, R.id.ll_eyes);
        BitmapDrawable hide = (BitmapDrawable) login.findViewById(R.id.iv_eyes).getBackground();
        // The eye icon must really change its picture, so one pixel at (10, 2) is compared before
        // and after the tap.
        assertNotEquals(show.getBitmap().getPixel(10, 2), hide.getBitmap().getPixel(10, 2));
        // After the toggle, the password field shows plain text through the visible-password
        // variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
    }
}
