/*
 * Drives the logistics lookup for a view. It creates the model and runs the request through the
 * shared scheduler transform, bound to this presenter's lifecycle provider. It then hands either
 * the result's content or the error message to the view.
 */
package com.peldetec.moduleorder.ui.order_detail.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.order.OrderLogisticsInfo;

import java.util.Map;

public class OrderLogisticsPresenter extends BasePresenter<OrderLogisticsContract.Model, OrderLogisticsContract.View> {
    @Override
    protected OrderLogisticsContract.Model createModel() {
        return new OrderLogisticsModel();
    }

    public void requestOrderLogisticsInfo(Map<String,String> map){

        getModel().getOrderLogisticsInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderLogisticsInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<OrderLogisticsInfo> result) {
                // A null result is dropped without calling the view; a non-null one passes its
                // content on, even when that content is null.
                if (result != null) {
                    OrderLogisticsPresenter.this.getView().showOrderLogisticsInfo(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMessage, boolean isNetWorkError) {
                OrderLogisticsPresenter.this.getView().showError(errorMessage, isNetWorkError);
            }
        });
    }

}
