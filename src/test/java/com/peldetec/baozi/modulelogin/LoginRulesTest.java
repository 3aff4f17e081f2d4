/*
 * Checks the server and screen rules behind login and registration. It covers codes for unknown
 * emails, codes replaced by a later one, and codes used once. It also covers registering an email
 * that is already taken and passwords shorter or longer than allowed. The steps go through the
 * find-password and login screens, plus a few direct service calls where a screen cannot reach the
 * case. Every rejection is read from the latest toast or a field error.
 */
package com.peldetec.baozi.modulelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.peldetec.baozi.R;
import com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordActivity;
import com.peldetec.baozi.modulelogin.ui.login.LoginActivity;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.libdata.net.LoginService;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.stubserver.ShopServer;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The rules log-in and register rest on: codes (unknown email, mismatch, replaced, used up), duplicate emails, password length. */
public class LoginRulesTest extends AccountSteps {

    @Test
    public void codesGoToKnownEmailsOnlyAndCountOnce() throws Exception {
        // An unregistered email gets a toast, and the server records no code for it.
        Activity find = open(new Intent(app, FindPasswordActivity.class));
        type(find, R.id.et_email, "nobody@example.com");
        tap(find, R.id.tv_code);
        assertEquals("This email is not registered", toast());
        assertNull(ShopServer.lastCode("nobody@example.com"));

        type(find, R.id.et_email, "lee@example.com");
        tap(find, R.id.tv_code);
        String first = ShopServer.lastCode("lee@example.com");
        String second = first;
        // A resend may by chance return the same code, so it repeats until the server holds a code
        // that differs from the first. The request carries the email and a type of 2.
        while (second.equals(first)) {
            Map<String, String> resend = new HashMap<>();
            resend.put("email", "lee@example.com");
            resend.put("type", "2");
            ServiceInject.LOGIN_SERVICE.sendCode(resend).blockingFirst();
            second = ShopServer.lastCode("lee@example.com");
        }
        type(find, R.id.et_password, "newpass1");
        type(find, R.id.et_code, first);
        tap(find, R.id.tv_commit);
        // Once a later code exists, the earlier one is refused even though it was never used.
        assertEquals("replaced by the later code", "Verification code is wrong or expired", toast());
        type(find, R.id.et_code, second);
        tap(find, R.id.tv_commit);
        // The later code resets the password and closes the screen.
        assertTrue(find.isFinishing());

        Activity again = open(new Intent(app, FindPasswordActivity.class));
        type(again, R.id.et_email, "lee@example.com");
        // The same code on a fresh screen is refused, because a code counts only once.
        type(again, R.id.et_code, second);
        type(again, R.id.et_password, "other123");
        tap(again, R.id.tv_commit);
        assertEquals("used up", "Verification code is wrong or expired", toast());
        // Only the first reset took effect, so the password set there still logs in.
        logIn("lee@example.com", "newpass1");
    }

    @Test
    public void registeredEmailsAndPasswordsOutOfLengthAreRefused() throws Exception {
        Activity login = open(new Intent(app, LoginActivity.class));
        type(login, R.id.et_account, "demo@example.com");
        // "12345" has five characters, one below the six-character minimum, so the password field
        // shows an error and no login happens.
        type(login, R.id.et_password, "12345");
        tap(login, R.id.tv_commit);
        assertNotNull(error(login, R.id.et_password));
        assertFalse(GlobalUtils.isLogin());

        tap(login, R.id.tv_login_type);
        tap(login, R.id.tv_email_code);
        // In register mode, asking for a code for a registered email is refused with a toast.
        assertEquals("This email is already registered", toast());
        Map<String, String> register = new HashMap<>();
        register.put("account", "demo@example.com");
        register.put("password", "abcdef1");
        register.put("verify_code", "123456");
        // The register call is made directly, past the screen, to show that the server also
        // refuses a taken email.
        assertEquals("This email is already registered", RxManager.getInstance()
                .createApi(LoginService.class, "https://api.example/app4_0/").getRegister(register).blockingFirst().getMessage());

        Activity find = open(new Intent(app, FindPasswordActivity.class));
        type(find, R.id.et_email, "demo@example.com");
        tap(find, R.id.tv_code);
        type(find, R.id.et_code, ShopServer.lastCode("demo@example.com"));
        // This password is 21 characters long, one over the 20 allowed, while the code is valid.
        type(find, R.id.et_password, "abcdefghij0123456789x");
        tap(find, R.id.tv_commit);
        assertEquals("The password is 6 to 20 characters", toast());
        // The refused reset leaves the screen open.
        assertFalse(find.isFinishing());
    }
}
