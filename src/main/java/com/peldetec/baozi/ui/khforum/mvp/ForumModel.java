/*
 * Implements the forum model by turning each call into a request on a ForumService API obtained
 * from the RxManager singleton, all against one fixed base address. Each method forwards its
 * parameter map unchanged and returns the resulting Observable without subscribing. Threading,
 * lifecycle binding and error handling are therefore left to the presenter. The class keeps no
 * state of its own, so its methods can be called in any order.
 */
package com.peldetec.baozi.ui.khforum.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.databean.CusRebateMoneyInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.ForumHomeBannerInfo;
import com.peldetec.libdata.databean.ForumHomeInfo;
import com.peldetec.libdata.databean.ForumHomeNewInfo;
import com.peldetec.libdata.databean.ForumHotInfo;
import com.peldetec.libdata.databean.IntelligentPersonInfo;
import com.peldetec.libdata.databean.RebateOrderInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Holds no fields, and each call asks RxManager for the API object rather than keeping one. The
 * base address is repeated in all eleven methods, so a change to it must be made in each of them.
 */
public class ForumModel extends BaseModel implements ForumContract.Model {
    @Override
    public Observable<BaseHttpResult<ForumHomeInfo>> getHomeForumInfo(Map<String, String> map) {
        // The contract and service names differ here: getHomeForumInfo is served by the service's
        // getForumHomeInfo.
        return RxManager.getInstance().createApi(ForumService.class, "https://api.forum.example/app4_0/").getForumHomeInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumHotInfo>> getHomeForumHotInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://api.forum.example/app4_0/").getHomeForumHotInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<List<IntelligentPersonInfo>>> getIntelligentPerson(Map<String, String> map) {
        // Returns the service Observable directly, so its list content reaches the presenter
        // exactly as the service emits it.
        return RxManager.getInstance().createApi(ForumService.class, "https://api.forum.example/app4_0/").getIntelligentPerson(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getfollowCustomer(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://api.forum.example/app4_0/").getfollowCustomer(map);
    }

    @Override
    public Observable<BaseHttpResult<FollowPostInfo>> getfabulousForumPost(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://api.forum.example/app4_0/").getfabulousForumPost(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumMessageBean>> getForumMessageInfo(Map<String, String> map) {
        // The message info comes from the service's getCustomerRemind, not from a method with a
        // matching name, so a search by name will miss this link.
        return RxManager.getInstance().createApi(ForumService.class, "https://api.forum.example/app4_0/").getCustomerRemind(map);
    }

    @Override
    public Observable<BaseHttpResult<RebateOrderInfo>> getRebateListInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://api.forum.example/app4_0/").getRebateListInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<CusRebateMoneyInfo>> getCustomerRebateInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://api.forum.example/app4_0/").getCustomerRebateInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumHomeBannerInfo>> getForumBanner(Map<String, String> map) {
        // Banner data is served by the service's getForumHomeBanner.
        return RxManager.getInstance().createApi(ForumService.class, "https://api.forum.example/app4_0/").getForumHomeBanner(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumHomeNewInfo>> getForumHome(Map<String, String> map) {
        // getForumHome is served by the service's getForumHomeList, and the presenter reaches it
        // through requestFormHomeData.
        return RxManager.getInstance().createApi(ForumService.class, "https://api.forum.example/app4_0/").getForumHomeList(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getDelForumCustomerFans(Map<String, String> map) {
        // The result content is untyped Object, which the presenter passes to the view unchanged.
        return RxManager.getInstance().createApi(ForumService.class, "https://api.forum.example/app4_0/").getDelForumCustomerFans(map);
    }
}
