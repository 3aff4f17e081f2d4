/*
 * Implements the contract's data side by forwarding each request to a ForumService endpoint. Every
 * method gets the service from the RxManager singleton through createApi with the same base
 * address, passes its parameter map through unchanged, and returns the Observable without
 * subscribing to it. The class keeps no fields, so each call builds its service and request afresh
 * and no state is shared between calls.
 */
package com.peldetec.baozi.ui.khforum.forumfollowfans.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.MindCustomerInfo;
import com.peldetec.libdata.databean.MineFansInfo;
import com.peldetec.libdata.databean.MineFollowedInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class FollowfansModel extends BaseModel implements FollowfansContract.Model {

    @Override
    public Observable<BaseHttpResult<MineFansInfo>> getMineFansInfo(Map<String, String> param) {
        // The base address is written out separately in each of the ten methods rather than
        // shared. Moving the API to another address means editing every one of them identically,
        // or some requests will go to the old host.
        return RxManager.getInstance().createApi(ForumService.class, "https://api.forum.example/app4_0/").getMineFansInfo(param);
    }

    @Override
    public Observable<BaseHttpResult<MineFollowedInfo>> getMineFollowedInfo(Map<String, String> param) {
        return RxManager.getInstance().createApi(ForumService.class,"https://api.forum.example/app4_0/").getMineFollowedInfo(param);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getfollowCustomer(Map<String, String> param) {
        return RxManager.getInstance().createApi(ForumService.class,"https://api.forum.example/app4_0/").getfollowCustomer(param);
    }

    @Override
    public Observable<BaseHttpResult<FormationBean>> getForummessageList(Map<String, String> param) {
        return RxManager.getInstance().createApi(ForumService.class,"https://api.forum.example/app4_0/").getForummessageList(param);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getclearRemind(Map<String, String> param) {
        return RxManager.getInstance().createApi(ForumService.class,"https://api.forum.example/app4_0/").getclearRemind(param);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getAddCustomerFans(Map<String, String> param) {
        // The contract name and the service method name differ here. This method routes to the
        // service's getAddForumCustomerFans, and that is the call the presenter's
        // requestAddForumCustomerFans ends up making.
        return RxManager.getInstance().createApi(ForumService.class,"https://api.forum.example/app4_0/").getAddForumCustomerFans(param);
    }

    @Override
    public Observable<BaseHttpResult<List<MindCustomerInfo>>> getMindCustomer(Map<String, String> param) {
        return RxManager.getInstance().createApi(ForumService.class, "https://api.forum.example/app4_0/").getMindCustomer(param);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getDelForumCustomerFans(Map<String, String> param) {
        return RxManager.getInstance().createApi(ForumService.class,"https://api.forum.example/app4_0/").getDelForumCustomerFans(param);
    }

    @Override
    public Observable<BaseHttpResult<List<MindCustomerInfo>>> getOtherMindCustomer(Map<String, String> param) {
        return RxManager.getInstance().createApi(ForumService.class, "https://api.forum.example/app4_0/").getOtherMindCustomer(param);
    }

    @Override
    public Observable<BaseHttpResult<MineFansInfo>> getOtherFans(Map<String, String> param) {
        // getOtherFans and getOtherMindCustomer return the same payload types as getMineFansInfo
        // and getMindCustomer, so the View receives identical shapes from either set. Only the
        // endpoint differs.
        return RxManager.getInstance().createApi(ForumService.class,"https://api.forum.example/app4_0/").getOtherFans(param);
    }
}
