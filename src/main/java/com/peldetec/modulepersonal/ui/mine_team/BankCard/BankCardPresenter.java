/*
 * Drives the bank-card screen through three requests: card info, delete card and add card. Each
 * one takes an Observable from BankCardModel, applies the shared scheduler transformer, and
 * subscribes a BaseObserver bound to the view. On success, the response content goes to that
 * request's own view callback. On failure, all three requests route to the same showError.
 */
package com.peldetec.modulepersonal.ui.mine_team.BankCard;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.databean.BankCardInfo;

import java.util.Map;

public class BankCardPresenter extends BasePresenter<BankCardContract.Model,BankCardContract.View> {
    @Override
    protected BankCardContract.Model createModel() {
        return new BankCardModel();
    }

    public void requestBankcardInfo(Map<String, String> parms) {
        // compose hands the presenter's lifecycle provider to RxSchedulers.applySchedulers before
        // subscribe, so threading and lifecycle binding are set the same way for all three
        // requests.
        getModel().getBankcardInfo(parms).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(
                new BaseObserver<BankCardInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BankCardInfo> body) {
                        // A null body produces no view callback at all, neither content nor an
                        // error.
                        if (body!=null){
                            getView().showBankcardInfo(body.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean show) {
                        // Failures from all three requests end in the same showError, so this
                        // callback alone does not tell the view which call failed.
                        getView().showError(msg,show);
                    }
                }
        );
    }
//删除绑定银行卡
    public void requestBankDelInfo(String id,int isDeauflt) {
        // The card id and the default flag go to the model unchanged. The content passed to
        // showBankDelInfo is typed only as Object, so the view decides how to read it.
        getModel().getBankDelInfo(id,isDeauflt).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(
                new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> body) {
                        if (body!=null){
                            getView().showBankDelInfo(body.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean show) {
                        getView().showError(msg,show);
                    }
                }
        );
    }

  //添加银行卡
    public void requestAddBankInfo(Map<String, String> parms) {
        // The caller-built parameter map goes to the model as is. The reply content is again an
        // untyped Object handed to showAddBankInfo.
        getModel().getAddBankInfo(parms).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(
                new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> body) {
                        if (body!=null){
                            getView().showAddBankInfo(body.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean show) {
                        getView().showError(msg,show);
                    }
                }
        );
    }
}
