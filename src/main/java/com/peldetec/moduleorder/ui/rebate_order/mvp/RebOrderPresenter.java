/*
 * Runs the rebate order requests for its view. Each method takes the Observable from
 * RebOrderModel, applies RxSchedulers tied to the lifecycle provider and subscribes a BaseObserver
 * built on the view. Results with a body pass their content to the view, and failures go to
 * showError with the message and network flag.
 */
package com.peldetec.moduleorder.ui.rebate_order.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.databean.PubRebOrdersInfo;

import java.util.Map;

public class RebOrderPresenter extends BasePresenter<RebOrderContract.Model, RebOrderContract.View> {
    @Override
    protected RebOrderContract.Model createModel() {
        return new RebOrderModel();
    }

    public void requestPublishableRebData(Map<String, String> map) {
        getModel().getPublishableRebInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<PubRebOrdersInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<PubRebOrdersInfo> t) {
                // A null result is dropped without notifying the view. A non-null one may still
                // carry null content.
                if (t != null) {
                    RebOrderPresenter.this.getView().showPublishableRebInfo(t.getContent());
                }
            }

            @Override
            public void onFailure(String msg, boolean isNetError) {
                // The failure message and flag are passed to the view unchanged.
                RebOrderPresenter.this.getView().showError(msg, isNetError);
            }
        });
    }

    public void requestAddRebData(Map<String, String> map) {
        getModel().getAddRebateInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<Object> t) {
                if (t != null) {
                    // The add call's content is an untyped Object, passed through without
                    // inspection.
                    RebOrderPresenter.this.getView().showAddRebateInfo(t.getContent());
                }
            }

            @Override
            public void onFailure(String msg, boolean isNetError) {
                RebOrderPresenter.this.getView().showError(msg, isNetError);
            }
        });
    }
}
