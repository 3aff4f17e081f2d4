/*
 * Declares the MVP contract for the bank card screen. Model methods return RxJava Observables that
 * wrap server results for listing cards, deleting one card and paying an order, and each View
 * callback receives the content of the matching call.
 */
package com.peldetec.modulepersonal.ui.my_bank;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.personal.BankBean;

import io.reactivex.Observable;

import java.util.Map;

public interface BankCardContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<BankBean>> getBankCardInfo(String token);
        Observable<BaseHttpResult<Object>> getBankDelInfo(String token,String paymentInfoId);
        Observable<BaseHttpResult<PayBean2>> getorderPay(Map<String,String> map);
    }

    interface View extends IView {
        void showBankCardInfo(BankBean addressBean);
        void showBankDelInfo(Object object);
        void showorderPay(PayBean2 payBean2);
    }

}
