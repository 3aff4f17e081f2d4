/*
 * Drives the order review screen. Each public request method gets an Observable from the Model and
 * composes it with RxSchedulers, bound to the view's lifecycle provider. It then subscribes a
 * BaseObserver that hands the result's content to the matching View callback, or passes failures
 * to showError. The four methods share this shape and differ only in the Model call, the payload
 * type and the callback. createModel returns a new EvaluateModel for the base class to use.
 */
package com.peldetec.moduleorder.ui.evaluate.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.order.EvaluateAddOrderInfo;
import com.peldetec.libdata.bean.order.EvaluateOrderInfo;

import java.util.Map;

public class EvaluatePresenter extends BasePresenter<EvaluateContract.Model, EvaluateContract.View> {
    @Override
    protected EvaluateContract.Model createModel() {
        return new EvaluateModel();
    }

    /**
     * Loads the data for a first review of an order, using the caller's map as the request
     * parameters.
     */
    public void requestOrderCommentData(Map<String, String> map) {
        // compose comes before subscribe so that the scheduler and lifecycle binding apply to this
        // request. The current view is also passed to the BaseObserver.
        getModel().getIntoOrderComment(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<EvaluateOrderInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<EvaluateOrderInfo> result) {
                        // A null result is dropped without any View call, so in that case the
                        // screen gets neither content nor an error.
                        if (result != null) {
                            getView().showIntoOrderComment(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // isNetError is passed on so the view can tell a network failure apart
                        // from other failures.
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * Same flow as requestOrderCommentData, but it loads the follow-up review page and hands an
     * EvaluateAddOrderInfo to showIntoOrderChaseComment.
     */
    public void requestOrderAddCommentData(Map<String, String> map) {
        getModel().getIntoOrderChaseComment(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<EvaluateAddOrderInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<EvaluateAddOrderInfo> result) {
                        if (result != null) {
                            getView().showIntoOrderChaseComment(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * Submits a review. The reply content is an untyped Object and is passed to showCommitComment
     * as it is.
     */
    public void requestCommitCommentData(Map<String, String> map) {
        getModel().getCommitComment(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showCommitComment(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * Submits a follow-up review through getchaseComment. On success the content reaches
     * showchaseComment.
     */
    public void requestChaseCommentData(Map<String, String> map) {
        getModel().getchaseComment(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showchaseComment(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }
}
