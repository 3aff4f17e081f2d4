/*
 * Runs each distribution request for the view and routes its outcome back. Each method gets the
 * model from createModel through getModel and applies schedulers tied to the lifecycle provider.
 * It then subscribes with a BaseObserver built from the current view. On success, the result's
 * content goes to the matching View method; on failure, the message and network flag go to
 * showError. A view must be attached before a request starts and when its callback fires, because
 * both callbacks call getView() directly.
 */
package com.peldetec.baozi.ui.distribution.home.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.databean.DisCustomerInfo;
import com.peldetec.libdata.databean.DisHomeInfo;
import com.peldetec.libdata.databean.DisRecommendInfo;
import com.peldetec.libdata.databean.DisRecordInfo;
import com.peldetec.libdata.databean.DisShareInfo;
import com.peldetec.libdata.databean.DisrankingListInfo;

import java.util.List;
import java.util.Map;

public class DistributionPresenter extends BasePresenter<DistributionContract.Model, DistributionContract.View> {

    /**
     * Each call builds a new DistributionModel, which holds no state.
     */
    @Override
    protected DistributionContract.Model createModel() {
        return new DistributionModel();
    }

    /**
     * 加载布局
     *
     * @param map
     */
    public void requestHomeDisData(Map<String, String> map) {
        // Composes the schedulers before subscribing, so the callbacks run on the schedulers and
        // lifecycle that applySchedulers sets up.
        getModel().getHomeDistribution(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<DisHomeInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<DisHomeInfo> result) {
                // A null result skips the view, but a non-null result passes its content even if
                // that content is null.
                if (result != null) {
                    getView().showHomeDistribution(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                // Passes the message and the network-error flag unchanged, so the view can handle
                // the two cases differently.
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }

    /**
     * 推荐
     *
     * @param map
     */
    public void requestRecommendDisData(Map<String, String> map) {
        // Same flow as the home request, delivering the recommendation data.
        getModel().getRecommendDistribution(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<DisRecommendInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<DisRecommendInfo> result) {
                if (result != null) {
                    getView().showRecommendDistribution(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }

    /**
     * 用户排名
     *
     * @param map
     */
    public void requestRankinglistData(Map<String, String> map) {
        // Same flow; the content is a list and may be empty.
        getModel().getRankinglist(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<List<DisrankingListInfo>>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<List<DisrankingListInfo>> result) {
                if (result != null) {
                    getView().showRankinglist(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }

    /**
     * 客户信息
     * @param map
     */
    public void requestCustomerData(Map<String, String> map) {
        // Same flow, delivering the customer info to showCustomerInfo.
        getModel().getCustomerInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<DisCustomerInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<DisCustomerInfo> result) {
                if (result != null) {
                    getView().showCustomerInfo(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }
    /**
     * 分享信息
     * @param map
     */
    public void requestDisShareData(Map<String, String> map) {
        // Same flow; the view method named getDisShareInfo receives the data instead of fetching
        // it.
        getModel().getDisShareInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<DisShareInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<DisShareInfo> result) {
                if (result != null) {
                    getView().getDisShareInfo(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }
    /**
     * 分销记录
     * @param map
     */
    public void requestDisRecordData(Map<String, String> map) {
        // Same flow, delivering records to the view's getDisRecordinfo callback.
        getModel().getDisRecordinfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<DisRecordInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<DisRecordInfo> result) {
                if (result != null) {
                    getView().getDisRecordinfo(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }
}
