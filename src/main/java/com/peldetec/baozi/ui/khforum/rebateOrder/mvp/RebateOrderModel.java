/*
 * Implements the rebate Model by turning each call into a request on the ForumService API. Every
 * method asks the RxManager singleton for a service bound to one shared base URL and passes the
 * parameter map unchanged to the ForumService method of the same name. No threading, error
 * handling or caching is added in this class; the presenter composes schedulers and subscribes.
 */
package com.peldetec.baozi.ui.khforum.rebateOrder.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.libdata.databean.CusRebateMoneyInfo;
import com.peldetec.libdata.databean.RebateAllInfo;
import com.peldetec.libdata.databean.RebateOrderInfo;

import io.reactivex.Observable;

import java.util.Map;

public class RebateOrderModel extends BaseModel implements RebateOrderContract.Model{
    @Override
    public Observable<BaseHttpResult<RebateOrderInfo>> getRebateListInfo(Map<String, String> mapParams) {
        // The base URL string is repeated in each of the five methods, so changing the endpoint
        // root means editing every call.
        return RxManager.getInstance().createApi(ForumService.class,"https://android.shop-api.example/app4_0/").getRebateListInfo(mapParams);
    }

    @Override
    public Observable<BaseHttpResult<RebateAllInfo>> getRebateAllInfo(Map<String, String> mapParams) {
        return RxManager.getInstance().createApi(ForumService.class,"https://android.shop-api.example/app4_0/").getRebateAllInfo(mapParams);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getAddRebateInfo(Map<String, String> mapParams) {
        return RxManager.getInstance().createApi(ForumService.class,"https://android.shop-api.example/app4_0/").getAddRebateInfo(mapParams);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getfollowCustomer(Map<String, String> mapParams) {
        return RxManager.getInstance().createApi(ForumService.class,"https://android.shop-api.example/app4_0/").getfollowCustomer(mapParams);
    }

    @Override
    public Observable<BaseHttpResult<CusRebateMoneyInfo>> getCustomerRebateInfo(Map<String, String> mapParams) {
        return RxManager.getInstance().createApi(ForumService.class,"https://android.shop-api.example/app4_0/").getCustomerRebateInfo(mapParams);
    }
}
