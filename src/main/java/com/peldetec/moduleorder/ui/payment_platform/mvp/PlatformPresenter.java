/*
 * Drives the payment screen by pairing each request method with one model call. The Observable
 * goes through RxSchedulers.applySchedulers with the lifecycle provider and is then subscribed
 * with a BaseObserver. On success the observer passes the result's content to a view callback. On
 * failure it passes the message and the session flag to showError. The model and view are reached
 * through getModel and getView, and createModel supplies the model.
 */
package com.peldetec.moduleorder.ui.payment_platform.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.PayTypeInfo;

import java.util.List;
import java.util.Map;

public class PlatformPresenter extends BasePresenter<PlatformContract.Model, PlatformContract.View> {

    @Override
    protected PlatformContract.Model createModel() {
        // Supplies a new PlatformModel as this presenter's contract model, so every request below
        // goes through OrderService.
        return new PlatformModel();
    }

    /** 购物订单支付信息 */
    public void requestOrderPayData(Map<String, String> params){
        // The parameter map is forwarded unchanged, so the caller must build the whole request,
        // including any token and ids.
        getModel().getOrderPayData(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PayBean2>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PayBean2> result) {
                        // Only a null wrapper is filtered out; a non-null result whose content is
                        // null is still passed on, so showOrderPayData must cope with null.
                        if (result  != null) {
                            getView().showOrderPayData(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isSessionInvalidate) {
                        // The session flag is forwarded untouched so the view can treat an invalid
                        // session differently from an ordinary error message.
                        getView().showError(msg, isSessionInvalidate);
                    }
                });
    }

    public void requestOrderDetailData(Map<String, String> params){
        getModel().getMineOrderDetail(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderNewDetailInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderNewDetailInfo> result) {
                        if (result  != null) {
                            // Same null rule as above: the detail content may reach
                            // showMineOrderDetail as null.
                            getView().showMineOrderDetail(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isSessionInvalidate) {
                        getView().showError(msg, isSessionInvalidate);
                    }
                });
    }

    public void requestPayTypeData(Map<String, String> params){
        getModel().getPayType(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<PayTypeInfo>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<PayTypeInfo>> result) {
                        if (result  != null) {
                            // The list is forwarded as it is, so showPayType may receive an empty
                            // or null list.
                            getView().showPayType(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isSessionInvalidate) {
                        getView().showError(msg, isSessionInvalidate);
                    }
                });
    }

    public void requestScheduledOrderPayData(Map<String, String> params){
        // Follows the same flow as requestOrderPayData but uses the model's scheduled-pay
        // endpoint.
        getModel().getScheduledPay(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PayBean2>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PayBean2> result) {
                        if (result  != null) {
                            getView().showOrderPayData(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isSessionInvalidate) {
                        getView().showError(msg, isSessionInvalidate);
                    }
                });
    }
}
