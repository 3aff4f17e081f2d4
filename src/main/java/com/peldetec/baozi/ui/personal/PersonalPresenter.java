/*
 * Drives the personal screen. Each public request asks the model from createModel for an
 * observable, applies lifecycle-bound schedulers, and subscribes a BaseObserver built with the
 * current view. Successful results hand their content to the matching view callback. Failures go
 * to the view's showError with the message and a network-error flag. The three request methods
 * share this shape and hold no state beyond the model and view kept by BasePresenter.
 */
package com.peldetec.baozi.ui.personal;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.databean.MerchantData;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.databean.PersonInfo;

import java.util.Map;

public class PersonalPresenter extends BasePresenter<PersonalContract.Model, PersonalContract.View> {


    @Override
    protected PersonalContract.Model createModel() {
        return new PersonalModel();
    }

    /**
     * Loads the profile for userId. The scheduler transformer is typed explicitly so that compose
     * keeps the BaseHttpResult<PersonInfo> type for the observer.
     */
    public void requestPersonalData(String userId) {
        getModel().getPersonInfo(userId).compose(RxSchedulers.applySchedulers(this.<BaseHttpResult<PersonInfo>>getLifecycleProvider()))
                .subscribe(new BaseObserver<PersonInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PersonInfo> baseHttpResult) {
                        // Only the wrapper is null-checked; its content may still be null and is
                        // passed to the view as it is.
                        if (baseHttpResult != null) {
                            PersonalPresenter.this.getView().showPersonInfo(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetworkError) {
                        // Errors are not retried here; the message and flag are passed straight to
                        // the view.
                        PersonalPresenter.this.getView().showError(errorMsg, isNetworkError);
                    }
                });
    }

    /**
     * Same flow as requestPersonalData, with the map passed to getMerchantsSettled and the result
     * shown by showMerchantsSettled.
     */
    public void requestMerchantData(Map<String, String> merchantMap){
        getModel().getMerchantsSettled(merchantMap).compose(RxSchedulers.applySchedulers(this.<BaseHttpResult<MerchantNewInfo>>getLifecycleProvider()))
                .subscribe(new BaseObserver<MerchantNewInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<MerchantNewInfo> merchantInfo) {
                        if (merchantInfo!=null){
                            PersonalPresenter.this.getView().showMerchantsSettled(merchantInfo.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetworkError) {
                        PersonalPresenter.this.getView().showError(errorMsg, isNetworkError);
                    }
                });
    }

    /**
     * This calls getMerchantInfo and shows the result through showMerchantInfo, with the same null
     * handling and error forwarding as the other requests.
     */
    public void requestShopEnterData(Map<String, String> merchantMap) {
        getModel().getMerchantInfo(merchantMap).compose(RxSchedulers.applySchedulers(this.<BaseHttpResult<MerchantData>>getLifecycleProvider()))
                .subscribe(new BaseObserver<MerchantData>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<MerchantData> baseHttpResult) {
                        if (baseHttpResult != null) {
                            PersonalPresenter.this.getView().showMerchantInfo(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetworkError) {
                        PersonalPresenter.this.getView().showError(errorMsg, isNetworkError);
                    }
                });
    }
}
