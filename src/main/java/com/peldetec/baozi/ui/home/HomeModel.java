/*
 * Implements the home Model by turning each request into a call on a service interface obtained
 * from RxManager, all against the same base address. Each method only builds and returns the
 * Observable and subscribes to nothing. Most calls go to HomeService. getPersonInfo and
 * getMerchantsSettled use PersonalService, and getCollectionGoods uses GoodsService. Several
 * contract names map to differently named service methods, so a maintainer tracing a request must
 * follow the service method name rather than the contract name.
 */
package com.peldetec.baozi.ui.home;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.api.PersonalService;
import com.peldetec.libdata.bean.app.UMessageBean;
import com.peldetec.libdata.bean.home.CustomerWhiteInfo;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.bean.home.HomeLike;
import com.peldetec.libdata.bean.home.HomeNewBean;
import com.peldetec.libdata.bean.home.HomeRankingInfo;
import com.peldetec.libdata.databean.CarNumInfo;
import com.peldetec.libdata.databean.HomePushInfo;
import com.peldetec.libdata.databean.HotSearchInfo;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.databean.PersonInfo;
import com.peldetec.libdata.databean.SecKillInfo;
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Holds no fields: every method calls RxManager.getInstance().createApi with a service class and
 * the shared base address. Whether that returns a reused instance is up to RxManager.
 */
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Override
    public Observable<BaseHttpResult<Object>> collectBannerClickCount(Map<String, Object> params) {
        // The params map is forwarded unchanged, including its Object values.
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://api.shop.example/app4_0/")
                .collectBannerClickCount(params);
    }

    @Override
    public Observable<BaseHttpResult<SecKillInfo>> getHomeSeckill(String userId) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://api.shop.example/app4_0/")
                .getHomeSeckill(userId);
    }

    @Override
    public Observable<BaseHttpResult<UMessageBean>> getMessageCount(String userId) {
        // The contract's getMessageCount is served by the service's getUnreadMessageCount, with
        // userId passed through as given.
        return RxManager.getInstance().createApi(HomeService.class, "https://api.shop.example/app4_0/").getUnreadMessageCount(userId);
    }

    @Override
    public Observable<BaseHttpResult<HomePushInfo>> getHomePush(String userId) {
        // The contract's getHomePush is served by the service's getAppPush.
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://api.shop.example/app4_0/")
                .getAppPush(userId);
    }

    @Override
    public Observable<BaseHttpResult<PersonInfo>> getPersonInfo(String userId) {
        // Uses PersonalService rather than HomeService, with the same base address. The service
        // method is getUserInfos.
        return RxManager.getInstance()
                .createApi(PersonalService.class, "https://api.shop.example/app4_0/")
                .getUserInfos(userId);
    }

    @Override
    public Observable<BaseHttpResult<HotSearchInfo>> getHotSearch(String userId) {
        // userId is passed through unchanged. The hot search list is fetched from HomeService.
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://api.shop.example/app4_0/")
                .getHotSearch(userId);
    }

    @Override
    public Observable<BaseHttpResult<HomeInfo>> getAppHomeInfo(Map<String, String> params) {
        // The presenter's params map goes to the service untouched. No keys are added or checked
        // here.
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://api.shop.example/app4_0/")
                .getAppHomeInfo(params);
    }

    @Override
    public Observable<BaseHttpResult<HomeNewBean>> getAppHomeNewInfo(Map<String, String> params) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://api.shop.example/app4_0/")
                .getAppHomeNewInfo(params);
    }

    @Override
    public Observable<BaseHttpResult<HomeLike>> getAppHomeLiekInfo(Map<String, String> params) {
        // The contract's getAppHomeLiekInfo maps to getAppHomeLike on the service.
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://api.shop.example/app4_0/")
                .getAppHomeLike(params);
    }

    @Override
    public Observable<BaseHttpResult<MerchantNewInfo>> getMerchantsSettled(Map<String, String> params) {
        // Merchant data comes from PersonalService, not HomeService, so a change to that endpoint
        // belongs to the other service interface.
        return RxManager.getInstance()
                .createApi(PersonalService.class, "https://api.shop.example/app4_0/")
                .getMerchantsSettled(params);
    }

    @Override
    public Observable<BaseHttpResult<CarNumInfo>> getCusCartsNum(String customerId) {
        // customerId is passed straight through to the cart count call.
        return RxManager.getInstance().createApi(HomeService.class, "https://api.shop.example/app4_0/").getCusCartsNum(customerId);
    }

    @Override
    public Observable<BaseHttpResult<HomeRankingInfo>> getRedPacketDetails(String customerId) {
        // Red packet details are returned as HomeRankingInfo, the type the contract declares for
        // this call.
        return RxManager.getInstance().createApi(HomeService.class, "https://api.shop.example/app4_0/").getRedPacketDetails(customerId);
    }

    @Override
    public Observable<BaseHttpResult<CustomerWhiteInfo>> getCustomerWhiteInfo(Map<String, String> params) {
        return RxManager.getInstance().createApi(HomeService.class, "https://api.shop.example/app4_0/").getCustomerWhiteInfo(params);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getCollectionGoods(Map<String, String> params) {
        // Collecting goods goes through GoodsService, and params is forwarded unchanged.
        return RxManager.getInstance()
                .createApi(GoodsService.class, "https://api.shop.example/app4_0/")
                .getCollectionGoods(params);
    }

    @Override
    public Observable<BaseHttpResult<Integer>> getLimitTime() {
        // Takes no caller input: AppConstants.T is the only argument passed to the service.
        return RxManager.getInstance().createApi(HomeService.class, "https://api.shop.example/app4_0/").getLimitTime(AppConstants.T);
    }
}
