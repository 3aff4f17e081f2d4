/*
 * Connects the bank card view to BankCardModel. Each request method takes the model's Observable
 * and applies RxSchedulers with the lifecycle provider. It then subscribes a BaseObserver that
 * passes the response content to the matching View callback, or sends the failure message and
 * network flag to showError. The three methods have the same shape and differ only in which model
 * call and which callback they use.
 */
package com.peldetec.modulepersonal.ui.my_bank;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.personal.BankBean;

import java.util.Map;

public class BankCardPresenter extends BasePresenter<BankCardContract.Model, BankCardContract.View> {
    @Override
    protected BankCardContract.Model createModel() {
        return new BankCardModel();
    }

    /**
     * 请求银行卡
     */
    public void requestBankInfo(String token) {
        // compose has to come before subscribe so the scheduler and lifecycle binding apply to
        // this request.
        getModel().getBankCardInfo(token).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).
                subscribe(new BaseObserver<BankBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BankBean> bankBeanBaseHttpResult) {
                        // A null result is dropped without any callback, but the content inside a
                        // non-null result is passed on even when it is null, so showBankCardInfo
                        // has to accept null.
                        if (bankBeanBaseHttpResult != null) {
                            BankCardPresenter.this.getView().showBankCardInfo(bankBeanBaseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        BankCardPresenter.this.getView().showError(msg,isNetError);
                    }
                });
    }

    /**
     * 请求删除银行卡
     */
    public void requestBankDelInfo(String token,String cardId) {
        getModel().getBankDelInfo(token,cardId).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).
                subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> objectBaseHttpResult) {
                        if (objectBaseHttpResult != null) {
                            BankCardPresenter.this.getView().showBankDelInfo(objectBaseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        BankCardPresenter.this.getView().showError(msg,isNetError);
                    }
                });
    }

    /**
     * Sends the payment fields in mapOrder exactly as given; no keys are added or checked here.
     */
    public void requestPayOrderInfo(Map<String,String> mapOrder) {
        getModel().getorderPay(mapOrder).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).
                subscribe(new BaseObserver<PayBean2>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PayBean2> objectBaseHttpResult) {
                        if (objectBaseHttpResult != null) {
                            BankCardPresenter.this.getView().showorderPay(objectBaseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        BankCardPresenter.this.getView().showError(msg,isNetError);
                    }
                });
    }
}
