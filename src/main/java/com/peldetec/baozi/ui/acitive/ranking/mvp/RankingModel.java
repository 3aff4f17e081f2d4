/*
 * Builds a HomeService API client for one fixed base address through RxManager on each call and
 * returns that call's observable without subscribing. RankingfPresenter does the subscribing and
 * scheduling, and the parameter map is passed through unchanged.
 */
package com.peldetec.baozi.ui.acitive.ranking.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.bean.home.RankingListInfo;
import com.peldetec.libdata.bean.home.SpikeGoods;

import io.reactivex.Observable;

import java.util.Map;

public class RankingModel extends BaseModel implements RankingContract.Model {
    @Override
    public Observable<BaseHttpResult<RankingListInfo>> getRankingList(Map<String, String> map) {
        // A client is requested from RxManager on every call rather than held in a field here.
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/").getRankingList(map);
    }
    @Override
    public Observable<BaseHttpResult<SpikeGoods>> getActivityGoods(Map<String, String> map) {
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/").getActivityGoods(map);
    }
}
