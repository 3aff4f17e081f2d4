/*
 * Declares the MVP contract for the payment screen. The model side has four RxJava calls, and each
 * takes a string parameter map and emits a server result. That result wraps a payment bean, an
 * order detail, a list of payment types or a scheduled-payment bean. The view side has one display
 * callback per result type, and the presenter fills it with each result's content.
 */
package com.peldetec.moduleorder.ui.payment_platform.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.PayTypeInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface PlatformContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<PayBean2>> getOrderPayData(Map<String, String> params);
        Observable<BaseHttpResult<OrderNewDetailInfo>> getMineOrderDetail(Map<String, String> params);
        Observable<BaseHttpResult<List<PayTypeInfo>>> getPayType(Map<String, String> params);
        Observable<BaseHttpResult<PayBean2>> getScheduledPay(Map<String, String> params);
    }

    /**
     * View declares no error callback of its own, so the presenter reports failures through the
     * showError(msg, isSessionInvalidate) it inherits from IView.
     */
    interface View extends IView {
        void showOrderPayData(PayBean2 payBean2);
        void showMineOrderDetail(OrderNewDetailInfo orderDetailInfo);
        void showPayType(List<PayTypeInfo> lists);
        void showScheduledPay(PayBean2 payBean2);
    }

}
