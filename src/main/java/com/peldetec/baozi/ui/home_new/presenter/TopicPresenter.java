/*
 * Runs the topic screen's requests. Each public method asks the model made by createModel for an
 * observable, composes it with RxSchedulers.applySchedulers using the presenter's lifecycle
 * provider, and subscribes a BaseObserver bound to the view. Successful results go to the view's
 * matching callback, and failures go to showError with the error text and whether it was a network
 * error.
 */
package com.peldetec.baozi.ui.home_new.presenter;

import com.peldetec.baozi.ui.home_new.contract.TopicContract;
import com.peldetec.baozi.ui.home_new.model.TopicModel;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.home.TopicBean;

import java.util.Map;

/**
 * 专题页面 Presenter
 */
public class TopicPresenter extends BasePresenter<TopicContract.Model, TopicContract.View> {

    @Override
    protected TopicContract.Model createModel() {
        return new TopicModel();
    }

    public void requestHomeModule(int module) {
        getModel().requestHomeModule(module)
                .compose(RxSchedulers.<BaseHttpResult<TopicBean>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<TopicBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<TopicBean> result) {
                        // A null result is dropped without calling the view, so neither success
                        // nor error is shown.
                        if (null == result) {
                            return;
                        }
                        getView().requestHomeModuleSuccess(result.getContent());
                    }

                    @Override
                    public void onFailure(String error, boolean netError) {
                        getView().showError(error, netError);
                    }
                });
    }

    public void requestCollectionData(Map<String, String> params, int position) {
        getModel().getCollectionGoods(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (null == result) {
                            return;
                        }

                        // The position given by the caller is passed back unchanged, so the view
                        // can tell which row the collection result belongs to.
                        getView().showCollectionGoods(result.getContent(), position);
                    }

                    @Override
                    public void onFailure(String error, boolean netError) {
                        getView().showError(error, netError);
                    }
                });
    }
}
