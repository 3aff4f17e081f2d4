/*
 * Drives the contract's View from its Model. Each public request method takes a parameter map and
 * gets the matching Observable from the model. It composes that Observable with the RxSchedulers
 * transformer built from the lifecycle provider, then subscribes a BaseObserver constructed around
 * the view, and BaseObserver routes the outcome to onSuccess or onFailure. For a non-null result,
 * the content goes to the one View callback paired with that request. For a failure, the message
 * and the network-error flag go to showError. The request methods share no state and this class
 * imposes no call order. The model comes from createModel, while getModel and getView come from
 * BasePresenter.
 */
package com.peldetec.moduleorder.ui.refund_apply.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.order.ApplyResultInfo;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderResonInfo;
import com.peldetec.libdata.bean.order.RefundCompanyInfo;
import com.peldetec.libdata.bean.order.RefundPriceInfo;
import com.peldetec.libdata.bean.order.RefundStateInfo;

import java.util.List;
import java.util.Map;

public class OrderRefundPresenter extends BasePresenter<OrderRefundContract.Model, OrderRefundContract.View> {


    /**
     * Supplies the object behind getModel, so putting in another Model implementation changes
     * where every request below is sent.
     */
    @Override
    protected OrderRefundContract.Model createModel() {
        return new OrderRefundModel();
    }


