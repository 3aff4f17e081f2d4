/*
 * Pairs a model of six requests, each taking a string-keyed parameter map and returning an
 * Observable of BaseHttpResult, with a view of six show callbacks; a presenter joins each request
 * to its callback.
 */
package com.peldetec.baozi.modulelogin.ui.account_manager.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * @describe: 账号操作基类
 */
public interface AccountContract {
    /**
     * Two of the requests are typed to ThirdLoginInfo content and the others to plain Object
     * content.
     */
    interface Model extends IModel {
        Observable<BaseHttpResult<Object>> getUnBindOauth(Map<String, String> requestData);
        Observable<BaseHttpResult<ThirdLoginInfo>> getEmailBindOauth(Map<String, String> requestData);
        Observable<BaseHttpResult<ThirdLoginInfo>> getOauthBindEmail(Map<String, String> requestData);
        Observable<BaseHttpResult<Object>> getVerifyEmail(Map<String, String> requestData);
        Observable<BaseHttpResult<Object>> getBindEmail(Map<String, String> requestData);
        Observable<BaseHttpResult<Object>> getchangePwd(Map<String, String> requestData);
    }

    /**
     * Each callback receives the content of a successful result from the presenter.
     */
    interface View extends IView {
        void showEmailBindOauth(ThirdLoginInfo dataContent);
        void showUnBindOauth(Object data);
        void showOauthBindEmail(ThirdLoginInfo dataContent);
        void showVerifyEmail(Object data);
        void showBindEmail(Object data);
        void showchangePwd(Object data);
    }
}
