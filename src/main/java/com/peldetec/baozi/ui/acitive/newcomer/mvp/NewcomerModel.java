/*
 * Implements the new-customer Model: for each call it obtains a service interface through the
 * RxManager singleton's createApi and returns that service's Observable unchanged, leaving
 * scheduling and subscription to the presenter.
 */
package com.peldetec.baozi.ui.acitive.newcomer.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.bean.home.NewCategoryInfo;
import com.peldetec.libdata.bean.home.NewsComerInfo;
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.Map;

public class NewcomerModel extends BaseModel implements NewcomerContract.Model {
    @Override
    public Observable<BaseHttpResult<NewsComerInfo>> getNewComer(Map<String, String> params) {
        // Every call asks RxManager for a service at the same base address, and the params map is
        // passed through exactly as given, with no defaults added here.
        return RxManager.getInstance().createApi(HomeService.class, "https://api.shop.example/app4_0/").getNewComer(params);
    }

    @Override
    public Observable<BaseHttpResult<NewCategoryInfo>> getNewRecruitsExclusiveGoods(Map<String, String> params) {
        return RxManager.getInstance().createApi(HomeService.class, "https://api.shop.example/app4_0/").getNewRecruitsExclusiveGoods(params);

    }

    @Override
    public Observable<BaseHttpResult<Object>> getReceveManyCoupon(Map<String, String> params) {
        return RxManager.getInstance().createApi(HomeService.class, "https://api.shop.example/app4_0/").getReceveManyCoupon(params);

    }

    @Override
    public Observable<BaseHttpResult<Object>> getJoinCar(Map<String, String> params) {
        // Unlike the other three calls, adding to the cart goes through GoodsService and its
        // getjoinToCar method, at the same base address.
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getjoinToCar(params);

    }

}