    /**
     * Fetches the reason list through getRefundResonList and passes the OrderResonInfo content to
     * showRefundResonList. compose comes before subscribe so the RxSchedulers transformer wraps
     * the stream this observer listens to.
     */
    public void requestOrderResonInfo(Map<String, String> params){
        getModel().getRefundResonList(params)
                .compose(RxSchedulers.<OrderResonInfo>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderResonInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderResonInfo> result) {
                        // A null result skips the view entirely, so neither this callback nor
                        // showError runs. A non-null result whose content is null is still passed
                        // on.
                        if(result != null){
                            getView().showRefundResonList(result.getContent());
                        }

                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        // Every request in this class reports failure through the same inherited
                        // showError, so the call alone does not tell the view which request
                        // failed.
                        getView().showError(message,isNetWorkError);
                    }
                });
    }

    /**
     * Submits params via getRefundCommitInfo, and the untyped reply goes to showCommitReson. The
     * names differ, so the pairing is fixed here rather than by naming.
     */
    public void requestCommitReson(Map<String, String> params){
        getModel().getRefundCommitInfo(params)
                .compose(RxSchedulers.<Object>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if(result != null){
                            getView().showCommitReson(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }

    /**
     * Loads RefundStateInfo via getRefundBefor for showRefundBefor. The same bean type also
     * arrives through showApplyRecivedRefundInfo from a different request, so the view tells them
     * apart by callback, not by type.
     */
    public void requestRefundBeforData(Map<String, String> params){
        getModel().getRefundBefor(params)
                .compose(RxSchedulers.<RefundStateInfo>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RefundStateInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RefundStateInfo> result) {
                        if(result != null){
                            getView().showRefundBefor(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }


    /**
     * Posts params through getCommitApplyInfo, which the model serves with
     * GoodsService.getRefundGoods. Only the untyped content reaches showCommitApplyInfo.
     */
    public void requestApplyData(Map<String, String> params){
        getModel().getCommitApplyInfo(params)
                .compose(RxSchedulers.<Object>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if(result != null){
                            getView().showCommitApplyInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }

    /**
     * Requests ApplyResultInfo via getApplyResultInfo and hands it to showApplyResultInfo, the
     * only callback that takes that bean.
     */
    public void requestApplyResultData(Map<String, String> params){
        getModel().getApplyResultInfo(params)
                .compose(RxSchedulers.<ApplyResultInfo>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ApplyResultInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ApplyResultInfo> result) {
                        if(result != null){
                            getView().showApplyResultInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }

    /**
     * Sends params to getApplyCancleInfo, which the model serves with
     * GoodsService.getCancelNewRefund. The view learns of success only through
     * showApplyCancleInfo, with an untyped payload.
     */
    public void requestApplyCancleData(Map<String, String> params){
        getModel().getApplyCancleInfo(params)
                .compose(RxSchedulers.<Object>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if(result != null){
                            getView().showApplyCancleInfo(result.getContent());
                        }
                    }
                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }

    /**
     * Loads RefundStateInfo through getApplyRecivedRefundInfo. See requestRefundBeforData for the
     * other route by which this type reaches the view.
     */
    public void requestApplyRecivedRefundData(Map<String, String> params){
        getModel().getApplyRecivedRefundInfo(params)
                .compose(RxSchedulers.<RefundStateInfo>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RefundStateInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RefundStateInfo> result) {
                        if(result != null){
                            getView().showApplyRecivedRefundInfo(result.getContent());
                        }

                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }

    /**
     * Fetches RefundPriceInfo via getRefundPrice for showRefundPrice. requestAgreeMoneyData and
     * requestUnAgreeMoneyData are separate calls with their own callbacks, and this class does not
     * start either of them after this one.
     */
    public void requestRefundMoneyData(Map<String, String> params){
        getModel().getRefundPrice(params)
                .compose(RxSchedulers.<RefundPriceInfo>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RefundPriceInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RefundPriceInfo> result) {
                        if(result != null){
                            getView().showRefundPrice(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }

    /**
     * Posts params through getAgreeRefundPrice, and the untyped reply reaches
     * showAgreeRefundPrice. Nothing here stops this and requestUnAgreeMoneyData from both being
     * sent for the same params, since each runs on its own.
     */
    public void requestAgreeMoneyData(Map<String, String> params){
        getModel().getAgreeRefundPrice(params)
                .compose(RxSchedulers.<Object>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if(result != null){
                            getView().showAgreeRefundPrice(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }

    /**
     * Mirrors requestAgreeMoneyData, using getUnAgreeRefundPrice and showUnAgreeRefundPrice
     * instead.
     */
    public void requestUnAgreeMoneyData(Map<String, String> params){
        getModel().getUnAgreeRefundPrice(params)
                .compose(RxSchedulers.<Object>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if(result != null){
                            getView().showUnAgreeRefundPrice(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }

    /**
     * Sends params to getOrderExpressEdit, and the untyped content goes to showOrderExpressEdit.
     */
    public void requestOrderExpressEditData(Map<String, String> params){
        getModel().getOrderExpressEdit(params)
                .compose(RxSchedulers.<Object>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if(result != null){
                            getView().showOrderExpressEdit(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }

    /**
     * Fetches the company list via getOrderExpressCompany, which the model serves with
     * GoodsService.getExpressListInfo, and passes the whole List to showOrderExpressCompany. The
     * type argument List<RefundCompanyInfo> has to match in both compose and BaseObserver for the
     * chain to compile.
     */
    public void requestOrderExpressCompanyData(Map<String, String> params){
        getModel().getOrderExpressCompany(params)
                .compose(RxSchedulers.<List<RefundCompanyInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<RefundCompanyInfo>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<RefundCompanyInfo>> result) {
                        if(result != null){
                            getView().showOrderExpressCompany(result.getContent());
                        }
                    }
                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }

    /**
     * Loads OrderDetailInfo via getMineOrderDetail, one of the OrderService-backed calls, for
     * showMineOrderDetail.
     */
    public void requestOrderDetailInfo(Map<String, String> params){
        getModel().getMineOrderDetail(params)
                .compose(RxSchedulers.<OrderDetailInfo>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderDetailInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderDetailInfo> result) {
                        if(result != null){
                            getView().showMineOrderDetail(result.getContent());
                        }
                    }
                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }

    /**
     * Posts params through getRefundConfirmReceipt, and the untyped content goes to
     * showRefundConfirmReceipt.
     */
    public void requestRefundConfirmReceiptInfo(Map<String, String> params){
        getModel().getRefundConfirmReceipt(params)
                .compose(RxSchedulers.<Object>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if(result != null){
                            getView().showRefundConfirmReceipt(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }
    /**
     * Posts params through getRefundPlatformIntervention, and the untyped content goes to
     * showRefundPlatformIntervention. As with every request here, each call starts a new
     * subscription and repeats are not merged.
     */
    public void requestPlatformIntervention(Map<String, String> params){
        getModel().getRefundPlatformIntervention(params)
                .compose(RxSchedulers.<Object>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if(result != null){
                            getView().showRefundPlatformIntervention(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }





}
