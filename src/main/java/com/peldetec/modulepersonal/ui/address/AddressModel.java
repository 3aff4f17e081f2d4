/*
 * Implements the address Model by forwarding each call to the matching PersonalService endpoint.
 * Every method builds the service through RxManager's createApi against one fixed base address and
 * returns the Observable without subscribing. Threading, lifecycle binding and result handling are
 * left to AddressPresenter, which subscribes.
 */
package com.peldetec.modulepersonal.ui.address;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.libdata.net.PersonalService;

import io.reactivex.Observable;

import java.util.Map;

public class AddressModel extends BaseModel implements AddressContract.Model {
    @Override
    public Observable<BaseHttpResult<AddressListBean>> getPersonAddress(String t) {

        // The service is created anew on every call. The base address is repeated in all four
        // methods, so changing the server means editing each of them.
        Observable<BaseHttpResult<AddressListBean>> observable = RxManager.getInstance().createApi(
                PersonalService.class, "https://app.example/app3_8/").
                getPersonAddress(t);

        return observable;
    }

    @Override
    public Observable<BaseHttpResult<Object>> getAddAddress(Map<String, String> map) {
        Observable<BaseHttpResult<Object>> observable = RxManager.getInstance().createApi(
                PersonalService.class, "https://app.example/app3_8/").
                getAddAddress(map);

        return observable;
    }

    @Override
    public Observable<BaseHttpResult<String>> getDelAddress(String t, String address_id) {
        Observable<BaseHttpResult<String>> observable = RxManager.getInstance().createApi(
                PersonalService.class, "https://app.example/app3_8/").
                getDelAddress(t,address_id);

        return observable;
    }

    @Override
    public Observable<BaseHttpResult<String>> getDefaultAddress(String t, String address_id) {
        Observable<BaseHttpResult<String>> observable = RxManager.getInstance().createApi(
                PersonalService.class, "https://app.example/app3_8/").
                getDefaultAddress(t,address_id);

        return observable;
    }
}
