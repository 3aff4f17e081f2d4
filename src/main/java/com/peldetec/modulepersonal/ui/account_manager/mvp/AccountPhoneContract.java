/*
 * Declares the phone-code flow between layers: the model sends and verifies a code from a
 * parameter map as observable HTTP results, and the view receives the outcomes or an error tip.
 */
package com.peldetec.modulepersonal.ui.account_manager.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.Map;

public interface AccountPhoneContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<String>> sendCode(Map<String, Object> mapPhone);

        Observable<BaseHttpResult<String>> verifyCode(Map<String, Object> mapCode);
    }

    interface View extends IView {

        void getSendCodeResult();

        void getVerifyCodeResult(String msg);

        void showErrorTip();
    }
}
