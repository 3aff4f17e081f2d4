/*
 * Drives the sign-in screen's requests. Each public method takes one Observable from the model,
 * applies RxSchedulers with the presenter's lifecycle provider and subscribes a BaseObserver built
 * around the current view. On success, a non-null result has its content passed to the view method
 * for the same payload type; on failure, the message and the network-error flag go to showError.
 * The model is the SignModel that createModel returns. The methods share no state, and each call
 * starts its own request.
 */
package com.peldetec.baozi.ui.signIn.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.home.KhExchangeGoodsInfo;
import com.peldetec.libdata.bean.home.KhGoodsRecordInfo;
import com.peldetec.libdata.bean.home.KhSignDetailInfo;
import com.peldetec.libdata.bean.home.SignCouponList;
import com.peldetec.libdata.bean.home.SignCusInfo;
import com.peldetec.libdata.bean.home.SignDayInfo;
import com.peldetec.libdata.bean.home.SignInfo;
import com.peldetec.libdata.bean.home.SignKhCoinInfo;

import java.util.Map;

public class SignPresenter extends BasePresenter<SignContract.Model, SignContract.View> {
    @Override
    protected SignContract.Model createModel() {
        // Supplies a new SignModel as this presenter's model, which every request method reaches
        // through getModel.
        return new SignModel();
    }

    /**
     * 用户签到明细接口
     */
    public void requestCusSingData(Map<String, String> params) {
        // Sends the customer sign-detail request through getcustomerSign to showcustomerSign; the
        // explicit type argument on applySchedulers keeps the stream typed as
        // BaseHttpResult<SignDayInfo> so that it matches BaseObserver<SignDayInfo>.
        getModel().getcustomerSign(params)
                .compose(RxSchedulers.<BaseHttpResult<SignDayInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SignDayInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<SignDayInfo> result) {
                        // Only the whole result is null-checked, so a null content still reaches
                        // the view method.
                        if (result != null)
                            getView().showcustomerSign(result.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // On failure the show method is skipped; the view receives only the
                        // message and whether the cause was a network error.
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 签到列表
     */
    public void requestSingData(Map<String, String> params) {
        // The sign-list response goes from getsignData to showsignData, whose SignInfo carries the
        // CalendarBean type that TopChildAdapte binds.
        getModel().getsignData(params)
                .compose(RxSchedulers.<BaseHttpResult<SignInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SignInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<SignInfo> result) {
                        if (result != null)
                            getView().showsignData(result.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 签到奖励券列表
     */
    public void requestSignCouponData(Map<String, String> params) {
        // The coupon list goes from getSignCouponList to showSignCouponList, with the same null
        // check and error forwarding as the other requests.
        getModel().getSignCouponList(params)
                .compose(RxSchedulers.<BaseHttpResult<SignCouponList>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SignCouponList>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<SignCouponList> result) {
                        if (result != null)
                            getView().showSignCouponList(result.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 兑换奖励券
     */
    public void requestSignExchangeData(Map<String, String> params) {
        // The exchange request has an Object payload, so showSignexchangeCoupon gets the raw
        // content without a typed bean.
        getModel().getSignexchangeCoupon(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null)
                            getView().showSignexchangeCoupon(result.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 平台币明细
     */
    public void requestSignDetailData(Map<String, String> params) {
        // Platform currency detail goes from getPlatformCurrencyInfo to showPlatformCurrencyInfo
        // as a KhSignDetailInfo.
        getModel().getPlatformCurrencyInfo(params)
                .compose(RxSchedulers.<BaseHttpResult<KhSignDetailInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<KhSignDetailInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<KhSignDetailInfo> result) {
                        if (result != null)
                            getView().showPlatformCurrencyInfo(result.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 奖励入账
     */
    public void requestSignRewardData(Map<String, String> params) {
        // The reward-credit call has an Object payload that is passed to showAddedReward without
        // conversion.
        getModel().getAddedReward(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null)
                            getView().showAddedReward(result.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 用户兑换商品记录
     */
    public void requestKhGoodsRewardData(Map<String, String> params) {
        // The user's goods exchange record goes from getCustomerExchangeDetail to
        // showCustomerExchangeDetail as a KhGoodsRecordInfo.
        getModel().getCustomerExchangeDetail(params)
                .compose(RxSchedulers.<BaseHttpResult<KhGoodsRecordInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<KhGoodsRecordInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<KhGoodsRecordInfo> result) {
                        if (result != null)
                            getView().showCustomerExchangeDetail(result.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 平台兑换商品列表
     */
    public void requestKhExchangeGoodsData(Map<String, String> params) {
        // The platform goods list goes from getPlatformExchangeInfo to showPlatformExchangeInfo as
        // a KhExchangeGoodsInfo.
        getModel().getPlatformExchangeInfo(params)
                .compose(RxSchedulers.<BaseHttpResult<KhExchangeGoodsInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<KhExchangeGoodsInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<KhExchangeGoodsInfo> result) {
                        if (result != null)
                            getView().showPlatformExchangeInfo(result.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 用户平台币兑换信息
     */
    public void requestKhExchangeCusData(Map<String, String> params) {
        // The user's currency exchange info goes from getPlatformCusExchange to
        // showPlatformCusExchange as a SignKhCoinInfo.
        getModel().getPlatformCusExchange(params)
                .compose(RxSchedulers.<BaseHttpResult<SignKhCoinInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SignKhCoinInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<SignKhCoinInfo> result) {
                        if (result != null)
                            getView().showPlatformCusExchange(result.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }


    /**
     * 用户签到信息
     */
    public void requestSignCusData(Map<String, String> params){
        // The user's sign info goes from getCusSignInfo to showCusSignInfo as a SignCusInfo.
        getModel().getCusSignInfo(params)
                .compose(RxSchedulers.<BaseHttpResult<SignCusInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SignCusInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<SignCusInfo> result) {
                        if (result != null)
                            getView().showCusSignInfo(result.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 分享加平台币
     */
    public void requestSharePlatformCData(Map<String, String> params){
        // The share reward goes through getAddShareNumInfo, which the model serves with
        // HomeService.getSharePlatformCurrency, and its Object content is delivered to
        // showAddShareNumInfo.
        getModel().getAddShareNumInfo(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        // As in the other requests, a non-null result with null content still
                        // calls the view, so showAddShareNumInfo must accept null.
                        if (result != null)
                            getView().showAddShareNumInfo(result.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }
}
