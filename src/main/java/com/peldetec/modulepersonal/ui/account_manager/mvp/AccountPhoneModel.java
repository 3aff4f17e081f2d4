/*
 * Builds the PersonalService API from RxManager for the fixed base URL on every call and returns
 * the observable for sending or verifying a phone code. The map is handed straight to the
 * endpoint, and nothing is subscribed here.
 */
package com.peldetec.modulepersonal.ui.account_manager.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.PersonalService;

import io.reactivex.Observable;

import java.util.Map;

public class AccountPhoneModel extends BaseModel implements AccountPhoneContract.Model {

    @Override
    public Observable<BaseHttpResult<String>> sendCode(Map<String, Object> mapPhone) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.example/app4_0/")
                .sendPhoneCode(mapPhone);
    }

    @Override
    public Observable<BaseHttpResult<String>> verifyCode(Map<String, Object> mapCode) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.example/app4_0/")
                .verifyPhoneCode(mapCode);
    }
}
