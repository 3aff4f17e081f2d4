/*
 * Wraps four goods-service requests for the evaluation screen behind the EvaluateContract.Model
 * interface. Each method gets a GoodsService client from RxManager for the same base URL, passes
 * the caller's parameter map on untouched and returns the resulting Observable. The caller then
 * decides when to subscribe and how to handle the result.
 */
package com.peldetec.modulegoods.ui.evaluate_list;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.EvaluateListBean;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.Map;

public class EvaluatelModel extends BaseModel implements EvaluateContract.Model{



    @Override
    public Observable<BaseHttpResult<EvaluateListBean>> getEvaluateInfo(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getEvaluateInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getCollectionGoods(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getCollectionGoods(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getJoinToCar(Map<String, String> map) {
        // The interface method and the service method differ in letter case; this one forwards to
        // getjoinToCar.
        return RxManager.getInstance()
                .createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getjoinToCar(map);
    }

    @Override
    public Observable<BaseHttpResult<GoodsBalanceInfo3>> getSingleBalance(Map<String, String> map) {
        // Backed by the service's getSingleNewBalance endpoint, not by one named getSingleBalance.
        return RxManager.getInstance()
                .createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getSingleNewBalance(map);
    }
}
