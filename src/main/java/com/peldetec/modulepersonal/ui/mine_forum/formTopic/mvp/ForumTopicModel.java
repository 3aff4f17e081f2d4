/*
 * Implements the topic Model by building a ForumService client through RxManager for each call and
 * passing the parameter map straight to the matching service method. All three calls use the same
 * base address, so a change of server must be made in every one of them.
 */
package com.peldetec.modulepersonal.ui.mine_forum.formTopic.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.libdata.bean.forum.ForumAttionBean;
import com.peldetec.libdata.bean.forum.ForumTopicDetailBean;
import com.peldetec.libdata.bean.forum.ForumTopicMoreBean;

import io.reactivex.Observable;

import java.util.Map;

public class ForumTopicModel extends BaseModel implements ForumTopicContract.Model {

    @Override
    public Observable<BaseHttpResult<ForumTopicDetailBean>> getTopicDetail(Map<String,String> map) {
        // A client is asked for on each call rather than kept in a field, and the map goes through
        // unchanged, so the caller must fill in every parameter the service expects.
        return RxManager.getInstance().createApi(ForumService.class,"https://android.sample-host.example/app4_0/").getTopicDetail(map);

    }

    @Override
    public Observable<BaseHttpResult<ForumTopicMoreBean>> getForumHotTopicList(Map<String,String> map) {
        return RxManager.getInstance().createApi(ForumService.class,"https://android.sample-host.example/app4_0/").getForumHotTopicList(map);

    }

    @Override
    public Observable<BaseHttpResult<ForumAttionBean>> getFollowTopic(Map<String,String> map) {
        return RxManager.getInstance().createApi(ForumService.class,"https://android.sample-host.example/app4_0/").getFollowTopic(map);
    }

}
