/*
 * Presenter that sends the screen's four requests to the model and runs each on schedulers tied to
 * the view's lifecycle provider. On success the response content goes to the matching view method.
 * On failure the message goes to showError, so the view has to work out which request failed. A
 * null result gives no callback at all, which leaves view flags such as isLoadMore as they were.
 */
package com.peldetec.modulegoods.ui.evaluate_list;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.goods.EvaluateListBean;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;

import java.util.Map;

public class EvaluatePresenter extends BasePresenter<EvaluateContract.Model, EvaluateContract.View> {
    @Override
    protected EvaluateContract.Model createModel() {
        return new EvaluatelModel();
    }

    /**
     * Review page request; params carry t, is_pic, limit, page and goods_id, and the content goes
     * to showEvaluateInfo even when it is null.
     */
    public void requestEvaluateData(Map<String, String> params) {
        getModel().getEvaluateInfo(params).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<EvaluateListBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<EvaluateListBean> httpResult) {
                if (httpResult != null) {
                    getView().showEvaluateInfo(httpResult.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean showDialog) {
                getView().showError(errorMsg, showDialog);
            }
        });
    }

    /**
     * Collect toggle; any successful response, whatever its content, flips the view's collection
     * state.
     */
    public void requestCollectionData(Map<String, String> params) {
        getModel().getCollectionGoods(params).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<Object> httpResult) {
                if (httpResult != null) {
                    getView().showCollectionGoods(httpResult.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean showDialog) {
                getView().showError(errorMsg, showDialog);
            }
        });
    }
    /**
     * Add to cart with goods_id, option_id and quantity; success shows a message and posts a cart
     * event.
     */
    public void requestJoinCarData(Map<String, String> params) {
        getModel().getJoinToCar(params).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<Object> httpResult) {
                if (httpResult != null) {
                    getView().showJoinToCar(httpResult.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean showDialog) {
                getView().showError(errorMsg, showDialog);
            }
        });
    }
    /**
     * Buy-now balance; the "data" param holds the JSON order list, and the returned balance goes
     * to showSingleBalance.
     */
    public void requestSingleBalanceData(Map<String, String> params) {
        getModel().getSingleBalance(params).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<GoodsBalanceInfo3>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<GoodsBalanceInfo3> httpResult) {
                if (httpResult != null) {
                    getView().showSingleBalance(httpResult.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean showDialog) {
                getView().showError(errorMsg, showDialog);
            }
        });
    }
}
