/*
 * Implements each login model call the same way: it asks the RxManager singleton for a
 * LoginService client bound to one fixed base address and passes the caller's map straight to the
 * matching service method. No state is kept between calls. The returned Observable goes back
 * unchanged, so threading, lifecycle binding and error handling are all left to the presenter.
 */
package com.peldetec.baozi.modulelogin.ui.login.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.personal.OauthRegisterInfo;
import com.peldetec.libdata.bean.personal.OauthVeritfyInfo;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;
import com.peldetec.libdata.net.LoginService;

import io.reactivex.Observable;

import java.util.Map;

public class LoginModel extends BaseModel implements LoginContract.Model {


    @Override
    public Observable<BaseHttpResult<Object>> getVerifyEmail(Map<String, String> map) {
        // A client is requested from RxManager on every call and this class holds none itself, so
        // changing the base address means editing every method here.
        return RxManager.getInstance().createApi(LoginService.class, "https://api.example/app4_0/").getVerifyEmail(map);
    }


    @Override
    public Observable<BaseHttpResult<ThirdLoginInfo>> getLoginInfo(Map<String, String> map) {
        // The contract's getLoginInfo is served by the service method named getlogin.
        return RxManager.getInstance().createApi(LoginService.class, "https://api.example/app4_0/").getlogin(map);
    }

    @Override
    public Observable<BaseHttpResult<ThirdLoginInfo>> getOauthLogin(Map<String, String> map) {
        return RxManager.getInstance().createApi(LoginService.class, "https://api.example/app4_0/").getOauthLogin(map);
    }

    @Override
    public Observable<BaseHttpResult<ThirdLoginInfo>> getRegister(Map<String, String> map) {
        return RxManager.getInstance().createApi(LoginService.class, "https://api.example/app4_0/").getRegister(map);
    }

    @Override
    public Observable<BaseHttpResult<OauthRegisterInfo>> getIsOauthRegister(Map<String, String> map) {
        return RxManager.getInstance().createApi(LoginService.class, "https://api.example/app4_0/").getIsOauthRegister(map);
    }

    @Override
    public Observable<BaseHttpResult<OauthVeritfyInfo>> getOauthRegisterEmailVerify(Map<String, String> map) {
        return RxManager.getInstance().createApi(LoginService.class, "https://api.example/app4_0/").getOauthRegisterEmailVerify(map);
    }

    @Override
    public Observable<BaseResponse<Object>> sendCode(Map<String, String> map) {
        // Typed as BaseResponse rather than BaseHttpResult to match the service's sendCode return
        // type.
        return RxManager.getInstance().createApi(LoginService.class, "https://api.example/app4_0/").sendCode(map);
    }
}
