/*
 * Runs the phone-code requests from AccountPhoneModel, composes them with RxSchedulers tied to the
 * presenter's lifecycle provider, and reports each outcome to the view.
 */
package com.peldetec.modulepersonal.ui.account_manager.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;

import java.util.Map;

public class AccountPhonePresenter extends BasePresenter<AccountPhoneContract.Model, AccountPhoneContract.View> {

    @Override
    protected AccountPhoneContract.Model createModel() {
        return new AccountPhoneModel();
    }

    public void sendCode(Map<String, Object> mapPhone) {
        getModel().sendCode(mapPhone)
                .compose(RxSchedulers.<BaseHttpResult<String>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> mGroupInfo) {
                        // A non-null result is enough to report success; its payload string is not
                        // read.
                        if(mGroupInfo!=null){
                            getView().getSendCodeResult();
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        // Failures, network or not, go to the view's generic showError, not to
                        // showErrorTip.
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Hands the server message of the verify result to the view.
     */
    public void verifyCode(Map<String, Object> mapCode) {
        getModel().verifyCode(mapCode)
                .compose(RxSchedulers.<BaseHttpResult<String>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> result) {
                        // A null result shows the view's error tip instead of a message.
                        if(result!=null){
                            getView().getVerifyCodeResult(result.getMessage());
                        }else{
                            getView().showErrorTip();
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

}
