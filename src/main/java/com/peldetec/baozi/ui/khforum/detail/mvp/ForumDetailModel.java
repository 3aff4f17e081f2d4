/*
 * Implements the Model half of the forum detail contract by turning each call into a request on
 * ForumService. Every method asks the RxManager singleton for a ForumService built against one
 * fixed base URL. It then returns the Observable from the chosen service method without
 * subscribing, transforming it or handling errors; scheduling, subscription and error reporting
 * all happen in ForumDetailPresenter. The class holds no fields, so its calls share no state here
 * beyond whatever RxManager keeps.
 */
package com.peldetec.baozi.ui.khforum.detail.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.FormLangNumberInfo;
import com.peldetec.libdata.databean.FormTranslationLangInfo;
import com.peldetec.libdata.databean.ForumComResultInfo;
import com.peldetec.libdata.databean.ForumCommentChildInfo;
import com.peldetec.libdata.databean.ForumCommentListInfo;
import com.peldetec.libdata.databean.ForumDetialNewInfo;
import com.peldetec.libdata.databean.ForumShareInfo;
import com.peldetec.libdata.databean.ForumShareOrderInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Every method repeats the same createApi call with the same service interface and base URL.
 * Changing the endpoint root or the service type therefore means editing each method.
 */
public class ForumDetailModel extends BaseModel implements ForumDetailContract.Model {


    @Override
    public Observable<BaseHttpResult<ForumDetialNewInfo>> getforumNewDetail(Map<String, String> map) {
        // createApi is called afresh on every request; whether a service instance is reused across
        // calls is decided inside RxManager, not here.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getforumNewDetail(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumShareOrderInfo>> getshareOrderList(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getshareOrderList(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumCommentListInfo>> getPostDetailsCommentList(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getPostDetailsCommentList(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumCommentChildInfo>> getCommentChildList(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getCommentChildList(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumShareInfo>> getforumShare(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getforumShare(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getforumIncSharePost(Map<String, String> map) {
        // The content is typed Object, so callers get no typed fields from this response, only the
        // wrapper's success or failure.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getforumIncSharePost(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumComResultInfo>> getforumCommentPost(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getforumCommentPost(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumComResultInfo>> getforumReplyComment(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getforumReplyComment(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getfollowCustomer(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getfollowCustomer(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumfabulousInfo>>getfabulousComment(Map<String, String> map) {
        // This content type, ForumfabulousInfo, comes from the bean.forum package, while every
        // other content type in this class comes from databean.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getfabulousComment(map);
    }

    @Override
    public Observable<BaseHttpResult<FollowPostInfo>> getfabulousForumPost(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getfabulousForumPost(map);
    }


    @Override
    public Observable<BaseHttpResult<List<FormLangNumberInfo>>> getLangNumberInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getLangNumberInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<FormTranslationLangInfo>> getTranslationLang(Map<String, String> map) {
        // The contract name and the service name differ: this forwards to
        // ForumService.getTranslationLangInfo.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getTranslationLangInfo(map);
    }
    @Override
    public Observable<BaseHttpResult<FormTranslationLangInfo>> getTransTopLang(Map<String, String> map) {
        // This forwards to ForumService.getTranslationContent, so it reaches a different endpoint
        // from getTranslationLang even though both return FormTranslationLangInfo.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getTranslationContent(map);
    }

    //取消关注
    @Override
    public Observable<BaseHttpResult<Object>> getDelForumCustomerFans(Map<String, String> map) {
        // The caller's map is forwarded to ForumService.getDelForumCustomerFans unchanged.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getDelForumCustomerFans(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getAddForumCustomerFans(Map<String, String> map) {
        // This forwards to ForumService.getfollowCustomer, the same service method that
        // getfollowCustomer above uses. The two model calls send the same request for the same
        // map; only the view callback the presenter chooses differs.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getfollowCustomer(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getShieldPost(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .getShieldPost(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> removeBlackPost(String map) {
        // This is the only call that takes a single String instead of a parameter map; the string
        // is passed through to ForumService.removeBlackPost as is.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.api.example/app4_0/")
                .removeBlackPost(map);
    }
}
