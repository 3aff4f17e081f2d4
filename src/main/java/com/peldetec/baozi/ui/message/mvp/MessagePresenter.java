/*
 * Runs the message requests for a view. Each public method takes a parameter map and gets the
 * matching Observable from the model built by createModel. It applies RxSchedulers with the view's
 * lifecycle provider and subscribes a BaseObserver. That observer routes a successful body to the
 * view's matching show method and any failure to showError. The three methods differ only in which
 * stream and callback they use.
 */
package com.peldetec.baozi.ui.message.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.app.OrderMessageBean;
import com.peldetec.libdata.bean.app.RefundMessageBean;
import com.peldetec.libdata.bean.app.SystemMessageListBean;

import java.util.Map;

public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {
    @Override
    protected MessageContract.Model createModel() {
        // Ties this presenter to the MessageModel in this mvp package, not to the data-binding
        // MessageModel of the ui.message package.
        return new MessageModel();
    }

    public void requestOrderMessageData(Map<String,String> map) {
        getModel().getOrderMessageInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderMessageBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderMessageBean> baseHttpResult) {
                        // A null result skips the view call entirely, so the view gets no
                        // callback; a non-null result still passes getContent through even when
                        // that is null.
                        if (baseHttpResult != null)
                            MessagePresenter.this.getView().showOrderMessageInfo(baseHttpResult.getContent());
                    }

                    @Override
                    public void onFailure(String errorMessge, boolean isNetWordError) {
                        // Failures pass both the message and the network-error flag, so the view
                        // can treat connectivity problems differently.
                        MessagePresenter.this.getView().showError(errorMessge, isNetWordError);
                    }
                });
    }

    public void requestApplyMessageData(Map<String,String> map) {
        getModel().getOrderApplyMessageInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RefundMessageBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RefundMessageBean> baseHttpResult) {
                        if (baseHttpResult != null)
                            MessagePresenter.this.getView().showOrderApplyMessageInfo(baseHttpResult.getContent());
                    }

                    @Override
                    public void onFailure(String errorMessge, boolean isNetWordError) {
                        MessagePresenter.this.getView().showError(errorMessge, isNetWordError);
                    }
                });
    }

    public void requestSystemMessageInfo(Map<String,String> map) {
        getModel().getSystemMessageInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SystemMessageListBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<SystemMessageListBean> baseHttpResult) {
                        if (baseHttpResult != null)
                            MessagePresenter.this.getView().showSystemMessageInfo(baseHttpResult.getContent());
                    }

                    @Override
                    public void onFailure(String errorMessge, boolean isNetWordError) {
                        MessagePresenter.this.getView().showError(errorMessge, isNetWordError);
                    }
                });
    }
}
