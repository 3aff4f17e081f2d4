/*
 * Implements the purchase model. For each call it builds a GoodsService client through the
 * RxManager singleton and forwards the parameter map to the service method of the same name. Every
 * method uses the same base address and returns the service Observable unchanged, so scheduling,
 * subscription and error handling are left to the caller.
 */
package com.peldetec.modulegoods.ui.purchase.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.PurchaseCodeData;
import com.peldetec.libdata.bean.goods.PurchaseCodeInfo;
import com.peldetec.libdata.bean.goods.PurchaseCodeShareData;
import com.peldetec.libdata.bean.goods.PurchaseGoodDetailInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodHistoryInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodTypeInfo;
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class PurchaseModel extends BaseModel implements PurchaseContract.Model{
    @Override
    public Observable<BaseHttpResult<List<PurchaseGoodTypeInfo>>> getFreeShoppinglist(Map<String, String> map) {
        // The base address is written separately in each of the six methods, so pointing at
        // another server means changing every copy.
        String url = "https://api.shop.example/app4_0/";
        // The Observable is returned as is; the presenter adds schedulers and subscribes to it.
        return RxManager.getInstance().createApi(GoodsService.class, url).getFreeShoppinglist(map);
    }

    @Override
    public Observable<BaseHttpResult<PurchaseCodeShareData>> getShareFreeShopping(Map<String, String> map) {
        String url = "https://api.shop.example/app4_0/";
        return RxManager.getInstance().createApi(GoodsService.class, url).getShareFreeShopping(map);
    }

    @Override
    public Observable<BaseHttpResult<PurchaseCodeData>> getJoinFreeShoppingAction(Map<String, String> map) {
        String url = "https://api.shop.example/app4_0/";
        return RxManager.getInstance().createApi(GoodsService.class, url).getJoinFreeShoppingAction(map);
    }

    @Override
    public Observable<BaseHttpResult<PurchaseGoodHistoryInfo>> getFreeShoppingHistorylist(Map<String, String> map) {
        String url = "https://api.shop.example/app4_0/";
        return RxManager.getInstance().createApi(GoodsService.class, url).getFreeShoppingHistorylist(map);
    }

    @Override
    public Observable<BaseHttpResult<PurchaseGoodDetailInfo>> getFreeShoppingDetail(Map<String, String> map) {
        String url = "https://api.shop.example/app4_0/";
        return RxManager.getInstance().createApi(GoodsService.class, url).getFreeShoppingDetail(map);
    }

    @Override
    public Observable<BaseHttpResult<List<PurchaseCodeInfo>>> getFreeShoppingCodeList(Map<String, String> map) {
        // The code list is returned as a wrapped list of PurchaseCodeInfo, one entry per code.
        String url = "https://api.shop.example/app4_0/";
        return RxManager.getInstance().createApi(GoodsService.class, url).getFreeShoppingCodeList(map);
    }

}
