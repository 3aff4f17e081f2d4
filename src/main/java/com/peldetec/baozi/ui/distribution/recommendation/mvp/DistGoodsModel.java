/*
 * Serves the distribution goods requests by building DistributionService through the RxManager
 * singleton and calling one service endpoint per contract method. Every method passes the caller's
 * map through unchanged and uses the same base address, so changing that address means editing all
 * six calls. The class keeps no state. The returned Observable is whatever the service method
 * produces, and the presenter subscribes to it.
 */
package com.peldetec.baozi.ui.distribution.recommendation.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.DistributionService;
import com.peldetec.libdata.databean.DisBrandsInfo;
import com.peldetec.libdata.databean.DisListGoodsInfo;
import com.peldetec.libdata.databean.DisRecommendGoodsInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class DistGoodsModel extends BaseModel implements DisGoodsContract.Model {

    /**
     * The contract name differs from the service method it calls, which is getDisRecommendInfo.
     */
    @Override
    public Observable<BaseHttpResult<DisRecommendGoodsInfo>> getDistributionRecommend(Map<String,String> map) {
        // createApi is called again on every request, with the service interface and base address
        // as its only inputs.
        return RxManager.getInstance().createApi(DistributionService.class, "https://android.mall.example/app4_0/")
                .getDisRecommendInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getDisRecommendDeleteInfo(Map<String, String> map) {
        // Forwards the delete parameters to the service's getDisRecommendDeleteInfo.
        return RxManager.getInstance().createApi(DistributionService.class, "https://android.mall.example/app4_0/")
                .getDisRecommendDeleteInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<DisListGoodsInfo>> getDisListGoodsInfo(Map<String,String> map) {
        return RxManager.getInstance().createApi(DistributionService.class,"https://android.mall.example/app4_0/")
                .getDisListGoodsInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<DisListGoodsInfo>> getDisListGoodsnInfo(Map<String, String> map) {
        // Calls the service's separate getDisListGoodsnInfo endpoint, which has the same result
        // type as getDisListGoodsInfo.
        return RxManager.getInstance().createApi(DistributionService.class,"https://android.mall.example/app4_0/")
                .getDisListGoodsnInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<List<DisBrandsInfo>>> getDisBrandsInfo(Map<String,String> map) {
        return RxManager.getInstance().createApi(DistributionService.class,"https://android.mall.example/app4_0/")
                .getDisBrandsInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<List<DisBrandsInfo>>> getDisBrandsnInfo(Map<String, String> map) {
        // Calls the service's separate getDisBrandsnInfo endpoint, which has the same list result
        // type as getDisBrandsInfo.
        return RxManager.getInstance().createApi(DistributionService.class,"https://android.mall.example/app4_0/")
                .getDisBrandsnInfo(map);
    }
}
