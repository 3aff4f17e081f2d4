/*
 * Implements the team welfare Model. Each method asks RxManager for an API object built from a
 * service interface and the same base URL, then returns that interface's Observable unchanged.
 * Three calls use TeamService and two use GoodsService. Arguments are passed straight through,
 * with no checks or changes.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamWelfare;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.TeamService;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.databean.CouponCenterInfo;
import com.peldetec.libdata.databean.CouponNumInfo;
import com.peldetec.libdata.mybean.CouponTypeInfo;
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.Map;

public class TeamWelfareModel extends BaseModel implements TeamWelfareContract.Model {

    /**
     * 获取我的优惠卷的个数的
     */
    @Override
    public Observable<BaseHttpResult<CouponNumInfo>> getCouponNumInfo(String token) {
        // The token is forwarded unchanged. An empty or null token reaches the service as given.
        return RxManager.getInstance().createApi(TeamService.class, "https://api.example/app4_0/").getCouponNumInfo(token);
    }

    /**
     * 根据国家查询可领取优惠券单数
     */
    @Override
    public Observable<BaseHttpResult<CouponTypeInfo>> getCountryArea(String token) {
        return RxManager.getInstance().createApi(TeamService.class, "https://api.example/app4_0/").getCountryArea(token);
    }

    /**
     * 获取优惠券中心列表
     */
    @Override
    public Observable<BaseHttpResult<CouponCenterInfo>> getCouponCenter(Map<String, String> data) {
        return RxManager.getInstance().createApi(TeamService.class, "https://api.example/app4_0/").getCouponCenter(data);
    }

    /**
     * 领取优惠券
     */
    @Override
    public Observable<BaseHttpResult<Object>> getRecivedCoupon(Map<String, String> data) {
        // The contract name getRecivedCoupon maps here onto GoodsService.getReceiveCouponAction,
        // so a search for one name will not find the other.
        return RxManager.getInstance().createApi(GoodsService.class,"https://api.example/app4_0/").getReceiveCouponAction(data);
    }

    /**
     * This lists the user's coupons through GoodsService, not TeamService, passing the query map
     * unchanged.
     */
    @Override
    public Observable<BaseHttpResult<ShopCollarCouponInfo>> getcollarCoupon(Map<String, String> data) {
        return RxManager.getInstance().createApi(GoodsService.class,"https://api.example/app4_0/").getcollarCoupon(data);
    }
}
