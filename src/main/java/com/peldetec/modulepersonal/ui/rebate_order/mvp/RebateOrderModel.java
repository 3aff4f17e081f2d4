/*
 * Supplies the contract's data calls as Observables of BaseHttpResult. Each one asks the RxManager
 * singleton for a service interface bound to one shared base URL, then calls the matching service
 * method with the arguments unchanged. Five calls go through ForumService, two through TeamService
 * and one through HomeService. No subscription or threading happens here; the presenter adds
 * schedulers and observers.
 */
package com.peldetec.modulepersonal.ui.rebate_order.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.api.TeamService;
import com.peldetec.libdata.bean.home.HomeLike;
import com.peldetec.libdata.databean.GroupLevelInfo;
import com.peldetec.libdata.databean.MineRebateOrderInfo;
import com.peldetec.libdata.databean.RebateOrderDetailInfo;
import com.peldetec.libdata.databean.RebatePayInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Keeps no fields and asks RxManager for its service on every call, so one instance can serve any
 * number of requests.
 */
public class RebateOrderModel extends BaseModel implements RebateOrderContract.Model {

    @Override
    public Observable<BaseHttpResult<MineRebateOrderInfo>> getMineRebateListInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getMineRebateListInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getDeleteRebateInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getDeleteRebateInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<RebateOrderDetailInfo>> getRebateDetailInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getRebateDetailInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<RebatePayInfo>> getPayDetailInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getPayDetailInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getJoinInfo(String content, String id) {
        // The two string arguments reach TeamService.getGroupJoin in the same order; the
        // presenter's requestJoinInfo fills them with its id and parentid.
        return RxManager.getInstance().createApi(TeamService.class, "https://android.shop.example/app4_0/").getGroupJoin(content, id);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getRebateOrderToForum(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getRebateOrderToForum(map);
    }

    @Override
    public Observable<BaseHttpResult<GroupLevelInfo>> getGroupLevel(String token, String content) {
        // token and content are forwarded in order to TeamService.getGroupLevel.
        return RxManager.getInstance().createApi(TeamService.class, "https://android.shop.example/app4_0/").getGroupLevel(token, content);
    }

    @Override
    public Observable<BaseHttpResult<HomeLike>> getAppHomeLiekInfo(Map<String, String> map) {
        // The contract's getAppHomeLiekInfo maps onto HomeService.getAppHomeLike with the map
        // untouched.
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/").getAppHomeLike(map);
    }

}
