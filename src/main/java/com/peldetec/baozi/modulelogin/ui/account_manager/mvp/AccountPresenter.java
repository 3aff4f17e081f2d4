/*
 * Sends three of the account requests: each method takes the model's Observable, applies
 * RxSchedulers bound to the lifecycle provider and subscribes a BaseObserver tied to the view. A
 * non-null result has its content passed to the matching view callback, while a failure hands the
 * message and network flag to showError. getModel and getView come from BasePresenter, which uses
 * createModel to get AccountModel.
 */
package com.peldetec.baozi.modulelogin.ui.account_manager.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;

import java.util.Map;

public class AccountPresenter  extends BasePresenter<AccountContract.Model, AccountContract.View> {
    @Override
    protected AccountContract.Model createModel() {
        // Called by BasePresenter to supply the model behind getModel.
        return new AccountModel();
    }

    /**
     * Success goes to showVerifyEmail and failure to showError.
     */
    public void requestVerifyEmailData(Map<String, String> requestData) {
        getModel().getVerifyEmail(requestData).
                compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> httpResult) {
                        // A null result is dropped silently: the view gets neither a success nor
                        // an error callback.
                        if (httpResult == null) {
                            return;
                        }
                        getView().showVerifyEmail(httpResult.getContent());
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError) {
                        getView().showError(errMsg, isNetError);
                    }
                });
    }
    /**
     * The request that ChangePwdActivity sends for the set-password path; its success reaches
     * showOauthBindEmail with ThirdLoginInfo content.
     */
    public void requestOauthBindEmailData(Map<String, String> requestData) {
        getModel().getOauthBindEmail(requestData).
                compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ThirdLoginInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<com.peldetec.libdata.bean.personal.ThirdLoginInfo> httpResult) {
                        if (httpResult == null) {
                            return;
                        }
                        getView().showOauthBindEmail(httpResult.getContent());
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError) {
                        getView().showError(errMsg, isNetError);
                    }
                });

    }

    /**
     * The request sent for the change-password path; success calls showchangePwd, which closes the
     * screen.
     */
    public void requestChangePwdData(Map<String, String> requestData) {
        getModel().getchangePwd(requestData).
                compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> httpResult) {
                        if (httpResult == null) {
                            return;
                        }
                        getView().showchangePwd(httpResult.getContent());
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError) {
                        getView().showError(errMsg, isNetError);
                    }
                });

    }
}
