/*
 * Fulfils the logistics request by getting an OrderService client from RxManager for a fixed base
 * address and calling its getOrderLogistics with the caller's map.
 */
package com.peldetec.moduleorder.ui.order_detail.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.order.OrderLogisticsInfo;
import com.peldetec.libdata.net.OrderService;

import io.reactivex.Observable;

import java.util.Map;

public class OrderLogisticsModel extends BaseModel implements OrderLogisticsContract.Model {

    @Override
    public Observable<BaseHttpResult<OrderLogisticsInfo>> getOrderLogisticsInfo(Map<String,String> map) {
        // The map goes through unchanged, so the caller must fill in every request parameter.
        return RxManager.getInstance().createApi(OrderService.class,"https://android.shop.example/app4_0/")
                .getOrderLogistics(map);
    }


}
