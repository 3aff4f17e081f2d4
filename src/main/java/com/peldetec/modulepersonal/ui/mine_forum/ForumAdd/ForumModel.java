/*
 * Implements the forum model by getting a service from RxManager against one shared base address
 * on every call and delegating to the matching endpoint method. Most calls go through
 * ForumService, and the goods search goes through GoodsService. The Observable is returned without
 * subscribing and without choosing schedulers, so nothing is sent until the presenter subscribes.
 * The class keeps no state of its own, so its methods can be called in any order.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.libdata.bean.forum.ForumAddBean;
import com.peldetec.libdata.bean.forum.ForumBannerBean;
import com.peldetec.libdata.bean.forum.ForumCountBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.bean.forum.ForumMineBean;
import com.peldetec.libdata.bean.forum.ForumShareBean;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.bean.forum.ForumlistBean;
import com.peldetec.libdata.bean.goods.SearchGoodsBean;
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;

public class ForumModel extends BaseModel implements ForumContract.Model {


    @Override
    public Observable<BaseHttpResult<Object>> getIssueInfo(Map<String, String> map) {
        // Each call asks RxManager for the service again instead of keeping it in a field.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getIssueInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumlistBean>> getForumlistInfo(@FieldMap Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getforumList(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumfabulousInfo>> getfabulousInfo(Map<String, String> map) {
        // The service method here is getfabulousPost, which does not share this method's name.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getfabulousPost(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumShareBean>> getshareInfo(Map<String, String> map) {
        // Delegates to the service method getSharecontent.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getSharecontent(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getshareSucInfo(Map<String, String> map) {
        // Delegates to getShareSuc, whose result has no typed payload and is passed on as Object.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getShareSuc(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumMessageBean>> getForumMessageInfo(Map<String, String> map) {
        // Forum message info is served by the service method getCustomerRemind.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getCustomerRemind(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumBannerBean>> getForumBannerInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getForumBanner(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumMineBean>> getForumMineList(Map<String, String> map) {
        // Passes the same parameter map straight through to the service method of the same name.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getForumMineList(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getForumdDel(Map<String, String> map) {
        // Delegates to getForumdDel, whose reply has no typed payload and is passed on as Object.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getForumdDel(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumCountBean>> getForumdCount(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getForumdCount(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumAddBean>> getReleasePost(Map<String, String> map) {
        // Delegates to getReleasePost, whose reply is typed as ForumAddBean.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getReleasePost(map);
    }

    @Override
    public Observable<BaseHttpResult<SearchGoodsBean>> getSearchFormGoodsInfo(Map<String, String> map) {
        // This is the only call that uses GoodsService instead of ForumService, delegating to its
        // getNewSearchFormWord method.
        return RxManager.getInstance().createApi(GoodsService.class,"https://android.shop.example/app4_0/").getNewSearchFormWord(map);
    }
}
