/*
 * Drives the join-group screen. Each public request method fetches through the JoinGroupModel
 * built in createModel, applies RxSchedulers with the presenter's lifecycle provider, and
 * subscribes a BaseObserver constructed with the current view. On success the payload, or for pay
 * just a signal, goes to the matching View callback. Every failure goes to showError with its
 * message and flag unchanged. The four requests keep no state of their own, so they do not depend
 * on one another's order.
 */
package com.peldetec.moduleorder.ui.join_group.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.order.JoinGroupBean;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.bean.order.PayBean2;

import java.util.Map;

public class JoinGroupPresenter extends BasePresenter<JoinGroupContract.Model, JoinGroupContract.View> {

    @Override
    protected JoinGroupContract.Model createModel() {
        return new JoinGroupModel();
    }

    public void requestJoinGroupList( Map<String, Object> params) {
        getModel().getJoinGroupList(params)
                .compose(RxSchedulers.<JoinGroupBean>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<JoinGroupBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<JoinGroupBean> result) {
                        // A null result triggers no view call at all, so the screen gets neither
                        // data nor an error in that case.
                        if (result != null) {
                            // content may itself be null, and showJoinGroupList then receives
                            // null.
                            JoinGroupBean goldGroupBean = result.content;
                            getView().showJoinGroupList(goldGroupBean);
                        }
                    }
                    @Override
                    public void onFailure(String msg, boolean b) {
                        // The message and flag come straight from BaseObserver; this presenter
                        // does not interpret them.
                        getView().showError(msg, b);
                    }
                });
    }

    public void requestWaitPay( Map<String, String> params) {
        getModel().waitPay(params)
                .compose(RxSchedulers.<PayBean2>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PayBean2>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PayBean2> result) {
                        // Only the non-null check matters here; result.content is read nowhere and
                        // is dropped.
                        if (result != null) {
                            getView().waitPaySuccess();
                        }
                    }
                    @Override
                    public void onFailure(String msg, boolean b) {
                        getView().showError(msg, b);
                    }
                });
    }


    public void requestJoinGroupOrderDetail(Map<String, String> params) {
        getModel().getJoinGroupDetail(params)
                .compose(RxSchedulers.<OrderDetailInfo>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderDetailInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderDetailInfo> result) {
                        if (result != null) {
                            // If content is null, showJoinGroupDetailSuccess receives null.
                            OrderDetailInfo orderDetailInfo = result.content;
                            getView().showJoinGroupDetailSuccess(orderDetailInfo);
                        }

                    }
                    @Override
                    public void onFailure(String msg, boolean b) {
                        getView().showError(msg, b);
                    }
                });
    }

    /**
     * Same flow as the paid detail request, but it ends in showJoinGroupUnpayDetailSuccess with an
     * OrderNewDetailInfo.
     */
    public void requestJoinGroupUnpayOrderDetail(Map<String, String> params) {
        getModel().getJoinGroupUnpayDetail(params)
                .compose(RxSchedulers.<OrderNewDetailInfo>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderNewDetailInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderNewDetailInfo> result) {
                        if (result != null) {
                            // Whatever getContent() returns, null included, is passed to the view
                            // unchanged.
                            OrderNewDetailInfo orderDetailInfo = result.getContent();
                            getView().showJoinGroupUnpayDetailSuccess(orderDetailInfo);
                        }

                    }
                    @Override
                    public void onFailure(String msg, boolean b) {
                        getView().showError(msg, b);
                    }
                });

    }
}
