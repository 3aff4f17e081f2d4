/*
 * Implements the join-group Model. Each method asks RxManager for an OrderService client on the
 * same fixed base URL, passes the caller's params map straight to one service method, and returns
 * that method's Observable unchanged. No state is kept between calls, because a client is obtained
 * anew every time.
 */
package com.peldetec.moduleorder.ui.join_group.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.order.JoinGroupBean;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.net.OrderService;

import io.reactivex.Observable;

import java.util.Map;

public class JoinGroupModel extends BaseModel implements JoinGroupContract.Model {

    @Override
    public Observable<BaseHttpResult<JoinGroupBean>> getJoinGroupList(Map<String, Object> params) {
        return RxManager.getInstance().createApi(OrderService.class, "https://android.shop.example/app4_0/").getJoinGroupList(params);
    }

    @Override
    public Observable<BaseHttpResult<PayBean2>> waitPay(Map<String, String> params) {
        // waitPay is served by the service's getorderPay method, so a search for the endpoint has
        // to use that name.
        return RxManager.getInstance().createApi(OrderService.class, "https://android.shop.example/app4_0/").getorderPay(params);
    }

    @Override
    public Observable<BaseHttpResult<OrderDetailInfo>> getJoinGroupDetail(Map<String, String> params) {
        // The join-group detail reuses the service's general getMineOrderDetail request and
        // returns OrderDetailInfo.
        return RxManager.getInstance().createApi(OrderService.class,"https://android.shop.example/app4_0/").getMineOrderDetail(params);
    }

    @Override
    public Observable<BaseHttpResult<OrderNewDetailInfo>> getJoinGroupUnpayDetail(Map<String, String> params) {
        // The unpaid variant calls a different service method and yields OrderNewDetailInfo, a
        // different type from the paid detail call.
        return RxManager.getInstance().createApi(OrderService.class,"https://android.shop.example/app4_0/").getUnpayOrderDeatil(params);
    }

}
