/*
 * Points the app's Retrofit clients at a LoopbackServer by setting RetrofitApi.HOST_PROPERTY to
 * the server's base URL, then makes real HTTP calls through the project's two client paths. Each
 * test starts a request and then waits in await, which pumps the main looper until the test's
 * callback has stored a result. The MVP path reports through BaseObserver's onSuccess and
 * onFailure, with a token flag. The NetRequest path reports through a content callback or a
 * callback that receives the whole response. Further tests check the form fields added to each
 * request and that upload failures dismiss the loading dialog.
 */
package com.peldetec.lib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.peldetec.lib.api.RetrofitApi;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.application.MsApplication;
import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.lib.utils.GlobalUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import static org.robolectric.Shadows.shadowOf;

/**
 * Both client stacks against a loopback server reached through the baozi.host setting: the MVP
 * stack (RxManager + BaseObserver) and the NetRequest/RetrofitNetWork stack, each with the
 * success, failure and token-error envelopes; and the fields AddParamsIntercept adds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkRoundTripTest {

    /**
     * Mirrors the content object of the "/ok" reply, whose only field is name.
     */
    static class Item {
        String name;
    }

    /**
     * Both methods send the same form POST and differ only in the envelope type that each client
     * path parses.
     */
    interface CaseService {
        @FormUrlEncoded
        @POST("case/{case}")
        Observable<BaseHttpResult<Item>> mvp(@Path("case") String c, @Field("name") String name);

        @FormUrlEncoded
        @POST("case/{case}")
        Observable<BaseResponse<Item>> mvvm(@Path("case") String c, @Field("name") String name);
    }

    private LoopbackServer server;
    private CaseService service;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The static context and Hawk storage are set up before the server and the client are
        // created, ahead of any client code that reads them.
        MsApplication.appContext = app;
        Hawk.init(app).build();
        server = new LoopbackServer();
        // The property must be set before createApi. The test at the first MVP call shows that the
        // https base URL below is then sent to the loopback host with its /app4_0/ path kept.
        System.setProperty(RetrofitApi.HOST_PROPERTY, server.baseUrl());
        service = RxManager.getInstance().createApi(CaseService.class, "https://api.shop.example/app4_0/");
    }

    @After
    public void tearDown() {
        // The system property is JVM-wide, so it is cleared here to keep this host out of other
        // tests.
        System.clearProperty(RetrofitApi.HOST_PROPERTY);
        server.stop();
    }

    /** Runs the main looper until the condition holds (network work runs on io threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Waits at most 10 seconds. Between checks it runs whatever is queued on the main looper
        // and sleeps 10 ms, so callbacks posted to the main thread get a chance to run.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private String[] callMvp(String c) throws InterruptedException {
        AtomicReference<String[]> result = new AtomicReference<>();
        // The identity lambda passed to applySchedulers ties nothing to a screen's lifecycle, so
        // only the scheduler setup is applied.
        service.mvp(c, "tea").compose(RxSchedulers.applySchedulers(upstream -> upstream))
                .subscribe(new BaseObserver<Item>((message, isTokenErro) -> {
                }) {
                    @Override
                    public void onSuccess(BaseHttpResult<Item> t) {
                        result.set(new String[]{"success", t.getContent().name});
                    }

                    @Override
                    public void onFailure(String message, boolean isTokenErro) {
                        // The token flag is stored as text so that all outcomes fit in one String
                        // array.
                        result.set(new String[]{"failure", message, String.valueOf(isTokenErro)});
                    }
                });
        // The callback runs on another thread, and the AtomicReference makes its result visible to
        // this loop.
        await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void mvpStackRoutesEnvelopeToObserver() throws Exception {
        // Envelope code 0 goes to onSuccess, and the echoed name shows that the form field reached
        // the server.
        String[] ok = callMvp("ok");
        assertEquals("success", ok[0]);
        assertEquals("tea", ok[1]);
        // the named https host went to the loopback server, path kept
        assertEquals("/app4_0/case/ok", server.received.get(0).path);

        // Code 400 goes to onFailure with the server's message and the token flag false.
        String[] fail = callMvp("fail");
        assertEquals("failure", fail[0]);
        assertEquals("name is required", fail[1]);
        assertEquals("false", fail[2]);

        // Code 401 also goes to onFailure, but with the token flag true.
        String[] token = callMvp("token");
        assertEquals("please log in", token[1]);
        assertEquals("true", token[2]);
    }

    @Test
    public void netRequestStackCallsBackWithContentOrResponse() throws Exception {
        NetRequest request = new NetRequest(RuntimeEnvironment.getApplication());
        AtomicReference<Item> content = new AtomicReference<>();
        // The second lambda is the failure callback, and it receives the whole BaseResponse, so
        // its message and null content can be checked.
        request.requestWithDialog(service.mvvm("ok", "rice"), content::set, response -> {
        }, false);
        await(() -> content.get() != null);
        assertEquals("rice", content.get().name);

        AtomicReference<BaseResponse<Item>> failure = new AtomicReference<>();
        request.requestWithDialog(service.mvvm("fail", ""), data -> {
        }, failure::set, false);
        await(() -> failure.get() != null);
        assertEquals("name is required", failure.get().getMessage());
        assertNull(failure.get().getContent());

        // The failure slot is reset first, so the wait below ends on the token reply rather than
        // on the earlier failure still stored.
        failure.set(null);
        request.requestWithDialog(service.mvvm("token", ""), data -> {
        }, failure::set, false);
        await(() -> failure.get() != null);
        assertEquals("please log in", failure.get().getMessage());
    }

    @Test
    public void addParamsInterceptAddsTokenOnlyWhenLoggedIn() throws Exception {
        // The language is stored before the call, so the interceptor sends lang=en.
        GlobalUtils.putLanguageType("en");
        callMvp("ok");
        // Each test gets a fresh server, so index 0 is this test's first request.
        LoopbackServer.Received guest = server.received.get(0);
        assertFalse(guest.form.containsKey("token"));
        assertEquals("en", guest.form.get("lang"));
        assertEquals("2", guest.form.get("t"));
        assertEquals("tea", guest.form.get("name"));
        // The interceptor's added fields go into the form body, next to the caller's name, while
        // the signature travels in the query string.
        assertTrue(guest.query.startsWith("sign="));

        // Once a token is stored, the next request carries it as a form field.
        GlobalUtils.putToken("tok-123");
        callMvp("ok");
        assertEquals("tok-123", server.received.get(1).form.get("token"));
    }

    @Test
    public void uploadWithItsDialogClosesTheDialogWhenTheTokenRequestFails() throws Exception {
        // The empty temp file is enough here because the upload stops at the token request, before
        // any file content is sent.
        java.io.File picture = java.io.File.createTempFile("pic", ".png");
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        NetRequest request = new NetRequest(screen);
        request.uploadMultiFile(java.util.Collections.singletonList(picture.getPath()), url -> {
        });
        // The dialog is already showing when uploadMultiFile returns, so the upload shows it
        // before any network reply arrives.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the loopback server refuses the upload-token request
        await(() -> !dialog.isShowing());
    }

    @Test
    public void singleUploadClosesItsDialogWhenTheUploadFails() throws Exception {
        java.io.File picture = java.io.File.createTempFile("pic", ".png");
        // Writes three bytes so that the upload has a non-empty file to send.
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.peldetec.lib.widget.LoadingDialog loading = new com.peldetec.lib.widget.LoadingDialog(screen);
        // The test shows the dialog itself and passes it in, so only the upload code can dismiss
        // it.
        loading.show();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // a token the upload SDK accepts; no server answers on this port
        String policy = "{\"scope\":\"shop\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        // Port 1 on loopback has no listener, so the upload's connection fails.
        System.setProperty(RetrofitApi.HOST_PROPERTY, "http://127.0.0.1:1");
        // The token is made of three colon-separated parts, the last being the URL-safe Base64 of
        // the JSON policy built above, whose deadline is an hour ahead.
        new com.peldetec.lib.http.upload.UploadFileNet().uploadSingleFile(screen, "ak:sign:"
                + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes()), picture.getPath(), "", loading, url -> {
        });
        await(() -> !dialog.isShowing());
    }
}
