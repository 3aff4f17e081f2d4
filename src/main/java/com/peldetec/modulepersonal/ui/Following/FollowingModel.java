/*
 * Creates service proxies through RxManager for one shared base URL and passes the caller's
 * parameter map through unchanged. The followed-shop list comes from PersonalService, and the
 * follow/unfollow call comes from GoodsService. No threading, caching or error handling happens
 * here: the presenter subscribes to the returned observables and handles scheduling.
 */
package com.peldetec.modulepersonal.ui.Following;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.PersonalService;
import com.peldetec.libdata.bean.goods.ShopFlollowInfo;
import com.peldetec.libdata.bean.personal.FollowAllInfo;
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.Map;

public class FollowingModel extends BaseModel implements FollowingContract.Model {
    @Override
    public Observable<BaseHttpResult<FollowAllInfo>> getfollowList(Map<String, String> map) {

        return RxManager.getInstance().createApi(PersonalService.class, "https://api.shop.example/app4_0/")
                .getfollowList(map);
    }

    @Override
    public Observable<BaseHttpResult<ShopFlollowInfo>> getShopFollow(Map<String, String> map) {
        return RxManager.getInstance().createApi(GoodsService.class,"https://api.shop.example/app4_0/")
                .getShopFollow(map);
    }
}
