/*
 * Implements the address Model by delegating each call to PersonalService, which it gets from the
 * RxManager singleton with one fixed base path. Each method builds the API with createApi and
 * immediately calls the service method of the same name with its arguments unchanged. The class
 * holds no fields of its own. Scheduling and error handling are left to the caller,
 * AddressPresenter.
 */
package com.peldetec.modulepersonal.ui.address.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.address.AddressCountryCountryInfo;
import com.peldetec.libdata.bean.address.AddressCountryPlaceInfo;
import com.peldetec.libdata.bean.address.AddressCountryPostalcodeInfo;
import com.peldetec.libdata.bean.address.AddressCountryRegionInfo;
import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.libdata.net.PersonalService;

import io.reactivex.Observable;

import java.util.Map;

public class AddressModel extends BaseModel implements AddressContract.Model {
    @Override
    public Observable<BaseHttpResult<AddressListBean>> getPersonAddress(String userId) {
        // createApi is called afresh on every request, and all eight methods repeat the same base
        // path, so changing the server root means editing each of them.
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.app.example/app4_0/")
                .getPersonAddress(userId);
    }

    /**
     * Adding takes a field map rather than an address object, and the response content is untyped
     * Object.
     */
    @Override
    public Observable<BaseHttpResult<Object>> getAddAddress(Map<String, String> maps) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.app.example/app4_0/")
                .getAddAddress(maps);
    }

    /**
     * Delete and set-default both identify the address by user id plus address id and return a
     * string payload.
     */
    @Override
    public Observable<BaseHttpResult<String>> getDelAddress(String userId, String addressId) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.app.example/app4_0/")
                .getDelAddress(userId,addressId);
    }

    @Override
    public Observable<BaseHttpResult<String>> getDefaultAddress(String userId, String addressId) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.app.example/app4_0/")
                .getDefaultAddress(userId,addressId);
    }

    @Override
    public Observable<BaseHttpResult<AddressCountryPlaceInfo>> getAddressCountryPlacenameList(Map<String, String> stringStringMap) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.app.example/app4_0/")
                .getAddressCountryPlacenameList(stringStringMap);
    }

    @Override
    public Observable<BaseHttpResult<AddressCountryRegionInfo>> getAddressCountryRegionList(Map<String, String> stringStringMap) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.app.example/app4_0/")
                .getAddressCountryRegionList(stringStringMap);
    }

    @Override
    public Observable<BaseHttpResult<AddressCountryPostalcodeInfo>> getAddressCountryPostalcodeDetail(Map<String, String> stringStringMap) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.app.example/app4_0/")
                .getAddressCountryPostalcodeDetail(stringStringMap);
    }

    @Override
    public Observable<BaseHttpResult<AddressCountryCountryInfo>> getAddressCountryCountyList(Map<String, String> stringStringMap) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.app.example/app4_0/")
                .getAddressCountryCountyList(stringStringMap);
    }
}
