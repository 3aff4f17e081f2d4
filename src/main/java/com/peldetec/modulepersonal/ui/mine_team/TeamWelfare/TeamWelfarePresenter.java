/*
 * Drives the team welfare requests for TeamWelfareActivity. Each request method takes the Model's
 * Observable and applies RxSchedulers.applySchedulers with the presenter's lifecycle provider. It
 * then subscribes with a BaseObserver built from the current View. On success, the wrapper's
 * content goes to the View callback with the matching name, as long as the wrapper is not null. On
 * failure, the message and dialog flag go to showError. The five methods share this pattern and
 * differ only in the Model call and the callback.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamWelfare;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.databean.CouponCenterInfo;
import com.peldetec.libdata.databean.CouponNumInfo;
import com.peldetec.libdata.mybean.CouponTypeInfo;

import java.util.Map;

public class TeamWelfarePresenter extends BasePresenter<TeamWelfareContract.Model, TeamWelfareContract.View> {
    @Override
    protected TeamWelfareContract.Model createModel() {
        return new TeamWelfareModel();
    }


    /**
     * TeamWelfareActivity calls this from initData, from its retry listener and from onResume,
     * passing AppConstants.T as the token.
     */
    public void requestCouponNumInfo(String token) {
        getModel().getCouponNumInfo(token).compose(RxSchedulers.<BaseHttpResult<CouponNumInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CouponNumInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CouponNumInfo> data) {
                        // A null wrapper reaches no callback, so the activity stays in its loading
                        // or retry view. A non-null wrapper whose content is null is passed on,
                        // and showCouponNumInfo ignores it.
                        if (data != null) {
                            getView().showCouponNumInfo(data.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowDialog) {
                        // Failures are sent to showError. TeamWelfareActivity shows the message
                        // there, and the retry view while the first load has not succeeded.
                        getView().showError(msg, isShowDialog);
                    }
                });
    }

    /**
     * Forwards the result to showCountryArea, which is empty in TeamWelfareActivity.
     */
    public void requestCountryArea(String token) {
        getModel().getCountryArea(token).compose(RxSchedulers.<BaseHttpResult<CouponTypeInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CouponTypeInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CouponTypeInfo> data) {
                        if (data != null) {
                            getView().showCountryArea(data.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowDialog) {
                        getView().showError(msg, isShowDialog);
                    }
                });
    }

    /**
     * The query map is passed to the Model unchanged. The result goes to showCouponCenter, and
     * errors go to the shared showError.
     */
    public void requestCouponcenter(Map<String, String> data) {
        getModel().getCouponCenter(data).compose(RxSchedulers.<BaseHttpResult<CouponCenterInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CouponCenterInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CouponCenterInfo> data) {
                        if (data != null) {
                            getView().showCouponCenter(data.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowDialog) {
                        getView().showError(msg, isShowDialog);
                    }
                });
    }

    public void requescollarCoupon(Map<String, String> data){
        // The scheduler's type argument is inferred here, while the other methods spell it out.
        // The chain is the same.
        getModel().getcollarCoupon(data).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCollarCouponInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCollarCouponInfo> data) {
                        if (data != null) {
                            getView().showcollarCoupon(data.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowDialog) {
                        getView().showError(msg,isShowDialog);
                    }
                });
    }


    /**
     * The claim response content is untyped Object, and it is handed to showRecivedCoupon without
     * any cast or inspection.
     */
    public void requestRecivedCoupon(Map<String, String> data) {
        getModel().getRecivedCoupon(data).compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> data) {
                        if (data != null) {
                            getView().showRecivedCoupon(data.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowDialog) {
                        getView().showError(msg, isShowDialog);
                    }
                });
    }

}
