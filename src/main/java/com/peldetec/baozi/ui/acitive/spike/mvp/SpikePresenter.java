/*
 * Drives the spike screen's three requests. Each method takes the model's Observable, passes it
 * through RxSchedulers.applySchedulers with the lifecycle provider, and subscribes a BaseObserver
 * built with the current view. That observer hands the result's content to the matching View
 * method. Failures from all three requests go to the view's showError with the message and flag
 * unchanged, and the presenter keeps no fields of its own.
 */
package com.peldetec.baozi.ui.acitive.spike.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.home.SpikeGoods;
import com.peldetec.libdata.bean.home.SpikeTime;

import java.util.Map;

public class SpikePresenter extends BasePresenter<SpikeContract.Model, SpikeContract.View> {

    /**
     * Returns a new SpikeModel on each call; the request methods read the model through
     * getModel().
     */
    @Override
    protected SpikeContract.Model createModel() {
        return new SpikeModel();
    }

    /**
     * 获取秒杀时间段
     */
    public void requestSpikeTimeData(Map<String, String> params) {
        getModel().getSpikeTime(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SpikeTime>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<SpikeTime> result) {
                        // A null result is dropped silently: neither showSpikeTime nor showError
                        // runs, so the view keeps its current state. A non-null result whose
                        // content is null is still passed on as null.
                        if (result != null) {
                            SpikePresenter.this.getView().showSpikeTime(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean failed) {
                        // Message and retry flag go to the view as received; the presenter does
                        // not translate errors.
                        SpikePresenter.this.getView().showError(message, failed);
                    }
                });
    }

    /**
     * 获取活动商品
     */
    public void requestSpikeGoodsData(Map<String, String> params) {
        getModel().getActivityGoods(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SpikeGoods>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<SpikeGoods> result) {
                        // Same null rule as the time request: only a non-null result reaches
                        // showActivityGoods.
                        if (result != null) {
                            SpikePresenter.this.getView().showActivityGoods(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean failed) {
                        SpikePresenter.this.getView().showError(message, failed);
                    }
                });
    }

    /**
     * 商品投诉
     */
    public void requestComplainGoodsData(Map<String, String> params) {
        getModel().getcomplainGoodsg(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            // The untyped body is passed on exactly as returned, including null.
                            SpikePresenter.this.getView().showComplainGoodsg(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean failed) {
                        SpikePresenter.this.getView().showError(message, failed);
                    }
                });
    }

}
