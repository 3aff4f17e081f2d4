/*
 * Implements every contract call by building a ForumService through RxManager's createApi with one
 * fixed base URL and calling the matching endpoint method with the caller's map unchanged. Each
 * method returns the Observable without subscribing, leaving scheduling and subscription to the
 * presenter. Thirteen methods call the ForumService method of the same name, while getCommentNum
 * and getLikeNum both call getCustomerRemind. The base URL is written out separately in all
 * fifteen methods, so changing it means editing each one.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.libdata.bean.forum.CustomerCommentPageInfo;
import com.peldetec.libdata.bean.forum.CustomerContantPageInfo;
import com.peldetec.libdata.bean.forum.CustomerLikePageInfo;
import com.peldetec.libdata.bean.forum.FormTopicSearchInfo;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.ForumLikeBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.bean.forum.MessageCenterInfo;
import com.peldetec.libdata.bean.forum.MyRewardPageInfo;
import com.peldetec.libdata.databean.ForumComResultInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Holds no fields; createApi is called again on each request instead of the service being kept in
 * the model.
 */
public class ForumMessageModel extends BaseModel implements ForumMessageContract.Model {
    @Override
    public Observable<BaseHttpResult<FormationBean>> getForummessageList(Map<String, String> map) {
        // The map is passed through untouched, so callers must supply every parameter the endpoint
        // needs, including any paging or user fields; nothing is added here.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.forum-api.example/app4_0/").getForummessageList(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumLikeBean>> getfabulousList(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.forum-api.example/app4_0/").getfabulousList(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getclearRemind(Map<String, String> map) {
        // Typed Object, so the contract promises no particular shape for the content.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.forum-api.example/app4_0/").getclearRemind(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumComResultInfo>> getforumReplyComment(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.forum-api.example/app4_0/").getforumReplyComment(map);
    }

    @Override
    public Observable<BaseHttpResult<FormationBean>> getMessageForFeiFei(Map<String, String> map) {
        // Yields the same FormationBean as getForummessageList, though from a different endpoint.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.forum-api.example/app4_0/").getMessageForFeiFei(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getUpdateCustomerPost(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.forum-api.example/app4_0/").getUpdateCustomerPost(map);
    }

    @Override
    public Observable<BaseHttpResult<FormTopicSearchInfo>> getTopicList(Map<String, String> map) {
        // getTopicList and this getSearchTopicList call reach different endpoints but produce the
        // same FormTopicSearchInfo type.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.forum-api.example/app4_0/").getTopicList(map);
    }

    @Override
    public Observable<BaseHttpResult<FormTopicSearchInfo>> getSearchTopicList(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.forum-api.example/app4_0/").getSearchTopicList(map);
    }

    @Override
    public Observable<BaseHttpResult<CustomerContantPageInfo>> getCustomerContantPage(Map<String, String> map) {
        // This call and the page calls below add no page number or size themselves; any paging
        // comes only from the map.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.forum-api.example/app4_0/").getCustomerContantPage(map);
    }

    @Override
    public Observable<BaseHttpResult<MyRewardPageInfo>> getMyRewardPage(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.forum-api.example/app4_0/").getMyRewardPage(map);
    }

    @Override
    public Observable<BaseHttpResult<MessageCenterInfo>> getMessageCenter(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.forum-api.example/app4_0/").getMessageCenter(map);
    }

    @Override
    public Observable<BaseHttpResult<CustomerLikePageInfo>> getCustomerLikePage(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.forum-api.example/app4_0/").getCustomerLikePage(map);
    }


    @Override
    public Observable<BaseHttpResult<CustomerCommentPageInfo>> getCustomerCommentPage(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.forum-api.example/app4_0/").getCustomerCommentPage(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumMessageBean>> getCommentNum(Map<String, String> map) {
        // Calls getCustomerRemind rather than a method named after comment counts; getLikeNum
        // below makes the identical call.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.forum-api.example/app4_0/").getCustomerRemind(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumMessageBean>> getLikeNum(Map<String, String> map) {
        // Same endpoint and same map handling as getCommentNum, so with the same map both return
        // the same kind of ForumMessageBean result.
        return RxManager.getInstance().createApi(ForumService.class, "https://android.forum-api.example/app4_0/").getCustomerRemind(map);
    }
}
