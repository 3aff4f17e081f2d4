/*
 * Defines the contract between the personal screen's view and model: the model exposes three
 * network calls that return observable HTTP results for person info, merchant settlement info and
 * merchant data, and the view has one display callback for each result type.
 */
package com.peldetec.baozi.ui.personal;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.databean.MerchantData;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.databean.PersonInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface PersonalContract {
    interface View extends IView {

        void showPersonInfo(PersonInfo personInfo);

        void showMerchantsSettled(MerchantNewInfo merchantInfo);

        void showMerchantInfo(MerchantData merchantData);
    }

    interface Model extends IModel {

        /**
         * Only the person lookup takes a single id; the two merchant calls below take a string
         * parameter map.
         */
        Observable<BaseHttpResult<PersonInfo>> getPersonInfo(String userId);

        Observable<BaseHttpResult<MerchantNewInfo>> getMerchantsSettled(Map<String, String> map);

        Observable<BaseHttpResult<MerchantData>> getMerchantInfo(Map<String, String> map);
    }
}
