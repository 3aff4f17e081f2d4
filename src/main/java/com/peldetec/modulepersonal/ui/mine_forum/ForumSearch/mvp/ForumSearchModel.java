/*
 * Implements the search screen's Model by turning each request into a ForumService call. Every
 * method fetches the RxManager singleton, asks it for a ForumService API bound to one shared base
 * URL, and returns that endpoint's Observable unchanged. No parameters are added or checked here,
 * so the map given by the presenter is exactly what the endpoint receives. Subscribing, scheduling
 * and error handling are left to the caller.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.libdata.bean.forum.ForumSearchBean;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.databean.MoreCustomerInfo;
import com.peldetec.libdata.databean.MoreForumInfo;

import io.reactivex.Observable;

import java.util.Map;

public class ForumSearchModel extends BaseModel implements ForumSearchContract.Model {
    @Override
    public Observable<BaseHttpResult<ForumSearchBean>> getForummessearch(Map<String,String> t) {
        return RxManager.getInstance()
                .createApi(ForumService.class,"https://api.shop.example/app4_0/")
                .getForumSearch(t);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getfollowCustomer(Map<String, String> t) {
        return RxManager.getInstance()
                .createApi(ForumService.class,"https://api.shop.example/app4_0/")
                .getfollowCustomer(t);
    }

    /**
     * Contract and service names differ for three calls: getForummessearch maps to getForumSearch,
     * getfabulousInfo to getfabulousPost, and getForumMore to getSearchMorePost. Keep these pairs
     * in step when renaming either side.
     */
    @Override
    public Observable<BaseHttpResult<ForumfabulousInfo>> getfabulousInfo(Map<String, String> t) {
        return RxManager.getInstance()
                .createApi(ForumService.class,"https://api.shop.example/app4_0/")
                .getfabulousPost(t);
    }

    @Override
    public Observable<BaseHttpResult<MoreCustomerInfo>> getMoreCustomer(Map<String, String> t) {
        return RxManager.getInstance()
                .createApi(ForumService.class,"https://api.shop.example/app4_0/")
                .getMoreCustomer(t);
    }


    @Override
    public Observable<BaseHttpResult<Object>> getReportPost(Map<String, String> t) {
        return RxManager.getInstance()
                .createApi(ForumService.class,"https://api.shop.example/app4_0/")
                .getReportPost(t);
    }

    @Override
    public Observable<BaseHttpResult<MoreForumInfo>> getForumMore(Map<String, String> t) {
        return RxManager.getInstance()
                .createApi(ForumService.class,"https://api.shop.example/app4_0/")
                .getSearchMorePost(t);
    }

    /**
     * The base URL is written out in every method, so moving to another host means changing all
     * seven copies.
     */
    @Override
    public Observable<BaseHttpResult<Object>> getDelForumCustomerFans(Map<String, String> t) {
        return RxManager.getInstance()
                .createApi(ForumService.class,"https://api.shop.example/app4_0/")
                .getDelForumCustomerFans(t);
    }
}
