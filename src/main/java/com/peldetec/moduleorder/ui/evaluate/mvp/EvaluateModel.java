/*
 * Implements the review Model by getting an OrderService client from the RxManager singleton for
 * one fixed base address. Each method hands the caller's parameter map to the service method of
 * the same name and returns its Observable. The class holds no fields, and each method calls
 * createApi itself.
 */
package com.peldetec.moduleorder.ui.evaluate.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.order.EvaluateAddOrderInfo;
import com.peldetec.libdata.bean.order.EvaluateOrderInfo;
import com.peldetec.libdata.net.OrderService;

import io.reactivex.Observable;

import java.util.Map;

public class EvaluateModel extends BaseModel implements EvaluateContract.Model {
    @Override
    public Observable<BaseHttpResult<EvaluateOrderInfo>> getIntoOrderComment(Map<String, String> map) {
        // The same base address is written out in all four methods, so a change to it has to be
        // made in every one of them.
        return RxManager.getInstance().createApi(OrderService.class,
                "https://api.shop.example/app4_0/").getIntoOrderComment(map);
    }

    @Override
    public Observable<BaseHttpResult<EvaluateAddOrderInfo>> getIntoOrderChaseComment(Map<String, String> map) {
        return RxManager.getInstance().createApi(OrderService.class,
                "https://api.shop.example/app4_0/").getIntoOrderChaseComment(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getCommitComment(Map<String, String> map) {
        return RxManager.getInstance().createApi(OrderService.class,
                "https://api.shop.example/app4_0/").getCommitComment(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getchaseComment(Map<String, String> map) {
        return RxManager.getInstance().createApi(OrderService.class,
                "https://api.shop.example/app4_0/").getchaseComment(map);
    }
}
