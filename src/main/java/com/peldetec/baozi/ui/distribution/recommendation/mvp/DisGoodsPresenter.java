/*
 * Runs the distribution goods requests for a DisGoodsContract view. Each public request method
 * takes the caller's parameter map, asks the model for the matching Observable and applies the
 * shared RxSchedulers transformer with the lifecycle provider from BasePresenter. It then
 * subscribes a BaseObserver built with the view. A non-null success hands the result's content to
 * the view method of the same stem, and a failure goes to the view's showError. No state is kept
 * between calls, so requests may be issued in any order and overlap.
 */
package com.peldetec.baozi.ui.distribution.recommendation.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.databean.DisBrandsInfo;
import com.peldetec.libdata.databean.DisListGoodsInfo;
import com.peldetec.libdata.databean.DisRecommendGoodsInfo;

import java.util.List;
import java.util.Map;

public class DisGoodsPresenter extends BasePresenter<DisGoodsContract.Model, DisGoodsContract.View> {


    /**
     * Supplies the model that getModel returns, so every request below is served by
     * DistGoodsModel.
     */
    @Override
    protected DisGoodsContract.Model createModel() {
        return new DistGoodsModel();
    }

    /**
     * Fetches the recommended goods. A null result is dropped with no view call, so the view gets
     * neither content nor an error in that case.
     */
    public void requestDistributionRecommend(Map<String,String> map) {
        // The transformer is given the base presenter's lifecycle provider, so scheduling for this
        // stream is set by the shared RxSchedulers helper and not here.
        getModel().getDistributionRecommend(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<DisRecommendGoodsInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<DisRecommendGoodsInfo> result) {
                        if (result == null)
                            return;
                        getView().showDistributionRecommend(result.getContent());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        // The error text and the network-error flag go straight to showError, the
                        // same as in the other five requests.
                        getView().showError(errorMsg, isNetError);
                    }
                });
    }

    /**
     * Sends the delete request for a recommendation. The body is typed as a plain Object and is
     * handed to the view as is.
     */
    public void requestDistriDeleteRecommend(Map<String,String> map) {
        getModel().getDisRecommendDeleteInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result == null)
                            return;
                        getView().showDisRecommendDeleteInfo(result.getContent());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        getView().showError(errorMsg, isNetError);
                    }
                });
    }

    /**
     * Loads a goods list page into showDisListGoodsInfo, using the same null-skip and error path
     * as the other requests.
     */
    public void requestDisListGoodsInfo(Map<String,String> map) {
        getModel().getDisListGoodsInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<DisListGoodsInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<DisListGoodsInfo> result) {
                        if (result == null)
                            return;
                        getView().showDisListGoodsInfo(result.getContent());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        getView().showError(errorMsg, isNetError);
                    }
                });
    }

    /**
     * Loads the brand list. The list content is passed on as returned, with no check for null or
     * empty.
     */
    public void requestDisBrandsInfo(Map<String,String> map) {
        getModel().getDisBrandsInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<DisBrandsInfo>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<DisBrandsInfo>> result) {
                        if (result == null)
                            return;
                        getView().showDisBrandsInfo(result.getContent());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        getView().showError(errorMsg, isNetError);
                    }
                });
    }

    /**
     * Same flow as requestDisBrandsInfo, but it calls the model's getDisBrandsnInfo and reports to
     * showDisBrandsnInfo.
     */
    public void requestDisBrandsnInfo(Map<String, String> map) {
        getModel().getDisBrandsnInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<DisBrandsInfo>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<DisBrandsInfo>> result) {
                        if (result == null)
                            return;
                        getView().showDisBrandsnInfo(result.getContent());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        getView().showError(errorMsg, isNetError);
                    }
                });
    }

    /**
     * Same flow as requestDisListGoodsInfo, but it calls getDisListGoodsnInfo and reports to
     * showDisListGoodsnInfo.
     */
    public void requestDisListGoodsnInfo(Map<String, String> map) {
        getModel().getDisListGoodsnInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<DisListGoodsInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<DisListGoodsInfo> result) {
                        if (result == null)
                            return;
                        getView().showDisListGoodsnInfo(result.getContent());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        getView().showError(errorMsg, isNetError);
                    }
                });
    }
}
