/*
 * Drives the withdrawal screen's network calls. Each request method fetches an Observable from the
 * Model, applies RxSchedulers with the presenter's lifecycle provider, and subscribes a
 * BaseObserver bound to the View. On success, a non-null result's content goes to the one View
 * method that matches the request; on failure, the message and network-error flag go to showError.
 * All five methods share that shape and keep no state between calls, so several requests can be in
 * flight at once and their callbacks can arrive in any order.
 */
package com.peldetec.modulepersonal.ui.mine_team.WithDraw;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.home.AssetsUserInfo;
import com.peldetec.libdata.databean.MineTeamInfo;
import com.peldetec.libdata.databean.PersonInfo;

import java.util.Map;

public class IntegralPresenter extends BasePresenter<IntegralContract.Model, IntegralContract.View> {


    @Override
    protected IntegralContract.Model createModel() {
        return new IntegralModel();
    }

    /**
     * Loads take info; the reply content is passed to showTakeInfo as an untyped Object.
     */
    public void requestIntegralInfo(Map<String, String> map) {
        getModel()
                .getTakeInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        // A null result skips the View call entirely, so the screen gets neither
                        // an update nor an error in that case.
                        if (result != null) {
                            getView().showTakeInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        // Failures are forwarded as they are, and the View decides whether to show
                        // a retry page or only a message.
                        getView().showError(message, isNetWorkError);
                    }
                });
    }

    public void requestGroupInfo(String url) {
        getModel()
                .getGroupInfo(url)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MineTeamInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<MineTeamInfo> result) {
                        if (result != null) {
                            getView().showGroupInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message, isNetWorkError);
                    }
                });
    }

    /**
     * The activity calls this with t=2 on each load; the returned balances fill in the
     * withdrawable and frozen amounts.
     */
    public void requestAssetsUserData(Map<String, String> map) {
        getModel()
                .getAssetsUserInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AssetsUserInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<AssetsUserInfo> result) {
                        if (result != null) {
                            getView().showCustomerAssets(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message, isNetWorkError);
                    }
                });
    }

    /**
     * Takes the same string the Model forwards to getUserInfos; the profile's verify flag gates
     * withdrawal in the activity.
     */
    public void requestPersonalData(String url) {
        getModel()
                .getPersonInfo(url)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PersonInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PersonInfo> result) {
                        if (result != null) {
                            getView().showPersonInfo(result.getContent());

                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message, isNetWorkError);
                    }
                });
    }

    /**
     * Sends the withdrawal form; on success the success screen opens through showDrawMoneyInfo,
     * whatever the content is.
     */
    public void requestDrawMoneyInfo(Map<String, String> map) {
        getModel()
                .getDrawMoneyInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showDrawMoneyInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message, isNetWorkError);
                    }
                });
    }
}
