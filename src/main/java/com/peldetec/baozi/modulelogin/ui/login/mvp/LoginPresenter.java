/*
 * Drives the login screen by pairing each view-facing request method with one model call. Each
 * Observable is composed with RxSchedulers.applySchedulers using the lifecycle provider and then
 * subscribed, and the reply's content is handed to a view callback. Six methods use BaseObserver,
 * whose onSuccess and onFailure split the outcomes for them. sendCode instead subscribes with two
 * lambdas and inspects the response code itself. No state is held beyond the model and view that
 * BasePresenter supplies.
 */
package com.peldetec.baozi.modulelogin.ui.login.mvp;

import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.personal.OauthRegisterInfo;
import com.peldetec.libdata.bean.personal.OauthVeritfyInfo;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    /**
     * Supplies the model behind getModel(); every request below reaches the network only through
     * it.
     */
    @Override
    protected LoginContract.Model createModel() {
        return new LoginModel();
    }


    /**
     * Runs getVerifyEmail and passes the reply's content to showVerifyEmail as an untyped Object.
     */
    public void requestVerifyEmailData(Map<String, String> map) {
        getModel().getVerifyEmail(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        // A null result is dropped with no callback, so the view hears nothing; a
                        // non-null result with null content still reaches the view as null.
                        if (result != null) {
                            getView().showVerifyEmail(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        // showError is not declared in LoginContract.View, so it is inherited
                        // through IView; the network flag from BaseObserver is forwarded as is.
                        getView().showError(errorMsg, isNetWorkError);
                    }
                });
    }

    /**
     * Sends the map through getLoginInfo and reports the ThirdLoginInfo content via showLoginInfo.
     */
    public void requestLoginData(Map<String, String> map) {
        getModel().getLoginInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ThirdLoginInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ThirdLoginInfo> result) {
                        if (result != null) {
                            getView().showLoginInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg, isNetWorkError);
                    }
                });
    }

    /**
     * Runs getOauthLogin; its content goes to showOauthLogin.
     */
    public void requestOauthData(Map<String, String> map) {
        getModel().getOauthLogin(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ThirdLoginInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ThirdLoginInfo> result) {
                        if (result != null) {
                            getView().showOauthLogin(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg, isNetWorkError);
                    }
                });
    }

    /**
     * Sends the register request and delivers its content through showOauthLogin, the same
     * callback requestOauthData uses, so the view handles both replies in one place.
     */
    public void requestRegistetData(Map<String, String> map) {
        getModel().getRegister(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ThirdLoginInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ThirdLoginInfo> result) {
                        if (result != null) {
                            getView().showOauthLogin(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg, isNetWorkError);
                    }
                });
    }

    /**
     * Runs getIsOauthRegister and hands the OauthRegisterInfo content to showIsOauthRegister.
     */
    public void requestIsRegisterData(Map<String, String> map) {
        getModel().getIsOauthRegister(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OauthRegisterInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OauthRegisterInfo> result) {
                        if (result != null) {
                            getView().showIsOauthRegister(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg, isNetWorkError);
                    }
                });
    }

    /**
     * Runs getOauthRegisterEmailVerify and hands the OauthVeritfyInfo content to
     * showOauthRegisterEmailVerify.
     */
    public void requestRegisterEmailVerifyData(Map<String, String> map) {
        getModel().getOauthRegisterEmailVerify(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OauthVeritfyInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OauthVeritfyInfo> result) {
                        if (result != null) {
                            getView().showOauthRegisterEmailVerify(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg, isNetWorkError);
                    }
                });
    }

    /**
     * This request does not use BaseObserver, so success and failure are decided here from the
     * BaseResponse fields.
     */
    public void sendCode(Map<String, String> map) {

        getModel().sendCode(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe((Consumer<BaseResponse<Object>>) response -> {
                            // Success needs both non-null content and errcode 0. For example,
                            // errcode 0 with null content, or errcode 1 with content, takes the
                            // else branch and shows the server's message.
                            if (response.getContent() != null && response.getErrcode() == 0) {
                                getView().sendCodeSuccess();
                            } else {
                                // Passing false reports this as a non-network failure.
                                getView().showError(response.getMessage(), false);
                            }
                        },
                        e -> {
                            if (getView() != null) {
                                getView().changeViewStatus();
                            }
                        });
    }
}
