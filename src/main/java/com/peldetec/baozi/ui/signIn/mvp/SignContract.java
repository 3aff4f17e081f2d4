/*
 * Declares the contract between the sign-in screen, its presenter and its data source. Each Model
 * method takes a map of request parameters and returns an Observable of BaseHttpResult wrapping
 * one response type. The View has a matching show method that takes the same type, and the
 * presenter calls it with the unwrapped content. Three operations carry Object as their payload,
 * so their view callbacks receive the response content without a typed bean.
 */
package com.peldetec.baozi.ui.signIn.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.home.KhExchangeGoodsInfo;
import com.peldetec.libdata.bean.home.KhGoodsRecordInfo;
import com.peldetec.libdata.bean.home.KhSignDetailInfo;
import com.peldetec.libdata.bean.home.SignCouponList;
import com.peldetec.libdata.bean.home.SignCusInfo;
import com.peldetec.libdata.bean.home.SignDayInfo;
import com.peldetec.libdata.bean.home.SignInfo;
import com.peldetec.libdata.bean.home.SignKhCoinInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Describe：签到
 */
public interface SignContract {
    /**
     * Each show method receives the content of a successful response and can receive null, since
     * the presenter passes getContent through unchecked; failures reach the view through showError
     * instead of these methods.
     */
    interface View extends IView {
        //用户签到明细
        void showcustomerSign(SignDayInfo info);

        //签到列表
        void showsignData(SignInfo info);

        //签到奖励券列表
        void showSignCouponList(SignCouponList info);

        //兑换奖励券
        void showSignexchangeCoupon(Object info);

        //平台币明细
        void showPlatformCurrencyInfo(KhSignDetailInfo info);

        //奖励入账
        void showAddedReward(Object info);

        //用户兑换商品记录
        void showCustomerExchangeDetail(KhGoodsRecordInfo info);

        //平台兑换商品列表
        void showPlatformExchangeInfo(KhExchangeGoodsInfo info);

        //用户平台币兑换信息
        void showPlatformCusExchange(SignKhCoinInfo info);

        //用户签到信息
        void showCusSignInfo(SignCusInfo info);

        //分享加平台币
        void showAddShareNumInfo(Object info);
    }

    /**
     * Every call takes a string-to-string parameter map and returns the response still wrapped in
     * BaseHttpResult, leaving the choice of endpoint and base address to the implementation.
     */
    interface Model extends IModel {
        //用户签到明细
        Observable<BaseHttpResult<SignDayInfo>> getcustomerSign(Map<String, String> map);

        //签到列表
        Observable<BaseHttpResult<SignInfo>> getsignData(Map<String, String> map);

        //签到奖励券列表
        Observable<BaseHttpResult<SignCouponList>> getSignCouponList(Map<String, String> map);

        //兑换奖励券
        Observable<BaseHttpResult<Object>> getSignexchangeCoupon(Map<String, String> map);

        //平台币明细
        Observable<BaseHttpResult<KhSignDetailInfo>> getPlatformCurrencyInfo(Map<String, String> map);

        //奖励入账
        Observable<BaseHttpResult<Object>> getAddedReward(Map<String, String> map);

        //用户兑换商品记录
        Observable<BaseHttpResult<KhGoodsRecordInfo>> getCustomerExchangeDetail(Map<String, String> map);

        //平台兑换商品列表
        Observable<BaseHttpResult<KhExchangeGoodsInfo>> getPlatformExchangeInfo(Map<String, String> map);

        //用户平台币兑换信息
        Observable<BaseHttpResult<SignKhCoinInfo>> getPlatformCusExchange(Map<String, String> map);

        //用户签到信息
        Observable<BaseHttpResult<SignCusInfo>> getCusSignInfo(Map<String, String> map);

        //分享加平台币
        Observable<BaseHttpResult<Object>> getAddShareNumInfo(Map<String, String> map);

    }
}
