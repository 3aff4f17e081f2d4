/*
 * OkHttp interceptor that adds common parameters and a signature to outgoing requests. For GET
 * requests it appends device_id, lang, t, token when present, and sign to the query. For POST
 * requests with a form body it copies the fields, appends the same parameters to the body, and
 * puts sign on the URL. Every other method or body type passes through unchanged. The signature is
 * computed from the original URL before any parameters are added.
 */
package com.peldetec.lib.http.intercept;

import android.text.TextUtils;

import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.AppSignUtlils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.TUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddParamsIntercept implements Interceptor {

    private static final String DEVICE_ID = "device_id";

    private static final String LANGUAGE_TYPE = "lang";

    private static final String TOKEN_KEY = "token";

    private static final String POST = "POST";

    private static final String GET = "GET";

    private String language;
    private HttpUrl mUrl;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        String token = GlobalUtils.getToken();
        String language = GlobalUtils.getLanguageType();
        // An empty or null language falls back to "en" for both GET and POST.
        if(FormatUtil.isNull(language)){
            language = "en";
        }
        String deviceId = TUtil.getUniquePsuedoID();
        Request newRequest = null;
        String method = oldRequest.method();
        HttpUrl httpUrl = oldRequest.url();
        String host = httpUrl.host();
        String oUrl = httpUrl.toString();
        String sign_salt = AppSignUtlils.createRandom(9);
        String url = oUrl.substring(oUrl.indexOf(host) + host.length(), oUrl.length()).toLowerCase();
        // The salt is 9 random characters shared by both getSign calls. The result is getSign,
        // with the flag true, applied to the MD5 of getSign(path, salt, false).
        String sign_md5 = AppSignUtlils.Md5(AppSignUtlils.getSign(url, sign_salt, false));
        String sign = AppSignUtlils.getSign(sign_md5, sign_salt, true);
        // This URL, with sign added, is used only by the POST branch. The GET branch rebuilds its
        // URL from the version with the added parameters.
        String newUrl = httpUrl.newBuilder().addEncodedQueryParameter("sign", sign).build().toString();
        if (method.equals(GET)) {
            //GET请求需要添加token device_id t到"?"后边
            HttpUrl mUrl;
            // The token is added only when non-empty. Parameter order differs between the two
            // branches, but the sign does not depend on it.
            if (!FormatUtil.isNull(token)) {
                mUrl = httpUrl.newBuilder().addQueryParameter(DEVICE_ID, deviceId)
                        .addQueryParameter(TOKEN_KEY, token)
                        .addQueryParameter(LANGUAGE_TYPE, language)
                        .addQueryParameter("t", AppConstants.T)
                        .build();
            } else {
                mUrl = httpUrl.newBuilder().addQueryParameter(LANGUAGE_TYPE,language)
                        .addQueryParameter(DEVICE_ID, deviceId)
                        .addQueryParameter("t", AppConstants.T)
                        .build();
            }

            newRequest = oldRequest.newBuilder()
                    .url(mUrl.newBuilder().addEncodedQueryParameter("sign", sign).build())
                    .build();

        } else if (method.equals(POST) && oldRequest.body() instanceof FormBody) {
            // Copies existing fields with addEncoded so that already-encoded names and values are
            // not encoded a second time. The new fields use add, which encodes them.
            FormBody.Builder newFormBody = new FormBody.Builder();
            FormBody oidFormBody = (FormBody) oldRequest.body();
            for (int i = 0; i < oidFormBody.size(); i++) {
                newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
            }
            newFormBody.add(DEVICE_ID, deviceId);
            newFormBody.add(LANGUAGE_TYPE, language);
            newFormBody.add("t",AppConstants.T);
            if (!TextUtils.isEmpty(token)) {
                newFormBody.add(TOKEN_KEY, token);
            }

            newRequest = oldRequest.newBuilder()
                    .url(newUrl)
                    .method(oldRequest.method(), newFormBody.build())
                    .build();

        }
        // Requests that matched neither branch go out as they arrived.
        return chain.proceed(newRequest != null ? newRequest : oldRequest);
    }

}
