/*
 * Implements the forum message calls by asking RxManager for a ForumService on one fixed base
 * address and forwarding the caller's parameter map unchanged. Each method requests the service
 * again on every call instead of holding it in a field. Each returns the service's Observable
 * without subscribing and leaves subscription to the presenter.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.ForumLikeBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.databean.ForumComResultInfo;

import io.reactivex.Observable;

import java.util.Map;

public class ForumMessageModel extends BaseModel implements ForumMessageContract.Model {

    //我的消息列表
    @Override
    public Observable<BaseHttpResult<FormationBean>> getForummessageList(Map<String, String> map) {

        // Every method here repeats the same base address, so changing the address means changing
        // each call.
        return RxManager.getInstance().createApi(ForumService.class, "https://forum-api.example/app3_8/").getForummessageList(map);
    }

    //点赞列表
    @Override
    public Observable<BaseHttpResult<ForumLikeBean>> getfabulousList(Map<String, String> map) {

        return RxManager.getInstance().createApi(ForumService.class, "https://forum-api.example/app3_8/").getfabulousList(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getclearRemind(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://forum-api.example/app3_8/").getclearRemind(map);
    }

    @Override
    public Observable<BaseHttpResult<ForumComResultInfo>> getforumReplyComment(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://forum-api.example/app3_8/").getforumReplyComment(map);
    }

    @Override
    public Observable<BaseHttpResult<FormationBean>> getMessageForFeiFei(Map<String, String> map) {
        // Uses the service's getMessageForFeiFei, which yields the same FormationBean type as the
        // message list.
        return RxManager.getInstance().createApi(ForumService.class, "https://forum-api.example/app3_8/").getMessageForFeiFei(map);

    }


    //提醒消息
    @Override
    public Observable<BaseHttpResult<ForumMessageBean>> getCommentNum(Map<String, String> map) {

        // Comment counts and like counts both go to getCustomerRemind, so the two differ only by
        // the parameters the caller puts in the map.
        return RxManager.getInstance().createApi(ForumService.class, "https://forum-api.example/app3_8/").getCustomerRemind(map);
    }

    //提醒消息
    @Override
    public Observable<BaseHttpResult<ForumMessageBean>> getLikeNum(Map<String, String> map) {

        return RxManager.getInstance().createApi(ForumService.class, "https://forum-api.example/app3_8/").getCustomerRemind(map);
    }


}
