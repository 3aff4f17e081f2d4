/*
 * Supplies the web screen's three network calls as RxJava Observables. Each call gets a
 * PersonalService client from RxManager for the same base address and passes its argument straight
 * through. Threading and subscription are added by WebPresenter.
 */
package com.peldetec.baozi.ui.web;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.PersonalService;
import com.peldetec.libdata.bean.InitBean;
import com.peldetec.libdata.databean.MerchantNewInfo;

import io.reactivex.Observable;

import java.util.Map;

public class WebModel extends BaseModel implements WebContract.Model {

    @Override
    public Observable<BaseHttpResult<MerchantNewInfo>> getMerchantsSettled(Map<String, String> map) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.shop.example/app4_0/").getMerchantsSettled(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getSignCardInfo(String token) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.shop.example/app4_0/").getUserSignCardInfo(token);
    }

    @Override
    public Observable<BaseHttpResult<InitBean>> getShareInfo(String type) {
        // The parameter goes to getInitData; the activity's request passes AppConstants.T.
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.shop.example/app4_0/").getInitData(type);
    }
}
