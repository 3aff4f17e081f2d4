/*
 * Implements the spike model by getting a HomeService client from the shared RxManager singleton
 * for one fixed base URL. Each method forwards the parameter map unchanged to the service method
 * of the same name.
 */
package com.peldetec.baozi.ui.acitive.spike.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.bean.home.SpikeGoods;
import com.peldetec.libdata.bean.home.SpikeTime;

import io.reactivex.Observable;

import java.util.Map;

public class SpikeModel extends BaseModel implements SpikeContract.Model {

    @Override
    public Observable<BaseHttpResult<SpikeTime>> getSpikeTime(Map<String, String> params) {
        // A client is requested from RxManager on each call rather than kept in a field. The
        // Observable is returned without being subscribed to, and the presenter does the
        // subscribing.
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getSpikeTime(params);
    }

    @Override
    public Observable<BaseHttpResult<SpikeGoods>> getActivityGoods(Map<String, String> params) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getActivityGoods(params);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getcomplainGoodsg(Map<String, String> params) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getcomplainGoodsg(params);
    }
}
