/*
 * Maps each contract call to the matching GoodsService request. The API is obtained from RxManager
 * against one fixed base URL on every call, and the query map is passed through unchanged. The
 * returned Observable is subscribed to by CouponPresenter.
 */
package com.peldetec.modulepersonal.ui.coupons;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.UsableCouponsInfo;
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.Map;

public class CouponModel extends BaseModel implements CouponContract.Model {
    @Override
    public Observable<BaseHttpResult<UsableCouponsInfo>> getUsableCoupons(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop.example/app4_0/").getUsableCoupons(params);
    }

    @Override
    public Observable<BaseHttpResult<UsableCouponsInfo>> getCloseCoupons(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop.example/app4_0/").getCloseCoupons(params);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getDelCoupons(Map<String, String> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://shop.example/app4_0/").getDelCoupons(params);
    }
}
