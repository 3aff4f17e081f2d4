/*
 * Implements the discount-area Model by building a HomeService API from RxManager and passing the
 * caller's parameter map to the matching endpoint. It returns the Observable without subscribing,
 * so the presenter chooses the scheduling and subscribes.
 */
package com.peldetec.baozi.ui.discount_area.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.bean.home.AdventGoodsBean;
import com.peldetec.libdata.bean.home.JoinGroupGoodsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class DiscountAreaModel extends BaseModel implements DiscountAreaContract.Model {
    @Override
    public Observable<BaseHttpResult<List<AdventGoodsBean>>> requestAdventGoods(Map<String, Object> map) {
        // Both methods build the API against the same fixed base address, so a change to that
        // address must be made in both places.
        return RxManager.getInstance().
                createApi(HomeService.class, "https://android.shop.example/app4_0/").
                getAdventGoods(map);
    }

    @Override
    public Observable<BaseHttpResult<List<JoinGroupGoodsBean>>> requestJoinGroupGoods(Map<String, Object> map) {
        return RxManager.getInstance().
                createApi(HomeService.class, "https://android.shop.example/app4_0/").
                getJoinGroupGoods(map);
    }
}
