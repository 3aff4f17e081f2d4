/*
 * Implements each contract request by getting a DistributionService API for one fixed base URL
 * from the RxManager singleton. It then calls the method of the same name with the caller's
 * parameter map unchanged. It holds no state, so any instance can serve any number of calls. The
 * base URL string is repeated in all six methods, so changing the host means editing each one.
 */
package com.peldetec.baozi.ui.distribution.home.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.DistributionService;
import com.peldetec.libdata.databean.DisCustomerInfo;
import com.peldetec.libdata.databean.DisHomeInfo;
import com.peldetec.libdata.databean.DisRecommendInfo;
import com.peldetec.libdata.databean.DisRecordInfo;
import com.peldetec.libdata.databean.DisShareInfo;
import com.peldetec.libdata.databean.DisrankingListInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Model层
 */
public class DistributionModel extends BaseModel implements DistributionContract.Model {

    /**
     * Asks RxManager for the service on every call and returns that service's Observable without
     * adding operators.
     */
    @Override
    public Observable<BaseHttpResult<DisHomeInfo>> getHomeDistribution(Map<String, String> map) {
        return RxManager.getInstance().createApi(DistributionService.class, "https://android.shop.example/app4_0/").getHomeDistribution(map);
    }

    @Override
    public Observable<BaseHttpResult<DisRecommendInfo>> getRecommendDistribution(Map<String, String> map) {
        return RxManager.getInstance().createApi(DistributionService.class, "https://android.shop.example/app4_0/").getRecommendDistribution(map);
    }

    /**
     * The ranking result wraps a list, matching the List type that showRankinglist expects.
     */
    @Override
    public Observable<BaseHttpResult<List<DisrankingListInfo>>> getRankinglist(Map<String, String> map) {
        return RxManager.getInstance().createApi(DistributionService.class, "https://android.shop.example/app4_0/").getRankinglist(map);
    }

    @Override
    public Observable<BaseHttpResult<DisShareInfo>> getDisShareInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(DistributionService.class, "https://android.shop.example/app4_0/").getDisShareInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<DisRecordInfo>> getDisRecordinfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(DistributionService.class, "https://android.shop.example/app4_0/").getDisRecordinfo(map);
    }

    @Override
    public Observable<BaseHttpResult<DisCustomerInfo>> getCustomerInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(DistributionService.class, "https://android.shop.example/app4_0/").getCustomerInfo(map);
    }
}
