/*
 * Defines the two interfaces the refund presenter sits between, for requests covering order
 * detail, refund reasons, refund state, refund price and express details. Model returns one RxJava
 * Observable of BaseHttpResult per request, each built from a string-to-string parameter map. View
 * declares one callback per request, taking the payload type of the matching Model method.
 * OrderRefundPresenter pairs each of the 15 Model methods with exactly one View callback.
 */
package com.peldetec.moduleorder.ui.refund_apply.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.order.ApplyResultInfo;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderResonInfo;
import com.peldetec.libdata.bean.order.RefundCompanyInfo;
import com.peldetec.libdata.bean.order.RefundPriceInfo;
import com.peldetec.libdata.bean.order.RefundStateInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrderRefundContract {

    /**
     * Callbacks the presenter calls after a successful response, passing the unwrapped content.
     * Failures go to showError, which this interface inherits through IView rather than declaring.
     * The callbacks taking Object receive replies from requests whose payload is not bound to a
     * bean.
     */
    interface View extends IView {

        void showMineOrderDetail(OrderDetailInfo orderDetailInfo);
        /**
         * Like the other Object callbacks, this one gets whatever content the server sent, with no
         * typed shape to rely on.
         */
        void showRefundConfirmReceipt(Object info);
        void showRefundPlatformIntervention(Object info);
        void showApplyResultInfo(ApplyResultInfo applyResultInfo);
        void showApplyRecivedRefundInfo(RefundStateInfo refundStateInfo);
        void showApplyCancleInfo(Object object);
        void showRefundResonList(OrderResonInfo sonInfo);
        void showCommitReson(Object object);
        void showRefundBefor(RefundStateInfo stateInfo);
        void showCommitApplyInfo(Object object);
        void showRefundPrice(RefundPriceInfo sonInfo);
        void showAgreeRefundPrice(Object object);
        void showUnAgreeRefundPrice(Object object);
        void showOrderExpressEdit(Object sonInfo);
        /**
         * Receives the whole list from getOrderExpressCompany at once, not one item per call.
         */
        void showOrderExpressCompany(List<RefundCompanyInfo> sonInfo);
    }

    /**
     * Each method returns the Observable for one request and adds nothing to it. Object-typed
     * results mark calls whose response body is not mapped to a bean.
     */
    interface Model extends IModel {

        Observable<BaseHttpResult<OrderDetailInfo>> getMineOrderDetail(Map<String, String> params);

        Observable<BaseHttpResult<Object>> getRefundConfirmReceipt(Map<String, String> params);

        Observable<BaseHttpResult<Object>> getRefundPlatformIntervention(Map<String, String> params);

        Observable<BaseHttpResult<OrderResonInfo>> getRefundResonList(Map<String, String> params);

        Observable<BaseHttpResult<Object>> getRefundCommitInfo(Map<String, String> params);

        Observable<BaseHttpResult<RefundStateInfo>> getRefundBefor(Map<String, String> params);

        Observable<BaseHttpResult<Object>> getCommitApplyInfo(Map<String, String> params);

        Observable<BaseHttpResult<ApplyResultInfo>> getApplyResultInfo(Map<String, String> params);

        Observable<BaseHttpResult<Object>> getApplyCancleInfo(Map<String, String> params);

        Observable<BaseHttpResult<RefundStateInfo>> getApplyRecivedRefundInfo(Map<String, String> params);

        Observable<BaseHttpResult<RefundPriceInfo>> getRefundPrice(Map<String, String> params);

        Observable<BaseHttpResult<Object>> getAgreeRefundPrice(Map<String, String> params);

        Observable<BaseHttpResult<Object>> getUnAgreeRefundPrice(Map<String, String> params);

        Observable<BaseHttpResult<Object>> getOrderExpressEdit(Map<String, String> params);

        Observable<BaseHttpResult<List<RefundCompanyInfo>>> getOrderExpressCompany(Map<String, String> params);
    }
}
