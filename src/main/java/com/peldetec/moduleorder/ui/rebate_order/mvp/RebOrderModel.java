/*
 * Supplies the two rebate requests by building a ForumService client through RxManager and passing
 * the map through as request parameters.
 */
package com.peldetec.moduleorder.ui.rebate_order.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.libdata.databean.PubRebOrdersInfo;

import io.reactivex.Observable;

import java.util.Map;

public class RebOrderModel extends BaseModel implements RebOrderContract.Model {

    @Override
    public Observable<BaseHttpResult<PubRebOrdersInfo>> getPublishableRebInfo(Map<String, String> map) {
        // Both methods name the same base address, so a change to it must be made in each.
        return RxManager.getInstance().createApi(ForumService.class ,"https://android.shop.example/app4_0/").getPublishableRebInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getAddRebateInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class ,"https://android.shop.example/app4_0/").getAddRebateInfo(map);
    }
}
