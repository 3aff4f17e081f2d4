/*
 * Connects the red packet View to RedActivityModel. Each public request method takes a parameter
 * map, gets the matching Observable from the model, composes it with RxSchedulers.applySchedulers
 * using the presenter's lifecycle provider, and subscribes with a BaseObserver built from the
 * current View. On success, the response content goes to the View method for that request. On
 * failure, the message goes to showError, except for the join request, which reports through
 * showJoinErro and drops the innerError flag. Nothing orders the requests relative to each other,
 * and each callback updates the View on its own.
 */
package com.peldetec.baozi.ui.acitive.sharered.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.home.RedBagBoardInfo;
import com.peldetec.libdata.bean.home.RedBagCreatlInfo;
import com.peldetec.libdata.bean.home.RedBagDetailInfo;
import com.peldetec.libdata.bean.home.RedBagHelpInfo;

import java.util.Map;

public class RedActivityPresenter extends BasePresenter<RedActivityContract.Model, RedActivityContract.View> {

    /**
     * Returns a new RedActivityModel each time; that class declares no fields, so any instance
     * serves every request.
     */
    @Override
    protected RedActivityContract.Model createModel() {
        return new RedActivityModel();
    }

    /**
     * Loads the cover state; the content of a successful response goes to showRedBagDetail.
     */
    public void requestRedBagDetailData(Map<String, String> map) {
        getModel().getRedBagDetail(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RedBagDetailInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RedBagDetailInfo> result) {
                        // Only the wrapper is null-checked, so a null content value still reaches
                        // the View.
                        if (result != null) {
                            getView().showRedBagDetail(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean innerError) {
                        // Both the message and the innerError flag are passed to the generic
                        // showError.
                        getView().showError(message, innerError);
                    }

                });

    }
    /**
     * The help-progress request differs from the others only in its failure path, which goes to
     * showJoinErro.
     */
    public void requestRedBagJoinData(Map<String, String> map) {
        getModel().getRedBagJoin(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RedBagHelpInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RedBagHelpInfo> result) {
                        if (result != null) {
                            getView().showRedBagJoin(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean innerError) {
                        // Only the message is passed on here, and innerError is discarded.
                        getView().showJoinErro(message);
                    }

                });

    }
    /**
     * 用以创建红包封面信息
     * @param map
     */
    public void requestRedBagCreateData(Map<String, String> map) {
        // A successful result reaches showRedBagCreate; failures use showError, as in the detail
        // request.
        getModel().getRedBagCreate(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RedBagCreatlInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RedBagCreatlInfo> result) {
                        if (result != null) {
                            getView().showRedBagCreate(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean innerError) {
                        getView().showError(message, innerError);
                    }

                });

    }

    /**
     * 获取排行榜信息
     * @param map
     */
    public void requestRedBagBoardData(Map<String, String> map) {
        // A successful result feeds the ranking list through showRedBagBoardInfo.
        getModel().getRedBagBoardInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RedBagBoardInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RedBagBoardInfo> result) {
                        if (result != null) {
                            getView().showRedBagBoardInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean innerError) {
                        getView().showError(message, innerError);
                    }

                });

    }
    /**
     * 领取红包接口
     * @param map
     */
    public void requestRedBagStartData(Map<String, String> map) {
        // The Object content is passed through as is, and the View decides how to read it.
        getModel().getRedBagStartInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showRedBagStartInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean innerError) {
                            // Failures here follow the same generic path as the detail request.
                            getView().showError(message, innerError);
                    }

                });

    }
    /**
     * 立即参与
     * @param map
     */
    public void requestRedBagChangeData(Map<String, String> map) {
        // This method drives getRedBagChanceInfo on the model and showRedBagChanceInfo on the
        // View.
        getModel().getRedBagChanceInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showRedBagChanceInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean innerError) {
                        // A failure sends the message and innerError flag to showError, like the
                        // other non-join requests.
                        getView().showError(message, innerError);
                    }

                });

    }
}
