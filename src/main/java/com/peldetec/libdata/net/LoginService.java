/*
 * Declares Retrofit endpoints for account work: password and social login, registration, email
 * verification codes, password reset and change, binding or unbinding social accounts, start-up
 * data and feedback. Each takes the full form body as a caller-built map and returns an RxJava
 * Observable of either a BaseResponse or a BaseHttpResult envelope, so callers must read each
 * reply with the matching envelope. The field names each call needs are set in the callers' maps,
 * not here.
 */
package com.peldetec.libdata.net;

import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.InitBean;
import com.peldetec.libdata.bean.personal.OauthRegisterInfo;
import com.peldetec.libdata.bean.personal.OauthVeritfyInfo;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form-encoded POST calls for login, registration, email codes, passwords and social bindings.
 */
public interface LoginService {

    /**
     * Plain login, social login and registration all reply with ThirdLoginInfo, so one handler can
     * read the logged-in state from any of them.
     */
    @FormUrlEncoded
    @POST("login/getlogin")
    Observable<BaseHttpResult<ThirdLoginInfo>> getlogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/getOauthLogin")
    Observable<BaseHttpResult<ThirdLoginInfo>> getOauthLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/getRegister")
    Observable<BaseHttpResult<ThirdLoginInfo>> getRegister(@FieldMap Map<String, String> params);

    /**
     * This call replies with OauthRegisterInfo rather than a login result, so no login state comes
     * from it.
     */
    @FormUrlEncoded
    @POST("login/getIsOauthRegister")
    Observable<BaseHttpResult<OauthRegisterInfo>> getIsOauthRegister(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/getOauthRegisterEmailVerify")
    Observable<BaseHttpResult<OauthVeritfyInfo>> getOauthRegisterEmailVerify(@FieldMap Map<String, String> params);

    /**
     * type: 8 register/bind, 2 find password, 7 change password, 9 verify login.
     */
    @FormUrlEncoded
    @POST("login/sendCode")
    Observable<BaseResponse<Object>> sendCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/getVerifyEmail")
    Observable<BaseHttpResult<Object>> getVerifyEmail(@FieldMap Map<String, String> params);

    /**
     * findPassword and changePassword reply in BaseResponse, while getChangePwd, on a different
     * path, replies in BaseHttpResult; they are separate endpoints.
     */
    @FormUrlEncoded
    @POST("login/findPassword")
    Observable<BaseResponse<Object>> findPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/changePassword")
    Observable<BaseResponse<Object>> changePassword(@FieldMap Map<String, String> params);

    /**
     * This endpoint sits under initialization/ rather than login/, yet it shares this interface
     * and its form-map style.
     */
    @FormUrlEncoded
    @POST("initialization/getInitData")
    Observable<BaseResponse<InitBean>> getInitData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/getBindEmail")
    Observable<BaseHttpResult<Object>> getBindEmail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/getEmailBindOauth")
    Observable<BaseHttpResult<ThirdLoginInfo>> getEmailBindOauth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/getOauthBindEmail")
    Observable<BaseHttpResult<ThirdLoginInfo>> getOauthBindEmail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/getUnBindOauth")
    Observable<BaseHttpResult<Object>> getUnBindOauth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/getChangePwd")
    Observable<BaseHttpResult<Object>> getChangePwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/getSuggestionFeedBack")
    Observable<BaseHttpResult<Object>> getSuggestionFeedBack(@FieldMap Map<String, String> params);
}
