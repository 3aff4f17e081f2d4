/*
 * Drives the address screen's network calls. Each request method gets an Observable from
 * AddressModel and composes it with RxSchedulers using the view's lifecycle provider. It then
 * subscribes a BaseObserver that passes the response content to the matching View method, or the
 * error text to showError on failure.
 */
package com.peldetec.modulepersonal.ui.address;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.personal.AddressListBean;

import io.reactivex.Observable;

public class AddressPresenter extends BasePresenter<AddressContract.Model, AddressContract.View> {
    @Override
    protected AddressContract.Model createModel() {
        // Supplies the AddressModel that getModel returns in the request methods below.
        return new AddressModel();
    }
    public void  requestPersonAddress(String t ){
        Observable<BaseHttpResult<AddressListBean>> observable = getModel().getPersonAddress(t);
        // compose applies RxSchedulers.applySchedulers with the lifecycle provider before
        // subscribe, so the subscription gets whatever schedulers and lifecycle binding that
        // transformer sets up.
        observable.compose(RxSchedulers.<BaseHttpResult<AddressListBean>>applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<AddressListBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<AddressListBean> result) {
                // A null result is dropped silently, so the View gets no callback at all in that
                // case.
                if (result != null) {
                    getView().showPersonAddress(result.getContent());
                }
            }
            @Override
            public void onFailure(String error, boolean isNetError) {
                // isNetError is passed through unchanged as the View's second argument.
                getView().showError(error,isNetError);
            }
        });
    }

    /**
     * Same pipeline as requestPersonAddress; the server's String content goes to showDelAddress.
     */
    public void requestdDelAddress(String t,String address_id) {
        Observable<BaseHttpResult<String>> observable = getModel().getDelAddress(t,address_id);
        observable.compose(RxSchedulers.<BaseHttpResult<String>>applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<String>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<String> result) {
                if (result != null) {
                    getView().showDelAddress(result.getContent());
                }
            }
            @Override
            public void onFailure(String error, boolean isNetError) {
                getView().showError(error,isNetError);
            }
        });
    }

    /**
     * Sends the address id to the default-address endpoint. The content goes to
     * showDefaultAddress, and errors go to showError as in the other requests.
     */
    public void requestDefaultAddress(String t,String address_id) {
        Observable<BaseHttpResult<String>> observable = getModel().getDefaultAddress(t,address_id);
        observable.compose(RxSchedulers.<BaseHttpResult<String>>applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<String>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<String> result) {
                if (result != null) {
                    getView().showDefaultAddress(result.getContent());
                }
            }
            @Override
            public void onFailure(String error, boolean isNetError) {
                getView().showError(error,isNetError);
            }
        });
    }
}
