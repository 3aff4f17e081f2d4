/*
 * Connects the add-bank View to AddBankModel. Each request method asks the model for an
 * Observable, applies the scheduler transformer bound to the screen's lifecycle provider, and
 * subscribes with a BaseObserver tied to the View. Success content goes to showAddBankInfo or
 * showEditeCard, and failures go to the View's showError with their network flag.
 */
package com.peldetec.modulepersonal.ui.add_bank.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;

import java.util.Map;

public class AddBankPresenter extends BasePresenter<AddBankContract.Model, AddBankContract.View> {

    @Override
    protected AddBankContract.Model createModel() {
        return new AddBankModel();
    }

    /**
     * Submits a new card; when onSuccess gets a null result it is dropped, so the View then
     * receives neither a success nor an error callback.
     */
    public void requestPersonalData(Map<String, String> mPageMap) {
        getModel().getAddBankInfo(mPageMap)
                .compose(RxSchedulers.<Object>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showAddBankInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        // The message and network flag are passed on untouched, and the View
                        // decides how to show them.
                        getView().showError(errorMsg, isNetWorkError);
                    }
                });
    }

    /**
     * Follows the same flow as requestPersonalData for the edit request, and ends in
     * showEditeCard.
     */
    public void requestEditeData(Map<String, String> mPageMap) {
        getModel().getEditeCard(mPageMap)
                .compose(RxSchedulers.<Object>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showEditeCard(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg, isNetWorkError);
                    }
                });
    }


}
