/*
 * Implements the gift area model by forwarding each request to a service interface obtained from
 * the shared RxManager instance. Every method passes the caller's parameter map through unchanged
 * and returns the service's Observable without adding operators. Threading and subscription are
 * left to the presenter.
 */
package com.peldetec.baozi.ui.acitive.giftArea.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.bean.home.GiftBoxCategoryInfo;
import com.peldetec.libdata.bean.home.GiftBoxGoodsInfo;
import com.peldetec.libdata.bean.home.GiftBoxListInfo;
import com.peldetec.libdata.bean.home.GiftBoxShopsInfo;
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.Map;

public class GiftAreaModel extends BaseModel implements GiftAreaContract.Model {

    /**
     * Category, shop, goods and gift-box list requests go through HomeService. Only the car goods
     * detail request uses GoodsService, and it uses the same base address.
     */
    @Override
    public Observable<BaseHttpResult<GiftBoxCategoryInfo>> getGiftBoxCategory(Map<String, String> map) {
        // createApi is called again on every request rather than being held in a field, so each
        // call asks RxManager for the service anew.
        return RxManager.getInstance().createApi(HomeService.class, "https://android.app-host.example/app4_0/").getGiftBoxCategory(map);
    }

    @Override
    public Observable<BaseHttpResult<GiftBoxShopsInfo>> getGiftBoxShops(Map<String, String> map) {
        return RxManager.getInstance().createApi(HomeService.class, "https://android.app-host.example/app4_0/").getGiftBoxShops(map);
    }

    @Override
    public Observable<BaseHttpResult<GiftBoxGoodsInfo>> getGiftBoxGoods(Map<String, String> map) {
        return RxManager.getInstance().createApi(HomeService.class, "https://android.app-host.example/app4_0/").getGiftBoxGoods(map);
    }

    @Override
    public Observable<BaseHttpResult<GoodsMainInfo>> getCarGoodsDetail(Map<String, String> map) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://android.app-host.example/app4_0/").getCarGoodsDetail(map);
    }

    @Override
    public Observable<BaseHttpResult<GiftBoxListInfo>> getGiftBoxInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(HomeService.class, "https://android.app-host.example/app4_0/").getGiftBoxInfo(map);
    }
}
