/*
 * Supplies the personal screen's model. Every call builds a PersonalService client through the
 * RxManager singleton against the same fixed base URL and returns the service's observable
 * unchanged.
 */
package com.peldetec.baozi.ui.personal;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.PersonalService;
import com.peldetec.libdata.databean.MerchantData;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.databean.PersonInfo;

import io.reactivex.Observable;

import java.util.Map;

public class PersonalModel extends BaseModel implements PersonalContract.Model {


    @Override
    public Observable<BaseHttpResult<PersonInfo>> getPersonInfo(String userId) {
        // createApi is called on every request rather than its result being kept in a field. The
        // three methods differ only in which service method they invoke.
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.shop.example/app4_0/").getUserInfos(userId);
    }

    @Override
    public Observable<BaseHttpResult<MerchantNewInfo>> getMerchantsSettled(Map<String, String> map) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.shop.example/app4_0/").getMerchantsSettled(map);
    }

    @Override
    public Observable<BaseHttpResult<MerchantData>> getMerchantInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.shop.example/app4_0/").getMerchantInfo(map);
    }

}
