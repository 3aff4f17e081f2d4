/*
 * Connects the topic screen to its model. Each request method takes the model's observable and
 * applies RxSchedulers with the view's lifecycle provider. It then subscribes a BaseObserver that
 * sends successful content to the view and any failure to showError. Both requests share
 * showError, so the view tells a failed page load from a failed add-to-cart only by its own
 * refresh state.
 */
package com.peldetec.baozi.ui.special;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.app.TopicBean;

import java.util.Map;

public class GoodsTopicPresenter extends BasePresenter<GoodsTopicContract.Model,GoodsTopicContract.View> {
    @Override
    protected GoodsTopicContract.Model createModel() {
        return new GoodsTopicModel() {
        };
    }

    /**
     * The page and size come from the activity's paging fields. A null content in the result still
     * reaches showTopicGoodInfo, which handles it.
     */
    public void requestTopicData(String t, String topicId, int currencyId, int type, int page, int size){
        getModel().getTopicGoodInfo(t,topicId,currencyId,type,page,size)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<TopicBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<TopicBean>  result) {
                        if(result !=null){
                            getView().showTopicGoodInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean showRetry) {
                        getView().showError(errMsg,showRetry);
                    }
                });
    }
    /**
     * Sends the activity's field map unchanged; on success the response content is passed to
     * showJoinCar.
     */
    public void requesJoinCar(Map<String, String> map){
        getModel().getJoinCar(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object>  result) {
                        if(result !=null){
                            getView().showJoinCar(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean showRetry) {
                        getView().showError(errMsg,showRetry);
                    }
                });
    }
}
