/*
 * Implements the sign-in data source by building a HomeService client through the RxManager
 * singleton on every call and invoking the matching service method with the caller's parameter map
 * unchanged. All eleven methods use the same fixed base address, so moving the endpoints means
 * editing each of them. No state is kept between calls; the Observable returned is handed to the
 * presenter, which applies schedulers and subscribes. Method names match the HomeService ones
 * except for the share reward, whose contract name maps to a differently named service call.
 */
package com.peldetec.baozi.ui.signIn.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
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
 * Holds no fields of its own, so one instance can serve every request the presenter makes.
 */
public class SignModel extends BaseModel implements SignContract.Model {

    /**
     * The client is requested again on each call instead of being cached here; any reuse of an
     * underlying client happens inside createApi.
     */
    @Override
    public Observable<BaseHttpResult<SignDayInfo>> getcustomerSign(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getcustomerSign(map);
    }

    /**
     * Returns the SignInfo payload whose nested CalendarBean list is the element type
     * TopChildAdapte renders.
     */
    @Override
    public Observable<BaseHttpResult<SignInfo>> getsignData(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getsignData(map);
    }

    @Override
    public Observable<BaseHttpResult<SignCouponList>> getSignCouponList(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getSignCouponList(map);
    }

    /**
     * The response is typed as Object, so no bean mapping is applied to its content here.
     */
    @Override
    public Observable<BaseHttpResult<Object>> getSignexchangeCoupon(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getSignexchangeCoupon(map);
    }

    @Override
    public Observable<BaseHttpResult<KhSignDetailInfo>> getPlatformCurrencyInfo(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getPlatformCurrencyInfo(map);
    }

    /**
     * Like the coupon exchange, this reward call returns Object content, which the view receives
     * as is.
     */
    @Override
    public Observable<BaseHttpResult<Object>> getAddedReward(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getAddedReward(map);
    }

    @Override
    public Observable<BaseHttpResult<KhGoodsRecordInfo>> getCustomerExchangeDetail(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getCustomerExchangeDetail(map);
    }

    @Override
    public Observable<BaseHttpResult<KhExchangeGoodsInfo>> getPlatformExchangeInfo(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getPlatformExchangeInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<SignKhCoinInfo>> getPlatformCusExchange(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getPlatformCusExchange(map);
    }

    /**
     * The parameter map goes to the service unchanged; this class adds no parameters of its own.
     */
    @Override
    public Observable<BaseHttpResult<SignCusInfo>> getCusSignInfo(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getCusSignInfo(map);
    }

    /**
     * The contract's getAddShareNumInfo is served by HomeService.getSharePlatformCurrency, so
     * renaming either side means updating this mapping.
     */
    @Override
    public Observable<BaseHttpResult<Object>> getAddShareNumInfo(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getSharePlatformCurrency(map);
    }


}
