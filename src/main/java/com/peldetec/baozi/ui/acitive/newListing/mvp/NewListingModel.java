/*
 * Builds the HomeService API through RxManager and returns the Observable for each request without
 * subscribing to it. The presenter adds the schedulers and subscribes.
 */
package com.peldetec.baozi.ui.acitive.newListing.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.bean.home.NewListingInfo;
import com.peldetec.libdata.bean.home.SpikeGoods;

import io.reactivex.Observable;

import java.util.Map;

public class NewListingModel extends BaseModel implements NewListingContract.Model {

    @Override
    public Observable<BaseHttpResult<NewListingInfo>> getNewListing(Map<String, String> map) {
        // Both methods pass the same base address to createApi, so moving to another server means
        // changing both lines.
        return RxManager.getInstance().createApi(HomeService.class,"https://android.shop.example/app4_0/").getNewListing(map);
    }

    @Override
    public Observable<BaseHttpResult<SpikeGoods>> getActivityGoods(Map<String, String> map) {
        return RxManager.getInstance().createApi(HomeService.class,"https://android.shop.example/app4_0/").getActivityGoods(map);
    }
}
