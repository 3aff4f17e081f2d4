/*
 * Drives the rebate screens by pairing each request method with one Model call and one View
 * callback. Each method sends the caller's parameter map through the Model, composes the result
 * with the shared scheduler transformer tied to the lifecycle provider, and subscribes a
 * BaseObserver built around the current view. On success the result's content goes to the matching
 * show method. On failure the message and its display flag go to the view's showError. No state is
 * kept between calls, so the requests do not depend on one another's order.
 */
package com.peldetec.baozi.ui.khforum.rebateOrder.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.databean.CusRebateMoneyInfo;
import com.peldetec.libdata.databean.RebateAllInfo;
import com.peldetec.libdata.databean.RebateOrderInfo;

import java.util.Map;

public class RebateOrderPresenter extends BasePresenter<RebateOrderContract.Model, RebateOrderContract.View> {
    @Override
    protected RebateOrderContract.Model createModel() {
        return new RebateOrderModel();
    }

    /**
     * 我的返利
     */
    public void requestRebListData(Map<String, String> mapParams) {
        // Feeds showRebateListInfo, and the parameter map is passed unchanged, so paging or filter
        // keys are up to the caller.
        getModel().getRebateListInfo(mapParams)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RebateOrderInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RebateOrderInfo> result) {
                        // Only a null wrapper is filtered out here and in the other four requests.
                        // A result whose content is null still reaches the view, so each show
                        // method must accept null.
                        if (result != null) {
                            getView().showRebateListInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShow) {
                        // The isShow flag from BaseObserver is passed through untouched; the view
                        // decides how to present the message.
                        getView().showError(msg, isShow);
                    }
                });
    }

    /**
     * 我的返利(上方数据)
     */
    public void requestRebAllData(Map<String, String> mapParams) {
        // Loads the summary figures shown above the list. It is independent of requestRebListData,
        // so the two can be issued together.
        getModel().getRebateAllInfo(mapParams)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RebateAllInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RebateAllInfo> result) {
                        if (result != null) {
                            getView().showRebateAllInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShow) {
                        getView().showError(msg, isShow);
                    }
                });
    }

    /**
     * 添加返利
     */
    public void requestAddRebData(Map<String, String> mapParams) {
        // Adds a rebate, and the untyped response content is handed to showAddRebateInfo as it is.
        getModel().getAddRebateInfo(mapParams)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showAddRebateInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShow) {
                        getView().showError(msg, isShow);
                    }
                });
    }

    /**
     * 关注归属用户
     */
    public void requestAttentionData(Map<String, String> mapParams) {
        // Calls the follow-customer endpoint; note that the View callback is showfollowCustomer,
        // not named after this method.
        getModel().getfollowCustomer(mapParams)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showfollowCustomer(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShow) {
                        getView().showError(msg, isShow);
                    }
                });
    }

    /**
     * 客户返利
     */
    public void requestRebateMoneyData(Map<String, String> mapParams) {
        // Fetches the customer rebate money info for showCustomerRebateInfo, with failure handling
        // identical to the other four requests.
        getModel().getCustomerRebateInfo(mapParams)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CusRebateMoneyInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CusRebateMoneyInfo> result) {
                        if (result != null) {
                            getView().showCustomerRebateInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShow) {
                        getView().showError(msg, isShow);
                    }
                });
    }
}
