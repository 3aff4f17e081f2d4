/*
 * Fulfils each model request by building a LoginService client through RxManager against one
 * shared base address and forwarding the caller's map unchanged. No request is sent here; the
 * returned Observable is subscribed to by AccountPresenter.
 */
package com.peldetec.baozi.modulelogin.ui.account_manager.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;
import com.peldetec.libdata.net.LoginService;

import io.reactivex.Observable;

import java.util.Map;

public class AccountModel extends BaseModel implements  AccountContract.Model {

    @Override
    public Observable<BaseHttpResult<Object>> getVerifyEmail(Map<String, String> requestData) {
        // Each call builds the client anew from RxManager; all six methods repeat the same base
        // address, so moving the endpoint means editing every one of them.
        return RxManager.getInstance().createApi(LoginService.class, "https://android.app.example/app4_0/").getVerifyEmail(requestData);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getBindEmail(Map<String, String> requestData) {
        return RxManager.getInstance().createApi(LoginService.class, "https://android.app.example/app4_0/").getBindEmail(requestData);
    }

    @Override
    public Observable<BaseHttpResult<ThirdLoginInfo>> getEmailBindOauth(Map<String, String> requestData) {
        return RxManager.getInstance().createApi(LoginService.class, "https://android.app.example/app4_0/").getEmailBindOauth(requestData);
    }

    @Override
    public Observable<BaseHttpResult<ThirdLoginInfo>> getOauthBindEmail(Map<String, String> requestData) {
        return RxManager.getInstance().createApi(LoginService.class, "https://android.app.example/app4_0/").getOauthBindEmail(requestData);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getUnBindOauth(Map<String, String> requestData) {
        return RxManager.getInstance().createApi(LoginService.class, "https://android.app.example/app4_0/").getUnBindOauth(requestData);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getchangePwd(Map<String, String> requestData) {
        // getchangePwd forwards to the service's getChangePwd, the one method whose name differs
        // in case from its service call.
        return RxManager.getInstance().createApi(LoginService.class, "https://android.app.example/app4_0/").getChangePwd(requestData);
    }

}
