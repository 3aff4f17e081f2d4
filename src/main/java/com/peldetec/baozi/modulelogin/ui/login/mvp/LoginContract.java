/*
 * Defines the login screen's MVP contract: the model turns a string parameter map into one RxJava
 * Observable per backend call, and the view receives the decoded content of each reply through a
 * matching show or success callback.
 */
package com.peldetec.baozi.modulelogin.ui.login.mvp;

import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.personal.OauthRegisterInfo;
import com.peldetec.libdata.bean.personal.OauthVeritfyInfo;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {


    /**
     * Every request takes its parameters as a flat string map and returns an Observable; the
     * presenter adds scheduling and subscribes.
     */
    interface Model extends IModel {
        Observable<BaseHttpResult<Object>> getVerifyEmail(Map<String, String> map);

        Observable<BaseHttpResult<ThirdLoginInfo>> getLoginInfo(Map<String, String> map);

        Observable<BaseHttpResult<ThirdLoginInfo>> getOauthLogin(Map<String, String> map);

        Observable<BaseHttpResult<ThirdLoginInfo>> getRegister(Map<String, String> map);

        Observable<BaseHttpResult<OauthRegisterInfo>> getIsOauthRegister(Map<String, String> map);

        Observable<BaseHttpResult<OauthVeritfyInfo>> getOauthRegisterEmailVerify(Map<String, String> map);
        /**
         * Unlike the other calls, this reply is typed as BaseResponse rather than BaseHttpResult,
         * so the presenter checks its error code itself.
         */
        Observable<BaseResponse<Object>> sendCode(Map<String, String> map);
    }

    interface View extends IView {

        void showVerifyEmail(Object loanCalender);

        void showLoginInfo(ThirdLoginInfo loginInfo);

        void showOauthLogin(ThirdLoginInfo Info);

        void showregister(ThirdLoginInfo Info);

        void showIsOauthRegister(OauthRegisterInfo Info);

        void showOauthRegisterEmailVerify(OauthVeritfyInfo Info);

        void sendCodeSuccess();

        void changeViewStatus();
    }
}
