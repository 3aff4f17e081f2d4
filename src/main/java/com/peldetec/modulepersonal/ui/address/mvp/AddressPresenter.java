/*
 * Drives the address screen by having each public request method fetch through the Model, run the
 * stream on the schedulers from RxSchedulers tied to the lifecycle provider, and route the outcome
 * back to the View. Successful responses are unwrapped with getContent and passed to the matching
 * show method. Failures from BaseObserver go to showError with the message and a network-error
 * flag. All eight methods follow this pattern, differing only in the Model call and the View
 * callback, and none keeps state between requests.
 */
package com.peldetec.modulepersonal.ui.address.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.address.AddressCountryCountryInfo;
import com.peldetec.libdata.bean.address.AddressCountryPlaceInfo;
import com.peldetec.libdata.bean.address.AddressCountryPostalcodeInfo;
import com.peldetec.libdata.bean.address.AddressCountryRegionInfo;
import com.peldetec.libdata.bean.personal.AddressListBean;

import java.util.Map;

/**
 * 地址主页
 */
public class AddressPresenter extends BasePresenter<AddressContract.Model, AddressContract.View> {
    /**
     * This is the only place the concrete model is chosen, so replacing it changes every request
     * below.
     */
    @Override
    protected AddressContract.Model createModel() {
        return new AddressModel();
    }


    /**
     * The compose step wraps the request with the schedulers and lifecycle binding from
     * RxSchedulers before subscribing, so callbacks follow whatever thread and lifetime rules that
     * helper sets.
     */
    public void requestPersonAddress(String userId) {
        (getModel()).getPersonAddress(userId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AddressListBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<AddressListBean> result) {
                        // A null result is dropped silently: the view gets neither data nor an
                        // error and keeps its previous state. A non-null result with null content
                        // is still forwarded, so showPersonAddress must accept null.
                        if (result != null) {
                            getView().showPersonAddress(result.getContent());
                        }
                    }

                    // BaseObserver also receives the view; failures are reported as the raw
                    // message plus the network-error flag, leaving the display choice to the view.
                    @Override
                    public void onFailure(String message, boolean isNetError) {
                        getView().showError(message, isNetError);
                    }
                });
    }


    /**
     * This adds a new address: maps carries the address fields, and the untyped response goes to
     * showAddAddress.
     */
    public void requestAddressData(Map<String, String> maps) {
        (getModel()).getAddAddress(maps)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showAddAddress(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetError) {
                        getView().showError(message, isNetError);
                    }
                });
    }


    /**
     * Only the server's string reply reaches showDelAddress, not the deleted id, so the view must
     * decide what to remove or reload.
     */
    public void requestdDelAddress(String userId, String addressId) {
        (getModel()).getDelAddress(userId, addressId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> result) {
                        if (result != null) {
                            getView().showDelAddress(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetError) {
                        getView().showError(message, isNetError);
                    }
                });
    }


    /**
     * As with delete, only the server's string content is forwarded, so refreshing the list is
     * left to the view.
     */
    public void requestDefaultAddress(String userId, String addressId) {
        (getModel()).getDefaultAddress(userId, addressId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> result) {
                        if (result != null) {
                            getView().showDefaultAddress(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetError) {
                        getView().showError(message, isNetError);
                    }
                });
    }


    /**
     * 获取地名列表
     */
    public void requestAddressCountryPlacenameListData(Map<String, String> stringStringMap) {
        (getModel()).getAddressCountryPlacenameList(stringStringMap)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AddressCountryPlaceInfo>(getView()) {
                    // The same null rule as requestPersonAddress applies: a null result produces
                    // no callback.
                    @Override
                    public void onSuccess(BaseHttpResult<AddressCountryPlaceInfo> result) {
                        if (result != null) {
                            getView().showAddressCountryPlacenameList(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetError) {
                        getView().showError(message, isNetError);
                    }
                });
    }

    /**
     * 获取州县区
     */
    public void requestAddressCountryRegionListData(Map<String, String> stringStringMap) {
        (getModel()).getAddressCountryRegionList(stringStringMap)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AddressCountryRegionInfo>(getView()) {
                    // The map is forwarded unchanged, so whatever keys the caller sets define the
                    // region query.
                    @Override
                    public void onSuccess(BaseHttpResult<AddressCountryRegionInfo> result) {
                        if (result != null) {
                            getView().showAddressCountryRegionList(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetError) {
                        getView().showError(message, isNetError);
                    }
                });
    }


    /**
     * 指定州县区查询邮编代码
     */
    public void requestAddressCountryPostalcodeDetailData(Map<String, String> stringStringMap) {
        (getModel()).getAddressCountryPostalcodeDetail(stringStringMap)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AddressCountryPostalcodeInfo>(getView()) {
                    // The postal code result is a single lookup object rather than a list.
                    @Override
                    public void onSuccess(BaseHttpResult<AddressCountryPostalcodeInfo> result) {
                        if (result != null) {
                            getView().showAddressCountryPostalcodeDetail(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetError) {
                        getView().showError(message, isNetError);
                    }
                });
    }

    /**
     * 获取县列表
     */
    public void requestAddressCountryCountryData(Map<String, String> stringStringMap) {
        (getModel()).getAddressCountryCountyList(stringStringMap)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AddressCountryCountryInfo>(getView()) {
                    // requestAddressCountryCountryData calls getAddressCountryCountyList and
                    // delivers to showAddressCountryCountyList; the differing spellings all refer
                    // to this one request.
                    @Override
                    public void onSuccess(BaseHttpResult<AddressCountryCountryInfo> result) {
                        if (result != null) {
                            getView().showAddressCountryCountyList(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetError) {
                        getView().showError(message, isNetError);
                    }
                });
    }
}
